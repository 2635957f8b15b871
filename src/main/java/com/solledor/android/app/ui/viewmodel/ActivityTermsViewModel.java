/*
 * Drives the terms and conditions screen. On construction it sets up the toolbar and picks one of
 * two modes: read-only when the launching intent carries the overflow extra, or acceptance mode,
 * which moves straight to the main activity if acceptance was already stored. Accepting stores the
 * flag and navigates on. Header and body views are inflated from layouts and filled with text
 * parsed as HTML.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableField;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityTermsBinding;
import com.solledor.android.app.ui.activities.MainActivityNorthstar;
import com.solledor.android.app.ui.activities.base.BaseTermsActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseActivityTermsViewModel;
import com.solledor.android.app.utils.views.BetterTextView;

public class ActivityTermsViewModel extends BaseActivityTermsViewModel {

    private BaseTermsActivity mActivity;
    private ActivityTermsBinding mBinding;
    /**
     * Bound title margin flag; it starts true and becomes false only in read-only mode.
     */
    private ObservableField<Boolean> mTitleMarginState = new ObservableField<>(true);

    public ActivityTermsViewModel(BaseTermsActivity activity, ActivityTermsBinding binding){
        super(activity);
        mActivity = activity;
        mBinding = binding;
        // initView runs inside the constructor, so mActivity and mBinding must be assigned before
        // it.
        initView();
    }

    private void initView() {
        mActivity.setSupportActionBar(mBinding.toolbar);
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Read-only mode shows an up arrow and hides the accept button, since acceptance is not
        // being asked for.
        if(screenOpenedFromOverflowMenu()){
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mBinding.termsAcceptButton.setVisibility(View.GONE);
            mTitleMarginState.set(false);
        } else {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // Acceptance mode has no up arrow, and the screen is skipped at once if terms were
            // accepted earlier.
            checkAcceptedTerms();
        }
    }

    /* Flows -----------------------------------------------------------------------------------*/

    private void checkAcceptedTerms() {
        if(mApplicationSharedData.termsAndConditionsAccepted()){
            navigateToMainScreen();
        }
    }

    /* Actions ---------------------------------------------------------------------------------*/

    @Override
    public void acceptButton(View view){
        // The flag is stored before navigating, so a later launch finds it set and
        // checkAcceptedTerms skips this screen.
        mApplicationSharedData.setTermsAndConditionsAccepted(true);
        navigateToMainScreen();
    }

    @Override
    public void closeWindow(View view){
        mNavigationController.finishActivity();
    }

    @Override
    public TextView createHeader(String header){
        // Inflated without a parent, so the caller must add the returned view to its own
        // container.
        BetterTextView title = (BetterTextView) View.inflate(mBaseActivity, R.layout.textview_header, null);
        title.setText(setupText(header));
        return title;
    }

    @Override
    public TextView createBody(String body){
        BetterTextView title = (BetterTextView) View.inflate(mBaseActivity, R.layout.textview_body, null);
        // The link movement method makes anchors in the HTML body tappable.
        title.setMovementMethod(LinkMovementMethod.getInstance());
        title.setText(setupText(body));

        // Inter-word justification exists only from API level 26 (O); older versions keep the
        // default alignment.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            title.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        return title;
    }

    private Spanned setupText(String text) {
        return Html.fromHtml(text);
    }


    /* Navigation ------------------------------------------------------------------------------*/

    private void navigateToMainScreen() {
        mNavigationController.startActivity(MainActivityNorthstar.class, true);
    }


    /* Getters ---------------------------------------------------------------------------------*/

    public ObservableField<Boolean> getTitleMarginState(){
        return mTitleMarginState;
    }

    public boolean screenOpenedFromOverflowMenu(){
        // Only the presence of the extra matters, not its value.
        return mActivity.getIntent().hasExtra("openFromOverflow");
    }
}
