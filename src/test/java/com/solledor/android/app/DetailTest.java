/*
 * Robolectric UI tests driven through Host, with two batteries installed before every test,
 * covering the battery summary and a battery's detail screen. Every test reaches the summary
 * through Journey.toSummary, directly or by way of openDetailOf, which then clicks a summary row
 * and checks that the detail activity is on top. The assertions read the visible text of the
 * screen or dialog. The chart test instead walks the view tree for the shown LineChart and takes
 * its last data set.
 */
package com.solledor.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.solledor.android.app.ui.activities.BatteryDetailActivityNorthstar;
import com.solledor.android.app.ui.activities.BatterySelectionActivityNorthstar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Host;
import standin.StandInBattery;

/** The battery summary and the Details, State of health and Chart tabs of a battery. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * A new host is created for each test, and setUp installs two batteries on it, so both Battery
     * 1 and Battery 2 appear in the summary.
     */
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        host.installTwoBatteries();
    }

    private void openDetailOf(String row) {
        Journey.toSummary(host);
        // The waits before and after the click come ahead of the check that the detail activity is
        // on top.
        host.run(3000);
        host.click(row);
        host.run(8000);
        assertTrue(host.top() instanceof BatteryDetailActivityNorthstar);
    }

    @Test
    public void summaryShowsEachBatteryAndTheSystem() {
        Journey.toSummary(host);
        host.run(3000);
        String screen = host.screenText();
        // Each battery row shows its name, voltage and temperature on separate lines. The system
        // row sums the voltages (12.74 + 12.58 = 25.32 V) and shows the mean temperature, (21.5 +
        // 25.8) / 2 = 23.65, as 23.6 °C.
        assertTrue(screen, screen.contains("Battery 1\n12.74 V\n21.5 °C"));
        assertTrue(screen, screen.contains("Battery 2\n12.58 V\n25.8 °C"));
        assertTrue(screen, screen.contains("Voltage\n25.32 V\nTemperature\n23.6 °C"));

        // Back from the summary asks for confirmation instead of leaving straight away.
        host.back();
        assertTrue(host.dialogText().contains("Leave the summary?"));
    }

    @Test
    public void temperaturesBelowZeroAreReadSigned() {
        // -520 hundredths of a degree has to appear as -5.2 °C, so the raw value must be read as
        // signed.
        host.batteries.get(0).temperatureCentiC = -520;
        Journey.toSummary(host);
        host.run(3000);
        assertTrue(host.screenText(), host.screenText().contains("Battery 1\n12.74 V\n-5.2 °C"));
    }

    @Test
    public void summaryFollowsTheFahrenheitSetting() {
        // commit writes the preference synchronously, before the summary is built. The 21.5 °C of
        // Battery 1 becomes 21.5 * 9 / 5 + 32 = 70.7 °F.
        RuntimeEnvironment.getApplication().getSharedPreferences("northstar_storage", Context.MODE_PRIVATE)
                .edit().putBoolean("TEMPERATURE_IN_FAHRENHEIT", true).commit();
        Journey.toSummary(host);
        host.run(3000);
        assertTrue(host.screenText(), host.screenText().contains("Battery 1\n12.74 V\n70.7 °F"));
    }

    @Test
    public void aBatteryThatIsNotConnectedDoesNotOpen() {
        Journey.toSummary(host);
        // Battery 2 becomes unreachable only after the summary is open. A pause and resume and a
        // long run come before its row is clicked, which must leave the summary on top while
        // Battery 1 still opens.
        host.batteries.get(1).reachable = false;
        host.pauseAndResume();
        host.run(70000);
        host.click("Battery 2");
        host.run(1000);
        assertTrue(host.top() instanceof BatterySelectionActivityNorthstar);
        host.click("Battery 1");
        host.run(1000);
        assertTrue(host.top() instanceof BatteryDetailActivityNorthstar);
    }

    @Test
    public void detailsTabShowsLiveValuesChargeAndVersions() {
        openDetailOf("Battery 2");
        String screen = host.screenText();
        assertTrue(screen, screen.contains("S/N: NS24000102"));
        assertTrue(screen, screen.contains("12.58 V"));
        assertTrue(screen, screen.contains("25.8 °C"));
        // The state of charge, followed by the firmware, parameter and bootloader versions.
        assertTrue(screen, screen.contains("60 %"));
        assertTrue(screen, screen.contains("Firmware 2.0.18, parameters 7"));
        assertTrue(screen, screen.contains("Bootloader S132_2.1.0"));

        StandInBattery battery = host.batteries.get(1);
        // The readings change while the tab is open. After 3.5 s, 12210 mV shows as 12.21 V and
        // 3010 as 30.1 °C.
        battery.voltageMv = 12210;
        battery.temperatureCentiC = 3010;
        host.run(3500);
        screen = host.screenText();
        assertTrue(screen, screen.contains("12.21 V"));
        assertTrue(screen, screen.contains("30.1 °C"));
    }

    @Test
    public void retryAfterATimeOutReconnects() {
        openDetailOf("Battery 1");
        StandInBattery battery = host.batteries.get(0);
        // The battery stays out of range long enough for the timeout dialog to appear. It is then
        // made reachable with a new voltage before Retry, so 12.33 V on screen shows that the
        // retry reached the battery.
        battery.goOutOfRange();
        host.run(65000);
        assertTrue(host.dialogText(), host.dialogText().contains("Connection timed out"));
        battery.reachable = true;
        battery.voltageMv = 12330;
        host.clickDialog("Retry");
        host.run(10000);
        assertTrue(host.screenText().contains("12.33 V"));
    }

    @Test
    public void leavingTheDetailReturnsToTheSummary() {
        openDetailOf("Battery 1");
        host.back();
        host.run(1000);
        assertTrue(host.top() instanceof BatterySelectionActivityNorthstar);
    }

    @Test
    public void stateOfHealthTabFollowsTheCrankMatrix() {
        openDetailOf("Battery 1");
        // Battery 1 reads as good and Battery 2 as needing replacement, so the tab follows each
        // battery's own data. Back plus a run returns to the summary before the second row is
        // opened.
        host.click("Health");
        assertNotNull(host.find("Good battery"));
        host.back();
        host.run(10000);
        host.click("Battery 2");
        host.run(8000);
        host.click("Health");
        assertNotNull(host.find("Replace the battery"));
    }

    @Test
    public void chartTabDrawsEachBatterysHistory() {
        openDetailOf("Battery 1");
        host.click("History");
        List<Entry> first = chartEntries();
        assertEquals(256, first.size());
        host.back();
        host.run(10000);
        host.click("Battery 2");
        host.run(8000);
        host.click("History");
        List<Entry> second = chartEntries();
        assertEquals(256, second.size());
        // The first points must differ, showing that the second chart is not a leftover from the
        // first battery.
        assertNotEquals(first.get(0).getY(), second.get(0).getY(), 0.0);
    }

    private List<Entry> chartEntries() {
        LineChart chart = findChart(host.top().getWindow().getDecorView());
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> sets = chart.getData().getDataSets();
        // The last data set is taken as the battery's history, which both tests expect to hold 256
        // entries.
        return sets.get(sets.size() - 1).getValues();
    }

    private static LineChart findChart(View view) {
        // Only a shown chart counts, so a chart in a hidden tab is skipped. The search is
        // depth-first and returns the first match.
        if (view instanceof LineChart && view.isShown()) {
            return (LineChart) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LineChart chart = findChart(((ViewGroup) view).getChildAt(i));
                if (chart != null) {
                    return chart;
                }
            }
        }
        return null;
    }
}
