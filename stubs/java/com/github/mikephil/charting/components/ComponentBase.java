/*
 * Stand-in for MPAndroidChart (a chart renderer), which no registry serves here. Only the members
 * this app calls; see charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mYOffset = 5f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setYOffset(float offset) {
        mYOffset = offset;
    }
}
