/*
 * Per-row view model for one battery in the list adapter. It formats the battery's voltage and
 * temperature for display and forwards a tap to the adapter's battery-event listener only when
 * that battery is connected. The temperature unit preference is read once, at construction.
 */
package com.solledor.android.app.ui.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryData;
import com.solledor.android.app.ui.adapters.BatteryInfoAdapter;
import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;
import com.solledor.android.app.utils.UtilsMain;

public class BatteryBasicParametersViewModel extends BaseViewModel{

    private final Context mContext;
    private final Battery mBattery;
    private final BatteryInfoAdapter.OnBatteryEvent mOnBatteryEventListener;
    private final int mPositionOnList;
    private final boolean mShouldShowTemperatureInFahrenheit;

    public BatteryBasicParametersViewModel(Context context, Battery battery,
                                           BatteryInfoAdapter.OnBatteryEvent onBatteryEventListener,
                                           int positionOnList) {

        mContext = context;
        mBattery = battery;
        mPositionOnList = positionOnList;
        mOnBatteryEventListener = onBatteryEventListener;

        // Read once here, so a unit change applies only to view models built afterwards.
        mShouldShowTemperatureInFahrenheit = mApplicationSharedData.temperatureInFahrenheit();
    }

    /* Getters ---------------------------------------------------------------------------------*/

    public Battery getBattery() {
        return mBattery;
    }

    public int getPositionOnList(){
        return mPositionOnList;
    }

    public BatteryInfoAdapter.OnBatteryEvent getOnBatteryEventListener() {
        return mOnBatteryEventListener;
    }

    @NonNull
    public String getTemperatureInProperUnits() {
        // The stored reading goes to UtilsMain together with the unit flag captured at
        // construction, and UtilsMain picks the output unit.
        double temperatureInC = mBattery.getBatteryData().getUnWrapTemperature();
        return UtilsMain.getTemperatureFormattedAndInProperUnits(
                mContext,
                temperatureInC,
                mShouldShowTemperatureInFahrenheit);
    }

    @NonNull
    public String getVoltageFormatted() {
        double voltage = mBattery.getBatteryData().getUnwarpVoltage();
        // Formatting is left to UtilsMain with this context, so rows and other screens use the
        // same voltage format.
        return UtilsMain.getVoltageFormatted(mContext, voltage);
    }

    public void onClick(View view){
        // Taps on batteries in any other state, such as CONNECTING or CANNOT_CONNECT, are ignored,
        // so the detail screen opens only for connected batteries.
        if(mBattery.getBatteryData().getConnectionState() == BatteryData.ConnectionState.CONNECTED){
            mOnBatteryEventListener.onSingleBatteryClick(mBattery);
        }
    }
}
