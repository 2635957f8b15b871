/*
 * Keeps the image button and text view of the item_warranty layout in step with a
 * WarrantyItemViewModel and its observable title and icon fields. Changes arrive three ways:
 * setWarrantyItem, invalidateAll, or an observed field reporting through onFieldChange. Each of
 * these only sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, rereads only the values a set bit touches, re-registers the observed fields
 * and pushes the results to the views. Outside its initializer, mDirtyFlags is read and written
 * only under the instance lock.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.ui.viewmodel.WarrantyItemViewModel;

public class ItemWarrantyBindingImpl extends ItemWarrantyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterImageButton mboundView1;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView2;

    public ItemWarrantyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three bound views of the layout into an array indexed 0 to 2,
        // which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWarrantyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch at once: slot 0 for the
        // item's title and slot 1 for its icon.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solledor.android.app.utils.views.BetterImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solledor.android.app.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings read every value even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 lies in both masks 0xd and 0xe used by
                // executeBindings, so both views are refreshed.
                mDirtyFlags = 0x8L;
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
        // 3 is the variable id of warrantyItem; any other id leaves the binding unchanged and
        // returns false, so the caller can tell it was not a variable of this layout.
        if (3 == variableId) {
            setWarrantyItem((WarrantyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWarrantyItem(@Nullable WarrantyItemViewModel WarrantyItem) {
        // Stored before the dirty bit is set, so any rebind that the bit triggers already sees the
        // new item.
        this.mWarrantyItem = WarrantyItem;
        synchronized(this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new item refreshes the title and the icon
            // together.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of this binding under id 3, the warrantyItem id.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the title
        // field and 1 for the icon field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWarrantyItemTitle((ObservableField<Spanned>) object, fieldId);
            case 1 :
                return onChangeWarrantyItemIcon((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWarrantyItemTitle(ObservableField<Spanned> WarrantyItemTitle, int fieldId) {
        // Only a change reported with field id 0 marks the title dirty; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWarrantyItemIcon(ObservableField<Integer> WarrantyItemIcon, int fieldId) {
        // Same rule for the icon; bit 0x2 lies only in mask 0xe, so just the image is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change that arrives while the views
        // are updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned warrantyItemGetTitleGet = null;
        java.lang.Integer warrantyItemGetIconGet = null;
        com.solledor.android.app.ui.viewmodel.WarrantyItemViewModel warrantyItem = mWarrantyItem;
        android.databinding.ObservableField<Spanned> warrantyItemGetTitle = null;
        int warrantyItemGetIconGetUnboxedJavaLangIntegerWarrantyItemNullInt0WarrantyItemGetIconGet = 0;
        android.databinding.ObservableField<java.lang.Integer> warrantyItemGetIcon = null;

        // Example: a title change alone leaves dirtyFlags 0x1; 0x1 & 0xd is nonzero, so this block
        // runs, while 0x1 & 0xe is 0, so the icon block below is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (warrantyItem != null) {
                    // read warrantyItem.getTitle()
                    warrantyItemGetTitle = warrantyItem.getTitle();
                }
                // Registers the current title field in slot 0 in place of any field watched there
                // before, so later title changes reach onFieldChange.
                updateRegistration(0, warrantyItemGetTitle);


                if (warrantyItemGetTitle != null) {
                    // read warrantyItem.getTitle().get()
                    warrantyItemGetTitleGet = warrantyItemGetTitle.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (warrantyItem != null) {
                    // read warrantyItem.getIcon()
                    warrantyItemGetIcon = warrantyItem.getIcon();
                }
                // Same for the icon field in slot 1, so a swapped item's icon is watched instead
                // of the old one's.
                updateRegistration(1, warrantyItemGetIcon);


                if (warrantyItemGetIcon != null) {
                    // read warrantyItem.getIcon().get()
                    warrantyItemGetIconGet = warrantyItemGetIcon.get();
                }


                // unbox warrantyItem.getIcon().get(), null becomes 0
                warrantyItemGetIconGetUnboxedJavaLangIntegerWarrantyItemNullInt0WarrantyItemGetIconGet = android.databinding.ViewDataBinding.safeUnbox(warrantyItemGetIconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no item, no icon field or an empty field, the unboxed value is 0, and that is
            // what setImageResource receives.
            com.solledor.android.app.utils.BindingAdapters.setImageResource(this.mboundView1, warrantyItemGetIconGetUnboxedJavaLangIntegerWarrantyItemNullInt0WarrantyItemGetIconGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no item or no title field, the text is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, warrantyItemGetTitleGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): warrantyItem.title
        flag 1 (0x2L): warrantyItem.icon
        flag 2 (0x4L): warrantyItem
        flag 3 (0x8L): null
    flag mapping end*/
}
