/*
 * Implements the terms screen binding: it locates the layout's views, keeps a bit set of pending
 * changes, and on each rebind pushes view model state into the views. Setting the view model, or a
 * change in its observable title margin flag, marks bits and requests a rebind. executeBindings
 * later takes and clears those bits under a lock, reads the view model, picks the toolbar title's
 * left margin and attaches the accept button's click listener. Bit 0x1 is the title margin flag,
 * 0x2 the view model and 0x4 a full invalidation.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solledor.android.app.R;

public class ActivityTermsBindingImpl extends ActivityTermsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag, each mapped to its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.activityTermsContainer, 5);
    }
    /**
     * Kept between rebinds so the listener object is created once and then only repointed at the
     * current view model.
     */
    private OnClickListenerImpl mActivityTermsAcceptButtonAndroidViewViewOnClickListener;

    public ActivityTermsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root, slots 1 and 2 are tagged views,
        // slots 3 to 5 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTermsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; slot 0 watches the title margin flag.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.solledor.android.app.utils.views.BetterButton) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[1]
            );
        // Clears the tags on the views that were found by tag, so they no longer carry layout
        // markers.
        this.coordinator.setTag(null);
        this.termsAcceptButton.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Forces the first pass to rebuild every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which both masks 0x7 and 0x6 in executeBindings include, so
                // the next pass rebuilds the margin and the listener.
                mDirtyFlags = 0x4L;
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
     * Only variable id 21 is accepted; any other id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setActivityTerms((com.solledor.android.app.ui.viewmodel.ActivityTermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityTerms(@Nullable com.solledor.android.app.ui.viewmodel.ActivityTermsViewModel ActivityTerms) {
        this.mActivityTerms = ActivityTerms;
        synchronized(this) {
            // Bit 0x2 falls inside both masks 0x7 and 0x6, so a new view model refreshes the
            // margin and the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityTermsTitleMarginState((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityTermsTitleMarginState(android.databinding.ObservableField<java.lang.Boolean> ActivityTermsTitleMarginState, int fieldId) {
        // Only field id 0 marks bit 0x1 and asks for a rebind; any other id returns false.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activityTermsTitleMarginStateGet = false;
        com.solledor.android.app.ui.viewmodel.ActivityTermsViewModel activityTerms = mActivityTerms;
        float toolbarTitleLeftPadding = 0;
        OnClickListenerImpl activityTermsAcceptButtonAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> activityTermsTitleMarginState = null;

        // Example: if only the margin flag changed, dirtyFlags is 0x1; 0x1 & 0x7 is nonzero so the
        // margin is recomputed, while 0x1 & 0x6 is zero so the click listener is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (activityTerms != null) {
                    // read activityTerms.titleMarginState
                    activityTermsTitleMarginState = activityTerms.getTitleMarginState();
                }
                // Moves the observer in slot 0 to the current flag object, or drops it when there
                // is none, so later changes on that object reach onFieldChange.
                updateRegistration(0, activityTermsTitleMarginState);


                if (activityTermsTitleMarginState != null) {
                    // read activityTerms.titleMarginState.get()
                    activityTermsTitleMarginStateGet = ViewDataBinding.safeUnbox(activityTermsTitleMarginState.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(activityTermsTitleMarginStateGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // True selects toolbar_title_left_margin; false, including a missing view model or
                // flag, selects toolbar_title_null_margin.
                toolbarTitleLeftPadding = activityTermsTitleMarginStateGet ? toolbarTitle.getResources().getDimension(R.dimen.toolbar_title_left_margin) : toolbarTitle.getResources().getDimension(R.dimen.toolbar_title_null_margin);

        if ((dirtyFlags & 0x6L) != 0) {

                if (activityTerms != null) {
                    // read activityTerms::acceptButton
                    activityTermsAcceptButtonAndroidViewViewOnClickListener = (((mActivityTermsAcceptButtonAndroidViewViewOnClickListener == null) ? (mActivityTermsAcceptButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityTermsAcceptButtonAndroidViewViewOnClickListener).setValue(activityTerms));
                }
        }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model this passes null and removes any earlier listener.
            this.termsAcceptButton.setOnClickListener(activityTermsAcceptButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setLayoutMarginLeft(this.toolbarTitle, toolbarTitleLeftPadding);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.ActivityTermsViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.ActivityTermsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model stored at the last rebind.
            this.value.acceptButton(view); 
        }
    }
    // bit set of bindings that need to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
