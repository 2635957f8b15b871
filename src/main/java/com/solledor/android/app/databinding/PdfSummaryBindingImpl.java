/*
 * Fills five text views of the pdf_summary layout from the summary object held by the view model:
 * date, fin number, voltage, temperature and comment. Only setViewModel and invalidateAll mark
 * work. executeBindings snapshots and clears the flags, reads getPdfSummary once and writes all
 * five texts together. No observable fields are registered, so changes inside the summary appear
 * only after the view model is set again or the binding is invalidated.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solledor.android.app.utils.views.BetterTextView;

import creators.pdf.creator.PdfSummary;
import creators.pdf.creator.PdfSummaryViewModel;

public class PdfSummaryBindingImpl extends PdfSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no ID-mapped views, so all six views are found by their layout
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final BetterTextView mboundView1;
    @NonNull
    private final BetterTextView mboundView2;
    @NonNull
    private final BetterTextView mboundView3;
    @NonNull
    private final BetterTextView mboundView4;
    @NonNull
    private final BetterTextView mboundView5;

    public PdfSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: the root layout at index 0 and the five text views at indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PdfSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh and falls within the 0x3 mask, so the next pass
                // writes every text.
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
        // 33 is the same ID that setViewModel reports through notifyPropertyChanged. Any other ID
        // returns false.
        if (33 == variableId) {
            setViewModel((PdfSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PdfSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdfSummaryViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingValuesPdfSummaryComment = null;
        java.lang.String androidxDatabindingValuesSummaryGetTemperatureStringAndroidxDatabindingViewsLibrarianGetContextAndroidxDatabindingViewsLibrarianGetRootGetContext = null;
        java.lang.String androidxDatabindingValuesSummaryGetFormattedDateAndroidxDatabindingViewsLibrarianGetFormattedDate = null;
        java.lang.String androidxDatabindingValuesSummaryGetVoltageStringJavaLangStringObjectObject = null;
        PdfSummary summary = null;
        java.lang.String androidxDatabindingValuesSummaryGetFinNumber = null;

        // Mask 0x3 covers a new view model (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // If the view model or the summary is null, every string stays null and all five
                // texts are cleared.
                if (viewModel != null) {
                    // read viewModel.getPdfSummary()
                    summary = viewModel.getPdfSummary();
                }

                // The voltage and temperature strings are built with the root view's context.
                if (summary != null) {
                    // read summary.comment
                    androidxDatabindingValuesPdfSummaryComment = summary.getComment();
                    // read summary.voltageString(context)
                    androidxDatabindingValuesSummaryGetVoltageStringJavaLangStringObjectObject = summary.getVoltageString(getRoot().getContext());
                    // read summary.formattedDate
                    androidxDatabindingValuesSummaryGetFormattedDateAndroidxDatabindingViewsLibrarianGetFormattedDate = summary.getFormattedDate();
                    // read summary.finNumber
                    androidxDatabindingValuesSummaryGetFinNumber = summary.getFinNumber();
                    // read summary.temperatureString(context)
                    androidxDatabindingValuesSummaryGetTemperatureStringAndroidxDatabindingViewsLibrarianGetContextAndroidxDatabindingViewsLibrarianGetRootGetContext = summary.getTemperatureString(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingValuesSummaryGetFormattedDateAndroidxDatabindingViewsLibrarianGetFormattedDate);
            TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingValuesSummaryGetFinNumber);
            TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingValuesSummaryGetVoltageStringJavaLangStringObjectObject);
            TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingValuesSummaryGetTemperatureStringAndroidxDatabindingViewsLibrarianGetContextAndroidxDatabindingViewsLibrarianGetRootGetContext);
            TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingValuesPdfSummaryComment);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
