/*
 * Backs an expandable help row: a click flips the expanded flag, updates the arrow's drawable
 * state, stores the flag in the HelpQuestion, and calls the expand callback when the row opens.
 * Unlike the constructor of the images variant, this constructor takes no callback; it stays null
 * until setExpandCallback is called, and until then clicks only toggle the row.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.solledor.android.app.data.model.HelpQuestion;
import com.solledor.android.app.databinding.ItemHelpQuestionBinding;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

public class ItemHelpQuestionViewModel extends BaseViewModel {

    protected final ObservableField<HelpQuestion> mHelpQuestion = new ObservableField<>();
    protected final ObservableBoolean mIsExpanded = new ObservableBoolean(false);

    protected ItemHelpQuestionBinding mBinding;
    private HelpFragmentViewModel.HelpQuestionExpandCallback mExpandCallback;

    public ItemHelpQuestionViewModel(ItemHelpQuestionBinding binding, HelpQuestion helpQuestion) {
        mHelpQuestion.set(helpQuestion);
        mBinding = binding;
    }

    public ObservableBoolean getIsExpanded() {
        return mIsExpanded;
    }


    /**
     * mHelpQuestion must be non-null. The callback runs only when the row opens and only when one
     * has been set.
     */
    public void onClick(View view) {
        mIsExpanded.set(!mIsExpanded.get());
        setArrowExpanded(mIsExpanded.get());
        mHelpQuestion.get().setExpanded(mIsExpanded.get());

        if(mIsExpanded.get() && mExpandCallback != null) {
            mExpandCallback.onItemExpanded();
        }
    }

    /**
     * With merge false, setImageState replaces the drawable state; the empty array removes the
     * selected state.
     */
    private void setArrowExpanded(boolean arrowExpanded) {
        if(arrowExpanded)
            mBinding.arrow.setImageState(new int[] {android.R.attr.state_selected}, false);
        else
            mBinding.arrow.setImageState(new int[0], false);
    }

    public ObservableField<HelpQuestion> getHelpQuestion() {
        return mHelpQuestion;
    }

    /**
     * Syncs the arrow and the flag from the new model; a null argument throws.
     */
    public void setHelpQuestion(HelpQuestion helpQuestion) {
        mHelpQuestion.set(helpQuestion);
        setArrowExpanded(helpQuestion.isExpanded());
        mIsExpanded.set(helpQuestion.isExpanded());
    }

    public void setExpandCallback(HelpFragmentViewModel.HelpQuestionExpandCallback expandCallback) {
        mExpandCallback = expandCallback;
    }
}
