/*
 * Holds shared update state for a set of batteries: a sorted map from each battery to an integer
 * state, plus hot PublishSubjects for progress, retry clicks, connection removal and state
 * changes. Subscribers only receive items emitted after they subscribe. changeBatteryState both
 * updates the map and notifies, while addToList and setBatteriesStateList change the data without
 * emitting anything.
 */
package com.solledor.android.app.utils.bluetooth.update;

import android.util.Pair;

import com.solledor.android.app.data.model.Battery;

import io.reactivex.subjects.PublishSubject;

import java.util.SortedMap;
import java.util.TreeMap;

public class UpdateBatteryState {

    public final PublishSubject<Integer> mProgress = PublishSubject.create();
    public final PublishSubject<Battery> singleRetryClicked = PublishSubject.create();
    public final PublishSubject<Boolean> removeConnections = PublishSubject.create();
    public final PublishSubject<Battery> multipleRetryClicked = PublishSubject.create();
    private final PublishSubject<Pair<Battery,Integer>> batteryChangeState = PublishSubject.create();


    /**
     * TreeMap orders keys by the natural ordering of Battery, so batteries that compare equal
     * share one entry and a later put overwrites the earlier value.
     */
    private SortedMap<Battery, Integer> batteriesStateList = new TreeMap<>();

    public SortedMap<Battery, Integer> getBatteriesStateList() {
        // Returns the live map itself, so changes made by the caller are seen here.
        return batteriesStateList;
    }

    public void setBatteriesStateList(SortedMap<Battery, Integer> batteriesStateList) {
        this.batteriesStateList = batteriesStateList;
    }

    public void addToList(Battery battery, int value) {
        batteriesStateList.put(battery, value);
    }

    public PublishSubject<Pair<Battery,Integer>> getBatteryChangeState() {
        return batteryChangeState;
    }

    /**
     * The map is written first so subscribers reacting to batteryChangeState read the new value; 0
     * is then emitted on mProgress.
     */
    public void changeBatteryState( Pair<Battery,Integer> item) {
        batteriesStateList.put(item.first, item.second);
        batteryChangeState.onNext(item);
        mProgress.onNext(0);
    }

    /**
     * Builds a new map and leaves the stored one unchanged; it is empty when no battery matches.
     */
    public SortedMap<Battery, Integer> getBatteriesFromOneSystem(int position, int width){
        SortedMap<Battery, Integer> list = new TreeMap<>();
        for(Battery battery : batteriesStateList.keySet()){
            if(battery.getPositionWidth() == position && battery.getPositionLength() == width){
                list.put(battery, batteriesStateList.get(battery));
            }
        }
        return list;
    }

    public PublishSubject<Integer> getmProgress() {
        return mProgress;
    }
}
