/*
 * Holds one battery's readings as strings and renders them as a run of CSV fields, each followed
 * by a separator. The fields are serial, software and bootloader versions, voltage, temperature,
 * current SoC, the SoC history fields, SoH and three extremes. CsvReport.toString concatenates
 * these runs for every battery and strips the last comma.
 */
package creators.csv;

import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.utils.UtilsMain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CsvReportBattery {

    private String batterySerialNo;
    private String batterySoftwareVersion;
    private String bootloaderVersion;
    private String batteryTemperature;
    private String batteryCurrentSoC;
    private String batteryVoltage;
    private StateOfChargeHistory batterySoC;
    private String batterySoh;
    /**
     * Stays three empty values for a battery whose matrix never came.
     */
    private List<Long> batteryExtremes = Arrays.asList(null, null, null);

    public String getBatterySerialNo() {
        return batterySerialNo;
    }

    public void setBatterySerialNo(String batteryId) {
        this.batterySerialNo = batteryId;
    }

    public String getBatterySoftwareversion() {
        return batterySoftwareVersion;
    }

    public void setBatterySoftwareversion(String batterySoftwareVersion) {
        this.batterySoftwareVersion = batterySoftwareVersion;
    }

    public String getBootloaderVersion() {
        return bootloaderVersion;
    }

    public void setBootloaderVersion(String bootloaderVersion) {
        this.bootloaderVersion = bootloaderVersion;
    }

    public String getBatteryTemperature() {
        return batteryTemperature;
    }

    public void setBatteryTemperature(String batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public String getBatteryCurrentSoC() {
        return batteryCurrentSoC;
    }

    public void setBatteryCurrentSoC(String batteryCurrentSoC) {
        this.batteryCurrentSoC = batteryCurrentSoC;
    }

    /**
     * Each history value from UtilsMain.newestValueOnFirstPosition is converted by
     * UtilsMain.parseHistoryValueToSegments with 10, and each result is followed by a comma. The
     * output always ends in a separator, which toString relies on.
     */
    public String getSoCHistoryAsString() {
        StringBuilder result = new StringBuilder();
        if (batterySoC != null) {
            List<Integer> orderedSoCHistory = UtilsMain.newestValueOnFirstPosition(batterySoC);


            List<Integer> parsedSoCHistory = new ArrayList<>();
            for (int soCValue : orderedSoCHistory)
                parsedSoCHistory.add(UtilsMain.parseHistoryValueToSegments(soCValue, 10));


            for (int soCHistorySegment : parsedSoCHistory)
                result.append(soCHistorySegment).append(",");
        }
        else{
            // Without a history, 256 fields of a single space are written in place of the values.
            for(int i=0; i<256; i++)
                result.append(" ").append(",");
        }

        return result.toString();
    }

    public void setBatterySoC(StateOfChargeHistory batterySoC) {
        // The values are copied into a new ArrayList, so later changes to the caller's list do not
        // reach this report. A null argument throws here.
        this.batterySoC = new StateOfChargeHistory(new ArrayList<>(batterySoC.getValues()), batterySoC.getStartIndex(), batterySoC.getValuesCount());
    }

    public String getBatterySoh() {
        return batterySoh;
    }

    public void setBatterySoh(String batterySoh) {
        this.batterySoh = batterySoh;
    }

    public StateOfChargeHistory getBatterySoC(){
        return batterySoC;
    }

    public List<Long> getBatteryExtremes() {
        return batteryExtremes;
    }

    /**
     * The list is stored as given and must have at least three elements, since toString reads
     * indexes 0 to 2.
     */
    public void setBatteryExtremes(List<Long> batteryExtremes) {
        this.batteryExtremes = batteryExtremes;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    /**
     * Unset string fields and null extremes appear as the text "null", because concatenation and
     * String.valueOf render null that way. A battery with nothing but defaults still yields all
     * its fields, and the three extremes read "null,null,null,".
     */
    @Override
    public String toString() {
        // the SoC history string already ends with a separator
        return batterySerialNo + CsvReport.CSV_SEPARATOR
                + batterySoftwareVersion + CsvReport.CSV_SEPARATOR
                + bootloaderVersion + CsvReport.CSV_SEPARATOR
                + batteryVoltage + CsvReport.CSV_SEPARATOR
                + batteryTemperature + CsvReport.CSV_SEPARATOR
                + batteryCurrentSoC + CsvReport.CSV_SEPARATOR
                + getSoCHistoryAsString()
                + batterySoh + CsvReport.CSV_SEPARATOR
                + String.valueOf(batteryExtremes.get(0)) + CsvReport.CSV_SEPARATOR
                + String.valueOf(batteryExtremes.get(1)) + CsvReport.CSV_SEPARATOR
                + String.valueOf(batteryExtremes.get(2)) + CsvReport.CSV_SEPARATOR;
    }

}
