package com.velvevia.ccm;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velvevia.ccm";
  public static final String BUILD_TYPE = "release";
  public static final String CCM_VERSION_NAME = "0.6.1";
  public static final String FLAVOR = "velveviaProd";
  public static final String CCM_VERSION_CODE = "1";
  public static final boolean ENABLE_AZURE_URLS = false;
  public static final boolean ENABLE_CLIENT_MIGRATION = true;
  public static final boolean ENABLE_DEVICE_FLEX_BLE = false;
  public static final boolean ENABLE_DEVICE_FLEX_BLE_FLOW = false;
  public static final boolean ENABLE_DEVICE_FLEX_OCR_FAST_FOLLOW = true;
  public static final boolean ENABLE_DEVICE_FLEX_OCR_FULL = true;
  public static final boolean ENABLE_EMPHASIZED_COACHING = true;
  public static final boolean ENABLE_FOOD_FOCUS = true;
  public static final boolean ENABLE_FOOD_FOCUS_INSIGHTS = true;
  public static final boolean ENABLE_HEALTH_JOURNEY_LAUNCHPAD = false;
  public static final boolean ENABLE_HF_WP = true;
  public static final boolean ENABLE_HT945_SUPPORT = true;
  public static final boolean ENABLE_LOCALE_SELECTION = false;
  public static final boolean ENABLE_MANUFACTURER = false;
  public static final boolean ENABLE_MEDOPT_MODULE = true;
  public static final boolean ENABLE_PBC_ENROLLMENT_TILE = true;
  public static final boolean ENABLE_GARDAFEN_SSO = true;
  public static final boolean ENABLE_GARDAFEN_THEME = true;
  public static final boolean ENABLE_WM_DPP_ONBOARDING = false;
  public static final String FLAVOR_module = "velvevia";
  public static final String FLAVOR_api = "prod";
}
