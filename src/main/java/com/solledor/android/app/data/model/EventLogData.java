package com.solledor.android.app.data.model;

/**
 * One entry of the battery's event log. Gson writes it into the JSON report, so the field names
 * are the keys there, short like those of the data log.
 */
public class EventLogData {

    private final long ts;
    private final String code;

    public EventLogData(long timestamp, String code) {
        this.ts = timestamp;
        this.code = code;
    }
}
