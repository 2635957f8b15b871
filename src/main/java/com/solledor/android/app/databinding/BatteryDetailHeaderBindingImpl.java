/*
 * Binds three string fields of the battery-detail header view model to three text views. Changes
 * arrive two ways: setBatteryDetailHeader marks bit 0x8 for a new view model, and onFieldChange
 * marks the bit of whichever observed ObservableField changed. executeBindings then swaps the
 * flags out under the lock and re-reads only the fields whose mask hits. It re-registers each of
 * those fields as its observed local field and sets its text. The constructor ends with
 * invalidateAll, so the first pass refreshes all three texts.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Dirty bits: 0x1 vehicleName, 0x2 batteryModel, 0x4 serialNumber, 0x8 a new view model, 0x10 a
 * full invalidation. Each text tests its own bit plus 0x18.
 */
public class BatteryDetailHeaderBindingImpl extends BatteryDetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BatteryDetailHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, and 1 to 3 are the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BatteryDetailHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for each observable of the view model.
        super(bindingComponent, root, 3
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[3]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[2]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound view's layout tag is cleared once its reference is held, leaving only the
        // root tag set below.
        this.serialNumber.setTag(null);
        this.serialNumberPrefix.setTag(null);
        this.vehicleLicencePlate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings, so a full invalidation rewrites all
                // three texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the batteryDetailHeader variable.
        if (19 == variableId) {
            setBatteryDetailHeader((com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryDetailHeader(@Nullable com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel BatteryDetailHeader) {
        this.mBatteryDetailHeader = BatteryDetailHeader;
        synchronized(this) {
            // OR rather than assignment keeps the bits set by field changes that have not been
            // bound yet.
            mDirtyFlags |= 0x8L;
        }
        // 19 is the id that setVariable accepts, so listeners on the batteryDetailHeader property
        // hear of the swap.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 and local fields 0 to 2 are handled. Anything else returns false and
        // marks nothing.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
                // Local fields 0, 1 and 2 own the bits 0x1, 0x2 and 0x4.
                mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells the base class this binding is now dirty, so it schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solledor.android.app.ui.viewmodel.BatteryDetailHeaderViewModel batteryDetailHeader = mBatteryDetailHeader;
        android.databinding.ObservableField<java.lang.String> batteryDetailHeaderVehicleName = null;
        android.databinding.ObservableField<java.lang.String> batteryDetailHeaderBatteryModel = null;
        android.databinding.ObservableField<java.lang.String> batteryDetailHeaderSerialNumber = null;

        // Example: vehicleName changes and onFieldChange sets 0x1. 0x1 & 0x19 is nonzero, but 0x1
        // & 0x1a and 0x1 & 0x1c are zero, so only vehicleLicencePlate is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
                if (batteryDetailHeader != null) {
                    batteryDetailHeaderVehicleName = batteryDetailHeader.getVehicleName();
                }
                // With a null view model this registers null, which stops following the previous
                // model's field, and the text is set to null.
                updateRegistration(0, batteryDetailHeaderVehicleName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleLicencePlate,
                        batteryDetailHeaderVehicleName != null ? batteryDetailHeaderVehicleName.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (batteryDetailHeader != null) {
                    batteryDetailHeaderBatteryModel = batteryDetailHeader.getBatteryModel();
                }
                // The battery model text goes to serialNumberPrefix, registered as local field 1
                // to match bit 0x2.
                updateRegistration(1, batteryDetailHeaderBatteryModel);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberPrefix,
                        batteryDetailHeaderBatteryModel != null ? batteryDetailHeaderBatteryModel.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (batteryDetailHeader != null) {
                    batteryDetailHeaderSerialNumber = batteryDetailHeader.getSerialNumber();
                }
                // The serial number is local field 2, matching bit 0x4.
                updateRegistration(2, batteryDetailHeaderSerialNumber);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber,
                        batteryDetailHeaderSerialNumber != null ? batteryDetailHeaderSerialNumber.get() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
