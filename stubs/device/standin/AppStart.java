/*
 * The start: runs the app on its host, Robolectric, the way Android starts it. The Bluetooth
 * adapter is switched on, two stand-in batteries are in range, the manifest's launcher activity
 * starts with the real application, and the clock moves on past the splash. It prints what the
 * screen shows and writes a PNG of it to target/start/screen.png.
 *
 *     mvn -B -ntp -q test -Dtest=AppStart -DredirectTestOutput=false
 */
package standin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.installTwoBatteries();
        for (StandInBattery battery : host.batteries) {
            System.out.println("Battery in range: serial " + battery.serial + ", MAC " + battery.mac);
        }
        host.launch();
        host.run(Long.getLong("start.ms", 3000L));
        System.out.println("Screen: " + host.top().getClass().getSimpleName());
        System.out.print(host.screenText());
        File png = host.screenshot(new File(System.getProperty("project.dir"), "target/start/screen.png"));
        System.out.println("Picture: " + png.getPath());
    }
}
