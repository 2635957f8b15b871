/*
 * Wraps the data-bound battery_charging_view layout in a LinearLayout so it can be declared in XML
 * or created in code. Each constructor calls init, which inflates the layout and keeps its
 * binding; setValue accepts a BatteryChargingValues.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.BatteryChargingValues;
import com.solledor.android.app.databinding.BatteryChargingViewBinding;

public class BatteryChargingView extends LinearLayout {

    /**
     * Created in init during construction, so it is non-null in any method called afterwards.
     */
    private BatteryChargingViewBinding batteryChargingViewBinding;

    public BatteryChargingView(Context context) {
        super(context);
        init(context);
    }

    public BatteryChargingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BatteryChargingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BatteryChargingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with attachToRoot false so this view only supplies layout parameters; addView
        // then attaches the root, and it would throw if the root already had a parent.
        batteryChargingViewBinding =
                DataBindingUtil.inflate(inflater, R.layout.battery_charging_view, this, false);
        addView(batteryChargingViewBinding.getRoot());
    }

    public void setValue(BatteryChargingValues batteryChargingValues) {
    }

}
