/*
 * Abstract binding for the item_help_images_question layout that exposes its arrow image view and
 * an ItemHelpImagesQuestionViewModel variable named fragmentHelp. Static inflate and bind
 * overloads create the binding for that layout through DataBindingUtil.inflate or attach it to an
 * existing view through ViewDataBinding.bind. When no DataBindingComponent is given they fill in
 * the default one. What storing the view model triggers is left to a subclass.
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
import com.solledor.android.app.ui.viewmodel.ItemHelpImagesQuestionViewModel;
import com.solledor.android.app.utils.views.BetterImageView;

public abstract class ItemHelpImagesQuestionBinding extends ViewDataBinding {
  @NonNull
  public final BetterImageView arrow;

  /**
   * Bindable view model returned by getFragmentHelp; it stays null until the subclass's setter
   * stores one.
   */
  @Bindable
  protected ItemHelpImagesQuestionViewModel mFragmentHelp;

  /**
   * arrow comes from the subclass's bindings array; the count sizes the base class's observable
   * slots.
   */
  protected ItemHelpImagesQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BetterImageView arrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
  }

  public abstract void setFragmentHelp(@Nullable ItemHelpImagesQuestionViewModel fragmentHelp);

  @Nullable
  public ItemHelpImagesQuestionViewModel getFragmentHelp() {
    return mFragmentHelp;
  }

  @NonNull
  public static ItemHelpImagesQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-aware inflate paths end here, casting the result for item_help_images_question;
   * attachToRoot decides whether the root joins the parent.
   */
  @NonNull
  public static ItemHelpImagesQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemHelpImagesQuestionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_help_images_question, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHelpImagesQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the root view.
   */
  @NonNull
  public static ItemHelpImagesQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemHelpImagesQuestionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_help_images_question, null, false, bindingComponent);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static ItemHelpImagesQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHelpImagesQuestionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemHelpImagesQuestionBinding)bind(bindingComponent, view, R.layout.item_help_images_question);
  }
}
