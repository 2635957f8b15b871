/*
 * An AppCompat autocomplete field whose underline is tinted red while focused and gray otherwise,
 * and which catches the Back key before the soft keyboard handles it. By default Back clears focus
 * and hides the keyboard, and the focus loss turns the underline gray through onFocusChanged.
 * setOnBackPressListener replaces that behaviour, and passing null hands Back to the framework
 * again.
 */
package com.solledor.android.app.utils.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.solledor.android.app.utils.UtilsMain;

public class BetterAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private OnBackPressCallback mOnBackPressCallback;

    public BetterAutoCompleteTextView(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context, attrs);
    }

    /**
     * Initialized after super() returns but before the constructor calls initControl, so it is
     * non-null when registered; getContext() must be an Activity or the cast throws
     * ClassCastException.
     */
    public OnBackPressCallback defaultOnBackPressCallback =
            () -> {
                clearFocus();

                // Hide keyboard
                UtilsMain.hideSoftKeyboard((Activity) getContext());
            };

    private void setLineColor(boolean hasFocus) {
        setSupportBackgroundTintList(ColorStateList.valueOf(hasFocus ? Color.RED : Color.GRAY));
    }

    public void initControl(Context context, AttributeSet attrs) {
        // Line color of EditText
        setLineColor(hasFocus());
        setOnBackPressListener(defaultOnBackPressCallback);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Line color of EditText
        setLineColor(focused);
    }


    public void setOnBackPressListener(OnBackPressCallback onBackPressCallback) {
        this.mOnBackPressCallback = onBackPressCallback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key code is checked, not the action, so one Back press runs the callback for
        // both its down and its up event; returning true stops the IME from handling the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mOnBackPressCallback != null) {
            mOnBackPressCallback.onBackPressed();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackPressCallback {
        void onBackPressed();
    }
}
