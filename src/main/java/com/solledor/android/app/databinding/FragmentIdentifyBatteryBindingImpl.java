/*
 * Keeps the battery identification screen in step with an IdentifyBatteryFragmentViewModel and a
 * Vehicle. Setters and observable callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * views. Five observables of the view model (purchase source, purchase date, current step,
 * battery, total step count) are registered as local fields 0 to 4, each owning one dirty bit,
 * while the two variables and a full invalidation own bits 0x20, 0x40 and 0x80. Edits to the
 * invoice field travel the other way, through invoiceNumberAttrChanged into the current Battery,
 * and the two nested listener classes forward clicks to the view model.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.ui.viewmodel.IdentifyBatteryFragmentViewModel;
import com.solledor.android.app.utils.BetterTextValidator;
import com.solledor.android.app.utils.BindingAdapters;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterEditText;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;
import com.solledor.android.app.utils.views.stepper.StepView;

public class FragmentIdentifyBatteryBindingImpl extends FragmentIdentifyBatteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id rather than by tag; each number is the
        // view's slot in the bindings array, after slots 0 to 13, which hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_purchased_from, 14);
        sViewsWithIds.put(R.id.title_purchased_date, 15);
        sViewsWithIds.put(R.id.title_invoice_number, 16);
        sViewsWithIds.put(R.id.layout_invoice_number, 17);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BetterImageView boundImageView;
    // listeners
    private OnClickListenerImpl mIdentifyBatteryFragmentOnQrCodeClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mIdentifyBatteryFragmentOnNextClickedAndroidViewViewOnClickListener;
    // Writes the edited invoice number back into the bound battery
    private InverseBindingListener invoiceNumberAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(invoiceNumber);
            // localize variables for thread safety
            IdentifyBatteryFragmentViewModel identifyBatteryFragment = mIdentifyBatteryFragment;
            // If the view model, its battery holder or the held Battery is null, the typed text is
            // dropped; nothing here sets a dirty bit, so the write itself does not schedule a
            // rebind of this binding.
            if (identifyBatteryFragment != null) {
                // identifyBatteryFragment.battery
                ObservableField<Battery> identifyBatteryFragmentBattery = identifyBatteryFragment.getBattery();
                if (identifyBatteryFragmentBattery != null) {
                    // identifyBatteryFragment.battery.get()
                    Battery identifyBatteryFragmentBatteryGet = identifyBatteryFragmentBattery.get();
                    if (identifyBatteryFragmentBatteryGet != null) {
                        identifyBatteryFragmentBatteryGet.setInvoiceNumber(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 purchasedFrom, 0x2 purchaseDate, 0x4 mCurrentStep, 0x8 battery, 0x10
     * mTotalStepsCount, 0x20 view model variable, 0x40 vehicle variable, 0x80 full invalidation.
     * Starting at -1 marks everything dirty until the constructor's invalidateAll narrows it to
     * 0x80, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public FragmentIdentifyBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated hierarchy into an array of 18 views, using tags for bound views and
        // sViewsWithIds for the others.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentIdentifyBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, matching the indexes 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (BetterButton) bindings[13]
            , (BetterEditText) bindings[12]
            , (BetterTextView) bindings[2]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[4]
            , (BetterEditText) bindings[7]
            , (BetterEditText) bindings[11]
            , (BetterEditText) bindings[9]
            , (BetterEditText) bindings[5]
            , (StepView) bindings[1]
            , (BetterTextView) bindings[16]
            , (BetterTextView) bindings[15]
            , (BetterTextView) bindings[14]
            );
        // Bound views were located through their tags during mapping, so the tags are cleared once
        // each view is held in a field.
        this.btnIdentifyNextBattery.setTag(null);
        this.invoiceNumber.setTag(null);
        this.labelBatteryNumber.setTag(null);
        this.layoutMacAddress.setTag(null);
        this.layoutPurchasedDate.setTag(null);
        this.layoutPurchasedFrom.setTag(null);
        this.layoutSerialNumber.setTag(null);
        this.macAddress.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boundImageView = (BetterImageView) bindings[3];
        this.boundImageView.setTag(null);
        this.purchasedDate.setTag(null);
        this.purchasedFrom.setTag(null);
        this.serialNumber.setTag(null);
        this.stepView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show no model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 overwrites any pending bits, but because 0x80 is part of every
                // mask in executeBindings, the full pass still covers them.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any single set bit, even one for one observable, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 6 are the only variables this binding accepts; any other id returns false so
        // the caller learns the variable was not taken.
        if (5 == variableId) {
            setIdentifyBatteryFragment((IdentifyBatteryFragmentViewModel) variable);
        }
        else if (6 == variableId) {
            setVehicle((Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdentifyBatteryFragment(@Nullable IdentifyBatteryFragmentViewModel IdentifyBatteryFragment) {
        this.mIdentifyBatteryFragment = IdentifyBatteryFragment;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-register all five observables of the new view model
            // and rebuild the listeners and validators; the id given to notifyPropertyChanged
            // matches the one accepted by setVariable.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setVehicle(@Nullable Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            // Bit 0x40 affects only the voltage-driven visibility of the label and the step view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration, so each case maps one
        // observable to its own dirty bit; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIdentifyBatteryFragmentPurchasedFrom((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIdentifyBatteryFragmentPurchaseDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIdentifyBatteryFragmentMCurrentStep((ObservableInt) object, fieldId);
            case 3 :
                return onChangeIdentifyBatteryFragmentBattery((ObservableField<Battery>) object, fieldId);
            case 4 :
                return onChangeIdentifyBatteryFragmentMTotalStepsCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdentifyBatteryFragmentPurchasedFrom(ObservableField<String> IdentifyBatteryFragmentPurchasedFrom, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, marks the binding dirty; any
        // other property id is ignored and returns false, and the four handlers below follow the
        // same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdentifyBatteryFragmentPurchaseDate(ObservableField<String> IdentifyBatteryFragmentPurchaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdentifyBatteryFragmentMCurrentStep(ObservableInt IdentifyBatteryFragmentMCurrentStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdentifyBatteryFragmentBattery(ObservableField<Battery> IdentifyBatteryFragmentBattery, int fieldId) {
        // A new Battery object sets 0x8, which rereads the serial, invoice and MAC texts in the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdentifyBatteryFragmentMTotalStepsCount(ObservableInt IdentifyBatteryFragmentMTotalStepsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // identifyBatteryFragment
        IdentifyBatteryFragmentViewModel identifyBatteryFragment = mIdentifyBatteryFragment;
        // vehicle
        Vehicle vehicle = mVehicle;
        // identifyBatteryFragment.mCurrentStep.get()
        int identifyBatteryFragmentMCurrentStepGet = 0;
        // identifyBatteryFragment.mTotalStepsCount.get()
        int identifyBatteryFragmentTotalStepsCountGet = 0;
        // identifyBatteryFragment.purchasedFrom.get()
        String identifyBatteryFragmentPurchasedFromGet = null;
        // identifyBatteryFragment.purchaseDate.get()
        String identifyBatteryFragmentPurchaseDateGet = null;
        // Battery.invoiceNumber
        String batteryInvoiceNumber = null;
        // Battery.serialNumber
        String batterySerialNumber = null;
        // Battery.macAddress
        String batteryMacAddress = null;
        // identifyBatteryFragment.macValidator()
        BetterTextValidator identifyBatteryFragmentMacValidator = null;
        // identifyBatteryFragment.emptyValidator()
        BetterTextValidator identifyBatteryFragmentEmptyValidator = null;
        // These stay null when the view model is missing, so the views' click listeners are
        // cleared in that case.
        OnClickListenerImpl identifyBatteryFragmentOnQrCodeClicked = null;
        OnClickListenerImpl1 identifyBatteryFragmentOnNextClicked = null;
        // vehicle.voltSystem != 12
        boolean vehicleVoltSystemNot12 = false;


        // 0xbf is every bit except the vehicle bit, so a pass caused only by setVehicle skips all
        // view model reads.
        if ((dirtyFlags & 0xbfL) != 0) {

                // 0xa0 is the view model bit or a full invalidation: the listeners and both
                // validators depend only on the view model reference, not on its observables.
                if ((dirtyFlags & 0xa0L) != 0 && identifyBatteryFragment != null) {
                        if (mIdentifyBatteryFragmentOnQrCodeClickedAndroidViewViewOnClickListener == null) {
                            mIdentifyBatteryFragmentOnQrCodeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the listener itself for a non-null view model, which
                        // the guard above ensures here.
                        identifyBatteryFragmentOnQrCodeClicked = mIdentifyBatteryFragmentOnQrCodeClickedAndroidViewViewOnClickListener.setValue(identifyBatteryFragment);
                        if (mIdentifyBatteryFragmentOnNextClickedAndroidViewViewOnClickListener == null) {
                            mIdentifyBatteryFragmentOnNextClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        identifyBatteryFragmentOnNextClicked = mIdentifyBatteryFragmentOnNextClickedAndroidViewViewOnClickListener.setValue(identifyBatteryFragment);
                        // read identifyBatteryFragment.emptyValidator()
                        identifyBatteryFragmentEmptyValidator = identifyBatteryFragment.emptyValidator();
                        // read identifyBatteryFragment.macValidator()
                        identifyBatteryFragmentMacValidator = identifyBatteryFragment.macValidator();
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        ObservableField<String> identifyBatteryFragmentPurchasedFrom = null;
                        if (identifyBatteryFragment != null) {
                            // read identifyBatteryFragment.purchasedFrom
                            identifyBatteryFragmentPurchasedFrom = identifyBatteryFragment.getPurchasedFrom();
                        }
                        // Registering index 0 against the current observable moves the change
                        // callback off any earlier view model's field; a null observable just
                        // removes the registration.
                        updateRegistration(0, identifyBatteryFragmentPurchasedFrom);


                        if (identifyBatteryFragmentPurchasedFrom != null) {
                            // read identifyBatteryFragment.purchasedFrom.get()
                            identifyBatteryFragmentPurchasedFromGet = identifyBatteryFragmentPurchasedFrom.get();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                        ObservableField<String> identifyBatteryFragmentPurchaseDate = null;
                        if (identifyBatteryFragment != null) {
                            // read identifyBatteryFragment.purchaseDate
                            identifyBatteryFragmentPurchaseDate = identifyBatteryFragment.getPurchaseDate();
                        }
                        updateRegistration(1, identifyBatteryFragmentPurchaseDate);


                        if (identifyBatteryFragmentPurchaseDate != null) {
                            // read identifyBatteryFragment.purchaseDate.get()
                            identifyBatteryFragmentPurchaseDateGet = identifyBatteryFragmentPurchaseDate.get();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                        ObservableInt identifyBatteryFragmentMCurrentStep = null;
                        if (identifyBatteryFragment != null) {
                            // read identifyBatteryFragment.mCurrentStep
                            identifyBatteryFragmentMCurrentStep = identifyBatteryFragment.mCurrentStep;
                        }
                        updateRegistration(2, identifyBatteryFragmentMCurrentStep);


                        if (identifyBatteryFragmentMCurrentStep != null) {
                            // read identifyBatteryFragment.mCurrentStep.get()
                            identifyBatteryFragmentMCurrentStepGet = identifyBatteryFragmentMCurrentStep.get();
                        }
                }
                // Example: setting a new Battery on the observable raises only 0x8, so 0xbf and
                // 0xa8 match while 0xa0, 0xa1, 0xa2, 0xa4 and 0xb0 do not, and only the three
                // battery-derived texts are refreshed.
                if ((dirtyFlags & 0xa8L) != 0) {
                        ObservableField<Battery> identifyBatteryFragmentBattery = null;
                        Battery identifyBatteryFragmentBatteryGet = null;
                        if (identifyBatteryFragment != null) {
                            // read identifyBatteryFragment.battery
                            identifyBatteryFragmentBattery = identifyBatteryFragment.getBattery();
                        }
                        updateRegistration(3, identifyBatteryFragmentBattery);


                        if (identifyBatteryFragmentBattery != null) {
                            // read identifyBatteryFragment.battery.get()
                            identifyBatteryFragmentBatteryGet = identifyBatteryFragmentBattery.get();
                        }


                        // With no Battery all three strings stay null, and the text fields receive
                        // null.
                        if (identifyBatteryFragmentBatteryGet != null) {
                            // read Battery.serialNumber
                            batterySerialNumber = identifyBatteryFragmentBatteryGet.getSerialNumber();
                            // read Battery.invoiceNumber
                            batteryInvoiceNumber = identifyBatteryFragmentBatteryGet.getInvoiceNumber();
                            // read Battery.macAddress
                            batteryMacAddress = identifyBatteryFragmentBatteryGet.getMacAddress();
                        }
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                        ObservableInt identifyBatteryFragmentTotalStepsCount = null;
                        if (identifyBatteryFragment != null) {
                            // read identifyBatteryFragment.mTotalStepsCount
                            identifyBatteryFragmentTotalStepsCount = identifyBatteryFragment.mTotalStepsCount;
                        }
                        updateRegistration(4, identifyBatteryFragmentTotalStepsCount);


                        if (identifyBatteryFragmentTotalStepsCount != null) {
                            // read identifyBatteryFragment.mTotalStepsCount.get()
                            identifyBatteryFragmentTotalStepsCountGet = identifyBatteryFragmentTotalStepsCount.get();
                        }
                }
        }
        // 0xc0 is the vehicle bit or a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read vehicle.voltSystem != 12
                vehicleVoltSystemNot12 = ((vehicle != null) ? vehicle.getVoltSystem() : 0) != 12;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            this.btnIdentifyNextBattery.setOnClickListener(identifyBatteryFragmentOnNextClicked);
            // The MAC layout gets its own validator, while the purchase date, purchase source and
            // serial number layouts share the empty check; the invoice layout at slot 17 gets
            // none.
            BindingAdapters.setBetterTextValidator(this.layoutMacAddress, identifyBatteryFragmentMacValidator);
            BindingAdapters.setBetterTextValidator(this.layoutPurchasedDate, identifyBatteryFragmentEmptyValidator);
            BindingAdapters.setBetterTextValidator(this.layoutPurchasedFrom, identifyBatteryFragmentEmptyValidator);
            BindingAdapters.setBetterTextValidator(this.layoutSerialNumber, identifyBatteryFragmentEmptyValidator);
            this.boundImageView.setOnClickListener(identifyBatteryFragmentOnQrCodeClicked);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.invoiceNumber, batteryInvoiceNumber);
            TextViewBindingAdapter.setText(this.macAddress, batteryMacAddress);
            TextViewBindingAdapter.setText(this.serialNumber, batterySerialNumber);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Installed only on a full invalidation, since the listener object never changes; this
            // connects typing in the invoice field to invoiceNumberAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.invoiceNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, invoiceNumberAttrChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The battery-number label and the step view both follow the same flag.
            BindingAdapters.setVisibility(this.labelBatteryNumber, vehicleVoltSystemNot12);
            BindingAdapters.setVisibility(this.stepView, vehicleVoltSystemNot12);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.purchasedDate, identifyBatteryFragmentPurchaseDateGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.purchasedFrom, identifyBatteryFragmentPurchasedFromGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Current step and step count are set separately, each defaulting to 0 when the view
            // model or its observable is null.
            this.stepView.setCurrentStep(identifyBatteryFragmentMCurrentStepGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
                this.stepView.setStepsNumber(identifyBatteryFragmentTotalStepsCountGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private IdentifyBatteryFragmentViewModel value;
        /**
         * Returning null for a null view model lets the result be passed straight to
         * setOnClickListener to clear the click handler.
         */
        public OnClickListenerImpl setValue(IdentifyBatteryFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The binding attaches this instance to a view only after setValue has returned it,
            // that is, with a non-null value.
            this.value.onQrCodeClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private IdentifyBatteryFragmentViewModel value;
        /**
         * Same pattern as OnClickListenerImpl, but the click is forwarded to onNextClicked.
         */
        public OnClickListenerImpl1 setValue(IdentifyBatteryFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onNextClicked(arg0); 
        }
    }
}
