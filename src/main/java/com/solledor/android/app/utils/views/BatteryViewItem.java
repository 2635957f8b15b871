/*
 * Shows one battery reading: a title and an icon from XML attributes, plus a value text set later.
 * init inflates item_battery_view, reads the item_battery_voltage styleable, fills the title and
 * icon, then adds the root as this layout's child. Only the CharSequence overload of setValue
 * recolors the text: grey when it matches the localized unknown-remaining-time string, the accent
 * color otherwise.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.databinding.ItemBatteryViewBinding;
import com.solledor.android.app.utils.Utils;

public class BatteryViewItem extends LinearLayout {

    private ItemBatteryViewBinding batteryViewBinding;

    public BatteryViewItem(Context context) {
        super(context);
        // With null attrs, getString and getDrawable return null, so the title text and the icon
        // are left empty.
        init(context, null);
    }

    public BatteryViewItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BatteryViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BatteryViewItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);

        batteryViewBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_battery_view, this, false);

        // Index 1 holds the title, index 0 the icon
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.item_battery_voltage);
        String title = array.getString(1);
        Drawable icon = array.getDrawable(0);
        array.recycle();

        batteryViewBinding.itemBatteryTitle.setText(title);
        batteryViewBinding.itemBatteryIcon.setImageDrawable(icon);

        addView(batteryViewBinding.getRoot());
    }

    /**
     * A String argument picks this overload as the more specific match, so setValue("12 V") keeps
     * whatever text color was set before.
     */
    public void setValue(String value) {
        batteryViewBinding.itemBatteryValue.setText(value);
    }

    public void setValue(CharSequence cs) {
        batteryViewBinding.itemBatteryValue.setText(cs);

        String lastCharge = Utils.parseEmptyContainerStringByLocale(getResources().getString(R.string.battery_detail_remaining_time_unknow));
        // String.equals is true only for another String with the same characters, so a Spanned or
        // other non-String CharSequence always gets the accent color; cs must not be null.
        if (cs.equals(lastCharge)) {
            batteryViewBinding.itemBatteryValue.setTextColor(getResources().getColor(R.color.northstarGrey));
        } else {
            batteryViewBinding.itemBatteryValue.setTextColor(getResources().getColor(R.color.northstarAccent));
        }
    }

}
