/*
 * Wires three clickable views of the partial report layout to methods of
 * PartialReportFragmentViewModel. The constructor collects the views into a ten-slot array, hands
 * them to the base class and calls invalidateAll, so the first executeBindings pass applies the
 * listeners. Pending work is kept in the mDirtyFlags bitmask: setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock, then sets or
 * clears each click listener. Each of the three small listener classes holds the current view
 * model and forwards a click to one of its methods; one instance of each is created lazily and
 * reused on later passes.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.PartialReportFragmentViewModel;

public class FragmentPartialReportBindingImpl extends FragmentPartialReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 4 to 9 are found by id,
        // while slots 0 to 3 are not listed here and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelBatteryNumber, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.pdfPreviewIcon, 8);
        sViewsWithIds.put(R.id.pdfPreviewTitle, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener;
    /**
     * These listener fields persist across passes. Each is created on the first pass that has a
     * non-null view model, and later passes only replace the view model it holds.
     */
    private OnClickListenerImpl1 mViewModelOnSendReportClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnTryAgainClickedAndroidViewViewOnClickListener;

    public FragmentPartialReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 views, one for each slot read below. sIncludes is null,
        // so no nested binding is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPartialReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is ever registered, which matches
        // onFieldChange always returning false. The slot order follows the base constructor's
        // parameters: for example, slot 7 is description and slot 1 is tryAgainButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pdfPreviewLayout.setTag(null);
        this.sendButton.setTag(null);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit and schedules a rebind, so the listeners are applied even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces whatever was pending, including the all-ones initial
                // value. 0x2 alone is enough because executeBindings reacts to either bit of 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from setViewModel or invalidateAll
            // until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the variable id this binding accepts for the view model, and it is the same id
        // reported through notifyPropertyChanged. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (33 == variableId) {
            setViewModel((PartialReportFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PartialReportFragmentViewModel ViewModel) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of variable 33 to observers of this binding, then requests a rebind
        // that will see bit 0x1.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set by another thread during the
            // pass are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solledor.android.app.ui.viewmodel.PartialReportFragmentViewModel viewModel = mViewModel;
        // Mask 0x3 covers both the view model bit and the invalidateAll bit. With dirtyFlags 0x1
        // or 0x2 the listeners are reapplied; with 0 nothing happens.
        if ((dirtyFlags & 0x3L) != 0) {

                android.view.View.OnClickListener viewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener = null;
                android.view.View.OnClickListener viewModelOnSendReportClickedAndroidViewViewOnClickListener = null;
                android.view.View.OnClickListener viewModelOnTryAgainClickedAndroidViewViewOnClickListener = null;

                if ((dirtyFlags & 0x3L) != 0) {

                        // With a null view model all three locals stay null, so the
                        // setOnClickListener calls below remove any earlier listeners.
                        if (viewModel != null) {
                            // read com.solledor.android.app.ui.viewmodel.PartialReportFragmentViewModel::openPdfPreviewActivity
                            viewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener = (((mViewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener == null) ? (mViewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener).setValue(viewModel));
                            // read com.solledor.android.app.ui.viewmodel.PartialReportFragmentViewModel::onSendReportClicked
                            viewModelOnSendReportClickedAndroidViewViewOnClickListener = (((mViewModelOnSendReportClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSendReportClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSendReportClickedAndroidViewViewOnClickListener).setValue(viewModel));
                            // read com.solledor.android.app.ui.viewmodel.PartialReportFragmentViewModel::onTryAgainClicked
                            viewModelOnTryAgainClickedAndroidViewViewOnClickListener = (((mViewModelOnTryAgainClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnTryAgainClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnTryAgainClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }

            // A null argument clears the listener. Otherwise the cached instance is registered
            // again, now pointing at the current view model.
            this.pdfPreviewLayout.setOnClickListener((android.view.View.OnClickListener) viewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener);
            this.sendButton.setOnClickListener((android.view.View.OnClickListener) viewModelOnSendReportClickedAndroidViewViewOnClickListener);
            this.tryAgainButton.setOnClickListener((android.view.View.OnClickListener) viewModelOnTryAgainClickedAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PartialReportFragmentViewModel value;
        public OnClickListenerImpl setValue(PartialReportFragmentViewModel value) {
            this.value = value;
            // Returns null for a null view model so that no listener is installed, and returns
            // this otherwise so the call can be chained into setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is installed, because executeBindings calls
            // setValue only with a non-null view model.
            this.value.openPdfPreviewActivity(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PartialReportFragmentViewModel value;
        public OnClickListenerImpl1 setValue(PartialReportFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to onSendReportClicked on the stored view
            // model.
            this.value.onSendReportClicked(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PartialReportFragmentViewModel value;
        public OnClickListenerImpl2 setValue(PartialReportFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to onTryAgainClicked on the stored view
            // model.
            this.value.onTryAgainClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
