/*
 * Host part: Robolectric's BluetoothGatt shadow answers a read only when the characteristic
 * already holds a value. A real read asks the device whatever the last value seen here, so this
 * shadow passes every read on to the link, which answers it from the battery's state.
 */
package standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;

@Implements(BluetoothGatt.class)
public class ShadowLinkedGatt extends ShadowBluetoothGatt {

    @Implementation
    @Override
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (characteristic.getValue() == null) {
            characteristic.setValue(new byte[0]);
        }
        return super.readCharacteristic(characteristic);
    }
}
