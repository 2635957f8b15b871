/*
 * Declares the typed binding for the fragment_warranty layout: public fields for the included
 * header binding and two views, a WarrantyFragmentViewModel slot, and static factories that
 * inflate or bind that layout. The variable setter is abstract and is supplied by the concrete
 * binding, while getWarranty returns the stored model. Every factory ends in DataBindingUtil with
 * the fragment_warranty layout id, and uses the default binding component when none is given.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solledor.android.app.ui.viewmodel.WarrantyFragmentViewModel;

public abstract class FragmentWarrantyBinding extends ViewDataBinding {
    @NonNull
    public final com.solledor.android.app.databinding.BatteryDetailHeaderBinding fragmentWarrantyHeader;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterTextView warrantyInformation;
    @NonNull
    public final android.widget.LinearLayout warrantyMessageContainer;
    @Bindable
    protected WarrantyFragmentViewModel mWarranty;

    /**
     * _localFieldCount tells the base class how many observable slots the concrete binding tracks
     * for changes.
     */
    protected FragmentWarrantyBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.solledor.android.app.databinding.BatteryDetailHeaderBinding fragmentWarrantyHeader
        , com.solledor.android.app.utils.views.BetterTextView warrantyInformation
        , android.widget.LinearLayout warrantyMessageContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentWarrantyHeader = fragmentWarrantyHeader;
        // Registers the header binding as contained in this one, so it is handled as part of this
        // binding rather than as a standalone one.
        setContainedBinding(this.fragmentWarrantyHeader);
        this.warrantyInformation = warrantyInformation;
        this.warrantyMessageContainer = warrantyMessageContainer;
    }
    public abstract void setWarranty(@Nullable WarrantyFragmentViewModel Warranty);
    @Nullable
    public WarrantyFragmentViewModel getWarranty() {
        return mWarranty;
    }
    @NonNull
    public static FragmentWarrantyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root; the default component
        // is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarrantyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWarrantyBinding)android.databinding.DataBindingUtil.<FragmentWarrantyBinding>inflate(inflater, com.solledor.android.app.R.layout.fragment_warranty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWarrantyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarrantyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (FragmentWarrantyBinding)android.databinding.DataBindingUtil.<FragmentWarrantyBinding>inflate(inflater, com.solledor.android.app.R.layout.fragment_warranty, null, false, bindingComponent);
    }
    public static FragmentWarrantyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWarrantyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated view, using the fragment_warranty layout id, instead of
        // inflating a new one.
        return (FragmentWarrantyBinding)bind(bindingComponent, view, com.solledor.android.app.R.layout.fragment_warranty);
    }
}
