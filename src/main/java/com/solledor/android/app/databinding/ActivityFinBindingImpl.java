/*
 * Binds a LinearLayout holding vehicle ID, email and comment text fields, a barcode image, a next
 * button and an included custom toolbar to a FinActivityViewModel, in both directions.
 * executeBindings copies the vin, email and comment of the VehicleData held in the view model's
 * ObservableField into the fields. The three inverse listeners write typed text back into that
 * same VehicleData. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits to choose which views to refresh. The constructor
 * must end with invalidateAll so the first pass installs the text watchers, the toolbar title, the
 * listeners and the validators.
 */
package com.solledor.android.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solledor.android.app.R;

public class ActivityFinBindingImpl extends ActivityFinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 15 slots match the count passed to mapBindings. Root slot 0 includes the
        // toolbar_custom layout, and its binding lands at slot 8, which the constructor casts to
        // ToolbarCustomBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom"},
            new int[] {8},
            new int[] {R.layout.toolbar_custom});
        // Views that carry no binding expression are found by resource ID instead and placed in
        // slots 9 to 14, after the tagged views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_fin_scroll, 9);
        sViewsWithIds.put(R.id.fin_scan_battery, 10);
        sViewsWithIds.put(R.id.fin_vehicle_id, 11);
        sViewsWithIds.put(R.id.fin_email, 12);
        sViewsWithIds.put(R.id.fin_your_comments, 13);
        sViewsWithIds.put(R.id.fin_comments_layout, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mFinViewModelOpenIdentifyBatteryScreenAndroidViewViewOnClickListener;
    /**
     * Click listener holders are created lazily in executeBindings and then reused; later passes
     * only swap the view model they call into.
     */
    private OnClickListenerImpl1 mFinViewModelOnQrCodeClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener commentsandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the comments field's text changes and stores that text as the comment of the
        // current VehicleData. It stops silently if the view model, its vehicleData field or the
        // value held there is null.
        @Override
        public void onChange() {
            // Inverse of FinViewModel.vehicleData.comment
            //         is FinViewModel.vehicleData.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(comments);
            // localize variables for thread safety
            // FinViewModel.vehicleData
            android.databinding.ObservableField<com.solledor.android.app.data.model.VehicleData> finViewModelVehicleData = null;
            // FinViewModel.vehicleData != null
            boolean finViewModelVehicleDataJavaLangObjectNull = false;
            // FinViewModel
            com.solledor.android.app.ui.viewmodel.FinActivityViewModel finViewModel = mFinViewModel;

            // The same boolean is reused for two checks, first that the view model is set and then
            // that its ObservableField is set.
            finViewModelVehicleDataJavaLangObjectNull = (finViewModel) != (null);
            if (finViewModelVehicleDataJavaLangObjectNull) {

                finViewModelVehicleData = finViewModel.getVehicleData();

                finViewModelVehicleDataJavaLangObjectNull = (finViewModelVehicleData) != (null);
                if (finViewModelVehicleDataJavaLangObjectNull) {

                    com.solledor.android.app.data.model.VehicleData vehicleDataGet = finViewModelVehicleData.get();
                    // The ObservableField may be present but empty, so the held value is checked
                    // before it is written.
                    if (vehicleDataGet != null) {
                        vehicleDataGet.setComment(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded chain as the comments listener, but it writes the email field's text
     * through setEmail.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of FinViewModel.vehicleData.email
            //         is FinViewModel.vehicleData.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // FinViewModel.vehicleData
            android.databinding.ObservableField<com.solledor.android.app.data.model.VehicleData> finViewModelVehicleData = null;
            // FinViewModel.vehicleData != null
            boolean finViewModelVehicleDataJavaLangObjectNull = false;
            // FinViewModel
            com.solledor.android.app.ui.viewmodel.FinActivityViewModel finViewModel = mFinViewModel;

            finViewModelVehicleDataJavaLangObjectNull = (finViewModel) != (null);
            if (finViewModelVehicleDataJavaLangObjectNull) {

                finViewModelVehicleData = finViewModel.getVehicleData();

                finViewModelVehicleDataJavaLangObjectNull = (finViewModelVehicleData) != (null);
                if (finViewModelVehicleDataJavaLangObjectNull) {

                    com.solledor.android.app.data.model.VehicleData vehicleDataGet = finViewModelVehicleData.get();
                    if (vehicleDataGet != null) {
                        vehicleDataGet.setEmail(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded chain again, writing the vehicle ID field's text through setVin.
     */
    private InverseBindingListener vehicleIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of FinViewModel.vehicleData.vin
            //         is FinViewModel.vehicleData.setVin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vehicleId);
            // localize variables for thread safety
            // FinViewModel.vehicleData
            android.databinding.ObservableField<com.solledor.android.app.data.model.VehicleData> finViewModelVehicleData = null;
            // FinViewModel.vehicleData != null
            boolean finViewModelVehicleDataJavaLangObjectNull = false;
            // FinViewModel
            com.solledor.android.app.ui.viewmodel.FinActivityViewModel finViewModel = mFinViewModel;

            finViewModelVehicleDataJavaLangObjectNull = (finViewModel) != (null);
            if (finViewModelVehicleDataJavaLangObjectNull) {

                finViewModelVehicleData = finViewModel.getVehicleData();

                finViewModelVehicleDataJavaLangObjectNull = (finViewModelVehicleData) != (null);
                if (finViewModelVehicleDataJavaLangObjectNull) {

                    com.solledor.android.app.data.model.VehicleData vehicleDataGet = finViewModelVehicleData.get();
                    if (vehicleDataGet != null) {
                        vehicleDataGet.setVin(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): toolbarIncluded
        flag 1 (0x2L): FinViewModel.vehicleData
        flag 2 (0x4L): FinViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public ActivityFinBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-element array: tagged views and the
        // include go into slots 0 to 8, and the ID-mapped views from sViewsWithIds go into slots 9
        // to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFinBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed slots in onFieldChange: 0 is the
        // toolbar binding and 1 is vehicleData. The order of the casts must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[9]
            , (com.solledor.android.app.utils.views.BetterEditText) bindings[6]
            , (com.solledor.android.app.utils.views.BetterEditText) bindings[5]
            , (com.solledor.android.app.utils.views.BetterImageView) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[10]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[13]
            , (com.solledor.android.app.utils.views.BetterButton) bindings[7]
            , (com.solledor.android.app.databinding.ToolbarCustomBinding) bindings[8]
            , (com.solledor.android.app.utils.views.BetterEditText) bindings[3]
            );
        // Views found through binding tags are now held in fields, so their tags are reset to
        // null.
        this.comments.setTag(null);
        this.email.setTag(null);
        this.finBarcode.setTag(null);
        this.finEmailLayout.setTag(null);
        this.finVehicleIdLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.vehicleId.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it nothing is written into the views until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 setup bit is set, but it falls inside the 0xe and 0xc masks in
                // executeBindings, so a full pass also reloads texts, listeners and validators.
                // For example, 0x8 & 0xe = 0x8, which is non-zero.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar binding keeps its own flags, so it is invalidated as well, or its
        // values would stay stale.
        toolbarIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if either this binding's flags or the included toolbar's bindings
        // are outstanding.
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the FinViewModel variable ID, the same value setFinViewModel passes to
        // notifyPropertyChanged. Any other ID returns false to tell the caller the variable is not
        // part of this layout.
        if (24 == variableId) {
            setFinViewModel((com.solledor.android.app.ui.viewmodel.FinActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFinViewModel(@Nullable com.solledor.android.app.ui.viewmodel.FinActivityViewModel FinViewModel) {
        this.mFinViewModel = FinViewModel;
        synchronized(this) {
            // Bit 0x4 hits both the 0xc mask (listeners and validators) and the 0xe mask (texts),
            // so a new view model refreshes everything that depends on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding runs under the same lifecycle.
        toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar binding and slot 1 is the ObservableField registered by
        // updateRegistration(1, ...). Returning true marks a rebind as needed, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarIncluded((com.solledor.android.app.databinding.ToolbarCustomBinding) object, fieldId);
            case 1 :
                return onChangeFinViewModelVehicleData((android.databinding.ObservableField<com.solledor.android.app.data.model.VehicleData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(com.solledor.android.app.databinding.ToolbarCustomBinding ToolbarIncluded, int fieldId) {
        // Only fieldId 0 sets the toolbar bit; any other property ID returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinViewModelVehicleData(android.databinding.ObservableField<com.solledor.android.app.data.model.VehicleData> FinViewModelVehicleData, int fieldId) {
        // Only fieldId 0 sets bit 0x2, which makes the next pass reread vin, email and comment.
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String finViewModelVehicleDataComment = null;
        java.lang.String finViewModelVehicleDataVin = null;
        com.solledor.android.app.utils.BetterTextValidator finViewModelVehicleIdLengthValidator = null;
        com.solledor.android.app.ui.viewmodel.FinActivityViewModel finViewModel = mFinViewModel;
        com.solledor.android.app.utils.BetterTextValidator finViewModelEmailValidator = null;
        java.lang.String finViewModelVehicleDataEmail = null;
        com.solledor.android.app.data.model.VehicleData finViewModelVehicleDataGet = null;
        android.databinding.ObservableField<com.solledor.android.app.data.model.VehicleData> finViewModelVehicleData = null;
        OnClickListenerImpl1 finViewModelOnQrCodeClickedListener = null;
        OnClickListenerImpl finViewModelOpenIdentifyBatteryScreenListener = null;

        // 0xe is 0x2 (vehicleData), 0x4 (view model) and 0x8 (setup) combined. A toolbar-only
        // change of 0x1 gives 0x1 & 0xe = 0 and leaves the texts alone.
        if ((dirtyFlags & 0xeL) != 0) {
            // Listeners and validators depend only on the view model, not on vehicleData. A
            // vehicleData-only change of 0x2 gives 0x2 & 0xc = 0, so they are not rebuilt.
            if ((dirtyFlags & 0xcL) != 0) {

                // With no view model these locals stay null, and the 0xc block below then sets
                // null listeners and validators on the views.
                if (finViewModel != null) {
                    // read FinViewModel::openIdentifyBatteryScreen
                    finViewModelOpenIdentifyBatteryScreenListener = (((mFinViewModelOpenIdentifyBatteryScreenAndroidViewViewOnClickListener == null) ? (mFinViewModelOpenIdentifyBatteryScreenAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFinViewModelOpenIdentifyBatteryScreenAndroidViewViewOnClickListener).setValue(finViewModel));
                    // read FinViewModel.vehicleIdLengthValidator()
                    finViewModelVehicleIdLengthValidator = finViewModel.vehicleIdLengthValidator();
                    // read FinViewModel::onQrCodeClicked
                    finViewModelOnQrCodeClickedListener = (((mFinViewModelOnQrCodeClickedAndroidViewViewOnClickListener == null) ? (mFinViewModelOnQrCodeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFinViewModelOnQrCodeClickedAndroidViewViewOnClickListener).setValue(finViewModel));
                    // read FinViewModel.emailValidator()
                    finViewModelEmailValidator = finViewModel.emailValidator();
                }
            }

            if (finViewModel != null) {
                // read FinViewModel.vehicleData
                finViewModelVehicleData = finViewModel.getVehicleData();
            }
            // Moves the observer in slot 1 onto whichever ObservableField is current, or drops it
            // when that is null, so later replacements of the VehicleData trigger
            // onChangeFinViewModelVehicleData.
            updateRegistration(1, finViewModelVehicleData);

            if (finViewModelVehicleData != null) {
                // read FinViewModel.vehicleData.get()
                finViewModelVehicleDataGet = finViewModelVehicleData.get();
            }

            // A null anywhere in the view model, field, value chain leaves all three texts null,
            // and the fields are then set to null text.
            if (finViewModelVehicleDataGet != null) {
                // read FinViewModel.vehicleData.vin
                finViewModelVehicleDataVin = finViewModelVehicleDataGet.getVin();
                // read FinViewModel.vehicleData.comment
                finViewModelVehicleDataComment = finViewModelVehicleDataGet.getComment();
                // read FinViewModel.vehicleData.email
                finViewModelVehicleDataEmail = finViewModelVehicleDataGet.getEmail();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, which keeps
            // a value just echoed back by an inverse listener from being reset into the field.
            TextViewBindingAdapter.setText(this.comments, finViewModelVehicleDataComment);
            TextViewBindingAdapter.setText(this.email, finViewModelVehicleDataEmail);
            TextViewBindingAdapter.setText(this.vehicleId, finViewModelVehicleDataVin);
        }
        // Bit 0x8 is set only by invalidateAll, so the text watchers that feed the inverse
        // listeners and the toolbar title are installed once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.comments, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, commentsandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.toolbarIncluded.setTitle(getRoot().getResources().getString(R.string.activity_fin_name));
            TextViewBindingAdapter.setTextWatcher(this.vehicleId, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, vehicleIdandroidTextAttrChanged);
        }
        // Click listeners and the email and vehicle ID validators are reapplied only when the view
        // model changed or on setup.
        if ((dirtyFlags & 0xcL) != 0) {
            this.finBarcode.setOnClickListener(finViewModelOnQrCodeClickedListener);
            com.solledor.android.app.utils.BindingAdapters.setBetterTextValidator(this.finEmailLayout, finViewModelEmailValidator);
            com.solledor.android.app.utils.BindingAdapters.setBetterTextValidator(this.finVehicleIdLayout, finViewModelVehicleIdLengthValidator);
            this.nextButton.setOnClickListener(finViewModelOpenIdentifyBatteryScreenListener);
        }
        // Runs the included toolbar binding's pending work in this same pass, so the title set
        // above reaches its views now.
        executeBindingsOn(toolbarIncluded);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target view model is swapped through setValue, which returns null for a null model
         * so the caller sets no listener. onClick forwards to openIdentifyBatteryScreen.
         */
        private com.solledor.android.app.ui.viewmodel.FinActivityViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.FinActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openIdentifyBatteryScreen(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same holder pattern as OnClickListenerImpl, but onClick forwards to onQrCodeClicked.
         */
        private com.solledor.android.app.ui.viewmodel.FinActivityViewModel value;
        public OnClickListenerImpl1 setValue(com.solledor.android.app.ui.viewmodel.FinActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQrCodeClicked(arg0); 
        }
    }
}
