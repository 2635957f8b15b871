/*
 * Shows the error name from an ItemReportViewModel in the single TextView of an item layout whose
 * root is a ConstraintLayout. Pending work is kept as bits in mDirtyFlags. Setting a new view
 * model sets 0x2, a change in its observed errorName field sets 0x1, and invalidateAll sets 0x4.
 * Each of these leads to a rebind request. executeBindings takes and clears the bits, re-registers
 * the listener on the current errorName field, reads its string and writes it to the TextView.
 * Every flag read and write is synchronized on the instance, so bits set from other threads are
 * not lost.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.ui.viewmodel.ItemReportViewModel;

public class ItemReportErrorBindingImpl extends ItemReportErrorBinding  {

    /**
     * Both tables stay null, so no included layouts are merged and no views are looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemReportErrorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the view array mapBindings fills: index 0 is the root layout and
        // index 1 is the error TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemReportErrorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; local id 0 is the view
        // model's errorName field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // The tags served only to locate the views during mapping, so they are cleared once the
        // views are held.
        this.errorName.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first pass write the current value, or null when no view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 alone still matches the 0x7 mask in executeBindings, so
                // a full refresh follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the variable id this binding accepts for the view model. Any other id returns
        // false so the caller knows it was not handled.
        if (33 == variableId) {
            setViewModel((ItemReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending from field changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the errorName field registered in executeBindings. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorName(android.databinding.ObservableField<java.lang.String> ViewModelErrorName, int fieldId) {
        // Only fieldId 0 marks the text dirty. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives mid-pass sets fresh bits and
        // triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelErrorName = null;
        java.lang.String viewModelErrorNameGet = null;
        ItemReportViewModel viewModel = mViewModel;

        // 0x7 covers all three bits. For example, after setViewModel the flags are 0x2, and 0x2 &
        // 0x7 is nonzero, so errorName is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorName
                    viewModelErrorName = viewModel.getErrorName();
                }
                // Passing null drops any earlier listener, and a new field gets the listener
                // instead. Without this, later errorName changes would not reach onFieldChange.
                updateRegistration(0, viewModelErrorName);


                // A missing view model or field leaves the text null, and null is still passed to
                // the TextView.
                if (viewModelErrorName != null) {
                    // read viewModel.errorName.get()
                    viewModelErrorNameGet = viewModelErrorName.get();
                }
        }
        // Uses the same mask as above, so the view is written whenever the value was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorName, viewModelErrorNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
