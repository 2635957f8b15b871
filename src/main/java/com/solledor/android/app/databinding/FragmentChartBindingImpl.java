/*
 * Binds the chart view model to the report button's click listener and to the progress bar, and
 * drives the included header binding alongside. setChartFragment marks bit 0x4, and a change to
 * isProgressVisible marks 0x2 through onFieldChange. executeBindings swaps the flags out, re-reads
 * the observable and re-registers it as local field 1, sets the listener and the visibility, then
 * always executes the header. invalidateAll, hasPendingBindings and setLifecycleOwner also pass
 * through to the header, so both bindings stay in step.
 */
package com.solledor.android.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solledor.android.app.BR;
import com.solledor.android.app.R;

/**
 * Dirty bits: 0x1 the included header, 0x2 chartFragment.isProgressVisible, 0x4 a new view model,
 * 0x8 a full invalidation.
 */
public class FragmentChartBindingImpl extends FragmentChartBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 holds the included battery_detail_header layout, whose binding goes
        // into slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"battery_detail_header"},
            new int[] {4},
            new int[] {R.layout.battery_detail_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // chart_container has no expression, so it is found by id and placed in slot 5, which the
        // constructor passes on as chartContainer.
        sViewsWithIds.put(R.id.chart_container, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    private OnClickListenerImpl mGenerateReportClickListener;

    public FragmentChartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root FrameLayout, 1 the LinearLayout holding the header, 2 the
        // button, 3 the progress bar, 4 the header binding and 5 the chart container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables: slot 0 is the included header and slot 1 is isProgressVisible.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (com.solledor.android.app.databinding.BatteryDetailHeaderBinding) bindings[4]
            , (com.solledor.android.app.utils.views.BetterButton) bindings[2]
            );
        this.generateReportButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated too, so its own full pass runs when executeBindings reaches
        // executeBindingsOn.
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
        // A dirty header counts as pending even when this binding's own flags are clear.
        if (fragmentDetailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id of the chartFragment variable.
        if (35 == variableId) {
            setChartFragment((com.solledor.android.app.ui.viewmodel.ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChartFragment(@Nullable com.solledor.android.app.ui.viewmodel.ChartViewModel ChartFragment) {
        this.mChartFragment = ChartFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so it binds against the same lifecycle as this parent.
        fragmentDetailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) are handled, and a change reported for any other
        // property id is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean chartFragmentIsProgressVisibleGet = false;
        com.solledor.android.app.ui.viewmodel.ChartViewModel chartFragment = mChartFragment;
        android.databinding.ObservableField<java.lang.Boolean> chartFragmentIsProgressVisible = null;
        android.view.View.OnClickListener chartFragmentOnGenerateReportClickListener = null;

        // 0xe is 0x2, 0x4 and 0x8: a changed flag value, a new view model or a full invalidation.
        // Example: setChartFragment(null) sets 0x4, the observable stays null and safeUnbox(null)
        // gives false, so the progress bar gets false.
        if ((dirtyFlags & 0xeL) != 0) {
                if (chartFragment != null) {
                    chartFragmentIsProgressVisible = chartFragment.getIsProgressVisible();
                }
                updateRegistration(1, chartFragmentIsProgressVisible);
                chartFragmentIsProgressVisibleGet = android.databinding.ViewDataBinding.safeUnbox(
                        chartFragmentIsProgressVisible != null ? chartFragmentIsProgressVisible.get() : null);
        }
        // The listener object is created once and reused, and setValue swaps the view model it
        // forwards to. The 0xc mask leaves out 0x2, so a progress change alone does not touch the
        // listener.
        if ((dirtyFlags & 0xcL) != 0 && chartFragment != null) {
                if (mGenerateReportClickListener == null) {
                    mGenerateReportClickListener = new OnClickListenerImpl();
                }
                chartFragmentOnGenerateReportClickListener = mGenerateReportClickListener.setValue(chartFragment);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When chartFragment is null the variable stays null, so the button's listener is
            // removed.
            this.generateReportButton.setOnClickListener(chartFragmentOnGenerateReportClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView3, chartFragmentIsProgressVisibleGet);
        }
        // Runs on every pass whatever the flags are, so pending header changes are bound in the
        // same pass.
        executeBindingsOn(fragmentDetailsHeader);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.ChartViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.ChartViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the listener instead of
            // attaching one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is only ever set from a non-null view model, and it is the model current at
            // the last binding pass that set the listener.
            this.value.onGenerateReportClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
