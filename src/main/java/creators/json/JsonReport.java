package creators.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The report that JsonCreator writes with Gson: the field names are the JSON keys.
 */
public class JsonReport {

    String date;
    String appVersion;
    String device;
    String osVersion;
    String comment;
    double systemTemperature;
    List<JsonReportBattery> batteries = new ArrayList<>();

    public void setDate(String date) {
        this.date = date;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<JsonReportBattery> getBatteries() {
        return batteries;
    }

    /**
     * The system temperature is the average of the batteries' temperatures, 0 without batteries.
     */
    public void calculateSystemTemperature() {
        double temperature = 0;
        for (JsonReportBattery battery : batteries) {
            temperature += battery.getTemperature();
        }
        systemTemperature = batteries.isEmpty() ? 0 : temperature / batteries.size();
    }
}
