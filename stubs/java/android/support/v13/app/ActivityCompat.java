/*
 * Stand-in for support-v13's ActivityCompat, which no registry serves here: it hands on to the
 * support-v4 ActivityCompat, whose static helpers it inherits.
 */
package android.support.v13.app;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
