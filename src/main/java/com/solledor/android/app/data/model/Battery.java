/*
 * Serializable battery record that reports item type TYPE_ITEM_BATTERY. It holds identity strings,
 * version strings, purchase info, live readings in a BatteryData, and a grid position. The grid
 * position is stored as two coordinates, length = position / 4 and width = position % 4, and
 * getPosition rebuilds it from them. The purchase date arrives as a string (Gson maps it from
 * purchase_date) and is parsed into a Date on first read. compareTo sorts by positionInString,
 * which is independent of the grid position.
 */
package com.solledor.android.app.data.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.solledor.android.app.R;
import com.solledor.android.app.utils.UtilsMain;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Battery implements Serializable, BatteryInfoItem, Comparable<Battery> {

    public static final int SINGLE_BATTERY_VOLTAGE = 12;

    /**
     * Empty-string defaults keep these non-null until a setter is given null.
     */
    private String serialNumber = "";
    private String macAddress = "";
    private int positionLength;
    private int positionWidth;
    private int positionInString;
    private Date purchaseDateWihtoutFormat;
    @SerializedName("purchase_date")
    private String purchaseDateFormat;
    private String purchaseFrom;
    private String invoiceNumber;
    private String fwVersion;
    private String batteryParamVersion;
    private String bleVersion;
    private String bootloaderVersion;
    private String hwRevision;
    /**
     * Starts as a new BatteryData, so a freshly built battery never has null readings.
     */
    public BatteryData batteryData = new BatteryData();
    private String batteryId;
    private String modelName;
    /**
     * Boxed so that an unset type can be told apart from 0; getBatteryType maps null to -1.
     */
    private Integer batteryType;


    public Battery() {
    }

    public Battery(int position) {
        setPosition(position);
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacAdressWithColons() {
        return UtilsMain.getMacAddresWithColon(macAddress);
    }


    public int getPosition() {
        // Rebuilds the flat index; for example, length 2 and width 3 give 2 * 4 + 3 = 11.
        return positionLength * 4 + positionWidth;
    }

    public void setPosition(int position) {
        // Splits a flat index into rows of four: 11 gives length 2 and width 3. Only non-negative
        // positions round-trip; -1 becomes length -1 and width -1, and getPosition then returns
        // -5.
        positionLength = (int) Math.floor(position / 4f);
        positionWidth = (int) Math.floor(position % 4f);
    }

    public int getPositionLength() {
        return positionLength;
    }

    public void setPositionLength(int position) {
        positionLength = position;
    }

    public int getPositionWidth() {
        return positionWidth;
    }

    public void setPositionWidth(int positionWidth) {
        this.positionWidth = positionWidth;
    }

    public int getPositionInString() {
        return positionInString;
    }

    public void setPositionInString(int position) {
        this.positionInString = position;
    }

    public Date getPurchaseDate() {
        // Parses only once and then returns the cached Date, so a later setPurchaseDateFormat has
        // no effect unless setPurchaseDate(null) clears the cache.
        if (purchaseDateWihtoutFormat == null) {
            try {
                purchaseDateWihtoutFormat = (new SimpleDateFormat("yyyy-MM-dd")).parse(purchaseDateFormat);
            } catch (ParseException ex) {
                // Unparseable text falls back to the epoch, Date(0), which is cached, so parsing
                // is not retried.
                purchaseDateWihtoutFormat = new Date(0);
                ex.printStackTrace();
            }
        }
        return purchaseDateWihtoutFormat;
    }

    /**
     * Sets the cached Date only; purchaseDateFormat is left as it was, so the two can differ.
     */
    public void setPurchaseDate(Date purchaseDateWihtoutFormat) {
        this.purchaseDateWihtoutFormat = purchaseDateWihtoutFormat;
    }

    public String getPurchaseDateFormat() {
        return purchaseDateFormat;
    }

    public void setPurchaseDateFormat(String purchaseDateFormat) {
        this.purchaseDateFormat = purchaseDateFormat;
    }

    public String getPurchasedFrom() {
        return purchaseFrom;
    }

    public void setPurchasedFrom(String dealer) {
        this.purchaseFrom = dealer;
    }

    public String getInvoiceNumber() {

        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {

        this.invoiceNumber = invoiceNumber;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getBatteryParamVersion() {
        return batteryParamVersion;
    }

    public void setBatteryParamVersion(String batteryParamVersion) {
        this.batteryParamVersion = batteryParamVersion;
    }

    public String getBleVersion() {
        return bleVersion;
    }

    public void setBleVersion(String bleVersion) {
        this.bleVersion = bleVersion;
    }

    public String getBootloaderVersion() {
        return bootloaderVersion;
    }

    public void setBootloaderVersion(String bootloaderVersion) {
        this.bootloaderVersion = bootloaderVersion;
    }

    public String getHwRevision() {
        return hwRevision;
    }

    public void setHwRevision(String hwRevision) {
        this.hwRevision = hwRevision;
    }

    public BatteryData getBatteryData() {
        return batteryData;
    }

    public void setBatteryData(BatteryData batteryData) {
        this.batteryData = batteryData;
    }

    public String getBatteryId() {
        return batteryId;
    }

    public void setBatteryId(String batteryId) {
        this.batteryId = batteryId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Returns a string resource id rather than the raw code. 0 maps to the lead-acid label and 1
     * to the Li-ion label. Null or any other value gives -1, which is not a valid resource id, so
     * callers must check for it.
     */
    @android.support.annotation.StringRes
    public int getBatteryType() {
        if(batteryType != null) {
            switch (batteryType) {
                case 0:
                    return  R.string.battery_type_lead_acid;
                case 1:
                    return  R.string.battery_type_li_ion;
            }
            return -1;
        }
        return -1;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    @Override
    public int compareTo(@NonNull Battery another) {
        // Ascending by positionInString; comparing 3 with 1 gives 2, so the first battery sorts
        // after.
        int x = positionInString - another.positionInString;
        return x;
    }

    @Override
    public int getItemType() {
        return TYPE_ITEM_BATTERY;
    }
}
