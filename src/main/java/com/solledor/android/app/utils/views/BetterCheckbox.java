/*
 * An AppCompat checkbox that, outside the layout editor, opens the AppCompatTextView styleable
 * against the theme and releases it in a finally block.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.solledor.android.app.R;

public class BetterCheckbox extends AppCompatCheckBox {

    public BetterCheckbox(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    public void initControl(Context context, AttributeSet attrs) {
        if (isInEditMode() == false) {
            // Default style attribute and resource are 0, so values come only from attrs and the
            // theme; the finally block recycles the array even if reading throws.
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, 0, 0);
            try {
            } finally {
                array.recycle();
            }

        }
    }

}
