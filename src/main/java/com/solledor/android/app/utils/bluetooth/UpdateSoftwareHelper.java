/*
 * Runs one battery firmware or parameter update over Bluetooth. startBatteryUpgrade picks an
 * upgrade or downgrade mode and asks it for a FirmwarePackage. Unless the update is firmware-only,
 * it attaches a string map read from a JSON file, then hands the package to
 * BetterConnectionManager to connect and transfer. Results come back through the
 * BluetoothConnectionListener and Nordic DFU callbacks, which turn them into
 * UpdateSoftwareListener calls using the shared current battery, update type and last progress
 * percent. onDestroy must be the last call, because it aborts DFU, unregisters the progress
 * listener and nulls the connection manager.
 */
package com.solledor.android.app.utils.bluetooth;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solledor.android.app.AppConst;
import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.FirmwarePackage;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.VoltageSystem;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity;
import com.solledor.android.app.utils.BetterConnectionManager;
import com.solledor.android.app.utils.bluetooth.update.DowngradeBatteryMode;
import com.solledor.android.app.utils.bluetooth.update.UpdateBatteryMode;
import com.solledor.android.app.utils.bluetooth.update.UpdateMode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import timber.log.Timber;

public class UpdateSoftwareHelper implements BluetoothConnectionListener, DfuProgressListener {

    private static final int      WAIT_FOR_DISCONNECT_EVENT_FINISH = 3000;
    private FirmwarePackage       currentFirmwarePackage;


    /**
     * Receives true whenever the current attempt ends: the device connected, failed or completed.
     * It is recreated by each startBatteryUpgrade, so the callbacks that push to it need an
     * upgrade to have been started first.
     */
    private BehaviorSubject<Boolean> mIsSearchFinish;
    private final CompositeDisposable mDisposableObservables = new CompositeDisposable();
    private       UpdateMode          mBatteryUpdateMode;


    /**
     * Set when success was already reported from the disconnect event, so that onDfuCompleted does
     * not report the same run again; onDfuCompleted clears it.
     */
    private boolean        wasNotifyAfterDisconnectEvent = false;
    private Battery        mCurrentBattery;
    /**
     * Last DFU progress above 9 seen for the current battery; a value of exactly 100 at disconnect
     * is what counts as success, and it is reset to 0 after that.
     */
    private int            mPercent;
    private UpdateType     mCurrentUpdateType;
    /**
     * Raced against a 60 second timer in setTimerForParamsProccess; whichever emits first decides
     * the outcome.
     */
    private BehaviorSubject<Boolean> paramsUpdateSuccess;
    private final NorthstarBaseActivity mBaseActivity;
    private BetterConnectionManager mBetterConnectionManager;
    private final UpdateSoftwareListener mUpdateSoftwareListener;
    /**
     * Values passed to batteryIsConnected during ALL updates, each kept at most once.
     */
    private final List<String> batteryWithsuccessConnectionList;

    /**
     * Compared in volts against VoltageSystem.V12.getVolt() to decide whether the extra 10%
     * progress step is reported.
     */
    private final int mVoltageSystem;

    /**
     * Returned by disconnectNotification for the helper's whole life. It gets true when an attempt
     * ends or the helper is destroyed, and false just before a new package is requested; as a
     * BehaviorSubject it replays the latest value to new subscribers.
     */
    private final BehaviorSubject<Boolean> mDisconnectSubject = BehaviorSubject.create();

    @Inject
    NorthStarBluetoothManager mNorthStarBluetoothManager;

    /**
     * Injection runs first, so mNorthStarBluetoothManager is set before any other use. The DFU
     * progress registration made here is only undone in onDestroy.
     */
    public UpdateSoftwareHelper(NorthstarBaseActivity baseActivity,final UpdateSoftwareListener updateSoftwareListener, final int voltageSystem) {
        NorthStarApplication.getComponent(baseActivity).inject(this);
        mBaseActivity = baseActivity;
        DfuServiceListenerHelper.registerProgressListener(baseActivity, this);
        mBetterConnectionManager = new BetterConnectionManager(baseActivity,this);
        mUpdateSoftwareListener = updateSoftwareListener;
        batteryWithsuccessConnectionList = new ArrayList<>();
        mVoltageSystem = voltageSystem;
    }

