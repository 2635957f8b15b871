/*
 * Mutable holder of ten int points named x0, x1 and y0 to y7, plus a separate list of integers.
 * Each point setter returns this, so calls chain: new AverageVoltages().setX0(1).setY0(2).
 * setValues returns void, so it cannot end a chain. The list is neither derived from the named
 * points nor kept in step with them. getValues hands out the live list, so edits made through it
 * change this object.
 */
package com.solledor.android.app.data.model;

import java.util.ArrayList;
import java.util.List;

public class AverageVoltages {
    private int x0;
    private int x1;
    private int y0;
    private int y1;
    private int y2;
    private int y3;
    private int y4;
    private int y5;
    private int y6;
    private int y7;

    /**
     * Starts empty rather than null, so getValues returns null only after setValues(null).
     */
    private List<Integer> values = new ArrayList<>();

    public int getX0() {
        return x0;
    }

    public AverageVoltages setX0(int x0) {
        this.x0 = x0;
        return this;
    }

    public int getX1() {
        return x1;
    }

    public AverageVoltages setX1(int x1) {
        this.x1 = x1;
        return this;
    }

    public int getY0() {
        return y0;
    }

    public AverageVoltages setY0(int y0) {
        this.y0 = y0;
        return this;
    }

    public int getY1() {
        return y1;
    }

    public AverageVoltages setY1(int y1) {
        this.y1 = y1;
        return this;
    }

    public int getY2() {
        return y2;
    }

    public AverageVoltages setY2(int y2) {
        this.y2 = y2;
        return this;
    }

    public int getY3() {
        return y3;
    }

    public AverageVoltages setY3(int y3) {
        this.y3 = y3;
        return this;
    }

    public int getY4() {
        return y4;
    }

    public AverageVoltages setY4(int y4) {
        this.y4 = y4;
        return this;
    }

    public int getY5() {
        return y5;
    }

    public AverageVoltages setY5(int y5) {
        this.y5 = y5;
        return this;
    }

    public int getY6() {
        return y6;
    }

    public AverageVoltages setY6(int y6) {
        this.y6 = y6;
        return this;
    }

    public int getY7() {
        return y7;
    }

    public AverageVoltages setY7(int y7) {
        this.y7 = y7;
        return this;
    }

    public List<Integer> getValues() {
        return values;
    }

    public void setValues(List<Integer> values) {
        this.values = values;
    }
}
