/*
 * Stands in for UpdateSoftwareHelper's upgrade calls, driving an UpdateSoftwareListener with
 * canned results. startBatteryUpgrade reports a start at once and one result ten seconds later;
 * successive upgrades cycle through out of range, firmware failure and parameters success.
 */
package com.solledor.android.app.utils.update;

import android.os.Handler;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity;
import com.solledor.android.app.utils.bluetooth.UpdateSoftwareListener;
import com.solledor.android.app.utils.bluetooth.UpdateType;

public class UpdateSoftwareMock {

    /**
     * A new Handler is made on each upgrade call and binds to the calling thread's Looper, so the
     * delayed result runs on that thread.
     */
    private Handler handler;
    /**
     * Shared across upgrades, so each call gets the next result in the cycle.
     */
    private int counter = 0;
    private final UpdateSoftwareListener mUpdateSoftwareListener;


    public UpdateSoftwareMock(NorthstarBaseActivity mNorthstarBaseActivity,
                              UpdateSoftwareListener updateSoftwareListener, int maxVoltage) {
        this.mUpdateSoftwareListener = updateSoftwareListener;
    }

    public void startBatteryUpgrade(final Battery batteryToUpdate, UpdateType batteryUpdate,
                                    boolean downloadModeProcess) {

        mUpdateSoftwareListener.startUpdateProcess(batteryToUpdate);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Wraps back to 0 after three results, giving the order 0 out of range, 1 failure,
                // 2 success.
                if (counter == 3) {
                    counter = 0;
                }
                switch (counter) {
                    case 0:
                        mUpdateSoftwareListener.outOfRange(batteryToUpdate);
                        break;
                    case 1:
                        mUpdateSoftwareListener.updateFirmwareFail(batteryToUpdate);
                        break;
                    case 2:
                        mUpdateSoftwareListener.updateParamsSuccess(batteryToUpdate);
                        break;
                    case 3:
                        mUpdateSoftwareListener.outOfRange(batteryToUpdate);
                        break;
                    default:
                        break;
                }
                counter++;
            }
        }, 10000);
    }

    /**
     * The class holds no connections, so there is nothing to release.
     */
    public void disconnectAndRemoveConnetions() {
    }

    public void onDestroy() {
    }
}
