/*
 * Builds a help screen as an expandable list of question and answer pairs taken from string
 * arrays, with one answer replaced by the joined license texts. The list is handed to HelpAdapter
 * together with two item positions from resources and a callback. When an item expands, the
 * callback starts a delayed smooth scroll. Each scroll subscription is kept in
 * mDisposableObservables, and onDestroy disposes them so no pending scroll outlives the screen.
 */
package com.solledor.android.app.ui.viewmodel;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.HelpQuestion;
import com.solledor.android.app.databinding.FragmentHelpBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.adapters.HelpAdapter;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HelpFragmentViewModel extends BaseViewModel {

    /**
     * Fixed scroll distance applied on every expand, whatever the size of the opened item.
     */
    private static final int PIXELS_TO_SCROLL_ON_EXPAND = 1000;
    /**
     * Milliseconds waited after an expand before the scroll starts.
     */
    private static final int DELAY_OF_EXPAND = 200;

    private final
    @NonNull
    FragmentHelpBinding mBinding;

    public HelpFragmentViewModel(@NonNull BaseActivity activity, FragmentHelpBinding mBinding) {
        setActivity(activity);
        setScreen(getString(R.string.ga_screen_help));
        this.mBinding = mBinding;
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        ArrayList<HelpQuestion> listOfQuestions = new ArrayList<>();

        String[] answers = mBaseActivity.getResources().getStringArray(R.array.answers);
        String[] questions = mBaseActivity.getResources().getStringArray(R.array.questions);

        // Questions and answers pair by index, and the loop is bounded by the answers. So 10
        // answers with 12 questions give 10 items, while fewer questions than answers throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < answers.length; i++) {
            listOfQuestions.add(new HelpQuestion(questions[i], answers[i]));
        }

        // Both positions come from integer resources and must be valid indexes into the list built
        // above. The licenses position is indexed directly below, so a value out of range throws
        // IndexOutOfBoundsException.
        int positionOfItem = activity.getResources().getInteger(R.integer.help_item_with_image_position);
        int positionOfItemWithOpenSourceLicenses = activity.getResources().getInteger(R.integer.help_item_with_open_source_licenses_position);
        StringBuilder builder = new StringBuilder();

        String[] licensesArray = mBaseActivity.getResources().getStringArray(R.array.licenses_list);

        // License entries are joined with no separator, so the entries A and B become AB.
        for (String license : licensesArray) {
            builder.append(license);
        }

        listOfQuestions.get(positionOfItemWithOpenSourceLicenses).setAnswer(builder.toString());

        final HelpQuestionExpandCallback questionExpandCallback = () -> scrollDown(PIXELS_TO_SCROLL_ON_EXPAND);
        final HelpAdapter adapter = new HelpAdapter(listOfQuestions,
                positionOfItem, positionOfItemWithOpenSourceLicenses, questionExpandCallback);

        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Scroll down to make new item visible
     *
     * @param pixels amount that will be scrolled
     */
    public void scrollDown(int pixels) {
        // Observable.timer emits once after the delay on RxJava's computation scheduler by
        // default, so post moves the scroll back onto the view's UI thread.
        Disposable smoothScrollBy = Observable.timer(DELAY_OF_EXPAND, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> mBinding.recyclerView.post(() -> mBinding.recyclerView.smoothScrollBy(0, pixels)));
        // Keeping the subscription lets onDestroy cancel a scroll that is still waiting on its
        // timer.
        mDisposableObservables.add(smoothScrollBy);
    }

    public interface HelpQuestionExpandCallback {
        void onItemExpanded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposableObservables.dispose();
    }
}
