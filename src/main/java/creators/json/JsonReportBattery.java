/*
 * Holds one battery's section of the JSON report. Its setters reshape raw device data before Gson
 * writes the fields by name: a flat matrix becomes rows, the SoC history becomes an ordered list,
 * and a compressed data log becomes absolute samples.
 */
package creators.json;

import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class JsonReportBattery {

    /**
     * Starting as empty strings makes Gson write these as "" instead of leaving them out when
     * never set.
     */
    String serialNumber = "";
    String firmwareVersion = "";
    String parametersVersion = "";
    String bootloaderVersion = "";
    double voltage;
    double temperature;
    int stateOfCharge;
    /**
     * There is no getter, so this field is read only through serialization.
     */
    List<List<Long>> batteryMatrix;
    List<List<Long>> crankMatrix;
    List<Integer> stateOfChargeHistory;
    List<DataLogBase> dataLog;
    List<EventLogData> eventLog;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getParametersVersion() {
        return parametersVersion;
    }

    public void setParametersVersion(String parametersVersion) {
        this.parametersVersion = parametersVersion;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public int getStateOfCharge() {
        return stateOfCharge;
    }

    public void setStateOfCharge(int stateOfCharge) {
        this.stateOfCharge = stateOfCharge;
    }

    public String getBootloader() {
        return bootloaderVersion;
    }

    public void setBootloaderVersion(String bootloaderVersion) {
        this.bootloaderVersion = bootloaderVersion;
    }

    /**
     * Rows come from JsonReportParser.parseBatteryMatrix, so the list needs at least 144 values.
     * The rows stay views of the list passed in.
     */
    public void setBatteryMatrix(List<Long> batteryMatrix) {
        this.batteryMatrix = JsonReportParser.parseBatteryMatrix(batteryMatrix);
    }

    public List<List<Long>> getCrankMatrix() {
        return crankMatrix;
    }

    /**
     * Stored as given, with no reshaping, unlike the battery matrix.
     */
    public void setCrankMatrix(List<List<Long>> crankMatrix) {
        this.crankMatrix = crankMatrix;
    }

    public List<Integer> getStateOfChargeHistory() {
        return stateOfChargeHistory;
    }

    public void setStateOfChargeHistory(StateOfChargeHistory history) {
        // The original values list is passed without being wrapped in a new list.
        StateOfChargeHistory copy = new StateOfChargeHistory(history.getValues(), history.getStartIndex(), history.getValuesCount());
        List<Integer> orderedSoCHistory = Utils.newestValueOnFirstPosition(copy);
        stateOfChargeHistory = new ArrayList<>();
        // The ordered values are copied into a fresh ArrayList, so the field is not the list
        // returned by Utils.
        stateOfChargeHistory.addAll(orderedSoCHistory);
    }

    public List<DataLogBase> getDataLog() {
        return dataLog;
    }

    public void setDataLog(List<DataLog> dataLog) {
        // Each DataLog's full entry and deltas become absolute samples in order, through
        // JsonReportParser.parseDataLog.
        this.dataLog = JsonReportParser.parseDataLog(dataLog);
    }

    public List<EventLogData> getEventLog() {
        return eventLog;
    }

    public void setEventLog(List<EventLogData> eventLog) {
        // The event log is stored as given and serialized as is.
        this.eventLog = eventLog;
    }

}
