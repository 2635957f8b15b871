/*
 * Gives typed access to the item_battery_info_title layout: its container FrameLayout, its title
 * text view and one bindable section title string. Every static inflate and bind overload ends in
 * DataBindingUtil with R.layout.item_battery_info_title, uses the default DataBindingComponent
 * when none is passed, and casts the result to this type. A subclass such as
 * ItemBatteryInfoTitleBindingImpl supplies setSectionTitle and moves the value into the views.
 * getSectionTitle only reads the stored field.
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

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ItemBatteryInfoTitleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutBatteryInfoTitleContainer;
    @NonNull
    public final BetterTextView txtBatteryTitle;
    @Bindable
    protected String mSectionTitle;

    protected ItemBatteryInfoTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutBatteryInfoTitleContainer,
            BetterTextView txtBatteryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBatteryInfoTitleContainer = layoutBatteryInfoTitleContainer;
        this.txtBatteryTitle = txtBatteryTitle;
    }

    /**
     * In ItemBatteryInfoTitleBindingImpl this stores the title and schedules a rebind, so the text
     * view changes on the next binding pass, not during this call.
     */
    public abstract void setSectionTitle(@Nullable String sectionTitle);

    @Nullable
    public String getSectionTitle() {
        return mSectionTitle;
    }

    @NonNull
    public static ItemBatteryInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing the default component keeps both overloads on the same path, so binding adapters
        // resolve the same way whichever one is called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBatteryInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemBatteryInfoTitleBinding) DataBindingUtil
                .<ItemBatteryInfoTitleBinding>inflate(inflater, R.layout.item_battery_info_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBatteryInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBatteryInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (ItemBatteryInfoTitleBinding) DataBindingUtil
                .<ItemBatteryInfoTitleBinding>inflate(inflater, R.layout.item_battery_info_title, null, false, component);
    }

    public static ItemBatteryInfoTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBatteryInfoTitleBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps a view that was already inflated from item_battery_info_title instead of inflating
        // a new one, giving back a binding over that existing hierarchy.
        return (ItemBatteryInfoTitleBinding)bind(component, view, R.layout.item_battery_info_title);
    }
}
