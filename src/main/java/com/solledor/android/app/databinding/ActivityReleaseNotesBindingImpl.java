/*
 * The concrete binding for activity_release_notes. It writes the view model's fmVersion into the
 * text view and routes the button's clicks to closeWindow. Setting a view model, or a change in
 * the watched fmVersion, sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the flags and updates only the views whose masks match. fmVersion is watched through
 * local field 0, so a new view model swaps which ObservableField is tracked.
 */
package com.solledor.android.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solledor.android.app.BR;
import com.solledor.android.app.R;

/**
 * Dirty bits: 0x1 releaseNotesActivityViewModel.fmVersion, 0x2 a new view model, 0x4 a full
 * invalidation.
 */
public class ActivityReleaseNotesBindingImpl extends ActivityReleaseNotesBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and container take slots 3 and 4; slots 0 to 2 hold the root, the text view
        // and the button, which carry bound expressions.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.release_notes_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView1;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterButton mboundView2;
    // listeners
    private OnClickListenerImpl mCloseWindowListener;

    public ActivityReleaseNotesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the text view, the button, the toolbar and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseNotesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable: fmVersion.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solledor.android.app.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solledor.android.app.utils.views.BetterButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks of executeBindings, 0x7 and 0x6, so a full invalidation
                // redoes the text and the listener.
                mDirtyFlags = 0x4L;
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
        // 30 is the id of the releaseNotesActivityViewModel variable.
        if (30 == variableId) {
            setReleaseNotesActivityViewModel((com.solledor.android.app.ui.viewmodel.ReleaseNotesActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReleaseNotesActivityViewModel(@Nullable com.solledor.android.app.ui.viewmodel.ReleaseNotesActivityViewModel ReleaseNotesActivityViewModel) {
        this.mReleaseNotesActivityViewModel = ReleaseNotesActivityViewModel;
        synchronized(this) {
            // 0x2 is in both masks too, so a new view model rebinds the text and the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the ObservableField held in local slot 0 counts, and only a whole-value change
        // (BR._all), such as the one ObservableField.set reports.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is in mask 0x7 but not in 0x6, so a new fmVersion value reruns only the
                    // text block; for example, 0x1 & 0x6 is 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // update sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solledor.android.app.ui.viewmodel.ReleaseNotesActivityViewModel viewModel = mReleaseNotesActivityViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelFmVersion = null;
        android.view.View.OnClickListener viewModelCloseWindowListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelFmVersion = viewModel.getFmVersion();
                }
                // Swaps the observer in slot 0 to the current field and drops the old one; a null
                // view model leaves nothing observed.
                updateRegistration(0, viewModelFmVersion);
                // A missing view model or field gives null text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1,
                        viewModelFmVersion != null ? viewModelFmVersion.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    if (mCloseWindowListener == null) {
                        mCloseWindowListener = new OnClickListenerImpl();
                    }
                    // setValue returns the shared listener here because viewModel is not null.
                    viewModelCloseWindowListener = mCloseWindowListener.setValue(viewModel);
                }
                // With no view model the listener stays null, which removes any click handler from
                // the button.
                this.mboundView2.setOnClickListener(viewModelCloseWindowListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.ReleaseNotesActivityViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.ReleaseNotesActivityViewModel value) {
            this.value = value;
            // Returning null for a null model keeps a listener with no target off the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model stored last by setValue.
            this.value.closeWindow(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
