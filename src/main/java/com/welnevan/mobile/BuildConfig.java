package com.welnevan.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welnevan.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "22.44";
  public static final int VERSION_CODE = 244;
}
