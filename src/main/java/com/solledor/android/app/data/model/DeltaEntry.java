/*
 * Pairs a timestamp with a VtDelta value. The timestamp is a boxed Long, so it is null until set.
 */
package com.solledor.android.app.data.model;

public class DeltaEntry {

    private Long timestamp;
    private VtDelta vtDelta;

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public VtDelta getVtDelta() {
        return vtDelta;
    }

    public void setVtDelta(VtDelta vtDelta) {
        this.vtDelta = vtDelta;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
