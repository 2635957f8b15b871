/*
 * Abstract binding for the item_vehicle_detail_photo layout. It exposes the layout's image view
 * and an ItemVehicleDetailPhoto variable. Static inflate and bind overloads build an instance from
 * a fresh inflation or from an existing view. When no component is passed, they use
 * DataBindingUtil's default component. The subclass decides what setItemPhoto does with the value.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.ItemVehicleDetailPhoto;

public abstract class ItemVehicleDetailPhotoBinding extends ViewDataBinding {
    @NonNull
    public final com.solledor.android.app.utils.views.BetterImageView vehiclePhoto;
    /**
     * Holds whatever the subclass setter stores. getItemPhoto returns it unchanged, or null before
     * any set.
     */
    @Bindable
    protected ItemVehicleDetailPhoto mItemPhoto;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass may watch.
     */
    protected ItemVehicleDetailPhotoBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.solledor.android.app.utils.views.BetterImageView vehiclePhoto
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vehiclePhoto = vehiclePhoto;
    }
    public abstract void setItemPhoto(@Nullable ItemVehicleDetailPhoto ItemPhoto);
    @Nullable
    public ItemVehicleDetailPhoto getItemPhoto() {
        return mItemPhoto;
    }

    @NonNull
    public static ItemVehicleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVehicleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the layout is added to root. Otherwise root only provides
        // layout parameters.
        return DataBindingUtil.<ItemVehicleDetailPhotoBinding>inflate(inflater, R.layout.item_vehicle_detail_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVehicleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVehicleDetailPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so nothing is attached and no parent layout parameters apply.
        return DataBindingUtil.<ItemVehicleDetailPhotoBinding>inflate(inflater, R.layout.item_vehicle_detail_photo, null, false, bindingComponent);
    }
    public static ItemVehicleDetailPhotoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVehicleDetailPhotoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (ItemVehicleDetailPhotoBinding)bind(bindingComponent, view, R.layout.item_vehicle_detail_photo);
    }
}
