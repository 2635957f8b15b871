/*
 * Stand-in for Fabric's Kit, the base of the Crashlytics stand-in. Fabric can't be had here.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
