/*
 * Displays battery info items in a RecyclerView, binding each row through a data-binding layout to
 * a view model built from the battery, the shared click listener and the row position. setNewData
 * replaces the whole list, while updateBattery copies fresh readings into the matching entry by
 * MAC address and refreshes only that row. getBatteries returns the Battery entries as a separate
 * list. The context captured in onCreateViewHolder is what the holders pass to their view models,
 * so it is set by the time any row is bound.
 */
package com.solledor.android.app.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryInfoItem;
import com.solledor.android.app.data.model.BatterySummary;
import com.solledor.android.app.databinding.ItemBatteryInfoBinding;
import com.solledor.android.app.ui.viewmodel.BatteryBasicParametersViewModel;

import java.util.ArrayList;
import java.util.List;

public class BatteryInfoAdapter extends RecyclerView.Adapter<BatteryInfoAdapter.BatteryInfoViewHolder> {

    private final List<BatteryInfoItem> mInfoItemList = new ArrayList<>();
    private final OnBatteryEvent mOnBatteryEventListener;
    /**
     * Reassigned from the parent on every onCreateViewHolder call and null until the first holder
     * is created.
     */
    private Context mContext = null;

    public BatteryInfoAdapter(OnBatteryEvent onBatteryEventListener) {
        mOnBatteryEventListener = onBatteryEventListener;
    }

    /**
     * Inflates the view and creates a new view holder through data binding.
     */
    @Override
    public BatteryInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        ItemBatteryInfoBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_battery_info,
                parent,
                false);
        return new BatteryInfoViewHolder(itemBinding);
    }

    /**
     * Delegate the binding to the view holder.
     */
    @Override
    public void onBindViewHolder(BatteryInfoViewHolder holder, int position) {
        BatteryInfoItem infoItem = mInfoItemList.get(position);

        // Every item that gets bound must be a Battery, because the cast throws ClassCastException
        // for any other BatteryInfoItem.
        holder.bind((Battery) infoItem, position);
    }

    @Override
    public int getItemCount() {
        return mInfoItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item, but onCreateViewHolder ignores it and always inflates the
        // same layout.
        return mInfoItemList.get(position).getItemType();
    }

    /**
     * Replaces the displayed items with the given list.
     */
    public void setNewData(List<BatteryInfoItem> battery12vList) {
        mInfoItemList.clear();
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list are not seen until setNewData is called again.
        mInfoItemList.addAll(battery12vList);
        notifyDataSetChanged();
    }

    /**
     * Copies the battery data to the listed battery with the same MAC address
     * and refreshes that item.
     */
    public void updateBattery(Battery battery) {
        // Linear scan that skips entries that are not batteries; the listed object is kept and
        // only its battery data is replaced.
        for (int i = 0; i < mInfoItemList.size(); i++) {
            if (!(mInfoItemList.get(i) instanceof Battery)) {
                continue;
            }
            Battery listBattery = (Battery) mInfoItemList.get(i);
            if (battery.getMacAdressWithColons().equals(listBattery.getMacAdressWithColons())) {
                listBattery.setBatteryData(battery.getBatteryData());
                mInfoItemList.set(i, listBattery);
                notifyItemChanged(i);
                // Stops at the first match, so if two entries share a MAC address only the earlier
                // one is updated.
                break;
            }
        }
    }

    public void updateSummary(BatterySummary batterySummary) {
    }

    @NonNull
    public List<Battery> getBatteries() {
        // Builds a new list in adapter order, so changing the result does not change what is
        // displayed.
        List<Battery> batteries = new ArrayList<>();
        for (int i = 0; i < mInfoItemList.size(); i++) {
            if (mInfoItemList.get(i) instanceof Battery) {
                batteries.add((Battery) mInfoItemList.get(i));
            }
        }
        return batteries;
    }

    public class BatteryInfoViewHolder extends RecyclerView.ViewHolder {
        private final ItemBatteryInfoBinding itemBatteryInfoBinding;

        public BatteryInfoViewHolder(ItemBatteryInfoBinding itemBatteryInfoBinding) {
            super(itemBatteryInfoBinding.getRoot());
            this.itemBatteryInfoBinding = itemBatteryInfoBinding;
        }

        void bind(Battery battery, int position) {
            // A new view model is created on each bind, and it receives the position that was
            // current at bind time.
            this.itemBatteryInfoBinding.setViewModel(new BatteryBasicParametersViewModel(mContext, battery, mOnBatteryEventListener, position));
        }
    }

    public interface OnBatteryEvent {
        void onSingleBatteryClick(Battery battery);
    }

}
