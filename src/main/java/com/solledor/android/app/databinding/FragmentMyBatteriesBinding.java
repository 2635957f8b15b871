/*
 * Declares the binding contract for the fragment_my_batteries layout: the three public views a
 * caller can touch, the bindable MyBatteriesFragmentViewModel, and static factories. The inflate
 * variants without a component pass the default component along, the bind variants attach to an
 * already inflated view, and all of them cast the result to this type.
 * FragmentMyBatteriesBindingImpl supplies the setter and the binding logic.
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
import com.solledor.android.app.ui.viewmodel.MyBatteriesFragmentViewModel;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;

public abstract class FragmentMyBatteriesBinding extends ViewDataBinding {

    /**
     * Holds the current view model; the subclass assigns it in its setter, and the getter returns
     * it unchanged, possibly null.
     */
    @Bindable
    protected MyBatteriesFragmentViewModel mMyBatteriesFragment;

    /**
     * localFieldCount tells the base class how many observables the subclass will register.
     */
    protected FragmentMyBatteriesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
          , BetterImageView welcomeCircle
          , BetterTextView welcomeStart
          , BetterTextView welcomeWelcome
    ) {
      super(bindingComponent, root, localFieldCount);
      this.welcomeCircle = welcomeCircle;
      this.welcomeStart = welcomeStart;
      this.welcomeWelcome = welcomeWelcome;
    }

  @NonNull
  public final BetterImageView welcomeCircle;  @NonNull
  public final BetterTextView welcomeStart;  @NonNull
  public final BetterTextView welcomeWelcome;

  public abstract void setMyBatteriesFragment(@Nullable MyBatteriesFragmentViewModel MyBatteriesFragment);

  @Nullable
  public MyBatteriesFragmentViewModel getMyBatteriesFragment() {
    return mMyBatteriesFragment;
  }

  @NonNull
  public static FragmentMyBatteriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());  }
  @NonNull
  public static FragmentMyBatteriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // Inflates the layout by its id and returns its binding; root and attachToRoot work as for
      // ordinary layout inflation.
      return (FragmentMyBatteriesBinding)DataBindingUtil.<FragmentMyBatteriesBinding>inflate(inflater, R.layout.fragment_my_batteries, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentMyBatteriesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());  }
  @NonNull
  public static FragmentMyBatteriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent and without attaching the result.
      return (FragmentMyBatteriesBinding)DataBindingUtil.<FragmentMyBatteriesBinding>inflate(inflater, R.layout.fragment_my_batteries, null, false, bindingComponent);
  }
  public static FragmentMyBatteriesBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());  }
  public static FragmentMyBatteriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Binds a view that was already inflated from fragment_my_batteries.
      return (FragmentMyBatteriesBinding)bind(bindingComponent, view, R.layout.fragment_my_batteries);  }
}
