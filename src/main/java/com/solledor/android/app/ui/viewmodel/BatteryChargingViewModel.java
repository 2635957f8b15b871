/*
 * Bindable holder for a charging display: image, state text, percentage, colour and arrow sit in
 * observable fields that the setters update and the layout observes. Only the percentage setter
 * changes its input before storing it.
 */
package com.solledor.android.app.ui.viewmodel;

import android.databinding.ObservableField;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.solledor.android.app.ui.viewmodel.base.BaseViewModel;

public class BatteryChargingViewModel extends BaseViewModel {

    private final ObservableField<Integer> imageSrc = new ObservableField<>();
    private final ObservableField<String> chargingSate = new ObservableField<>();
    private final ObservableField<SpannableString> percent = new ObservableField<>();
    private final ObservableField<Integer> percentColor = new ObservableField<>();
    private final ObservableField<Integer> arrow = new ObservableField<>();

    /* Getters ---------------------------------------------------------------------------------*/

    public ObservableField<Integer> getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(Integer imageSrc) {
        this.imageSrc.set(imageSrc);
    }

    public ObservableField<String> getChargingSate() {
        return chargingSate;
    }

    public void setChargingSate(String chargingSate) {
        this.chargingSate.set(chargingSate);
    }

    public ObservableField<SpannableString> getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        // Example: "85" becomes "85 %", of length 4, so the span covers indices 0 up to 3,
        // enlarging "85 " by 1.5 while the percent sign keeps its normal size.
        percent = percent + " %";
        SpannableString spannableString = new SpannableString(percent);
        int endText = spannableString.length()-1;
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, endText, 0);
        this.percent.set(spannableString);
    }

    public ObservableField<Integer> getArrow() {
        return arrow;
    }

    public void setArrow(Integer arrow) {
        this.arrow.set(arrow);
    }

    public ObservableField<Integer> getPercentColor() {
        return percentColor;
    }

    /**
     * The int is boxed into the observable field, so getPercentColor returns an Integer that stays
     * null until this is first called.
     */
    public void setPercentColor(int color) {
        this.percentColor.set(color);
    }
}
