/*
 * Abstract base for one GATT operation on a battery. Whoever runs a command must call setGatt and
 * setOnBluetoothOperationEvent before execute, because execute uses the gatt field and the lookup
 * helpers report misses to the listener. Subclasses react to reads, writes, notifications and
 * descriptor operations through the abstract hooks. They share the helpers here: service and
 * characteristic lookup with error reporting, notification enabling, a 10-second reply timeout,
 * and decoding of byte fields.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.crashlytics.android.Crashlytics;
import com.solledor.android.app.utils.OnBluetoothOperationEvent;
import com.solledor.android.app.utils.UtilsMain;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

public abstract class BluetoothCommand {
    private static final int TIMEOUT_SECS = 10;
    protected static final String NORTHSTAR_SERVICE = "00000100-a67b-40a4-956b-06bd578dbb65";
    protected static final String SET_GET_CHARACTERISTIC = "00000104-a67b-40a4-956b-06bd578dbb65";
    public abstract void execute();
    public abstract void readCharacteristic(BluetoothGattCharacteristic characteristic);
    public abstract void writeCharacteristic(BluetoothGattCharacteristic characteristic);
    public abstract void changeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
    public abstract int getCommandType();
    public abstract void finish();
    public abstract void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor);
    public abstract void readDescriptor(BluetoothGatt gatt,BluetoothGattDescriptor descriptor);

    protected BluetoothGatt gatt;

    /**
     * Any item pushed here before the timeout stops the countdown started by
     * startCommandTimeoutCount.
     */
    protected final Subject<Boolean> mCommandTimeoutObservable = PublishSubject.create();
    protected OnBluetoothOperationEvent mOnBluetoothOperationEvent;

    protected CompositeDisposable disposable = new CompositeDisposable();


    public void handleBootloaderMode() {

    }

    protected static void byteTransferLogger(boolean receivedFromDevice, byte[] data) {
        if (receivedFromDevice)
            Timber.d("bluetooth communication receive: " + UtilsMain.bytesToHex(data));
        else
            Timber.d("bluetooth communication sent: " + UtilsMain.bytesToHex(data));
    }

    public void setOnBluetoothOperationEvent(OnBluetoothOperationEvent onBluetoothOperationEvent) {
        this.mOnBluetoothOperationEvent = onBluetoothOperationEvent;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    protected Optional<BluetoothGattService> findService(List<BluetoothGattService> list, String serviceName) {
        Optional<BluetoothGattService> service = StreamSupport.stream(list)
                .filter(s -> s.getUuid().toString().equals(serviceName)).findFirst();
        // On a miss the error is logged and reported to the listener, and the empty Optional is
        // still returned, so callers must check isPresent.
        if (!service.isPresent()) {
            Exception e = new Exception("Required service was not discovered");
            logBluetoothError(e, this);
            mOnBluetoothOperationEvent.bluetoothError(Single.just(e));
        }
        return service;
    }

    protected Optional<BluetoothGattCharacteristic> findCharacteristic(Optional<BluetoothGattService> serviceObject,
                                                                       String characteristicName) {
        // This calls get on the Optional, so the caller must pass a present service; an empty one
        // throws NoSuchElementException.
        Optional<BluetoothGattCharacteristic> characteristic = StreamSupport.stream(serviceObject.get()
                .getCharacteristics())
                .filter(c -> c.getUuid().toString().equals(characteristicName)).findFirst();
        if (!characteristic.isPresent()) {
            Exception e = new Exception("Required characteristic was not found");
            logBluetoothError(e, this);
            mOnBluetoothOperationEvent.bluetoothError(Single.just(e));
        }
        return characteristic;
    }

    protected boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                                    boolean enabled, UUID uuid) {
        // Enabling notifications locally only routes them to the app; the descriptor write is what
        // tells the device to send them.
        gatt.setCharacteristicNotification(characteristic, enabled);
        //Enabling notification where needed
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(uuid);
        descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE :
                // Disable notifications
                new byte[]{0x00, 0x00});
        // Returns whether the write was started; the outcome of the write itself arrives later.
        return gatt.writeDescriptor(descriptor);
    }

    protected void logBluetoothError(Throwable throwable, BluetoothCommand command) {
        // The original error is attached as a suppressed exception under a wrapper whose message
        // carries the command's toString, so reports show which command failed.
        Throwable e = new Exception("Unexpected bluetooth error during action " + command);
        e.addSuppressed(throwable);
        Crashlytics.logException(e);
        Timber.d(e);
    }

    @SuppressLint("CheckResult")
    protected void startCommandTimeoutCount() {
        // If the first item arrives within 10 seconds, the success path disposes the composite and
        // ends the subscription. If no item arrives, timeout raises an error, and the listener
        // gets connectionError with this command's type and then operationFinished. A disposed
        // CompositeDisposable disposes anything added later, so calling this again on the same
        // instance after either outcome starts no new countdown.
        disposable.add(
                mCommandTimeoutObservable
                        .timeout(TIMEOUT_SECS, TimeUnit.SECONDS)
                        .subscribe(
                                readSuccess -> {
                                    if (!disposable.isDisposed())
                                        disposable.dispose();
                                },
                                error -> {
                                    mOnBluetoothOperationEvent.connectionError(getCommandType(), Single.just(0));
                                    mOnBluetoothOperationEvent.operationFinished(this);
                                    if (!disposable.isDisposed())
                                        disposable.dispose();
                                }));
    }

    /**
     * Returns true only for exactly 20 bytes that are all 0xFF; 19 such bytes or an empty array
     * give false.
     */
    protected boolean areAllBytesNegative(byte[] value) {
        boolean areNegative = true;
        for (byte b : value) {
            if (b != (byte) 0xFF) {
                areNegative = false;
            }
        }
        return value.length == 20 && areNegative;
    }

    protected boolean isInLoop = false;

    public void setInLoop(boolean inLoop) {
        isInLoop = inLoop;
    }

    /**
     * Reads four bytes as an unsigned little-endian value, first byte lowest; masking with 0xff
     * stops negative bytes from sign-extending. Example: {0x01, 0x02, 0x00, 0x00} gives 0x0201 =
     * 513. The array needs at least four bytes.
     */
    protected long unsignedIntToLong(byte[] b) {
        long l = 0L;
        l |= b[3] & 0xff;
        l <<= 8;
        l |= b[2] & 0xff;
        l <<= 8;
        l |= b[1] & 0xff;
        l <<= 8;
        l |= b[0] & 0xff;
        return l;
    }

    /**
     * Reads two bytes as an unsigned big-endian value: {0x01, 0x02} gives 0x0102 = 258, and {0xFF,
     * 0xFF} gives 65535 rather than -1. Any extra bytes are ignored.
     */
    protected long unsignedInt16ToLong(byte[] b) {
        long l = 0L;
        l |= b[0] & 0xff;
        l <<= 8;
        l |= b[1] & 0xff;
        return l;
    }

    protected int unsignedInt16ToInt(byte[] b) {
        int i = 0;
        i |= b[0] & 0xff;
        i <<= 8;
        i |= b[1] & 0xff;
        return i;
    }

    /**
     * Reads two bytes little-endian, first byte lowest: {0x01, 0x02} gives 513.
     */
    protected long unsignedLittleEndianIntToLong(byte[] b) {
        long l = 0L;
        l |= b[1] & 0xff;
        l <<= 8;
        l |= b[0] & 0xff;
        return l;
    }

    protected Integer getValueFromBytes(byte[] value) {
        // ByteBuffer defaults to big-endian and getShort is signed, so {0xFF, 0xFE} gives -2 and
        // {0x01, 0x02} gives 258; fewer than two bytes throws BufferUnderflowException.
        Integer byteT = (int) ByteBuffer.wrap(value).getShort();
        return byteT;
    }
}
