/*
 * Abstract binding for the help layout. It exposes its RecyclerView and a bindable
 * HelpFragmentViewModel, and its static factories inflate or bind R.layout.fragment_help through
 * DataBindingUtil.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.HelpFragmentViewModel;

public abstract class FragmentHelpBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds whatever setFragmentHelp stored, and getFragmentHelp returns it as is.
     */
    @Bindable
    protected HelpFragmentViewModel mFragmentHelp;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed unchanged to
     * ViewDataBinding.
     */
    protected FragmentHelpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Subclasses decide whether setting the view model marks anything dirty or requests a rebind.
     */
    public abstract void setFragmentHelp(@Nullable HelpFragmentViewModel FragmentHelp);

    @Nullable
    public HelpFragmentViewModel getFragmentHelp() {
        return mFragmentHelp;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot and root are passed straight to DataBindingUtil, which inflates the layout
        // and returns the binding it creates.
        return android.databinding.DataBindingUtil.<FragmentHelpBinding>inflate(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the root view to a
        // hierarchy itself.
        return DataBindingUtil.<FragmentHelpBinding>inflate(inflater, R.layout.fragment_help, null, false, bindingComponent);
    }
    public static FragmentHelpBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHelpBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout; the cast assumes the view came from
        // R.layout.fragment_help.
        return (FragmentHelpBinding)bind(bindingComponent, view, R.layout.fragment_help);
    }
}
