/*
 * Groups one full log entry with the list of delta entries that follow it. Both start null and are
 * filled through setters, and the list is stored as given.
 */
package com.solledor.android.app.data.model;

import java.util.List;

public class DataLog {

    private FullEntry fullEntry;
    private List<DeltaEntry> deltaEntryList;

    public FullEntry getFullEntry() {
        return fullEntry;
    }

    public void setFullEntry(FullEntry fullEntry) {
        this.fullEntry = fullEntry;
    }

    public List<DeltaEntry> getDeltaEntryList() {
        return deltaEntryList;
    }

    public void setDeltaEntryList(List<DeltaEntry> deltaEntryList) {
        this.deltaEntryList = deltaEntryList;
    }

}
