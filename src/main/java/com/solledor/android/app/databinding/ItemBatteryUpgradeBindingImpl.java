/*
 * Keeps the views of a battery upgrade list item in step with an ItemBatteryUpgradeViewModel.
 * Three things OR a bit into mDirtyFlags and ask for a rebind: setting the view model, calling
 * invalidateAll, or a change in one of its four observables (showCellFor12V, progress,
 * isClickable, observableState). executeBindings later takes and clears those bits and refreshes
 * only the views whose mask matches. Each pass re-registers the observables through
 * updateRegistration, so onFieldChange keeps routing their change events to the right bit. Bits
 * 0x1 to 0x8 belong to the four observables, 0x10 to the view model and 0x20 to a full
 * invalidation.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solledor.android.app.R;

public class ItemBatteryUpgradeBindingImpl extends ItemBatteryUpgradeBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for a view found by id rather than by
     * binding tag; here itemBatteryProgress lands in slot 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemBatteryProgress, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterImageView mboundView4;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView9;
    // listeners
    private OnClickListenerImpl mItemBatteryOnClickedAndroidViewViewOnClickListener;
    // dirty masks
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the 12 views of the inflated layout into an array (slots 0 to 10 by tag, slot 11 by
     * id) and hands it to the private constructor.
     */
    public ItemBatteryUpgradeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the local field count, one slot per observable watched through
     * updateRegistration; slots 0, 3 and 11 go to the base class fields.
     */
    private ItemBatteryUpgradeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.background.setTag(null);
        this.itemBatteryHorizontalProgress.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.solledor.android.app.utils.views.BetterImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.solledor.android.app.utils.views.BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.solledor.android.app.utils.views.BetterTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.solledor.android.app.utils.views.BetterTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding, then invalidateAll replaces the all-ones start value of
        // mDirtyFlags with 0x20 and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every mask in executeBindings, so the next pass recomputes every
     * expression and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, including the all-ones value before the
     * constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 9 is the only one accepted; any other id leaves the binding untouched and
     * returns false so the caller can tell it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItemBattery((com.solledor.android.app.ui.viewmodel.ItemBatteryUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x10 (part of all four masks) and schedules a rebind; a
     * null view model is allowed and makes every read in executeBindings fall back to false, 0 or
     * a null listener.
     */
    @Override
    public void setItemBattery(@Nullable com.solledor.android.app.ui.viewmodel.ItemBatteryUpgradeViewModel ItemBattery) {
        this.mItemBattery = ItemBattery;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own variable 9 before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings: 0
     * showCellFor12V, 1 progress, 2 isClickable, 3 observableState; an unknown slot reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBatteryShowCellFor12V((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemBatteryProgress((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemBatteryIsClickable((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemBatteryObservableState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable value, sets the bit; returning true tells
     * the base class a rebind is needed.
     */
    private boolean onChangeItemBatteryShowCellFor12V(android.databinding.ObservableBoolean ItemBatteryShowCellFor12V, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, flagging bit 0x2 for the progress bar.
     */
    private boolean onChangeItemBatteryProgress(android.databinding.ObservableInt ItemBatteryProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, flagging bit 0x4 so the click listener and clickable state are re-applied.
     */
    private boolean onChangeItemBatteryIsClickable(android.databinding.ObservableBoolean ItemBatteryIsClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, flagging bit 0x8 so the five state panels are re-evaluated.
     */
    private boolean onChangeItemBatteryObservableState(android.databinding.ObservableField<java.lang.Integer> ItemBatteryObservableState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model once, computes only the values whose mask bits are dirty, then writes
     * them to the views; locals left at their defaults are never written because each write block
     * uses the same mask as its read block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBatteryShowCellFor12VMboundView7AndroidStringBatteryUpdateRetryItemBatteryShowCellFor12VMboundView7AndroidStringBatteryUpdateDetail = null;
        com.solledor.android.app.ui.viewmodel.ItemBatteryUpgradeViewModel itemBattery = mItemBattery;
        boolean itemBatteryShowCellFor12V = false;
        boolean notItemBatteryShowCellFor12V = false;
        java.lang.String itemBatteryShowCellFor12VMboundView9AndroidStringBatteryUpdateRetryItemBatteryShowCellFor12VMboundView9AndroidStringBatteryUpdateDetail = null;
        OnClickListenerImpl itemBatteryOnClickedAndroidViewViewOnClickListener = null;
        boolean itemBatteryIsClickableGet = false;
        int itemBatteryProgress = 0;
        boolean itemBatteryObservableStateInt0 = false;
        boolean itemBatteryObservableStateInt1 = false;
        boolean itemBatteryObservableStateInt2 = false;
        boolean itemBatteryObservableStateInt3 = false;
        boolean itemBatteryObservableStateInt4 = false;

        // 0x3f covers bits 0x1 to 0x20; if none is set there is nothing to recompute.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x34 is invalidation, a new view model or an isClickable change.
            if ((dirtyFlags & 0x34L) != 0) {
                android.databinding.ObservableBoolean itemBatteryIsClickable = null;
                // The single OnClickListenerImpl is created lazily and retargeted at the current
                // view model rather than rebuilt each pass.
                if (itemBattery != null) {
                    // read itemBattery::onClicked
                    itemBatteryOnClickedAndroidViewViewOnClickListener = (((mItemBatteryOnClickedAndroidViewViewOnClickListener == null) ? (mItemBatteryOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemBatteryOnClickedAndroidViewViewOnClickListener).setValue(itemBattery));
                    // read itemBattery.isClickable
                    itemBatteryIsClickable = itemBattery.isClickable();
                }
                // Registering slot 2, even with null, swaps the watched isClickable observable
                // when the view model changes, so an old one stops triggering rebinds.
                updateRegistration(2, itemBatteryIsClickable);
                // read itemBattery.isClickable.get()
                itemBatteryIsClickableGet = (itemBatteryIsClickable != null) ? itemBatteryIsClickable.get() : false;
            }
            // 0x31 is invalidation, a new view model or a showCellFor12V change; a missing view
            // model or observable counts as false.
            if ((dirtyFlags & 0x31L) != 0) {
                // read itemBattery.showCellFor12V
                android.databinding.ObservableBoolean itemBatteryShowCellFor12V1 = (itemBattery != null) ? itemBattery.getShowCellFor12V() : null;
                updateRegistration(0, itemBatteryShowCellFor12V1);
                // read itemBattery.showCellFor12V.get()
                itemBatteryShowCellFor12V = (itemBatteryShowCellFor12V1 != null) ? itemBatteryShowCellFor12V1.get() : false;
                // These branch bits go on the local copy only, since the stored flags were already
                // cleared. When the flag is true both text views get battery_update_retry,
                // otherwise battery_update_detail, each read from its own view's resources.
                if (itemBatteryShowCellFor12V) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }

                // read ItemBattery.showCellFor12V ? @string/battery_update_retry : @string/battery_update_detail
                itemBatteryShowCellFor12VMboundView9AndroidStringBatteryUpdateRetryItemBatteryShowCellFor12VMboundView9AndroidStringBatteryUpdateDetail = ((itemBatteryShowCellFor12V) ? (mboundView9.getResources().getString(R.string.battery_update_retry)) : (mboundView9.getResources().getString(R.string.battery_update_detail)));
                // read ItemBattery.showCellFor12V ? @string/battery_update_retry : @string/battery_update_detail
                itemBatteryShowCellFor12VMboundView7AndroidStringBatteryUpdateRetryItemBatteryShowCellFor12VMboundView7AndroidStringBatteryUpdateDetail = ((itemBatteryShowCellFor12V) ? (mboundView7.getResources().getString(R.string.battery_update_retry)) : (mboundView7.getResources().getString(R.string.battery_update_detail)));
                // read !ItemBattery.showCellFor12V
                notItemBatteryShowCellFor12V = !itemBatteryShowCellFor12V;
            }
            // 0x32 is invalidation, a new view model or a progress change; a missing progress
            // observable yields 0.
            if ((dirtyFlags & 0x32L) != 0) {
                // read itemBattery.progress
                android.databinding.ObservableInt itemBatteryProgress1 = (itemBattery != null) ? itemBattery.getProgress() : null;
                updateRegistration(1, itemBatteryProgress1);
                // read itemBattery.progress.get()
                itemBatteryProgress = (itemBatteryProgress1 != null) ? itemBatteryProgress1.get() : 0;
            }
            // 0x38 is invalidation, a new view model or a state change. safeUnbox turns a null
            // state into 0, and each boolean matches one value: state 3 sets only
            // itemBatteryObservableStateInt3, and a value outside 0 to 4 leaves all five false.
            if ((dirtyFlags & 0x38L) != 0) {
                // read itemBattery.observableState
                android.databinding.ObservableField<java.lang.Integer> itemBatteryObservableState = (itemBattery != null) ? itemBattery.observableState : null;
                updateRegistration(3, itemBatteryObservableState);
                // read itemBattery.observableState.get()
                int integer0 = ViewDataBinding.safeUnbox((itemBatteryObservableState != null) ? itemBatteryObservableState.get() : null);
                itemBatteryObservableStateInt2 = integer0 == 2;
                itemBatteryObservableStateInt3 = integer0 == 3;
                itemBatteryObservableStateInt1 = integer0 == 1;
                itemBatteryObservableStateInt0 = integer0 == 0;
                itemBatteryObservableStateInt4 = integer0 == 4;
            }
        }
        // Writes run after every read, under the same masks as the reads that produced their
        // values.
        if ((dirtyFlags & 0x34L) != 0) {
            // The listener is null when there is no view model, because setValue returns null for
            // it; the clickable flag comes from isClickable.get().
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.background, itemBatteryOnClickedAndroidViewViewOnClickListener, itemBatteryIsClickableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.itemBatteryHorizontalProgress.setProgress(itemBatteryProgress);
        }
        // States map to panels as 0 mboundView1, 1 mboundView2, 2 mboundView10, 3 mboundView8, 4
        // mboundView6; each panel gets true only for its own state.
        if ((dirtyFlags & 0x38L) != 0) {
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView1, itemBatteryObservableStateInt0);
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView10, itemBatteryObservableStateInt2);
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView2, itemBatteryObservableStateInt1);
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView6, itemBatteryObservableStateInt4);
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView8, itemBatteryObservableStateInt3);
        }
        // mboundView4 and mboundView5 receive opposite flags, so showCellFor12V picks which of the
        // two is shown; both texts follow the same flag.
        if ((dirtyFlags & 0x31L) != 0) {
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView4, itemBatteryShowCellFor12V);
            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView5, notItemBatteryShowCellFor12V);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemBatteryShowCellFor12VMboundView7AndroidStringBatteryUpdateRetryItemBatteryShowCellFor12VMboundView7AndroidStringBatteryUpdateDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemBatteryShowCellFor12VMboundView9AndroidStringBatteryUpdateRetryItemBatteryShowCellFor12VMboundView9AndroidStringBatteryUpdateDetail);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; replaced on every setValue.
         */
        private com.solledor.android.app.ui.viewmodel.ItemBatteryUpgradeViewModel value;
        /**
         * Returns this only for a non-null view model, so a missing view model yields a null
         * listener for setOnClick.
         */
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.ItemBatteryUpgradeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the click and its view to the view model's onClicked; it is reached only through
         * a listener handed out for a non-null value.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClicked(arg0); 
        }
    }
}
