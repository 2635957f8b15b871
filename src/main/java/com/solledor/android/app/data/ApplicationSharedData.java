/*
 * Adds app-level storage on top of SharedDataMain: one string preference kept in the global
 * preferences file, and three map accessors. Each map accessor returns a new empty HashMap on
 * every call, so changes to a returned map are not kept. A Gson instance is built from the given
 * builder at construction.
 */
package com.solledor.android.app.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solledor.android.app.data.model.FirmwarePackage;

import java.util.HashMap;

public class ApplicationSharedData extends SharedDataMain {

    private final Gson mGson;

    private static final String AGM_MAIL_FROM_VIN = "AGM_MAIL_FROM_VIN";

    public ApplicationSharedData(Context context, GsonBuilder builder) {
        super(context);
        mGson = builder.create();
    }

    public HashMap<String, String> batteryToFirmwareUpdate() {
        return new HashMap<>();
    }

    public HashMap<String, FirmwarePackage> getUpdateFilesPath() {
        return new HashMap<>();
    }

    public HashMap<String, String> batteryToParamsUpdate() {
        return new HashMap<>();
    }

    public void setAgmMail(String email) {
        // commit() writes synchronously, so this blocks until the value is saved.
        mGlobalPreferences.edit().putString(AGM_MAIL_FROM_VIN, email).commit();
    }

    public String getAgmMailFromVin() {
        return mGlobalPreferences.getString(AGM_MAIL_FROM_VIN, "");

    }

}
