/*
 * Binds the my-batteries screen to a MyBatteriesFragmentViewModel. One shared click listener
 * forwards taps on three views to onConfigureClicked, and the view model's appVersion observable
 * is shown in appVersionView. mDirtyFlags uses 0x1 for an appVersion change, 0x2 for a new view
 * model and 0x4 for a full invalidation. Setters and the observable callback set these bits and
 * request a rebind, and executeBindings consumes them.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.MyBatteriesFragmentViewModel;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;

public class FragmentMyBatteriesBindingImpl extends FragmentMyBatteriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // welcome_welcome has no binding expression, so it is found by id and placed into slot 5
        // of the 6-slot bindings array.
        sViewsWithIds.put(R.id.welcome_welcome, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BetterTextView boundView3;
    @NonNull
    private final BetterTextView appVersionView;
    // listeners
    private OnClickListenerImpl mMyBatteriesFragmentOnConfigureClickedAndroidViewViewOnClickListener;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyBatteriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyBatteriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the appVersion observable, registered at index 0.
        super(bindingComponent, root, 1
            , (BetterImageView) bindings[1]
            , (BetterTextView) bindings[2]
            , (BetterTextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boundView3 = (BetterTextView) bindings[3];
        this.boundView3.setTag(null);
        this.appVersionView = (BetterTextView) bindings[4];
        this.appVersionView.setTag(null);
        this.welcomeCircle.setTag(null);
        this.welcomeStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used by executeBindings, so it forces a full pass.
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
        // Only variable id 1 is accepted; anything else returns false.
        if (1 == variableId) {
            setMyBatteriesFragment((MyBatteriesFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyBatteriesFragment(@Nullable MyBatteriesFragmentViewModel MyBatteriesFragment) {
        this.mMyBatteriesFragment = MyBatteriesFragment;
        synchronized(this) {
            // Bit 0x2 rebuilds the click listener and re-registers appVersion against the new view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyBatteriesFragmentAppVersion((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyBatteriesFragmentAppVersion(ObservableField<String> MyBatteriesFragmentAppVersion, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the version text dirty.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The snapshot is taken and cleared under the lock, so bits set during the pass lead
            // to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // myBatteriesFragment.appVersion.get()
        String myBatteriesFragmentAppVersionGet = null;
        // myBatteriesFragment
        MyBatteriesFragmentViewModel myBatteriesFragment = mMyBatteriesFragment;
        // myBatteriesFragment.appVersion
        ObservableField<String> myBatteriesFragmentAppVersion = null;
        OnClickListenerImpl myBatteriesFragmentOnConfigureClicked = null;


        // 0x7 means any bit, so appVersion is reread and re-registered on every pass, even one
        // caused only by a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: an appVersion change raises only 0x1, and 0x6 & 0x1 is 0, so the
                // listener is left alone and only the version text is rewritten.
                if ((dirtyFlags & 0x6L) != 0 && myBatteriesFragment != null) {
                        if (mMyBatteriesFragmentOnConfigureClickedAndroidViewViewOnClickListener == null) {
                            mMyBatteriesFragmentOnConfigureClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        myBatteriesFragmentOnConfigureClicked = mMyBatteriesFragmentOnConfigureClickedAndroidViewViewOnClickListener.setValue(myBatteriesFragment);
                }
                if (myBatteriesFragment != null) {
                    // read myBatteriesFragment.appVersion
                    myBatteriesFragmentAppVersion = myBatteriesFragment.getAppVersion();
                }
                // Moves the change callback to the current view model's observable; a null
                // observable only removes the registration.
                updateRegistration(0, myBatteriesFragmentAppVersion);


                if (myBatteriesFragmentAppVersion != null) {
                    // read myBatteriesFragment.appVersion.get()
                    myBatteriesFragmentAppVersionGet = myBatteriesFragmentAppVersion.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener, or null when no view model is set, is placed on the bound text,
            // the circle image and the start text.
            this.boundView3.setOnClickListener(myBatteriesFragmentOnConfigureClicked);
            this.welcomeCircle.setOnClickListener(myBatteriesFragmentOnConfigureClicked);
            this.welcomeStart.setOnClickListener(myBatteriesFragmentOnConfigureClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when the view model or its appVersion is missing.
            TextViewBindingAdapter.setText(this.appVersionView, myBatteriesFragmentAppVersionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MyBatteriesFragmentViewModel value;
        public OnClickListenerImpl setValue(MyBatteriesFragmentViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click handler in one
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to views only after setValue returned this instance, so value is non-null
            // at click time.
            this.value.onConfigureClicked(arg0); 
        }
    }
}
