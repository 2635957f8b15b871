/*
 * Checks the remaining-time calculation against a spreadsheet of expected values. At construction
 * it reads every line of a raw CSV resource, skips the header, and passes each row to calculate.
 * Rows with a loop count of 10 or more are rebuilt into SoCHelper inputs, run through
 * calculateBatteryHealth and logged through LogSaver. The remaining time in hours is then compared
 * with the expected column. Each mismatch of 1e-8 or more is stored as text, so getResults is
 * complete once the constructor returns.
 */
package com.solledor.android.app.utils.bluetooth.test;

import android.content.Context;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.utils.SoCHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ReadAndCompare {

    private static final int loopCountIndex = 270;
    private static final int timeCalculatedIndex = 271;
    private static final int reminigTimeTheoryIndex = 272;

    /**
     * Inclusive range, so columns 14 to 269 give 256 history values.
     */
    private static final int[] socHistoryRange = {14, 269};
    private static final int[] voltageRange = {4, 13};

    private static final int timeIndex = 0;
    /**
     * The raw present state of charge column, parsed as an integer.
     */
    private static final int socIndex = 2;
    private static final int socPercentIndex = 3;


    private final Context context;
    private final List<String> cvsFile = new ArrayList<>();
    private final String regex = ";";

    private final List<String> results = new ArrayList<>();

    /**
     * Counts every data row, skipped ones included, starting at 0 for the first row after the
     * header, so ROW n in a result is line n+2 of the file.
     */
    private long counter = 0;


    public ReadAndCompare(Context context) {
        this.context = context;
        initDataFromCsvFile(context);

    }


    private void initDataFromCsvFile(Context context) {
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            inputStreamReader = new InputStreamReader(
                    context.getResources().openRawResource(R.raw.data));
            reader = new BufferedReader(inputStreamReader);
            String line;
            // The whole file is held in memory before any row is processed.
            while ((line = reader.readLine()) != null) {
                cvsFile.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // first line is the header
        for (int i = 1; i < cvsFile.size(); i++) {
            calculate(cvsFile.get(i));
        }

    }

    private void calculate(String str) {
        String[] strings = str.split(regex);
        // A missing or non-integer loop count reads as 0, so the row is skipped but still counted.
        if (getLoopCount(strings) >= 10) {
            SoCHelper soCHelper = new SoCHelper(
                    createAverageVolt(strings),
                    createPresentSOC(strings),
                    createSOH(strings));

            soCHelper.calculateBatteryHealth();
            new LogSaver(context, soCHelper);
            // Converts the remaining seconds to hours so they can be compared with the expected
            // column.
            double result = soCHelper.getRemainingTimeSecs() / 3600;
            if (Math.abs(result - getExpectedValue(strings)) >= 1e-8) {
                results.add("ROW : " + counter + ", CALCULATE : " + result
                        + ", SHOULD BE : " + getExpectedValue(strings));
            }
        }
        counter++;
    }

    private int getLoopCount(String[] strings) {
        try {
            return Integer.valueOf(strings[loopCountIndex]);
        } catch (ArrayIndexOutOfBoundsException ignored) {
            return 0;
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Returns 0 when the column is absent, empty or holds the spreadsheet's "#DIV/0!" text. A
     * decimal comma becomes a point, so "2,5" gives 2.5.
     */
    private double getExpectedValue(String[] strings) {
        try {
            String string = strings[timeCalculatedIndex];
            if (string != null && !string.isEmpty() && !string.equals("#DIV/0!")) {
                return Double.valueOf(string.replace(",", "."));
            } else {
                return 0;
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
            return 0;
        }

    }

    private PresentStateOfCharge createPresentSOC(String[] strings) {
        return new PresentStateOfCharge(Integer.valueOf(strings[socIndex]));
    }

    private StateOfChargeHistory createSOH(String[] strings) {
        // Passes the 256 history values together with the integers 0 and 256.
        return new StateOfChargeHistory(
                getSocValue(strings),
                0, 256
        );
    }

    /**
     * Any missing or non-integer column in 14 to 269 throws, because this method catches nothing.
     */
    public List<Integer> getSocValue(String[] strings) {
        List<Integer> integerList = new ArrayList<>();
        for (int i = socHistoryRange[0]; i <= socHistoryRange[1]; i++) {
            integerList.add(Integer.valueOf(strings[i]));
        }
        return integerList;
    }


    /**
     * Columns 4 and 5 go to X0 and X1, and columns 6 to 13 go to Y0 to Y7. Y0 to Y7 are then added
     * in order to the values list, which LogSaver writes after X0 and X1.
     */
    private AverageVoltages createAverageVolt(String[] strings) {
        AverageVoltages averageVoltages = new AverageVoltages();
        averageVoltages.setX0(changeDoubleToString(strings[4]));
        averageVoltages.setX1(changeDoubleToString(strings[5]));
        averageVoltages.setY0(changeDoubleToString(strings[6]));
        averageVoltages.setY1(changeDoubleToString(strings[7]));
        averageVoltages.setY2(changeDoubleToString(strings[8]));
        averageVoltages.setY3(changeDoubleToString(strings[9]));
        averageVoltages.setY4(changeDoubleToString(strings[10]));
        averageVoltages.setY5(changeDoubleToString(strings[11]));
        averageVoltages.setY6(changeDoubleToString(strings[12]));
        averageVoltages.setY7(changeDoubleToString(strings[13]));
        averageVoltages.getValues().add(averageVoltages.getY0());
        averageVoltages.getValues().add(averageVoltages.getY1());
        averageVoltages.getValues().add(averageVoltages.getY2());
        averageVoltages.getValues().add(averageVoltages.getY3());
        averageVoltages.getValues().add(averageVoltages.getY4());
        averageVoltages.getValues().add(averageVoltages.getY5());
        averageVoltages.getValues().add(averageVoltages.getY6());
        averageVoltages.getValues().add(averageVoltages.getY7());

        return averageVoltages;
    }

    // drops the decimal comma and pads the digits to five places
    private Integer changeDoubleToString(String x0) {
        StringBuilder builder = new StringBuilder();
        builder.append(x0.replace(",", ""));
        // Pads on the right, so "12,65" becomes "1265" and then 12650, and "3,4" becomes 34000.
        // Strings of five or more digits are left unchanged.
        if (builder.length() < 5) {
            int i = 5 - builder.length();
            for (int j = 0; j < i; j++) {
                builder.append("0");
            }
        }

        return Integer.valueOf(builder.toString());
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getResults() {
        return results;
    }
}
