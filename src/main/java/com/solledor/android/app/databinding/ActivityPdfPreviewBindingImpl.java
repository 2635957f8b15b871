/*
 * Binds the PDF preview activity layout. The work here is one click listener on the content layout
 * that calls the view model's closeWindow. Static tables give mapBindings a seven-slot order, and
 * the constructor passes five of those views up and keeps the root and content layouts. Setting
 * the view model ORs a dirty bit, notifies observers and requests a rebind. executeBindings then
 * builds or reuses a cached listener and installs it, or installs null when there is no view
 * model. No observable fields are tracked, so only the setter and invalidateAll trigger passes.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActivityPdfPreviewBindingImpl extends ActivityPdfPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no include table is built.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: 0 root, 1 content layout, 2 app bar, 3 toolbar, 4 title, 5 zoom layout, 6 PDF
        // page container.
        sViewsWithIds.put(com.solledor.android.app.R.id.appbar_layout, 2);
        sViewsWithIds.put(com.solledor.android.app.R.id.toolbar, 3);
        sViewsWithIds.put(com.solledor.android.app.R.id.toolbar_title, 4);
        sViewsWithIds.put(com.solledor.android.app.R.id.zoom_layout, 5);
        sViewsWithIds.put(com.solledor.android.app.R.id.pdf_screens_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // listeners
    private OnClickListenerImpl mPdfPreviewViewModelCloseWindowAndroidViewViewOnClickListener;

    public ActivityPdfPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots must be collected, matching indices 0 through 6 used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPdfPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (Toolbar) bindings[3]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[4]
            , (com.otaliastudios.zoom.ZoomLayout) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Only the root and content layouts are kept privately; the content layout receives the
        // click listener.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The constructor schedules the first pass so that the listener gets installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 means the view model was replaced.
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
        // Id 39 is the PDF preview view model, the same id passed to notifyPropertyChanged in the
        // setter.
        if (39 == variableId) {
            setPdfPreviewViewModel((com.solledor.android.app.ui.viewmodel.PdfPreviewActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPdfPreviewViewModel(@Nullable com.solledor.android.app.ui.viewmodel.PdfPreviewActivityViewModel PdfPreviewViewModel) {
        this.mPdfPreviewViewModel = PdfPreviewViewModel;
        // Bit 0x1 makes the next executeBindings pass rebuild the click listener.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 39 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields this switch is empty, so every field change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared together under the lock, so a concurrent setter's
            // bit is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solledor.android.app.ui.viewmodel.PdfPreviewActivityViewModel pdfPreviewViewModel = mPdfPreviewViewModel;
        android.view.View.OnClickListener pdfPreviewViewModelCloseWindowAndroidViewViewOnClickListener = null;

        // Either bit triggers the work. For example, after setPdfPreviewViewModel on a fresh
        // binding the flags are 0x3, and the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the listener stays null, so the next step clears any
                // earlier click handler.
                if (pdfPreviewViewModel != null) {
                    // read pdfPreviewViewModel::closeWindow
                    pdfPreviewViewModelCloseWindowAndroidViewViewOnClickListener = (((mPdfPreviewViewModelCloseWindowAndroidViewViewOnClickListener == null) ? (mPdfPreviewViewModelCloseWindowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPdfPreviewViewModelCloseWindowAndroidViewViewOnClickListener).setValue(pdfPreviewViewModel));
                }
        }
        // The same mask guards the view update, so a pass with no relevant bits leaves the current
        // listener in place.
        if ((dirtyFlags & 0x3L) != 0) {

            // Tapping the content layout then calls closeWindow on the current view model with the
            // tapped view.
            this.contentLayout.setOnClickListener(pdfPreviewViewModelCloseWindowAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model is held by the single cached listener, which is reused across passes.
         */
        private com.solledor.android.app.ui.viewmodel.PdfPreviewActivityViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.PdfPreviewActivityViewModel value) {
            this.value = value;
            // Returning null for a null value means the caller installs no listener rather than
            // one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded to the view model's closeWindow along with the clicked view.
            this.value.closeWindow(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
