/*
 * Declares the typed binding for the item_battery_12v_update_failed layout. It has public fields
 * for an image, the card container and two text views, plus two bindable variables: a
 * BatteryUpdateItem and an On12vBatteryUpdateActionEvent listener. Both setters are abstract and
 * are implemented by the concrete binding, while the getters return whatever was last stored. The
 * static inflate and bind factories all end in DataBindingUtil with this layout's id, and use the
 * default component when none is supplied.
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
import com.solledor.android.app.ui.adapters.BatteryListUpdateAdapter;
import com.solledor.android.app.utils.views.BetterTextView;

/**
 * The constructor only stores the four views and makes no setContainedBinding call, since no field
 * here is an included binding.
 */
public abstract class ItemBattery12vUpdateFailedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final CardView layoutBatteryInfoContainer;
    @NonNull
    public final BetterTextView txtBatteryTemperature;
    @NonNull
    public final BetterTextView txtBatteryVoltage;
    /**
     * The row's data item; it stays null until setBatteryUpdateItem stores one.
     */
    @Bindable
    protected BatteryUpdateItem mBatteryUpdateItem;
    /**
     * Target for the row's action callbacks; getListener returns null until a listener is stored.
     */
    @Bindable
    protected BatteryListUpdateAdapter.On12vBatteryUpdateActionEvent mListener;

    /**
     * _localFieldCount is passed straight to the base class; the concrete binding supplies the
     * value.
     */
    protected ItemBattery12vUpdateFailedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView2
        , CardView layoutBatteryInfoContainer
        , BetterTextView txtBatteryTemperature
        , BetterTextView txtBatteryVoltage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.layoutBatteryInfoContainer = layoutBatteryInfoContainer;
        this.txtBatteryTemperature = txtBatteryTemperature;
        this.txtBatteryVoltage = txtBatteryVoltage;
    }
    public abstract void setBatteryUpdateItem(@Nullable BatteryUpdateItem BatteryUpdateItem);
    @Nullable
    public BatteryUpdateItem getBatteryUpdateItem() {
        return mBatteryUpdateItem;
    }
    public abstract void setListener(@Nullable BatteryListUpdateAdapter.On12vBatteryUpdateActionEvent Listener);
    @Nullable
    public BatteryListUpdateAdapter.On12vBatteryUpdateActionEvent getListener() {
        return mListener;
    }
    @NonNull
    public static ItemBattery12vUpdateFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut for the parent-aware inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBattery12vUpdateFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBattery12vUpdateFailedBinding)DataBindingUtil.<ItemBattery12vUpdateFailedBinding>inflate(inflater, R.layout.item_battery_12v_update_failed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBattery12vUpdateFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBattery12vUpdateFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, so the caller has to attach
        // the returned root view itself.
        return (ItemBattery12vUpdateFailedBinding)DataBindingUtil.<ItemBattery12vUpdateFailedBinding>inflate(inflater, R.layout.item_battery_12v_update_failed, null, false, bindingComponent);
    }
    public static ItemBattery12vUpdateFailedBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBattery12vUpdateFailedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (ItemBattery12vUpdateFailedBinding)bind(bindingComponent, view, R.layout.item_battery_12v_update_failed);
    }
}
