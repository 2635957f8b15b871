/*
 * Declares the binding type for the item_report_error layout: a public errorName TextView, and a
 * bindable ItemReportViewModel slot whose setter a subclass supplies. It also provides inflate and
 * bind overloads that all hand the layout id to DataBindingUtil, using its default component when
 * none is given.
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
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.ItemReportViewModel;

public abstract class ItemReportErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorName;
    /**
     * Holds the view model given to setViewModel; getViewModel returns it, and it is null until
     * one is set.
     */
    @Bindable
    protected ItemReportViewModel mViewModel;

    protected ItemReportErrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView errorName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // errorName is final and set once from the constructor argument, so the text view cannot
        // be swapped later.
        this.errorName = errorName;
    }
    public abstract void setViewModel(@Nullable ItemReportViewModel ViewModel);

    @Nullable
    public ItemReportViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_report_error under root and attaches it only when attachToRoot is true.
        return DataBindingUtil.<ItemReportErrorBinding>inflate(inflater, R.layout.item_report_error, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses no parent and does not attach, so the caller has to add the returned root view
        // itself.
        return DataBindingUtil.<ItemReportErrorBinding>inflate(inflater, R.layout.item_report_error, null, false, bindingComponent);
    }
    public static ItemReportErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemReportErrorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from item_report_error; the cast relies on that
        // layout id producing this binding type.
        return (ItemReportErrorBinding) bind(bindingComponent, view, R.layout.item_report_error);
    }
}
