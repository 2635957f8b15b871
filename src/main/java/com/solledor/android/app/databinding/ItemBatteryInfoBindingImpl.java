/*
 * Turns a BatteryBasicParametersViewModel into the state of one battery row: voltage and
 * temperature text, a 1-based index label, text colours, image tint, spinner versus image
 * visibility, background and click handling. setViewModel or invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, reads the model once,
 * derives every value and pushes it to the views. The flag word is shared between callers and the
 * binding pass, so it is read and written only under this object's lock.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryData;
import com.solledor.android.app.ui.viewmodel.BatteryBasicParametersViewModel;
import com.solledor.android.app.utils.views.BetterImageView;

public class ItemBatteryInfoBindingImpl extends ItemBatteryInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The image frame has no bound expressions, so it is found by its view id and placed in slot 9
    // of the bindings array.
    sViewsWithIds.put(R.id.battery_image_frame, 9);
  }

  /**
   * Created on first bind and reused afterwards, so rebinding only swaps the model it forwards
   * clicks to.
   */
  private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2, so
   * hasPendingBindings is true from the start.
   */
  private long mDirtyFlags = -1;

  /**
   * Image inside the frame that only receives a tint colour; it has no public field, so it is kept
   * here.
   */
  @NonNull
  private final BetterImageView mboundView8;

  public ItemBatteryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the hierarchy into 10 slots, indexes 0 to 9, which the private constructor then casts
    // to the expected view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemBatteryInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 container, 1 progress bar, 2 image, 3 index, 4 name, 5 voltage, 6 dot, 7
    // temperature, 9 frame; slot 8 is the tinted image kept below.
    super(bindingComponent, root, 0
        , (com.solledor.android.app.utils.views.BetterTextView) bindings[6]
        , (com.solledor.android.app.utils.views.BetterImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[9]
        , (com.solledor.android.app.utils.views.BetterTextView) bindings[3]
        , (com.solledor.android.app.utils.views.BetterTextView) bindings[4]
        , (com.solledor.android.app.utils.views.BetterTextView) bindings[7]
        , (com.solledor.android.app.utils.views.BetterTextView) bindings[5]
        , (android.widget.ProgressBar) bindings[1]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        );
    // Clears the tags used to locate views while mapping, so the views can carry ordinary tags
    // afterwards.
    this.batteryDot.setTag(null);
    this.batteryImage.setTag(null);
    this.batteryIndex.setTag(null);
    this.batteryName.setTag(null);
    this.batteryTemp.setTag(null);
    this.batteryVoltage.setTag(null);
    this.itemBatteryProgress.setTag(null);
    this.layoutBatteryInfoContainer.setTag(null);
    this.mboundView8 = (BetterImageView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass runs even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier bits are replaced by the single full-refresh bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 33 is accepted, and it is routed to setViewModel; any other id returns
    // false so the caller knows it was not consumed.
    if (33 == variableId) {
      setViewModel((com.solledor.android.app.ui.viewmodel.BatteryBasicParametersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.solledor.android.app.ui.viewmodel.BatteryBasicParametersViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks a model change; together with 0x2 from invalidateAll it forms the 0x3 mask
      // that executeBindings checks.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 33 changed, before the rebind is scheduled.
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a change made while binding sets fresh
    // bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelVoltageFormatted = null;
    java.lang.String viewModelTemperatureInProperUnits = null;
    boolean isLoading = false;
    boolean notLoading = false;
    boolean isCannotConnect = false;
    boolean grayBackground = false;
    int colorIndex = 0;
    int colorImageTint = 0;
    int colorVoltage = 0;
    int colorTemp = 0;
    int colorName = 0;
    int colorDot = 0;
    Battery viewModelBattery = null;
    BatteryData viewModelBatteryBatteryData = null;
    BatteryData.ConnectionState viewModelBatteryBatteryDataConnectionState = null;
    int viewModelPositionOnList = 0;
    int viewModelPositionOnList1 = 0;
    java.lang.String batteryIndexAndroidStringBatteryIndexViewModelPositionOnList = null;
    Drawable containerBackground = null;
    BatteryBasicParametersViewModel viewModel = mViewModel;
    View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

    // Runs whenever the model changed or everything was invalidated; with a null model every value
    // keeps its default from above.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.voltageFormatted
          viewModelVoltageFormatted = viewModel.getVoltageFormatted();
          // read viewModel.battery
          viewModelBattery = viewModel.getBattery();
          // read viewModel.positionOnList
          viewModelPositionOnList = viewModel.getPositionOnList();
          // read viewModel.temperatureInProperUnits
          viewModelTemperatureInProperUnits = viewModel.getTemperatureInProperUnits();


          // Built lazily once and then reused on later passes.
          if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
            mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          // setValue returns null for a null model, so in that case the container's click listener
          // would be cleared.
          viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
        }


        if (viewModelBattery != null) {
          // read viewModel.battery.batteryData
          viewModelBatteryBatteryData = viewModelBattery.getBatteryData();
        }

        // read viewModel.positionOnList + 1
        viewModelPositionOnList1 = viewModelPositionOnList + 1;

        if (viewModelBatteryBatteryData != null) {
          // read viewModel.battery.batteryData.connectionState
          viewModelBatteryBatteryDataConnectionState = viewModelBatteryBatteryData.getConnectionState();
        }

      // read context.getString(R.string.battery_index, viewModel.positionOnList + 1)
      batteryIndexAndroidStringBatteryIndexViewModelPositionOnList = batteryIndex.getResources().getString(R.string.battery_index, viewModelPositionOnList1);

      // read viewModel.battery.batteryData.connectionState != CONNECTING
      notLoading = viewModelBatteryBatteryDataConnectionState != BatteryData.ConnectionState.CONNECTING;
      // read viewModel.battery.batteryData.connectionState == CONNECTING
      isLoading = (viewModelBatteryBatteryDataConnectionState) == (BatteryData.ConnectionState.CONNECTING);

      // These bits are added only to the local copy; 0x4, set when not loading, is what allows the
      // CANNOT_CONNECT check below.
      if ((dirtyFlags & 0x3L) != 0) {
        if(isLoading) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
            dirtyFlags |= 0x8000L;
            dirtyFlags |= 0x20000L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x4000L;
            dirtyFlags |= 0x10000L;
        }
      }

      // read connectionState == CONNECTING ? loading text color : text color
      colorIndex = (isLoading) ? (getColorFromResource(batteryIndex, R.color.battery_selection_loading_text_color)) : (getColorFromResource(batteryIndex, R.color.battery_selection_text_color));
      colorImageTint = (isLoading) ? (getColorFromResource(mboundView8, R.color.battery_selection_loading_text_color)) : (getColorFromResource(mboundView8, R.color.battery_selection_text_color));
      colorVoltage = (isLoading) ? (getColorFromResource(batteryVoltage, R.color.battery_selection_loading_text_color)) : (getColorFromResource(batteryVoltage, R.color.battery_selection_text_color));
      colorTemp = (isLoading) ? (getColorFromResource(batteryTemp, R.color.battery_selection_loading_text_color)) : (getColorFromResource(batteryTemp, R.color.battery_selection_text_color));
      colorName = (isLoading) ? (getColorFromResource(batteryName, R.color.battery_selection_loading_text_color)) : (getColorFromResource(batteryName, R.color.battery_selection_text_color));
      colorDot = (isLoading) ? (getColorFromResource(batteryDot, R.color.battery_selection_loading_text_color)) : (getColorFromResource(batteryDot, R.color.battery_selection_text_color));
    }

    // The failed-connection check runs only when not connecting, since a connecting row is already
    // grey and the result would not matter.
    if ((dirtyFlags & 0x4L) != 0) {
        // read viewModel.battery.batteryData.connectionState == CANNOT_CONNECT
        isCannotConnect = (viewModelBatteryBatteryDataConnectionState) == (BatteryData.ConnectionState.CANNOT_CONNECT);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // gray background while connecting or when the connection failed
        grayBackground = isLoading || isCannotConnect;

        if ((dirtyFlags & 0x3L) != 0) {
            if(grayBackground) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        // For example, with state CANNOT_CONNECT the row is not loading, isCannotConnect is true,
        // and the container gets gray_rounded; with any other non-connecting state it gets
        // white_rounded.
        containerBackground = (grayBackground) ? (getDrawableFromResource(layoutBatteryInfoContainer, R.drawable.gray_rounded)) : (getDrawableFromResource(layoutBatteryInfoContainer, R.drawable.white_rounded));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.solledor.android.app.utils.BindingAdapters.setTextColor(this.batteryDot, colorDot);
      // The image and the progress bar use opposite flags, so exactly one of them is visible at a
      // time.
      com.solledor.android.app.utils.BindingAdapters.setVisibility(this.batteryImage, notLoading);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.batteryIndex, batteryIndexAndroidStringBatteryIndexViewModelPositionOnList);
      com.solledor.android.app.utils.BindingAdapters.setTextColor(this.batteryIndex, colorIndex);
      com.solledor.android.app.utils.BindingAdapters.setTextColor(this.batteryName, colorName);
      com.solledor.android.app.utils.BindingAdapters.setTextColor(this.batteryTemp, colorTemp);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.batteryTemp, viewModelTemperatureInProperUnits);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.batteryVoltage, viewModelVoltageFormatted);
      com.solledor.android.app.utils.BindingAdapters.setTextColor(this.batteryVoltage, colorVoltage);
      com.solledor.android.app.utils.BindingAdapters.setVisibility(this.itemBatteryProgress, isLoading);
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutBatteryInfoContainer, containerBackground);
      // Receives null when there is no view model, removing any earlier listener.
      this.layoutBatteryInfoContainer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      // setImageTintList exists only from API 21, so on older builds the image keeps its own
      // colours.
      if (getBuildSdkInt() >= 21) {
        this.mboundView8.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(colorImageTint));
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are tracked (the local field count is 0); updates
    // come only through setViewModel.
    return false;
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.solledor.android.app.ui.viewmodel.BatteryBasicParametersViewModel value;
    public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.BatteryBasicParametersViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Within this class setValue is called only with a non-null model, so value is set whenever
      // this listener is attached.
      this.value.onClick(arg0); 
    }
  }
}
