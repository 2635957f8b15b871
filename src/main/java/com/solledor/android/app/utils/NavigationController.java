/*
 * Performs navigation on behalf of one NorthstarBaseActivity supplied through setActivity:
 * starting activities (optionally finishing the current one, passing extras or waiting for a
 * result), finishing with a RESULT_OK intent, swapping fragments inside R.id.fragment_container
 * tagged by simple class name, and opening the dialer, the Bluetooth enable request and web pages.
 * setActivity has to be called before anything else; the start and finish methods that check the
 * activity throw RuntimeException while it is unset.
 */
package com.solledor.android.app.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.activities.NorthstarBaseActivity;

public class NavigationController {
    /**
     * Replaced on each setActivity call; every navigation goes through whichever activity was set
     * last.
     */
    private NorthstarBaseActivity mActivity;

    public NavigationController() {
    }

    public void setActivity(NorthstarBaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Same as startActivityWithExtras with no extras.
     */
    public void startActivity(Class<?> cls, boolean finish) {
        startActivityWithExtras(cls, finish, null);
    }

    /**
     * CLEAR_TOP removes any activities above an existing instance of cls in the task; the current
     * activity is then finished in every case.
     */
    public void startActivityWithClearTop(Class<?> cls) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else {
            throw new RuntimeException("Activity is null in NavigationController");
        }
    }

    public void startActivityWithExtras(Class<?> cls, boolean finish, Bundle extras) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, cls);
            if (extras != null) {
                intent.putExtras(extras);
            }
            mActivity.startActivity(intent);
            if (finish) {
                mActivity.finish();
            }
        } else {
            throw new RuntimeException("Activity is null in NavigationController");
        }
    }

    /**
     * Like startActivityForResultWithExtras, but can also finish the current activity right after
     * launching.
     */
    public void startActivityForResultsWithExtras(Class<?> cls, boolean finish, Bundle extras, int requestCode) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, cls);
            if (extras != null) {
                intent.putExtras(extras);
            }
            mActivity.startActivityForResult(intent, requestCode);
            if (finish) {
                mActivity.finish();
            }
        } else {
            throw new RuntimeException("Activity is null in NavigationController");
        }
    }

    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        } else {
            throw new RuntimeException("Activity is null in NavigationController");
        }
    }

    /**
     * Hands extras back to the caller of startActivityForResult with RESULT_OK, then closes the
     * activity.
     */
    public void finishActivityWithExtras(Bundle extras) {
        if (mActivity != null) {
            Intent intent = new Intent();
            intent.putExtras(extras);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else {
            throw new RuntimeException("Activity is null in NavigationController");
        }
    }

    /**
     * commitAllowingStateLoss lets this run after the activity saved its state, at the cost that
     * the change can be lost if the activity is recreated.
     */
    public void replaceFragment(Fragment fragment) {
        mActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * isToRight true brings the new fragment in from the left and moves the old one out to the
     * right; false mirrors both.
     */
    public void replaceFragmentWithAnimation(Fragment fragment, boolean isToRight){

        int enterAnimation = (isToRight) ? R.animator.enter_from_left : R.animator.enter_from_right;
        int exitAnimation = (isToRight) ? R.animator.exit_to_right : R.animator.exit_to_left;

        mActivity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();


    }

    /**
     * Unlike replace, existing fragments stay in the container and the new one is stacked on top.
     */
    public void addFragment(Fragment fragment) {
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Launches for a result without finishing the current activity.
     */
    public void startActivityForResultWithExtras(Class<?> cls, Bundle extras, int requestCode) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, cls);
            if (extras != null) {
                intent.putExtras(extras);
            }
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            throw new RuntimeException("Activity is null in NavigationController");
        }
    }
    public void startActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(mActivity, cls);
        mActivity.startActivityForResult(intent, requestCode);
    }
    /**
     * The result arrives in the fragment's onActivityResult; mActivity only serves as the Context
     * for building the intent.
     */
    public void startActivityFromFragmentForResult(Fragment fragment, Class<?> cls, int requestCode) {
        Intent intent = new Intent(mActivity, cls);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResultFromFragmentWithExtras(Fragment fragment, Class<?> cls, int requestCode, Bundle extras) {

        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(extras);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void onBackPressed() {
        mActivity.onBackPressed();
    }

    /**
     * Looks up the tag set by replace and add, i.e. the simple class name, so two classes with the
     * same simple name share one tag.
     */
    private void removeFragmentIfExists(Class<?> cls) {

        Fragment fragmentToRemove = mActivity.getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
        if (fragmentToRemove != null) {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .remove(fragmentToRemove)
                    .commitAllowingStateLoss();
        }
    }
    /**
     * The string is parsed as given, so it must already be a full URI such as one with the tel:
     * scheme.
     */
    public void openPhoneDialer(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(number));
        mActivity.startActivity(intent);
    }


    /**
     * Started without a request code, so the user's choice is not reported back here.
     */
    public void startBluetoothEnableActivity() {
        Intent intent = new Intent();
        intent.setAction(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        mActivity.startActivity(intent);
    }

    public void openWebPage(String appLink) {
        Uri webpage = Uri.parse(appLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Does nothing when no installed app can handle the link, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(intent);
        }

    }

}
