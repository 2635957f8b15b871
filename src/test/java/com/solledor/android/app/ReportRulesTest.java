/*
 * Checks two pieces of the report without Android: ExtremesRule adding seconds from chosen cells
 * of a 9-by-16 matrix, and the CSV line that CsvReport builds from its batteries.
 */
package com.solledor.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solledor.android.app.utils.bluetooth.collect.ExtremesRule;

import org.junit.Test;

import creators.csv.CsvReport;
import creators.csv.CsvReportBattery;

/** The rules that the report rests on: extreme times and the CSV line. */
public class ReportRulesTest {

    @Test
    public void extremesAreTheSecondsInTheirCells() {
        // Only the set cells matter, and the rest stay 0. The expected values pick cells: 100 at
        // [0][15] plus 20 at [6][15] give 120, and 9999 at [8][15] is left out. 7 at [3][0] plus 5
        // at [3][4] give 12, and 1000 at [3][5] is left out. 40 at [7][9] stands alone.
        long[][] matrix = new long[9][16];
        matrix[0][15] = 100;
        matrix[6][15] = 20;
        matrix[3][0] = 7;
        matrix[3][4] = 5;
        matrix[3][5] = 1000;
        matrix[7][9] = 40;
        matrix[8][15] = 9999;
        ExtremesRule rule = new ExtremesRule(matrix);
        assertEquals(120, rule.calculateOver15Vextremes());
        assertEquals(12, rule.calculateUnder11Vextremes());
        assertEquals(40, rule.calculateOver70Cextremes());
    }

    /**
     * Builds a battery row that holds only the three fields the CSV line is checked on.
     */
    private static CsvReportBattery battery(String serial, String voltage, String temperature) {
        CsvReportBattery battery = new CsvReportBattery();
        battery.setBatterySerialNo(serial);
        battery.setBatteryVoltage(voltage);
        battery.setBatteryTemperature(temperature);
        return battery;
    }

    @Test
    public void csvLineAddsTheVoltagesAveragesTheTemperaturesAndQuotesTheComment() {
        CsvReport report = new CsvReport();
        report.setDate("2026-12-17T10:00:00");
        report.setFin("WDB1234567890123X");
        report.setCommentsText("Says \"slow\"");
        report.getBatteries().add(battery("NS1", "12.5", "20.0"));
        report.getBatteries().add(battery("NS2", "12.7", "30.0"));
        String line = report.toString();
        // The voltages are summed, 12.5 + 12.7 = 25.2. The temperatures are averaged, (20.0 +
        // 30.0) / 2 = 25.0. The comment is put in quotes, and its own quotes are doubled.
        assertTrue(line, line.startsWith("2026-12-17T10:00:00,WDB1234567890123X,25.2,25.0,\"Says \"\"slow\"\"\",NS1,"));
    }

    @Test
    public void aBatteryThatDidNotAnswerLeavesEmptyFields() {
        CsvReport report = new CsvReport();
        report.setCommentsText("");
        report.getBatteries().add(battery("NS1", "12.5", "20.0"));
        report.getBatteries().add(battery("NS2", null, null));
        String line = report.toString();
        // The battery that did not answer is expected to end the line with the text null in each
        // of its last three fields.
        assertTrue(line, line.endsWith(",null,null,null"));
    }
}
