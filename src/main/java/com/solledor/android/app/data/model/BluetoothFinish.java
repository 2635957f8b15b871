/*
 * Carries one flag, removeAllConnections, which is false after the no-argument constructor. It is
 * read through removeAllConnections() rather than a get-prefixed accessor.
 */
package com.solledor.android.app.data.model;

public class BluetoothFinish {
    private boolean removeAllConnections;

    public BluetoothFinish() {
    }

    public BluetoothFinish(boolean removeAllConnections) {
        this.removeAllConnections = removeAllConnections;
    }

    public boolean removeAllConnections() {
        return removeAllConnections;
    }

    public void setRemoveAllConnections(boolean removeAllConnections) {
        this.removeAllConnections = removeAllConnections;
    }
}
