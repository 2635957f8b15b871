package com.solledor.android.app.data.model;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * First dimension shows voltage zone and second temperature zone.
 */
public class CrankMatrix {
    /**
     * Row width. sumZones needs at least eight full rows, that is 64 values. Fewer values make it
     * throw IndexOutOfBoundsException, and rows past the eighth are ignored.
     */
    private static final int CHUNK_SIZE = 8;

    private final List<List<Long>> data = new ArrayList<>();

    public CrankMatrix(List<Long> data) {
        List<List<Long>> chunk = chunk(data);
        this.data.addAll(chunk);
    }

    /**
     * Splits the flat list into rows of CHUNK_SIZE. For example, 20 values give rows of 8, 8 and
     * 4. Each row is copied, so it does not depend on the input list.
     */
    private static List<List<Long>> chunk(List<Long> list) {
        List<List<Long>> chunks = new ArrayList<>();
        int originalLength = list.size();
        for (int i = 0; i < originalLength; i += CHUNK_SIZE) {
            int destIndex = Math.min(originalLength, i + CHUNK_SIZE);
            chunks.add(new ArrayList<>(list.subList(i, destIndex)));
        }
        return chunks;
    }

    /**
     * Inputs coordinates of the inner matrix that has to be summed
     *
     * @param fromVoltageZone inclusive
     * @param toVoltageZone   inclusive
     * @param fromTempZone    inclusive
     * @param toTempZone      inclusive
     */
    private long sumOccurrences(int fromVoltageZone, int toVoltageZone, int fromTempZone, int toTempZone) {
        // subList takes an exclusive end, hence the +1 to keep the documented inclusive bounds.
        return StreamSupport.stream(data.subList(fromVoltageZone, toVoltageZone + 1))
                .map(list -> list.subList(fromTempZone, toTempZone + 1))
                .flatMap(StreamSupport::stream)
                .reduce(0L, (left, right) -> left + right);
    }

    /**
     * Sums occurrences for red, yellow and green zones.
     * <p>
     * Matrix layout (rows are voltage zones, columns are temperature zones):
     * |Y|G|G|G|G|G|G|G|
     * |R|Y|G|G|G|G|G|G|
     * |R|R|Y|G|G|G|G|G|
     * |R|R|Y|G|G|G|G|G|
     * |R|R|Y|G|G|G|G|G|
     * |R|R|Y|G|G|G|G|G|
     * |R|R|Y|G|G|G|G|G|
     * |R|R|Y|G|G|G|G|G|
     */
    public SparseIntArray sumZones() {
        // Rows 2-7 in columns 0-1, plus cell (1,0), match the R cells in the layout above.
        long red = sumOccurrences(2, 7, 0, 1);
        red += data.get(1).get(0);

        long yellow = 0L;
        yellow += data.get(0).get(0);
        yellow += data.get(1).get(1);
        yellow += sumOccurrences(2, 7, 2, 2);

        // Green is the whole 8x8 block minus red and yellow, so every cell not marked R or Y
        // counts as green.
        long green = sumOccurrences(0, 7, 0, 7);
        green -= red;
        green -= yellow;

        SparseIntArray zonesSum = new SparseIntArray(3);
        // The casts truncate any zone sum above Integer.MAX_VALUE.
        zonesSum.put(CrankMatrixZones.ZONE_RED, (int) red);
        zonesSum.put(CrankMatrixZones.ZONE_YELLOW, (int) yellow);
        zonesSum.put(CrankMatrixZones.ZONE_GREEN, (int) green);
        return zonesSum;
    }

    /**
     * Equals the total of the 8x8 block, as long as no zone sum overflowed the int cast.
     */
    public int getOverallSumInZones() {
        SparseIntArray zonesSum = sumZones();
        return zonesSum.get(CrankMatrixZones.ZONE_RED)
                + zonesSum.get(CrankMatrixZones.ZONE_YELLOW)
                + zonesSum.get(CrankMatrixZones.ZONE_GREEN);
    }

    /**
     * Returns the internal rows, so caller changes affect later sums.
     */
    public List<List<Long>> getData() {
        return data;
    }
}
