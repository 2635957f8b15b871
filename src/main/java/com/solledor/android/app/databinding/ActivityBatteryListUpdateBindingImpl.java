/*
 * Implements the battery list update binding by recording changed inputs as bits in a mask and
 * applying only the affected views in executeBindings. Setting the view model sets bit 0x10. Each
 * of the four observables the model exposes (screen state, description, title, text color) sets
 * its own bit when onFieldChange reports a change, and invalidateAll sets 0x20. Each pass copies
 * and clears the mask under the lock, re-reads the observables the mask selects and re-registers
 * listeners on them. It then updates finish-button visibility and click listener, the container
 * background, and the result title and description text and color.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.update.NewActivityBatteryListUpdateViewModel;
import com.solledor.android.app.utils.BindingAdapters;
import com.solledor.android.app.utils.views.BetterButton;
import com.solledor.android.app.utils.views.BetterTextView;

public class ActivityBatteryListUpdateBindingImpl extends ActivityBatteryListUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 5 to 7 of the bindings
     * array. Slots 0 to 4 are the views with expressions, found through binding tags that the
     * constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txt_battery_update_title, 6);
        sViewsWithIds.put(R.id.list_batteries_info, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Container whose background follows the screen state. It has no id, so it is reached only
     * through this field.
     */
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mBatteryListUpdateOnFinishedClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills an 8-slot array, one slot per bound or id-bearing view,
     * which the private constructor then casts into place.
     */
    public ActivityBatteryListUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryListUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one each for screenState, description, title and
        // text color, matching the local field ids handled in onFieldChange.
        super(bindingComponent, root, 4
            , (BetterButton) bindings[4]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[5]
            , (BetterTextView) bindings[3]
            , (BetterTextView) bindings[2]
            , (BetterTextView) bindings[6]
            );
        // Tags used to locate bound views are cleared once the views have been resolved.
        this.finishButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtBatteryUpdateResultDescription.setTag(null);
        this.txtBatteryUpdateResultTitle.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view finds it.
        setRootTag(root);
        // Forces a first full pass so the views reflect the initial, possibly null, view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every branch in executeBindings tests a mask containing 0x20 (0x31, 0x32, 0x30,
                // 0x34, 0x38), so this single bit makes all of them run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the property id of batteryListUpdate, the same id the setter passes to
        // notifyPropertyChanged. Any other id is reported back as not handled.
        if (27 == variableId) {
            setBatteryListUpdate((NewActivityBatteryListUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryListUpdate(@Nullable NewActivityBatteryListUpdateViewModel batteryListUpdate) {
        // The model is stored before its bit is set, so the rebind that the bit triggers reads the
        // new model.
        this.mBatteryListUpdate = batteryListUpdate;
        synchronized(this) {
            // Every branch mask includes 0x10, because each branch re-reads its observable from
            // the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 screenState,
        // 1 description, 2 title, 3 text color. Returning true tells the superclass a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryListUpdateScreenState((ObservableInt) object, fieldId);
            case 1 :
                return onChangeBatteryListUpdateScreenStateDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeBatteryListUpdateScreenStateTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBatteryListUpdateScreenStateTextColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatteryListUpdateScreenState(ObservableInt BatteryListUpdateScreenState, int fieldId) {
        // Only fieldId 0 counts as a change of the observable's value. Any other id returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryListUpdateScreenStateDescription(ObservableField<String> BatteryListUpdateScreenStateDescription, int fieldId) {
        // Same rule as for screenState, setting the description bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryListUpdateScreenStateTitle(ObservableField<String> BatteryListUpdateScreenStateTitle, int fieldId) {
        // Same rule, setting the title bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryListUpdateScreenStateTextColor(ObservableField<Integer> BatteryListUpdateScreenStateTextColor, int fieldId) {
        // Same rule, setting the text color bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: state 0, null strings and
        // color, and no listener.
        int batteryListUpdateScreenStateInt = 0;
        String batteryListUpdateScreenStateDescriptionGet = null;
        NewActivityBatteryListUpdateViewModel batteryListUpdate = mBatteryListUpdate;
        View.OnClickListener batteryListUpdateOnFinishedClickedAndroidViewViewOnClickListener = null;
        String batteryListUpdateScreenStateTitleGet = null;
        boolean viewBatteryListUpdateScreenStateInt2 = false;
        Integer batteryListUpdateScreenStateTextColorGet = null;
        boolean viewBatteryListUpdateScreenStateInt = false;
        ObservableInt batteryListUpdateScreenState = null;
        ObservableField<String> batteryListUpdateScreenStateDescription = null;
        ObservableField<String> batteryListUpdateScreenStateTitle = null;
        ObservableField<Integer> batteryListUpdateScreenStateTextColor = null;
        Drawable batteryListUpdateScreenStateBackground = null;

        // 0x31 combines the screenState bit, the model bit and the invalidate bit.
        if ((dirtyFlags & 0x31L) != 0) {



                if (batteryListUpdate != null) {
                    // read batteryListUpdate.screenState
                    batteryListUpdateScreenState = batteryListUpdate.getScreenState();
                }
                // Called even with null, so a listener left on a previous model's observable is
                // unregistered.
                updateRegistration(0, batteryListUpdateScreenState);


                // With no model or no screenState the state stays 0, so the visibility flag for
                // the finish button is false and the green background is chosen. Only state 1
                // makes the flag true.
                if (batteryListUpdateScreenState != null) {
                    // read batteryListUpdate.screenState.get()
                    batteryListUpdateScreenStateInt = batteryListUpdateScreenState.get();
                }


                // read (batteryListUpdateScreenState.get()) == (1)
                viewBatteryListUpdateScreenStateInt = (batteryListUpdateScreenStateInt) == (1);
                // read (batteryListUpdateScreenState.get()) == (2)
                viewBatteryListUpdateScreenStateInt2 = (batteryListUpdateScreenStateInt) == (2);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewBatteryListUpdateScreenStateInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if((dirtyFlags & 0x31L) != 0) {
                    // red background for state 2, green otherwise
                    batteryListUpdateScreenStateBackground = getDrawableFromResource(mboundView1, ((viewBatteryListUpdateScreenStateInt2) ? (R.drawable.app_background_red) : (R.drawable.app_background_green)));
                }
        }
        // 0x32 combines the description, model and invalidate bits; a change to the title or text
        // color alone skips this block.
        if ((dirtyFlags & 0x32L) != 0) {



                if (batteryListUpdate != null) {
                    // read batteryListUpdate.screenStateDescription
                    batteryListUpdateScreenStateDescription = batteryListUpdate.getScreenStateDescription();
                }
                updateRegistration(1, batteryListUpdateScreenStateDescription);


                if (batteryListUpdateScreenStateDescription != null) {
                    // read batteryListUpdate.screenStateDescription.get()
                    batteryListUpdateScreenStateDescriptionGet = batteryListUpdateScreenStateDescription.get();
                }
        }
        // 0x30: the click listener depends on no observable, so only a new model or an
        // invalidation rebuilds it.
        if ((dirtyFlags & 0x30L) != 0) {



                if (batteryListUpdate != null) {
                    // read batteryListUpdate.onFinishedClicked(_)
                    OnClickListenerImpl batteryListUpdateOnFinishedClicked = mBatteryListUpdateOnFinishedClickedAndroidViewViewOnClickListener;
                    // One listener object is reused across passes, and only the model it forwards
                    // to is replaced.
                    if (batteryListUpdateOnFinishedClicked == null) {
                        batteryListUpdateOnFinishedClicked = new OnClickListenerImpl();
                        mBatteryListUpdateOnFinishedClickedAndroidViewViewOnClickListener = batteryListUpdateOnFinishedClicked;
                    }
                    batteryListUpdateOnFinishedClicked.setValue(batteryListUpdate);

                    // With a null model this stays null, so the click listener set on finishButton
                    // below is cleared.
                    batteryListUpdateOnFinishedClickedAndroidViewViewOnClickListener = batteryListUpdateOnFinishedClicked;
                }
        }
        // 0x34 combines the title, model and invalidate bits.
        if ((dirtyFlags & 0x34L) != 0) {



                if (batteryListUpdate != null) {
                    // read batteryListUpdate.screenStateTitle
                    batteryListUpdateScreenStateTitle = batteryListUpdate.getScreenStateTitle();
                }
                updateRegistration(2, batteryListUpdateScreenStateTitle);


                if (batteryListUpdateScreenStateTitle != null) {
                    // read batteryListUpdate.screenStateTitle.get()
                    batteryListUpdateScreenStateTitleGet = batteryListUpdateScreenStateTitle.get();
                }
        }
        // 0x38 combines the text color, model and invalidate bits.
        if ((dirtyFlags & 0x38L) != 0) {



                if (batteryListUpdate != null) {
                    // read batteryListUpdate.screenStateTextColor
                    batteryListUpdateScreenStateTextColor = batteryListUpdate.getScreenStateTextColor();
                }
                updateRegistration(3, batteryListUpdateScreenStateTextColor);


                if (batteryListUpdateScreenStateTextColor != null) {
                    // read batteryListUpdate.screenStateTextColor.get()
                    batteryListUpdateScreenStateTextColorGet = batteryListUpdateScreenStateTextColor.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.finishButton.setOnClickListener(batteryListUpdateOnFinishedClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The flag is true only when the state equals 1; the background was chosen above from
            // the state-2 test.
            BindingAdapters.setVisibility(this.finishButton, viewBatteryListUpdateScreenStateInt);
            ViewBindingAdapter.setBackground(this.mboundView1, batteryListUpdateScreenStateBackground);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // safeUnbox turns a null color into 0, so both result texts get color value 0 when the
            // model or the color observable is null. Title and description always share one color.
            BindingAdapters.setTextColor(this.txtBatteryUpdateResultDescription, ViewDataBinding.safeUnbox(batteryListUpdateScreenStateTextColorGet));
            BindingAdapters.setTextColor(this.txtBatteryUpdateResultTitle, ViewDataBinding.safeUnbox(batteryListUpdateScreenStateTextColorGet));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The description goes through the HTML text adapter, while the title below is set as
            // plain text.
            BindingAdapters.setHtmlText(this.txtBatteryUpdateResultDescription, batteryListUpdateScreenStateDescriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.txtBatteryUpdateResultTitle, batteryListUpdateScreenStateTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Model that clicks are forwarded to, replaced on each pass that rebuilds the listener.
         */
        private NewActivityBatteryListUpdateViewModel value;
        /**
         * Returns null for a null model, so the result can stand directly for no listener.
         * executeBindings only calls it with a non-null model.
         */
        public OnClickListenerImpl setValue(NewActivityBatteryListUpdateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the model stored by the last setValue call.
            this.value.onFinishedClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batteryListUpdate.screenState
        flag 1 (0x2L): batteryListUpdate.screenStateDescription
        flag 2 (0x4L): batteryListUpdate.screenStateTitle
        flag 3 (0x8L): batteryListUpdate.screenStateTextColor
        flag 4 (0x10L): batteryListUpdate
        flag 5 (0x20L): null
        flag 6 (0x40L): viewBatteryListUpdateScreenStateInt2 ? 0x80L : 0x40L
        flag 7 (0x80L): viewBatteryListUpdateScreenStateInt2 ? 0x80L : 0x40L
    flag mapping end*/
}
