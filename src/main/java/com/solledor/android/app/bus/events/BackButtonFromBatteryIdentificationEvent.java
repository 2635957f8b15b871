/*
 * Event with no fields; subscribers react to its type alone.
 */
package com.solledor.android.app.bus.events;

public class BackButtonFromBatteryIdentificationEvent {

    public BackButtonFromBatteryIdentificationEvent(){}

}
