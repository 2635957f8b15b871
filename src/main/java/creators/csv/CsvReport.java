/*
 * Holds one report's header fields and its batteries, and renders them as one comma-separated row
 * through toString. Each toString call recomputes the system voltage and temperature from the
 * current batteries. It then writes date, fin, voltage, temperature and the quoted comment,
 * followed by every battery's fields.
 */
package creators.csv;

import java.util.ArrayList;
import java.util.List;

public class CsvReport {

    public static final String CSV_SEPARATOR = ",";

    String date;
    String fin;
    String systemTemperature;
    String systemVoltage;
    /**
     * Callers fill this list through getBatteries, since there is no setter.
     */
    List<CsvReportBattery> batteries = new ArrayList<>();
    String commentsText;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFin() {
        return fin;
    }

    public void setFin(String fin) {
        this.fin = fin;
    }

    public List<CsvReportBattery> getBatteries() {
        return batteries;
    }

    public void setCommentsText(String commentsText) {
        this.commentsText = commentsText;
    }

    @Override
    public String toString() {
        // Recomputed on every call, so the row reflects batteries added after earlier calls.
        calculateSystemValues();

        StringBuilder result = new StringBuilder();

        //report and system values
        result.append(date);
        result.append(CSV_SEPARATOR);

        result.append(fin);
        result.append(CSV_SEPARATOR);

        result.append(systemVoltage);
        result.append(CSV_SEPARATOR);

        result.append(systemTemperature);
        result.append(CSV_SEPARATOR);

        //commentsText
        result.append("\"");
        // commentsText must be set before toString, because replaceAll is called on it. Doubling
        // quotes keeps the text as one quoted field, so a comment such as say "hi", ok becomes
        // "say ""hi"", ok".
        String adjustedComment = adjustCommentText();
        result.append(adjustedComment);
        result.append("\"");
        result.append(CSV_SEPARATOR);

        //both batteries
        for(CsvReportBattery battery: batteries)
            result.append(battery.toString());

        // Every battery's fields end with a separator, so the final comma is dropped. With no
        // batteries, the comma after the comment field is dropped instead.
        if (result!=null && result.length()>0 && result.toString().endsWith(CSV_SEPARATOR)) {
            result.deleteCharAt(result.length()-1);
        }

        return result.toString();
    }

    private String adjustCommentText(){
        return commentsText.replaceAll("\"", "\"\"");
    }

    private void calculateSystemValues(){
        double temp=0, voltage=0;
        int answered=0;
        for(CsvReportBattery battery:batteries){
            // A battery that didn't answer has no values to add.
            if (battery.getBatteryVoltage() == null) continue;
            // Only batteries with a voltage are counted, and each of them needs a numeric
            // temperature string, since Double.valueOf throws on null or non-numeric text.
            temp += Double.valueOf(battery.getBatteryTemperature());
            voltage += Double.valueOf(battery.getBatteryVoltage());
            answered++;
        }
        // Temperature is averaged over the answering batteries, but voltage is summed. Batteries
        // at 12.0 V and 20 and 13.0 V and 24 give voltage "25.0" and temperature "22.0". With none
        // answering, both are "0.0".
        systemTemperature = String.valueOf(answered > 0 ? temp/answered : 0.0);
        systemVoltage = String.valueOf(voltage);
    }
}
