/*
 * Shows a list of error strings in a RecyclerView, one numbered row per entry. onCreateViewHolder
 * inflates the data-binding row layout, onBindViewHolder formats the row text from the position
 * and the error, and the holder hands that text to a row view model that it keeps across rebinds.
 */
package com.solledor.android.app.ui.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ItemReportErrorBinding;
import com.solledor.android.app.ui.viewmodel.ItemReportViewModel;

import java.util.List;

public class PartialReportAdapter extends RecyclerView.Adapter<PartialReportAdapter.ItemViewHolder> {

    /**
     * Held by reference as passed in; row count and contents follow this list, but nothing here
     * notifies the adapter when it changes.
     */
    private final List<String> mErrorsList;

    public PartialReportAdapter(List<String> errorsList) {
        mErrorsList = errorsList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_report_error, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The position is shifted by one so numbering starts at 1: the entry at index 0 is shown
        // with 1, index 4 with 5.
        String item = holder.itemView.getContext().getString(R.string.item_report_error_text, position + 1, mErrorsList.get(position));
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return mErrorsList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemReportErrorBinding mBinding;

        public ItemViewHolder(ItemReportErrorBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(String errorName) {
            // The row view model is created once per holder; when a recycled holder is rebound,
            // only its error text is replaced.
            if (mBinding.getViewModel() == null) {
                mBinding.setViewModel(new ItemReportViewModel());
            }

            mBinding.getViewModel().setErrorName(errorName);
        }

    }

}
