/*
 * Abstract binding for the item_battery_12v_update_succeeded layout. It holds four final view
 * references and a bindable BatteryUpdateItem, and it offers static inflate and bind factories.
 * The factories pass this layout's id to DataBindingUtil, which returns the concrete binding. The
 * subclass implements setBatteryUpdateItem and fills the views from the item.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.BatteryUpdateItem;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ItemBattery12vUpdateSucceededBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass setter can assign it before marking it dirty.
     */
    @Bindable
    protected BatteryUpdateItem mBatteryUpdateItem;
        @NonNull
        public final ImageView imageView;
        @NonNull
        public final CardView layoutBatteryInfoContainer;
        @NonNull
        public final BetterTextView txtBatteryTemperature;
        @NonNull
        public final BetterTextView txtBatteryUpdateStatus;

    /**
     * Subclasses pass the views cast from their binding array in this parameter order, with the
     * image first and the status text last.
     */
    protected ItemBattery12vUpdateSucceededBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , CardView layoutBatteryInfoContainer
        , BetterTextView txtBatteryTemperature
        , BetterTextView txtBatteryUpdateStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layoutBatteryInfoContainer = layoutBatteryInfoContainer;
        this.txtBatteryTemperature = txtBatteryTemperature;
        this.txtBatteryUpdateStatus = txtBatteryUpdateStatus;
    }
    /**
     * The implementation stores the item and schedules a rebind, after which only the serial
     * number text is updated.
     */
    public abstract void setBatteryUpdateItem(@Nullable BatteryUpdateItem batteryUpdateItem);
    @Nullable
    public BatteryUpdateItem getBatteryUpdateItem() {
        return mBatteryUpdateItem;
    }
    /**
     * Uses the default binding component. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ItemBattery12vUpdateSucceededBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBattery12vUpdateSucceededBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBattery12vUpdateSucceededBinding>inflate(inflater, R.layout.item_battery_12v_update_succeeded, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBattery12vUpdateSucceededBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBattery12vUpdateSucceededBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBattery12vUpdateSucceededBinding>inflate(inflater, R.layout.item_battery_12v_update_succeeded, null, false, bindingComponent);
    }
    /**
     * Binds to an existing view inflated from this layout instead of creating a new one.
     */
    public static ItemBattery12vUpdateSucceededBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBattery12vUpdateSucceededBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBattery12vUpdateSucceededBinding)bind(bindingComponent, view, R.layout.item_battery_12v_update_succeeded);
    }
}
