package com.belnovel.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belnovel.mobile";
  public static final String BUILD_TYPE = "release";
  // Fields from product flavor: fullProd
  public static final String FLAVOR_license = "full";
  public static final String FLAVOR_environment = "prod";
  public static final String SCM_VERSION = "1.14.9";
  public static final String belnovel_api_url = "http://127.0.0.1:8089/belnovel/v1/";
  public static final String FLAVOR = "fullProd";
}
