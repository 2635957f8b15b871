/*
 * Binds the succeeded card from a BatteryUpdateItem, and the only value it pushes is the battery's
 * serial number, shown in txtBatteryTemperature. setBatteryUpdateItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and updates the
 * text when either is set. The image and the status text are located through the id map but are
 * not changed by this binding.
 */
package com.solledor.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryUpdateItem;
import com.solledor.android.app.utils.views.BetterTextView;

public class ItemBattery12vUpdateSucceededBindingImpl extends ItemBattery12vUpdateSucceededBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_battery_update_status, 2);
        sViewsWithIds.put(R.id.imageView, 3);
    }

    public ItemBattery12vUpdateSucceededBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the card, 1 for the serial text, and 2 and 3 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBattery12vUpdateSucceededBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CardView) bindings[0]
            , (BetterTextView) bindings[1]
            , (BetterTextView) bindings[2]
            );
        // Only the tag-located views need their tags cleared.
        this.layoutBatteryInfoContainer.setTag(null);
        this.txtBatteryTemperature.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass sets the serial text.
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
        // Id 28 is the only variable this layout accepts, and any other id returns false.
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
            // 0x1 passes the same 0x3 mask as a full invalidation, so each new item rewrites the
            // text.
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
            mDirtyFlags = 0;
        }
        BatteryUpdateItem batteryUpdateItem = mBatteryUpdateItem;
        Battery batteryUpdateItemBattery = null;
        String txtBatteryTemperatureAndroidStringBatterySerialNumberBatteryUpdateItemBatterySerialNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null battery leaves the serial as null, which is then set as
                // the text.
                if (batteryUpdateItem != null) {
                    // read batteryUpdateItem.battery
                    batteryUpdateItemBattery = batteryUpdateItem.getBattery();
                }


                // read batteryUpdateItem.battery.serialNumber
                if (batteryUpdateItemBattery != null) {
                    // The serial number, not a temperature, is the value bound into the view named
                    // txtBatteryTemperature.
                    txtBatteryTemperatureAndroidStringBatterySerialNumberBatteryUpdateItemBatterySerialNumber = batteryUpdateItemBattery.getSerialNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtBatteryTemperature, txtBatteryTemperatureAndroidStringBatterySerialNumberBatteryUpdateItemBatterySerialNumber);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
