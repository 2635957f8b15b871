/*
 * Abstract binding for the item_vehicle_detail_text layout. It exposes a title text view, a
 * description text view and an ItemVehicleDetailText variable. Static inflate and bind overloads
 * create an instance from a fresh inflation or from an existing view. When no component is passed,
 * they fall back to DataBindingUtil's default component. The subclass supplies setDetailText.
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
import com.solledor.android.app.utils.views.label_views.ItemVehicleDetailText;

public abstract class ItemVehicleDetailTextBinding extends ViewDataBinding {
    /**
     * Description view, passed first to the constructor, before the title.
     */
    @NonNull
    public final com.solledor.android.app.utils.views.BetterTextView itemDetailDesc;
    @NonNull
    public final com.solledor.android.app.utils.views.BetterTextView itemDetailTitle;
    /**
     * Holds whatever the subclass setter stores. It is null until set.
     */
    @Bindable
    protected ItemVehicleDetailText mDetailText;

    /**
     * The view arguments arrive in the order description, then title, and subclasses must pass
     * them that way.
     */
    protected ItemVehicleDetailTextBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.solledor.android.app.utils.views.BetterTextView itemDetailDesc
        , com.solledor.android.app.utils.views.BetterTextView itemDetailTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDetailDesc = itemDetailDesc;
        this.itemDetailTitle = itemDetailTitle;
    }
    public abstract void setDetailText(@Nullable ItemVehicleDetailText DetailText);
    @Nullable
    public ItemVehicleDetailText getDetailText() {
        return mDetailText;
    }

    @NonNull
    public static ItemVehicleDetailTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVehicleDetailTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the layout is added to root. Otherwise root only lends
        // layout parameters.
        return DataBindingUtil.<ItemVehicleDetailTextBinding>inflate(inflater, R.layout.item_vehicle_detail_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVehicleDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVehicleDetailTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent, so the layout is detached and has no parent layout parameters.
        return DataBindingUtil.<ItemVehicleDetailTextBinding>inflate(inflater, R.layout.item_vehicle_detail_text, null, false, bindingComponent);
    }
    public static ItemVehicleDetailTextBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemVehicleDetailTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from this layout.
        return (ItemVehicleDetailTextBinding)bind(bindingComponent, view, R.layout.item_vehicle_detail_text);
    }
}
