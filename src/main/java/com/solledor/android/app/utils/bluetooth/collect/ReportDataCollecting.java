/*
 * Reads data from each battery of a vehicle system over Bluetooth, one battery at a time, then
 * builds CSV, JSON and PDF reports and reports the outcome as a ReportState through an RxJava
 * Observable. Subscribing to getDataFromBatteries resets the shared state and starts the first
 * battery. If the connection manager still has queued actions, it disconnects first, and the first
 * battery is then started from hardDisconnect. For the current battery, the listener callbacks
 * fill one SingleBatteryDataBuilder and one CSV and one JSON battery record, all held in fields.
 * After 500 ms, getDataFromNextBattery commits those three records and either starts the next
 * battery or, after the last one, writes the files and emits SUCCESS, PARTIAL or FAIL.
 */
package com.solledor.android.app.utils.bluetooth.collect;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.solledor.android.app.AppConst;
import com.solledor.android.app.NorthStarApplication;
import com.solledor.android.app.data.ApplicationSharedData;
import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.DataLog;
import com.solledor.android.app.data.model.DeviceVersionInfo;
import com.solledor.android.app.data.model.EventLogData;
import com.solledor.android.app.data.model.PDFReportData;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.utils.BetterConnectionManager;
import com.solledor.android.app.utils.SoHHelper;
import com.solledor.android.app.utils.Utils;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.bluetooth.BluetoothConnectionListener;
import com.solledor.android.app.utils.flow.ChartViewGenerator;

