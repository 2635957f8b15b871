/*
 * Immutable event carrying one int tab id, fixed at construction and read through its getter.
 */
package com.solledor.android.app.bus.events;

public class OpenTabEvent {

    private final int mTabId;

    public OpenTabEvent(int tabId) {
        mTabId = tabId;
    }

    public int getTabId() {
        return mTabId;
    }
}
