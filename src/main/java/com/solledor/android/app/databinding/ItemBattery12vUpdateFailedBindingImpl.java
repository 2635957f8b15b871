/*
 * Shows a BatteryUpdateItem in a failed-state card and reports retry clicks to a listener. The two
 * setters store their input, set a bit in mDirtyFlags (0x1 for the listener, 0x2 for the item, 0x4
 * for a full invalidation) and request a rebind. executeBindings then takes and clears those bits
 * under the lock. From the item's outOfRange flag it picks the status string, the icon and the
 * retry button background, and it shows the battery's serial number. The retry button's click
 * passes through mCallback1 into _internalCallbackOnClick, which reads the listener and the item
 * as they are at click time.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryUpdateItem;
import com.solledor.android.app.generated.callback.OnClickListener;
import com.solledor.android.app.ui.adapters.BatteryListUpdateAdapter;
import com.solledor.android.app.utils.BindingAdapters;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterTextView;

/**
 * Implements OnClickListener.Listener so that the OnClickListener built with source id 1 calls
 * back into _internalCallbackOnClick on this binding.
 */
public class ItemBattery12vUpdateFailedBindingImpl extends ItemBattery12vUpdateFailedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final BetterButton mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemBattery12vUpdateFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, one slot per bound view. As the private constructor
        // casts them, index 0 is the card, 1 and 2 are the two text views, 3 is the retry button
        // and 4 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBattery12vUpdateFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CardView) bindings[0]
            , (BetterTextView) bindings[2]
            , (BetterTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the tag is free
        // again.
        this.imageView2.setTag(null);
        this.layoutBatteryInfoContainer.setTag(null);
        // The retry button is not exposed by the base class, so this class keeps its own reference
        // for binding the background and the click listener.
        this.mboundView3 = (BetterButton) bindings[3];
        this.mboundView3.setTag(null);
        this.txtBatteryTemperature.setTag(null);
        this.txtBatteryVoltage.setTag(null);
        // Lets the binding be looked up later from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts the first binding pass, so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x4 passes both the 0x6 mask and the 0x4 mask
                // in executeBindings, so a full pass sets the texts, the drawables and the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input has changed since the last executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to the listener and id 28 to the item. Any other id returns false so the
        // caller knows this layout has no such variable, and a value of the wrong type fails at
        // the cast.
        if (2 == variableId) {
            setListener((BatteryListUpdateAdapter.On12vBatteryUpdateActionEvent) variable);
        }
        else if (28 == variableId) {
            setBatteryUpdateItem((BatteryUpdateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable BatteryListUpdateAdapter.On12vBatteryUpdateActionEvent Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // A listener change alone (0x1) matches neither the 0x6 mask nor the 0x4 mask, so no
            // view is rebound. The new listener is still used, because the click handler reads
            // mListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBatteryUpdateItem(@Nullable BatteryUpdateItem BatteryUpdateItem) {
        this.mBatteryUpdateItem = BatteryUpdateItem;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new item rebinds the texts and drawables but
            // does not reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BatteryListUpdateAdapter.On12vBatteryUpdateActionEvent listener = mListener;
        BatteryUpdateItem batteryUpdateItem = mBatteryUpdateItem;
        String txtBatteryTemperatureAndroidStringBatterySerialNumberBatteryUpdateItemBatterySerialNumber = null;
        String textFailedKAndroidStringConnecting_failed = null;
        boolean batteryUpdateItemOutOfRange = false;
        Drawable imageview2AndroidDrawableBatteryOutOfImageview2AndroidDrawableBatteryFailed = null;
        Drawable mboundView3AndroidDrawableRetry_button_background_blackMboundView3AndroidDrawableRetry_button_background_red = null;
        Battery batteryUpdateItemBattery = null;
        int textFailedKAndroidStringConnecting_failedInt0 = 0;

        // Runs when the item changed (0x2) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item, battery stays null and outOfRange stays false, so the row shows
            // the plain failed string, icon and background with a null serial text.
            if (batteryUpdateItem != null) {
                // read batteryUpdateItem.battery
                batteryUpdateItemBattery = batteryUpdateItem.getBattery();
                // read batteryUpdateItem.outOfRange
                batteryUpdateItemOutOfRange = batteryUpdateItem.isOutOfRange();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(batteryUpdateItemOutOfRange) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read batteryUpdateItemBattery.serialNumber
            if (batteryUpdateItemBattery != null) {
                // The serial number is what goes into the view named txtBatteryTemperature.
                txtBatteryTemperatureAndroidStringBatterySerialNumberBatteryUpdateItemBatterySerialNumber = batteryUpdateItemBattery.getSerialNumber();
            }
            // read batteryUpdateItemOutOfRange ? R.string.connecting_failed_out_of_range : R.string.connecting_failed
            textFailedKAndroidStringConnecting_failedInt0 = ((batteryUpdateItemOutOfRange) ? (R.string.connecting_failed_out_of_range) : (R.string.connecting_failed));
            // read txtBatteryVoltage.getResources().getString(...)
            textFailedKAndroidStringConnecting_failed = txtBatteryVoltage.getResources().getString(textFailedKAndroidStringConnecting_failedInt0);
            // read batteryUpdateItemOutOfRange ? getDrawableFromResource(imageView2, R.drawable.ic_battery_out_of) : getDrawableFromResource(imageView2, R.drawable.ic_battery_failed)
            imageview2AndroidDrawableBatteryOutOfImageview2AndroidDrawableBatteryFailed = ((batteryUpdateItemOutOfRange) ? (getDrawableFromResource(imageView2, R.drawable.ic_battery_out_of)) : (getDrawableFromResource(imageView2, R.drawable.ic_battery_failed)));
            // read batteryUpdateItemOutOfRange ? getDrawableFromResource(mboundView3, R.drawable.retry_button_background_black) : getDrawableFromResource(mboundView3, R.drawable.retry_button_background_red)
            mboundView3AndroidDrawableRetry_button_background_blackMboundView3AndroidDrawableRetry_button_background_red = ((batteryUpdateItemOutOfRange) ? (getDrawableFromResource(mboundView3, R.drawable.retry_button_background_black)) : (getDrawableFromResource(mboundView3, R.drawable.retry_button_background_red)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindSrcCompat(this.imageView2, imageview2AndroidDrawableBatteryOutOfImageview2AndroidDrawableBatteryFailed);
            ViewBindingAdapter.setBackground(this.mboundView3, mboundView3AndroidDrawableRetry_button_background_blackMboundView3AndroidDrawableRetry_button_background_red);
            TextViewBindingAdapter.setText(this.txtBatteryTemperature, txtBatteryTemperatureAndroidStringBatterySerialNumberBatteryUpdateItemBatterySerialNumber);
            TextViewBindingAdapter.setText(this.txtBatteryVoltage, textFailedKAndroidStringConnecting_failed);
        }
        // Only a full invalidation reattaches the listener, since mCallback1 is the same object
        // for the binding's lifetime.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the fields at click time rather than using bound copies, so the current item's
        // battery is what gets reported.
        BatteryUpdateItem batteryUpdateItem = mBatteryUpdateItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // batteryUpdateItem != null
        boolean batteryUpdateItemJavaLangObjectNull = false;
        BatteryListUpdateAdapter.On12vBatteryUpdateActionEvent listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        batteryUpdateItemJavaLangObjectNull = (batteryUpdateItem) != (null);
        // The click is ignored unless both a listener and an item are set. The result of
        // getBattery is passed on without a null check.
        if ((listenerJavaLangObjectNull) && (batteryUpdateItemJavaLangObjectNull)) {



            listener.onRetryClick(callbackArg_0, batteryUpdateItem.getBattery());
        }
    }

    /**
     * No observable fields are registered, so there are never field changes to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
