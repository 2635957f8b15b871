package com.solledor.android.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solledor.android.app.ui.activities.BatterySelectionActivityNorthstar;
import com.solledor.android.app.ui.activities.GenerateReportActivity;
import com.solledor.android.app.ui.activities.PdfPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.Host;

/** Generating a report, its result screen, sending it and previewing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {
    /**
     * A new Host for each test, because setUp runs before every test and replaces it.
     */
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        host.installTwoBatteries();
        Journey.toSummary(host);
        host.run(3000);
    }

    private void generate() {
        host.click("Generate report");
        // Runs 150000 ms of host clock in 10 ms steps. After that, the result screen must be on
        // top with no dialog left over it.
        host.run(150000);
        assertTrue(host.top() instanceof GenerateReportActivity);
        assertNull(host.dialog());
    }

    private static File output(String suffix) {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "northstar");
        // Returns the first file, in listing order, whose name starts with the VIN and an
        // underscore and ends with suffix. The suffix "clear.json" therefore picks the plain JSON
        // and not the .json.enc file. With no match, the error lists the folder.
        for (File file : dir.listFiles()) {
            if (file.getName().startsWith(Journey.VIN + "_") && file.getName().endsWith(suffix)) {
                return file;
            }
        }
        throw new AssertionError("no " + suffix + " in " + Arrays.toString(dir.list()));
    }

    private static String text(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void reportFilesHoldTheBatteriesValuesAndTheVehicleData() throws Exception {
        // Cuts the first battery's data log to 520 entries so the two logs differ in length. The
        // last JSON check shows the shorter log still comes through.
        host.batteries.get(0).dataLog = Arrays.copyOf(host.batteries.get(0).dataLog, 520);
        generate();
        assertNotNull(host.find("Report ready"));

        String csv = text(output(".csv"));
        // The system values come from the batteries' own: 12.74 + 12.58 = 25.32 volts summed, and
        // (21.5 + 25.8) / 2 = 23.65 averaged.
        assertTrue(csv, csv.contains("," + Journey.VIN + ",25.32,23.65,\"Slow start\","));
        assertTrue(csv, csv.contains("NS24000101,2.0.18,S132_2.1.0,12.74,21.5,26000,"));
        assertTrue(csv, csv.contains("NS24000102,2.0.18,S132_2.1.0,12.58,25.8,20500,"));

        JsonObject json = JsonParser.parseString(text(output("clear.json"))).getAsJsonObject();
        assertEquals("Slow start", json.get("comment").getAsString());
        assertEquals(23.65, json.get("systemTemperature").getAsDouble(), 0.001);
        JsonObject second = json.getAsJsonArray("batteries").get(1).getAsJsonObject();
        assertEquals("NS24000102", second.get("serialNumber").getAsString());
        assertEquals(12.58, second.get("voltage").getAsDouble(), 0.001);
        assertEquals(3, second.getAsJsonArray("eventLog").size());
        assertEquals("1B", second.getAsJsonArray("eventLog").get(1).getAsJsonObject().get("code").getAsString());
        assertEquals(255, second.getAsJsonArray("dataLog").size());
        assertEquals(256, second.getAsJsonArray("stateOfChargeHistory").size());
        JsonObject first = json.getAsJsonArray("batteries").get(0).getAsJsonObject();
        assertEquals("a log shorter than a set is read too", 129, first.getAsJsonArray("dataLog").size());

        String pdf = text(output(".pdf"));
        // Every PDF file opens with %PDF, and /Count 2 is the page tree's count, so the document
        // has two pages.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 2"));
        for (int page = 1; page <= 2; page++) {
            // Each page is also rendered as pdfImagePageN.png next to the PDF. It must carry ink
            // and a chart no wider than the chart_width dimension.
            File png = new File(output(".pdf").getParentFile(), "pdfImagePage" + page + ".png");
            Bitmap image = BitmapFactory.decodeFile(png.getPath());
            assertTrue("page " + page + " is blank", darkPixels(image) > 1000);
            int chart = chartWidth(image);
            assertTrue("the chart keeps the PDF's chart width: " + chart, chart > 0
                    && chart <= RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.chart_width));
        }
    }

    /** How wide the chart's line colour spreads on a page, 0 where no chart is drawn. */
    private static int chartWidth(Bitmap page) {
        // Scans every pixel for an exact match of the grid colour. left starts past the last
        // column and right before the first, so a page without the colour gives -1 - width + 1,
        // which is clamped to 0. Matches at x = 40 and x = 339 give 339 - 40 + 1 = 300.
        int line = RuntimeEnvironment.getApplication().getColor(R.color.grid_item_color);
        int left = page.getWidth(), right = -1;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (page.getPixel(x, y) == line) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return Math.max(right - left + 1, 0);
    }

    private static int darkPixels(Bitmap page) {
        int dark = 0;
        // Samples every second row and column, a quarter of the pixels. It counts those that are
        // not fully transparent and whose channel sum is under 600 of 765: white (765) is skipped,
        // while mid grey (384) counts.
        for (int y = 0; y < page.getHeight(); y += 2) {
            for (int x = 0; x < page.getWidth(); x += 2) {
                int pixel = page.getPixel(x, y);
                if (Color.alpha(pixel) > 0 && Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 600) {
                    dark++;
                }
            }
        }
        return dark;
    }

    @Test
    public void aDetailTabGeneratesTheReportToo() {
        // Opens the first battery's detail tab and generates the report from there instead of from
        // the summary.
        host.click("Battery 1");
        host.run(8000);
        host.click("Generate report");
        host.run(150000);
        assertTrue(host.top() instanceof GenerateReportActivity);
        assertNotNull(host.find("Report ready"));
    }

    @Test
    public void aMissingBatteryGivesAPartialReportAndNoneAFailedOne() throws Exception {
        // With the second battery out of range only the first answers, so the system voltage and
        // temperature equal its own 12.74 and 21.5.
        host.batteries.get(1).goOutOfRange();
        generate();
        assertNotNull(host.find("Report incomplete"));
        assertTrue(host.screenText().contains("Voltage"));
        String csv = text(output(".csv"));
        assertTrue("the system temperature is the answering battery's: " + csv,
                csv.contains("," + Journey.VIN + ",12.74,21.5,"));
        host.click("Close");
        host.run(100);

        // The second battery is still out of range, so now neither answers.
        host.batteries.get(0).goOutOfRange();
        generate();
        assertNotNull(host.find("Report failed"));
    }

    @Test
    public void tryAgainReadsAgainAndCloseLeaves() throws Exception {
        host.batteries.get(0).goOutOfRange();
        host.batteries.get(1).goOutOfRange();
        generate();
        assertNotNull(host.find("Report failed"));
        // Both batteries come back before Try again. The second read must not add to the failed
        // one's rows: each serial appears once in the CSV, and the JSON holds two batteries.
        host.batteries.get(0).reachable = true;
        host.batteries.get(1).reachable = true;
        host.click("Try again");
        host.run(150000);
        assertNotNull(host.find("Report ready"));
        String csv = text(output(".csv"));
        assertEquals("each battery once: " + csv, csv.indexOf("NS24000101"), csv.lastIndexOf("NS24000101"));
        assertEquals(2, JsonParser.parseString(text(output("clear.json"))).getAsJsonObject().getAsJsonArray("batteries").size());
        host.click("Close");
        host.run(100);
        assertTrue(host.top() instanceof BatterySelectionActivityNorthstar);
    }

    @Test
    public void sendMailsTheReportWithItsAttachments() throws Exception {
        generate();
        host.click("Send");
        // Host records intents without a component as other apps' screens. The first one carries
        // the mail intent in EXTRA_INTENT.
        Intent mail = host.external.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[]{"owner@example.com", "support@reports.example", "service@reports.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        ArrayList<Uri> attachments = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, attachments.size());
        for (Uri uri : attachments) {
            assertEquals("agm.app.file.provider", uri.getAuthority());
        }
        // The attachments come in a fixed order: PDF, then CSV, then the encrypted JSON. The
        // encrypted JSON must decrypt to exactly the clear JSON on disk.
        assertTrue(attachments.get(0).getPath().endsWith(".pdf"));
        assertTrue(attachments.get(1).getPath().endsWith(".csv"));
        assertTrue(attachments.get(2).getPath().endsWith(".json.enc"));
        assertEquals(text(output("clear.json")), decrypt(read(attachments.get(2))));
    }

    private static byte[] read(Uri uri) throws Exception {
        // Reads through the content resolver, so the URI has to resolve through its provider. It
        // copies 4096 bytes at a time until read returns -1.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** AES with the first 16 bytes of the MD5 of the key the code holds. */
    private static String decrypt(byte[] data) throws Exception {
        // The key is the MD5 digest of the string's UTF-8 bytes. MD5 yields 16 bytes, so copyOf
        // keeps all of it as a 128-bit AES key.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("MD5")
                .digest("YOUR_ENCRYPTION_KEY".getBytes(StandardCharsets.UTF_8)), 16);
        // The bare AES name leaves the mode and padding to the provider's defaults, so decryption
        // only matches data written with the same defaults.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    @Test
    public void previewShowsThePages() {
        generate();
        host.click("Preview the report");
        host.run(1000);
        assertTrue(host.top() instanceof PdfPreviewActivity);
        // The container holds one view per PDF page, two here. The first must be an ImageView with
        // its rendered page set.
        ViewGroup pages = host.top().findViewById(R.id.pdf_screens_container);
        assertEquals(2, pages.getChildCount());
        assertNotNull(((ImageView) pages.getChildAt(0)).getDrawable());
    }
}
