/*
 * Shows the PDF preview screen: onCreate inflates the layout through data binding, builds the view
 * model from this activity and the binding, then sets the view model back on the binding so layout
 * expressions can read it.
 */
package com.solledor.android.app.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityPdfPreviewBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.PdfPreviewActivityViewModel;

public class PdfPreviewActivity extends BaseActivity {

    private PdfPreviewActivityViewModel mViewModel;
    private ActivityPdfPreviewBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before the view model is built, because the view model is given
        // the binding it returns.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_preview);
        mViewModel = new PdfPreviewActivityViewModel(this, mBinding);

        mBinding.setPdfPreviewViewModel(mViewModel);
    }

    @Override
    protected String getScreenName() {
        return getResources().getString(R.string.pdf_preview_screen);
    }
}
