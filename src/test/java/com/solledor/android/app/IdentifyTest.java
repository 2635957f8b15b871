/*
 * Robolectric tests of the vehicle-data screen, the VIN and QR scanner, and the per-battery
 * identify steps. setUp installs two batteries and StandInCamera, then launches, waits out the
 * splash, accepts the terms and presses Start, so every test begins on the vehicle-data activity.
 * Helpers read the data bindings of that activity and of the fragment in fragment_container, type
 * into fields, and feed codes to the scanner. enterVehicleData fills in valid vehicle data and
 * moves on to identifying Battery 1.
 */
package com.solledor.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.solledor.android.app.databinding.ActivityFinBinding;
import com.solledor.android.app.databinding.FragmentIdentifyBatteryBinding;
import com.solledor.android.app.ui.activities.BatterySelectionActivityNorthstar;
import com.solledor.android.app.ui.activities.FinActivity;
import com.solledor.android.app.ui.activities.IdentifyBatteryActivityNorthstar;
import com.solledor.android.app.ui.activities.MainActivityNorthstar;
import com.solledor.android.app.ui.activities.QrCodeActivityNorthstar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.Host;
import standin.StandInCamera;

/** Vehicle data, VIN barcode, identifying the batteries, battery QR codes and stepping back. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyTest {
    /**
     * 17 characters long, one of the two lengths the VIN check accepts.
     */
    private static final String VIN = "WDB1234567890123X";

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        host.installTwoBatteries();
        // The camera is installed before the app is launched.
        StandInCamera.install();
        host.launch();
        host.run(2100);
        host.click("Accept");
        host.click("Start");
    }

    private ActivityFinBinding fin() {
        return host.binding();
    }

    private FragmentIdentifyBatteryBinding step() {
        // The fragment is looked up again on every call, so it follows whichever identify step is
        // showing.
        return host.fragmentBinding(R.id.fragment_container);
    }

    private void enterVehicleData() {
        host.type(fin().vehicleId, VIN);
        host.type(fin().email, "owner@example.com");
        host.type(fin().comments, "Slow start");
        host.click("Next");
    }

    private void identify(String serial, String mac, String button) {
        host.type(step().serialNumber, serial);
        host.type(step().macAddress, mac);
        host.click(button);
        // The 5 s run follows the click and comes before the caller's checks.
        host.run(5000);
    }

    private void scan(BarcodeFormat format, String text) {
        StandInCamera.show(host.top(), format, text);
        // The 1.2 s run follows the shown code and comes before the caller's checks.
        host.run(1200);
    }

    @Test
    public void vehicleDataIsCheckedKeptAndOpensIdentify() {
        assertTrue(host.top() instanceof FinActivity);
        host.click("Next");
        // The VIN errors come in this order: empty, a space reported as invalid characters, then a
        // wrong length of 15. The e-mail is checked only after that. Every failure keeps the
        // vehicle-data screen on top.
        assertEquals("This field cannot be empty", fin().finVehicleIdLayout.getError());
        host.type(fin().vehicleId, "WDB 1234567890123");
        host.click("Next");
        assertEquals("Invalid characters", fin().finVehicleIdLayout.getError());
        host.type(fin().vehicleId, "WDB123456789012");
        host.click("Next");
        assertEquals("The VIN must have 14 or 17 characters", fin().finVehicleIdLayout.getError());
        host.type(fin().vehicleId, VIN);
        host.type(fin().email, "owner.example.com");
        host.click("Next");
        assertEquals("Invalid e-mail address", fin().finEmailLayout.getError());
        assertTrue(host.top() instanceof FinActivity);

        host.type(fin().email, "owner@example.com");
        host.click("Next");
        assertTrue(host.top() instanceof IdentifyBatteryActivityNorthstar);
        // A valid entry opens identify and stores the e-mail under AGM_MAIL_FROM_VIN.
        assertEquals("owner@example.com", RuntimeEnvironment.getApplication()
                .getSharedPreferences("northstar_storage", Context.MODE_PRIVATE).getString("AGM_MAIL_FROM_VIN", ""));
    }

    @Test
    public void vinBarcodeFillsTheVinAndAWrongLengthIsRefused() {
        host.click("Scan barcode");
        host.answerPermissions(true);
        assertTrue(host.top() instanceof QrCodeActivityNorthstar);
        // An 11-character Code 39 is refused with a dialog. After OK the scanner is still open,
        // and the 17-character VIN is accepted and written into the field.
        scan(BarcodeFormat.CODE_39, "WDB12345678");
        assertTrue(host.dialogText().contains("Invalid barcode"));
        host.clickDialog("OK");
        scan(BarcodeFormat.CODE_39, VIN);
        assertTrue(host.top() instanceof FinActivity);
        assertEquals(VIN, fin().vehicleId.getText().toString());
    }

    @Test
    public void theScannerStillClosesOnACodeAfterAPause() {
        host.click("Scan barcode");
        host.answerPermissions(true);
        // A pause and resume before the code arrives must not stop the scanner from returning the
        // VIN.
        host.pauseAndResume();
        scan(BarcodeFormat.CODE_39, VIN);
        assertTrue(host.top() instanceof FinActivity);
        assertEquals(VIN, fin().vehicleId.getText().toString());
    }

    @Test
    public void eachBatteryIsIdentifiedAndTheSummaryOpensWithBoth() {
        enterVehicleData();
        // The StepView fields are read by reflection: step 1 of 2 here, and step 2 once the first
        // battery is accepted.
        assertEquals(1, (int) ReflectionHelpers.getField(step().stepView, "mCurrentStep"));
        assertEquals(2, (int) ReflectionHelpers.getField(step().stepView, "mStepsNumber"));
        // Battery 1's MAC is given in lower case with colons and Battery 2's as 12 bare hex
        // digits, so both forms must be accepted.
        identify("NS24000101", "c0:ff:ee:00:00:01", "Next");
        assertTrue(host.find("Battery 2 of 2") != null);
        assertEquals(2, (int) ReflectionHelpers.getField(step().stepView, "mCurrentStep"));
        identify("NS24000102", "C0FFEE000002", "Finish");
        assertTrue(host.top() instanceof BatterySelectionActivityNorthstar);
        // The summary shows the two battery voltages added together.
        assertTrue(host.screenText().contains("25.32 V"));
    }

    @Test
    public void identifyRefusesWrongInput() {
        enterVehicleData();
        // An empty serial, a 10-digit MAC and a MAC containing G each get a field error. Battery 2
        // is then given Battery 1's MAC, written with colons, and is refused with a dialog. OK
        // keeps the identify screen open.
        identify("", "C0FFEE000001", "Next");
        assertEquals("This field cannot be empty", step().layoutSerialNumber.getError());
        identify("NS24000101", "C0FFEE0000", "Next");
        assertEquals("Invalid MAC address", step().layoutMacAddress.getError());
        identify("NS24000101", "C0FFEE00000G", "Next");
        assertEquals("The MAC address may hold only 0-9, A-F and colons", step().layoutMacAddress.getError());
        identify("NS24000101", "C0FFEE000001", "Next");
        identify("NS24000102", "C0:FF:EE:00:00:01", "Finish");
        assertTrue(host.dialogText().contains("Battery not accepted"));
        host.clickDialog("OK");
        assertTrue(host.top() instanceof IdentifyBatteryActivityNorthstar);
    }

    @Test
    public void aWrongSerialIsRefusedWithRetryAndCancel() {
        enterVehicleData();
        // An unknown serial leaves the connecting dialog showing that serial, and Cancel goes back
        // to home.
        identify("NS99999999", "C0FFEE000001", "Next");
        assertTrue(host.dialogText().contains("Connecting to the battery NS99999999."));
        host.clickDialog("Cancel");
        assertTrue(host.top() instanceof MainActivityNorthstar);
    }

    @Test
    public void batteryQrCodeFillsSerialAndMac() {
        enterVehicleData();
        host.click("Scan QR code");
        host.answerPermissions(true);
        // A code without the serial and MAC path is refused. A code ending in serial and then MAC
        // fills both fields.
        scan(BarcodeFormat.QR_CODE, "https://example.com/battery");
        assertTrue(host.dialogText().contains("Invalid code"));
        host.clickDialog("OK");
        scan(BarcodeFormat.QR_CODE, "https://example.com/b/NS24000101/C0FFEE000001");
        assertTrue(host.top() instanceof IdentifyBatteryActivityNorthstar);
        assertEquals("NS24000101", step().serialNumber.getText().toString());
        assertEquals("C0FFEE000001", step().macAddress.getText().toString());
        host.click("Next");
        host.run(5000);

        // The permission was granted earlier, so none is answered here. Scanning Battery 1's code
        // again for step 2 is refused.
        host.click("Scan QR code");
        scan(BarcodeFormat.QR_CODE, "https://example.com/b/NS24000101/C0FFEE000001");
        assertTrue(host.dialogText().contains("Battery not accepted"));
    }

    @Test
    public void backGoesToThePreviousStepWithItsData() {
        enterVehicleData();
        identify("NS24000101", "C0FFEE000001", "Next");
        assertTrue(host.find("Battery 2 of 2") != null);
        // Back from step 2 returns to step 1 with its entries kept and no dialog open.
        host.back();
        host.run(100);
        assertTrue(host.find("Battery 1 of 2") != null);
        assertEquals("NS24000101", step().serialNumber.getText().toString());
        assertEquals("C0FFEE000001", step().macAddress.getText().toString());
        assertNull(host.dialog());
    }
}
