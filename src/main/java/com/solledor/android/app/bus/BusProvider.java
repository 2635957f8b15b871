/*
 * Routes every post, register and unregister of the Otto event bus onto the Android main thread.
 * Each override compares the calling thread's looper with the main looper. On the main thread it
 * calls the base bus directly. From any other thread it queues the same base call on a main-thread
 * Handler, so the call returns at once and the work runs later, in queue order.
 */
package com.solledor.android.app.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class BusProvider extends Bus {

    /**
     * Bound to the main looper when the object is built, so the bus itself can be created on any
     * thread.
     */
    private Handler mMainThread = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event){
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        if (mainThread) {
            super.post(event);
        } else {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    BusProvider.super.post(event);
                }
            });
        }
    }

    @Override
    public void register(final Object object) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        if (mainThread) {
            super.register(object);
        } else {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    BusProvider.super.register(object);
                }
            });
        }
    }

    @Override
    public void unregister(final Object object) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        if (mainThread) {
            super.unregister(object);
        } else {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    BusProvider.super.unregister(object);
                }
            });
        }
    }
}
