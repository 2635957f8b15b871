/*
 * A SettingLabel that is always marked as mandatory; it adds no behaviour beyond registering one
 * extra error kind during initialisation.
 */
package com.solledor.android.app.utils.views.label_views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.solledor.android.app.ui.LabelError;
import com.solledor.android.app.utils.views.SettingLabel;

public class RequiredLabel extends SettingLabel {

    public RequiredLabel(Context context) {
        super(context);
    }

    public RequiredLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RequiredLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RequiredLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        // Parent setup runs first, so REQUIRED_FIELD is appended after whatever errors the parent
        // put into the inherited labelErrorList.
        super.init(context);

        labelErrorList.add(LabelError.REQUIRED_FIELD);
    }
}
