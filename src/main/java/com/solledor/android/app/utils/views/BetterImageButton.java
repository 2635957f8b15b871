/*
 * An AppCompat image button subclass with no added behaviour; its constructors delegate to the
 * superclass and then call initControl with null attributes.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public class BetterImageButton extends AppCompatImageButton {


    public BetterImageButton(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, null);
    }

    public BetterImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context, null);
    }

    public void initControl(Context context, AttributeSet attrs) {
        // isInEditMode is true in the layout preview, so anything placed here is skipped there.
        if (isInEditMode() == false) {
        }
    }

}
