/*
 * Shows the firmware-update state of each battery as one of three row kinds, chosen by the item's
 * type: 0 is processing, 1 is failed, and any other value is succeeded. The same type drives
 * getItemViewType, onCreateViewHolder and the casts in onBindViewHolder, so these three must stay
 * in step. updateBattery changes the type, connecting and out-of-range state of the item with the
 * matching serial number, then refreshes that row, which can rebind it with a different holder
 * kind. Processing holders are injected with UpdateBatteriesManager and follow its progress stream
 * on the main thread.
 */
package com.solledor.android.app.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.R;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryUpdateItem;
import com.solledor.android.app.databinding.ItemBattery12vUpdateFailedBinding;
import com.solledor.android.app.databinding.ItemBattery12vUpdateProcessingBinding;
import com.solledor.android.app.databinding.ItemBattery12vUpdateSucceededBinding;
import com.solledor.android.app.utils.update.UpdateBatteriesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatteryListUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<BatteryUpdateItem> mInfoItemList = new ArrayList<>();
    private final On12vBatteryUpdateActionEvent mOnBatteryEventListener;
    private Context mContext = null;

    public BatteryListUpdateAdapter(On12vBatteryUpdateActionEvent onBatteryEventListener) {
        mOnBatteryEventListener = onBatteryEventListener;
    }

    /**
     * Inflates the view and creates a new view holder through data binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        mContext = parent.getContext();

        // Maps view type to layout: for example, type 0 gives the processing row, type 1 the
        // failed row, and types 2 or -1 both fall through to the succeeded row.
        if (viewType == 0) {
            ItemBattery12vUpdateProcessingBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_battery_12v_update_processing,
                    parent,
                    false);

            viewHolder = new BatteryUpdateProcessingViewHolder(itemBinding);
        } else if (viewType == 1) {
            ItemBattery12vUpdateFailedBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_battery_12v_update_failed,
                    parent,
                    false);

            viewHolder = new BatteryUpdateFailedViewHolder(itemBinding);
        } else {
            ItemBattery12vUpdateSucceededBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_battery_12v_update_succeeded,
                    parent,
                    false);

            viewHolder = new BatteryUpdateSucceededViewHolder(itemBinding);
        }

        return viewHolder;
    }

    /**
     * Delegate the binding to the view holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BatteryUpdateItem updateItem = mInfoItemList.get(position);

        // The casts hold because RecyclerView created this holder for the type that
        // getItemViewType reported for the same item.
        if (updateItem.getType() == 0) {
            ((BatteryUpdateProcessingViewHolder) holder).bind(updateItem);
        } else if (updateItem.getType() == 1) {
            ((BatteryUpdateFailedViewHolder) holder).bind(updateItem);
        } else {
            ((BatteryUpdateSucceededViewHolder) holder).bind(updateItem);
        }
    }

    @Override
    public int getItemCount() {
        return mInfoItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfoItemList.get(position).getType();
    }

    /**
     * Replaces the displayed items with the given list.
     */
    public void setNewData(List<BatteryUpdateItem> battery12vList) {
        mInfoItemList.clear();
        mInfoItemList.addAll(battery12vList);
        notifyDataSetChanged();
    }

    /**
     * Updates the state of the list item whose battery has the same serial number
     * and refreshes that item.
     */
    public void updateBattery(Battery battery, int type, boolean isOutOfRange, boolean isConnecting) {
        // Items are matched by equal serial numbers, and only the first match is changed.
        for (int i = 0; i < mInfoItemList.size(); i++) {
            Battery listBattery = mInfoItemList.get(i).getBattery();

            if (listBattery.getSerialNumber().equals(battery.getSerialNumber())) {
                mInfoItemList.get(i).setType(type); // update type
                mInfoItemList.get(i).setConnecting(isConnecting); // is it connecting?

                // The out-of-range flag is only recorded for failed updates; for any other type
                // the item keeps its earlier out-of-range value.
                if (type == 1) { // failed update
                    mInfoItemList.get(i).setOutOfRange(isOutOfRange);
                }

                // The same listed battery object is set back, so none of the fields of the
                // incoming battery are copied; only the item's type and flags change.
                mInfoItemList.get(i).setBattery(listBattery);

                // The rebind calls getItemViewType again, so a change of type, say from 0 to 2,
                // swaps the row to a succeeded holder.
                notifyItemChanged(i);
                break;
            }
        }
    }

    // processing viewholder
    public class BatteryUpdateProcessingViewHolder extends RecyclerView.ViewHolder {
        private final ItemBattery12vUpdateProcessingBinding itemBattery12vUpdateProcessingBinding;

        @Inject
        UpdateBatteriesManager mUpdateBatteriesManager;

        /**
         * Holds this holder's current progress subscription so that a rebind can end the old one
         * before it starts a new one.
         */
        private Disposable mProgressDisposable;

        /**
         * Injection runs inside the constructor, so the manager is already set before bind is ever
         * called.
         */
        public BatteryUpdateProcessingViewHolder(ItemBattery12vUpdateProcessingBinding itemBattery12vUpdateProcessingBinding) {
            super(itemBattery12vUpdateProcessingBinding.getRoot());

            // dependency injection
            NorthStarApplication.getComponent(NorthStarApplication.get()).inject(this);

            this.itemBattery12vUpdateProcessingBinding = itemBattery12vUpdateProcessingBinding;
        }

        void bind(BatteryUpdateItem item) {
            itemBattery12vUpdateProcessingBinding.setBatteryUpdateItem(item);

            // reset indicator if reaches 100
            if (itemBattery12vUpdateProcessingBinding.itemBatteryHorizontalProgress.getProgress() == 100) {
                // A bar left at 100 by an earlier update restarts at 0 when it is rebound; any
                // other value stays until the next emission arrives.
                itemBattery12vUpdateProcessingBinding.itemBatteryHorizontalProgress.setProgress(0);
            }

            // While the battery is connecting, the spinning indicator is shown in place of the
            // horizontal percentage bar.
            if (item.isConnecting()) {
                itemBattery12vUpdateProcessingBinding.itemBatteryHorizontalProgress.setVisibility(View.GONE);

                // if item is connecting
                itemBattery12vUpdateProcessingBinding.itemBatteryProgress.setVisibility(View.VISIBLE);

            } else {
                itemBattery12vUpdateProcessingBinding.itemBatteryHorizontalProgress.setVisibility(View.VISIBLE);

                itemBattery12vUpdateProcessingBinding.itemBatteryProgress.setVisibility(View.GONE);
            }

            // on update processing
            if (mProgressDisposable != null) {
                // Without this dispose, every rebind would add one more subscriber that writes
                // into the same progress bar.
                mProgressDisposable.dispose();
            }
            // The values are delivered on the main thread because the progress bar may only be
            // touched there. An error is only printed, and after it this subscription receives no
            // more values.
            mProgressDisposable = mUpdateBatteriesManager.updateProgress.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(progressValue -> {
                        itemBattery12vUpdateProcessingBinding.itemBatteryHorizontalProgress.setProgress(progressValue);
                    }, e -> {
                        e.printStackTrace();
                    });
        }
    }

    // failed view holder
    public class BatteryUpdateFailedViewHolder extends RecyclerView.ViewHolder {
        private final ItemBattery12vUpdateFailedBinding itemBattery12vUpdateFailedBinding;

        public BatteryUpdateFailedViewHolder(ItemBattery12vUpdateFailedBinding itemBattery12vUpdateFailedBinding) {
            super(itemBattery12vUpdateFailedBinding.getRoot());
            this.itemBattery12vUpdateFailedBinding = itemBattery12vUpdateFailedBinding;
        }

        void bind(BatteryUpdateItem item) {
            itemBattery12vUpdateFailedBinding.setBatteryUpdateItem(item);
            // Only failed rows get the listener, which the layout uses for the retry action.
            itemBattery12vUpdateFailedBinding.setListener(mOnBatteryEventListener);
        }
    }

    // succeeded view holder
    public class BatteryUpdateSucceededViewHolder extends RecyclerView.ViewHolder {
        private final ItemBattery12vUpdateSucceededBinding itemBattery12vUpdateSuccessBinding;

        public BatteryUpdateSucceededViewHolder(ItemBattery12vUpdateSucceededBinding itemBattery12vUpdateSuccessBinding) {
            super(itemBattery12vUpdateSuccessBinding.getRoot());
            this.itemBattery12vUpdateSuccessBinding = itemBattery12vUpdateSuccessBinding;
        }

        void bind(BatteryUpdateItem item) {
            this.itemBattery12vUpdateSuccessBinding.setBatteryUpdateItem(item);
        }
    }

    public interface On12vBatteryUpdateActionEvent {
        void onRetryClick(View view, Battery battery);
    }

    /**
     * Returns the live internal list rather than a copy, so changes made through it are not
     * reported to the RecyclerView.
     */
    public List<BatteryUpdateItem> getmInfoItemList() {
        return mInfoItemList;
    }
}
