/*
 * Binds the details screen layout to a DetailsFragmentViewModel. It maps the inflated views,
 * including two included sub-layouts, into fields. It watches the view model's observable fields
 * and copies their values into the battery items, the version texts, the progress bar and the
 * report button's click handler. Each watched source owns one bit in mDirtyFlags, and observer
 * callbacks and setters set bits and request a rebind. executeBindings takes the bits, clears them
 * and refreshes only the views whose masks match; bit 0x80 (new view model) and 0x100 (full
 * invalidation) force every view to rebind. The two included bindings are invalidated, queried and
 * executed along with this one.
 */
package com.solledor.android.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solledor.android.app.R;

public class FragmentDetailsBindingImpl extends FragmentDetailsBinding {

    /**
     * Twelve binding slots in all. The view in slot 1 includes battery_detail_header, whose
     * binding goes to slot 9. The view in slot 4 includes battery_charging_view, whose binding
     * goes to slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[] {"battery_detail_header"},
                new int[] {9},
                new int[] {R.layout.battery_detail_header});
        sIncludes.setIncludes(4,
                new String[] {"battery_charging_view"},
                new int[] {10},
                new int[] {R.layout.battery_charging_view});
        // The scroll view has an id but no binding expression, so it is found by id and stored in
        // slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_scroll, 11);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ProgressBar progressBar;
    // listeners
    private FragmentDetailsBindingImpl.OnClickListenerImpl onGenerateReportClickListener;
    /**
     * One bit per source: 0x1 header binding, 0x2 firmware version, 0x4 voltage, 0x8 charging view
     * binding, 0x10 progress flag, 0x20 temperature, 0x40 bootloader version, 0x80 view model,
     * 0x100 full invalidation. Starting at -1 leaves every bit set until the constructor's
     * invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-entry array indexed as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local observable ids, 0 to 6, matching the cases in onFieldChange.
        // Slots 4, 10, 3, 2, 6, 11, 9, 5 and 7 hand the views and included bindings to the
        // superclass fields.
        super(bindingComponent, root, 7
                , (android.widget.LinearLayout) bindings[4]
                , (com.solledor.android.app.databinding.BatteryChargingViewBinding) bindings[10]
                , (com.solledor.android.app.utils.views.BatteryViewItem) bindings[3]
                , (com.solledor.android.app.utils.views.BatteryViewItem) bindings[2]
                , (com.solledor.android.app.utils.views.BetterTextView) bindings[6]
                , (android.widget.ScrollView) bindings[11]
                , (com.solledor.android.app.databinding.BatteryDetailHeaderBinding) bindings[9]
                , (com.solledor.android.app.utils.views.BetterTextView) bindings[5]
                , (com.solledor.android.app.utils.views.BetterButton) bindings[7]
        );
        // Tags used to locate bound views during mapping are cleared once the views are captured.
        this.batteryChargeViewHolder.setTag(null);
        this.batteryTemperatureItem.setTag(null);
        this.batteryVoltageItem.setTag(null);
        this.bootloaderVersion.setTag(null);
        this.fwVersion.setTag(null);
        this.generateReportButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows view model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the next pass rereads
                // and rebinds every view.
                mDirtyFlags = 0x100L;
        }
        // The included layouts keep their own flags, so they must be invalidated separately.
        fragmentDetailsHeader.invalidateAll();
        batteryChargingView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs those
        // bindings in the same pass.
        if (fragmentDetailsHeader.hasPendingBindings()) {
            return true;
        }
        if (batteryChargingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of the detailsViewModel variable
        if (8 == variableId) {
            setDetailsViewModel((com.solledor.android.app.ui.viewmodel.DetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailsViewModel(@Nullable com.solledor.android.app.ui.viewmodel.DetailsFragmentViewModel DetailsViewModel) {
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            // 0x80 matches every view mask, so a new or null view model rebinds all six
            // view-model-driven views and moves the observer registrations to the new model's
            // fields.
            mDirtyFlags |= 0x80L;
        }
        // Reports property id 8 as changed to observers before scheduling the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so both included layouts observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        fragmentDetailsHeader.setLifecycleOwner(lifecycleOwner);
        batteryChargingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration below; each handler ORs bit 1 << id
        // into mDirtyFlags. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentDetailsHeader((com.solledor.android.app.databinding.BatteryDetailHeaderBinding) object, fieldId);
            case 1 :
                return onChangeDetailsViewModelParamsFirmwareVersion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailsViewModelVoltageValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBatteryChargingView((com.solledor.android.app.databinding.BatteryChargingViewBinding) object, fieldId);
            case 4 :
                return onChangeDetailsViewModelIsProgressVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDetailsViewModelTemperatureValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDetailsViewModelBootloaderVersion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentDetailsHeader(com.solledor.android.app.databinding.BatteryDetailHeaderBinding FragmentDetailsHeader, int fieldId) {
        // In this and each handler below, only fieldId 0 marks the source dirty and returns true.
        // Any other fieldId returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelParamsFirmwareVersion(android.databinding.ObservableField<java.lang.String> DetailsViewModelParamsFirmwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelVoltageValue(android.databinding.ObservableField<java.lang.String> DetailsViewModelVoltageValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryChargingView(com.solledor.android.app.databinding.BatteryChargingViewBinding BatteryChargingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelIsProgressVisible(android.databinding.ObservableField<java.lang.Boolean> DetailsViewModelIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelTemperatureValue(android.databinding.ObservableField<java.lang.String> DetailsViewModelTemperatureValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelBootloaderVersion(android.databinding.ObservableField<java.lang.String> DetailsViewModelBootloaderVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null and false. With no view model, the texts are bound to null and
        // the progress flag is bound as false.
        java.lang.String detailsViewModelBootloaderVersionGet = null;
        android.databinding.ObservableField<java.lang.Boolean> detailsViewModelIsProgressVisible = null;
        boolean detailsViewModelIsProgressVisibleGet = false;
        java.lang.String detailsViewModelVoltageValueGet = null;
        com.solledor.android.app.ui.viewmodel.DetailsFragmentViewModel detailsViewModel = mDetailsViewModel;
        java.lang.String detailsViewModelParamsFirmwareVersionGet = null;
        android.databinding.ObservableField<java.lang.String> detailsViewModelBootloaderVersion = null;
        android.databinding.ObservableField<java.lang.String> detailsViewModelTemperatureValue = null;
        android.databinding.ObservableField<java.lang.String> detailsViewModelVoltageValue = null;
        java.lang.String detailsViewModelTemperatureValueGet = null;
        android.databinding.ObservableField<java.lang.String> detailsViewModelParamsFirmwareVersion = null;
        FragmentDetailsBindingImpl.OnClickListenerImpl detailsViewModelOnGenerateReportClickListener = null;

        // 0x1f6 covers every bit except 0x1 and 0x8, the included-binding bits, which need no
        // reads here.
        if ((dirtyFlags & 0x1f6L) != 0) {


            // Example: a firmware version change sets only 0x2. 0x2 & 0x182 is nonzero, but 0x2
            // misses 0x180, 0x184, 0x190, 0x1a0 and 0x1c0, so only fwVersion is reread and
            // updated.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (detailsViewModel != null) {
                        // read DetailsViewModel.paramsFirmwareVersion
                        detailsViewModelParamsFirmwareVersion = detailsViewModel.getParamsFirmwareVersion();
                    }
                    // Registering under id 1 moves the observer to the current field. Passing null
                    // when there is no view model drops the old registration, so a replaced model
                    // no longer triggers rebinds.
                    updateRegistration(1, detailsViewModelParamsFirmwareVersion);


                    if (detailsViewModelParamsFirmwareVersion != null) {
                        // read DetailsViewModel.paramsFirmwareVersion.get()
                        detailsViewModelParamsFirmwareVersionGet = detailsViewModelParamsFirmwareVersion.get();
                    }
            }
            // The listener depends only on the view model itself, so it is refreshed only on 0x80
            // or 0x100.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (detailsViewModel != null) {
                        // read DetailsViewModel::onGenerateReportClick
                        if (onGenerateReportClickListener == null) {
                            onGenerateReportClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null for a null view model, and that null clears the
                        // button's click listener below.
                        detailsViewModelOnGenerateReportClickListener = onGenerateReportClickListener.setValue(detailsViewModel);
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (detailsViewModel != null) {
                        // read DetailsViewModel.voltageValue
                        detailsViewModelVoltageValue = detailsViewModel.getVoltageValue();
                    }
                    updateRegistration(2, detailsViewModelVoltageValue);


                    if (detailsViewModelVoltageValue != null) {
                        // read DetailsViewModel.voltageValue.get()
                        detailsViewModelVoltageValueGet = detailsViewModelVoltageValue.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (detailsViewModel != null) {
                        // read DetailsViewModel.isProgressVisible
                        detailsViewModelIsProgressVisible = detailsViewModel.getIsProgressVisible();
                    }
                    updateRegistration(4, detailsViewModelIsProgressVisible);


                    if (detailsViewModelIsProgressVisible != null) {
                        // read DetailsViewModel.isProgressVisible.get()
                        detailsViewModelIsProgressVisibleGet = ViewDataBinding.safeUnbox(detailsViewModelIsProgressVisible.get());
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (detailsViewModel != null) {
                        // read DetailsViewModel.temperatureValue
                        detailsViewModelTemperatureValue = detailsViewModel.getTemperatureValue();
                    }
                    updateRegistration(5, detailsViewModelTemperatureValue);


                    if (detailsViewModelTemperatureValue != null) {
                        // read DetailsViewModel.temperatureValue.get()
                        detailsViewModelTemperatureValueGet = detailsViewModelTemperatureValue.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (detailsViewModel != null) {
                        // read DetailsViewModel.bootloaderVersion
                        detailsViewModelBootloaderVersion = detailsViewModel.getBootloaderVersion();
                    }
                    updateRegistration(6, detailsViewModelBootloaderVersion);


                    if (detailsViewModelBootloaderVersion != null) {
                        // read DetailsViewModel.bootloaderVersion.get()
                        detailsViewModelBootloaderVersionGet = detailsViewModelBootloaderVersion.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Each view update uses the same mask as the read above it, so a view is touched only
            // when its own source, the view model or the full invalidation bit changed.
            com.solledor.android.app.utils.BindingAdapters.setBluetoothValue(this.batteryTemperatureItem, detailsViewModelTemperatureValueGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setBluetoothValue(this.batteryVoltageItem, detailsViewModelVoltageValueGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bootloaderVersion, detailsViewModelBootloaderVersionGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fwVersion, detailsViewModelParamsFirmwareVersionGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // A null listener here removes any earlier click handler.
            this.generateReportButton.setOnClickListener(detailsViewModelOnGenerateReportClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.progressBar, detailsViewModelIsProgressVisibleGet);
        }
        // The included bindings run their own pending work on every pass, whatever this binding's
        // flags are.
        executeBindingsOn(fragmentDetailsHeader);
        executeBindingsOn(batteryChargingView);
    }
    /**
     * A reusable click bridge that forwards each click to the view model it currently points at.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.DetailsFragmentViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.DetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached to the button, because a null
            // view model makes setValue return null and that null is what the button receives.
            this.value.onGenerateReportClick(arg0);
        }
    }
}
