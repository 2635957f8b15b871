/*
 * Base view model for the battery selection screen. It gathers the vehicle batteries that share
 * the reference battery's position, feeds their readings into a list adapter with a summary, and
 * reacts to Bluetooth connection callbacks. Subclasses supply initView and
 * connectToNextAvailableBattery; connection results arrive through getResults and connectionError,
 * each updating the adapter and summary and then disconnecting, and connectionFinished hands
 * control back to the subclass to try the next battery. mBatteriesToConnectTo is the shared
 * pending queue: it is filled here and by error handling, and how it is drained is left to
 * subclasses.
 */
package com.solledor.android.app.ui.viewmodel;

import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.view.View;

import com.solledor.android.app.AppConst;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryData;
import com.solledor.android.app.data.model.BatterySummary;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.databinding.ActivityBatterySelectionBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.adapters.BatteryInfoAdapter;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.BetterConnectionManager;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.bluetooth.BluetoothConnectionListener;
import com.solledor.android.app.utils.bluetooth.collect.ReportDataCollecting;
import com.solledor.android.app.utils.bluetooth.collect.ReportState;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseBatterySelectionActivityViewModel extends BaseViewModel
        implements BluetoothConnectionListener, BatteryInfoAdapter.OnBatteryEvent{

    public abstract void onPause();

    protected final ActivityBatterySelectionBinding mBinding;
    /**
     * Pending connection queue; cleared and refilled in refreshView, and added to again on error
     * code 7.
     */
    protected final List<Battery> mBatteriesToConnectTo = new ArrayList<>();
    protected final Vehicle mVehicle;
    /**
     * Reference battery whose width and length position selects which vehicle batteries are shown
     * and connected.
     */
    protected final Battery mSingleBatteryInPosition;

    protected BatteryInfoAdapter mBatteryInfoAdapter;
    /**
     * Battery whose connection is in progress; it is not assigned in this class and is compared by
     * identity in connectionError.
     */
    protected Battery mCurrentBattery;
    protected final BetterConnectionManager mBetterConnectionManager;

    public BaseBatterySelectionActivityViewModel(@NonNull BaseActivity activity,
                                                 ActivityBatterySelectionBinding binding,
                                                 Vehicle vehicle,
                                                 Battery singleBatteryInPosition) {

        setActivity(activity);
        mBinding = binding;
        mVehicle = vehicle;
        mSingleBatteryInPosition = singleBatteryInPosition;

        // Created with this object as its listener, so the Bluetooth callbacks below come back
        // here; setActivity must already have set mBaseActivity.
        mBetterConnectionManager = new BetterConnectionManager(mBaseActivity, this);

        // initView is abstract and runs from this super constructor, before subclass field
        // initializers, so subclass fields still hold their default values there.
        initView();
    }

    /* Init View -------------------------------------------------------------------------------*/

    protected abstract void initView();

    /* Connect Battery Flow --------------------------------------------------------------------*/

    protected abstract void connectToNextAvailableBattery();

    /* Flows -----------------------------------------------------------------------------------*/

    public void refreshView(){
        // Clear the pending connection list and reset the shown batteries
        mBatteriesToConnectTo.clear();

        // With no adapter or no batteries there is nothing to reset, and no connection is started.
        if(mBatteryInfoAdapter != null && !mBatteryInfoAdapter.getBatteries().isEmpty()){
            for (Battery battery: mBatteryInfoAdapter.getBatteries()){
                // Readings are zeroed and marked unreachable before reconnecting, so the list
                // shows no stale values.
                battery.getBatteryData().setVoltage("0.0");
                battery.getBatteryData().setTemperature("0.0");
                battery.getBatteryData().setConnectionState(BatteryData.ConnectionState.CANNOT_CONNECT);
                // Passing false keeps the current link; each call also recomputes the summary,
                // which comes out zero while any battery is not connected.
                updateBatteryList(battery, false);
            }

            // The queue was cleared above, so this refills it with every battery at the reference
            // position, each marked CONNECTING.
            if(mBatteriesToConnectTo.isEmpty()){
                getBatteriesWithSamePosition();
            }

            // connect battery
            connectToNextAvailableBattery();
        }
    }

    @Override
    public void onDestroy() {
        // The Bluetooth receiver is released before the base teardown.
        mBetterConnectionManager.destroyAndUnregisterBluetoothReciever();
        super.onDestroy();
    }

    /* Utils -----------------------------------------------------------------------------------*/

    protected List<Battery> getBatteriesWithSamePosition(){
        // A match needs exact equality on both width and length. Each match is also appended to
        // the queue and marked CONNECTING, so calling this again without clearing the queue adds a
        // battery twice.
        List<Battery> batteriesInVehicleInPosition = new ArrayList<>();

        for(Battery battery : mVehicle.getBatteryList()){
            if(mSingleBatteryInPosition.getPositionWidth() == battery.getPositionWidth() &&
                    mSingleBatteryInPosition.getPositionLength() == battery.getPositionLength()){

                batteriesInVehicleInPosition.add(battery);

                mBatteriesToConnectTo.add(battery);
                battery.getBatteryData().setConnectionState(BatteryData.ConnectionState.CONNECTING);
            }
        }

        return batteriesInVehicleInPosition;
    }

    protected BatterySummary getBatteriesSummaryData(List<Battery> batteries){
        float avgTemperature;
        double totalVoltage = 0;
        double totalTemperature = 0;

        // All-or-nothing: one battery that is not CONNECTED makes the whole summary zero voltage
        // and zero temperature. Two connected batteries at 12.6 V and 20 and at 12.8 V and 24 give
        // 25.4 V total and an average temperature of 22, formatted in the user's unit.
        for(Battery battery: batteries){
            if(battery.getBatteryData().getConnectionState()
                    == BatteryData.ConnectionState.CONNECTED){

                totalVoltage += battery.getBatteryData().getUnwarpVoltage();
                totalTemperature += battery.getBatteryData().getUnWrapTemperature();
            } else {
                return new BatterySummary(0,0,
                        UtilsMain.getTemperatureFormattedAndInProperUnits(
                                mBaseActivity.getBaseContext(), 0,
                                mApplicationSharedData.temperatureInFahrenheit()
                        ));
            }
        }

        // An empty list skips the loop and divides 0 by 0 as floats, giving NaN rather than
        // throwing.
        avgTemperature = (float) totalTemperature / batteries.size();

        String formattedTemp = UtilsMain.getTemperatureFormattedAndInProperUnits(
                mBaseActivity.getBaseContext(),
                avgTemperature,
                mApplicationSharedData.temperatureInFahrenheit());

        return new BatterySummary((float) totalVoltage, avgTemperature, formattedTemp);
    }

    /**
     * Result and error paths pass true, ending the current Bluetooth link only after the list and
     * summary show the new state.
     */
    private void updateBatteryList(Battery battery, boolean disconnect) {
        mBatteryInfoAdapter.updateBattery(battery);

        updateSummary();

        if(disconnect) {
            mBetterConnectionManager.disconnect();
        }
    }
    protected void updateSummary() {
        // Update summary with data
        BatterySummary summary = getBatteriesSummaryData(mBatteryInfoAdapter.getBatteries());
        mBatteryInfoAdapter.updateSummary(summary);
    }

    /* BLE Callbacks ---------------------------------------------------------------------------*/

    @Override
    public void getResults(Battery battery) {
        // Adapter work is posted to the UI thread; if there is no activity, the result is dropped.
        if(mBaseActivity!=null){
            mBaseActivity.runOnUiThread(() -> updateBatteryList(battery, true));
        }
    }

    @Override
    public void onAverageVoltagesFetch(AverageVoltages averageVoltages) {}

    @Override
    public void onStateOfChargeHistoryFetch(StateOfChargeHistory stateOfChargeHistory) {

    }

    @Override
    public void onPresentStateOfChargeFetch(PresentStateOfCharge presentStateOfCharge) {

    }

    @Override
    public void onCrankMatrixFetch(CrankMatrix crankMatrix) {

    }

    @Override
    public void updateBatteryMatrix(List<Long> matrixIntegerList) {

    }

    @Override
    public void finishingDate(Date date) {

    }

    @Override
    public void onVersionDiscovered(DeviceVersionInfo deviceVersionInfo) {

    }

    @Override
    public void onUpdateProcessCompleted(boolean success) {}

    @Override
    public void onUpdateParamsSuccessBeforeFirmware() {}

    @Override
    public void batteryIsConnected(String batteryId) {
    }

    @Override
    public BehaviorSubject<Boolean> disconnectNotification() {
        // This base class provides no subject; callers get null.
        return null;
    }

    // Dealing with errors -----------------------------------------------------------------

    @Override
    @SuppressLint("CheckResult")
    public void connectionError(Battery battery, Single<Integer> rxResultCode, int errorCode) {

        // Errors for the battery in progress are handled fully; errors for any other battery act
        // only on code 7.
        if(battery == mCurrentBattery){
            // blockingGet waits for the result code on the calling thread. On BL_CONNECTION_ERROR
            // the battery is marked, disconnected, and connectionFinished moves on to the next
            // battery.
            if(rxResultCode.blockingGet() == AppConst.BL_CONNECTION_ERROR){
                mCurrentBattery.getBatteryData().setConnectionState(BatteryData.ConnectionState.CANNOT_CONNECT);
                updateBatteryList(mCurrentBattery, true);
                connectionFinished();
            } else if(mBaseActivity != null && battery != null && battery.getBatteryData() != null) {
                // Other codes mark the battery once the Single emits; unlike the branch above,
                // this path does not call connectionFinished.
                rxResultCode.subscribeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    battery.getBatteryData().setConnectionState(BatteryData.ConnectionState.CANNOT_CONNECT);
                    updateBatteryList(battery, true);
                });
            }
        } else if(errorCode == 7) {
            // The in-progress battery is put back on the pending queue before the link is dropped.
            mBatteriesToConnectTo.add(mCurrentBattery);
            mBetterConnectionManager.disconnect();
        }
    }

    @Override
    public void connectionFinished() {
        connectToNextAvailableBattery();
    }

    @Override
    public void bluetoothError(Single<Throwable> error) {}

    /* Actions ---------------------------------------------------------------------------------*/

    public ObservableBoolean showGenerateButton(){
        // A new ObservableBoolean on each call, so the binding gets the flow manager's answer as
        // of read time and later changes are not observed.
        return new ObservableBoolean(mFlowManager.showGenerateReportButton());
    }

    public void onGenerateReportClicked(View view){
        // collect report data from the batteries in this position
        showProgressDialog();

        // The collector uses the shared connection manager with the vehicle and reference
        // position, and is stored on pdfReportData.
        ReportDataCollecting reportDataCollecting = new ReportDataCollecting(mBetterConnectionManager, mVehicle, mSingleBatteryInPosition);
        pdfReportData.setReportDataCollecting(reportDataCollecting);

        // Only the first ReportState is used: onNext dismisses the progress dialog, opens the
        // report flow and disposes the subscription, so later emissions are not received.
        reportDataCollecting.getDataFromBatteries().subscribe(new Observer<ReportState>() {

            Disposable reportStateDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                reportStateDisposable =  d;
            }

            @Override
            public void onNext(ReportState reportState) {
                mProgressDialog.dismiss();
                mFlowManager.openGenerateReportFlow(reportState);
                reportStateDisposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                // On error the dialog is dismissed and the trace printed; no message is shown to
                // the user from here.
                mProgressDialog.dismiss();
                e.printStackTrace();
                reportStateDisposable.dispose();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void onSwUpdateClicked(View view) {}

    /* on Battery Event Listener ---------------------------------------------------------------*/

    @Override
    public void onSingleBatteryClick(Battery battery) {
        // Opens the detail screen for the tapped battery, then drops the current Bluetooth link.
        mFlowManager.openBatteryDetailActivityNorthstar(battery, mVehicle);
        mBetterConnectionManager.disconnect();
    }
}
