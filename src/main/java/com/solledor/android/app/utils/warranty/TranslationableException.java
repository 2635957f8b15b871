/*
 * Base for checked exceptions that name a string resource, letting callers show a localized
 * message instead of getMessage.
 */
package com.solledor.android.app.utils.warranty;

import android.support.annotation.StringRes;

public abstract class TranslationableException extends Exception {

    public abstract @StringRes int getMessageResourceId();
}
