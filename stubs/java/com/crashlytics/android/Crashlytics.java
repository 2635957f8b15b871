/*
 * Stand-in for the Crashlytics crash-reporting service, which can't be had here: it accepts the
 * calls, keeps the logged exceptions in memory and sends nothing.
 */
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final List<Throwable> sLogged = new ArrayList<>();

    public static void logException(Throwable throwable) {
        synchronized (sLogged) {
            sLogged.add(throwable);
        }
    }
}
