/*
 * Performs a challenge-response authorization with a battery over GATT. execute enables
 * notifications on the auth characteristic through its first descriptor, and writeDescriptor then
 * writes the single start byte. changeCharacteristic treats a notified value of any length other
 * than one byte as a challenge. It answers that challenge with an HMAC-MD5 built from the battery
 * serial number and the lowercase hex of the challenge. A one-byte value is the verdict: 0x01
 * finishes the operation, and any other byte reports failure and closes the connection.
 */
package com.solledor.android.app.utils.bluetooth.utils.commands;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.solledor.android.app.AppConst;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.utils.UtilsMain;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;

import timber.log.Timber;

public class AuthorizationCommand extends BluetoothCommand {

    private static final int AUTH_ANSWER_LENGTH = 1;
    private static final byte[] START_AUTH = {0x01};
    private static final byte AUTH_CONFIRMED = 0x01;
    private static final String AUTH_CHARACTERISTIC = "00000107-a67b-40a4-956b-06bd578dbb65";

    private final Battery battery;

    public AuthorizationCommand(Battery battery) {
        this.battery = battery;
    }

    @Override
    public void execute() {
        // This reads the gatt field, so setGatt must be called first. The lookup helpers already
        // report a missing service or characteristic, which leaves nothing else to do here.
        Optional<BluetoothGattService> service = findService(gatt
                .getServices(), NORTHSTAR_SERVICE);
        if (service.isPresent()) {
            Optional<BluetoothGattCharacteristic> optAuthChar = findCharacteristic(service, AUTH_CHARACTERISTIC);
            if (optAuthChar.isPresent()) {
                // The characteristic needs at least one descriptor; with none, get(0) throws
                // IndexOutOfBoundsException.
                setCharacteristicNotification(gatt, optAuthChar.get(), true, optAuthChar.get().getDescriptors().get(0).getUuid());
            }
        }
    }

    @Override
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public int getCommandType() {
        // The base timeout handler passes this type code to connectionError.
        return 7;
    }

    @Override
    public void finish() {

    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        Optional<BluetoothGattService> service = findService(gatt.getServices(), NORTHSTAR_SERVICE);
        if(!service.isPresent()){
            Timber.e("checkOneMoreTime Service");
            service = findService(gatt.getServices(), NORTHSTAR_SERVICE);
        }
        if(service.isPresent()){
            Optional<BluetoothGattCharacteristic> authCharacteristic =
                    findCharacteristic(service, AUTH_CHARACTERISTIC);
            if(!authCharacteristic.isPresent()){
                Timber.e("checkOneMoreTime authCharacteristic");
                authCharacteristic = findCharacteristic(service, AUTH_CHARACTERISTIC);
            }
            if (authCharacteristic.isPresent()) {
                // This starts the handshake; replies on this characteristic are handled in
                // changeCharacteristic.
                authCharacteristic.get().setValue(START_AUTH);
                gatt.writeCharacteristic(authCharacteristic.get());
            }
        }
    }

    @Override
    public void readDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {

    }

    @Override
    public void changeCharacteristic(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        final UUID characteristicUUID = characteristic.getUuid();
        // Notifications from other characteristics are ignored.
        if (characteristicUUID.toString().equals(AUTH_CHARACTERISTIC)) {
            if(characteristic.getValue().length != AUTH_ANSWER_LENGTH) {
                //answer the challenge after a short delay
                Observable.timer(AppConst.BLUETOOTH_COMMAND_DELAY, TimeUnit.MILLISECONDS)
                        .subscribe(new Observer<Long>() {
                            // Observable.timer emits once on RxJava's computation scheduler, so
                            // the reply is computed and written off the thread that delivered the
                            // notification; the handle lets onNext and onError release the
                            // subscription.
                            Disposable timer;

                            @Override
                            public void onSubscribe(Disposable d) {
                                timer = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // The challenge is read when the timer fires, not when the
                                // notification arrived, so a newer value set on this
                                // characteristic object in the meantime would be hashed instead.
                                String source = UtilsMain.bytesToHex(characteristic.getValue()).toLowerCase();
                                // The hex digest is turned back into raw bytes and written to the
                                // same characteristic object that carried the challenge.
                                characteristic.setValue(UtilsMain.hexToBytes(UtilsMain.stringToHMACMD5(
                                        battery.getSerialNumber(),source)));
                                gatt.writeCharacteristic(characteristic);
                                timer.dispose();
                            }

                            @Override
                            public void onError(Throwable e) {
                                timer.dispose();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // A one-byte value is the verdict rather than a challenge.
                if (characteristic.getValue()[0] == AUTH_CONFIRMED){
                    Timber.d("AUTH_CONFIRMED");
                    mOnBluetoothOperationEvent.operationFinished(this);
                } else {
                    // Closing the gatt releases the connection after the listener has been told of
                    // the failure.
                    mOnBluetoothOperationEvent.authorizationFailed();
                    gatt.close();
                }
            }
        }
    }

}
