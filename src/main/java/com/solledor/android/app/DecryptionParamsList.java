/*
 * Holds a mutable map from string keys to DecryptionParams. The getter returns the field itself,
 * so callers' changes stay in this object.
 */
package com.solledor.android.app;

import com.solledor.android.app.data.model.DecryptionParams;

import java.util.HashMap;

public class DecryptionParamsList {
    private HashMap<String, DecryptionParams> mDecryptionParamsHashMap= new HashMap<>();

    public HashMap<String, DecryptionParams> getDecryptionParamsHashMap() {
        return mDecryptionParamsHashMap;
    }
}
