/*
 * Abstract binding for the item_warranty layout that carries one bindable WarrantyItemViewModel.
 * Every static inflate and bind overload ends in DataBindingUtil with the item_warranty layout id,
 * and uses the default DataBindingComponent when none is passed. The concrete subclass supplies
 * setWarrantyItem, which must store the item in mWarrantyItem and schedule a rebind so the views
 * follow it.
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

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.WarrantyItemViewModel;

public abstract class ItemWarrantyBinding extends ViewDataBinding {
  protected ItemWarrantyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can mark which of its views must be redone; null is accepted
   * and clears the item.
   */
  public abstract void setWarrantyItem(@Nullable WarrantyItemViewModel warrantyItem);

  @Nullable
  public WarrantyItemViewModel getWarrantyItem() {
    return mWarrantyItem;
  }

  /**
   * Null until a view model is set; getWarrantyItem returns it as stored and the concrete binding
   * reads it when it rebinds.
   */
  @Bindable
  protected WarrantyItemViewModel mWarrantyItem;

  @NonNull
  public static ItemWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent only lends layout parameters unless attachToRoot is true, in which case the
    // inflated root is also added to it.
    return DataBindingUtil.<ItemWarrantyBinding>inflate(inflater, R.layout.item_warranty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<ItemWarrantyBinding>inflate(inflater, R.layout.item_warranty, null, false, bindingComponent);
  }

  public static ItemWarrantyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWarrantyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated; the cast assumes the view came from item_warranty.
    return (ItemWarrantyBinding)bind(bindingComponent, view, R.layout.item_warranty);
  }
}
