/*
 * Shows the report's page images stacked in a zoomable layout. The constructor sets the zoom
 * engine's starting transformation and applies the one-finger touch helper. It then adds one
 * ImageView per image URI from the shared pdfReportData, in list order. closeWindow just finishes
 * the activity.
 */
package com.solledor.android.app.ui.viewmodel;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solledor.android.app.databinding.ActivityPdfPreviewBinding;
import com.solledor.android.app.ui.activities.PdfPreviewActivity;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.views.ZoomEngineHelper;

public class PdfPreviewActivityViewModel extends BaseViewModel{

    private ActivityPdfPreviewBinding mBinding;

    public PdfPreviewActivityViewModel(PdfPreviewActivity activity, ActivityPdfPreviewBinding binding) {
        setActivity(activity);
        mBinding = binding;
        setupZoomEngine();
        loadPdf();
    }

    private void setupZoomEngine() {
        mBinding.zoomLayout.getEngine().setTransformation(1, 48);
        fixZoomEngine();
    }

    private void fixZoomEngine() {
        new ZoomEngineHelper(mBaseActivity, mBinding.zoomLayout.getEngine()).fixOneFingerTouch();
    }

    private void addPdfScreen(Uri uri) {
        // Null entries in the image list are skipped instead of being added as empty views.
        if (uri == null) {
            return;
        }

        ImageView imageView = new ImageView(mBaseActivity);
        // The whole file at the URI's path is decoded at full size on the calling thread, once per
        // page.
        imageView.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 50-pixel bottom margin keeps consecutive pages visibly apart in the container.
        layoutParams.setMargins(0, 0, 0, 50);

        imageView.setLayoutParams(layoutParams);

        mBinding.pdfScreensContainer.addView(imageView);
    }

    private void loadPdf() {
        for (Uri uri : pdfReportData.getPdfResult().getImageAddressList()) {
            addPdfScreen(uri);
        }
    }

    public void closeWindow(View view) {
        mBaseActivity.finish();
    }
}
