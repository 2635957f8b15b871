/*
 * Reads an underline flag from the BetterTextView styleable when the view is inflated from XML
 * and, if it is set, turns on underlined text through the paint flags.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.solledor.android.app.R;

/**
 * TextView with an optional underline attribute
 */
public class BetterTextView extends AppCompatTextView{


    public BetterTextView(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    public void initControl(Context context, AttributeSet attrs) {
        // Views built in code have no attrs, so no attribute is read and the text stays without
        // underline.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BetterTextView, 0, 0);
            try {
                // Index 0 holds the underline flag
                boolean underline = array.getBoolean(0, false);
                // OR-ing keeps existing paint flags such as antialiasing; a false flag leaves the
                // flags untouched rather than clearing an underline set some other way.
                if (underline)
                    setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } finally {
                array.recycle();
            }
        }
    }

}
