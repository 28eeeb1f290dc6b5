package com.fenletor.gomenu_byod;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fenletor.gomenu_byod";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1000200;
  public static final String VERSION_NAME = "1.0.2";
}
