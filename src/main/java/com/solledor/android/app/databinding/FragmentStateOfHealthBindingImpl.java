/*
 * Binds the state-of-health layout to a StateOfHealthViewModel. It wires the generate-report
 * button to the view model, and it shows or hides a progress bar from the view model's observable
 * isProgressVisible field. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, then refreshes only the views whose
 * bits are set. The included header layout has its own binding, which is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.solledor.android.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solledor.android.app.BR;
import com.solledor.android.app.R;

public class FragmentStateOfHealthBindingImpl extends FragmentStateOfHealthBinding {

    /**
     * Describes the one included layout: the view at bindings index 1 hosts battery_detail_header,
     * and that layout's binding is stored at index 4. The size 6 matches the slot count passed to
     * mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"battery_detail_header"},
            new int[] {4},
            new int[] {R.layout.battery_detail_header});
        // Views found by resource id rather than by binding tag. battery_health is stored at index
        // 5, which the constructor passes on as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.battery_health, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    private OnClickListenerImpl mGenerateReportClickListener;

    public FragmentStateOfHealthBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a six-slot array, indexed as set up
        // in sIncludes and sViewsWithIds, for the private constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStateOfHealthBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the header binding and slot 1 is
        // the view model's isProgressVisible field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (com.solledor.android.app.databinding.BatteryDetailHeaderBinding) bindings[4]
            , (com.solledor.android.app.utils.views.BetterButton) bindings[2]
            );
        this.generateReportButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs every binding on the first pass, even before a view model is set. It also replaces
        // the all-ones initial value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which lies in both the 0xe and 0xc masks of executeBindings, so
                // every binding of this layout runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The header binding keeps its own dirty state, so it has to be invalidated separately.
        fragmentDetailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentDetailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is handled here. Any other id changes nothing and returns false, so
        // the caller can tell that the variable does not belong to this layout.
        if (26 == variableId) {
            setStateOfHealthFragment((com.solledor.android.app.ui.viewmodel.StateOfHealthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStateOfHealthFragment(@Nullable com.solledor.android.app.ui.viewmodel.StateOfHealthViewModel StateOfHealthFragment) {
        this.mStateOfHealthFragment = StateOfHealthFragment;
        synchronized(this) {
            // Flag 2 (0x4) lies in both 0xe and 0xc, so a new view model makes the next pass
            // re-read isProgressVisible and rebuild the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentDetailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot, 0 for the header and 1 for the progress field. Only a
        // whole-object change (BR._all) sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentDetailsHeader((com.solledor.android.app.databinding.BatteryDetailHeaderBinding) object, fieldId);
            case 1 :
                return onChangeStateOfHealthFragmentIsProgressVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A header change sets flag 0 (0x1). Since 0x1 & 0xe and 0x1 & 0xc are both zero, only
     * executeBindingsOn(fragmentDetailsHeader) has work to do.
     */
    private boolean onChangeFragmentDetailsHeader(com.solledor.android.app.databinding.BatteryDetailHeaderBinding FragmentDetailsHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A progress change sets flag 1 (0x2). 0x2 & 0xe is nonzero but 0x2 & 0xc is zero, so only the
     * progress bar is refreshed and the click listener is left as it is.
     */
    private boolean onChangeStateOfHealthFragmentIsProgressVisible(android.databinding.ObservableField<java.lang.Boolean> StateOfHealthFragmentIsProgressVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while bindings run
        // sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateOfHealthFragmentIsProgressVisibleGet = false;
        com.solledor.android.app.ui.viewmodel.StateOfHealthViewModel StateOfHealthFragment = mStateOfHealthFragment;
        android.databinding.ObservableField<java.lang.Boolean> StateOfHealthFragmentIsProgressVisible = null;
        android.view.View.OnClickListener stateOfHealthFragmentOnGenerateReportClickGenerateReportButtonAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xeL) != 0) {

                    // read StateOfHealthFragment.isProgressVisible.get()
                    java.lang.Boolean StateOfHealthFragmentIsProgressVisibleGet = null;

                    if (StateOfHealthFragment != null) {
                        // read StateOfHealthFragment.isProgressVisible
                        StateOfHealthFragmentIsProgressVisible = StateOfHealthFragment.getIsProgressVisible();
                    }
                    // Re-registers slot 1 on the field read now. When the view model is null the
                    // field stays null, so an earlier field no longer triggers rebinds.
                    updateRegistration(1, StateOfHealthFragmentIsProgressVisible);


                    if (StateOfHealthFragmentIsProgressVisible != null) {
                        // read StateOfHealthFragment.isProgressVisible.get()
                        StateOfHealthFragmentIsProgressVisibleGet = StateOfHealthFragmentIsProgressVisible.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // empty field passes false to setVisibility.
                    stateOfHealthFragmentIsProgressVisibleGet = android.databinding.ViewDataBinding.safeUnbox(StateOfHealthFragmentIsProgressVisibleGet);
        }
        // The listener is built only for a non-null view model. With 0xc set and a null model, the
        // local stays null and the button's listener is removed below.
        if ((dirtyFlags & 0xcL) != 0 && StateOfHealthFragment != null) {

                    // read StateOfHealthFragment::onGenerateReportClick
                    if (mGenerateReportClickListener == null) {
                        // A single listener object is created lazily and reused on later passes;
                        // setValue only swaps the view model it forwards to.
                        mGenerateReportClickListener = new OnClickListenerImpl();
                    }
                    stateOfHealthFragmentOnGenerateReportClickGenerateReportButtonAndroidViewViewOnClickListener = mGenerateReportClickListener.setValue(StateOfHealthFragment);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.generateReportButton.setOnClickListener(stateOfHealthFragmentOnGenerateReportClickGenerateReportButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView3, stateOfHealthFragmentIsProgressVisibleGet);
        }
        // The included header's pending bindings run after this layout's own, on every pass.
        executeBindingsOn(fragmentDetailsHeader);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.StateOfHealthViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.StateOfHealthViewModel value) {
            this.value = value;
            // Returns null for a null model, so the result can be passed straight to
            // setOnClickListener. The field is assigned before the check in both cases.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGenerateReportClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentDetailsHeader
        flag 1 (0x2L): StateOfHealthFragment.isProgressVisible
        flag 2 (0x4L): StateOfHealthFragment
        flag 3 (0x8L): null
    flag mapping end*/
}
