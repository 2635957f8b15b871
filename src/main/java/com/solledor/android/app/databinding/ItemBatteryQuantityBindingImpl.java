/*
 * Implements the quantity binding by showing the BatteryQuantity's label in the layout's root text
 * view. The constructor asks mapBindings for one view, keeps it, clears its tag and calls
 * invalidateAll, so the first pass always sets the text. setQuantity, reached directly or through
 * setVariable with id 20, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * mask under synchronized(this), reads the label only if a quantity is present, and then writes
 * it.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.data.model.BatteryQuantity;
import com.solledor.android.app.utils.views.BetterTextView;

public class ItemBatteryQuantityBindingImpl extends ItemBatteryQuantityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final BetterTextView mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemBatteryQuantityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBatteryQuantityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (BetterTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks everything invalid, so the next pass writes the label
                // whether or not bit 0x1 is set.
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
        // 20 matches the id sent by notifyPropertyChanged in setQuantity; other ids return false,
        // and a value that is not a BatteryQuantity throws ClassCastException.
        if (20 == variableId) {
            setQuantity((BatteryQuantity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantity(@Nullable BatteryQuantity Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no quantity is set, so the view receives a null text instead of the code
        // dereferencing a null object.
        java.lang.String quantityLabel = null;
        com.solledor.android.app.data.model.BatteryQuantity quantity = mQuantity;

        // For a fresh binding the mask is 0x2, and 0x2 & 0x3 is nonzero, so the label is read even
        // before setQuantity has been called.
        if ((dirtyFlags & 0x3L) != 0) {



                if (quantity != null) {
                    // read quantity.label
                    quantityLabel = quantity.getLabel();
                }
        }
        // Same test as above, so the label is read and written in the same pass, which stops the
        // view from showing a value older than mQuantity.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, quantityLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable object is registered and field changes are
        // never handled.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): quantity
        flag 1 (0x2L): null
    flag mapping end*/
}
