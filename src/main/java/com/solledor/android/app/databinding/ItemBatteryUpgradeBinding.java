/*
 * Gives typed access to the item_battery_upgrade layout: a FrameLayout background, two
 * ProgressBars and one bindable ItemBatteryUpgradeViewModel. The constructor only stores the view
 * references it is handed; a subclass supplies setItemBattery and decides how the view model
 * reaches those views. Every static inflate and bind overload ends in DataBindingUtil with
 * R.layout.item_battery_upgrade, uses the default DataBindingComponent when none is passed, and
 * casts the result to this type.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.ItemBatteryUpgradeViewModel;

public abstract class ItemBatteryUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout background;
    @NonNull
    public final ProgressBar itemBatteryHorizontalProgress;
    @NonNull
    public final ProgressBar itemBatteryProgress;
    @Bindable
    protected ItemBatteryUpgradeViewModel mItemBattery;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are kept in final fields, so
     * each binding stays tied to one hierarchy for its whole life.
     */
    protected ItemBatteryUpgradeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout background,
            ProgressBar itemBatteryHorizontalProgress, ProgressBar itemBatteryProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.itemBatteryHorizontalProgress = itemBatteryHorizontalProgress;
        this.itemBatteryProgress = itemBatteryProgress;
    }

    /**
     * Abstract, so how and when the view model's values reach the background and progress bars is
     * fixed entirely by the subclass.
     */
    public abstract void setItemBattery(@Nullable ItemBatteryUpgradeViewModel itemBattery);

    @Nullable
    public ItemBatteryUpgradeViewModel getItemBattery() {
        return mItemBattery;
    }

    @NonNull
    public static ItemBatteryUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component so that this overload and the explicit one resolve binding
        // adapters the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBatteryUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemBatteryUpgradeBinding) DataBindingUtil
                .<ItemBatteryUpgradeBinding>inflate(inflater, R.layout.item_battery_upgrade, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBatteryUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBatteryUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false gives a detached root, which the caller must add
        // to a container itself.
        return (ItemBatteryUpgradeBinding) DataBindingUtil
                .<ItemBatteryUpgradeBinding>inflate(inflater, R.layout.item_battery_upgrade, null, false, component);
    }

    public static ItemBatteryUpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBatteryUpgradeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_battery_upgrade; no new views are created.
        return (ItemBatteryUpgradeBinding)bind(component, view, R.layout.item_battery_upgrade);
    }
}
