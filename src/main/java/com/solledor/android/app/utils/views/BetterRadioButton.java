/*
 * A plain AppCompat radio button subclass: every constructor passes its arguments straight to the
 * superclass, so it behaves like AppCompatRadioButton.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class BetterRadioButton extends AppCompatRadioButton {

    public BetterRadioButton(Context context) {
        super(context);
    }

    public BetterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
