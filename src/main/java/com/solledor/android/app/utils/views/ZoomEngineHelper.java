/*
 * Uses reflection to reach private members of ZoomEngine and install its own fling/drag
 * GestureDetector whose listener calls them. The constructor looks up the methods and fields once;
 * fixOneFingerTouch then swaps in the new detector. In that detector, onFling starts an engine
 * fling, and onScroll switches the engine to its scrolling state and pans. Every reflective
 * failure is logged through Timber, and the affected call does nothing or returns false.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.otaliastudios.zoom.ZoomEngine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import timber.log.Timber;

public class ZoomEngineHelper {

    private Context mContext;
    private ZoomEngine mZoomEngine;

    private Class mZoomEngineClass;
    private Field mFlingDragDetectorField;
    private Field mScrollingField;

    private Method mStartFlingMethod;
    private Method mSetStateMethod;
    private Method mApplyScaledPanMethod;

    public ZoomEngineHelper(Context context, ZoomEngine zoomEngine) {
        mContext = context;
        mZoomEngine = zoomEngine;

        // getDeclaredMethod and getDeclaredField search only this runtime class, so an instance of
        // a ZoomEngine subclass would make every lookup fail.
        mZoomEngineClass = mZoomEngine.getClass();

        openMethods();
        openFields();
    }

    private void openMethods() {
        // One try covers all three lookups, so a failure leaves that method and every later one
        // null; invoking a null Method later throws and is caught and logged.
        try {
            mStartFlingMethod = mZoomEngineClass.getDeclaredMethod("startFling", int.class, int.class);
            mStartFlingMethod.setAccessible(true);

            mSetStateMethod = mZoomEngineClass.getDeclaredMethod("setState", int.class);
            mSetStateMethod.setAccessible(true);

            mApplyScaledPanMethod = mZoomEngineClass.getDeclaredMethod("applyScaledPan", float.class, float.class, boolean.class);
            mApplyScaledPanMethod.setAccessible(true);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void openFields() {
        try {
            mFlingDragDetectorField = mZoomEngineClass.getDeclaredField("mFlingDragDetector");
            mFlingDragDetectorField.setAccessible(true);

            mScrollingField = mZoomEngineClass.getDeclaredField("SCROLLING");
            mScrollingField.setAccessible(true);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void fixOneFingerTouch() {
        try {
            GestureDetector gestureDetector = new GestureDetector(mContext, new FlingScrollListener());
            // The listener also implements the double-tap callbacks, so clearing this turns off
            // double-tap handling on this detector.
            gestureDetector.setOnDoubleTapListener(null);

            // Replaces the engine's own detector instance, so the engine's touch handling now
            // reaches FlingScrollListener.
            mFlingDragDetectorField.set(mZoomEngine, gestureDetector);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private class FlingScrollListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Needed to receive other events
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!getHorizontalPanEnabled()) {
                velocityX = 0;
            }
            if (!getVerticalPanEnabled()) {
                velocityY = 0;
            }

            try {
                // Velocities are truncated to int, and the engine's startFling result is returned
                // as whether the fling was handled.
                return (boolean) mStartFlingMethod.invoke(mZoomEngine, (int) velocityX, (int) velocityY);
            } catch (Exception e) {
                Timber.e(e);
            }

            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            try {
                // Reads the engine's SCROLLING state constant and asks setState to switch to it;
                // panning happens only when setState returns true.
                int scrolling = mScrollingField.getInt(mZoomEngine);

                if ((boolean) mSetStateMethod.invoke(mZoomEngine, scrolling)) {
                    // GestureDetector distances are the previous position minus the current one,
                    // so they are negated to move content with the finger.
                    float dX = getHorizontalPanEnabled() ? -distanceX : 0;
                    float dY = getVerticalPanEnabled() ? -distanceY : 0;

                    mApplyScaledPanMethod.invoke(mZoomEngine, dX, dY, true);

                    return true;
                }

                return false;
            } catch (Exception e) {
                Timber.e(e);
            }

            return false;
        }

        /**
         * Both getters return true, so no velocity or distance is ever zeroed.
         */
        private boolean getHorizontalPanEnabled() {
            return true;
        }

        private boolean getVerticalPanEnabled() {
            return true;
        }
    }
}
