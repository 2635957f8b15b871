/*
 * Extends ForegroundImageView with a foreground-enabled flag that defaults to true. The flag is
 * private, so within this class setting it changes only what isForegroundEnabled returns.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.util.AttributeSet;

public class BetterImageView extends ForegroundImageView {

    private boolean mForegroundEnabled = true;

    public BetterImageView(final Context context) {
        super(context);
        init(context, null);
    }

    public BetterImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BetterImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public boolean isForegroundEnabled() {
        return mForegroundEnabled;
    }

    public void setForegroundEnabled(final boolean foregroundEnabled) {
        mForegroundEnabled = foregroundEnabled;
    }

    /**
     * Receives the same attrs as the superclass constructor, or null for the code-only
     * constructor.
     */
    private void init(final Context context, final AttributeSet attrs) {
    }
}
