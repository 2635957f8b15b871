/*
 * Keeps the battery grid update screen in sync with its view model. The description, text color,
 * title and finish-button visibility observables are watched through local slots, and each change
 * or view model swap sets a bit in mDirtyFlags. executeBindings takes and clears those bits,
 * re-reads only the view model members whose masks overlap them, and re-registers listeners on
 * what it read. It then applies the values through binding adapters and runs the toolbar binding's
 * own pending work. hasPendingBindings stays true while either this binding or the toolbar has
 * bits left.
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
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel;
import com.solledor.android.app.utils.views.BetterTextView;

public class ActivityBatteryGridUpdateBindingImpl extends ActivityBatteryGridUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes =
        new ViewDataBinding.IncludedLayouts(9);
    // The include sits in slot 1, the inner LinearLayout, and its toolbar_custom binding takes
    // slot 6; slots 7 and 8 come from ids, which gives nine slots in total.
    sIncludes.setIncludes(1, new String[]{
            "toolbar_custom"}, new int[]{6},
        new int[]{R.layout.toolbar_custom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vehicleImageContainer, 7);
    sViewsWithIds.put(R.id.gridLayout, 8);
  }

  @NonNull
  private final BetterTextView mboundView3;
  @NonNull
  private final LinearLayout mboundView1;
  /**
   * Reused across rebinds, so a view model change only swaps the target inside the same listener
   * object.
   */
  private OnClickListenerImpl mBatteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListener;
  /**
   * Bits: 0x1 description, 0x2 text color, 0x4 toolbar, 0x8 finish visibility, 0x10 title, 0x20
   * view model replaced, 0x40 full refresh. All bits start set until the constructor's
   * invalidateAll resets the value to 0x40.
   */
  private long mDirtyFlags = -1L;

  public ActivityBatteryGridUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityBatteryGridUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local observable slots: 0 description, 1 text color, 2 toolbar, 3 finish visibility, 4
    // title; these numbers match onFieldChange and the updateRegistration calls.
    super(bindingComponent, root, 5
        , (com.solledor.android.app.utils.views.BetterTextView) bindings[4]
        , (com.solledor.android.app.utils.views.BetterButton) bindings[5]
        , (android.support.v7.widget.GridLayout) bindings[8]
        , (android.widget.ScrollView) bindings[0]
        , (com.solledor.android.app.databinding.ToolbarCustomBinding) bindings[6]
        , (com.solledor.android.app.utils.views.BetterImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
    );
    // The tags that mapBindings used to locate views are cleared once the references are held.
    this.batteryGridUpdateStateInformation.setTag(null);
    this.finishButton.setTag(null);
    this.gridUpdateScroll.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (com.solledor.android.app.utils.views.BetterTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.vehicleImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 alone is enough, because every mask in executeBindings includes it, so a full refresh
      // re-reads every value.
      mDirtyFlags = 0x40L;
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
    // Only variable id 31 is handled; other ids return false.
    if (31 == variableId) {
      setBatteryGridUpdate(
          (com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBatteryGridUpdate(
      @Nullable NewActivityBatteryGridUpdateViewModel BatteryGridUpdate) {
    this.mBatteryGridUpdate = BatteryGridUpdate;
    synchronized (this) {
      // Bit 0x20 is part of every read mask, so a new view model, or null, makes all of its
      // members be re-read and re-registered.
      mDirtyFlags |= 0x20L;
    }
    // Notifies observers of this binding under the same id 31, then schedules executeBindings.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarIncluded.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches listener callbacks by the slot number used in updateRegistration; an unknown slot
    // reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeBatteryGridUpdateUpdateDescription(
            (android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1:
        return onChangeBatteryGridUpdateUpdateTextColor(
            (android.databinding.ObservableInt) object, fieldId);
      case 2:
        return onChangeToolbarIncluded((com.solledor.android.app.databinding.ToolbarCustomBinding) object, fieldId);
      case 3:
        return onChangeBatteryGridUpdateGetmIsFinishButtonVisible(
            (android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4:
        return onChangeBatteryGridUpdateUpdateTitle(
            (android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBatteryGridUpdateUpdateDescription(
      android.databinding.ObservableField<java.lang.String> BatteryGridUpdateUpdateDescription,
      int fieldId) {
    // Any change to the description field sets 0x1; returning true tells the caller that the
    // binding is now dirty.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBatteryGridUpdateUpdateTextColor(
      android.databinding.ObservableInt BatteryGridUpdateUpdateTextColor, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToolbarIncluded(
      com.solledor.android.app.databinding.ToolbarCustomBinding ToolbarIncluded, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        // Toolbar changes set 0x4, which no read mask includes; the toolbar's own work runs
        // through executeBindingsOn instead.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBatteryGridUpdateGetmIsFinishButtonVisible(
      android.databinding.ObservableField<java.lang.Boolean> BatteryGridUpdateGetmIsFinishButtonVisible,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBatteryGridUpdateUpdateTitle(
      android.databinding.ObservableField<java.lang.String> BatteryGridUpdateUpdateTitle,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so changes that arrive during this pass are kept
    // for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<java.lang.String> batteryGridUpdateUpdateDescription = null;
    java.lang.String batteryGridUpdateUpdateDescriptionGet = null;
    android.databinding.ObservableField<java.lang.Boolean> batteryGridUpdateGetmIsFinishButtonVisible = null;
    boolean finishButtonVisible = false;
    com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel batteryGridUpdate = mBatteryGridUpdate;
    java.lang.Boolean batteryGridUpdateGetmIsFinishButtonVisibleGet = null;
    com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel batteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListenerValue = null;
    OnClickListenerImpl batteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListener = null;
    int batteryGridUpdateUpdateTextColorGet = 0;
    android.graphics.drawable.Drawable batteryGridUpdateVehicleType = null;
    android.databinding.ObservableInt batteryGridUpdateUpdateTextColor = null;
    android.databinding.ObservableField<java.lang.String> batteryGridUpdateUpdateTitle = null;
    java.lang.String batteryGridUpdateUpdateTitleGet = null;

    // 0x7b is every bit except the toolbar's 0x4; if only the toolbar changed, all view model
    // reads and view updates are skipped, and the locals keep their null, false or 0 defaults.
    if ((dirtyFlags & 0x7bL) != 0) {
      // Example: a description change sets 0x1; 0x1 & 0x61 is nonzero, so the description is
      // re-read, while 0x1 & 0x62 is zero, so the text color is left alone.
      if ((dirtyFlags & 0x61L) != 0) {

        if (batteryGridUpdate != null) {
          // read batteryGridUpdate.updateDescription
          batteryGridUpdateUpdateDescription = batteryGridUpdate.getUpdateDescription();
        }
        // Registers slot 0 on the current field, or drops the registration when the view model or
        // field is null, so that only the live field can set 0x1.
        updateRegistration(0, batteryGridUpdateUpdateDescription);

        if (batteryGridUpdateUpdateDescription != null) {
          // read batteryGridUpdate.updateDescription.get()
          batteryGridUpdateUpdateDescriptionGet = batteryGridUpdateUpdateDescription.get();
        }
      }
      if ((dirtyFlags & 0x60L) != 0) {

        if (batteryGridUpdate != null) {
          // read batteryGridUpdate::onFinishedClicked
          batteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListenerValue = batteryGridUpdate;
          // read batteryGridUpdate.vehicleType
          batteryGridUpdateVehicleType = batteryGridUpdate.getVehicleType();
        }

        // The listener is created once and then retargeted; when the view model is null this local
        // stays null, and the finish button's listener is cleared below.
        if (batteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListenerValue != null) {
          // read batteryGridUpdate::onFinishedClicked::(android.view.View)void
          batteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListener = (((mBatteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListener == null) ? (mBatteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBatteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListener).setValue(batteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListenerValue));
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (batteryGridUpdate != null) {
          // read batteryGridUpdate.updateTextColor
          batteryGridUpdateUpdateTextColor = batteryGridUpdate.getUpdateTextColor();
        }
        updateRegistration(1, batteryGridUpdateUpdateTextColor);

        if (batteryGridUpdateUpdateTextColor != null) {
          // read batteryGridUpdate.updateTextColor.get()
          batteryGridUpdateUpdateTextColorGet = batteryGridUpdateUpdateTextColor.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (batteryGridUpdate != null) {
          // read batteryGridUpdate.mIsFinishButtonVisible
          batteryGridUpdateGetmIsFinishButtonVisible = batteryGridUpdate.getmIsFinishButtonVisible();
        }
        updateRegistration(3, batteryGridUpdateGetmIsFinishButtonVisible);


        if (batteryGridUpdateGetmIsFinishButtonVisible != null) {
          // read batteryGridUpdate.mIsFinishButtonVisible.get()
          batteryGridUpdateGetmIsFinishButtonVisibleGet = batteryGridUpdateGetmIsFinishButtonVisible.get();
        }
        // read ViewDataBinding.safeUnbox(batteryGridUpdate.mIsFinishButtonVisible.get())
        finishButtonVisible = ViewDataBinding.safeUnbox(batteryGridUpdateGetmIsFinishButtonVisibleGet);
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (batteryGridUpdate != null) {
          // read batteryGridUpdate.updateTitle
          batteryGridUpdateUpdateTitle = batteryGridUpdate.getUpdateTitle();
        }
        updateRegistration(4, batteryGridUpdateUpdateTitle);


        if (batteryGridUpdateUpdateTitle != null) {
          // read batteryGridUpdate.updateTitle.get()
          batteryGridUpdateUpdateTitleGet = batteryGridUpdateUpdateTitle.get();
        }
      }
    }
    // The same color goes to both the state information text and the title text held in
    // mboundView3.
    if ((dirtyFlags & 0x62L) != 0) {
      com.solledor.android.app.utils.BindingAdapters.setTextColor(this.batteryGridUpdateStateInformation, batteryGridUpdateUpdateTextColorGet);
      com.solledor.android.app.utils.BindingAdapters.setTextColor(this.mboundView3, batteryGridUpdateUpdateTextColorGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      com.solledor.android.app.utils.BindingAdapters.setHtmlText(this.batteryGridUpdateStateInformation, batteryGridUpdateUpdateDescriptionGet);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.finishButton.setOnClickListener(batteryGridUpdateOnFinishedClickedAndroidViewViewOnClickListener);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vehicleImage, batteryGridUpdateVehicleType);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      com.solledor.android.app.utils.BindingAdapters.setVisibility(this.finishButton, finishButtonVisible);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, batteryGridUpdateUpdateTitleGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // The title is set only on a full refresh, from the activity_battery_detail string resource.
      this.toolbarIncluded.setTitle(getRoot().getResources().getString(R.string.activity_battery_detail));
    }
    // Runs the included toolbar's pending bindings after this binding's own views are set.
    executeBindingsOn(toolbarIncluded);
  }

  /**
   * Adapts a method-reference click binding to View.OnClickListener by forwarding each click to
   * the held view model.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {

    private com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel value;

    public OnClickListenerImpl setValue(
        com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryGridUpdateViewModel value) {
      this.value = value;
      // Returning null for a null value lets the caller clear the listener instead of holding one
      // with no target.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view to onFinishedClicked; the value is set before the listener is
      // attached to the button.
      this.value.onFinishedClicked(arg0);
    }
  }

}
