/*
 * Draws a horizontal row of evenly spaced circles, one per step, joined by line segments. The two
 * setters store the step count and the current step and call invalidate, so onDraw repaints with
 * the new values. onMeasure asks for a height of 24 dp and takes the width from the parent. onDraw
 * derives the radius, spacing and stroke width from the view's actual size. Markers whose
 * zero-based index is below mCurrentStep use one colour, and the rest use the other.
 */
package com.solledor.android.app.utils.views.stepper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.solledor.android.app.R;

/**
 * A row of step markers joined by a line; the steps up to the current one (counted from 1) are
 * highlighted.
 */
public class StepView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStepsNumber;
    private int mCurrentStep = 1;

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStepsNumber(int stepsNumber) {
        mStepsNumber = stepsNumber;
        invalidate();
    }

    public void setCurrentStep(int currentStep) {
        mCurrentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24 dp in pixels, for example 72 px at density 3. resolveSize lets an exact spec, or a
        // smaller at-most spec, override this value.
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no steps nothing is drawn, which also keeps the spacing from being divided by a
        // zero count.
        if (mStepsNumber <= 0) {
            return;
        }
        int done = ContextCompat.getColor(getContext(), R.color.northstarAccent);
        int todo = ContextCompat.getColor(getContext(), R.color.northstarGrey);
        // Sizes scale with the view: at a height of 72 the radius is 24 and the stroke width is 8.
        float radius = getHeight() / 3f;
        float spacing = getWidth() / (float) mStepsNumber;
        float y = getHeight() / 2f;
        mPaint.setStrokeWidth(radius / 3);
        for (int i = 0; i < mStepsNumber; i++) {
            // Each marker sits at the centre of its slot. With a width of 300 and 3 steps, the
            // spacing is 100 and the centres fall at 50, 150 and 250.
            float x = spacing * (i + 0.5f);
            mPaint.setColor(i < mCurrentStep ? done : todo);
            if (i > 0) {
                canvas.drawLine(x - spacing, y, x, y, mPaint);
            }
            canvas.drawCircle(x, y, radius, mPaint);
        }
    }
}
