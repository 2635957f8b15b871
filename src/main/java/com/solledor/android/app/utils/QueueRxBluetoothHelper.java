/*
 * Runs Bluetooth commands one at a time and turns their callbacks into a stream of results.
 * Commands pushed into the command subject are appended to a list whose first element is the
 * active command, so only a command arriving at an empty list starts a delayed execute. GATT
 * callbacks go to that head command, which reports back through the OnBluetoothOperationEvent
 * methods; each wraps its payload in a BluetoothResults and emits it on resultsPublishSubject.
 * operationFinished pops the head and schedules the next one, so a command that never calls it
 * stalls the rest of the queue.
 */
package com.solledor.android.app.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.solledor.android.app.AppConst;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BluetoothFinish;
import com.solledor.android.app.data.model.BluetoothResults;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.utils.bluetooth.utils.commands.BluetoothCommand;
import com.solledor.android.app.utils.bluetooth.utils.commands.ReadTempAndVoltageCommand;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

import timber.log.Timber;

public class QueueRxBluetoothHelper implements OnBluetoothOperationEvent, OnBluetoothOperationCallback {

    /**
     * Only result(Battery) emits into this subject, and a ReplaySubject hands every value it has
     * received to each later subscriber.
     */
    private final ReplaySubject<Boolean> isOperationSuccess = ReplaySubject.create();

    /**
     * Holds the constructor's subscription to the command subject.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Entry point for new commands; callers get it from getBluetoothCommandPublishSubject and call
     * onNext on it.
     */
    private final PublishSubject<BluetoothCommand> bluetoothCommandPublishSubject = PublishSubject.create();

    /**
     * Pending commands in arrival order; index 0 is the running command and stays in the list
     * until operationFinished removes it.
     */
    private final List<BluetoothCommand> bluetoothOperationList = new ArrayList<>();

    /**
     * Emits one BluetoothResults per event; as a PublishSubject it gives subscribers only what is
     * emitted after they subscribe.
     */
    public PublishSubject<BluetoothResults> resultsPublishSubject = PublishSubject.create();

    /**
     * Handle of the most recently scheduled delay timer; each call to executeOperationWithDelay
     * overwrites it.
     */
    private Disposable timer;

