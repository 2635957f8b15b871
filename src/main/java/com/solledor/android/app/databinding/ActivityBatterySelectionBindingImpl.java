/*
 * Binds the battery-selection layout to a BatterySelectionActivityViewModel. The constructor maps
 * nine view slots, one of them an included toolbar, and calls invalidateAll. After that,
 * setViewModel or a change in one of three observed ObservableFields sets a bit in mDirtyFlags,
 * and executeBindings later reads and clears those bits so it pushes only the affected values into
 * views. Bits 0x1, 0x2 and 0x8 track the release-notes, voltage and temperature fields, 0x4 the
 * toolbar, 0x10 the view model and 0x20 a full refresh. Each mask that executeBindings tests
 * contains both 0x10 and 0x20, so a new view model or a full refresh reaches every dependent view.
 */
package com.solledor.android.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solledor.android.app.R;

public class ActivityBatterySelectionBindingImpl extends ActivityBatterySelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all. Slot 0 is the root LinearLayout, which includes the
        // toolbar_custom layout into slot 6, so that slot holds a ToolbarCustomBinding rather than
        // a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {6},
            new int[] {R.layout.toolbar_custom});
        // Views that have ids but no bound expressions are found by id and placed in slots 7 and
        // 8; slots 1 to 5 are found through the binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_for_each_battery, 7);
        sViewsWithIds.put(R.id.listBatteriesInfo, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnGenerateReportClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first pass that has a view model and is then reused,
     * with only its target view model swapped through setValue.
     */
    private OnClickListenerImpl1 mViewModelOnSwUpdateClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnReleaseNotesClickAndroidViewViewOnClickListener;

    public ActivityBatterySelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the Object[] that the private constructor then unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBatterySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.solledor.android.app.utils.views.BetterButton) bindings[3]
            , (com.solledor.android.app.utils.views.BetterButton) bindings[4]
            , (com.solledor.android.app.utils.views.BatteryViewItem) bindings[1]
            , (com.solledor.android.app.utils.views.BatteryViewItem) bindings[2]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[5]
            , (com.solledor.android.app.databinding.ToolbarCustomBinding) bindings[6]
            );
        // Clearing the tags the layout set for binding lookup leaves these views' tags free for
        // other use.
        this.batterySelectionGenerateReport.setTag(null);
        this.batterySelectionSwUpdate.setTag(null);
        this.batteryViewItem.setTag(null);
        this.batteryViewItem2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.releaseNotes.setTag(null);
        setRootTag(root);
        // Schedules the first full binding; without it no values or listeners reach the views
        // until something else sets a dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x20 bit alone is in every mask executeBindings
                // tests, so it refreshes every view, including the toolbar title, which only this
                // bit sets.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbarIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if either this binding or the included toolbar has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id this binding accepts; any other id returns false to tell the
        // caller nothing was set.
        if (33 == variableId) {
            setViewModel((com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 reruns every view-model block on the next pass, which also moves the
            // observers onto the new view model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes with the same lifecycle.
        toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the local slot it was registered under: 0, 1 and 3 are the
        // ObservableFields registered in executeBindings, and 2 is the included toolbar. Returning
        // true signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReleaseNotesValue((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVoltageValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarIncluded((com.solledor.android.app.databinding.ToolbarCustomBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTemperatureValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReleaseNotesValue(android.databinding.ObservableField<java.lang.Boolean> ViewModelReleaseNotesValue, int fieldId) {
        // Only fieldId 0 sets a bit; any other id returns false and leaves the flags as they are.
        // The three handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltageValue(android.databinding.ObservableField<java.lang.String> ViewModelVoltageValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(com.solledor.android.app.databinding.ToolbarCustomBinding ToolbarIncluded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in none of the masks in executeBindings, so a toolbar change
                    // causes no work here beyond executeBindingsOn(toolbarIncluded).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureValue(android.databinding.ObservableField<java.lang.String> ViewModelTemperatureValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel viewModel = mViewModel;
        int viewModelReleaseNotesValueVISIBLEGONE = 0;
        boolean viewModelReleaseNotesValueGet = false;
        int viewModelReleaseNotesValueVISIBLEINVISIBLE = 0;
        java.lang.String viewModelVoltageValueGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelReleaseNotesValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelVoltageValue = null;
        OnClickListenerImpl viewModelOnGenerateReportClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnSwUpdateClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTemperatureValueGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTemperatureValue = null;
        OnClickListenerImpl2 viewModelOnReleaseNotesClickAndroidViewViewOnClickListener = null;

        // 0x3b covers every bit except the toolbar's 0x4, so a pass with only 0x4 set skips all
        // view-model reads.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 means a full refresh, a new view model or a release-notes change.
            if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.releaseNotesValue
                        viewModelReleaseNotesValue = viewModel != null ? viewModel.getReleaseNotesValue() : null;
                        // Moves the observation in slot 0 to the current field, or drops it when
                        // the view model is null, so later changes arrive through onFieldChange.
                        updateRegistration(0, viewModelReleaseNotesValue);


                        // read viewModel.releaseNotesValue.get()
                        viewModelReleaseNotesValueGet = android.databinding.ViewDataBinding.safeUnbox(viewModelReleaseNotesValue != null ? viewModelReleaseNotesValue.get() : null);
                // By this point a null view model or a null Boolean has already become false
                // through safeUnbox, which hides both views below.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelReleaseNotesValueGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read viewModel.releaseNotesValue.get() ? View.VISIBLE : View.GONE
                        viewModelReleaseNotesValueVISIBLEGONE = ((viewModelReleaseNotesValueGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read viewModel.releaseNotesValue.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelReleaseNotesValueVISIBLEINVISIBLE = ((viewModelReleaseNotesValueGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x32 covers a refresh, a new view model or a voltage change; a null field gives a
            // null string to the adapter.
            if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.voltageValue
                        viewModelVoltageValue = viewModel != null ? viewModel.getVoltageValue() : null;
                        updateRegistration(1, viewModelVoltageValue);


                        // read viewModel.voltageValue.get()
                        viewModelVoltageValueGet = viewModelVoltageValue != null ? viewModelVoltageValue.get() : null;
            }
            // 0x38 does the same for temperature, which is observed in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.temperatureValue
                        viewModelTemperatureValue = viewModel != null ? viewModel.getTemperatureValue() : null;
                        updateRegistration(3, viewModelTemperatureValue);


                        // read viewModel.temperatureValue.get()
                        viewModelTemperatureValueGet = viewModelTemperatureValue != null ? viewModelTemperatureValue.get() : null;
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null view model these locals stay null, and the setOnClickListener
                    // calls below then clear all three listeners.
                    if (viewModel != null) {
                        // read viewModel::onGenerateReportClicked
                        viewModelOnGenerateReportClickedAndroidViewViewOnClickListener = (mViewModelOnGenerateReportClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnGenerateReportClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnGenerateReportClickedAndroidViewViewOnClickListener;
                        // setValue returns the listener itself here because viewModel is not null.
                        viewModelOnGenerateReportClickedAndroidViewViewOnClickListener = viewModelOnGenerateReportClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onSwUpdateClicked
                        viewModelOnSwUpdateClickedAndroidViewViewOnClickListener = (mViewModelOnSwUpdateClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSwUpdateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSwUpdateClickedAndroidViewViewOnClickListener;
                        viewModelOnSwUpdateClickedAndroidViewViewOnClickListener = viewModelOnSwUpdateClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onReleaseNotesClick
                        viewModelOnReleaseNotesClickAndroidViewViewOnClickListener = (mViewModelOnReleaseNotesClickAndroidViewViewOnClickListener == null) ? (mViewModelOnReleaseNotesClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnReleaseNotesClickAndroidViewViewOnClickListener;
                        viewModelOnReleaseNotesClickAndroidViewViewOnClickListener = viewModelOnReleaseNotesClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.batterySelectionGenerateReport.setOnClickListener(viewModelOnGenerateReportClickedAndroidViewViewOnClickListener);
            this.batterySelectionSwUpdate.setOnClickListener(viewModelOnSwUpdateClickedAndroidViewViewOnClickListener);
            this.releaseNotes.setOnClickListener(viewModelOnReleaseNotesClickAndroidViewViewOnClickListener);
        }
        // For example, releaseNotesValue true shows both views. False hides the update button with
        // GONE, which frees its space, and the release notes with INVISIBLE, which keeps its
        // space.
        if ((dirtyFlags & 0x31L) != 0) {

            this.batterySelectionSwUpdate.setVisibility(viewModelReleaseNotesValueVISIBLEGONE);
            this.releaseNotes.setVisibility(viewModelReleaseNotesValueVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Voltage goes to the first battery item and temperature to the second, both through
            // the same adapter method.
            com.solledor.android.app.utils.BindingAdapters.setBluetoothValue(this.batteryViewItem, viewModelVoltageValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setBluetoothValue(this.batteryViewItem2, viewModelTemperatureValueGet);
        }
        // The title is a fixed string resource, so it is set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.toolbarIncluded.setTitle(getRoot().getResources().getString(R.string.activity_battery_selection));
        }
        // Runs the toolbar binding's own pending work, such as the title just set, within this
        // same pass.
        executeBindingsOn(toolbarIncluded);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel value;
        /**
         * Returning null for a null view model lets the caller pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // onClick relies on a non-null value, and the binding installs this listener only
            // after setValue was given one.
            this.value.onGenerateReportClicked(arg0); 
        }
    }
    /**
     * Same pattern as above, forwarding clicks to onSwUpdateClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel value;
        public OnClickListenerImpl1 setValue(com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSwUpdateClicked(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding clicks to onReleaseNotesClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel value;
        public OnClickListenerImpl2 setValue(com.solledor.android.app.ui.viewmodel.BatterySelectionActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReleaseNotesClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