import creators.csv.CsvCreator;
import creators.csv.CsvReport;
import creators.csv.CsvReportBattery;
import creators.json.JsonCreator;
import creators.json.JsonReport;
import creators.json.JsonReportBattery;
import creators.pdf.creator.PdfBatterySummary;
import creators.pdf.creator.PdfBatterySummaryParser;
import creators.pdf.creator.PdfPrinter;
import creators.pdf.creator.PdfResult;
import creators.pdf.creator.PdfSummary;
import creators.pdf.creator.PdfSummaryParser;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class ReportDataCollecting implements BluetoothConnectionListener{

    private final BetterConnectionManager mBetterConnectionManager;
    private final List<Battery> mBatteriesInSystem;
    private ObservableEmitter<ReportState> mEmitter;
    /**
     * Index of the next battery to start; startCollectsForSingleBattery increments it, so while a
     * battery is being read it already points one past that battery.
     */
    private int mBatteryNumber;
    private final List<SingleBatteryData> mDataList = new ArrayList<>();
    /**
     * A set of texts, so repeated failures that map to the same text count once, and the insertion
     * order is kept for display.
     */
    private final LinkedHashSet<String> errorsList = new LinkedHashSet<>();
    private SingleBatteryDataBuilder singleBatteryDataBuilder;
    /**
     * Counts batteries whose connection failed with BL_CONNECTION_ERROR; it decides between
     * PARTIAL and FAIL.
     */
    private int ourOfRangeBatteriesCounter;
    private SoHHelper soHHelper;

    @Inject
    ApplicationSharedData applicationSharedData;

    /**
     * Commands sent to every battery, in this order. The same list supplies the error texts for an
     * unreachable battery and the size limit checked for PARTIAL.
     */
    private final List<Integer> commandList = Arrays.asList(5, 11, 16, 15, 12, 0, 20, 21, 13);

    @Inject
    PDFReportData mPDFReportData;
    private CsvReport mCsvReport;
    private CsvReportBattery csvReportBattery;
    private JsonReport mJsonReport;
    private JsonReportBattery mJsonReportBattery;
    private CsvCreator csvCreator;
    private JsonCreator jsonCreator;

    public ReportDataCollecting(@NonNull BetterConnectionManager mBetterConnectionManager, Vehicle vehicle, Battery battery) {
        // Injection has to run before createGeneralInfo, because that method reads the injected
        // mPDFReportData.
        NorthStarApplication.getComponent(NorthStarApplication.get()).inject(this);
        mBatteryNumber = 0;
        this.mBetterConnectionManager = mBetterConnectionManager;
        // Registers this object as the Bluetooth listener, so every result and error callback
        // below arrives here.
        this.mBetterConnectionManager.setmBluetoothConnectionListener(this);
        mBatteriesInSystem = UtilsMain.getBatteriesFromSystem(vehicle, battery.getPosition());
        createGeneralInfo();
        soHHelper = new SoHHelper(vehicle, battery);
    }

    private void createGeneralInfo() {
        // One date string is shared by the CSV and the JSON report, so both show the same
        // timestamp.
        String dateFormat = Utils.getDateFormatForCSV( new Date());
        mCsvReport  = new CsvReport();
        mCsvReport.setDate(dateFormat);
        mCsvReport.setFin(mPDFReportData.getVehicleData().getVin());
        mCsvReport.setCommentsText(mPDFReportData.getVehicleData().getComment());

        mJsonReport = new JsonReport();
        mJsonReport.setDate(dateFormat);
        mJsonReport.setAppVersion("1.2.1.7");
        mJsonReport.setDevice(android.os.Build.MODEL);
        mJsonReport.setOsVersion(android.os.Build.VERSION.RELEASE);
        mJsonReport.setComment(mPDFReportData.getVehicleData().getComment());
     }

    public Observable<ReportState> getDataFromBatteries() {
        ourOfRangeBatteriesCounter = 0;
        mBatteryNumber = 0;
        mDataList.clear();
        errorsList.clear();
        // The report objects live as long as this instance, so their battery lists are emptied
        // here to keep a repeated run from adding to the last one.
        mCsvReport.getBatteries().clear();
        mJsonReport.getBatteries().clear();
        // The body runs on each subscription and stores its emitter in a field, so a later
        // subscription replaces the emitter that receives results.
        return Observable.create(emitter -> {
            mEmitter = emitter;
            checkIfAnyConnectionIsInProgress();
        });
    }

    private void checkIfAnyConnectionIsInProgress() {
        // Queued actions mean a connection is still in use. The disconnect is expected to end in
        // hardDisconnect, which starts battery 0.
        if(!mBetterConnectionManager.getBluetoothActionList().isEmpty()){
            mBetterConnectionManager.disconnect();
        }else {
            startCollectsForSingleBattery(mBatteriesInSystem.get(mBatteryNumber));
        }
    }

    private void startCollectsForSingleBattery(Battery battery) {
        singleBatteryDataBuilder = new SingleBatteryDataBuilder();
        singleBatteryDataBuilder.setSerialNumber(battery.getSerialNumber());
        // The number is one-based for display: the battery at index 0 gets number 1, and
        // mBatteryNumber becomes 1 below.
        singleBatteryDataBuilder.setBateryNumber(mBatteryNumber + 1);
        // Each connection receives its own modifiable copy, because the list from Arrays.asList is
        // fixed-size and shared by all batteries.
        List<Integer> list = new ArrayList<>(commandList);
        mBetterConnectionManager.connectWithDeviceByMacAddress(battery, list,true,null);
        createReportBattery(battery);
        mBatteryNumber++;
    }

    private void createReportBattery(Battery battery) {
        csvReportBattery = new CsvReportBattery();
        csvReportBattery.setBatterySerialNo(battery.getSerialNumber());
        mJsonReportBattery = new JsonReportBattery();
        mJsonReportBattery.setSerialNumber(battery.getSerialNumber());
    }

    private void getDataFromNextBattery() {
        // The no-argument Handler posts to the Looper of the calling thread, so this has to run on
        // a thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (singleBatteryDataBuilder != null){
                // The current records are committed even after a connection error, so an
                // unreachable battery still appears in every report with whatever fields were set.
                mDataList.add(singleBatteryDataBuilder.createSingleBatteryData());
                mCsvReport.getBatteries().add(csvReportBattery);
                mJsonReport.getBatteries().add(mJsonReportBattery);
            }

            // mBatteryNumber already holds the index of the next battery. With 3 batteries, the
            // value 3 after the third start ends the loop.
            if(mBatteryNumber < mBatteriesInSystem.size()){
                startCollectsForSingleBattery(mBatteriesInSystem.get(mBatteryNumber));
            }else {
                showCollectResults();
            }
        },500);
    }

    /**
     * Disconnects, writes the CSV and JSON files, builds the PDF, then emits the overall state, or
     * the error when the PDF could not be made.
     */
    private void showCollectResults(){
        mBetterConnectionManager.disconnect();
        csvCreator = new CsvCreator();
        csvCreator.createCsv(NorthStarApplication.get(),mCsvReport);
        jsonCreator = new JsonCreator(mJsonReport);
        jsonCreator.create(NorthStarApplication.get(),mJsonReport,mPDFReportData.getVehicleData().getVin());
        try {
            // Only a RuntimeException from building the PDF is sent as onError. The CSV and JSON
            // files are already written by then.
            prepareDataForReportPdf();
        } catch (RuntimeException e) {
            mEmitter.onError(e);
            return;
        }
        ReportState reportState;

        // Example: with 2 batteries, one unreachable, the counter is 1, which is less than 2. If
        // the set holds at most 9 texts, the result is PARTIAL; if both batteries are unreachable,
        // it is FAIL.
        if(errorsList.isEmpty()){
            reportState = ReportState.SUCCESS;
        } else if(ourOfRangeBatteriesCounter < mBatteriesInSystem.size() && errorsList.size() <= commandList.size()){
            reportState = ReportState.PARTIAL;
        }else {
            reportState = ReportState.FAIL;
        }
        mEmitter.onNext(reportState);
    }

    private void createErrorListForNotAvailableBattery() {
        // Adds the text for each command code. Codes that share a text, such as 11 and 13, add
        // only one entry.
        StreamSupport.stream(commandList).forEach(value -> errorsList.add(ErrorTypeParser.parseToString(value)));
    }

    private void prepareDataForReportPdf() {
        PdfPrinter pdfPrinter = new PdfPrinter();
        // The system summary gets the voltage sum and the average temperature from
        // calculateSummaryForSystem.
        PdfSummary pdfSummary = PdfSummaryParser.parseFromData(mPDFReportData.getVehicleData(), calculateSummaryForSystem());
        pdfSummary.setShouldShowInFahrenheit(applicationSharedData.temperatureInFahrenheit());
        List<PdfBatterySummary> pdfBatterySummaries = createPdfBatterySummaryList();
        PdfResult pdfResult = pdfPrinter.printPdf(createPdfName(), pdfSummary, pdfBatterySummaries, NorthStarApplication.get());

        // The finished PDF, the CSV creator and the JSON file are stored in the shared report data
        // for use after this class emits.
        mPDFReportData.setPdfResult(pdfResult);
        mPDFReportData.setCsvCreator(csvCreator);
        mPDFReportData.setJsonFile(jsonCreator.getFile());
    }

    private String createPdfName() {
        return mPDFReportData.getVehicleData().getVin()+"_"+UtilsMain.getDateFormatForReport(new Date());
    }

    /**
     * Index 0 is the sum of all battery voltages, and index 1 is the temperature sum divided by the
     * number of batteries.
     * Example: 12.5 V and 12.7 V give 25.2.
     */
    private float[] calculateSummaryForSystem() {
        float[] voltageAndTemperature = new float[2];
        StreamSupport.stream(mDataList).forEach(data -> {
            voltageAndTemperature[0] += data.getVoltage();
            voltageAndTemperature[1] += data.getTemperature();
        });

        // Without this guard, an empty list would give 0/0, which is NaN as a float; with the
        // guard, both values stay 0.
        if (!mDataList.isEmpty()) {
            voltageAndTemperature[1] = voltageAndTemperature[1] / mDataList.size();
        }

        return voltageAndTemperature;
    }

    private List<PdfBatterySummary> createPdfBatterySummaryList() {
        List<PdfBatterySummary> batterySummaries = new ArrayList<>();
        boolean isFarenheit = applicationSharedData.temperatureInFahrenheit();
        StreamSupport.stream(mDataList).forEach(data -> {
            // The chart for each battery is drawn from that battery's state-of-charge history.
            PdfBatterySummary summary = PdfBatterySummaryParser.createFromData(data, new ChartViewGenerator(NorthStarApplication.get()).createChartForPdf(data.getSoCHistory()));
            summary.setShouldShowInFahrenheit(isFarenheit);
            batterySummaries.add(summary);

        });
        return batterySummaries;
    }

    /**
     * Returns the live set, not a copy; the next call to getDataFromBatteries clears it.
     */
    public LinkedHashSet<String> getErrorsList() {
        return errorsList;
    }

    @Override
    public void batteryIsConnected(String s) {
    }

    @Override
    public void getResults(Battery battery) {
        // The same readings go into all three records: as floats in the builder, as text in the
        // CSV and as the original objects in the JSON.
        singleBatteryDataBuilder.setVoltage(battery.getBatteryData().getUnwarpVoltage().floatValue());
        singleBatteryDataBuilder.setTemperature(battery.getBatteryData().getUnWrapTemperature().floatValue());
        csvReportBattery.setBatteryTemperature(battery.getBatteryData().getUnWrapTemperature().toString());
        csvReportBattery.setBatteryVoltage(battery.getBatteryData().getUnwarpVoltage().toString());
        mJsonReportBattery.setTemperature(battery.getBatteryData().getUnWrapTemperature());
        mJsonReportBattery.setVoltage(battery.getBatteryData().getUnwarpVoltage());
    }

    @Override
    public void connectionError(Battery battery, Single<Integer> errorCode, int cmdType) {
        // blockingGet waits on the calling thread until the Single gives a code. An unreachable
        // battery gets the error texts for every command, is counted as out of range, and the
        // collection moves on.
        if(errorCode.blockingGet() == AppConst.BL_CONNECTION_ERROR){
            createErrorListForNotAvailableBattery();
            ourOfRangeBatteriesCounter++;
            getDataFromNextBattery();
        }
        // Every command code other than 7 adds its own error text.
        if(cmdType != 7){
            errorsList.add(ErrorTypeParser.parseToString(cmdType));
            handleReadVoltageAndTempErrors(cmdType);
        }
        // 13 is the last code in commandList, so a failure on it still moves the collection to the
        // next battery.
        if(cmdType == 13){
            getDataFromNextBattery();

        }
    }

    // A failed voltage read also means no temperature was read
    private void handleReadVoltageAndTempErrors(int cmdType) {
        if(cmdType == 0){
            errorsList.add(ErrorTypeParser.parseToString(19));
        }
    }

    @Override
    public void connectionFinished() {

    }

    @Override
    public void bluetoothError(Single<Throwable> throwable) {

    }

    @Override
    public void onVersionDiscovered(DeviceVersionInfo deviceVersionInfo) {
        // The warranty data saved here is used later by calculateHealth in onCrankMatrixFetch.
        soHHelper.setBaseWarranty(deviceVersionInfo.getmBaseWarranty());
        soHHelper.setTransport(deviceVersionInfo.getmTransportBattery());
        singleBatteryDataBuilder.setFirmwareVersion(deviceVersionInfo.getFwVersion());
        singleBatteryDataBuilder.setBootloaderVersion(deviceVersionInfo.getBootloaderVersion());
        csvReportBattery.setBatterySoftwareversion(deviceVersionInfo.getFwVersion());
        csvReportBattery.setBootloaderVersion(deviceVersionInfo.getBootloaderVersion());
        mJsonReportBattery.setFirmwareVersion(deviceVersionInfo.getFwVersion());
        // The parameter version is stored as text in the JSON record.
        mJsonReportBattery.setParametersVersion(String.valueOf(deviceVersionInfo.getBatteryParamVersion()));
        mJsonReportBattery.setBootloaderVersion(deviceVersionInfo.getBootloaderVersion());
    }

    @Override
    public void onAverageVoltagesFetch(AverageVoltages averageVoltages) {

    }

    @Override
    public void updateBatteryMatrix(List<Long> batteryMatrix) {
        // When the matrix is null, the extremes stay unset in the builder and in the CSV.
        if(batteryMatrix != null){
            ExtremesRule extremesRule = new ExtremesRule(UtilsMain.createMatrix(batteryMatrix));
            Long voltageOver15Events = extremesRule.calculateOver15Vextremes();
            Long voltageUnder11Events = extremesRule.calculateUnder11Vextremes();
            Long temperatureOver70Events = extremesRule.calculateOver70Cextremes();
            // The order is the same in both lists: over 15 V, under 11 V, over 70 °C. The JSON
            // record gets the raw matrix instead.
            singleBatteryDataBuilder.setBatteryExtremes(Arrays.asList(voltageOver15Events, voltageUnder11Events, temperatureOver70Events));
            csvReportBattery.setBatteryExtremes(Arrays.asList(voltageOver15Events, voltageUnder11Events, temperatureOver70Events));
            mJsonReportBattery.setBatteryMatrix(batteryMatrix);
        }
    }

    @Override
    public void finishingDate(Date dateWhenWarrantyFinishing) {
        // The finishing date goes to soHHelper, which uses it in its health calculation.
        soHHelper.setFinishingDate(dateWhenWarrantyFinishing);
    }

    @Override
    public void onCrankMatrixFetch(CrankMatrix crankMatrix) {
        soHHelper.setCrankMatrix(crankMatrix);
        // When calculateHealth returns null, the CSV record has no state-of-health value.
        if(soHHelper.calculateHealth() != null) {
            csvReportBattery.setBatterySoh(soHHelper.calculateHealth().toString());
        }
        singleBatteryDataBuilder.setCrankMatrix(crankMatrix);
        mJsonReportBattery.setCrankMatrix(crankMatrix.getData());
        // A successful battery's collection ends when its crank matrix arrives; from here the
        // records are committed and the next battery is started.
        getDataFromNextBattery();
    }

    @Override
    public void onPresentStateOfChargeFetch(PresentStateOfCharge presentStateOfCharge) {
        singleBatteryDataBuilder.setCurrentStateOfCharge(presentStateOfCharge.getPresentStateOfCharge());
        csvReportBattery.setBatteryCurrentSoC(String.valueOf(presentStateOfCharge.getPresentStateOfCharge()));
        mJsonReportBattery.setStateOfCharge(presentStateOfCharge.getPresentStateOfCharge());
    }

    @Override
    public void onStateOfChargeHistoryFetch(StateOfChargeHistory stateOfChargeHistory) {
        singleBatteryDataBuilder.setSoCHistory(stateOfChargeHistory);
        csvReportBattery.setBatterySoC(stateOfChargeHistory);
        mJsonReportBattery.setStateOfChargeHistory(stateOfChargeHistory);
    }

    @Override
    public void onUpdateProcessCompleted(boolean success) {

    }

    @Override
    public void onDataLogFetch(List<DataLog> list) {
        mJsonReportBattery.setDataLog(list);
    }

    @Override
    public void onEventLogFetch(List<EventLogData> list) {
        mJsonReportBattery.setEventLog(list);
    }

    @Override
    public BehaviorSubject<Boolean> disconnectNotification() {
        return null;
    }

    @Override
    public void hardDisconnect() {
        // This runs only before any battery has started, so it covers the disconnect made by
        // checkIfAnyConnectionIsInProgress; later disconnects start nothing here.
        if(mBatteryNumber == 0){
            startCollectsForSingleBattery(mBatteriesInSystem.get(mBatteryNumber));
        }
    }

    @Override
    public void onUpdateParamsSuccessBeforeFirmware() {

    }

    /**
     * Null and -1 give "No Data", 0 and 25 give "Replace battery", and any other value, such as
     * 80, gives "Good battery".
     */
    public String createSohValue(Integer soh) {
        String stringSoh;
        if (soh == null) {
            stringSoh = "No Data";
        } else switch (soh) {
            case -1:
                stringSoh = "No Data";
                break;
            case 0:
            case 25:
                stringSoh = "Replace battery";
                break;
            default:
                stringSoh = "Good battery";
                break;
        }
        return stringSoh;
    }
}
