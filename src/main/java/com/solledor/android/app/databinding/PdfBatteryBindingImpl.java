/*
 * Fills the pdf_battery layout from the PdfBatterySummary of a PdfBatteryViewModel. Nine text
 * views receive battery number, serial number, firmware, bootloader, voltage, temperature, state
 * of charge, state of health and extreme strings. The summary's chart view goes into
 * chartContainer, and a tenth text view only has its visibility switched. No fields are observed,
 * so only setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears the bits, reads every summary value in one pass and writes all views
 * together. Later changes inside the model or its summary reach the screen only after one of those
 * two calls is made again.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import creators.pdf.creator.PdfBatteryViewModel;

public class PdfBatteryBindingImpl extends PdfBatteryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView1;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView10;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView11;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView2;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView3;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView4;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView5;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView6;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView7;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView8;

    public PdfBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the twelve bound views of the layout into an array indexed 0 to 11;
        // index 9 is the chart frame and the other indexes fill the mboundView fields of the same
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PdfBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, since executeBindings registers none; the frame at bindings[9]
        // goes to the base constructor because it is a public field there.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            );
        this.chartContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solledor.android.app.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.solledor.android.app.utils.views.BetterTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.solledor.android.app.utils.views.BetterTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.solledor.android.app.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solledor.android.app.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.solledor.android.app.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.solledor.android.app.utils.views.BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.solledor.android.app.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.solledor.android.app.utils.views.BetterTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.solledor.android.app.utils.views.BetterTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings read every value even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within 0x3, the only mask executeBindings checks, so every view is
                // refreshed.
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
        // 33 is the variable id of viewModel; any other id returns false and changes nothing.
        if (33 == variableId) {
            setViewModel((PdfBatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PdfBatteryViewModel ViewModel) {
        // Stored before the dirty bit is set, so any rebind that follows sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both this bit and the invalidate bit fall in mask 0x3, so any new model refreshes
            // every view at once; there is no finer split by value.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this binding under id 33, the viewModel id.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under one lock, so a setViewModel made during the update sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPdfBatterySummaryChartAvailableViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPdfBatterySummaryGetVoltageString = null;
        java.lang.String viewModelPdfBatterySummarySerialNumber = null;
        android.view.View viewModelPdfBatterySummaryChartView = null;
        java.lang.String viewModelPdfBatterySummaryGetBootloaderVersion = null;
        java.lang.String viewModelPdfBatterySummaryGetTemperatureString = null;
        boolean viewModelPdfBatterySummaryChartAvailable = false;
        creators.pdf.creator.PdfBatteryViewModel viewModel = mViewModel;
        creators.pdf.creator.PdfBatterySummary viewModelPdfBatterySummary = null;
        java.lang.String viewModelPdfBatterySummaryGetBatteryNoString = null;
        java.lang.String viewModelPdfBatterySummaryBatteryExtremeString = null;
        java.lang.String viewModelPdfBatterySummaryStateOfHealth = null;
        java.lang.String viewModelPdfBatterySummaryStateOfCharge = null;
        int viewModelPdfBatterySummaryChartAvailableViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPdfBatterySummaryFw = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the summary stays null, so every string below stays null
                // and chart availability stays false.
                if (viewModel != null) {
                    // read viewModel.pdfBatterySummary
                    viewModelPdfBatterySummary = viewModel.getPdfBatterySummary();
                }


                if (viewModelPdfBatterySummary != null) {
                    // read viewModel.pdfBatterySummary.getVoltageString(getRoot().getContext())
                    viewModelPdfBatterySummaryGetVoltageString = viewModelPdfBatterySummary.getVoltageString(getRoot().getContext());
                    // read viewModel.pdfBatterySummary.getSerialNumber()
                    viewModelPdfBatterySummarySerialNumber = viewModelPdfBatterySummary.getSerialNumber();
                    // read viewModel.pdfBatterySummary.getTemperatureString(getRoot().getContext())
                    viewModelPdfBatterySummaryGetTemperatureString = viewModelPdfBatterySummary.getTemperatureString(getRoot().getContext());
                    // read viewModel.pdfBatterySummary.getBootloaderVersion()
                    viewModelPdfBatterySummaryGetBootloaderVersion = viewModelPdfBatterySummary.getBootloaderVersion();
                    // read viewModel.pdfBatterySummary.isStateOfChargeChartAvailable()
                    viewModelPdfBatterySummaryChartAvailable = viewModelPdfBatterySummary.isStateOfChargeChartAvailable();
                    // read viewModel.pdfBatterySummary.getBatteryNoString(getRoot().getContext())
                    viewModelPdfBatterySummaryGetBatteryNoString = viewModelPdfBatterySummary.getBatteryNoString(getRoot().getContext());
                    // read viewModel.pdfBatterySummary.getBatteryExtremeString()
                    viewModelPdfBatterySummaryBatteryExtremeString = viewModelPdfBatterySummary.getBatteryExtremeString();
                    // read viewModel.pdfBatterySummary.getStateOfHealth()
                    viewModelPdfBatterySummaryStateOfHealth = viewModelPdfBatterySummary.getStateOfHealth();
                    // read viewModel.pdfBatterySummary.getChartView()
                    viewModelPdfBatterySummaryChartView = viewModelPdfBatterySummary.getChartView();
                    // read viewModel.pdfBatterySummary.getStateOfCharge()
                    viewModelPdfBatterySummaryStateOfCharge = viewModelPdfBatterySummary.getStateOfCharge();
                    // read viewModel.pdfBatterySummary.getFw()
                    viewModelPdfBatterySummaryFw = viewModelPdfBatterySummary.getFw();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // These branch bits are set on the local copy only and leave mDirtyFlags
                // unchanged.
                if (viewModelPdfBatterySummaryChartAvailable) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.pdfBatterySummary.stateOfChargeChartAvailable ? View.VISIBLE : View.GONE
                viewModelPdfBatterySummaryChartAvailableViewVISIBLEViewGONE = ((viewModelPdfBatterySummaryChartAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.pdfBatterySummary.stateOfChargeChartAvailable ? View.GONE : View.VISIBLE
                viewModelPdfBatterySummaryChartAvailableViewGONEViewVISIBLE = ((viewModelPdfBatterySummaryChartAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the summary's chart view, or null when there is no summary, to
            // BindingAdapters.addViewToContainer before the frame's visibility is set.
            com.solledor.android.app.utils.BindingAdapters.addViewToContainer(this.chartContainer, viewModelPdfBatterySummaryChartView);
            this.chartContainer.setVisibility(viewModelPdfBatterySummaryChartAvailableViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPdfBatterySummaryGetBatteryNoString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPdfBatterySummaryStateOfHealth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPdfBatterySummaryBatteryExtremeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPdfBatterySummarySerialNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPdfBatterySummaryFw);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPdfBatterySummaryGetBootloaderVersion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPdfBatterySummaryGetVoltageString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPdfBatterySummaryGetTemperatureString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPdfBatterySummaryStateOfCharge);
            // mboundView8 gets no text here, only the visibility opposite to the chart frame's.
            this.mboundView8.setVisibility(viewModelPdfBatterySummaryChartAvailableViewGONEViewVISIBLE);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flags 2-5 (0x4L, 0x8L, 0x10L, 0x20L): branches of viewModel.pdfBatterySummary.stateOfChargeChartAvailable
    flag mapping end*/
}
