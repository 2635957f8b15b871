/*
 * An AppCompatImageView subclass that adds no behaviour of its own: each of its three constructors
 * hands its arguments straight to the matching superclass constructor, so it inflates and styles
 * like the base view.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The image view that BetterImageView builds on.
 */
public class ForegroundImageView extends AppCompatImageView {

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
