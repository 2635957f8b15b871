/*
 * Declares the binding for the full-report layout. It exposes six bound views as final fields and
 * holds the bindable FullReportFragmentViewModel. It offers static factories that either inflate
 * R.layout.fragment_full_report or bind an existing view from it. setViewModel is left to a
 * subclass, and getViewModel returns whatever mViewModel holds.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class FragmentFullReportBinding extends ViewDataBinding {
    @NonNull
    public final BetterTextView description;
    @NonNull
    public final ImageView pdfPreviewIcon;
    @NonNull
    public final LinearLayout pdfPreviewLayout;
    @NonNull
    public final TextView pdfPreviewTitle;
    @NonNull
    public final BetterButton sendButton;
    @NonNull
    public final BetterTextView title;
    @Bindable
    protected FullReportFragmentViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class, which sizes its observable registrations from it.
     * The views are kept in final fields for the binding's lifetime.
     */
    protected FragmentFullReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BetterTextView description, ImageView pdfPreviewIcon, LinearLayout pdfPreviewLayout, TextView pdfPreviewTitle, BetterButton sendButton, BetterTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.pdfPreviewIcon = pdfPreviewIcon;
        this.pdfPreviewLayout = pdfPreviewLayout;
        this.pdfPreviewTitle = pdfPreviewTitle;
        this.sendButton = sendButton;
        this.title = title;
    }
    @Nullable
    public FullReportFragmentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable FullReportFragmentViewModel FullReportViewModel);
    @NonNull
    public static FragmentFullReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFullReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentFullReportBinding)DataBindingUtil.<FragmentFullReportBinding>inflate(inflater, R.layout.fragment_full_report,
                root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFullReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFullReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentFullReportBinding)DataBindingUtil.<FragmentFullReportBinding>inflate(inflater, R.layout.fragment_full_report, null, false, component);
    }
    public static FragmentFullReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFullReportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the binding machinery which binding to create for the view, and the
        // result is cast to this type.
        return (FragmentFullReportBinding)bind(component, view, R.layout.fragment_full_report);
    }
}
