/*
 * Returns fixed status codes from a nine-entry table by index; indexes outside 0 to 8 throw.
 */
package com.solledor.android.app.data.test;

public class BatteryUpdateFakeStatus {

  static int[] statusList = {2, 3, 4, 3, 2, 2, 3, 4, 4};

  public static int getStatus(int index) {
    return statusList[index];
  }
}
