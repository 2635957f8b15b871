/*
 * Implements the section title binding by keeping a bit mask of dirty state and writing the title
 * into txtBatteryTitle during a binding pass. The constructor maps the two views from the root,
 * clears their tags and calls invalidateAll, so the first pass writes the text even if no title
 * was ever set. setSectionTitle, and setVariable when it routes to it, sets bit 0x1 and requests a
 * rebind. executeBindings reads and zeroes the mask under synchronized(this), so a flag set while
 * a pass is running is kept for the next pass rather than lost.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.solledor.android.app.utils.views.BetterTextView;

public class ItemBatteryInfoTitleBindingImpl extends ItemBatteryInfoTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * -1 has every bit set, so hasPendingBindings reports true from the start until the first pass
     * clears the mask.
     */
    private long mDirtyFlags = -1L;

    public ItemBatteryInfoTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views to collect: bindings[0] becomes the container and
        // bindings[1] the title text view, in the order the super constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBatteryInfoTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (BetterTextView) bindings[1]
            );
        this.layoutBatteryInfoTitleContainer.setTag(null);
        this.txtBatteryTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing: bit 0x2 marks everything invalid, and with it
                // set executeBindings rewrites the text whatever bit 0x1 holds.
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
        // 11 is the same id passed to notifyPropertyChanged in setSectionTitle. Any other id
        // returns false and leaves this binding unchanged; a value that is not a String throws
        // ClassCastException.
        if (11 == variableId) {
            setSectionTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionTitle(@Nullable String SectionTitle) {
        this.mSectionTitle = SectionTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionTitle = mSectionTitle;

        // 0x3 tests the title bit and the full-invalidation bit together. For a fresh binding the
        // mask is 0x2, 0x2 & 0x3 = 0x2, so the text is written even while the title is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtBatteryTitle, sectionTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable objects are registered and there is never a
        // field change to handle.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): sectionTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
