/*
 * Scanner overlay that centers a fixed-size frame image and paints a mask color over the whole
 * view except a rectangular window inside that frame. Construction adds the image view and sets a
 * background. onDraw later reads the image view's laid-out bounds to cut the window, so the mask
 * follows wherever layout puts the frame.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solledor.android.app.R;

public class QrScopeView extends FrameLayout {

    /**
     * Inset in pixels, not scaled by density, applied on every side of the image view's bounds to
     * size the see-through window.
     */
    private static final int IMAGE_POSITON_CORRECT = 15;

    private ImageView imageView;

    public QrScopeView(Context context) {
        super(context);
        initView();
    }

    public QrScopeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QrScopeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public QrScopeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void initView() {
        addView(createImageView());
        // Giving the FrameLayout a background, even a transparent one, lets the framework call
        // onDraw for it.
        setBackgroundColor(Color.TRANSPARENT);
    }

    private ImageView createImageView() {
        imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams((int) getResources().getDimension(R.dimen.qrcode_scope_size),
                (int) getResources().getDimension(R.dimen.qrcode_scope_size), Gravity.CENTER);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.qrcode_scope);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Path path = new Path();
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.qrcode_mask));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();

        // The second rectangle is the window: for an image spanning x 100 to 400, the window spans
        // 115 to 385.
        path.moveTo(imageView.getLeft() + IMAGE_POSITON_CORRECT, imageView.getTop() + IMAGE_POSITON_CORRECT);
        path.lineTo(imageView.getRight() - IMAGE_POSITON_CORRECT, imageView.getTop() + IMAGE_POSITON_CORRECT);
        path.lineTo(imageView.getRight() - IMAGE_POSITON_CORRECT, imageView.getBottom() - IMAGE_POSITON_CORRECT);
        path.lineTo(imageView.getLeft() + IMAGE_POSITON_CORRECT, imageView.getBottom() - IMAGE_POSITON_CORRECT);
        path.close();

        // With EVEN_ODD filling, points inside both rectangles are left unpainted, so the mask
        // covers the outer area while the window stays see-through.
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, paint);

    }
}
