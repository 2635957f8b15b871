/*
 * Binds the pdf_page layout. It puts localized page-number prefix and suffix texts into two text
 * views and passes a battery view model to an included pdf_battery binding. Each setter records a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose mask matches. The include is watched as local
 * field 0, and its own pending work runs at the end of every pass, so invalidation, the lifecycle
 * owner and pending-state checks are all passed on to it.
 */
package com.solledor.android.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.BetterTextView;

import creators.pdf.creator.PdfBatteryViewModel;
import creators.pdf.creator.PdfSummaryViewModel;

public class PdfPageBindingImpl extends PdfPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven views in all. Slot 1, the battery container, holds the pdf_battery include, which
        // lands at binding index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"pdf_battery"},
            new int[] {4},
            new int[] {R.layout.pdf_battery});
        // These views are reached by ID rather than by tag: the content layout at index 5 and the
        // summary container at index 6. Neither has a binding, so their tags are not cleared
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.pdf_summary_container, 6);
    }

    public PdfPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PdfPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed local field, which is used for the included battery
        // binding (see onFieldChange).
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (PdfBatteryBinding) bindings[4]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (BetterTextView) bindings[2]
            , (BetterTextView) bindings[3]
            , (FrameLayout) bindings[6]
            );
        this.pdfBatteryContainer.setTag(null);
        this.pdfBlackMagicContainer.setTag(null);
        this.pdfPageNoPrefix.setTag(null);
        this.pdfPageNoSuffix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit. It matches every mask in executeBindings (0x28, 0x30
                // and 0x22), so the next pass refreshes all views.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        pdfBattery.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because this binding runs it from
        // executeBindings.
        if (pdfBattery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each ID matches the one its setter passes to notifyPropertyChanged. An unknown ID
        // returns false, and a value of the wrong type fails on the cast.
        if (17 == variableId) {
            setBatteryViewModel((PdfBatteryViewModel) variable);
        }
        else if (25 == variableId) {
            setSummaryViewModel((PdfSummaryViewModel) variable);
        }
        else if (12 == variableId) {
            setPageNo((Integer) variable);
        }
        else if (32 == variableId) {
            setTotalPages((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryViewModel(@Nullable PdfBatteryViewModel BatteryViewModel) {
        this.mBatteryViewModel = BatteryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSummaryViewModel(@Nullable PdfSummaryViewModel SummaryViewModel) {
        // Stores the value only. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mSummaryViewModel = SummaryViewModel;
    }
    @Override
    public void setPageNo(@Nullable Integer PageNo) {
        this.mPageNo = PageNo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTotalPages(@Nullable Integer TotalPages) {
        this.mTotalPages = TotalPages;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pdfBattery.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePdfBattery((PdfBatteryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePdfBattery(PdfBatteryBinding PdfBattery, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is in none of the masks in executeBindings. It only keeps
                        // hasPendingBindings true, so that a pass runs and executeBindingsOn
                        // reaches the include.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter running at the same time then
        // sets its bit on the cleared value and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdfBatteryViewModel batteryViewModel = mBatteryViewModel;
        java.lang.Integer pageNo = mPageNo;
        java.lang.Integer totalPages = mTotalPages;
        java.lang.String pdfPageNoSuffixAndroidStringPdfPageSuffixTotalPagesJavaLangStringObjectObject = null;
        java.lang.String pdfPageNoPrefixAndroidStringPdfPagePrefixPageNo = null;

        // Example: after only setPageNo the flags are 0x8. Since 0x8 & 0x28 is nonzero, the prefix
        // is rebuilt; since 0x8 & 0x30 is zero, the suffix is left alone.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read @string/pdf_page_prefix(pageNo)
                    pdfPageNoPrefixAndroidStringPdfPagePrefixPageNo = pdfPageNoPrefix.getResources().getString(R.string.pdf_page_prefix, pageNo);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    // read @string/pdf_page_suffix(totalPages)
                    pdfPageNoSuffixAndroidStringPdfPageSuffixTotalPagesJavaLangStringObjectObject = pdfPageNoSuffix.getResources().getString(R.string.pdf_page_suffix, totalPages);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.pdfBattery.setViewModel(batteryViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.pdfPageNoPrefix, pdfPageNoPrefixAndroidStringPdfPagePrefixPageNo);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.pdfPageNoSuffix, pdfPageNoSuffixAndroidStringPdfPageSuffixTotalPagesJavaLangStringObjectObject);
        }
        // Runs the include's pending bindings in the same pass, after its view model may have been
        // replaced above.
        executeBindingsOn(pdfBattery);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pdfBattery
        flag 1 (0x2L): batteryViewModel
        flag 2 (0x4L): summaryViewModel
        flag 3 (0x8L): pageNo
        flag 4 (0x10L): totalPages
        flag 5 (0x20L): null
    flag mapping end*/
}
