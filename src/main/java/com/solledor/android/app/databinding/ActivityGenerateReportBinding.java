/*
 * Abstract binding for the activity_generate_report layout. It exposes the app bar, fragment
 * container, toolbar and toolbar title view as final fields set once in the constructor. It also
 * holds the GenerateReportActivityViewModel variable, whose setter a subclass supplies. The static
 * inflate and bind overloads all call DataBindingUtil with this layout's resource ID; the
 * overloads without a component use the default component.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.solledor.android.app.ui.viewmodel.GenerateReportActivityViewModel;

public abstract class ActivityGenerateReportBinding extends ViewDataBinding{
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterTextView toolbarTitle;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
     * model is set.
     */
    @Bindable
    protected GenerateReportActivityViewModel mViewModel;

    protected ActivityGenerateReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appbarLayout, FrameLayout fragmentContainer, Toolbar toolbar, com.solledor.android.app.utils.views.BetterTextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.appbarLayout = appbarLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Implementations store the view model and schedule a rebind so listeners that depend on it
     * are refreshed.
     */
    public abstract void setViewModel(@Nullable com.solledor.android.app.ui.viewmodel.GenerateReportActivityViewModel viewModel);
    @Nullable
    public com.solledor.android.app.ui.viewmodel.GenerateReportActivityViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static com.solledor.android.app.databinding.ActivityGenerateReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solledor.android.app.databinding.ActivityGenerateReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGenerateReportBinding>inflate(inflater, com.solledor.android.app.R.layout.activity_generate_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.solledor.android.app.databinding.ActivityGenerateReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static com.solledor.android.app.databinding.ActivityGenerateReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGenerateReportBinding>inflate(inflater, com.solledor.android.app.R.layout.activity_generate_report, null, false, bindingComponent);
    }
    public static com.solledor.android.app.databinding.ActivityGenerateReportBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated from activity_generate_report; the result is cast to
     * this type.
     */
    public static com.solledor.android.app.databinding.ActivityGenerateReportBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGenerateReportBinding)bind(bindingComponent, view, com.solledor.android.app.R.layout.activity_generate_report);
    }
}
