/*
 * Binds the warranty layout to a WarrantyFragmentViewModel. A progress bar's visibility, an
 * image's resource, and a text view's text and color each follow one of the model's four
 * observable fields. Setters and field-change callbacks only set bits in mDirtyFlags, as mapped in
 * the table at the bottom, and request a rebind. executeBindings takes and clears the bits,
 * re-reads and re-registers only the fields whose masks match, and updates only those views. The
 * included battery header has its own binding, which is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.solledor.android.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solledor.android.app.BR;
import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.WarrantyFragmentViewModel;

public class FragmentWarrantyBindingImpl extends FragmentWarrantyBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. The view at index 2 hosts the included battery_detail_header, and
        // that layout's binding is stored at index 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"battery_detail_header"},
            new int[] {5},
            new int[] {R.layout.battery_detail_header});
        // warrantyMessageContainer is found by resource id and stored at index 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.warrantyMessageContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterImageView mboundView3;

    public FragmentWarrantyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWarrantyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observed local fields are slots 0 to 4, as listed in onFieldChange: color field,
        // progress field, header, text field and icon field.
        super(bindingComponent, root, 5
            , (com.solledor.android.app.databinding.BatteryDetailHeaderBinding) bindings[5]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solledor.android.app.utils.views.BetterImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.warrantyInformation.setTag(null);
        setRootTag(root);
        // The first pass runs every binding; invalidateAll also replaces the all-ones initial
        // flags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 (flag 6) lies in every mask used in executeBindings: 0x7b, 0x62, 0x61, 0x68
                // and 0x70.
                mDirtyFlags = 0x40L;
        }
        // The header binding keeps its own dirty state and is invalidated separately.
        fragmentWarrantyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentWarrantyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is handled; any other id changes nothing and returns false.
        if (15 == variableId) {
            setWarranty((WarrantyFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWarranty(@Nullable WarrantyFragmentViewModel Warranty) {
        this.mWarranty = Warranty;
        synchronized(this) {
            // Flag 5 (0x20) lies in all four field masks, so a new model re-reads and re-registers
            // all four fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentWarrantyHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match those passed to updateRegistration in executeBindings: 0
        // color, 1 progress, 3 text, 4 icon. Slot 2 is the header. Only BR._all changes set a bit
        // and return true.
        switch (localFieldId) {
            case 0 :
                return onChangeWarrantyGetWarrantyColorText((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeWarrantyProgressVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFragmentWarrantyHeader((com.solledor.android.app.databinding.BatteryDetailHeaderBinding) object, fieldId);
            case 3 :
                return onChangeWarrantyWarrantyText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeWarrantyGetWarrantyIcon((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWarrantyGetWarrantyColorText(android.databinding.ObservableField<java.lang.Integer> WarrantyGetWarrantyColorText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWarrantyProgressVisible(android.databinding.ObservableField<java.lang.Boolean> WarrantyProgressVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A header change sets flag 2 (0x4). 0x4 & 0x7b is zero, so this layout's own views are
     * skipped and only executeBindingsOn(fragmentWarrantyHeader) has work.
     */
    private boolean onChangeFragmentWarrantyHeader(com.solledor.android.app.databinding.BatteryDetailHeaderBinding FragmentWarrantyHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A text change sets 0x8. 0x8 & 0x7b and 0x8 & 0x68 are nonzero, while 0x62, 0x61 and 0x70
     * give zero, so only setText runs on the next pass.
     */
    private boolean onChangeWarrantyWarrantyText(android.databinding.ObservableField<java.lang.String> WarrantyWarrantyText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWarrantyGetWarrantyIcon(android.databinding.ObservableField<java.lang.Integer> WarrantyGetWarrantyIcon, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change during this pass sets new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or a field is null: false for visibility, 0 for color and
        // icon, and null for text.
        boolean warrantyProgressVisibleGet = false;
        int warrantyGetWarrantyColorTextGet = 0;
        java.lang.String warrantyWarrantyTextGet = null;
        int warrantyGetWarrantyIconGet = 0;
        WarrantyFragmentViewModel Warranty = mWarranty;
        android.databinding.ObservableField<java.lang.Boolean> WarrantyProgressVisible = null;
        android.databinding.ObservableField<java.lang.Integer> WarrantyGetWarrantyColorText = null;
        android.databinding.ObservableField<java.lang.String> WarrantyWarrantyText = null;
        android.databinding.ObservableField<java.lang.Integer> WarrantyGetWarrantyIcon = null;

        // 0x7b is every flag except the header's 0x4; without a matching bit, no field is read.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Progress branch: flag 1 for the field itself, 5 for a new model, 6 for full
            // invalidation.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (Warranty != null) {
                        // read Warranty.progressVisible
                        WarrantyProgressVisible = Warranty.getProgressVisible();
                    }
                    // Registering slot 1 on the current field, or on null, ties change
                    // notifications to whichever field the model holds now.
                    updateRegistration(1, WarrantyProgressVisible);


                    if (WarrantyProgressVisible != null) {
                        // read Warranty.progressVisible.get()
                        warrantyProgressVisibleGet = android.databinding.ViewDataBinding.safeUnbox(WarrantyProgressVisible.get());
                    }
            }
            // Color branch: flags 0, 5 and 6.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Warranty != null) {
                        // read Warranty.getWarrantyColorText
                        WarrantyGetWarrantyColorText = Warranty.getWarrantyColorText();
                    }
                    updateRegistration(0, WarrantyGetWarrantyColorText);


                    if (WarrantyGetWarrantyColorText != null) {
                        // read Warranty.getWarrantyColorText.get()
                        warrantyGetWarrantyColorTextGet = android.databinding.ViewDataBinding.safeUnbox(WarrantyGetWarrantyColorText.get());
                    }
            }
            // Text branch: flags 3, 5 and 6.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (Warranty != null) {
                        // read Warranty.warrantyText
                        WarrantyWarrantyText = Warranty.getWarrantyText();
                    }
                    updateRegistration(3, WarrantyWarrantyText);


                    // A null field leaves the text null, and that null is passed to setText as it
                    // is.
                    if (WarrantyWarrantyText != null) {
                        // read Warranty.warrantyText.get()
                        warrantyWarrantyTextGet = WarrantyWarrantyText.get();
                    }
            }
            // Icon branch: flags 4, 5 and 6.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (Warranty != null) {
                        // read Warranty.getWarrantyIcon
                        WarrantyGetWarrantyIcon = Warranty.getWarrantyIcon();
                    }
                    updateRegistration(4, WarrantyGetWarrantyIcon);


                    if (WarrantyGetWarrantyIcon != null) {
                        // read Warranty.getWarrantyIcon.get()
                        warrantyGetWarrantyIconGet = android.databinding.ViewDataBinding.safeUnbox(WarrantyGetWarrantyIcon.get());
                    }
            }
        }
        // Each update repeats its read mask, so views whose fields did not change keep their
        // current state.
        if ((dirtyFlags & 0x62L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView1, warrantyProgressVisibleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setImageResource(this.mboundView3, warrantyGetWarrantyIconGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.warrantyInformation, warrantyWarrantyTextGet);
        }
        // Color and text both target warrantyInformation but under separate masks, so a color
        // change does not reapply the text, and the reverse.
        if ((dirtyFlags & 0x61L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setTextColor(this.warrantyInformation, warrantyGetWarrantyColorTextGet);
        }
        // The included header's pending bindings run last, on every pass.
        executeBindingsOn(fragmentWarrantyHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Warranty.getWarrantyColorText
        flag 1 (0x2L): Warranty.progressVisible
        flag 2 (0x4L): fragmentWarrantyHeader
        flag 3 (0x8L): Warranty.warrantyText
        flag 4 (0x10L): Warranty.getWarrantyIcon
        flag 5 (0x20L): Warranty
        flag 6 (0x40L): null
    flag mapping end*/
}
