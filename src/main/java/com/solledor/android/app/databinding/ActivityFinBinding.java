/*
 * Declares the abstract binding for the activity_fin layout. It holds typed references to thirteen
 * of the layout's views and to an included toolbar binding, plus the FinActivityViewModel
 * variable, while a subclass supplies setFinViewModel and the binding logic. Instances come from
 * the static inflate and bind methods. Each of these goes through DataBindingUtil and uses its
 * default DataBindingComponent when none is passed.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityFinBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ScrollView activityFinScroll;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterEditText comments;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterEditText email;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterImageView finBarcode;
    @NonNull
    public final android.support.design.widget.TextInputLayout finCommentsLayout;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterTextView finEmail;
    @NonNull
    public final android.support.design.widget.TextInputLayout finEmailLayout;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterTextView finScanBattery;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterTextView finVehicleId;
    @NonNull
    public final android.support.design.widget.TextInputLayout finVehicleIdLayout;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterTextView finYourComments;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterButton nextButton;
    @NonNull
    public final com.solledor.android.app.databinding.ToolbarCustomBinding toolbarIncluded;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterEditText vehicleId;
    @Bindable
    protected com.solledor.android.app.ui.viewmodel.FinActivityViewModel mFinViewModel;

    protected ActivityFinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ScrollView activityFinScroll
        , com.solledor.android.app.utils.views.BetterEditText comments
        , com.solledor.android.app.utils.views.BetterEditText email
        , com.solledor.android.app.utils.views.BetterImageView finBarcode
        , android.support.design.widget.TextInputLayout finCommentsLayout
        , com.solledor.android.app.utils.views.BetterTextView finEmail
        , android.support.design.widget.TextInputLayout finEmailLayout
        , com.solledor.android.app.utils.views.BetterTextView finScanBattery
        , com.solledor.android.app.utils.views.BetterTextView finVehicleId
        , android.support.design.widget.TextInputLayout finVehicleIdLayout
        , com.solledor.android.app.utils.views.BetterTextView finYourComments
        , com.solledor.android.app.utils.views.BetterButton nextButton
        , com.solledor.android.app.databinding.ToolbarCustomBinding toolbarIncluded
        , com.solledor.android.app.utils.views.BetterEditText vehicleId
        ) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.activityFinScroll = activityFinScroll;
        this.comments = comments;
        this.email = email;
        this.finBarcode = finBarcode;
        this.finCommentsLayout = finCommentsLayout;
        this.finEmail = finEmail;
        this.finEmailLayout = finEmailLayout;
        this.finScanBattery = finScanBattery;
        this.finVehicleId = finVehicleId;
        this.finVehicleIdLayout = finVehicleIdLayout;
        this.finYourComments = finYourComments;
        this.nextButton = nextButton;
        this.toolbarIncluded = toolbarIncluded;
        // Registers the included toolbar as a child binding so that it takes part in this
        // binding's rebind cycle.
        setContainedBinding(this.toolbarIncluded);
        this.vehicleId = vehicleId;
    }
    /**
     * Abstract, so the concrete subclass decides how a new view model is stored and bound.
     */
    public abstract void setFinViewModel(@Nullable com.solledor.android.app.ui.viewmodel.FinActivityViewModel FinViewModel);
    @Nullable
    public com.solledor.android.app.ui.viewmodel.FinActivityViewModel getFinViewModel() {
        return mFinViewModel;
    }
    @NonNull
    public static ActivityFinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With no component given, the default from DataBindingUtil is used; the other convenience
        // overloads below work the same way.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because DataBindingUtil.inflate is generic over ViewDataBinding
        // types.
        return (ActivityFinBinding)android.databinding.DataBindingUtil.<ActivityFinBinding>inflate(inflater, com.solledor.android.app.R.layout.activity_fin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a hierarchy.
        return (ActivityFinBinding)android.databinding.DataBindingUtil.<ActivityFinBinding>inflate(inflater, com.solledor.android.app.R.layout.activity_fin, null, false, bindingComponent);
    }
    public static ActivityFinBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFinBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated from activity_fin; the layout id lets the base
        // class choose the matching binding class.
        return (ActivityFinBinding)bind(bindingComponent, view, com.solledor.android.app.R.layout.activity_fin);
    }
}
