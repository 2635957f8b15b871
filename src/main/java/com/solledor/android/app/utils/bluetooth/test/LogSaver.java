/*
 * Builds one semicolon-separated row of battery calculation results from a SoCHelper and appends
 * it to a CSV file in a directory on external storage. All the work happens in the constructor. It
 * injects the permissions controller, creates the directory, and appends the fields in a fixed
 * order into the shared StringBuilder. It then writes the row as one line in append mode, so each
 * instance adds one line. Every field, the last included, is followed by a semicolon. getLogsFile
 * lets a caller fetch the file afterwards, or get null if it does not exist.
 */
package com.solledor.android.app.utils.bluetooth.test;

import android.content.Context;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.R;
import com.solledor.android.app.utils.PermissionsController;
import com.solledor.android.app.utils.SoCHelper;
import com.solledor.android.app.utils.UtilsMain;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class LogSaver {

    /**
     * Filled by the component injection at the start of the constructor and read in
     * saveDataInFile, so injection must come before saving.
     */
    @Inject
    PermissionsController mPermissionsController;

    /**
     * Appended after every value, including the last one in the row.
     */
    private static final String REGEX = ";";

    private final SoCHelper soCHelper;
    private final Context context;
    /**
     * Collects the whole row; it is filled only by createStringValue and written once by
     * saveDataInFile.
     */
    private final StringBuilder stringBuilder;

    private final String dirPath = Environment.getExternalStorageDirectory().getPath()
            + "/NorthStarLogs";
    private static final String FILE_NAME = "android_data.creators.csv";

    public LogSaver(Context context, SoCHelper soCHelper) {

        // Must run first, because saveDataInFile needs mPermissionsController before the
        // constructor ends.
        NorthStarApplication.getComponent(context).inject(this);

        this.soCHelper = soCHelper;
        this.context = context;
        stringBuilder = new StringBuilder();
        // The directory must exist before saveDataInFile calls createNewFile; otherwise that call
        // throws an IOException.
        createDirIfNeeded();

        // Column order: timestamp, an empty column, raw present state of charge, the same value as
        // a percent, average voltages, the state-of-charge history, two single-space columns,
        // remaining seconds, then the formatted remaining time.
        createStringValue(dateFormat(new Date()));
        createStringValue("");
        createStringValue(soCHelper.getmPresentStateOfCharge().getPresentStateOfCharge());
        createStringValue(UtilsMain.getExactValueInPercent(
                soCHelper.getmPresentStateOfCharge().getPresentStateOfCharge()));
        createAverageVoltages();
        createSocHistory(newestValueOnLastPosition());
        createStringValue(" ");
        createStringValue(" ");
        createStringValue(getRemainigTimeInSeconds());
        createStringValue(createRemainingTimeValue(soCHelper.getRemainingTimeSecs()));
        // An IOException from file creation is only printed, so the constructor still completes
        // and no row is written.
        try {
            saveDataInFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the remaining seconds only when the charge state is 1; otherwise the fixed value 999 is
     * written in its place.
     */
    private double getRemainigTimeInSeconds() {
        return soCHelper.getChargeState() == 1 ? soCHelper.getRemainingTimeSecs() : 999;

    }


    private List<Integer> newestValueOnLastPosition() {
        return UtilsMain.createSocValueListWithZeros(soCHelper.getmStateOfChargeHistory());
    }

    private String dateFormat(Date date) {
        // Minute precision, formatted in the device's default time zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return dateFormat.format(date);
    }

    /**
     * Writes X0 and X1 first, then every entry of the values list, each divided by 1000 as a
     * float. For example, 12650 is written as 12.65.
     */
    private void createAverageVoltages() {
        createStringValue(
                soCHelper.getmAverageVoltages().getX0() / 1000.0F);
        createStringValue(
                soCHelper.getmAverageVoltages().getX1() / 1000.0F);
        for (Integer voltage : soCHelper.getmAverageVoltages().getValues()) {
            createStringValue(voltage / 1000.0F);
        }
    }


    /**
     * Worked cases: 0 gives "--:--". 9000 s is under 10800, so it gives 2, the hours label, 30 and
     * the minute label. 20000 s gives 5 and the hours label. 200000 s gives 2 days, since
     * 200000/86400 is 2.31, plus 27200/3600, or 7 hours. Above 30 days, only the day count is
     * shown. The pieces are joined without separators.
     */
    private CharSequence createRemainingTimeValue(final double remainingTimeSecs) {
        String[] items = null;

        if (remainingTimeSecs == 0.0) {
            items = new String[]{
                    "--:--"
            };
        } else if (remainingTimeSecs < 10800.0) {
            items = new String[]{
                    String.valueOf((int) (remainingTimeSecs / 3600.0)),
                    getString(R.string.battery_detail_battery_view_hours),
                    String.valueOf(
                            (int) ((remainingTimeSecs % 3600.0) / 60.0)),
                    getString(R.string.battery_detail_battery_view_minute)
            };
        } else if (remainingTimeSecs < 86400.0
                && remainingTimeSecs >= 10800.0) {
            items = new String[]{
                    String.valueOf((int) (remainingTimeSecs / 3600.0)),
                    getString(R.string.battery_detail_battery_view_hours)
            };
        } else {
            int daysNumber = (int) (remainingTimeSecs / 86400.0);
            if (daysNumber > 30) {
                items = new String[]{
                        String.valueOf(daysNumber),
                        getStringForDays(daysNumber)
                };
            } else {
                items = new String[]{
                        String.valueOf(daysNumber),
                        getStringForDays(daysNumber),
                        String.valueOf((int) ((remainingTimeSecs % 86400.0)
                                / 3600.0)),
                        getString(R.string.battery_detail_battery_view_hours)
                };
            }
        }

        return createStringFromArray(items);
    }

    private String createStringFromArray(String[] items) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : items) {
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }

    /**
     * Joins the items, each followed by the space string resource, and shrinks every odd-index
     * item (the unit labels in createRemainingTimeValue's arrays) to 70% size.
     */
    private CharSequence createSpannableString(String[] items) {
        final SpannableString[] spansToConcat = new SpannableString[items.length];

        for (int i = 0; i < items.length; i++) {
            final String stringToConcat = items[i] + getString(R.string.space);
            SpannableString spanString = new SpannableString(stringToConcat);
            if (i % 2 != 0) {
                spanString.setSpan(new RelativeSizeSpan(0.7F), 0,
                        stringToConcat.length(), 0);
            }
            spansToConcat[i] = spanString;
        }

        return TextUtils.concat(spansToConcat);
    }

    /**
     * Uses the singular label only when the count is exactly 1.
     */
    private String getStringForDays(int daysNumber) {
        return daysNumber == 1 ? getString(R.string.battery_detail_battery_view_day)
                : getString(R.string.battery_detail_battery_view_days);
    }

    private String getString(int day) {
        return context.getString(day);
    }

    private void createSocHistory(List<Integer> socHistory) {
        for (Integer i : socHistory) {
            createStringValue(i);
        }
    }

    /**
     * A null value is appended as the text "null".
     */
    private void createStringValue(Object value) {
        stringBuilder.append(value);
        stringBuilder.append(REGEX);
    }

    /**
     * The file is created even when the permission is missing; only the write itself depends on
     * the permission. The FileWriter opens in append mode, so earlier rows are kept. Closing in
     * finally flushes the buffered line.
     */
    private void saveDataInFile() throws IOException {
        File file = new File(dirPath, FILE_NAME);
        if (!file.exists()) {
            file.createNewFile();
        }
        PrintWriter printWriter = null;
        try {
            if (mPermissionsController.hasPermission(
                    "android.permission.WRITE_EXTERNAL_STORAGE", context)) {
                printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
                printWriter.println(stringBuilder.toString());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }
    }

    /**
     * Returns null instead of creating the file when it does not exist yet.
     */
    public File getLogsFile() {
        File file = new File(dirPath, FILE_NAME);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    private void createDirIfNeeded() {
        File file = new File(dirPath);
        if (!file.exists()) {
            // The result of mkdirs is ignored; a failure shows up later as an exception from
            // createNewFile.
            file.mkdirs();
        }
    }


}
