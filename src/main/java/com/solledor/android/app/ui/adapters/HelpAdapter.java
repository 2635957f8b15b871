/*
 * Lists help questions under a header row that sits at adapter position 0, so question index
 * equals position minus 1 and the count is the list size plus 1. The question at the certificate
 * index uses the layout with images and every other question uses the normal layout. Among the
 * normal rows, only the one at the open-source-licenses index is given the expand callback.
 * Holders keep their view model across rebinds and only swap the question into it.
 */
package com.solledor.android.app.ui.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.HelpQuestion;
import com.solledor.android.app.databinding.ItemHelpImagesQuestionBinding;
import com.solledor.android.app.databinding.ItemHelpQuestionBinding;
import com.solledor.android.app.ui.viewmodel.HelpFragmentViewModel;
import com.solledor.android.app.ui.viewmodel.ItemHelpImagesQuestionViewModel;
import com.solledor.android.app.ui.viewmodel.ItemHelpQuestionViewModel;

import java.util.ArrayList;

public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * HEADER must equal the -1 that getItemViewType returns for position 0.
     */
    private static final int HEADER = -1;
    private static final int NORMAL_ITEM = 0;
    private static final int IMAGES_ITEM = 1;
    /**
     * Held by reference, so changes the caller makes to this list change the count without any
     * notification.
     */
    private final ArrayList<HelpQuestion> mList;
    /**
     * Both positions are indices into mList, not adapter positions, so each is one less than the
     * row on screen.
     */
    private int mCertificateItemPosition;
    private int mOpenSourceLicensesItemPosition;

    private HelpFragmentViewModel.HelpQuestionExpandCallback mExpandCallback;

    public HelpAdapter(ArrayList<HelpQuestion> list, int certificatePosition, int openSourceLicensesPosition, HelpFragmentViewModel.HelpQuestionExpandCallback expandCallback) {
        mList = list;
        mCertificateItemPosition = certificatePosition;
        mOpenSourceLicensesItemPosition = openSourceLicensesPosition;

        mExpandCallback = expandCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the three that getItemViewType can return.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == NORMAL_ITEM) {
            ItemHelpQuestionBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_help_question,
                    parent,
                    false);
            viewHolder = new HelpViewHolder(itemBinding);
        } else if (viewType == HEADER) {
            View header = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_help_header,
                    parent,
                    false).getRoot();

            viewHolder = new HelpHeaderViewHolder(header);
        } else if (viewType == IMAGES_ITEM) {
            ItemHelpImagesQuestionBinding itemImagesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_help_images_question,
                    parent,
                    false);
            viewHolder = new HelpViewWithImagesViewHolder(itemImagesBinding);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return -1; // this is the header
        }
        // For example, with a certificate index of 3, adapter position 4 maps to index 3 and gets
        // the images layout.
        int index = position - 1; // need to take into account the header's index
        int itemType = NORMAL_ITEM;

        if (index == mCertificateItemPosition) { // one item should be treated in a different way
            itemType = IMAGES_ITEM;
        }

        return itemType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header type matches neither branch, so the header is never bound.
        int viewType = getItemViewType(position);
        if (viewType == NORMAL_ITEM) {
            int index = position - 1; // need to take into account the header's index
            boolean shouldExpand = false;
            // If the licenses index equals the certificate index, that row takes the images branch
            // and never receives the callback.
            if (index == mOpenSourceLicensesItemPosition) {
                shouldExpand = true;
            }
            HelpViewHolder helpViewHolder = (HelpViewHolder) holder;
            helpViewHolder.bind(mList.get(index), helpViewHolder.item, shouldExpand);
        } else if (getItemViewType(position) == IMAGES_ITEM) {
            HelpViewWithImagesViewHolder helpImageViewHolder = (HelpViewWithImagesViewHolder) holder;
            // The offset is applied here too, because position 0 is taken by the header.
            helpImageViewHolder.bind(mList.get(position - 1), helpImageViewHolder.mBinding);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still shows the header row.
        return mList.size() + 1; // adding 1 because of the header
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {
        private final ItemHelpQuestionBinding item;

        HelpViewHolder(ItemHelpQuestionBinding itemBinding) {
            super(itemBinding.getRoot());
            item = itemBinding;
        }

        void bind(HelpQuestion question, ItemHelpQuestionBinding item, boolean shouldExpand) {
            // The first bind creates the view model from this holder's binding, and later binds
            // reuse it with the new question.
            if (this.item.getFragmentHelp() == null) {
                this.item.setFragmentHelp(new ItemHelpQuestionViewModel(item, question));
            } else {
                this.item.getFragmentHelp().setHelpQuestion(question);
            }
            if (shouldExpand) {
                this.item.getFragmentHelp().setExpandCallback(mExpandCallback);
            } else {
                // The callback is cleared on every other row, so a recycled holder that once
                // showed the licenses question does not keep the callback.
                this.item.getFragmentHelp().setExpandCallback(null);
            }
        }
    }

    class HelpViewWithImagesViewHolder extends RecyclerView.ViewHolder {
        private final ItemHelpImagesQuestionBinding mBinding;

        public HelpViewWithImagesViewHolder(ItemHelpImagesQuestionBinding mItem) {
            super(mItem.getRoot());
            mBinding = mItem;
        }

        void bind(HelpQuestion question, ItemHelpImagesQuestionBinding item) {

            if (mBinding.getFragmentHelp() == null) {
                // Built with null as its third argument, unlike the normal rows, which receive a
                // callback when they match the licenses index.
                mBinding.setFragmentHelp(new ItemHelpImagesQuestionViewModel(item, question, null));
            } else {
                mBinding.getFragmentHelp().setHelpQuestion(question);
            }
        }
    }

    /**
     * The header has no binding or data, so it needs only the inflated root view.
     */
    private class HelpHeaderViewHolder extends RecyclerView.ViewHolder {

        public HelpHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
