/*
 * Maps the battery detail layout's views into numbered slots, tracks pending work in a dirty-flag
 * bitmask and, on rebind, sets the included toolbar's title from a string resource. invalidateAll,
 * the toolbar change callback and executeBindings share mDirtyFlags under the instance lock;
 * executeBindings clears the flags and then asks the toolbar binding to run its own pending work.
 */
package com.solledor.android.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solledor.android.app.BR;
import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.BatteryDetailViewModel;

public class ActivityBatteryDetailBindingImpl extends ActivityBatteryDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes =
        new ViewDataBinding.IncludedLayouts(5);
    // The root in slot 0 hosts the toolbar_custom include, whose binding takes slot 1; slots 2 to
    // 4 are the views looked up by id below, which makes five slots in total.
    sIncludes.setIncludes(0, new String[]{
            "toolbar_custom"}, new int[]{1},
        new int[]{R.layout.toolbar_custom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.battery_background, 2);
    sViewsWithIds.put(R.id.view_pager_tab, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0b100.
   */
  private long mDirtyFlags = -1L;

  public ActivityBatteryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityBatteryDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (com.solledor.android.app.databinding.ToolbarCustomBinding) bindings[1]
        , (android.support.v4.view.ViewPager) bindings[4]
        , (android.support.design.widget.TabLayout) bindings[3]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0b100 is the full-refresh bit that executeBindings checks before it sets the toolbar
      // title.
      mDirtyFlags = 0b100L;
    }
    toolbarIncluded.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarIncluded.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 34 is accepted; any other id returns false, so the caller knows the
    // variable was not handled.
    if (34 == variableId) {
      setBatteryDetail((com.solledor.android.app.ui.viewmodel.BatteryDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBatteryDetail(@Nullable BatteryDetailViewModel BatteryDetail) {
    this.mBatteryDetail = BatteryDetail;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarIncluded.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbarIncluded((com.solledor.android.app.databinding.ToolbarCustomBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarIncluded(
      com.solledor.android.app.databinding.ToolbarCustomBinding ToolbarIncluded, int fieldId) {
    // Any change reported by the toolbar binding sets bit 0x1, which keeps hasPendingBindings true
    // until the next executeBindings.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so flags raised while the bindings run are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0b100L) != 0) {
      this.toolbarIncluded.setTitle(getRoot().getResources().getString(R.string.activity_battery_detail));
    }
    executeBindingsOn(toolbarIncluded);
  }

}
