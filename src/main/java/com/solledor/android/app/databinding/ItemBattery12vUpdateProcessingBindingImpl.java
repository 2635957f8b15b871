/*
 * Binds the processing card from one input, the item's connecting flag. When the item is
 * connecting, the card gets the background_with_opacity colour, mboundView1 is passed true and
 * mboundView2 false. Otherwise the card is white and the flags are reversed. Dirty bit 0x1 marks a
 * new item and 0x2 a full invalidation, and executeBindings acts on either. The five views reached
 * through the id map are referenced but never updated here.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.BatteryUpdateItem;
import com.solledor.android.app.utils.BindingAdapters;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;

public class ItemBattery12vUpdateProcessingBindingImpl extends ItemBattery12vUpdateProcessingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array indices 3 to 7 so that mapBindings can find views that carry no
     * binding tag. Indices 0 to 2 are found by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemBatteryProgress, 3);
        sViewsWithIds.put(R.id.stateInformation, 4);
        sViewsWithIds.put(R.id.batteryIcon, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.itemBatteryHorizontalProgress, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;

    public ItemBattery12vUpdateProcessingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are 0 for the card, 1 and 2 for the constraint layouts, and 3 to 7 from
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBattery12vUpdateProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BetterImageView) bindings[5]
            , (ProgressBar) bindings[7]
            , (ProgressBar) bindings[3]
            , (CardView) bindings[0]
            , (TextView) bindings[4]
            , (BetterTextView) bindings[6]
            );
        // Only the tag-located views have their tags cleared; the id-mapped views are found
        // without one.
        this.layoutBatteryInfoContainer.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass binds the colour and both
                // visibilities.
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
        if (28 == variableId) {
            setBatteryUpdateItem((BatteryUpdateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryUpdateItem(@Nullable BatteryUpdateItem BatteryUpdateItem) {
        this.mBatteryUpdateItem = BatteryUpdateItem;
        synchronized(this) {
            // 0x1 also passes the 0x3 mask, so every new item triggers a full rebind of the three
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called mid-pass schedule another pass.
            mDirtyFlags = 0;
        }
        BatteryUpdateItem batteryUpdateItem = mBatteryUpdateItem;
        int layoutBatteryInfoContainerAndroidColorWhiteLayoutBatteryInfoContainerBackgroundWithOpacity = 0;
        boolean batteryUpdateItemConnecting = false;
        boolean batteryUpdateItemConnectingMboundView2AndroidViewViewInvisibleMboundView1AndroidViewViewVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves connecting false, so the card is white, mboundView1 gets false
            // and mboundView2 gets true.
            if (batteryUpdateItem != null) {
                // read batteryUpdateItem.connecting
                batteryUpdateItemConnecting = batteryUpdateItem.isConnecting();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(batteryUpdateItemConnecting) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read batteryUpdateItemConnecting ? @color/background_with_opacity : @android:color/white
            layoutBatteryInfoContainerAndroidColorWhiteLayoutBatteryInfoContainerBackgroundWithOpacity = ((batteryUpdateItemConnecting) ? (getColorFromResource(layoutBatteryInfoContainer, R.color.background_with_opacity)) : (getColorFromResource(layoutBatteryInfoContainer, android.R.color.white)));
            // read !batteryUpdateItemConnecting
            batteryUpdateItemConnectingMboundView2AndroidViewViewInvisibleMboundView1AndroidViewViewVisible = !batteryUpdateItemConnecting;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutBatteryInfoContainer.setCardBackgroundColor(layoutBatteryInfoContainerAndroidColorWhiteLayoutBatteryInfoContainerBackgroundWithOpacity);
            BindingAdapters.setVisibility(this.mboundView1, batteryUpdateItemConnecting);
            BindingAdapters.setVisibility(this.mboundView2, batteryUpdateItemConnectingMboundView2AndroidViewViewInvisibleMboundView1AndroidViewViewVisible);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
