/*
 * Static helpers that build AlertDialogs in the app's dialog style. Every dialog built here is
 * non-cancelable, so it closes only through a button. Most methods return the builder, so the
 * caller can adjust it and must call show(). displayGenericError and internetConnectionError show
 * the dialog themselves. getBackFromSelectBatteryDialog adds a negative button to the result of
 * getAlertDialogWithButton.
 */
package com.solledor.android.app.data.errors;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.activities.base.BaseActivity;

public class BaseErrorHandler {


    public static void displayGenericError(final Context context) {
        // A null context skips the dialog silently.
        if (context != null) {
            AlertDialog.Builder builder = getAlertDialogBuilder(context, R.string.alert_unknown_error__title, R.string.alert_generic_cloud_error);
            // Replaces the OK button set by getAlertDialogBuilder, since a builder keeps only one
            // positive button.
            builder.setPositiveButton(R.string.alert_unknown_error__confirm, null);
            builder.show();
        }
    }

    /**
     * Builds from string resource ids, with a default OK button that only closes the dialog.
     */
    public static AlertDialog.Builder getAlertDialogBuilder(Context context, @StringRes int title, @StringRes int msg) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, null);
        builder.setCancelable(false);

        return builder;
    }

    /**
     * Same as the resource version, but takes literal title and message text.
     */
    public static AlertDialog.Builder getAlertDialogBuilder(Context context, String title, String msg) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, null);
        builder.setCancelable(false);

        return builder;
    }

    /**
     * Shows the dialog at once, swapping the default OK for its own confirm label.
     */
    public static void internetConnectionError(Context context) {

        AlertDialog.Builder builder = BaseErrorHandler.getAlertDialogBuilder(context,
                R.string.alert_internet_connection_error__title,
                R.string.alert_internet_connection_error__description);
        builder.setPositiveButton(R.string.alert_internet_connection_error__confirm, null);
        builder.show();
    }

    /**
     * The OK button runs the given listener, so the caller learns when the error is dismissed.
     */
    public static AlertDialog.Builder qrCodeErrorDialog(BaseActivity activity, DialogInterface.OnClickListener listener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogStyle);
        builder.setTitle(R.string.qrtcode_reader_error_title);
        builder.setMessage(R.string.qrcode_reader_error_msg);
        builder.setPositiveButton(R.string.ok, listener);
        builder.setCancelable(false);

        return builder;
    }

    /**
     * Like the string version of getAlertDialogBuilder, but the OK button calls the listener.
     */
    public static AlertDialog.Builder getAlertDialogWithButton(BaseActivity activity, String title, String msg, DialogInterface.OnClickListener listener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogStyle);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, listener);
        builder.setCancelable(false);

        return builder;
    }

    public static AlertDialog.Builder getBackFromSelectBatteryDialog(BaseActivity activity, String title, String msg, DialogInterface.OnClickListener listener) {

        final AlertDialog.Builder builder = BaseErrorHandler.getAlertDialogWithButton(activity, title, msg, listener);
        // The cancel button has a null listener and only closes the dialog; OK still runs the
        // listener.
        builder.setNegativeButton(R.string.dialog_summary_back_cancel, null);


        return builder;
    }
}
