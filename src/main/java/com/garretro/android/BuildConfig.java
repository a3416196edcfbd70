package com.garretro.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.garretro.android.staging";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "full";
  public static final int VERSION_CODE = 317;
  public static final String VERSION_NAME = "3.5.7";
  public static final String CONFIG_ENV = "FULL";
}
