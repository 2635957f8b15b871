/*
 * Draws a semicircular state-of-health dial. It has a thin outer arc, a band of colored segments,
 * a shadow arc, five tick marks, an optional needle and the 0/25/50/75/100% labels. setValue or
 * the first styleable attribute sets mCurrentValue, and onDraw turns that value into a needle
 * angle through getDegreesFromValue. All helpers share one Paint and one RectF, so any color or
 * style a helper does not set is inherited from the helper called before it. Shapes are laid out
 * in a width-by-width square whose center falls on the bottom edge of a view measured at half that
 * width.
 */
package com.solledor.android.app.utils.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build.VERSION_CODES;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.solledor.android.app.R;

public class StateOfHealthGauge extends View {

    /**
     * The four upper segments start 45 degrees apart but each spans 43, leaving a 2-degree gap
     * between neighbours.
     */
    private static final float GAUGE_PART_ANGLE = 43; //just filling a 180 semi circle with 4 parts
    /**
     * Sweep of the red segment drawn left of the 180-degree start, below the 0% end.
     */
    private static final float GAUGE_PART_BELOW_POSITIVE_ANGLE = 9;

    /**
     * Half of this (1 degree) offsets each segment start, so every gap is centered on a 45-degree
     * tick position.
     */
    private static final float GAUGE_PARTS_MARGIN_ANGLE = 2;

    /**
     * Reused by drawValues to measure label text without allocating during onDraw.
     */
    private final Rect mTextBounds = new Rect();
    private Paint mPaint;
    /**
     * Shared arc bounds; every helper sets them before drawing, so the values given in initialize
     * are never used for an arc.
     */
    private RectF paintingRect;

    /**
     * -1 means no needle is drawn; see onDraw.
     */
    private int mCurrentValue = -1;

    private static final int DEF_STYLE_ATTR = 0;

    public StateOfHealthGauge(Context context) {
        super(context);
        initialize(null, DEF_STYLE_ATTR);
    }

