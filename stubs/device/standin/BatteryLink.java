/*
 * Device stand-in: the radio link between the app's BluetoothGatt and a StandInBattery. It sits
 * between Robolectric's BluetoothGatt shadow and the app's callback, as a real stack would: every
 * callback reaches the app later, on the main looper, and written bytes are copied when written.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;

class BatteryLink extends BluetoothGattCallback {
    /** How long an unreachable battery takes to make the connection fail, in ms. */
    private static final long FAILED_CONNECTION_DELAY = 1000;

    private final StandInBattery battery;
    private final BluetoothGatt gatt;
    private final BluetoothGattCallback app;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Whether the link is up: a link that is down carries no requests and no answers. */
    private boolean up;

    private BatteryLink(StandInBattery battery, BluetoothGatt gatt, BluetoothGattCallback app) {
        this.battery = battery;
        this.gatt = gatt;
        this.app = app;
    }

    /** Called inside the app's connectGatt: offers the table and comes up, or fails as 133. */
    static void attach(StandInBattery battery, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        for (BluetoothGattService service : battery.buildTable(gatt.getDevice())) {
            shadow.addDiscoverableService(service);
        }
        BatteryLink link = new BatteryLink(battery, gatt, shadow.getGattCallback());
        shadow.setGattCallback(link);
        battery.link = link;
        link.main.post(() -> {
            if (battery.reachable) {
                battery.onConnected();
                shadow.notifyConnection(battery.mac);
            } else {
                link.failConnection();
            }
        });
    }

    private void failConnection() {
        main.postDelayed(() -> app.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED),
                FAILED_CONNECTION_DELAY);
    }

    /** The battery drops the link, as when it goes out of range. */
    void drop() {
        up = false;
        shadowOf(gatt).notifyDisconnection(battery.mac);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED && !battery.reachable) {
            failConnection();
            return;
        }
        up = newState == BluetoothProfile.STATE_CONNECTED;
        if (up) {
            battery.onConnected();
            battery.link = this;
        }
        main.post(() -> app.onConnectionStateChange(g, status, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        main.post(() -> app.onServicesDiscovered(g, status));
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        if (!up) {
            return;
        }
        main.post(() -> app.onDescriptorWrite(g, descriptor, status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        if (!up) {
            return;
        }
        byte[] written = characteristic.getValue().clone();
        UUID uuid = characteristic.getUuid();
        main.post(() -> app.onCharacteristicWrite(g, characteristic, status));
        main.post(() -> {
            // The answer goes back over the connection that wrote.
            battery.link = this;
            battery.onWrite(uuid, written);
        });
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        onCharacteristicRead(g, characteristic, status);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        if (!up) {
            return;
        }
        main.post(() -> {
            characteristic.setValue(battery.read(characteristic.getUuid()));
            app.onCharacteristicRead(g, characteristic, status);
        });
    }

    /** One notification: the value is set on the app's characteristic just before the callback. */
    @SuppressWarnings("deprecation")
    void notify(UUID uuid, byte[] value) {
        main.post(() -> {
            if (!up) {
                return;
            }
            BluetoothGattCharacteristic characteristic = find(uuid);
            characteristic.setValue(value);
            app.onCharacteristicChanged(gatt, characteristic);
        });
    }

    private BluetoothGattCharacteristic find(UUID uuid) {
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic c = service.getCharacteristic(uuid);
            if (c != null) {
                return c;
            }
        }
        throw new IllegalStateException("no characteristic " + uuid);
    }
}
