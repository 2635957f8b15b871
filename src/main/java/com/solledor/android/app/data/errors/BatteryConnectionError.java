/*
 * Immutable holder pairing a battery with an int command type and an RxJava Single that yields the
 * error type when subscribed. All three fields are set only in the constructor.
 */
package com.solledor.android.app.data.errors;

import com.solledor.android.app.data.model.Battery;

import io.reactivex.Single;

public class BatteryConnectionError {

    private final Battery mBattery;
    private final Single<Integer> mErrorType;
    private final int mCommandType;

    public BatteryConnectionError(Battery battery, Single<Integer> type, int mode) {
        mBattery = battery;
        mErrorType = type;
        mCommandType = mode;
    }

    public Battery getmBattery() {
        return mBattery;
    }

    public Single<Integer> getErrorType() {
        return mErrorType;
    }

    public int getCommandType() {
        return mCommandType;
    }
}
