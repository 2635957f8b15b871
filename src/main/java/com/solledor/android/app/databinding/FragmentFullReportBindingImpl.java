/*
 * Binds a report screen's views to a FullReportFragmentViewModel: the title and description text,
 * their shared text color, the root background, the visibility of the try-again button, PDF
 * preview row and send button, and three click handlers. Each of the view model's five observable
 * fields sets its own bit in mDirtyFlags when it changes. Replacing the view model sets 0x20, and
 * invalidateAll sets 0x40. Setters and change callbacks only mark bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads only the values whose
 * bits are set, moves the field listeners to the current fields, and then writes to the views.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.utils.views.BetterButton;

public class FragmentFullReportBindingImpl extends FragmentFullReportBinding  {

    /**
     * No included layouts, so mapBindings only has to resolve views inside this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are placed into fixed slots of the bindings
     * array, here slots 6 and 7; slots 0 to 5 are filled from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pdfPreviewIcon, 6);
        sViewsWithIds.put(R.id.pdfPreviewTitle, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final BetterButton tryAgainButton;
    // variables
    private OnClickListenerImpl1 mViewModelOnSendReportClickedAndroidViewViewOnClickListener;
    /**
     * The three listener holders are created on first use in executeBindings and reused after
     * that, with only their target view model swapped by setValue.
     */
    private OnClickListenerImpl2 mViewModelOnTryAgainClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener;

    public FragmentFullReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7: slots 0 to 5 for the tagged
        // views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFullReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields tracked, matching localFieldId 0 to 4 in
        // onFieldChange and the slots passed to updateRegistration.
        super(bindingComponent, root, 5
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.solledor.android.app.utils.views.BetterButton) bindings[4]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[1]
            );
        // The tag each bound view carried so mapBindings could find it is cleared once the view is
        // stored in its field.
        this.description.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tryAgainButton = (com.solledor.android.app.utils.views.BetterButton) bindings[3];
        this.tryAgainButton.setTag(null);
        this.pdfPreviewLayout.setTag(null);
        this.sendButton.setTag(null);
        this.title.setTag(null);
        // The root is linked to this binding, then every bit is marked dirty so the first pass
        // writes all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68,
                // 0x70), so this one bit forces every read and write block. Plain assignment is
                // enough because the all bit already covers any other pending bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or a full invalidation,
            // counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the variable id for viewModel; any other id returns false and leaves the binding
        // unchanged.
        if (33 == variableId) {
            setViewModel((com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel ViewModel) {
        // The model is stored before 0x20 is set. Since 0x20 is in every mask, a new model, or
        // null, makes every field and listener be re-read from it on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration: 0 title, 1 reportState, 2
        // backgroundDrawable, 3 description, 4 textColor. The return value tells the caller
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelReportState((android.databinding.ObservableField<com.solledor.android.app.utils.bluetooth.collect.ReportState>) object, fieldId);
            case 2 :
                return onChangeViewModelBackgroundDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTextColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the id ObservableField reports when its whole value changes, marks the
        // title bit; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportState(android.databinding.ObservableField<com.solledor.android.app.utils.bluetooth.collect.ReportState> ViewModelReportState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackgroundDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(android.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(android.databinding.ObservableField<java.lang.Integer> ViewModelTextColor, int fieldId) {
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
        // Reading and zeroing the bits in one locked step means a change that arrives while views
        // are being written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGet = null;
        boolean viewModelReportStateEqualsReportStateSUCCESS = false;
        android.view.View.OnClickListener viewModelOnSendReportClickedAndroidViewViewOnClickListener = null;
        com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelBackgroundDrawableGet = null;
        java.lang.String viewModelTitleGet = null;
        com.solledor.android.app.utils.bluetooth.collect.ReportState viewModelReportStateGet = null;
        int viewModelTextColorGetForRef = 0;
        android.view.View.OnClickListener viewModelOnTryAgainClickedAndroidViewViewOnClickListener = null;
        boolean viewModelReportStateEqualsReportStateFAIL = false;
        android.databinding.ObservableField<com.solledor.android.app.utils.bluetooth.collect.ReportState> viewModelReportState = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackgroundDrawable = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.view.View.OnClickListener viewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.Integer viewModelTextColorGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTextColor = null;

        // 0x7f covers all seven bits; with none set, no value is read and every write block below
        // is skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The listeners depend only on the view model reference, so they are rebuilt only for
            // a new model (0x20) or a full invalidation (0x40). With a null model the locals stay
            // null, and null listeners are later set on the buttons.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::openPdfPreviewActivity
                        viewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener = (((mViewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener == null) ? (mViewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onSendReportClicked
                        viewModelOnSendReportClickedAndroidViewViewOnClickListener = (((mViewModelOnSendReportClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSendReportClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSendReportClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onTryAgainClicked
                        viewModelOnTryAgainClickedAndroidViewViewOnClickListener = (((mViewModelOnTryAgainClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnTryAgainClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnTryAgainClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Example: after a title change only 0x1 is set. 0x1 & 0x61 is not 0, so this block
            // runs, while 0x1 & 0x62, 0x64, 0x68 and 0x70 are all 0, so the other fields are not
            // re-read.
            if ((dirtyFlags & 0x61L) != 0) {


                    // read viewModel.title
                    viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                    // Slot 0's listener moves from the previously watched title field to the
                    // current one, or is removed when it is null, so later title changes reach
                    // onFieldChange with id 0.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    // read viewModel.reportState
                    viewModelReportState = (viewModel != null) ? viewModel.getReportState() : null;
                    updateRegistration(1, viewModelReportState);


                    // A null model or a null reportState field leaves the state null, which makes
                    // both comparisons below false.
                    if (viewModelReportState != null) {
                        // read viewModel.reportState.get()
                        viewModelReportStateGet = viewModelReportState.get();
                    }


                    // read viewModel.reportState.get() == ReportState.SUCCESS
                    viewModelReportStateEqualsReportStateSUCCESS = (viewModelReportStateGet) == (com.solledor.android.app.utils.bluetooth.collect.ReportState.SUCCESS);
                    // read viewModel.reportState.get() == ReportState.FAIL
                    viewModelReportStateEqualsReportStateFAIL = (viewModelReportStateGet) == (com.solledor.android.app.utils.bluetooth.collect.ReportState.FAIL);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    // read viewModel.backgroundDrawable
                    viewModelBackgroundDrawable = (viewModel != null) ? viewModel.getBackgroundDrawable() : null;
                    updateRegistration(2, viewModelBackgroundDrawable);


                    if (viewModelBackgroundDrawable != null) {
                        // read viewModel.backgroundDrawable.get()
                        viewModelBackgroundDrawableGet = viewModelBackgroundDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    // read viewModel.description
                    viewModelDescription = (viewModel != null) ? viewModel.getDescription() : null;
                    updateRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // textColor is a boxed Integer, so a null field or a null value must be reduced to a
            // primitive before use.
            if ((dirtyFlags & 0x70L) != 0) {


                    // read viewModel.textColor
                    viewModelTextColor = (viewModel != null) ? viewModel.getTextColor() : null;
                    updateRegistration(4, viewModelTextColor);


                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }


                    // read safeUnbox(viewModel.textColor.get())
                    viewModelTextColorGetForRef = android.databinding.ViewDataBinding.safeUnbox(viewModelTextColorGet);
            }
        }
        // The write blocks reuse the read masks, so a view is touched only when the value it shows
        // was re-read in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // One color value is applied to both the description and the title.
            com.solledor.android.app.utils.BindingAdapters.setTextColor(this.description, viewModelTextColorGetForRef);
            com.solledor.android.app.utils.BindingAdapters.setTextColor(this.title, viewModelTextColorGetForRef);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, viewModelBackgroundDrawableGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // All three click listeners share the 0x60 mask because they come from the same view
            // model reference.
            this.tryAgainButton.setOnClickListener(viewModelOnTryAgainClickedAndroidViewViewOnClickListener);
            this.pdfPreviewLayout.setOnClickListener(viewModelOpenPdfPreviewActivityAndroidViewViewOnClickListener);
            this.sendButton.setOnClickListener(viewModelOnSendReportClickedAndroidViewViewOnClickListener);
        }
        // The try-again button gets the FAIL result, while the preview row and the send button
        // share the SUCCESS result. Any other state passes false to all three.
        if ((dirtyFlags & 0x62L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.tryAgainButton, viewModelReportStateEqualsReportStateFAIL);
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.pdfPreviewLayout, viewModelReportStateEqualsReportStateSUCCESS);
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.sendButton, viewModelReportStateEqualsReportStateSUCCESS);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    /**
     * Forwards each click to openPdfPreviewActivity on the view model most recently passed to
     * setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel value) {
            this.value = value;
            // Returning null for a null model hands back a null listener instead of a holder.
            // executeBindings only calls this with a non-null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openPdfPreviewActivity(arg0);
        }
    }
    /**
     * Forwards each click to onSendReportClicked on the view model set through setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel value;
        public OnClickListenerImpl1 setValue(com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSendReportClicked(arg0);
        }
    }
    /**
     * Forwards each click to onTryAgainClicked on the view model set through setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel value;
        public OnClickListenerImpl2 setValue(com.solledor.android.app.ui.viewmodel.FullReportFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onTryAgainClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.reportState
        flag 2 (0x4L): viewModel.backgroundDrawable
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.textColor
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
