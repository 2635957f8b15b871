/*
 * Concrete binding for the vehicle photo item. It locates the root LinearLayout and the image
 * view, and stores the ItemVehicleDetailPhoto handed to it. Storing the photo neither sets a dirty
 * bit nor requests a rebind, and executeBindings only clears the flags. As a result, this class
 * writes nothing into the views itself. Callers reach the image through the public vehiclePhoto
 * field.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.ItemVehicleDetailPhoto;

public class ItemVehicleDetailPhotoBindingImpl extends ItemVehicleDetailPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image view is found by its resource id and placed in slot 1, instead of by a binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehiclePhoto, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemVehicleDetailPhotoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots: index 0 is the root and index 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVehicleDetailPhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.solledor.android.app.utils.views.BetterImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pass as pending. The pass itself only clears the bit.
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
        // 14 is the variable id for the photo item. Any other id returns false.
        if (14 == variableId) {
            setItemPhoto((ItemVehicleDetailPhoto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPhoto(@Nullable ItemVehicleDetailPhoto ItemPhoto) {
        // Only the reference is kept. There is no dirty bit, no change notification and no rebind.
        this.mItemPhoto = ItemPhoto;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so every call returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags makes hasPendingBindings return false after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPhoto
        flag 1 (0x2L): null
    flag mapping end*/
}
