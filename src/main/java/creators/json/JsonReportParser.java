/*
 * Static helpers that reshape raw battery data for the JSON report. One splits a flat matrix into
 * fixed-width rows. The other expands data logs, each a full entry followed by deltas, into
 * absolute samples. The static currentFullEntry carries the running entry between steps and is
 * left at the last rebuilt entry after a call.
 */
package creators.json;

import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeltaEntry;
import com.solledor.android.app.data.model.FullEntry;

import java.util.ArrayList;
import java.util.List;

public class JsonReportParser {

    public static FullEntry currentFullEntry;
    /**
     * This is the width of each matrix row.
     */
    public static final int ROW_SIZE = 16;

    public static List<List<Long>> parseBatteryMatrix(List<Long> batteryMatrix){
        List<List<Long>> parsedList = new ArrayList<>();

        // There are always 9 rows, so row 2 covers indexes 32 to 47. Fewer than 144 values throws
        // IndexOutOfBoundsException, and values past 143 are ignored.
        for(int i=0; i< 9; i++){
            parsedList.add(batteryMatrix.subList(i*ROW_SIZE, i*ROW_SIZE+ROW_SIZE));
        }
        return parsedList;
    }

    public static List<DataLogBase> parseDataLog(List<DataLog> dataLogList){
        List<DataLogBase> parsedDataLog = new ArrayList<>();

        // For each log the full entry comes first, then each delta applied to the previous result.
        // With a full entry of timestamp 1000, voltage 120 and temperature 20, deltas (+10, +5,
        // -1) and (+10, -3, 0) give 1010/125/19, then 1020/122/19.
        for(DataLog dl: dataLogList){
            List<DataLogBase> tmpParsedDataLog = new ArrayList<>();
            tmpParsedDataLog.add(parseFullEntry(dl.getFullEntry()));
            currentFullEntry = dl.getFullEntry();

            for(DeltaEntry de: dl.getDeltaEntryList()){
                FullEntry tmpFullEntry = makeFullEntryFromDelta(currentFullEntry, de);
                tmpParsedDataLog.add(parseFullEntry(tmpFullEntry));
                // The rebuilt entry becomes the base for the next delta, so deltas are relative to
                // the previous entry, not to the log's full entry.
                currentFullEntry = tmpFullEntry;
            }

            parsedDataLog.addAll(tmpParsedDataLog);
        }

        return parsedDataLog;
    }

    private static DataLogBase parseFullEntry(FullEntry fullEntry){
        return new DataLogBase(
                fullEntry.getTimestamp(),
                fullEntry.getTemperature(),
                fullEntry.getVoltage());
    }

    private static DataLogBase parseDeltaEntry(DeltaEntry deltaEntry){
        return new DataLogBase(
                deltaEntry.getTimestamp(),
                deltaEntry.getVtDelta().getTemperatureDelta(),
                deltaEntry.getVtDelta().getVoltageDelta());
    }

    private static FullEntry makeFullEntryFromDelta(FullEntry fullEntry, DeltaEntry deltaEntry){
        FullEntry result = new FullEntry();
        // The timestamp delta is added to the base, so delta timestamps are offsets, not absolute
        // times.
        result.setTimestamp(fullEntry.getTimestamp() + deltaEntry.getTimestamp());
        result.setVoltage(fullEntry.getVoltage() + deltaEntry.getVtDelta().getVoltageDelta());
        result.setTemperature(fullEntry.getTemperature() + deltaEntry.getVtDelta().getTemperatureDelta());
        return result;
    }
}
