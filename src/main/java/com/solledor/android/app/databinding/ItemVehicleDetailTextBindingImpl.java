/*
 * Concrete binding for the vehicle detail text item. It locates the root LinearLayout and the
 * title and description views, and stores the ItemVehicleDetailText given to it. The setter
 * neither marks a dirty bit nor requests a rebind, and executeBindings only clears the flags. As a
 * result, the text views are filled only by code that uses the public itemDetailTitle and
 * itemDetailDesc fields.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.label_views.ItemVehicleDetailText;

public class ItemVehicleDetailTextBindingImpl extends ItemVehicleDetailTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both text views are found by resource id: the title goes into slot 1 and the description
        // into slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemDetailTitle, 1);
        sViewsWithIds.put(R.id.itemDetailDesc, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemVehicleDetailTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots: the root plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVehicleDetailTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. bindings[2] comes first because the parent
        // constructor takes the description before the title.
        super(bindingComponent, root, 0
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[2]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pass as pending. The pass only clears it.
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
        // 22 is the variable id for the detail text. Other ids return false.
        if (22 == variableId) {
            setDetailText((ItemVehicleDetailText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailText(@Nullable ItemVehicleDetailText DetailText) {
        // The reference is only stored, with no change notification and no rebind.
        this.mDetailText = DetailText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered here, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags makes hasPendingBindings report false once a pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailText
        flag 1 (0x2L): null
    flag mapping end*/
}
