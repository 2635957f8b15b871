/*
 * Abstract binding for the battery identification layout. It exposes sixteen views as public final
 * fields: a button, four edit texts, five text input layouts, four text views and a step view. It
 * also declares two bindable variables, a Vehicle and an IdentifyBatteryFragmentViewModel, whose
 * setters a subclass implements. Its static factories inflate or bind
 * R.layout.fragment_identify_battery through DataBindingUtil, and they fall back to the default
 * component when none is given.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.ui.viewmodel.IdentifyBatteryFragmentViewModel;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterEditText;
import com.solledor.android.app.utils.views.BetterTextView;
import com.solledor.android.app.utils.views.stepper.StepView;

public abstract class FragmentIdentifyBatteryBinding extends ViewDataBinding {

    @NonNull
    public final BetterButton btnIdentifyNextBattery;

    @NonNull
    public final BetterEditText invoiceNumber;

    @NonNull
    public final BetterTextView labelBatteryNumber;

    @NonNull
    public final TextInputLayout layoutInvoiceNumber;

    @NonNull
    public final TextInputLayout layoutMacAddress;

    @NonNull
    public final TextInputLayout layoutPurchasedDate;

    @NonNull
    public final TextInputLayout layoutPurchasedFrom;

    @NonNull
    public final TextInputLayout layoutSerialNumber;

    @NonNull
    public final BetterEditText macAddress;

    @NonNull
    public final BetterEditText purchasedDate;

    @NonNull
    public final BetterEditText purchasedFrom;

    @NonNull
    public final BetterEditText serialNumber;

    @NonNull
    public final StepView stepView;

    @NonNull
    public final BetterTextView titleInvoiceNumber;

    @NonNull
    public final BetterTextView titlePurchasedDate;

    @NonNull
    public final BetterTextView titlePurchasedFrom;

    @Bindable
    protected Vehicle mVehicle;

    @Bindable
    protected IdentifyBatteryFragmentViewModel mIdentifyBatteryFragment;

    /**
     * The view arguments are stored in the same order they are declared. A subclass must pass them
     * in this order, because the parameters are told apart only by position and several share a
     * type.
     */
    protected FragmentIdentifyBatteryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BetterButton btnIdentifyNextBattery
        , BetterEditText invoiceNumber
        , BetterTextView labelBatteryNumber
        , TextInputLayout layoutInvoiceNumber
        , TextInputLayout layoutMacAddress
        , TextInputLayout layoutPurchasedDate
        , TextInputLayout layoutPurchasedFrom
        , TextInputLayout layoutSerialNumber
        , BetterEditText macAddress
        , BetterEditText purchasedDate
        , BetterEditText purchasedFrom
        , BetterEditText serialNumber
        , StepView stepView
        , BetterTextView titleInvoiceNumber
        , BetterTextView titlePurchasedDate
        , BetterTextView titlePurchasedFrom
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnIdentifyNextBattery = btnIdentifyNextBattery;
        this.invoiceNumber = invoiceNumber;
        this.labelBatteryNumber = labelBatteryNumber;
        this.layoutInvoiceNumber = layoutInvoiceNumber;
        this.layoutMacAddress = layoutMacAddress;
        this.layoutPurchasedDate = layoutPurchasedDate;
        this.layoutPurchasedFrom = layoutPurchasedFrom;
        this.layoutSerialNumber = layoutSerialNumber;
        this.macAddress = macAddress;
        this.purchasedDate = purchasedDate;
        this.purchasedFrom = purchasedFrom;
        this.serialNumber = serialNumber;
        this.stepView = stepView;
        this.titleInvoiceNumber = titleInvoiceNumber;
        this.titlePurchasedDate = titlePurchasedDate;
        this.titlePurchasedFrom = titlePurchasedFrom;
    }
    /**
     * Only the signature is fixed here; whether setting the vehicle triggers a rebind depends on
     * the subclass.
     */
    public abstract void setVehicle(@Nullable Vehicle Vehicle);

    /**
     * Returns the stored vehicle, which is null until a setter has run.
     */
    @Nullable
    public Vehicle getVehicle() {
        return mVehicle;
    }

    /**
     * As with setVehicle, storing the model and any rebind it causes are left to the subclass.
     */
    public abstract void setIdentifyBatteryFragment(@Nullable IdentifyBatteryFragmentViewModel IdentifyBatteryFragment);

    @Nullable
    public IdentifyBatteryFragmentViewModel getIdentifyBatteryFragment() {
        return mIdentifyBatteryFragment;
    }

    @NonNull
    public static FragmentIdentifyBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIdentifyBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding object, and it attaches the
        // root to the parent only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentIdentifyBatteryBinding>inflate(inflater, R.layout.fragment_identify_battery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentIdentifyBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so the caller must place the returned root view
     * itself.
     */
    @NonNull
    public static FragmentIdentifyBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIdentifyBatteryBinding>inflate(inflater, R.layout.fragment_identify_battery, null, false, bindingComponent);
    }
    public static FragmentIdentifyBatteryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated from this layout; the cast assumes the view came from
     * R.layout.fragment_identify_battery.
     */
    public static FragmentIdentifyBatteryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentIdentifyBatteryBinding)bind(bindingComponent, view, R.layout.fragment_identify_battery);
    }
}
