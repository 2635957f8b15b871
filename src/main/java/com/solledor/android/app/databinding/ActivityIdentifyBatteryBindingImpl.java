/*
 * Binds the battery-identification activity layout: a root LinearLayout holding a content
 * LinearLayout, an included custom toolbar binding and a fragment container. The static tables
 * tell mapBindings how many views to collect and which slot each one takes. The constructor passes
 * the toolbar and container up to the base class, then calls invalidateAll to schedule the first
 * pass. A single long of dirty bits, guarded by synchronizing on this, is set by invalidateAll and
 * onFieldChange and cleared by executeBindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also reach into the included toolbar binding.
 */
package com.solledor.android.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityIdentifyBatteryBindingImpl extends ActivityIdentifyBatteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all; the include registered on slot 1 (the content layout) places
        // the toolbar_custom binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_custom"},
            new int[] {2},
            new int[] {com.solledor.android.app.R.layout.toolbar_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container lives in slot 3; slot 0 is always the root view.
        sViewsWithIds.put(com.solledor.android.app.R.id.fragment_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityIdentifyBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-element array in the slot order set up
        // above; the private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIdentifyBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, with id 0, and it is the included toolbar binding that
        // onFieldChange routes.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.solledor.android.app.databinding.ToolbarCustomBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tag used to find this view during mapping is cleared once the view has been
        // captured.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit and bit 0x1 the toolbar-changed bit;
                // executeBindings only clears them.
                mDirtyFlags = 0x4L;
        }
        toolbarIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here, so the result is true
        // if either binding has work.
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only id this binding accepts; any other id returns false.
        if (13 == variableId) {
            setIdentifyBatteryActivity((com.solledor.android.app.ui.viewmodel.IdentifyBatteryActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIdentifyBatteryActivity(@Nullable com.solledor.android.app.ui.viewmodel.IdentifyBatteryActivityViewModel IdentifyBatteryActivity) {
        // The value is only stored; no dirty bit is set and no rebind is requested, because
        // executeBindings reads no view-model values.
        this.mIdentifyBatteryActivity = IdentifyBatteryActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding is given the same lifecycle owner as this one.
        toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarIncluded((com.solledor.android.app.databinding.ToolbarCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(com.solledor.android.app.databinding.ToolbarCustomBinding ToolbarIncluded, int fieldId) {
        // For fieldId 0 this sets bit 0x1 and returns true so that a rebind follows; any other
        // field id is ignored.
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
        // Flags are copied and reset under the lock, so a change that arrives during the pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in a pass is to let the included toolbar binding run its own pending
        // bindings.
        executeBindingsOn(toolbarIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
