/*
 * Backs an expandable help row that shows three fixed images and a description split into two
 * strings. A click toggles the expanded flag, sets the arrow's drawable state to match, writes the
 * flag back into the HelpQuestion, and calls the expand callback only when the row opens.
 * setHelpQuestion restores the arrow and the flag from a model when the row is bound to another
 * question.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.HelpQuestion;
import com.solledor.android.app.databinding.ItemHelpImagesQuestionBinding;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

public class ItemHelpImagesQuestionViewModel extends BaseViewModel {

    /**
     * The expanded flag is written back into this model on each click, so setHelpQuestion can
     * restore it on rebinding.
     */
    protected final ObservableField<HelpQuestion> mHelpQuestion = new ObservableField<>();
    protected final ObservableBoolean mIsExpanded = new ObservableBoolean(false);

    /**
     * Drawable resource ids, fixed in the constructor.
     */
    public ObservableField<Integer> logoImage = new ObservableField<>();
    public ObservableField<Integer> directivesImage = new ObservableField<>();
    public ObservableField<Integer> standardsImage = new ObservableField<>();

    public ObservableField<String> descFirstPart = new ObservableField<>();
    public ObservableField<String> descSecondPart = new ObservableField<>();

    protected ItemHelpImagesQuestionBinding mBinding;
    private HelpFragmentViewModel.HelpQuestionExpandCallback mExpandCallback;

    public ItemHelpImagesQuestionViewModel(ItemHelpImagesQuestionBinding binding, HelpQuestion helpQuestion, HelpFragmentViewModel.HelpQuestionExpandCallback expandCallback) {
        mBinding = binding;
        mHelpQuestion.set(helpQuestion);
        mExpandCallback = expandCallback;

        logoImage.set(R.drawable.ce_certification);
        directivesImage.set(R.drawable.directives);
        standardsImage.set(R.drawable.standards);

        descFirstPart.set(getString(R.string.type_approval_first_text));
        descSecondPart.set(getString(R.string.type_approval_second_text));
    }

    public ObservableBoolean getIsExpanded() {
        return mIsExpanded;
    }


    /**
     * Precondition: mHelpQuestion must hold a question, because get() is dereferenced. Collapsing
     * the row never calls the callback, and a null callback is skipped.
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
     * setImageState with merge false replaces the drawable state instead of merging it with the
     * view's; an empty array clears the selected state.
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
     * Reads isExpanded from the argument, so a null question throws.
     */
    public void setHelpQuestion(HelpQuestion helpQuestion) {
        mHelpQuestion.set(helpQuestion);
        setArrowExpanded(helpQuestion.isExpanded());
        mIsExpanded.set(helpQuestion.isExpanded());
    }
}
