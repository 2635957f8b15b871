package com.solledor.android.app;

import static org.junit.Assert.assertTrue;

import com.solledor.android.app.databinding.ActivityFinBinding;
import com.solledor.android.app.databinding.FragmentIdentifyBatteryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class IdentifyTest {
    @Test
    public void explore() {
        Host host = new Host();
        host.installTwoBatteries();
        host.launch();
        host.run(2100);
        host.click("Accept");
        host.click("Start");
        ActivityFinBinding fin = host.binding();
        standin.StandInCamera.install();
        host.click("Scan barcode");
        host.answerPermissions(true);
        host.run(500);
        System.out.println("TOP " + host.top());
        standin.StandInCamera.show(host.top(), com.google.zxing.BarcodeFormat.CODE_39, "WDB1234567890123X");
        host.run(1500);
        System.out.println("TOP " + host.top() + " VIN " + fin.vehicleId.getText());
        host.type(fin.vehicleId, "WDB1234567890123X");
        host.type(fin.email, "owner@example.com");
        host.type(fin.comments, "Slow start");
        host.click("Next");
        host.run(100);
        System.out.println("TOP " + host.top() + "\n" + host.screenText());
        FragmentIdentifyBatteryBinding step = host.fragmentBinding(R.id.fragment_container);
        host.type(step.serialNumber, "NS24000101");
        host.type(step.macAddress, "C0:FF:EE:00:00:01");
        host.click("Next");
        host.run(8000);
        System.out.println("TOP " + host.top() + "\n" + host.screenText());
        step = host.fragmentBinding(R.id.fragment_container);
        host.type(step.serialNumber, "NS24000102");
        host.type(step.macAddress, "C0FFEE000002");
        host.click("Finish");
        host.run(8000);
        System.out.println("TOP " + host.top() + "\n" + host.screenText());
    }
}
