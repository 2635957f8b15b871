/*
 * Robolectric unit tests of the calculations behind the detail tabs: remaining run time from
 * SoCHelper, state of health from SoHHelper's crank matrix, and three warranty rules judged on a
 * 9×16 time matrix. Small builders turn percentages into raw history values, place counts into
 * fixed crank cells and create empty rule matrices. This lets each assertion vary just one input.
 */
package com.solledor.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solledor.android.app.data.model.AverageVoltages;
import com.solledor.android.app.data.model.Battery;
import com.solledor.android.app.data.model.CrankMatrix;
import com.solledor.android.app.data.model.PresentStateOfCharge;
import com.solledor.android.app.data.model.StateOfChargeHistory;
import com.solledor.android.app.data.model.Vehicle;
import com.solledor.android.app.utils.SoCHelper;
import com.solledor.android.app.utils.SoHHelper;
import com.solledor.android.app.utils.warranty.OverChargeRule;
import com.solledor.android.app.utils.warranty.OverTempRule;
import com.solledor.android.app.utils.warranty.RulesChecker.RuleResult;
import com.solledor.android.app.utils.warranty.UnderChargeRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The rules that the detail tabs rest on: remaining time, state of health, warranty. */
@RunWith(RobolectricTestRunner.class)
public class DetailRulesTest {
    /**
     * Seconds in an hour. The rule tests write their matrix times in seconds, so 100 * HOUR stands
     * for 100 hours.
     */
    private static final long HOUR = 3600;

    /** Raw capacity for a percentage of the 0..32767 scale. */
    private static int raw(double percent) {
        // Scales onto 0..32767 and rounds. For example, 40 % gives 40 * 32767 / 100 = 13106.8,
        // which is stored as 13107.
        return (int) Math.round(percent * 32767 / 100);
    }

    /** A history whose newest value comes first in newest. */
    private static StateOfChargeHistory history(double... newestFirst) {
        List<Integer> values = new ArrayList<>();
        // The list is filled oldest first, so the arguments are walked backwards: history(40, 50,
        // 60) yields raw(60), raw(50), raw(40).
        for (int i = newestFirst.length - 1; i >= 0; i--) {
            values.add(raw(newestFirst[i]));
        }
        // The zero padding brings the list to 256 entries. Both counts passed below are the number
        // of real samples, such as 3 for history(40, 50, 60).
        while (values.size() < 256) {
            values.add(0);
        }
        return new StateOfChargeHistory(values, newestFirst.length, newestFirst.length);
    }

    private static double remaining(int y0, int y1, StateOfChargeHistory history) {
        // The present state of charge is 0, and only y0 and y1 of the average voltages are set.
        // calculateBatteryHealth is called before the remaining time is read.
        SoCHelper helper = new SoCHelper(new AverageVoltages().setY0(y0).setY1(y1), new PresentStateOfCharge(0), history);
        helper.calculateBatteryHealth();
        return helper.getRemainingTimeSecs();
    }

    @Test
    public void remainingTimeFollowsTheVoltagesAndTheFallOfCharge() {
        // 40 % now, 50 % one sample (2048 s) before: 40 / 10 x 2048 s left.
        assertEquals(8192, remaining(12000, 12500, history(40, 50, 60)), 5);
        // A first voltage of 11400 gives exactly 0 seconds. Each later case returns -1: a first
        // voltage above the second, both voltages high, a charge near full, or a charge that rose
        // from 35 to 40 %.
        assertEquals(0, remaining(11400, 12500, history(40, 50)), 0);
        assertEquals(-1, remaining(12600, 12500, history(40, 50)), 0);
        assertEquals(-1, remaining(13200, 13300, history(40, 50)), 0);
        assertEquals(-1, remaining(12000, 12500, history(95, 99)), 0);
        assertEquals(-1, remaining(12000, 12500, history(40, 35)), 0);
    }

    private static Integer health(long red, long yellow, long green) {
        List<Long> cranks = new ArrayList<>();
        for (int i = 0; i < 64; i++) {
            cranks.add(0L);
        }
        // Cells are indexed row * 8 + column in an 8×8 list. The red count goes to row 2, column
        // 0, the yellow count to the first cell and the green count to the last cell (63). All
        // other cells stay 0.
        cranks.set(2 * 8, red);
        cranks.set(0, yellow);
        cranks.set(7 * 8 + 7, green);
        SoHHelper helper = new SoHHelper(new Vehicle(), new Battery());
        helper.setCrankMatrix(new CrankMatrix(cranks));
        // These inputs are set before calculateHealth. A helper built without them returns null,
        // as the last check of the next test asserts.
        helper.setFinishingDate(new Date());
        helper.setBaseWarranty(2);
        helper.setTransport(1);
        return helper.calculateHealth();
    }

    @Test
    public void stateOfHealthComesFromTheCrankZones() {
        // Nine green cranks alone give -1, and 4 red give 0. With 3 red, 13 yellow gives 25 while
        // 12 yellow still gives 100, so the step between them is tested from both sides.
        assertEquals(-1, (int) health(0, 0, 9));
        assertEquals(0, (int) health(4, 0, 20));
        assertEquals(25, (int) health(3, 13, 20));
        assertEquals(100, (int) health(3, 12, 20));
        SoHHelper incomplete = new SoHHelper(new Vehicle(), new Battery());
        assertNull(incomplete.calculateHealth());
    }

    private static long[][] matrix() {
        // A fresh all-zero 9×16 matrix, so no cell carries over between rule tests.
        return new long[9][16];
    }

    @Test
    public void overchargeWarnsAtATenthOfTheHighColumnsAndFailsAfter400Hours() {
        long[][] m = matrix();
        // 100 hours in column 11 alone gives NONE. Adding 20 hours in column 15 warns, and raising
        // that cell to 401 hours fails.
        m[0][11] = 100 * HOUR;
        assertEquals(RuleResult.NONE, new OverChargeRule(m).calculate());
        m[0][15] = 20 * HOUR;
        assertEquals(RuleResult.WARRING, new OverChargeRule(m).calculate());
        m[0][15] = 401 * HOUR;
        assertEquals(RuleResult.ERROR, new OverChargeRule(m).calculate());
    }

    @Test
    public void overTemperatureWarnsAfter200HoursAndFailsAfter1200() {
        long[][] m = matrix();
        // Exactly 200 hours in row 7, column 3 is still NONE, 201 warns, and 1201 already fails.
        m[7][3] = 200 * HOUR;
        assertEquals(RuleResult.NONE, new OverTempRule(m).calculate());
        m[7][3] = 201 * HOUR;
        assertEquals(RuleResult.WARRING, new OverTempRule(m).calculate());
        m[7][3] = 1201 * HOUR;
        assertEquals(RuleResult.ERROR, new OverTempRule(m).calculate());
    }

    @Test
    public void underchargeWarnsAboveFivePercentAndFailsAfter800Hours() {
        long[][] m = matrix();
        // Against 1000 hours in column 9, 40 hours in column 2 stays NONE, 60 hours warns and 801
        // hours fails.
        m[0][9] = 1000 * HOUR;
        m[0][2] = 40 * HOUR;
        assertEquals(RuleResult.NONE, new UnderChargeRule(m).calculate());
        m[0][2] = 60 * HOUR;
        assertEquals(RuleResult.WARRING, new UnderChargeRule(m).calculate());
        m[0][2] = 801 * HOUR;
        assertEquals(RuleResult.ERROR, new UnderChargeRule(m).calculate());
    }
}
