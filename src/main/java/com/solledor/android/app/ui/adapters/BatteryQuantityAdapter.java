/*
 * Supplies the battery-count choices for a voltage system to a selection widget. Position 0 is a
 * disabled prompt with value 0, followed by entries valued 1 up to that system's maximum, each
 * labelled with its value times a multiplier. For example, 24 V gives a maximum of 4 and a
 * multiplier of 2, so the entries are valued 1 to 4 and labelled "2", "4", "6" and "8". Choosing a
 * system rebuilds the whole list, and getItemId returns the entry's value.
 */
package com.solledor.android.app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.BatteryQuantity;
import com.solledor.android.app.data.model.VoltageSystem;
import com.solledor.android.app.databinding.ItemBatteryQuantityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatteryQuantityAdapter extends BaseAdapter {
    /**
     * Keyed by volt value. A voltage system that is missing here makes the get call return null,
     * and unboxing that null into an int throws a NullPointerException.
     */
    private static final Map<Integer, Integer> VOLTAGE_TO_BATTERIES_QUANTITY = new HashMap<Integer, Integer>() {{
        put(VoltageSystem.V12.getVolt(), 8); // max batteries for 12 system
        put(VoltageSystem.V24.getVolt(), 4); // max batteries for 24 system
        put(VoltageSystem.V48.getVolt(), 2); // max batteries for 48 system
    }};
    private final Context mContext;
    private final List<BatteryQuantity> quantityList = new ArrayList<>();

    public BatteryQuantityAdapter(@NonNull Context context) {
        mContext = context;
        // Default system is 12 volts
        setQuantityForVoltageSystem(VoltageSystem.V12);
    }

    public void setQuantityForVoltageSystem(VoltageSystem voltageSystem) {
        List<BatteryQuantity> quantityForTheSystem = new ArrayList<>();
        // The prompt row has value 0, so its item id is 0, and isEnabled keeps it from being
        // chosen.
        quantityForTheSystem.add(new BatteryQuantity(0, mContext.getString(R.string.select_battery_quantity)));

        // Multiplier applied to the displayed quantity for the selected voltage system
        int batteryVolts = 1;
        // The multiplier is 1 for 12 V, so 12 V labels run "1" to "8", and 48 V gives labels "4"
        // and "8".
        if (voltageSystem.getVolt() == VoltageSystem.V24.getVolt())
            batteryVolts = 2;
        else if (voltageSystem.getVolt() == VoltageSystem.V48.getVolt())
            batteryVolts = 4;

        int maxBatteries = VOLTAGE_TO_BATTERIES_QUANTITY.get(voltageSystem.getVolt());
        for (int i = 1; i <= maxBatteries; i++) {
            quantityForTheSystem.add(new BatteryQuantity(i, String.valueOf(i * batteryVolts)));
        }

        // The new list is built first and then swapped in, so only one change notification is
        // sent.
        quantityList.clear();
        quantityList.addAll(quantityForTheSystem);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return quantityList.size();
    }

    @Override
    public Object getItem(int i) {
        return quantityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return quantityList.get(i).getValue();
    }

    @SuppressLint("ViewHolder")
    @Override
    @NonNull
    public View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        // Inflates a fresh row on every call and never reuses the view that is passed in; the
        // SuppressLint annotation silences the lint warning about this.
        ItemBatteryQuantityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_battery_quantity,
                viewGroup,
                false);
        binding.setQuantity(quantityList.get(i));
        return binding.getRoot();
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
