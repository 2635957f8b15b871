/*
 * Shows a thermometer background and turns a needle held in a separate ImageView, which
 * setArrowImage supplies. setAngle springs that image's rotation toward a target and records the
 * target, while each onDraw sets the rotation directly to the recorded angle. setArrowImage has to
 * be called before the view draws or setAngle runs, because both use the image.
 */
package com.solledor.android.app.utils.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build.VERSION_CODES;
import android.support.animation.FloatPropertyCompat;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.solledor.android.app.R;

public class ThermometerView extends View {

    /**
     * Exposes ImageView rotation as the float property SpringAnimation drives, reading getRotation
     * and writing setRotation.
     */
    private FloatPropertyCompat<ImageView> arrorSpringAnimation = new FloatPropertyCompat<ImageView>("Rotation") {
        @Override
        public float getValue(ImageView object) {
            return object.getRotation();
        }

        @Override
        public void setValue(ImageView object, float value) {
            object.setRotation(value);
        }
    };

    private int centerX, centerY, radius;
    private float angle;
    private double arrHeading, arrLength;
    private Paint paint, needlePaint;
    private android.graphics.Canvas canvas;
    private ImageView arrowImage;

    public ThermometerView(Context context) {
        super(context);
        init();
    }

    public ThermometerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThermometerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public ThermometerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Initializing paints
     */
    public void init() {

        paint = new Paint();

        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        needlePaint.setStrokeWidth(3f);
        needlePaint.setColor(Color.WHITE);

    }

    /**
     * Method will call when View will be created,
     * and will be responsible to do actual drawing
     */
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {

        this.canvas = canvas;

        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);

        // The thermometer drawable is set as the background on each draw; the transparent
        // rectangle adds nothing visible.
        setBackgroundResource(R.drawable.ic_thermometer);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        drawNeedle();
    }


    /**
     * Method will responsible to rotate the needle image to the current angle.
     */
    private void drawNeedle() {

        // The pivot is the image's right edge at mid-height, so the needle swings around that
        // point.
        arrowImage.setPivotY(arrowImage.getHeight() / 2);
        arrowImage.setPivotX(arrowImage.getWidth());
        arrowImage.setRotation(angle);
    }

    public float getAngle() {
        return angle;
    }


    public void setAngle(float angle) {
        // The spring starts from the image's current rotation. Its damping ratio of 0.5 is below
        // 1, so the needle overshoots the target and oscillates before settling.
        SpringAnimation anim = new SpringAnimation(arrowImage, arrorSpringAnimation);
        SpringForce force = new SpringForce(angle);
        force.setStiffness(200f);
        force.setDampingRatio(0.5f);

        anim.setSpring(force);
        anim.start();

        // Records the final target, so a redraw during the animation sets the rotation straight to
        // it.
        this.angle = angle;
    }

    /**
     * Resets only the stored angle; the image keeps its rotation until the next onDraw sets it to
     * 0.
     */
    public void clearAngleWithoutRedraw() {
        angle = 0.0f;
    }


    public void setArrowImage(ImageView arrowImage) {
        this.arrowImage = arrowImage;
    }
}