    public QueueRxBluetoothHelper() {
        // Commands are queued synchronously on the thread that calls onNext on the command
        // subject.
        bluetoothCommandPublishSubject.subscribe(new Observer<BluetoothCommand>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(BluetoothCommand bluetoothCommand) {
                // The listener is set before the command is queued so that its finish and result
                // callbacks reach this helper.
                bluetoothCommand.setOnBluetoothOperationEvent(QueueRxBluetoothHelper.this);
                bluetoothOperationList.add(bluetoothCommand);

                // A size of 1 means the queue was empty, so nothing is running and this command
                // must be started here; later arrivals wait for operationFinished. Example: three
                // commands pushed back to back start only the first, and the second runs after the
                // first reports finished.
                if (bluetoothOperationList.size() == 1) {
                    executeOperationWithDelay();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Do nothing
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Logs the raw bytes as hex, tagged by direction.
     */
    private static void byteTransferLogger(boolean receiving, byte[] value) {
        if (receiving) {
            Timber.d("bluetooth communication receive: " + UtilsMain.bytesToHex(value));
        } else {
            Timber.d("bluetooth communication sent: " + UtilsMain.bytesToHex(value));
        }
    }

    /**
     * Executes the first queued command after a fixed delay.
     */
    private void executeOperationWithDelay() {
        // Observable.timer emits a single value after the delay on RxJava's computation scheduler,
        // so the head command's execute runs off the caller's thread.
        Observable.timer(AppConst.BLUETOOTH_COMMAND_DELAY, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        executeOperation();
                        // The timer is disposed once the head has been started.
                        timer.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        timer.dispose();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // DFU
    public void handleBootloaderMode() {
        // Delegates to the head command; the queue must not be empty, since get(0) on an empty
        // ArrayList throws.
        bluetoothOperationList.get(0).handleBootloaderMode();
    }

    public PublishSubject<BluetoothCommand> getBluetoothCommandPublishSubject() {
        return bluetoothCommandPublishSubject;
    }

    /**
     * Starts the head without removing it; on an empty queue this does nothing.
     */
    public void executeOperation() {
        if (!bluetoothOperationList.isEmpty()) {
            BluetoothCommand bluetoothCommand = bluetoothOperationList.get(0);
            Timber.d("executeOperation " + bluetoothCommand.getClass().getSimpleName());
            bluetoothCommand.execute();
        }
    }

    @Override
    public void operationFinished(BluetoothCommand bluetoothCommand) {
        Timber.d("operationFinished, Get Next Command");
        boolean removed = false;
        if (!bluetoothOperationList.isEmpty()) {
            // remove matches by equals and returns false when the command is no longer in the
            // list, for example after a clear.
            removed = bluetoothOperationList.remove(bluetoothCommand);
        }

        // An empty queue means the whole batch is done, so a plain BluetoothFinish is published.
        // Otherwise, if the given command was in the queue, the new head starts after the delay.
        if (bluetoothOperationList.isEmpty()) {
            resultsPublishSubject.onNext(new BluetoothResults.BluetoothResultsBuilder().setBluetoothFinish(new BluetoothFinish()).build());
        } else if (removed) {
            executeOperationWithDelay();
        }
    }

    @Override
    public void result(Battery mBattery) {
        BluetoothResults bluetoothResults = new BluetoothResults.BluetoothResultsBuilder().setBattery(mBattery).build();
        resultsPublishSubject.onNext(bluetoothResults);
        isOperationSuccess.onNext(true);
    }

    @Override
    public void deviceVersionInfo(DeviceVersionInfo deviceVersionInfo) {
        BluetoothResults bluetoothResults =
                new BluetoothResults.BluetoothResultsBuilder().setDeviceVersionInfo(deviceVersionInfo).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void startDFUController(DfuServiceInitiator starter) {
        BluetoothResults bluetoothResults = new BluetoothResults.BluetoothResultsBuilder().setStarter(starter).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void batteryMatrix(List<Long> values) {
        BluetoothResults bluetoothResults = new BluetoothResults.BluetoothResultsBuilder().setBatteryMatrixIntValue(values).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void crankMatrix(CrankMatrix crankMatrix) {
        BluetoothResults bluetoothResults = new BluetoothResults.BluetoothResultsBuilder().setCrankMatrix(crankMatrix).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void averageVoltages(AverageVoltages averageVoltages) {
        BluetoothResults bluetoothResults =
                new BluetoothResults.BluetoothResultsBuilder().setAverageVoltages(averageVoltages).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void presentStateOfCharge(PresentStateOfCharge presentStateOfCharge) {
        BluetoothResults bluetoothResults =
                new BluetoothResults.BluetoothResultsBuilder().setPresentSoC(presentStateOfCharge).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void stateOfChargeHistory(StateOfChargeHistory stateOfChargeHistory) {
        BluetoothResults bluetoothResults =
                new BluetoothResults.BluetoothResultsBuilder().setSoCHistory(stateOfChargeHistory).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void finishingDate(Date finishingDate) {
        BluetoothResults bluetoothResults =
                new BluetoothResults.BluetoothResultsBuilder().setFinishingDate(finishingDate).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void bluetoothError(Single<Throwable> throwable) {
        BluetoothResults bluetoothResults =
                new BluetoothResults.BluetoothResultsBuilder().setBluetoothFinish(new BluetoothFinish()).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void connectionError(int errorStatus, Single<Integer> requestRetryCount) {
        BluetoothResults bluetoothResults =
                new BluetoothResults.BluetoothResultsBuilder().setConnectionError(errorStatus, requestRetryCount).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void authorizationFailed() {
        // Clearing the queue first means no further command runs after the authorization failure
        // is reported.
        bluetoothOperationList.clear();
        resultsPublishSubject.onNext(new BluetoothResults.BluetoothResultsBuilder()
                .setConnectionError(7, Single.just(AppConst.BL_CONNECTION_ERROR))
                .build());
    }

    @Override
    public void eventData(List<EventLogData> eventLogDataList) {
        BluetoothResults bluetoothResults =
                new BluetoothResults.BluetoothResultsBuilder().setEventLog(eventLogDataList).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void logData(List<DataLog> dataLogList) {
        BluetoothResults bluetoothResults =
                new BluetoothResults.BluetoothResultsBuilder().setDataLog(dataLogList).build();
        resultsPublishSubject.onNext(bluetoothResults);
    }

    @Override
    public void onChangeCharacteristic(BluetoothGatt mGatt, BluetoothGattCharacteristic characteristic) {
        byteTransferLogger(true, characteristic.getValue());

        if (!bluetoothOperationList.isEmpty()) {
            bluetoothOperationList.get(0).changeCharacteristic(mGatt, characteristic);
        }
    }

    @Override
    public void onReadCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (!bluetoothOperationList.isEmpty()) {
            bluetoothOperationList.get(0).readCharacteristic(characteristic);
        }
    }

    @Override
    public void onWriteCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byteTransferLogger(false, characteristic.getValue());
        if (!bluetoothOperationList.isEmpty()) {
            bluetoothOperationList.get(0).writeCharacteristic(characteristic);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        if (!bluetoothOperationList.isEmpty()) {
            bluetoothOperationList.get(0).writeDescriptor(gatt, descriptor);
        }
    }

    @Override
    public void disconnect() {
        if (!bluetoothOperationList.isEmpty()
                && bluetoothOperationList.get(0) instanceof ReadTempAndVoltageCommand
                && ((ReadTempAndVoltageCommand) (bluetoothOperationList.get(0))).isRequestInLoop()) {
            bluetoothOperationList.clear();
        }
    }

    /**
     * Empties the queue and disposes any pending timer so that a scheduled execute cannot fire,
     * then emits BluetoothFinish(true).
     */
    public void disconnectAndRemoveConnections() {
        bluetoothOperationList.clear();
        if (timer != null) {
            timer.dispose();
        }
        resultsPublishSubject.onNext(new BluetoothResults.BluetoothResultsBuilder()
                .setBluetoothFinish(new BluetoothFinish(true)).build());
    }

    /**
     * Does the same teardown as disconnectAndRemoveConnections but emits no result.
     */
    public void testDisconnect() {
        bluetoothOperationList.clear();
        if (timer != null) {
            timer.dispose();
        }
    }

    /**
     * The head is finished before the list is cleared, because get(0) is no longer possible
     * afterwards; once the results subject completes, any later onNext on it is ignored.
     */
    public void onDestroy() {
        if (!bluetoothOperationList.isEmpty()) {
            bluetoothOperationList.get(0).finish();
        }
        bluetoothOperationList.clear();
        resultsPublishSubject.onComplete();
    }

    /**
     * Returns the live list, so changes made by the caller alter the queue itself.
     */
    public List<BluetoothCommand> getBluetoothOperationList() {
        return bluetoothOperationList;
    }
}
