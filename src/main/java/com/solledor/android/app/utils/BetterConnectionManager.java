/*
 * Keeps one Bluetooth LE connection to a battery, turns integer action codes into BluetoothCommand
 * objects for QueueRxBluetoothHelper, and sends the helper's results back to a
 * BluetoothConnectionListener on the main thread. A caller sets the battery and an action (or a
 * list of actions) through connectWithDeviceByMacAddress. The GATT callback then connects,
 * reconnects after unexpected drops and discovers services. It picks bootloader or normal mode by
 * counting services, and in normal mode it may queue an authorisation command ahead of the
 * requested one. When a command reports it is finished, the results subscription pops the action
 * list and either rediscovers services for the next action or disconnects. The shared
 * finishOperation flag decides whether a disconnect leads to a reconnect or to closing the gatt.
 */
package com.solledor.android.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solledor.android.app.AppConst;
import com.solledor.android.app.DfuLogMessageService;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BluetoothResults;
import com.solledor.android.app.data.model.FirmwarePackage;
import com.solledor.android.app.utils.bluetooth.BluetoothConnectionListener;
import com.solledor.android.app.utils.bluetooth.UpdateType;
import com.solledor.android.app.utils.bluetooth.utils.commands.AuthorizationCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.BluetoothCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.FirmwareUpdateCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.GetAverageVoltagesCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.GetCrankMatrixCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.GetDataLogCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.GetEventLogCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.GetFinishingDate;
import com.solledor.android.app.utils.bluetooth.utils.commands.GetPresentSoCCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.GetStateOfChargeHistoryCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.GetVersionParametersCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.ParamsUpdateCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.ReadTempAndVoltageCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.WarrantyCommand;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import no.nordicsemi.android.dfu.DfuServiceController;

import timber.log.Timber;

/**
 * Fields here are written from GATT callbacks, from the 60-second timer and from the main-thread
 * results handler, with no synchronisation between them.
 */
public class BetterConnectionManager {

    /**
     * Commands go in through its command subject or operation list, and results come out through
     * resultsPublishSubject, which the constructor subscribes to once.
     */
    protected final QueueRxBluetoothHelper queueRxBluetoothHelper;

    /**
     * Holds the COMMAND code being served now, and createBluetoothCommand and
     * needImmediateAuthorization read it. It is null until a connect or executeOperation call, and
     * it must be set before services are discovered because both methods unbox it.
     */
    protected Integer bluetoothAction;
    /**
     * Null for plain reads; when set it selects the update flow and changes how the last
     * bluetoothFinish completes the operation.
     */
    protected FirmwarePackage firmwarePackage;
    /**
     * Holds the pending action codes, with the head as the current action. The list-taking connect
     * stores the caller's list object itself, so each removal here also changes that list.
     */
    protected List<Integer> bluetoothActionList = new ArrayList<>();

    /**
     * True means the next disconnect is treated as final rather than as a drop.
     */
    public boolean isFinishOperation() {
        return finishOperation;
    }

    /**
     * Set to the gatt of the latest connection-state callback; it is null before any connection
     * has reported.
     */
    private BluetoothGatt currentGatt;

    /**
     * Keeps repeated disconnects from starting more than one lost-connection timer at a time.
     */
    private boolean isTimerAfterLostConnectionAlreadySet = false;
    protected BluetoothConnectionListener mBluetoothConnectionListener;
    /**
     * Set true as soon as an AuthorizationCommand is queued, not when it succeeds, so later
     * commands on the same link skip it. Disconnects, new gatts and commandFailed reset it.
     */
    private boolean isAuthorized = false;
    private boolean mIsConnectFinished = false;
    /**
     * When true, STATE_DISCONNECTED closes the gatt and reports hardDisconnect instead of
     * reconnecting, and STATE_CONNECTED skips service discovery.
     */
    private boolean finishOperation = false;
    /**
     * Its colon-formatted MAC filters battery results, and AuthorizationCommand is built from it,
     * so a connect call must set it before results arrive.
     */
    private Battery mCurrentBattery;

    public void setmIsConnectFinished(boolean mIsConnectFinished) {
        this.mIsConnectFinished = mIsConnectFinished;
    }

    public void setmBluetoothConnectionListener(BluetoothConnectionListener mBluetoothConnectionListener) {
        this.mBluetoothConnectionListener = mBluetoothConnectionListener;
    }

