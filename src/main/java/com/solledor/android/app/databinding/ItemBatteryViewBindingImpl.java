/*
 * Concrete binding for item_battery_view that locates the root ConstraintLayout and three
 * id-mapped views, then hands the three to ItemBatteryViewBinding. It watches no observables, and
 * its executeBindings only clears the dirty flags. A BatteryViewItem accepted through setVariable
 * or setItemBatteryItem is stored without changing any view.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.R;

public class ItemBatteryViewBindingImpl extends ItemBatteryViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots by view id are title 1, icon 2 and value 3; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemBatteryTitle, 1);
        sViewsWithIds.put(R.id.itemBatteryIcon, 2);
        sViewsWithIds.put(R.id.itemBatteryValue, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // dirty masks
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBatteryViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBatteryViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is registered; the icon is slot 2 and the title
        // slot 1, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.solledor.android.app.utils.views.BetterImageView) bindings[2]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[1]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the only bit set here; with no view writes in executeBindings it only marks a pass as
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 36, casting it to BatteryViewItem; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setItemBatteryItem((com.solledor.android.app.utils.views.BatteryViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setItemBatteryItem(@Nullable com.solledor.android.app.utils.views.BatteryViewItem ItemBatteryItem) {

        this.mItemBatteryItem = ItemBatteryItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags under the lock so hasPendingBindings reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
