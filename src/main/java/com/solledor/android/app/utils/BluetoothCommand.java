/*
 * Empty marker interface: it declares no methods, only a shared type.
 */
package com.solledor.android.app.utils;

public interface BluetoothCommand {
}
