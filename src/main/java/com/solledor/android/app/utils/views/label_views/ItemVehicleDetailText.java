/*
 * Shows one title and description pair of vehicle detail text as a compound LinearLayout. Every
 * constructor calls init, which inflates the bound item layout and adds its root as this view's
 * only child, so the binding is ready before setContent is called.
 */
package com.solledor.android.app.utils.views.label_views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ItemVehicleDetailTextBinding;

public class ItemVehicleDetailText extends LinearLayout {

    private ItemVehicleDetailTextBinding mBinding;

    public ItemVehicleDetailText(Context context) {
        super(context);
        init(context);
    }

    public ItemVehicleDetailText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemVehicleDetailText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ItemVehicleDetailText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, so the root must be added by the next line; without it
        // the view stays empty.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_vehicle_detail_text, this, false);
        addView(mBinding.getRoot());
    }

    /**
     * A null or empty description hides the whole row instead of showing an empty label, and the
     * title is then ignored. Visibility is never set back to visible here, so a row hidden once
     * stays hidden on later calls.
     */
    public void setContent(String title, String desc) {
        if (desc == null || desc.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        
        mBinding.itemDetailTitle.setText(title);
        mBinding.itemDetailDesc.setText(desc);
    }
}
