/*
 * Abstract binding for the item_setting_label layout. It holds the three views the layout exposes,
 * a TextInputLayout, a label text view and an edit field, together with the SettingLabel they
 * display. Static inflate and bind overloads create an instance from a fresh inflation or from a
 * view that is already inflated. When no component is passed, DataBindingUtil's default component
 * is used. A subclass implements setSettingLabel to store the label and schedule the view updates.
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
import com.solledor.android.app.utils.views.SettingLabel;

public abstract class ItemSettingLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.TextInputLayout inputLayout;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterTextView itemSettingTextView;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterEditText userInput;
    @Bindable
    protected SettingLabel mSettingLabel;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass may watch at
     * once.
     */
    protected ItemSettingLabelBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.TextInputLayout inputLayout
        , com.solledor.android.app.utils.views.BetterTextView itemSettingTextView
        , com.solledor.android.app.utils.views.BetterEditText userInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.itemSettingTextView = itemSettingTextView;
        this.userInput = userInput;
    }
    public abstract void setSettingLabel(@Nullable SettingLabel SettingLabel);
    @Nullable
    public SettingLabel getSettingLabel() {
        return mSettingLabel;
    }

    @NonNull
    public static ItemSettingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root. Otherwise root only
        // supplies layout parameters, or none if it is null.
        return DataBindingUtil.<ItemSettingLabelBinding>inflate(inflater, R.layout.item_setting_label, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSettingLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the layout is neither attached nor given parent layout parameters.
        return DataBindingUtil.<ItemSettingLabelBinding>inflate(inflater, R.layout.item_setting_label, null, false, bindingComponent);
    }
    public static ItemSettingLabelBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSettingLabelBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from item_setting_label instead of inflating a new one.
        // The cast is needed because the base call returns the general binding type.
        return (ItemSettingLabelBinding)bind(bindingComponent, view, R.layout.item_setting_label);
    }
}
