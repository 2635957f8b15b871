/*
 * Event wrapping one int visibility value, given to the constructor and only read back afterwards.
 */
package com.solledor.android.app.bus.events;

public class ToolbarVisibilityEvent {

    private int mVisibility;

    public ToolbarVisibilityEvent(int visibility){
        mVisibility = visibility;
    }

    public int getVisibility(){
        return mVisibility;
    }
}
