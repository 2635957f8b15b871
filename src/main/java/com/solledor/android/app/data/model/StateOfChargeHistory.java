package com.solledor.android.app.data.model;

import java.util.List;

/**
 * The battery's ring buffer of state-of-charge samples. startIndex is the ring head and
 * valuesCount the number of samples taken, which may exceed the size of the buffer.
 */
public class StateOfChargeHistory {

    private final List<Integer> values;
    private final int startIndex;
    private final int valuesCount;

    public StateOfChargeHistory(List<Integer> values, int startIndex, int valuesCount) {
        this.values = values;
        this.startIndex = startIndex;
        this.valuesCount = valuesCount;
    }

    public List<Integer> getValues() {
        return values;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getValuesCount() {
        return valuesCount;
    }
}
