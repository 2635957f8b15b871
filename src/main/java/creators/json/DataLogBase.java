/*
 * Holds one immutable sample of timestamp, temperature and voltage, which JsonReportParser builds
 * from each data-log entry. Gson writes it under the field names ts, t and v.
 */
package creators.json;

public class DataLogBase {

    private Long ts;
    private int t;
    private int v;

    public DataLogBase(Long ts, int t, int v) {
        this.ts = ts;
        this.t = t;
        this.v = v;
    }

    public Long getTimestamp() {
        return ts;
    }

    public int getTemperature() {
        return t;
    }

    public int getVoltage() {
        return v;
    }
}
