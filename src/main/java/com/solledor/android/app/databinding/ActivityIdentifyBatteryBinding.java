/*
 * Abstract binding for the activity_identify_battery layout. It exposes a fragment container and
 * the included toolbar's binding, and holds an IdentifyBatteryActivityViewModel variable whose
 * setter a subclass provides. The static inflate and bind overloads pass this layout's resource ID
 * to DataBindingUtil, and the overloads without a component use the default one.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.solledor.android.app.ui.viewmodel.IdentifyBatteryActivityViewModel;

public abstract class ActivityIdentifyBatteryBinding extends ViewDataBinding{
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * Binding of the included toolbar layout rather than a plain view, so callers reach the
     * toolbar's own bound views through it.
     */
    @NonNull
    public final ToolbarCustomBinding toolbarIncluded;
    /**
     * Written by the subclass's setIdentifyBatteryActivity and returned by the getter; it is null
     * until set.
     */
    @Bindable
    protected IdentifyBatteryActivityViewModel mIdentifyBatteryActivity;

    protected ActivityIdentifyBatteryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout fragmentContainer, ToolbarCustomBinding toolbarIncluded) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbarIncluded = toolbarIncluded;
        // Registers the included toolbar binding as a child of this binding, so the child is tied
        // to this binding.
        setContainedBinding(this.toolbarIncluded);
    }
    /**
     * Implementations store the view model and trigger a rebind of the views that depend on it.
     */
    public abstract void setIdentifyBatteryActivity(@Nullable com.solledor.android.app.ui.viewmodel.IdentifyBatteryActivityViewModel identifyBatteryActivity);
    @Nullable
    public com.solledor.android.app.ui.viewmodel.IdentifyBatteryActivityViewModel getIdentifyBatteryActivity() {
        return mIdentifyBatteryActivity;
    }
    @NonNull
    public static com.solledor.android.app.databinding.ActivityIdentifyBatteryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solledor.android.app.databinding.ActivityIdentifyBatteryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityIdentifyBatteryBinding>inflate(inflater, com.solledor.android.app.R.layout.activity_identify_battery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.solledor.android.app.databinding.ActivityIdentifyBatteryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solledor.android.app.databinding.ActivityIdentifyBatteryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false; the caller attaches the returned root.
        return android.databinding.DataBindingUtil.<ActivityIdentifyBatteryBinding>inflate(inflater, com.solledor.android.app.R.layout.activity_identify_battery, null, false, bindingComponent);
    }
    public static com.solledor.android.app.databinding.ActivityIdentifyBatteryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_identify_battery and casts the found binding to
     * this type.
     */
    public static com.solledor.android.app.databinding.ActivityIdentifyBatteryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityIdentifyBatteryBinding)bind(bindingComponent, view, com.solledor.android.app.R.layout.activity_identify_battery);
    }
}
