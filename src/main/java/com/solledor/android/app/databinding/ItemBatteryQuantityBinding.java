/*
 * Gives typed access to the item_battery_quantity layout and one bindable BatteryQuantity. Unlike
 * the other item bindings it exposes no view fields; ItemBatteryQuantityBindingImpl keeps its one
 * text view private and shows the quantity's label there. Every static inflate and bind overload
 * passes R.layout.item_battery_quantity to DataBindingUtil, uses the default DataBindingComponent
 * when none is given, and casts the result to this type.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.BatteryQuantity;

public abstract class ItemBatteryQuantityBinding extends ViewDataBinding {
    @Bindable
    protected BatteryQuantity mQuantity;

    protected ItemBatteryQuantityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value and request a rebind; the label reaches the view during the
     * later binding pass.
     */
    public abstract void setQuantity(@Nullable BatteryQuantity quantity);

    @Nullable
    public BatteryQuantity getQuantity() {
        return mQuantity;
    }

    @NonNull
    public static ItemBatteryQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBatteryQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemBatteryQuantityBinding) DataBindingUtil
                .<ItemBatteryQuantityBinding>inflate(inflater, R.layout.item_battery_quantity, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBatteryQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBatteryQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false yields a detached root that has no layout params
        // from any container.
        return (ItemBatteryQuantityBinding) DataBindingUtil
                .<ItemBatteryQuantityBinding>inflate(inflater, R.layout.item_battery_quantity, null, false, component);
    }

    public static ItemBatteryQuantityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBatteryQuantityBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps an existing view inflated from item_battery_quantity rather than creating a new
        // hierarchy.
        return (ItemBatteryQuantityBinding)bind(component, view, R.layout.item_battery_quantity);
    }
}
