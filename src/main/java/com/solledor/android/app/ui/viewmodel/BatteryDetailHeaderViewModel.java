/*
 * Bindable header values for the battery detail screen: vehicle name, battery model and serial
 * number sit in observable fields that the setters fill and the layout reads.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableField;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

public class BatteryDetailHeaderViewModel extends BaseViewModel {
    private final ObservableField<String> mVehicleName = new ObservableField<>();
    private final ObservableField<String> mBatteryModel = new ObservableField<>();
    private final ObservableField<String> mSerialNumber = new ObservableField<>();

    /* Getters ---------------------------------------------------------------------------------*/

    public ObservableField<String> getVehicleName() {
        return mVehicleName;
    }

    public ObservableField<String> getSerialNumber() {
        return mSerialNumber;
    }

    public ObservableField<String> getBatteryModel() {
        return mBatteryModel;
    }

    /* Setters ---------------------------------------------------------------------------------*/

    public void setmBatteryModel(String mBatteryModel) {
        this.mBatteryModel.set(mBatteryModel);
    }

    public void setmVehicleName(String mVehicleName) {
        this.mVehicleName.set(mVehicleName);
    }

    public void setmSerialNumber(String sN) {
        // Unlike the other setters, this one prefixes the value with a localized label from string
        // resources, read through the base class's getString; a null serial number appends the
        // text "null".
        this.mSerialNumber.set(getString(R.string.battery_detail_warranty_header_serial_number) + sN);
    }
}
