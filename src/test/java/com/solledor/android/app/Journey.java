package com.solledor.android.app;

import com.solledor.android.app.databinding.ActivityFinBinding;
import com.solledor.android.app.databinding.FragmentIdentifyBatteryBinding;

import standin.Host;

/** The user's way from the launcher to the screens that the later jobs start from. */
final class Journey {
    static final String VIN = "WDB1234567890123X";

    private Journey() {
    }

    /** Launcher, terms, home: the vehicle data screen. */
    static void toVehicleData(Host host) {
        host.launch();
        host.run(2100);
        host.click("Accept");
        host.click("Start");
    }

    /** Vehicle data and both batteries identified: the battery summary. */
    static void toSummary(Host host) {
        toVehicleData(host);
        ActivityFinBinding fin = host.binding();
        host.type(fin.vehicleId, VIN);
        host.type(fin.email, "owner@example.com");
        host.type(fin.comments, "Slow start");
        host.click("Next");
        for (int i = 0; i < host.batteries.size(); i++) {
            FragmentIdentifyBatteryBinding step = host.fragmentBinding(R.id.fragment_container);
            host.type(step.serialNumber, host.batteries.get(i).serial);
            host.type(step.macAddress, host.batteries.get(i).mac);
            host.click(i == host.batteries.size() - 1 ? "Finish" : "Next");
            host.run(5000);
        }
    }
}
