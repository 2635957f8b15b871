/*
 * A progress dialog fragment that can be dismissed before it has started. show clears both flags,
 * onStart marks the dialog started and carries out any dismissal that was asked for earlier, and
 * onStop clears the started flag. dismiss closes the dialog only while it is started and otherwise
 * records the request, so calling dismiss right after show still closes the dialog once it comes
 * up.
 */
package com.solledor.android.app.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solledor.android.app.R;

public class ProgressDialog extends DialogFragment {

    /**
     * True from onStart until the next onStop.
     */
    private boolean mStarted = false;

    /**
     * Set when dismiss is called while the dialog is not started; read in onStart.
     */
    private boolean mDismissOnStart = false;

    public ProgressDialog() {}

    public static ProgressDialog newInstance() {
        return new ProgressDialog();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Resetting here keeps a dismissal left pending from an earlier showing from closing this
        // new one as soon as it starts.
        mStarted = false;
        mDismissOnStart = false;
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        mStarted = false;
        mDismissOnStart = false;
        return super.show(transaction, tag);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, container, false);
        // Removes the title and replaces the window background; the title feature must be
        // requested before the dialog's content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.progress_background);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        mStarted = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        mStarted = true;
        if (mDismissOnStart) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (mStarted) {
            super.dismiss();
        } else {
            // Example: show then an immediate dismiss finds mStarted false, so only this flag is
            // set, and the dialog closes in the following onStart.
            mDismissOnStart = true;
        }
    }

}
