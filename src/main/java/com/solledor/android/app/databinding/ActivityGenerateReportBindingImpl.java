/*
 * Concrete binding for the generate-report layout. It maps six view slots and sets the view
 * model's closeWindow as the click listener of the inner LinearLayout in slot 1. Bit 0x1 of
 * mDirtyFlags means the view model changed and bit 0x2 means initial setup. executeBindings
 * rebuilds the listener when either bit is set.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.BetterTextView;

public class ActivityGenerateReportBindingImpl extends ActivityGenerateReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so mapBindings only fills tagged and ID-mapped
        // slots.
        sIncludes = null;
        // Views without binding expressions are found by ID and placed in slots 2 to 5, after the
        // two tagged LinearLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mViewModelCloseWindowAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public ActivityGenerateReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGenerateReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (Toolbar) bindings[3]
            , (BetterTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the click listener is set even before a view model arrives;
        // a null view model yields a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full pass because the 0x3 mask in executeBindings
                // covers it.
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
        // 33 is the viewModel variable ID, matching notifyPropertyChanged(33). Any other ID
        // returns false.
        if (33 == variableId) {
            setViewModel((com.solledor.android.app.ui.viewmodel.GenerateReportActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solledor.android.app.ui.viewmodel.GenerateReportActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solledor.android.app.ui.viewmodel.GenerateReportActivityViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelCloseWindowListener = null;

        // 0x3 covers both a view model change and initial setup. The cached listener object is
        // reused, and only its target is replaced.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::closeWindow
                viewModelCloseWindowListener = (((mViewModelCloseWindowAndroidViewViewOnClickListener == null) ? (mViewModelCloseWindowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCloseWindowAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the view model is null the listener is null, which removes any earlier click
            // handler from the layout.
            this.mboundView1.setOnClickListener(viewModelCloseWindowListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null view model so no listener is attached; onClick forwards
         * to closeWindow.
         */
        private com.solledor.android.app.ui.viewmodel.GenerateReportActivityViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.GenerateReportActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeWindow(arg0); 
        }
    }
}
