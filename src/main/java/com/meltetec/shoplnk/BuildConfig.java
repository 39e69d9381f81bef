package com.meltetec.shoplnk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.meltetec.weblly";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.1.4";
  public static final int VERSION_CODE = 33;
  // Fields from the variant
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}