    /**
     * Ends any previous attempt by sending true to the old search subject before replacing it. The
     * mode must be chosen before updateBattery, because updateBattery asks that mode for the
     * package.
     */
    public void startBatteryUpgrade(final Battery battery, final UpdateType updateType,boolean isDowngrade){
        if (mIsSearchFinish != null){
            mIsSearchFinish.onNext(true);
        }

       mUpdateSoftwareListener.startUpdateProcess(battery);
        mCurrentBattery             = battery;
        mCurrentUpdateType          = updateType;
        CompositeDisposable disposable = new CompositeDisposable();
        Observable timer = Observable.timer(10,TimeUnit.SECONDS)
                .map(time -> {
                    return false;
                });
        mIsSearchFinish = BehaviorSubject.create();
        if (isDowngrade){
            mBatteryUpdateMode = new DowngradeBatteryMode(mBaseActivity);
        } else {
            mBatteryUpdateMode = new UpdateBatteryMode(mBaseActivity);
        }
        updateBattery(battery);
    }

    /**
     * Merges a 60 second timer that emits false with paramsUpdateSuccess. If no true arrives
     * within 60 s, the false fails the update for the current battery and marks its
     * colon-separated MAC as failed in the connection manager.
     */
    private void setTimerForParamsProccess(){
        Observable timer = Observable.timer(60,TimeUnit.SECONDS)
                .map(time -> {
                    return false;
                });
        paramsUpdateSuccess = BehaviorSubject.create();
        Observable observable = Observable.merge(timer, paramsUpdateSuccess);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    Disposable disposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            mUpdateSoftwareListener.updateFirmwareFail(mCurrentBattery);
                            if (mBetterConnectionManager != null)
                                    mBetterConnectionManager.updateProcessFail(mCurrentBattery.getMacAdressWithColons());
                        }
                        // Disposing on the first value means only the earlier of the timer and the
                        // subject counts; later values are ignored.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Wakes the devices and then requests the package for this battery and update type. A null
     * package means there is nothing to install, and it goes through the failure path of
     * onUpdateProcessCompleted.
     */
    private void updateBattery(Battery battery) {
        mDisconnectSubject.onNext(true);
        mNorthStarBluetoothManager.weakUpDevices();
        Timber.d("updateBattery","updateBattery");
        CompositeDisposable disposable = new CompositeDisposable();
        mDisconnectSubject.onNext(false);
        currentFirmwarePackage = mBatteryUpdateMode.getUpdateParams(this, battery,mCurrentUpdateType);
        if (currentFirmwarePackage == null){
            onUpdateProcessCompleted(false);
        } else {
            initBatteryUpgrade(currentFirmwarePackage, battery);
            disposable.dispose();
        }
    }

    /**
     * PARAMS and ALL updates read the parameter file and attach the map only when it holds
     * entries; FIRMWARE updates skip the file. The update type is always stamped on the package
     * before it is handed to the connection manager.
     */
    private void initBatteryUpgrade(final FirmwarePackage fp, Battery connectedBattery){
            if (!mCurrentUpdateType.equals(UpdateType.FIRMWARE)) {
                Map<String, String> params = getParamsMap(fp.getParamsPath());
                if (!params.isEmpty()){
                    fp.setSystemParameters(params);
                }
            }

            fp.setUpdateType(mCurrentUpdateType);
            if (mBetterConnectionManager != null){
               mBetterConnectionManager.connectWithDeviceByMacAddress(connectedBattery, 6,true,fp);
            }

    }

