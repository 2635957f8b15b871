/*
 * Stand-in for MPAndroidChart (a chart renderer), which no registry serves here. Only the members
 * this app calls; see charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float mX;
    private final float mY;

    public Entry() {
        this(0f, 0f);
    }

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
