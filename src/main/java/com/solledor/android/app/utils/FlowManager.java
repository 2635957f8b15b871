/*
 * Contract for a flow-specific controller covering report generation, the battery identification
 * screen, sending battery updates and opening battery details. Implementations decide each step;
 * onIdentifyFinishClicked gets the NavigationController to move on, and
 * waitUntilDataFinishDecrypting exposes an Observable of Integer values to wait on.
 */
package com.solledor.android.app.utils;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.data.model.rest.UpdateBattery;
import com.solledor.android.app.databinding.FragmentIdentifyBatteryBinding;
import com.solledor.android.app.utils.bluetooth.collect.ReportState;

import io.reactivex.Observable;

import java.util.List;

public interface FlowManager {
    Observable<Integer> waitUntilDataFinishDecrypting();
    void openGenerateReportFlow(ReportState pOldState);
    boolean validateInputOnIdentifyBatteryScreen(FragmentIdentifyBatteryBinding binding);
    void hideViewsOnIdentifyBatteryScreen(FragmentIdentifyBatteryBinding binding);
    void onIdentifyFinishClicked(NavigationController navController, List<Battery> allBatteries);
    void sendUpdatedBatteries(List<UpdateBattery> updateBatteries, Vehicle currentVehicle);
    void openBatteryDetailActivityNorthstar(Battery battery, Vehicle currentVehicle);
    Boolean showGenerateReportButton();
}
