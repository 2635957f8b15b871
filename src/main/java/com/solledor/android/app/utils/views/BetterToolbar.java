/*
 * A support Toolbar that animates its background between the color held in toolbarColor and a
 * fixed color constant. Both animation methods cancel any running animation and start a 400 ms
 * ARGB tween in their direction. They share one animator field, so only one tween runs at a time.
 * setToolbarColor must be called first, because the stored Integer is unboxed when an animation is
 * built.
 */
package com.solledor.android.app.utils.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

public class BetterToolbar extends Toolbar {

    public BetterToolbar(Context context) {
        super(context);
        init(context);
    }

    public BetterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BetterToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private boolean hasTabs;

    private void init(Context context) {
        if (isInEditMode() == false) {
        }
    }

    private ValueAnimator colorChangeAnimation;

    public void startColorAnimation() {
        if (colorChangeAnimation != null) {
            colorChangeAnimation.cancel();
        }
        // ArgbEvaluator blends each color channel separately; the default integer evaluator would
        // step through raw integer values rather than colors.
        colorChangeAnimation = ValueAnimator.ofInt(getToolbarColor(), 0xff30343b);
        colorChangeAnimation.addUpdateListener(animator -> setBackgroundColor((Integer) animator.getAnimatedValue()));
        colorChangeAnimation.setEvaluator(new ArgbEvaluator());
        colorChangeAnimation.setDuration(400);
        colorChangeAnimation.start();
    }

    public void revertColorAnimation() {
        if (colorChangeAnimation != null) {
            colorChangeAnimation.cancel();
        }
        // Always starts from the constant, not from the current frame, so reverting halfway
        // through startColorAnimation makes the background jump to the constant first.
        colorChangeAnimation = ValueAnimator.ofInt(0xff30343b, getToolbarColor());
        colorChangeAnimation.addUpdateListener(animator -> setBackgroundColor((Integer) animator.getAnimatedValue()));
        colorChangeAnimation.setEvaluator(new ArgbEvaluator());
        colorChangeAnimation.setDuration(400);
        colorChangeAnimation.start();
    }

    private Integer toolbarColor;

    public Integer getToolbarColor() {
        return toolbarColor;
    }

    public void setToolbarColor(Integer toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

}
