/*
 * Abstract data binding for the item_battery_view layout that exposes its icon, title and value
 * views and a bindable BatteryViewItem. Its static inflate and bind entry points all end in
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id, casting the result. The
 * overloads without a DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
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
import com.solledor.android.app.utils.views.BatteryViewItem;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class ItemBatteryViewBinding extends ViewDataBinding {
  @NonNull
  public final BetterImageView itemBatteryIcon;

  @NonNull
  public final BetterTextView itemBatteryTitle;

  @NonNull
  public final BetterTextView itemBatteryValue;

  /**
   * Bindable item; the subclass's setItemBatteryItem decides what storing it triggers.
   */
  @Bindable
  protected BatteryViewItem mItemBatteryItem;

  /**
   * The three views come from the subclass's bindings array; _localFieldCount tells the base class
   * how many observables it may register.
   */
  protected ItemBatteryViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BetterImageView itemBatteryIcon, BetterTextView itemBatteryTitle,
      BetterTextView itemBatteryValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBatteryIcon = itemBatteryIcon;
    this.itemBatteryTitle = itemBatteryTitle;
    this.itemBatteryValue = itemBatteryValue;
  }

  public abstract void setItemBatteryItem(@Nullable BatteryViewItem itemBatteryItem);

  @Nullable
  public BatteryViewItem getItemBatteryItem() {
    return mItemBatteryItem;
  }

  /**
   * Inflates with the default component into the given parent, attaching only if attachToRoot is
   * true.
   */
  @NonNull
  public static ItemBatteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBatteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemBatteryViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_battery_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBatteryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ItemBatteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemBatteryViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_battery_view, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view with the default component, resolving it against the
   * item_battery_view layout id.
   */
  public static ItemBatteryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBatteryViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemBatteryViewBinding)bind(bindingComponent, view, R.layout.item_battery_view);
  }
}
