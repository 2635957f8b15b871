/*
 * Fills the release-notes screen from two string-array resources. Each header is paired with the
 * body at the same index, and both are appended as inflated text views to one container. The texts
 * are parsed as HTML, so the resources can carry markup, and links in bodies are clickable. The
 * constructor caches the resources and sets up a toolbar with no title and no up arrow before
 * building the list. closeWindow finishes the activity through the navigation controller.
 */
package com.solledor.android.app.ui.viewmodel;

import android.content.res.Resources;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityReleaseNotesBinding;
import com.solledor.android.app.ui.activities.ReleaseNotesActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.views.BetterTextView;

public class ReleaseNotesActivityViewModel extends BaseViewModel {

    private ActivityReleaseNotesBinding mBinding;
    private Resources mResources;
    private Typeface mHeaderTypeface;

    public ReleaseNotesActivityViewModel(ReleaseNotesActivity activity, ActivityReleaseNotesBinding binding) {
        setActivity(activity);
        mBinding = binding;
        mHeaderTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

        mResources = mBaseActivity.getResources();

        setupToolbar();
        setupReleaseNotes();
    }

    private void setupToolbar() {
        mBaseActivity.setSupportActionBar(mBinding.toolbar);
        mBaseActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBaseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void setupReleaseNotes() {
        String[] headers = mResources.getStringArray(R.array.release_notes_header_list);
        String[] bodies = mResources.getStringArray(R.array.release_notes_bodies_list);

        // If either array is empty or their lengths differ, no notes are shown rather than
        // mismatched pairs; for example, 3 headers and 2 bodies add nothing.
        if (headers.length > 0 && bodies.length > 0 && headers.length == bodies.length) {
            for (int i = 0; i < headers.length; i++) {
                addViewToContainer(createHeader(headers[i]));
                addViewToContainer(createBody(bodies[i]));
            }
        }
    }

    private void addViewToContainer(View view) {
        mBinding.releaseNotesContainer.addView(view);
    }

    public TextView createHeader(String text) {
        // The cast requires the layout's root to be a BetterTextView. The view is inflated without
        // a parent and gets its place only when addViewToContainer adds it.
        BetterTextView textView = (BetterTextView) View.inflate(mBaseActivity, R.layout.textview_header, null);
        textView.setText(setupText(text));

        return textView;
    }

    public TextView createBody(String text) {
        BetterTextView textView = (BetterTextView) View.inflate(mBaseActivity, R.layout.textview_body, null);
        // Only bodies get LinkMovementMethod, so links inside headers render but cannot be
        // clicked.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(setupText(text));

        // The justification API exists only from Android O; older devices keep the layout's
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // inter-word justification
            textView.setJustificationMode(1);
        }

        return textView;
    }

    private Spanned setupText(String text) {
        return Html.fromHtml(text);
    }

    public void closeWindow(View view) {
        mNavigationController.finishActivity();
    }

    public ObservableField<String> getFmVersion() {
        // A new field is created on each call, filling the placeholder of the battery_fw_version
        // string with a fixed argument.
        return new ObservableField<>(mResources.getString(R.string.battery_fw_version, "2.0.18"));
    }
}
