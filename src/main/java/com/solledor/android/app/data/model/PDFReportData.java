package com.solledor.android.app.data.model;

import com.solledor.android.app.utils.bluetooth.collect.ReportDataCollecting;

import java.io.File;

import creators.csv.CsvCreator;
import creators.pdf.creator.PdfResult;

/**
 * The state of the report flow, one for the app (Dagger singleton): the vehicle data typed, the
 * collector that reads the batteries, and the files it wrote.
 */
public class PDFReportData {

    private VehicleData vehicleData;
    private ReportDataCollecting reportDataCollecting;
    private PdfResult pdfResult;
    private CsvCreator csvCreator;
    private File jsonFile;

    public VehicleData getVehicleData() {
        return vehicleData;
    }

    public void setVehicleData(VehicleData vehicleData) {
        this.vehicleData = vehicleData;
    }

    public ReportDataCollecting getReportDataCollecting() {
        return reportDataCollecting;
    }

    public void setReportDataCollecting(ReportDataCollecting reportDataCollecting) {
        this.reportDataCollecting = reportDataCollecting;
    }

    public PdfResult getPdfResult() {
        return pdfResult;
    }

    public void setPdfResult(PdfResult pdfResult) {
        this.pdfResult = pdfResult;
    }

    public CsvCreator getCsvCreator() {
        return csvCreator;
    }

    public void setCsvCreator(CsvCreator csvCreator) {
        this.csvCreator = csvCreator;
    }

    /**
     * The file of the CSV creator; null before a report was written.
     */
    public File getCsvFile() {
        return csvCreator == null ? null : csvCreator.getFile();
    }

    public File getJsonFile() {
        return jsonFile;
    }

    public void setJsonFile(File jsonFile) {
        this.jsonFile = jsonFile;
    }
}