    /**
     * The flag only suppresses the lost-connection timer. createBluetoothGatt resets it to false,
     * and every successful service discovery overwrites it.
     */
    public void setBootloaderMode() {
        isBootloaderMode = true;
    }

    /**
     * Source-retention marker for int codes, so the values below are plain ints usable as switch
     * case labels. Codes 2 and 3 are unassigned.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface COMMAND {
        // FOR CURRENT_IMPLEMENTATION: DON'T ADD NEW COMMAND
        // FOR BOTH BOOTLOADER AND NORMAL MODE
        int READ_VOLTAGE_AND_TEMP = 0;
        int UPDATE_FIRMWARE_FORCE = 1;

        // FOR NORMAL MODE
        int GET_SYSTEM_PARAMETERS = 4;
        int GET_VERSION_PARAMETERS = 5;
        /**
         * createBluetoothCommand builds nothing for this code. handleNormalMode expands it into
         * PARAMS_UPDATE, FIRMWARE_UPDATE or both, according to the firmware package's update type.
         */
        int UPDATE = 6;
        /**
         * createBluetoothCommand builds nothing for this code, and needImmediateAuthorization
         * throws for it. Authorisation is queued as an AuthorizationCommand instead.
         */
        int AUTHORIZATION = 7;
        int PARAMS_UPDATE = 8;
        int FIRMWARE_UPDATE = 9;

        // FOR NORMAL MODE ANY ACTION WHITCH READ IN LOOP
        int READ_VOLTAGE_AND_TEMP_IN_LOOP = 10;
        int GET_WARRANTY = 11;
        int GET_FINISHING_DATE = 12;
        int GET_CRANK_MATRIX = 13;
        int GET_AVERAGE_VOLTAGES = 14;
        int GET_PRESENT_SOC = 15;
        int GET_SOC_HISTORY = 16;

