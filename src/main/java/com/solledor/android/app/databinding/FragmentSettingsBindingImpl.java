/*
 * Binds the fragmentSettings view model to the settings screen in both directions: the switch's
 * checked state follows fahrenheitUnit and writes back to it, and a label shows appVersion. Both
 * values are ObservableFields registered in observable slots 0 and 1. A change in either calls
 * onFieldChange, which sets that value's bit in mDirtyFlags and reports a change so that a rebind
 * follows. executeBindings snapshots and clears the flags, then updates only the views whose mask
 * bits are set. The constructor calls invalidateAll, whose 0x8 bit refreshes both values and
 * installs the switch's write-back listener on the first pass.
 */
package com.solledor.android.app.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.SettingsFragmentViewModel;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. Slots 0 to 2 are not listed here and have their tags
        // cleared in the constructor.
        sViewsWithIds.put(R.id.settings_temperature_label, 3);
        sViewsWithIds.put(R.id.settings_temperature_celsius, 4);
        sViewsWithIds.put(R.id.settings_temperature_farenheit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The label in slot 2 that receives the appVersion text. It has no public field in the base
     * class.
     */
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView2;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener temperatureSwitchandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes and copies that state into fahrenheitUnit.
        // The null checks make it do nothing when no view model or no field is present.
        @Override
        public void onChange() {
            // Inverse of fragmentSettings.fahrenheitUnit
            //         is fragmentSettings.fahrenheitUnit.set((java.lang.Boolean) checked)
            boolean checked = temperatureSwitch.isChecked();
            // localize variables for thread safety
            // fragmentSettings != null
            boolean fragmentSettingsJavaLangObjectNull = false;
            // fragmentSettings
            com.solledor.android.app.ui.viewmodel.SettingsFragmentViewModel fragmentSettings = mFragmentSettings;
            // fragmentSettings.fahrenheitUnit != null
            boolean fragmentSettingsFahrenheitUnitJavaLangObjectNull = false;
            // fragmentSettings.fahrenheitUnit
            ObservableField<java.lang.Boolean> fragmentSettingsFahrenheitUnit = null;
            // fragmentSettings != null
            fragmentSettingsJavaLangObjectNull = (fragmentSettings) != (null);
            if (fragmentSettingsJavaLangObjectNull) {

                fragmentSettingsFahrenheitUnit = fragmentSettings.getFahrenheitUnit();

                // fragmentSettings.fahrenheitUnit != null
                fragmentSettingsFahrenheitUnitJavaLangObjectNull = (fragmentSettingsFahrenheitUnit) != (null);
                if (fragmentSettingsFahrenheitUnitJavaLangObjectNull) {

                    // If this changes the value, the field notifies this binding through slot 0,
                    // bit 0x1 is set, and the switch is rebound to the value it just wrote.
                    fragmentSettingsFahrenheitUnit.set(((java.lang.Boolean) checked));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentSettings.fahrenheitUnit
        flag 1 (0x2L): fragmentSettings.appVersion
        flag 2 (0x4L): fragmentSettings
        flag 3 (0x8L): null
    flag mapping end*/

    public FragmentSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the switch, the version label and the three labels mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the slots for fahrenheitUnit (0) and appVersion (1),
        // which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[4]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[5]
            , (com.solledor.android.app.utils.views.BetterTextView) bindings[3]
            , (android.widget.Switch) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.solledor.android.app.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.temperatureSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending mask with 0x8, a bit that every mask in executeBindings
                // includes, so the next pass refreshes both values and installs the switch
                // listener.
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
        // 29 is the variable id for fragmentSettings and is also used in notifyPropertyChanged.
        // Other ids are rejected with false.
        if (29 == variableId) {
            setFragmentSettings((SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentSettings(@Nullable SettingsFragmentViewModel FragmentSettings) {
        this.mFragmentSettings = FragmentSettings;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so a new view model causes both of its fields
            // to be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is fahrenheitUnit and slot 1 is appVersion, matching the updateRegistration
        // calls. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentSettingsFahrenheitUnit((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFragmentSettingsAppVersion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentSettingsFahrenheitUnit(android.databinding.ObservableField<java.lang.Boolean> FragmentSettingsFahrenheitUnit, int fieldId) {
        // Only fieldId 0 marks the field dirty. Other field ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentSettingsAppVersion(android.databinding.ObservableField<java.lang.String> FragmentSettingsAppVersion, int fieldId) {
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
        synchronized(this) {
            // Snapshotting and clearing under the lock means bits set by observable callbacks
            // during the pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentSettingsAppVersionGet = null;
        com.solledor.android.app.ui.viewmodel.SettingsFragmentViewModel fragmentSettings = mFragmentSettings;
        android.databinding.ObservableField<java.lang.String> fragmentSettingsAppVersion = null;
        java.lang.Boolean fragmentSettingsFahrenheitUnitGet = null;
        android.databinding.ObservableField<java.lang.Boolean> fragmentSettingsFahrenheitUnit = null;
        boolean androidDatabindingViewDataBindingSafeUnboxFragmentSettingsFahrenheitUnitGet = false;

        // 0xf is the union of all four bits, so when nothing is dirty no value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines fahrenheitUnit, fragmentSettings and invalidateAll (0x1, 0x4, 0x8). For
            // example, dirtyFlags 0x2 from an appVersion change gives 0x2 & 0xd = 0, so the switch
            // is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (fragmentSettings != null) {
                        // read fragmentSettings.fahrenheitUnit
                        fragmentSettingsFahrenheitUnit = fragmentSettings.getFahrenheitUnit();
                    }
                    // Moves the slot 0 listener to the current field, or releases it when the
                    // field is null, so a replaced view model stops reporting changes from its old
                    // field.
                    updateRegistration(0, fragmentSettingsFahrenheitUnit);


                    if (fragmentSettingsFahrenheitUnit != null) {
                        // read fragmentSettings.fahrenheitUnit.get()
                        fragmentSettingsFahrenheitUnitGet = fragmentSettingsFahrenheitUnit.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(fragmentSettings.fahrenheitUnit.get())
                    androidDatabindingViewDataBindingSafeUnboxFragmentSettingsFahrenheitUnitGet = ViewDataBinding.safeUnbox(fragmentSettingsFahrenheitUnitGet);
            }
            // 0xe combines appVersion, fragmentSettings and invalidateAll (0x2, 0x4, 0x8). An
            // appVersion change with dirtyFlags 0x2 passes this test but not the 0xd test.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (fragmentSettings != null) {
                        // read fragmentSettings.appVersion
                        fragmentSettingsAppVersion = fragmentSettings.getAppVersion();
                    }
                    updateRegistration(1, fragmentSettingsAppVersion);


                    if (fragmentSettingsAppVersion != null) {
                        // read fragmentSettings.appVersion.get()
                        fragmentSettingsAppVersionGet = fragmentSettingsAppVersion.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // fragmentSettingsAppVersionGet stays null when the view model or its field is
            // missing, and it is passed on as is.
            TextViewBindingAdapter.setText(this.mboundView2, fragmentSettingsAppVersionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.temperatureSwitch, androidDatabindingViewDataBindingSafeUnboxFragmentSettingsFahrenheitUnitGet);
        }
        // Only the 0x8 bit from invalidateAll installs the write-back listener, so it is attached
        // once per invalidation and not on every view model change. No OnCheckedChangeListener is
        // passed.
        if ((dirtyFlags & 0x8L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.temperatureSwitch, (CompoundButton.OnCheckedChangeListener)null, temperatureSwitchandroidCheckedAttrChanged);
        }
    }
}
