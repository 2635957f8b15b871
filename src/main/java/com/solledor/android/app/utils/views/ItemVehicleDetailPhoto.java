/*
 * Compound view that shows one vehicle photo fetched from a URL. Each constructor inflates the
 * data-bound layout once. setContent then either hides the view or loads the image into the bound
 * photo view with Glide.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ItemVehicleDetailPhotoBinding;

public class ItemVehicleDetailPhoto extends LinearLayout {

    private ItemVehicleDetailPhotoBinding mBinding;

    public ItemVehicleDetailPhoto(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemVehicleDetailPhoto(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemVehicleDetailPhoto(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context){
        // attachToRoot is false, so the binding's root comes back unattached, and addView then
        // places it inside this LinearLayout as its single child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_vehicle_detail_photo,
                this,
                false);

        addView(mBinding.getRoot());
    }

    public void setContent(String url){
        // A null or empty url hides the whole view. A later non-empty url makes the view visible
        // again and loads the image.
        if (url == null || url.isEmpty()){
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // Glide loads asynchronously, so the image may appear only after this method has returned.
        Glide.with(getContext()).load(url).into(mBinding.vehiclePhoto);
    }
}
