/*
 * Robolectric tests of the first screens: splash, terms, home, and the settings and help screens
 * opened from the overflow menu. Each test builds a fresh Host. Most start with acceptTerms, which
 * launches the app, waits past the splash and accepts, landing on the home activity. Results are
 * checked through the top activity, texts found on screen, Robolectric shadows for Bluetooth and
 * permissions, and the stored preferences.
 */
package com.solledor.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.ParcelUuid;

import com.solledor.android.app.ui.activities.FinActivity;
import com.solledor.android.app.ui.activities.MainActivityNorthstar;
import com.solledor.android.app.ui.activities.OverflowMenuActivity;
import com.solledor.android.app.ui.activities.SplashScreenActivityNorthstar;
import com.solledor.android.app.ui.activities.TermsActivityNorthstar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    private void acceptTerms() {
        host.launch();
        // 2100 lies just past the splash delay, which the next test checks from both sides: at
        // 1900 the splash is still on top, and at 2100 the terms are.
        host.run(2100);
        host.click("Accept");
        host.run(100);
    }

    @Test
    public void startSwitchesBluetoothOnAndOpensTermsAfterTwoSeconds() {
        // Bluetooth is switched off first, so that seeing it enabled at 1.9 s shows the splash
        // turned it on.
        BluetoothAdapter.getDefaultAdapter().disable();
        host.launch();
        host.run(1900);
        assertTrue(host.top() instanceof SplashScreenActivityNorthstar);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        host.run(200);
        assertTrue(host.top() instanceof TermsActivityNorthstar);
        assertNotNull(host.find("Use of the app"));
    }

    @Test
    public void leavingTheSplashHoldsTheTermsUntilItIsBack() {
        host.launch();
        host.run(1000);
        // Going to the background during the splash holds back the terms. After 3 s the splash is
        // still on top, and the terms appear only 2.1 s after returning to the foreground.
        host.toBackground();
        host.run(3000);
        assertTrue(host.top() instanceof SplashScreenActivityNorthstar);
        host.toForeground();
        host.run(2100);
        assertTrue(host.top() instanceof TermsActivityNorthstar);
    }

    @Test
    public void acceptingTheTermsIsSavedAndLaterStartsSkipThem() {
        acceptTerms();
        assertTrue(host.top() instanceof MainActivityNorthstar);
        // The acceptance flag is stored. A second Host launched afterwards sees it and goes from
        // the splash straight to home by 2.2 s.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("northstar_storage", Context.MODE_PRIVATE)
                .getBoolean("TERMS_AND_CONDITIONS_ACCEPTED", false));

        Host second = new Host();
        second.launch();
        second.run(2200);
        assertTrue(second.top() instanceof MainActivityNorthstar);
    }

    @Test
    public void termsFromTheOverflowMenuAreReadOnly() {
        acceptTerms();
        host.menu(R.id.action_terms_and_conditions);
        assertTrue(host.top() instanceof TermsActivityNorthstar);
        assertNotNull(host.find("Use of the app"));
        // Opened from the menu, the terms have no Accept button, and back returns to home.
        assertNull(host.find("Accept"));
        host.back();
        assertTrue(host.top() instanceof MainActivityNorthstar);
    }

    @Test
    public void homeAsksForLocationWakesTheBatteriesAndStartOpensVehicleData() {
        acceptTerms();
        // Home's first requested permission is coarse location, and the Bluetooth LE advertiser
        // has received at least one advertisement request.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(host.top()).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getAdvertisementRequestCount() > 0);
        assertNotNull(host.find("App version 1.2.1.7"));
        host.click("Start");
        assertTrue(host.top() instanceof FinActivity);
    }

    @Test
    public void temperatureUnitIsSavedAndShownOnTheNextOpening() {
        acceptTerms();
        host.menu(R.id.action_settings);
        assertTrue(host.top() instanceof OverflowMenuActivity);
        android.widget.Switch unit = findSwitch();
        // The switch starts off. One click stores TEMPERATURE_IN_FAHRENHEIT as true, and reopening
        // settings shows the switch on.
        assertFalse(unit.isChecked());
        unit.performClick();
        host.run(100);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("northstar_storage", Context.MODE_PRIVATE)
                .getBoolean("TEMPERATURE_IN_FAHRENHEIT", false));
        host.back();
        host.menu(R.id.action_settings);
        assertTrue(findSwitch().isChecked());
    }

    private android.widget.Switch findSwitch() {
        // The switch is taken as the first child of the parent of the Temperature unit label, so
        // this depends on that layout order.
        return (android.widget.Switch) ((android.view.ViewGroup) host.find("Temperature unit").getParent()).getChildAt(0);
    }

    @Test
    public void helpQuestionsExpandAndCollapse() {
        acceptTerms();
        host.menu(R.id.action_help);
        assertTrue(host.top() instanceof OverflowMenuActivity);
        String answer = "Both are printed on the battery label. Scan its QR code to fill them in.";
        // An answer stays absent until its question is clicked, and a second click on the question
        // hides it again.
        assertNull(host.find(answer));
        host.click("Where do I find the serial number and the MAC address?");
        assertNotNull(host.find(answer));
        host.click("Where do I find the serial number and the MAC address?");
        assertNull(host.find(answer));

        assertNull(host.find("The battery meets the CE requirements."));
        host.click("Which approvals does the battery have?");
        assertNotNull(host.find("The battery meets the CE requirements."));

        host.click("Open-source licences");
        // The licences entry opens its text on the same screen.
        assertTrue(host.screenText().contains("RxJava, RxAndroid, Dagger, Gson, Otto, Timber, Glide: Apache License 2.0."));
    }
}
