package com.solledor.android.app.utils.bluetooth.utils.commands.test;

import android.content.Context;
import android.os.Handler;

import com.solledor.android.app.R;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.BatteryData;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.FirmwarePackage;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.utils.bluetooth.BluetoothConnectionListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Test stand-in for the Bluetooth connection manager that feeds the listener with
 * sample data read from the raw soh CSV resource.
 */
public class TestConnectionManager {

    /**
     * Inclusive bounds of the state of charge columns, so each line yields 269 - 14 + 1 = 256
     * values.
     */
    private static final int[] socHistoryRange = new int[]{14, 269};

    /**
     * String.split treats this as a regular expression; a semicolon has no special meaning there,
     * so it splits on literal semicolons.
     */
    private static final String REGEX = ";";

    private final int startPoint = 1;
    /**
     * Filled once in the constructor, in file order; the replay calls get(1), which throws
     * IndexOutOfBoundsException if the file has fewer than two lines.
     */
    private final List<String> cvsFile = new ArrayList<String>();
    /**
     * Compared against the interval tick number; the tick numbered 1 ends the replay.
     */
    private final Long LINE_TO_READ = 1L;

    /**
     * Replaced by the list passed to the list-taking connectWithDeviceByMacAddress.
     */
    protected List<Integer> bluetoothActionList = new ArrayList<>();

    private final Context context;
    private final BluetoothConnectionListener bluetoothConnectionListener;

    public TestConnectionManager(Context context, BluetoothConnectionListener bluetoothConnectionListener) {
        this.context = context;
        this.bluetoothConnectionListener = bluetoothConnectionListener;
        // Loading happens eagerly, so the CSV lines are in memory before any connect call reads
        // them.
        initDataFromCsvFile();
    }

    /**
     * Method for reading data from CSV file
     */
    private void initDataFromCsvFile() {
        InputStream soh = context.getResources().openRawResource(R.raw.soh);
        // No charset is given, so InputStreamReader decodes with the platform default.
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(soh));

