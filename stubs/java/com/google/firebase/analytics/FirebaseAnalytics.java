/*
 * Stand-in for the Firebase Analytics reporting service, which can't be had here: it records the
 * screens and events in memory and sends nothing.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;
    private final List<String> mRecorded = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        mRecorded.add("screen:" + screenName);
    }

    public void logEvent(String name, Bundle params) {
        mRecorded.add("event:" + name);
    }
}