    /**
     * Reads the whole file in one buffer and parses it as a JSON object of string keys to string
     * values. A null path or an I/O failure prints the stack trace and returns the empty map,
     * which initBatteryUpgrade treats as no parameters.
     */
    private static Map<String,String> getParamsMap(String path){
        Map<String, String> myMap = new HashMap<>();
        try (FileInputStream inputStream = new FileInputStream(new File(path))) {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);

            Type type = new TypeToken<Map<String, String>>(){}.getType();
            myMap = (new Gson()).fromJson(new String(buffer), type);
        } catch (NullPointerException | IOException e ) {
            e.printStackTrace();
        }
        return myMap;
    }


    public void disconnectAndRemoveConnetions() {
        if (mBetterConnectionManager != null){
            mBetterConnectionManager.disconnect();
        }
    }

    /**
     * Order matters: the disconnect signal and disposal come first, then DFU is aborted before the
     * progress listener is removed, and the manager is torn down last and nulled.
     */
    public void onDestroy() {
        mDisconnectSubject.onNext(true);
       mDisposableObservables.dispose();
        mBetterConnectionManager.abortDfu();
        DfuServiceListenerHelper.unregisterProgressListener(mBaseActivity,this);
        mBetterConnectionManager.destroyAndUnregisterBluetoothReciever();
        mBetterConnectionManager = null;
    }



    @Override
    public void connectionError(Battery battery,Single<Integer> disconnectErrorCode,int failStatus) {
        int disCode = disconnectErrorCode.blockingGet();
        if (disCode == AppConst.BL_CONNECTION_ERROR){
            mUpdateSoftwareListener.outOfRange(mCurrentBattery);
        } else {
            mIsSearchFinish.onNext(true);
            mDisconnectSubject.onNext(true);
            mUpdateSoftwareListener.updateFirmwareFail(mCurrentBattery);
            mBetterConnectionManager.updateProcessFail(mCurrentBattery.getMacAdressWithColons());
        }
    }
    @Override
    public void getResults(Battery connectedBattery) {

    }

    @Override
    public void finishingDate(Date date) {

    }

    @Override
    public void connectionFinished() {

    }


    @Override
    public void onCrankMatrixFetch(CrankMatrix matrix) {

    }

    @Override
    public void onStateOfChargeHistoryFetch(StateOfChargeHistory history) {

    }

    @Override
    public void onPresentStateOfChargeFetch(PresentStateOfCharge status) {

    }

    @Override
    public void onDataLogFetch(List<DataLog> dataLog) {

    }

    @Override
    public void onEventLogFetch(List<EventLogData> list) {

    }

    /**
     * Forwards the version read from the device straight to the listener.
     */
    @Override
    public void onVersionDiscovered(DeviceVersionInfo status) {
        mUpdateSoftwareListener.readBatteryVersion(status);
    }

    @Override
    public void onAverageVoltagesFetch(AverageVoltages averageVoltages) {

    }

    @Override
    public void updateBatteryMatrix(List<Long> matrix) {

    }

    @Override
    public BehaviorSubject<Boolean> disconnectNotification() {
        return mDisconnectSubject;
    }

    @Override
    public void bluetoothError(Single<Throwable> error) {
        error.blockingGet().getMessage().equals("");
    }

    @Override
    public void hardDisconnect() {

    }

    /**
     * Ends the search and signals disconnect before reporting. On success the listener gets
     * addUpdateBattery and then updateParamsSuccess with the current type, battery and mode. On
     * failure it gets updateFirmwareFail, and the MAC is marked failed if the manager still
     * exists.
     */
    @Override
    public void onUpdateProcessCompleted(boolean isSuccess) {
        mDisconnectSubject.onNext(true);
        mIsSearchFinish.onNext(true);
        if (isSuccess) {
            mUpdateSoftwareListener.addUpdateBattery(mCurrentUpdateType,mCurrentBattery,mBatteryUpdateMode);

            mUpdateSoftwareListener.updateParamsSuccess(mCurrentBattery);

        } else {
            mUpdateSoftwareListener.updateFirmwareFail(mCurrentBattery);
            if (mBetterConnectionManager != null){
                mBetterConnectionManager.updateProcessFail(mCurrentBattery.getMacAdressWithColons());
            }
        }
    }

    /**
     * Only 12-volt systems report a 10% step here. This lines up with onProgressChanged, which
     * passes on DFU percents from 10 upward.
     */
    @Override
    public void onUpdateParamsSuccessBeforeFirmware() {
        if (mVoltageSystem == VoltageSystem.V12.getVolt()) {
            mUpdateSoftwareListener.updateProgress(mCurrentBattery, 10);
        }
    }

    /**
     * Records each value once, and only for ALL updates.
     */
    @Override
    public void batteryIsConnected(String command) {
        if (mCurrentUpdateType.equals(UpdateType.ALL)){
            if (!batteryWithsuccessConnectionList.contains(command)){
                batteryWithsuccessConnectionList.add(command);
            }
        }
    }

    /**
     * Only the current battery's address ends the search; other devices are ignored.
     */
    @Override
    public void onDeviceConnected(String deviceAddress) {
        if (deviceAddress.equals(mCurrentBattery.getMacAdressWithColons())) {
            mIsSearchFinish.onNext(true);
        }
    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {

    }

    /**
     * Success needs both the current battery's address and a last progress of 100. It then marks
     * DFU success, sets the flag that stops onDfuCompleted from reporting again, and reports. Any
     * other disconnect, for example at 87%, is reported as a failure for the disconnecting
     * address.
     */
    @Override
    public void onDeviceDisconnected(String deviceAddress) {
        if (deviceAddress.equals(mCurrentBattery.getMacAdressWithColons()) && mPercent == 100) {
            mBetterConnectionManager.DFUFinishedWithSuccess(mCurrentBattery.getMacAdressWithColons());
            wasNotifyAfterDisconnectEvent = true;
            onUpdateProcessCompleted(true);
            mPercent = 0;
        } else {
            mIsSearchFinish.onNext(true);
            mUpdateSoftwareListener.updateFirmwareFail(mCurrentBattery);
            mBetterConnectionManager.updateProcessFail(deviceAddress);
        }

    }

    /**
     * Puts the connection manager into bootloader mode as soon as DFU starts for a device.
     */
    @Override
    public void onDfuProcessStarting(String deviceAddress) {
        mBetterConnectionManager.setBootloaderMode();
    }

    @Override
    public void onDfuProcessStarted(String deviceAddress) {

    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {

    }

    /**
     * Other devices and percents 0 to 9 are dropped. For example, 5 is ignored, while 42 is stored
     * and passed to the listener.
     */
    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        if (deviceAddress.equals(mCurrentBattery.getMacAdressWithColons()) && percent > 9){
            mPercent = percent;
            mUpdateSoftwareListener.updateProgress(mCurrentBattery,percent);
        }
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {

    }

    /**
     * Reports success only when the disconnect event has not already done so. Otherwise it clears
     * the flag, which also happens for other addresses, so the next run starts clean.
     */
    @Override
    public void onDfuCompleted(String deviceAddress) {
        if (deviceAddress.equals(mCurrentBattery.getMacAdressWithColons())  && !wasNotifyAfterDisconnectEvent) {
            mBetterConnectionManager.DFUFinishedWithSuccess(mCurrentBattery.getMacAdressWithColons());
            onUpdateProcessCompleted(true);
        } else {
            wasNotifyAfterDisconnectEvent = false;
        }
    }

    @Override
    public void onDfuAborted(String deviceAddress) {

    }

    /**
     * Only errors for the current battery abort the update, end the search and report and record
     * the failure.
     */
    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        if (deviceAddress.equals(mCurrentBattery.getMacAdressWithColons())) {
            mBetterConnectionManager.abortUpdateProccessAfterFail();
            mIsSearchFinish.onNext(true);
            mUpdateSoftwareListener.updateFirmwareFail(mCurrentBattery);
            mBetterConnectionManager.updateProcessFail(deviceAddress);
        }
    }

    /**
     * Returns null after onDestroy.
     */
    public BetterConnectionManager getmBetterConnectionManager() {
        return mBetterConnectionManager;
    }

    @Override
    public void onDeviceConnecting(String deviceAddress) {

    }
}
