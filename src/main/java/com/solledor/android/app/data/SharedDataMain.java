/*
 * Wraps one private SharedPreferences file, opened in the constructor, and stores two boolean
 * settings in it. Each setter writes with commit(), which saves synchronously and blocks the
 * caller. Each getter returns false when the key was never written. Subclasses reach the context
 * and the global file through protected fields.
 */
package com.solledor.android.app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedDataMain {

    protected static final String GENERAL_PREFERENCES_NAME = "northstar_storage";
    protected static final String USER_PREFERENCES_NAME = "northstar_storage_user_";

    private static final String TEMPERATURE_IN_FAHRENHEIT = "TEMPERATURE_IN_FAHRENHEIT";
    private static final String TERMS_AND_CONDITIONS_ACCEPTED = "TERMS_AND_CONDITIONS_ACCEPTED";

    protected final Context mContext;
    protected final SharedPreferences mGlobalPreferences;
    protected SharedPreferences mUserPreferences;

    public SharedDataMain(Context context) {
        mContext = context;
        // The name contains no format specifiers, so String.format returns it unchanged.
        mGlobalPreferences = mContext.getSharedPreferences(
                String.format(GENERAL_PREFERENCES_NAME), Context.MODE_PRIVATE);
    }

    public void setTemperatureInFahrenheit(boolean inFahrenheit) {
        mGlobalPreferences.edit().putBoolean(TEMPERATURE_IN_FAHRENHEIT, inFahrenheit).commit();
    }

    public boolean temperatureInFahrenheit() {
        return mGlobalPreferences.getBoolean(TEMPERATURE_IN_FAHRENHEIT, false);
    }

    public void setTermsAndConditionsAccepted(boolean accepted){
        mGlobalPreferences.edit().putBoolean(TERMS_AND_CONDITIONS_ACCEPTED, accepted).commit();
    }

    public boolean termsAndConditionsAccepted(){
        return mGlobalPreferences.getBoolean(TERMS_AND_CONDITIONS_ACCEPTED, false);
    }
}
