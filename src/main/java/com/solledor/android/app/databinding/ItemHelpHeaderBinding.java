/*
 * Abstract binding for the item_help_header layout, which has no bound views or variables of its
 * own. Its static inflate and bind overloads all resolve item_help_header through
 * DataBindingUtil.inflate or ViewDataBinding.bind and cast the result. The overloads without a
 * DataBindingComponent use the default component.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;

public abstract class ItemHelpHeaderBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass chooses the local field count.
   */
  protected ItemHelpHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with the default component, attaching to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemHelpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHelpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemHelpHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_help_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHelpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, leaving attachment to the caller.
   */
  @NonNull
  public static ItemHelpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemHelpHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_help_header, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated item_help_header view with the default component.
   */
  public static ItemHelpHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHelpHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemHelpHeaderBinding)bind(bindingComponent, view, R.layout.item_help_header);
  }
}
