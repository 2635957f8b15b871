package com.solledor.android.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "agm.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "agm";
  public static final int VERSION_CODE = 12107;
  public static final String VERSION_NAME = "1.2.1.7";
  public static final String BASE_URL = "https://api.service.example";
  public static final Boolean ALLOW_CLICK = false;
  public static final Integer BRAND = Integer.parseInt("-1");
  public static final Boolean SHOULD_CALCULATE_SOH = Boolean.parseBoolean("false");
  public static final String key = "value";
  public static final String LOGIN_PREFIX = "";
}