        // FOR NORMAL MODE ONLY IN LOOP
        int GET_AVERAGE_VOLTAGES_IN_LOOP = 17;
        int GET_PRESENT_SOC_IN_LOOP = 18;
        int GET_SOC_HISTORY_IN_LOOP = 19;
        /**
         * Shares the value 19 with GET_SOC_HISTORY_IN_LOOP, so every switch here treats it as a
         * state-of-charge history read in a loop.
         */
        int READ_TEMPERATURE = 19;
        int GET_DATA_LOG = 20;
        int GET_EVENT_LOG = 21;
    }

    /**
     * Reassigned to the active callback on every connection-state change.
     */
    private BluetoothGattCallback bluetoothGattCallback;
    private IntentFilter mFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    /**
     * Calls enable() on the adapter whenever it reports STATE_OFF and ignores every other state,
     * so the adapter is turned back on while this receiver is registered.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields BluetoothAdapter.ERROR, which matches no case and does
                // nothing.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    case BluetoothAdapter.STATE_OFF:
                        mBluetoothAdapter.enable();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                }
            }
        }
    };

    /**
     * A device that exposes exactly three GATT services is treated as being in bootloader mode.
     * For example, three services lead to handleBootloaderMode and five lead to handleNormalMode.
     */
    private static final int BOOTLOADER_SERVICES_COUNT = 3;
    private boolean isBootloaderMode;
    /**
     * MAC addresses whose update ended, either in success or in failure; the code here only adds
     * to this set.
     */
    private final Set<String> finishedConnection = new HashSet<>();
    private final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Caches one BluetoothDevice per colon-formatted MAC, so repeated connects reuse the same
     * object.
     */
    private final HashMap<String, BluetoothDevice> deviceSet = new HashMap<>();
    /**
     * Holds the lost-connection timer subscriptions. Once it is disposed in
     * destroyAndUnregisterBluetoothReciever, RxJava disposes at once any timer added to it later.
     */
    private final CompositeDisposable timersDisposable = new CompositeDisposable();
    private final Context mContext;
    /**
     * Returned when a result carries a DFU starter, and kept so that abortDfu and
     * abortUpdateProccessAfterFail can stop the transfer.
     */
    private DfuServiceController controller;

    /**
     * Registers the adapter receiver at once and subscribes to the helper's results for the
     * manager's whole life. That subscription ends only when the subject completes or errors.
     */
    public BetterConnectionManager(Context context, BluetoothConnectionListener connectionListener) {
        this.mContext = context;
        this.mBluetoothConnectionListener = connectionListener;
        registerBroadcastIfNeeded();
        queueRxBluetoothHelper = new QueueRxBluetoothHelper();
        // Listener callbacks, and the action-list changes that follow them, run on the main
        // thread.
        queueRxBluetoothHelper.resultsPublishSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BluetoothResults>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BluetoothResults results) {
                        // Each result is handled by the first non-null field in the order below,
                        // so only one branch runs for each result.
                        if (results.getBattery() != null) {
                            // Battery results for any other device are dropped without notice. A
                            // match has its MAC rewritten to mCurrentBattery.getMacAddress()
                            // before it reaches the listener.
                            if (results.getBattery().getMacAddress() != null && mCurrentBattery.getMacAdressWithColons().equals(results.getBattery().getMacAddress())) {
                                results.getBattery().setMacAddress(mCurrentBattery.getMacAddress());
                                mBluetoothConnectionListener.getResults(results.getBattery());
                            }
                        } else if (results.getDeviceVersionInfo() != null) {
                            mBluetoothConnectionListener.onVersionDiscovered(results.getDeviceVersionInfo());
                        } else if (results.getStarter() != null) {
                            mBluetoothConnectionListener.onUpdateParamsSuccessBeforeFirmware();
                            // Starts the DFU service with DfuLogMessageService as its service
                            // class and keeps the controller it returns.
                            controller = results.getStarter().start(mContext, DfuLogMessageService.class);
                        } else if (results.getBatteryMatrixIntValue() != null) {
                            mBluetoothConnectionListener.updateBatteryMatrix(results.getBatteryMatrixIntValue());
                        } else if (results.getFinishingDate() != null) {

                            mBluetoothConnectionListener.finishingDate(results.getFinishingDate());
                        } else if (results.getCrankMatrix() != null) {
                            mBluetoothConnectionListener.onCrankMatrixFetch(results.getCrankMatrix());
                        } else if (results.getPresentSoC() != null) {
                            mBluetoothConnectionListener.onPresentStateOfChargeFetch(results.getPresentSoC());
                        } else if (results.getStateOfChargeHistory() != null) {
                            mBluetoothConnectionListener.onStateOfChargeHistoryFetch(results.getStateOfChargeHistory());
                        } else if (results.getConnectionError() != null) {
                            mBluetoothConnectionListener.connectionError(null, results.getConnectionError(), results.getCommandType());
                        } else if (results.getEventLog() != null) {
                            mBluetoothConnectionListener.onEventLogFetch(results.getEventLog());
                        } else if (results.getDataLog() != null) {
                            mBluetoothConnectionListener.onDataLogFetch(results.getDataLog());
                        } else if (results.getBluetoothFinish() != null) {
                            // Pops the finished action. For example, with [GET_VERSION_PARAMETERS,
                            // GET_WARRANTY] the list becomes [GET_WARRANTY], bluetoothAction
                            // becomes 11, and rediscovery builds the warranty command on the same
                            // link.
                            removeFirstAction();
                            if (!bluetoothActionList.isEmpty()) {
                                bluetoothAction = bluetoothActionList.get(0);
                                currentGatt.discoverServices();
                            } else {
                                // With no actions left, the link is disconnected. If
                                // finishOperation is true the callback closes the gatt; otherwise
                                // it reconnects. For a final READ_VOLTAGE_AND_TEMP_IN_LOOP,
                                // bluetoothAction stays 10, so the reconnect runs that same read
                                // again.
                                if (currentGatt != null) {
                                    currentGatt.disconnect();
                                }
                                if (!checkIsCommandInLoop() && firmwarePackage == null) {
                                    finishOperation = true;
                                }

                                // Only a PARAMS update completes here. For other update types
                                // finishOperation stays false, because firmwarePackage is
                                // non-null, until DFUFinishedWithSuccess or
                                // abortUpdateProccessAfterFail sets it.
                                if (firmwarePackage != null) {
                                    if (firmwarePackage.getUpdateType() != null && firmwarePackage.getUpdateType().equals(UpdateType.PARAMS)) {
                                        finishOperation = true;
                                        mBluetoothConnectionListener.onUpdateProcessCompleted(true);
                                    }
                                }

                            }

                            // connectionFinished is reported whether or not actions remain in the
                            // list.
                            if (results.getBluetoothFinish().removeAllConnections()) {
                                mBluetoothConnectionListener.connectionFinished();

                            }
                        } else if (results.getAverageVoltages() != null) {
                            mBluetoothConnectionListener.onAverageVoltagesFetch(results.getAverageVoltages());
                        }

                    }

                    // If the subject ever signals an error, this subscription ends and no later
                    // result reaches the listener.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * True only for codes 10, 14 and 15. For these, an empty action list still leaves
     * finishOperation false, so the link keeps reconnecting.
     */
    private boolean checkIsCommandInLoop() {
        return bluetoothAction != null && (bluetoothAction == COMMAND.READ_VOLTAGE_AND_TEMP_IN_LOOP || bluetoothAction == COMMAND.GET_AVERAGE_VOLTAGES || bluetoothAction == COMMAND.GET_PRESENT_SOC);
    }

    /**
     * Exceptions are printed and swallowed instead of rethrown.
     */
    public void registerBroadcastIfNeeded() {
        try {
            mContext.registerReceiver(mReceiver, mFilter);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public void unregisterBroadcastIfNeeded() {
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }


    /**
     * An empty list is left alone. Any exception from remove, for example from a list that does
     * not support removal, is swallowed and the head stays in place.
     */
    private void removeFirstAction() {
        if (!bluetoothActionList.isEmpty()) {
            try {
                bluetoothActionList.remove(0);
            } catch (Exception error) {

            }
        }
    }

    /**
     * get(0) throws on an empty list. The remaining entries run one by one, each after the
     * previous command reports bluetoothFinish.
     */
    public void connectWithDeviceByMacAddress(@NonNull Battery battery, List<Integer> bluetoothActionList, boolean isPairingAction, FirmwarePackage firmwarePackage) {
        this.bluetoothActionList = bluetoothActionList;
        this.firmwarePackage = firmwarePackage;
        this.bluetoothAction = bluetoothActionList.get(0);
        connectWithDeviceByMacAddress(battery, bluetoothActionList.get(0), isPairingAction, firmwarePackage);
    }

    /**
     * Runs a command on the open gatt without reconnecting, after first dropping everything still
     * pending in the helper. Codes 7, 8 and 9 throw in needImmediateAuthorization after
     * bluetoothAction has already changed. Codes 1, 4 and 6 queue at most an authorisation
     * command.
     */
    public void executeOperation(int operationCode) {
        this.bluetoothAction = operationCode;
        queueRxBluetoothHelper.getBluetoothOperationList().clear();
        if (needImmediateAuthorization(operationCode)) {
            if (!isAuthorized) {
                isAuthorized = true;
                BluetoothCommand command = new AuthorizationCommand(mCurrentBattery);
                command.setGatt(currentGatt);
                queueRxBluetoothHelper.getBluetoothCommandPublishSubject().onNext(command);
            }
        }
        // Passing a null battery is fine here because only the update commands use the battery
        // argument.
        BluetoothCommand command = createBluetoothCommand(currentGatt, null);
        if (command != null) {
            queueRxBluetoothHelper.getBluetoothCommandPublishSubject().onNext(command);
        }

    }

    /**
     * Leaves bluetoothActionList untouched, so a later bluetoothFinish pops from whatever list an
     * earlier call stored.
     */
    public void connectWithDeviceByMacAddress(@NonNull Battery battery, int operationCode, boolean isPairingAction, FirmwarePackage firmwarePackage) {
        mCurrentBattery = battery;
        this.bluetoothAction = operationCode;
        this.firmwarePackage = firmwarePackage;
        connectWithDevice(battery, operationCode, isPairingAction, firmwarePackage);
    }

    /**
     * When the battery data reports it was already connected, no gatt is created and no callback
     * follows. operationCode is not used here.
     */
    private void connectWithDevice(@NonNull Battery battery, int operationCode, boolean isPairingAction, FirmwarePackage firmwarePackage) {
        if (!battery.getBatteryData().wasConnected()) {
            createBluetoothGatt(battery, isPairingAction, firmwarePackage);
        }
    }

    /**
     * Callers pass the colon-formatted MAC. On a cache miss the adapter's getRemoteDevice throws
     * IllegalArgumentException for an address it considers invalid.
     */
    private BluetoothDevice getBluetoothDevice(String macAddress) {
        if (deviceSet.containsKey(macAddress)) {
            return deviceSet.get(macAddress);
        } else {
            BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
            deviceSet.put(macAddress, bluetoothDevice);
            return bluetoothDevice;
        }
    }

    /**
     * Merges the connection's subject, which emits true on every service discovery, with a
     * 60-second timer that emits false, and acts on whichever value comes first. A drop at 0 s
     * followed by rediscovery at 12 s gives true and nothing more. With no rediscovery, false at
     * 60 s reports BL_CONNECTION_ERROR with command type -1 and closes the gatt.
     */
    private void setTimerAfterLostConnection(PublishSubject<Boolean> isWaitIsReadyToCompleteSubject) {
        if (!isTimerAfterLostConnectionAlreadySet) {
            Timber.d("timer is set");
            isTimerAfterLostConnectionAlreadySet = true;
            Observable.merge(isWaitIsReadyToCompleteSubject,
                    Observable.timer(60, TimeUnit.SECONDS).map(aLong -> false))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.disposable = d;
                            timersDisposable.add(disposable);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (!aBoolean) {
                                Timber.d("timeout : ");
                                finishOperation = true;
                                mBluetoothConnectionListener.connectionError(mCurrentBattery, Single.just(AppConst.BL_CONNECTION_ERROR), -1);
                                if (currentGatt != null) {
                                    currentGatt.close();
                                }
                            }
                            Timber.d("timer closed");
                            // Disposing after the first value stops the other source from firing
                            // later, and clearing the flag lets the next drop start a new timer.
                            disposable.dispose();
                            isTimerAfterLostConnectionAlreadySet = false;
                        }

                        @Override

                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Resets the per-connection flags and creates a fresh subject for this connection's timer,
     * then connects. Each call builds a new callback object, and a callback whose gatt is no
     * longer currentGatt closes itself at service discovery.
     */
    private void createBluetoothGatt(@NonNull Battery batteryToConnect, boolean isPairingAction, FirmwarePackage firmwarePackage) {
        mIsConnectFinished = false;
        finishOperation = false;
        isBootloaderMode = false;
        // A new connection is not yet authorised, even when the last one ended without a
        // disconnect callback (a closed gatt gives none).
        isAuthorized = false;
        if (firmwarePackage != null) {
            firmwarePackage.getCallback().onDeviceConnecting(batteryToConnect.getMacAddress());
        }
        final PublishSubject<Boolean> isWaitIsReadyToCompleteSubject = PublishSubject.create();

        BluetoothDevice bluetoothDevice = getBluetoothDevice(batteryToConnect.getMacAdressWithColons());
        // With autoConnect false, this is a direct connection attempt rather than a background
        // wait for the device.
        bluetoothDevice.connectGatt(mContext, false, new BluetoothGattCallback() {

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // Every state change makes this gatt the current one, so the public methods always
                // act on the latest connection.
                bluetoothGattCallback = this;
                currentGatt = gatt;
                // 19: terminated by peer, 133: generic GATT error, 8: connection timeout
                if (status == 19 || status == 133 || status == 8) {
                    Timber.e("GATT STATUS  = " + status);
                }

                // An unexpected drop starts the timer (outside bootloader mode), empties the
                // helper's queue and reconnects the same gatt. A final drop clears finishOperation
                // so the next connection starts fresh, then closes the gatt and reports
                // hardDisconnect.
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    isAuthorized = false;
                    if (!finishOperation) {

                        if (!isBootloaderMode) {
                            setTimerAfterLostConnection(isWaitIsReadyToCompleteSubject);
                        }
                        queueRxBluetoothHelper.getBluetoothOperationList().clear();
                        gatt.connect();
                    } else {
                        finishOperation = false;
                        gatt.close();
                        mBluetoothConnectionListener.hardDisconnect();
                    }


                } else if (newState == BluetoothGatt.STATE_CONNECTED) {

                    // For an ALL update the listener is told on every connect, reconnects
                    // included.
                    if (firmwarePackage != null) {
                        if (firmwarePackage.getUpdateType() != null && firmwarePackage.getUpdateType().equals(UpdateType.ALL)) {
                            mBluetoothConnectionListener.batteryIsConnected(batteryToConnect.getMacAddress());

                        }
                    }

                    // When finishing, discovery is skipped, so no command is queued on this link.
                    if (!finishOperation)
                        gatt.discoverServices();
                }

            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                // Any discovery, whether it failed or came from a stale gatt, tells the timer that
                // the link is back.
                isWaitIsReadyToCompleteSubject.onNext(true);
                if (currentGatt == gatt) {
                    super.onServicesDiscovered(gatt, status);
                    // A failed discovery queues nothing, and the link stays idle until something
                    // else acts on it.
                    if (status == BluetoothGatt.GATT_SUCCESS) {

                        if (gatt.getServices().size() != BOOTLOADER_SERVICES_COUNT) {
                            isBootloaderMode = false;
                            handleNormalMode(gatt);

                        } else {
                            isBootloaderMode = true;
                            handleBootloaderMode(gatt);
                        }
                    }
                } else {
                    gatt.close();
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                // The status is not passed on, so the helper receives the characteristic whatever
                // the outcome.
                queueRxBluetoothHelper.onReadCharacteristic(gatt, characteristic);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                queueRxBluetoothHelper.onWriteCharacteristic(gatt, characteristic);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                queueRxBluetoothHelper.onChangeCharacteristic(gatt, characteristic);
            }

            // Descriptor reads are not forwarded to the helper, unlike descriptor writes.
            @Override
            public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorRead(gatt, descriptor, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                queueRxBluetoothHelper.onDescriptorWrite(gatt, descriptor);

            }

            // Authorisation is published before the command, so the helper receives it first. For
            // UPDATE, firmwarePackage and its update type must be non-null.
            private void handleNormalMode(BluetoothGatt gatt) {


                //  Checking if authorization needed
                if (needImmediateAuthorization(bluetoothAction)) {
                    if (!isAuthorized) {
                        isAuthorized = true;
                        BluetoothCommand command = new AuthorizationCommand(mCurrentBattery);
                        command.setGatt(gatt);
                        queueRxBluetoothHelper.getBluetoothCommandPublishSubject().onNext(command);
                    }
                }

                // It's used for adding commands on firmware and params update
                if (bluetoothAction == COMMAND.UPDATE) {

                    if (firmwarePackage.getUpdateType().equals(UpdateType.PARAMS)) {
                        bluetoothAction = COMMAND.PARAMS_UPDATE;
                        queueRxBluetoothHelper.getBluetoothCommandPublishSubject().onNext(createBluetoothCommand(gatt, batteryToConnect));
                    }

                    if (firmwarePackage.getUpdateType().equals(UpdateType.FIRMWARE)) {
                        bluetoothAction = COMMAND.FIRMWARE_UPDATE;
                        queueRxBluetoothHelper.getBluetoothCommandPublishSubject().onNext(createBluetoothCommand(gatt, batteryToConnect));
                    }

                    if (firmwarePackage.getUpdateType().equals(UpdateType.ALL)) {
                        bluetoothAction = COMMAND.PARAMS_UPDATE;
                        queueRxBluetoothHelper.getBluetoothCommandPublishSubject().onNext(createBluetoothCommand(gatt, batteryToConnect));
                        bluetoothAction = COMMAND.FIRMWARE_UPDATE;
                        queueRxBluetoothHelper.getBluetoothCommandPublishSubject().onNext(createBluetoothCommand(gatt, batteryToConnect));
                    }
                    bluetoothAction = COMMAND.UPDATE;

                } else {
                    // Non-update commands receive a null battery.
                    queueRxBluetoothHelper.getBluetoothCommandPublishSubject().onNext(createBluetoothCommand(gatt, null));
                }
            }

            // The firmware command is added straight to the operation list, and only when that
            // list is empty, so a reconnect in bootloader mode keeps the command already queued.
            // The bootloader path runs whatever bluetoothAction holds.
            private void handleBootloaderMode(BluetoothGatt gatt) {
                if (queueRxBluetoothHelper.getBluetoothOperationList().isEmpty()) {
                    BluetoothCommand firmwareCommand = new FirmwareUpdateCommand(firmwarePackage, batteryToConnect);
                    firmwareCommand.setGatt(gatt);
                    queueRxBluetoothHelper.getBluetoothOperationList().add(firmwareCommand);
                }
                queueRxBluetoothHelper.handleBootloaderMode();

            }
        });


    }


    /**
     * finishOperation is set first so the disconnect closes the gatt instead of reconnecting.
     * Completing the subject ends the constructor's subscription. The receiver may already have
     * been unregistered in onPause, so the guarded unregister is used.
     */
    public void destroyAndUnregisterBluetoothReciever() {
        finishOperation = true;
        // After this, timers can no longer run: any timer set later is disposed as soon as it is
        // added.
        timersDisposable.dispose();
        if (!mBluetoothAdapter.isEnabled())
            mBluetoothAdapter.enable();
        removeOldConnection();
        queueRxBluetoothHelper.resultsPublishSubject.onComplete();
        queueRxBluetoothHelper.onDestroy();
        unregisterBroadcastIfNeeded();

    }

    /**
     * Only requests a disconnect. The connection callback then uses finishOperation to choose
     * between reconnecting and closing.
     */
    public void removeOldConnection() {
        if (currentGatt != null) {
            currentGatt.disconnect();
        }
    }


    /**
     * Sets finishOperation before closing, so any later disconnect is treated as final. The first
     * FirmwareUpdateCommand in the helper's list is then reported finished. currentGatt must be
     * non-null.
     */
    public void DFUFinishedWithSuccess(String macAddress) {
        finishedConnection.add(macAddress);
        mIsConnectFinished = true;
        finishOperation = true;
        currentGatt.close();
        Optional<BluetoothCommand> updateFirmwareCommand = StreamSupport.stream(queueRxBluetoothHelper.getBluetoothOperationList()).filter(command -> command instanceof FirmwareUpdateCommand).findFirst();
        removeOldConnection();
        if (updateFirmwareCommand.isPresent()) {
            queueRxBluetoothHelper.operationFinished(updateFirmwareCommand.get());
        }
    }

    /**
     * Reports the helper's head operation as finished. Unlike the success path, it leaves
     * finishOperation and the gatt untouched.
     */
    public void updateProcessFail(String macAddress) {
        finishedConnection.add(macAddress);
        mIsConnectFinished = true;
        if (!queueRxBluetoothHelper.getBluetoothOperationList().isEmpty()) {
            queueRxBluetoothHelper.operationFinished(queueRxBluetoothHelper.getBluetoothOperationList().get(0));
        }
    }

    public List<Integer> getBluetoothActionList() {
        return bluetoothActionList;
    }

    /**
     * finishOperation is left unchanged, so the disconnect normally reconnects. Because
     * isAuthorized is now false, the next rediscovery queues a fresh AuthorizationCommand before
     * rebuilding the current command.
     */
    public void commandFailed() {
        isAuthorized = false;
        queueRxBluetoothHelper.getBluetoothOperationList().clear();
        if (currentGatt != null) {
            currentGatt.disconnect();
        }
    }

    /**
     * Does nothing if no DFU has been started in this manager.
     */
    public void abortDfu() {
        if (controller != null) {
            controller.abort();
        }
    }

    /**
     * Only with a running controller does it also make the next disconnect final and drop all
     * pending actions.
     */
    public void abortUpdateProccessAfterFail() {
        if (controller != null) {
            controller.abort();
            finishOperation = true;
            bluetoothActionList.clear();
        }
    }

    /**
     * Making finishOperation true first ensures the teardown done by
     * disconnectAndRemoveConnections ends in a close rather than a reconnect.
     */
    public void disconnect() {
        finishOperation = true;
        bluetoothActionList.clear();
        queueRxBluetoothHelper.disconnectAndRemoveConnections();

    }

    /**
     * Maps bluetoothAction to a command bound to gatt. It returns null for codes 1, 4, 6 and 7 and
     * for any code without a case. The in-loop variants differ only by setInLoop(true) or by the
     * constructor flag.
     */
    private BluetoothCommand createBluetoothCommand(BluetoothGatt gatt, Battery battery) {
        BluetoothCommand bluetoothCommand = null;
        switch (bluetoothAction) {
            case COMMAND.PARAMS_UPDATE:


                bluetoothCommand = new ParamsUpdateCommand(firmwarePackage, battery);
                bluetoothCommand.setGatt(gatt);

                break;
            case COMMAND.FIRMWARE_UPDATE:
                bluetoothCommand = new FirmwareUpdateCommand(firmwarePackage, battery);
                bluetoothCommand.setGatt(gatt);
                break;

            case COMMAND.GET_SYSTEM_PARAMETERS:

                break;
            case COMMAND.GET_VERSION_PARAMETERS:
                bluetoothCommand = new GetVersionParametersCommand();
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.UPDATE:

                break;
            case COMMAND.AUTHORIZATION:

                break;
            case COMMAND.READ_VOLTAGE_AND_TEMP_IN_LOOP:
                bluetoothCommand = new ReadTempAndVoltageCommand(true);
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.READ_VOLTAGE_AND_TEMP:
                bluetoothCommand = new ReadTempAndVoltageCommand(false);
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.GET_AVERAGE_VOLTAGES:
                bluetoothCommand = new GetAverageVoltagesCommand();
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.GET_WARRANTY:
                bluetoothCommand = new WarrantyCommand();
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.GET_FINISHING_DATE:
                bluetoothCommand = new GetFinishingDate();
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.GET_AVERAGE_VOLTAGES_IN_LOOP:
                bluetoothCommand = new GetAverageVoltagesCommand();
                bluetoothCommand.setGatt(gatt);
                bluetoothCommand.setInLoop(true);
                break;
            case COMMAND.GET_CRANK_MATRIX:
                bluetoothCommand = new GetCrankMatrixCommand();
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.GET_PRESENT_SOC_IN_LOOP:
                bluetoothCommand = new GetPresentSoCCommand();
                bluetoothCommand.setGatt(gatt);
                bluetoothCommand.setInLoop(true);
                break;
            case COMMAND.GET_PRESENT_SOC:
                bluetoothCommand = new GetPresentSoCCommand();
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.GET_SOC_HISTORY_IN_LOOP:
                bluetoothCommand = new GetStateOfChargeHistoryCommand();
                bluetoothCommand.setGatt(gatt);
                bluetoothCommand.setInLoop(true);
                break;
            case COMMAND.GET_SOC_HISTORY:
                bluetoothCommand = new GetStateOfChargeHistoryCommand();
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.GET_DATA_LOG:
                bluetoothCommand = new GetDataLogCommand();
                bluetoothCommand.setGatt(gatt);
                break;
            case COMMAND.GET_EVENT_LOG:
                bluetoothCommand = new GetEventLogCommand();
                bluetoothCommand.setGatt(gatt);
                break;
        }
        return bluetoothCommand;

    }

    /**
     * Returns false only for the two voltage and temperature reads, 0 and 10, and true for every
     * other listed code. Codes 7, 8 and 9, and any other unlisted value, throw
     * UnsupportedOperationException.
     */
    private static boolean needImmediateAuthorization(@COMMAND int operation) {
        switch (operation) { // firmware and params have their own authorization
            case COMMAND.UPDATE:
                return true;
            case COMMAND.UPDATE_FIRMWARE_FORCE:
                return true;
            case COMMAND.READ_VOLTAGE_AND_TEMP:
                return false;
            case COMMAND.GET_SYSTEM_PARAMETERS:
                return true;
            case COMMAND.GET_VERSION_PARAMETERS:
                return true;
            case COMMAND.READ_VOLTAGE_AND_TEMP_IN_LOOP:
                return false;
            case COMMAND.GET_WARRANTY:
                return true;
            case COMMAND.GET_FINISHING_DATE:
                return true;
            case COMMAND.GET_CRANK_MATRIX:
                return true;
            case COMMAND.GET_AVERAGE_VOLTAGES:
                return true;
            case COMMAND.GET_PRESENT_SOC:
                return true;
            case COMMAND.GET_SOC_HISTORY:
                return true;
            case COMMAND.GET_AVERAGE_VOLTAGES_IN_LOOP:
                return true;
            case COMMAND.GET_PRESENT_SOC_IN_LOOP:
                return true;
            case COMMAND.GET_SOC_HISTORY_IN_LOOP:
                return true;
            case COMMAND.GET_DATA_LOG:
                return true;
            case COMMAND.GET_EVENT_LOG:
                return true;
            default:
                throw new UnsupportedOperationException("Not supported operation specified");
        }
    }


}
