/*
 * Implements the battery charging binding: it keeps the view model, watches three of its
 * observable fields, and on rebind copies their values into the icon and the percent text. Each
 * source owns a dirty bit: 0x1 percent text, 0x2 image resource, 0x4 percent color, 0x8 the view
 * model itself, 0x10 a full invalidation. executeBindings takes and clears the bits under a lock,
 * rereads only the sections whose mask overlaps them, then calls the view adapters for those same
 * masks.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solledor.android.app.R;

public class BatteryChargingViewBindingImpl extends BatteryChargingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the charging text view is found by id, in slot 3; slots 0 to 2 hold the root and
        // two tagged views.
        sViewsWithIds.put(R.id.batteryChargingCharging, 3);
    }
    /**
     * Root LinearLayout, kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BatteryChargingViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BatteryChargingViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 percent text, 1 image resource, 2 percent color; this order
        // must match onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[3]
            , (com.solledor.android.app.utils.views.BetterImageView) bindings[1]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[2]
            );
        // Clears the tags on the views that were found by tag.
        this.batteryChargingIcon.setTag(null);
        this.batteryChargingPrecent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in all three masks 0x19, 0x1a and 0x1c, so every view is refreshed
                // on the next pass.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is accepted; other ids change nothing and return false.
        if (40 == variableId) {
            setBatteryCharging((com.solledor.android.app.ui.viewmodel.BatteryChargingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBatteryCharging(@Nullable com.solledor.android.app.ui.viewmodel.BatteryChargingViewModel BatteryCharging) {
        this.mBatteryCharging = BatteryCharging;
        synchronized(this) {
            // Bit 0x8 also lies in all three masks, so a new view model refreshes the text, the
            // icon and the color.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observable slot to its own bit: slot 0 to 0x1, slot 1 to 0x2, slot 2 to 0x4;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryChargingPercent((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeBatteryChargingImageSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeBatteryChargingPercentColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatteryChargingPercent(android.databinding.ObservableField<android.text.SpannableString> BatteryChargingPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryChargingImageSrc(android.databinding.ObservableField<java.lang.Integer> BatteryChargingImageSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryChargingPercentColor(android.databinding.ObservableField<java.lang.Integer> BatteryChargingPercentColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString batteryChargingPercentGet = null;
        android.databinding.ObservableField<android.text.SpannableString> batteryChargingPercent = null;
        com.solledor.android.app.ui.viewmodel.BatteryChargingViewModel batteryCharging = mBatteryCharging;
        android.databinding.ObservableField<java.lang.Integer> batteryChargingImageSrc = null;
        int batteryChargingPercentColorGet = 0;
        android.databinding.ObservableField<java.lang.Integer> batteryChargingPercentColor = null;
        int batteryChargingImageSrcGet = 0;

        // Example: a percent color change gives 0x4; 0x4 & 0x19 and 0x4 & 0x1a are zero, while 0x4
        // & 0x1c is 4, so only the color is reread and reapplied.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (batteryCharging != null) {
                        // read batteryCharging.percent
                        batteryChargingPercent = batteryCharging.getPercent();
                    }
                    // Points the slot 0 observer at the current percent field, or drops it when
                    // the view model or field is missing.
                    updateRegistration(0, batteryChargingPercent);


                    if (batteryChargingPercent != null) {
                        // read batteryCharging.percent.get()
                        batteryChargingPercentGet = batteryChargingPercent.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (batteryCharging != null) {
                        // read batteryCharging.imageSrc
                        batteryChargingImageSrc = batteryCharging.getImageSrc();
                    }
                    updateRegistration(1, batteryChargingImageSrc);


                    if (batteryChargingImageSrc != null) {
                        // read batteryCharging.imageSrc.get()
                        batteryChargingImageSrcGet = ViewDataBinding.safeUnbox(batteryChargingImageSrc.get());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (batteryCharging != null) {
                        // read batteryCharging.percentColor
                        batteryChargingPercentColor = batteryCharging.getPercentColor();
                    }
                    updateRegistration(2, batteryChargingPercentColor);


                    if (batteryChargingPercentColor != null) {
                        // read batteryCharging.percentColor.get()
                        batteryChargingPercentColorGet = ViewDataBinding.safeUnbox(batteryChargingPercentColor.get());
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setImageResource(this.batteryChargingIcon, batteryChargingImageSrcGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setCompatTextColor(this.batteryChargingPrecent, batteryChargingPercentColorGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The percent text goes to the same view whose color was set above; a null value is
            // passed on unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.batteryChargingPrecent, batteryChargingPercentGet);
        }
    }
    // bit set of bindings that need to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
