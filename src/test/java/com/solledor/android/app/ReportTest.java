package com.solledor.android.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {
    @Test
    public void explore() throws Exception {
        Host host = new Host();
        host.installTwoBatteries();
        Journey.toSummary(host);
        host.run(3000);
        if (Integer.getInteger("gone", 1) >= 0) host.batteries.get(Integer.getInteger("gone", 1)).goOutOfRange();
        if (Boolean.getBoolean("both")) host.batteries.get(0).goOutOfRange();
        host.click("Generate report");
        host.run(150000);
        System.out.println("TOP " + host.top() + "\n" + host.screenText() + "\nDIALOG " + host.dialogText());
        host.screenshot(new File("target/shots/report.png"));
        if (Boolean.getBoolean("send")) { host.click("Send"); System.out.println("EXTERNAL " + host.external + " " + host.external.get(0).getExtras()); }
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "northstar");
        System.out.println("FILES " + dir + " " + java.util.Arrays.toString(dir.list()));
        if (dir.list() != null) for (File f : dir.listFiles()) { System.out.println(f.getName() + " " + f.length()); java.nio.file.Files.copy(f.toPath(), new File("target/shots/" + f.getName().replaceAll("^WDB.*_[0-9]+", "report")).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING); }
    }
}
