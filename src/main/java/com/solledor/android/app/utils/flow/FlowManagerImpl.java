/*
 * Packs Battery, Vehicle or ReportState objects into Bundles and hands them to a
 * NavigationController, which starts the battery selection, battery detail or report screen. The
 * identify-battery screen hides its purchase and invoice fields and checks the serial number and
 * MAC address. The FIN screen checks vehicle id, email and comments. Each check moves focus
 * through its fields before reading their errors. The report button is always shown, and the
 * decryption wait ends at once.
 */
package com.solledor.android.app.utils.flow;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.data.model.rest.UpdateBattery;
import com.solledor.android.app.databinding.ActivityFinBinding;
import com.solledor.android.app.databinding.FragmentIdentifyBatteryBinding;
import com.solledor.android.app.ui.activities.BatteryDetailActivityNorthstar;
import com.solledor.android.app.ui.activities.BatterySelectionActivityNorthstar;
import com.solledor.android.app.ui.activities.GenerateReportActivity;
import com.solledor.android.app.utils.FlowManager;
import com.solledor.android.app.utils.NavigationController;
import com.solledor.android.app.utils.bluetooth.collect.ReportState;

import io.reactivex.Observable;

import java.util.List;

public class FlowManagerImpl implements FlowManager {
    /**
     * Used by the detail and report launches. onIdentifyFinishClicked uses the controller passed
     * to it instead, because its parameter shadows this field.
     */
    private final NavigationController mNavigationController;

    public FlowManagerImpl(NavigationController navigationController) {
        this.mNavigationController = navigationController;
    }

    @Override
    public void sendUpdatedBatteries(List<UpdateBattery> updateBatteryList, Vehicle vehicle) {

    }

    @Override
    public void onIdentifyFinishClicked(NavigationController mNavigationController, List<Battery> batteries) {
        Bundle bundle = new Bundle();

        Vehicle vehicle = new Vehicle();
        vehicle.setName("");
        vehicle.setBatteryList(batteries);

        // batteries must hold at least one element, since an empty list makes get(0) throw
        // IndexOutOfBoundsException. Only the first battery goes under "battery", while the whole
        // list travels inside the vehicle.
        bundle.putSerializable("battery", batteries.get(0));
        bundle.putSerializable("mVehicle", vehicle);
        // Started for a result with request code 0, through the caller's controller rather than
        // the field.
        mNavigationController.startActivityForResultsWithExtras(BatterySelectionActivityNorthstar.class, false, bundle, 0);
    }

    @Override
    public void hideViewsOnIdentifyBatteryScreen(FragmentIdentifyBatteryBinding mFragmentIdentifyBatteryBinding) {
        mFragmentIdentifyBatteryBinding.titlePurchasedFrom.setVisibility(View.GONE);
        mFragmentIdentifyBatteryBinding.layoutPurchasedFrom.setVisibility(View.GONE);
        mFragmentIdentifyBatteryBinding.titlePurchasedDate.setVisibility(View.GONE);
        mFragmentIdentifyBatteryBinding.layoutPurchasedDate.setVisibility(View.GONE);
        mFragmentIdentifyBatteryBinding.titleInvoiceNumber.setVisibility(View.GONE);
        mFragmentIdentifyBatteryBinding.layoutInvoiceNumber.setVisibility(View.GONE);
        // With the purchase and invoice fields gone, the MAC address is the last visible input, so
        // its keyboard action becomes Done.
        mFragmentIdentifyBatteryBinding.macAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public boolean validateInputOnIdentifyBatteryScreen(FragmentIdentifyBatteryBinding mFragmentIdentifyBatteryBinding) {
        // Each layout gains and then loses focus before any error is read, so both fields have
        // been through a focus change when their errors are checked. The method returns true only
        // if neither layout shows an error.
        mFragmentIdentifyBatteryBinding.layoutSerialNumber.requestFocus();
        mFragmentIdentifyBatteryBinding.layoutSerialNumber.clearFocus();
        mFragmentIdentifyBatteryBinding.layoutMacAddress.requestFocus();
        mFragmentIdentifyBatteryBinding.layoutMacAddress.clearFocus();
        return mFragmentIdentifyBatteryBinding.layoutMacAddress.getError() == null &&
                mFragmentIdentifyBatteryBinding.layoutSerialNumber.getError() == null;
    }

    /**
     * This check is static, unlike the others. It does the same focus round trip over three fields
     * and returns true only if none of vehicle id, email or comments carries an error.
     */
    public static boolean validateInputOnFinScreen(ActivityFinBinding mRegisterActivityInterface) {
        mRegisterActivityInterface.finVehicleIdLayout.requestFocus();
        mRegisterActivityInterface.finVehicleIdLayout.clearFocus();
        mRegisterActivityInterface.finEmailLayout.requestFocus();
        mRegisterActivityInterface.finEmailLayout.clearFocus();
        mRegisterActivityInterface.finCommentsLayout.requestFocus();
        mRegisterActivityInterface.finCommentsLayout.clearFocus();
        return mRegisterActivityInterface.finVehicleIdLayout.getError() == null &&
                mRegisterActivityInterface.finEmailLayout.getError() == null &&
                mRegisterActivityInterface.finCommentsLayout.getError() == null;
    }

    @Override
    public void openBatteryDetailActivityNorthstar(Battery battery, Vehicle vehicle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("battery", battery);
        bundle.putSerializable("mVehicle", vehicle);
        // The detail screen receives this fixed index array under DETAILS_FRAGMENT_TO_OPEN,
        // alongside the battery and vehicle.
        bundle.putIntArray("DETAILS_FRAGMENT_TO_OPEN", detailsFragmentsToOpen());
        mNavigationController.startActivityWithExtras(BatteryDetailActivityNorthstar.class, false, bundle);
    }


    @Override
    public Observable<Integer> waitUntilDataFinishDecrypting() {
        // Emits a single 0 and completes immediately, so callers waiting on it never block.
        return Observable.just(0);
    }

    @Override
    public Boolean showGenerateReportButton() {
        return true;
    }

    @Override
    public void openGenerateReportFlow(ReportState reportState) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("REPORT_STATE", reportState);
        mNavigationController.startActivityWithExtras(GenerateReportActivity.class, false, bundle);
    }

    private static int[] detailsFragmentsToOpen() {
        return new int[]{0,2,3};
    }
}