    public StateOfHealthGauge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, DEF_STYLE_ATTR);
    }

    public StateOfHealthGauge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public StateOfHealthGauge(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr);
    }

    /**
     * Stores the value and schedules a redraw. Only 25, 50, 75 and 100 move the needle off 0%,
     * other non-negative values leave it at 0%, and negative values hide it.
     */
    public void setValue(int value) {
        mCurrentValue = value;
        invalidate();
    }

    private void initialize(@Nullable AttributeSet attrs, int defStyleAttr) {
        int anInt = 100;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        paintingRect = new RectF(anInt, anInt, anInt, anInt);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        if (attrs != null) {
            // Reads index 0 of the SoHGauge styleable as the starting value, defaulting to -1 (no
            // needle); recycle returns the TypedArray for reuse.
            TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, R.styleable.SoHGauge, defStyleAttr, 0);
            mCurrentValue = typedArray.getInt(0, -1);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the resolved width. For example, a resolved width of 400 gives a wanted
        // height of 200 plus vertical padding, which matches the half-circle drawn in onDraw.
        int wantedWidth = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int measuredWidth = resolveSizeAndState(wantedWidth, widthMeasureSpec, 1);
        // MeasureSpec.getSize strips any state bits resolveSizeAndState put into measuredWidth
        // before it is halved.
        int wantedHeight = MeasureSpec.getSize(measuredWidth) / 2 + getPaddingBottom() + getPaddingTop();

        int height = resolveSizeAndState(wantedHeight, heightMeasureSpec, 0);

        setMeasuredDimension(
                measuredWidth,
                height
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setStyle(Paint.Style.STROKE);

        // Height is taken from the width, so every arc sits in a width-by-width square centered at
        // (width/2, width/2), the bottom edge of a view sized by onMeasure.
        int width = canvas.getWidth(); //it MUST allways be a circle
        int height = canvas.getWidth(); //width REAL BASE

        // 5% of width, for example 20 px when width is 400; insets and tick positions are
        // multiples of it.
        int margin = (int) (canvas.getWidth() * 0.05);

        // Order matters: the gauge shadow is painted over the band, and drawGaugeShadow leaves the
        // shadow color in mPaint, which drawGaugeTeeth then uses for the ticks.
        drawAureola(canvas, width, height, margin, margin);

        drawGauge(canvas, width, height, margin, margin);

        drawGaugeShadow(canvas, width, height, margin, margin);

        drawGaugeTeeth(canvas, width, width, margin);


        // The needle is drawn pointing left (0%) inside a canvas rotated clockwise about the
        // center; 90 degrees makes it point up at 50%. The inverse rotation afterwards leaves
        // drawValues in unrotated coordinates.
        if (mCurrentValue > -1) {
            //rotate gauge
            float degrees = getDegreesFromValue();
            canvas.rotate(degrees, width / 2, width / 2);

            //draw hands
            drawHand(canvas, width, width, margin);


            // rotate gauge to original angle
            canvas.rotate(getDegreesFromValue() * -1, width / 2, width / 2);
        }

        //draw texts
        drawValues(canvas, width, width, margin, margin);


    }

    /**
     * Maps only the exact values 25, 50, 75 and 100 to 45-degree steps; any other value, such as
     * 60, gives 0 degrees.
     */
    private float getDegreesFromValue() {
        switch (mCurrentValue) {
            case 25:
                return 45;
            case 50:
                return 90;
            case 75:
                return 135;
            case 100:
                return 180;
            default:
                return 0;
        }
    }


    /**
     * A 4 px outline inset by the margin (20..380 for width 400), sweeping from 180 degrees (left)
     * clockwise through 270 (top) to 360 (right).
     */
    private void drawAureola(Canvas canvas, int width, int height, int xMargin, int yMargin) {
        paintingRect.set(xMargin, yMargin, width - xMargin, height - yMargin);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.soh_aureola));
        canvas.drawArc(paintingRect, 180, 180, false, mPaint);
    }

    private void drawGauge(Canvas canvas, int width, int height, int xMargin, int yMargin) {
        // Inset by four margins, for example 80..320 for width 400. With a stroke of 6% of width
        // (24 px), the band covers 68..92 px from the left edge.
        paintingRect.set(xMargin * 4, yMargin * 4, width - xMargin * 4, height - xMargin * 4);


        mPaint.setStrokeWidth(width * 0.06f);


        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.warranty_color_error));
        // Starts at 180 - 9 - 1 = 170 and ends at 179, just below the 0% end.
        canvas.drawArc(paintingRect, 180 - GAUGE_PART_BELOW_POSITIVE_ANGLE - GAUGE_PARTS_MARGIN_ANGLE / 2, GAUGE_PART_BELOW_POSITIVE_ANGLE, false, mPaint);

        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.warranty_color_warning));
        // Covers 181 to 224 degrees; each later part starts 45 degrees further on.
        canvas.drawArc(paintingRect, 180 + GAUGE_PARTS_MARGIN_ANGLE / 2, GAUGE_PART_ANGLE, false, mPaint);

        // This color stays set for the next two arcs, so the last three parts share it.
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.warranty_color_correct));
        canvas.drawArc(paintingRect, 180 + GAUGE_PARTS_MARGIN_ANGLE / 2 + 45, GAUGE_PART_ANGLE, false, mPaint);

        canvas.drawArc(paintingRect, 180 + GAUGE_PARTS_MARGIN_ANGLE / 2 + (45 * 2), GAUGE_PART_ANGLE, false, mPaint);

        // Sweeps 44 degrees, from 316 to 360, so the band ends exactly at the 100% end.
        canvas.drawArc(paintingRect, 180 + GAUGE_PARTS_MARGIN_ANGLE / 2 + (45 * 3), GAUGE_PART_ANGLE + 1, false, mPaint);


    }

    private void drawGaugeShadow(Canvas canvas, int width, int height, int xMargin, int yMargin) {
        // Extra inset is 3% of width, half the 6% band stroke, so the shadow follows the band's
        // inner edge, for example 92..308 for width 400.
        paintingRect.set(xMargin * 4 + width * 0.03f, yMargin * 4 + width * 0.03f, width - xMargin * 4 - width * 0.03f, height - xMargin * 4 - width * 0.03f);
        mPaint.setStrokeWidth(width * 0.014f);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.soh_gauge_shadow));
        // 169.75 + 190.25 = 360, so the shadow runs from just before the red part to the right
        // end.
        canvas.drawArc(paintingRect, 169.75f, 190.25f, false, mPaint);
    }

    /**
     * Each tick runs from margin*3.4 to margin*3.0 on the horizontal diameter, 68 to 60 px for
     * width 400, just outside the band. Four 45-degree rotations place ticks at 0, 25, 50, 75 and
     * 100%, and the final -180 undoes their total.
     */
    private void drawGaugeTeeth(Canvas canvas, int width, int height, int margin) {
        mPaint.setStrokeWidth(6);
        canvas.drawLine(margin * 3.4f, height / 2, margin * 3.0f, height / 2, mPaint);
        canvas.rotate(45, width / 2, height / 2);
        canvas.drawLine(margin * 3.4f, height / 2, margin * 3.0f, height / 2, mPaint);
        canvas.rotate(45, width / 2, height / 2);
        canvas.drawLine(margin * 3.4f, height / 2, margin * 3.0f, height / 2, mPaint);
        canvas.rotate(45, width / 2, height / 2);
        canvas.drawLine(margin * 3.4f, height / 2, margin * 3.0f, height / 2, mPaint);
        canvas.rotate(45, width / 2, height / 2);
        canvas.drawLine(margin * 3.4f, height / 2, margin * 3.0f, height / 2, mPaint);

        canvas.rotate(-180, width / 2, height / 2);
    }

    /**
     * The call order sets the layering: the arm, then the hub over its inner end, then the pointer
     * at its outer end.
     */
    private void drawHand(Canvas canvas, int width, int height, int margin) {
        drawHandsArm(canvas, width, height, margin);
        drawHandsBase(canvas, width, height);
        drawHandsPointer(canvas, width, height, margin);
    }

    private void drawHandsArm(Canvas canvas, int width, int height, int margin) {
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(10);
        // The arm runs from the center to margin*4, the radius of the band's center line.
        canvas.drawLine(width / 2, height / 2, margin * 4, height / 2, mPaint);
    }

    private void drawHandsBase(Canvas canvas, int width, int height) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        // The hub radius is a fixed 22 px and does not scale with width.
        canvas.drawCircle(width / 2, height / 2, 22, mPaint);

        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(width * 0.0055f);
        canvas.drawCircle(width / 2, height / 2, 22, mPaint);
    }

    /**
     * The ring uses the black left in mPaint by drawHandsBase, with the white fill drawn inside
     * it. It sits at margin*3.6 (72 px for width 400), within the band.
     */
    private void drawHandsPointer(Canvas canvas, int width, int height, int margin) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(width * 0.0078f);
        canvas.drawCircle(margin * 3.6f, height / 2, 30, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(margin * 3.6f, height / 2, 26, mPaint);
    }

    /**
     * Text size is 3.5% of width; FILL_AND_STROKE with a 2 px stroke thickens the glyphs.
     */
    private void drawValues(Canvas canvas, int width, int height, int margin, int smallMargin) {
        mPaint.setTextSize(width * 0.035f);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.BLACK);

        String s = "0%";
        mPaint.getTextBounds(s, 0, s.length(), mTextBounds);
        float xStart = margin * 2;
        // A baseline at the center plus half the text height roughly centers the label on the
        // horizontal diameter.
        float yStart = height / 2 + mTextBounds.height() / 2;
        canvas.drawText(s, xStart, yStart, mPaint);

        s = "100%";
        mPaint.getTextBounds(s, 0, s.length(), mTextBounds);
        // The label starts three margins from the right edge (x = 340 for width 400), independent
        // of its measured width.
        xStart = width - margin * 3;
        yStart = height / 2 + mTextBounds.height() / 2;
        canvas.drawText(s, xStart, yStart, mPaint);

        //50%
        s = "50%";
        mPaint.getTextBounds(s, 0, s.length(), mTextBounds);
        // Centered horizontally by its measured width, with the baseline 2.5 margins below the top
        // of the view.
        xStart = width / 2 - mTextBounds.width() / 2;
        yStart = smallMargin * 2.5f;
        canvas.drawText("50%", xStart, yStart, mPaint);

        //25%
        canvas.rotate(-45, margin * 2, height / 2);
        // These coordinates are in the canvas tilted -45 degrees about the 0% label's start, so
        // the 25% label lies along the dial; the +45 rotation after the text restores the canvas.
        xStart = width * 0.35f;
        yStart = height / 2 - smallMargin * 1.9f;
        canvas.drawText("25%", xStart, yStart, mPaint);
        canvas.rotate(45, margin * 2, height / 2);

        //75%
        canvas.rotate(45, width - margin * 2, height / 2);
        // Mirror of the 25% label, drawn in a canvas tilted +45 degrees about the point two
        // margins from the right edge and then restored.
        xStart = width * 0.6f;
        yStart = height / 2 - smallMargin * 1.9f;
        canvas.drawText("75%", xStart, yStart, mPaint);
        canvas.rotate(-45, width - margin * 2, height / 2);


    }


}
