package com.solledor.android.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.solledor.android.app.ui.activities.BatteryListUpdateActivityNorthstar;
import com.solledor.android.app.ui.activities.BatterySelectionActivityNorthstar;
import com.solledor.android.app.ui.activities.ReleaseNotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.Host;
import standin.StandInBattery;

/** The update check, the release notes and the battery software update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * A fresh Host for each test, since JUnit creates a new instance for each test method.
     */
    private final Host host = new Host();

    private void toSummaryWith(StandInBattery first, StandInBattery second) {
        host.install(first);
        host.install(second);
        Journey.toSummary(host);
        host.run(3000);
    }

    private static StandInBattery first() {
        // Uses the same MAC, serial and last argument as the first battery of
        // Host.installTwoBatteries.
        return StandInBattery.sample("C0:FF:EE:00:00:01", "NS24000101", 0);
    }

    private static StandInBattery second() {
        return StandInBattery.sample("C0:FF:EE:00:00:02", "NS24000102", 1);
    }

    @Test
    public void anOldBatteryOffersTheUpdateAndTheReleaseNotes() {
        // Only the first battery is old, and that is enough to show both buttons. Later closes the
        // dialog and leaves the summary on top.
        toSummaryWith(first().withOldVersions(), second());
        assertNotNull(host.find("SW update"));
        assertNotNull(host.find("Release notes"));
        host.click("SW update");
        host.clickDialog("Later");
        assertTrue(host.top() instanceof BatterySelectionActivityNorthstar);
    }

    @Test
    public void currentBatteriesOfferNoUpdate() {
        toSummaryWith(first(), second());
        assertNull(host.find("SW update"));
        assertNull(host.find("Release notes"));
    }

    @Test
    public void versionsCompareNumerically() {
        StandInBattery first = first();
        // Versions compare part by part as numbers against 2.0.18, the version both batteries
        // reach after updating. 2.1 is above it. 2.0.9 is below it because 9 < 18, although "9"
        // sorts after "18" as text. 2.0.19 is above it.
        first.firmwareVersion = "2.1";
        first.parameters = StandInBattery.tlvParameters(10, 0, "AGM70");
        StandInBattery second = second();
        second.firmwareVersion = "2.0.9";
        toSummaryWith(first, second);
        assertNotNull(host.find("SW update"));
        second.firmwareVersion = "2.0.19";
        // The screen goes to the background and comes back, then 5 s of clock pass. After that the
        // button must be gone for the new version.
        host.pauseAndResume();
        host.run(5000);
        assertNull(host.find("SW update"));
    }

    @Test
    public void releaseNotesShowTheirHeadersAndBodies() {
        toSummaryWith(first().withOldVersions(), second());
        host.click("Release notes");
        assertTrue(host.top() instanceof ReleaseNotesActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("Firmware 2.0.18\nImproved state of charge readings.\nParameters 7\nUpdated charge limits."));
        host.click("Close");
        assertTrue(host.top() instanceof BatterySelectionActivityNorthstar);
    }

    private void startUpdate() {
        host.click("SW update");
        host.clickDialog("Update");
        assertTrue(host.top() instanceof BatteryListUpdateActivityNorthstar);
    }

    @Test
    public void updateSendsTheParametersThenTheFirmwareToOneBatteryAfterTheOther() throws Exception {
        StandInBattery first = first().withOldVersions();
        StandInBattery second = second().withOldVersions();
        toSummaryWith(first, second);
        startUpdate();
        // At the moment the first battery has its parameters, the second must have none yet, so
        // the batteries are updated one at a time.
        assertTrue(host.runUntil(() -> !first.uploadedParameters.isEmpty(), 30000));
        assertTrue(second.uploadedParameters.isEmpty());
        assertTrue(host.runUntil(() -> host.find("Update finished") != null, 120000));

        // The expected parameters are the hex string under the NS key of the agm_params raw JSON,
        // decoded to bytes and compared with each battery's first upload. The expected firmware is
        // the application.bin entry of the agm_firmware zip.
        String params = JsonParser.parseReader(new InputStreamReader(raw(R.raw.agm_params)))
                .getAsJsonObject().get("NS").getAsString();
        assertArrayEquals(hex(params), first.uploadedParameters.get(0));
        assertArrayEquals(hex(params), second.uploadedParameters.get(0));
        assertArrayEquals(zipEntry(R.raw.agm_firmware, "application.bin"), first.installedFirmware);
        assertEquals("2.0.18", first.firmwareVersion);
        assertEquals("2.0.18", second.firmwareVersion);
        assertTrue(host.screenText().contains("NS24000101\nUpdated\nNS24000102\nUpdated"));
    }

    @Test
    public void theListKeepsShowingProgressAfterAPause() {
        toSummaryWith(first().withOldVersions(), second());
        startUpdate();
        // Pauses 300 ms into the run, while the update is underway. The list must then keep
        // reporting after the activity stops and restarts.
        host.run(300);
        host.pauseAndResume();
        assertTrue(host.runUntil(() -> host.find("Update finished") != null, 120000));
    }

    @Test
    public void aBatteryLostOnTheWayFailsAndItsRetryUpdatesIt() {
        StandInBattery first = first().withOldVersions();
        StandInBattery second = second().withOldVersions();
        toSummaryWith(first, second);
        // The second battery is unreachable from the start. The test expects the failure and its
        // cause within 180 s, then a Retry once the battery is back.
        second.reachable = false;
        startUpdate();
        assertTrue(host.runUntil(() -> host.find("Update failed") != null, 180000));
        assertNotNull(host.find("Battery out of range"));
        second.reachable = true;
        host.click("Retry");
        assertTrue(host.runUntil(() -> host.find("Update finished") != null, 120000));
        assertEquals("2.0.18", second.firmwareVersion);
        assertTrue(second.installedFirmware != null);
    }

    private static InputStream raw(int id) {
        return RuntimeEnvironment.getApplication().getResources().openRawResource(id);
    }

    private static byte[] zipEntry(int id, String name) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(raw(id))) {
            // Walks the entries until one has exactly that name and reads it to its end. A missing
            // entry fails with the name as the message.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().equals(name)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = zip.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toByteArray();
                }
            }
        }
        throw new AssertionError(name);
    }

    private static byte[] hex(String text) {
        // Two hex digits make each byte, so an odd length drops the last digit. "FF" parses to
        // 255, and the cast makes it -1.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
