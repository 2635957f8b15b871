/*
 * Integer codes for the states of a battery update; SOURCE retention means the annotation is gone
 * after compilation and only the constants remain.
 */
package com.solledor.android.app.ui.viewmodel.update;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BATTERIES_UPGRADE {
    public static final int UPDATING = 0;
    public static final int FINISHED = 1;
    public static final int ERROR = 2;
    public static final int DECRYPTING = 3;
    public static final int CONNECTING = 4;
}
