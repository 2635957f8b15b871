/*
 * Hosts a FinActivityViewModel on the fin layout and feeds it a VIN returned by a screen started
 * for result. Results are routed by request code: QR_CODE_REQUEST_CODE is handled here, and all
 * others go to the superclass.
 */
package com.solledor.android.app.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ActivityFinBinding;
import com.solledor.android.app.ui.activities.base.BaseActivity;
import com.solledor.android.app.ui.viewmodel.FinActivityViewModel;

public class FinActivity extends BaseActivity {

    private ActivityFinBinding mBinding;

    private FinActivityViewModel mViewModel;

    /**
     * Whoever starts the QR scan must use this code for its result to reach setVin.
     */
    public static final int QR_CODE_REQUEST_CODE = 77;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fin);

        mViewModel = new FinActivityViewModel(this, mBinding);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case QR_CODE_REQUEST_CODE:
                // A cancelled scan or a result with no "VIN" string leaves the view model
                // untouched; on RESULT_OK the result intent is expected to carry extras.
                if (resultCode == Activity.RESULT_OK) {
                    final Bundle extras = data.getExtras();
                    String vin = extras.getString("VIN");
                    if (vin != null) {
                        mViewModel.setVin(vin);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected String getScreenName() {
        return "FinScreen";
    }
}