        String line;
        try {
            // readLine strips line terminators, so each stored entry is one bare CSV row.
            while ((line = reader.readLine()) != null) {
                cvsFile.add(line);
            }
        } catch (IOException e) {
            // A read error is only printed; lines read before it stay in cvsFile and the
            // constructor still completes.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the resource stream whether or not reading failed.
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void destroyAndUnregisterBluetoothReciever() {
    }

    /**
     * Always returns a new empty list.
     */
    public List<Integer> getBluetoothActionList() {
        return new ArrayList<>();
    }

    /**
     * After a delay, reports sample battery data to the listener and then
     * replays lines of the CSV file at a fixed interval.
     */
    public void connectWithDeviceByMacAddress(@NonNull Battery battery,
                                              final List<Integer> bluetoothActionList,
                                              boolean isPoCO,
                                              FirmwarePackage firmwarePackage) {

        this.bluetoothActionList = bluetoothActionList;

        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a Looper thread, and the runnable runs there after 2000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Fixed sample values go out first, in this order, before any CSV-derived data.
                bluetoothConnectionListener.getResults(createBatteryResults()); // temperature and voltage
                bluetoothConnectionListener.onVersionDiscovered(createDeviceVersionInfo());
                bluetoothConnectionListener.updateBatteryMatrix(createBatteryMatrix());
                bluetoothConnectionListener.finishingDate(createFinishingDate());
                bluetoothConnectionListener.onCrankMatrixFetch(createCrankMatrix());

                bluetoothConnectionListener.onStateOfChargeHistoryFetch(createSOH(cvsFile.get(startPoint)));
                bluetoothConnectionListener.onAverageVoltagesFetch(createAverageVolt(cvsFile.get(startPoint)));
                bluetoothConnectionListener.onPresentStateOfChargeFetch(createPresentSOC(cvsFile.get(startPoint)));
                bluetoothConnectionListener.onStateOfChargeHistoryFetch(createSOH(cvsFile.get(startPoint)));


                // interval emits 0, 1, 2 and so on every 700 ms on a background scheduler;
                // observeOn moves each listener callback onto the main thread.
                Observable.interval(700, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            private Disposable disposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so that onComplete can stop the interval; onSubscribe runs
                                // before the first onNext.
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long number) {
                                if (number == LINE_TO_READ) {
                                    onComplete();
                                } else {
                                    // Maps tick number to file line: tick 0 gives 1 + 0 = 1.
                                    final int point = startPoint + number.intValue();
                                    bluetoothConnectionListener.onStateOfChargeHistoryFetch(createSOH(cvsFile.get(point)));
                                    bluetoothConnectionListener.onAverageVoltagesFetch(createAverageVolt(cvsFile.get(point)));
                                    bluetoothConnectionListener.onPresentStateOfChargeFetch(createPresentSOC(cvsFile.get(point)));
                                    bluetoothConnectionListener.onStateOfChargeHistoryFetch(createSOH(cvsFile.get(point)));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                // Disposing cancels the interval so no further ticks arrive after
                                // the completion tick.
                                disposable.dispose();
                            }
                        });
            }
        }, 2000);
    }

    private StateOfChargeHistory createSOH(String line) {
        final String[] fileLine = line.split(REGEX);
        // The list from getSocValue holds 256 entries, the same number as the third argument.
        return new StateOfChargeHistory(
                getSocValue(fileLine),
                0,
                256);
    }

    private PresentStateOfCharge createPresentSOC(String line) {
        final String[] fileLine = line.split(REGEX);
        // Column index 2 must hold a plain integer, or Integer.valueOf throws
        // NumberFormatException.
        return new PresentStateOfCharge(Integer.valueOf(fileLine[2]));
    }

    private AverageVoltages createAverageVolt(String line) {
        final AverageVoltages averageVoltages = new AverageVoltages();
        final String[] fileLine = line.split(REGEX);

        // Each index is written as a 1-based column minus one: X0 and X1 come from indices 4 and
        // 5, Y0 to Y7 from indices 6 to 13.
        averageVoltages.setX0(changeDoubleToString(fileLine[5 - 1]));
        averageVoltages.setX1(changeDoubleToString(fileLine[6 - 1]));
        averageVoltages.setY0(changeDoubleToString(fileLine[7 - 1]));
        averageVoltages.setY1(changeDoubleToString(fileLine[8 - 1]));
        averageVoltages.setY2(changeDoubleToString(fileLine[9 - 1]));
        averageVoltages.setY3(changeDoubleToString(fileLine[10 - 1]));
        averageVoltages.setY4(changeDoubleToString(fileLine[11 - 1]));
        averageVoltages.setY5(changeDoubleToString(fileLine[12 - 1]));
        averageVoltages.setY6(changeDoubleToString(fileLine[13 - 1]));
        averageVoltages.setY7(changeDoubleToString(fileLine[14 - 1]));

        // Only the eight Y values go into getValues, in Y0 to Y7 order; X0 and X1 stay in their
        // own fields.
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

    /**
     * Removes commas, then right-pads with zeros to five characters and parses the result: "3,2"
     * becomes "32000", "12,55" becomes "12550", and "12,345" stays "12345".
     */
    private Integer changeDoubleToString(String s) {
        StringBuilder builder = new StringBuilder();
        builder.append(s.replace(",", ""));

        // pad with trailing zeros up to five digits
        if (builder.length() < 5) {
            // A minus sign counts toward the length, so "-1,2" becomes "-1200"; any other
            // non-digit character left in the string makes Integer.valueOf throw.
            int result = 5 - builder.length();
            for (int i = 0; i < result; i++) {
                builder.append("0");
            }
        }
        return Integer.valueOf(builder.toString());
    }

    private DeviceVersionInfo createDeviceVersionInfo() {
        DeviceVersionInfo info = new DeviceVersionInfo();
        info.setBatteryType((short) 0x02);
        info.setBatteryParamVersion(1);
        info.setFwVersion("9.9");
        info.setmBaseWarranty(3);
        info.setmTransportBattery(1);
        info.setModelName("TEST:)");
        return info;
    }

    private Battery createBatteryResults() {
        Battery battery = new Battery();
        battery.getBatteryData().setTemperature("36.9");
        // Temperature and voltage are both set to the same sample string.
        battery.getBatteryData().setVoltage("36.9");
        battery.getBatteryData().setConnectionState(BatteryData.ConnectionState.CONNECTED);
        return battery;
    }

    private List<Long> createBatteryMatrix() {
        List<Long> data = new ArrayList<>();
        // Fixed sample list passed unchanged to updateBatteryMatrix.
        Collections.addAll(data,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 64L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 1L, 3L, 4684L, 12648L, 10604L, 64365L, 40924L, 2543L,
                46707L, 2L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 18576L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 28L, 0L, 0L, 1L, 2L, 129L, 141L, 22L, 455L, 448L, 11L, 9L, 1L, 0L,
                0L, 0L);
        return data;
    }

    private Date createFinishingDate() {
        // Uses the current time, so each connect call reports a different finishing date.
        return new Date(System.currentTimeMillis());
    }

    private CrankMatrix createCrankMatrix() {
        ArrayList<Long> crankMatrix = new ArrayList<>();
        // Eight rows of eight values, 64 in total; only the second row differs, in its first three
        // entries.
        Collections.addAll(crankMatrix, 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L);
        Collections.addAll(crankMatrix, 176L, 288L, 400L, 384L, 496L, 608L, 720L, 0L);
        Collections.addAll(crankMatrix, 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L);
        Collections.addAll(crankMatrix, 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L);
        Collections.addAll(crankMatrix, 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L);
        Collections.addAll(crankMatrix, 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L);
        Collections.addAll(crankMatrix, 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L);
        Collections.addAll(crankMatrix, 48L, 160L, 272L, 384L, 496L, 608L, 720L, 0L);
        return new CrankMatrix(crankMatrix);
    }

    /**
     * Reads the state of charge values from columns 14 to 269 of a CSV line.
     */
    public List<Integer> getSocValue(String[] fileLine) {
        List<Integer> socList = new ArrayList<Integer>();
        for (int i = socHistoryRange[0]; i <= socHistoryRange[1]; i++) {
            // Throws ArrayIndexOutOfBoundsException if the line has fewer than 270 fields, and
            // NumberFormatException if a column is not an integer.
            socList.add(Integer.valueOf(fileLine[i]));
        }

        return socList;
    }

    private int additionaColumnNumber(String[] fileLine) {
        // Counts fields beyond index 269: a line with 272 fields gives 2, and a shorter line gives
        // a negative number.
        return fileLine.length - 270;
    }

    /**
     * This overload takes a single action type and has an empty body, so calling it triggers no
     * listener callbacks.
     */
    public void connectWithDeviceByMacAddress(Battery battery,
                                              final int actionType,
                                              boolean isPoCO,
                                              FirmwarePackage firmwarePackage) {

    }

    public void executeOperation(int action) {

    }

    public void disconnect() {

    }
}
