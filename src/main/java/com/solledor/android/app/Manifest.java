/*
 * Declares a single permission name constant for use as a static string.
 */
package com.solledor.android.app;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "agm.com.permission.C2D_MESSAGE";
  }
}
