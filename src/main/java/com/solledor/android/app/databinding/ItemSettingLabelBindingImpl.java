/*
 * Keeps the item_setting_label views in step with a SettingLabel. The input layout gets the
 * label's error validator, the text view gets its label name, and the edit field gets its maximum
 * length. Pending work is a bit set: 0x1 when the max-length field changes, 0x2 when the
 * label-name field changes, 0x4 when a new SettingLabel is set, and 0x8 on invalidateAll.
 * executeBindings snapshots the bits and refreshes only the outputs whose mask contains a set bit.
 * It also registers listeners on the two observable fields, so their later changes come back
 * through onFieldChange. Every flag access is synchronized on the instance.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.utils.BetterTextValidator;
import com.solledor.android.app.utils.views.SettingLabel;

public class ItemSettingLabelBindingImpl extends ItemSettingLabelBinding  {

    /**
     * Both stay null, so no included layouts are merged and no views are looked up by id.
     */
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

    public ItemSettingLabelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root LinearLayout at 0, the text view at 1, the input
        // layout at 2 and the edit field at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingLabelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched fields: local id 0 is the max length and local id 1 is
        // the label name.
        super(bindingComponent, root, 2
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[1]
            , (com.solledor.android.app.utils.views.BetterEditText) bindings[3]
            );
        this.inputLayout.setTag(null);
        this.itemSettingTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userInput.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes all three outputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in each output mask (0xc, 0xd and 0xe), so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // 37 is the variable id for the setting label. Any other id is reported as not handled.
        if (37 == variableId) {
            setSettingLabel((SettingLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingLabel(@Nullable SettingLabel SettingLabel) {
        this.mSettingLabel = SettingLabel;
        synchronized(this) {
            // 0x4 also lies in all three masks, so a new label refreshes the validator, the text
            // and the length.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings: 0 is the Integer
        // max-length field and 1 is the String label-name field.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingLabelGetMaxLenght((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSettingLabelLabelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingLabelGetMaxLenght(android.databinding.ObservableField<java.lang.Integer> SettingLabelGetMaxLenght, int fieldId) {
        // 0x1 only reaches the max-length mask 0xd, so a length change leaves the text and the
        // validator alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingLabelLabelName(android.databinding.ObservableField<java.lang.String> SettingLabelLabelName, int fieldId) {
        // 0x2 only reaches the label-name mask 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass start a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> settingLabelGetMaxLenght = null;
        int settingLabelGetMaxLenghtGet = 0;
        BetterTextValidator settingLabelLabelError = null;
        android.databinding.ObservableField<java.lang.String> settingLabelLabelName = null;
        SettingLabel settingLabel = mSettingLabel;
        java.lang.String settingLabelLabelNameGet = null;

        // 0xf is the union of all bits, so the pass skips all work when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is 0x4|0x8. The validator comes from a plain method call that is not observed,
            // so it is re-read only when the label itself changes or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (settingLabel != null) {
                        // read settingLabel.errorValidator()
                        settingLabelLabelError = settingLabel.errorValidator();
                    }
            }
            // 0xd is 0x1|0x4|0x8. For example, when only the length field changed the flags are
            // 0x1: 0x1 & 0xd is nonzero, so the length is recomputed, while 0x1 & 0xe and 0x1 &
            // 0xc are zero, so the text and validator are skipped.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (settingLabel != null) {
                        // read settingLabel.getMaxLenght()
                        settingLabelGetMaxLenght = settingLabel.getMaxLenght();
                    }
                    // Moves the listener for slot 0 to the current field, or removes it when the
                    // field is null.
                    updateRegistration(0, settingLabelGetMaxLenght);


                    if (settingLabelGetMaxLenght != null) {
                        // read settingLabel.getMaxLenght().get()
                        settingLabelGetMaxLenghtGet = ViewDataBinding.safeUnbox(settingLabelGetMaxLenght.get());
                    }
            }
            // 0xe is 0x2|0x4|0x8, covering a label-name change, a new label or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (settingLabel != null) {
                        // read settingLabel.labelName
                        settingLabelLabelName = settingLabel.getLabelName();
                    }
                    updateRegistration(1, settingLabelLabelName);


                    if (settingLabelLabelName != null) {
                        // read settingLabel.labelName.get()
                        settingLabelLabelNameGet = settingLabelLabelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The app's own adapter applies the validator to the input layout. It receives null
            // when no label is set.
            com.solledor.android.app.utils.BindingAdapters.setBetterTextValidator(this.inputLayout, settingLabelLabelError);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemSettingTextView, settingLabelLabelNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applies the computed length to the edit field as an input length limit. The value is
            // 0 whenever no value was available.
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.userInput, settingLabelGetMaxLenghtGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingLabel.getMaxLenght
        flag 1 (0x2L): settingLabel.labelName
        flag 2 (0x4L): settingLabel
        flag 3 (0x8L): null
    flag mapping end*/
}
