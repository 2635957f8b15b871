/*
 * A TextInputEditText that recolors its text cursor at runtime by reaching through reflection into
 * TextView's private cursor resource and editor fields. setCursorDrawableColor loads the cursor
 * drawable from that resource, tints the copies and writes them into the editor's cursor array.
 * Any reflection or lookup failure is logged through Timber and leaves the cursor as it was.
 * getDefaultLineColor reports a fixed gray.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;

import timber.log.Timber;

public class BetterEditText extends TextInputEditText {

    public BetterEditText(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context, attrs);
    }


    public void initControl(Context context, AttributeSet attrs) {
    }

    private static final String FIELD_CURSOR_DRAWABLE = "mCursorDrawable";
    private static final String FIELD_CURSOR_DRAWABLE_RES = "mCursorDrawableRes";
    private static final String FIELD_EDITOR = "mEditor";
    private int primaryColor;

    public void setCursorDrawableColor(int primaryColor) {
        this.primaryColor = primaryColor;
        try {
            Field fCursorDrawableRes =
                    TextView.class.getDeclaredField(FIELD_CURSOR_DRAWABLE_RES);
            fCursorDrawableRes.setAccessible(true);
            // Resource id of the current cursor drawable, read so the tinted copies keep its
            // shape.
            int mCursorDrawableRes = fCursorDrawableRes.getInt(this);
            Field fEditor = TextView.class.getDeclaredField(FIELD_EDITOR);
            fEditor.setAccessible(true);
            Object editor = fEditor.get(this);
            // mCursorDrawable is declared on the editor object, not on TextView, so it is looked
            // up on the editor's runtime class.
            Field fCursorDrawable = editor.getClass().getDeclaredField(FIELD_CURSOR_DRAWABLE);
            fCursorDrawable.setAccessible(true);
            // Both array slots get their own drawable loaded from the same resource; SRC_IN keeps
            // each drawable's alpha and fills it with primaryColor.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = ContextCompat.getDrawable(getContext(), mCursorDrawableRes);
            drawables[1] = ContextCompat.getDrawable(getContext(), mCursorDrawableRes);
            drawables[0].setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            fCursorDrawable.set(editor, drawables);
        } catch (Exception e) {
            Timber.e(e, e.toString());
        }
    }

    private int mDefaultLineColor = Color.GRAY;

    @ColorInt
    public int getDefaultLineColor() {
        return mDefaultLineColor;
    }

}
