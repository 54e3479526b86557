/*
 * Shared constants for Wearable data exchange: capability names, data paths, and keys grouped by
 * data kind (login, metrics, food logs, BG logs, BP logs, analytics events), plus a few fetch
 * limits. NodesUtils builds data item URIs from WATCH_URI_SCHEME, a node id and one of the PATH_
 * values. LVMetric wraps the three metric keys.
 */
package com.velvevia.lvmobilitycommons.utils;

public class CommonConf {
  /*
    Watch
   */

  public static final String WATCH_URI_SCHEME = "wear";

  /**
   * A market: URI that opens the store listing for the given package id.
   */
  public static final String ANDROID_MARKET_APP_URI ="market://details?id=com.velvevia.lvmobility";

  /**
   * Capability names are queried through NodesUtils.getCapabilityInfo, and a node matches only if
   * it declares this exact string.
   */
  public static final String CAPABILITY_PHONE_APP = "verify_velvevia_phone_app_installed";

  public static final String CAPABILITY_WATCH_APP = "verify_velvevia_watch_app_installed";

  /**
   * Each path starts with a slash because NodesUtils passes it to Uri.Builder.path as the whole
   * path component.
   */
  public static final String PATH_START_REMOTE_LOGIN_ACTIVITY = "/velvevia_start_remote_login_activity";

  /*
    Login info
   */
  public static final String PATH_LOGIN_INFO = "/velvevia_login_info";

  public static final String KEY_LOGIN_STATUS = "KEY_LOGIN_STATUS";

  public static final String KEY_USER_FIRST_NAME = "KEY_USER_FIRST_NAME";

  public static final String KEY_USER_ID = "KEY_USER_ID";

  /*
  Metrics info
 */
  public static final String PATH_METRIC_INFO = "/velvevia_program_info";

  /**
   * Peers match on the string value, which here differs from the constant's name.
   * LVMetric.BLOOD_GLUCOSE carries this key.
   */
  public static final String KEY_BG_METRICS = "KEY_DIABETES_PROGRAM";

  public static final String KEY_BP_METRICS = "KEY_BP_METRICS";

  /**
   * Here too the value differs from the name. LVMetric.FOOD carries this key.
   */
  public static final String KEY_FOOD_METRICS = "KEY_FOOD_PROGRAM";

  /*
    Food and Meal tags
   */
  public static final String PATH_FOOD_LOGS = "/velvevia_food_logs";

  /**
   * Differs from PATH_FOOD_LOGS, so data items under each path get different URIs for the same
   * node.
   */
  public static final String PATH_OFFLINE_FOOD_LOGS = "/velvevia_watch_offline_food_logs";

  public static final String KEY_FOOD_LOG = "KEY_FOOD_LOG";

  public static final String KEY_FOOD_LOG_CREATE = "KEY_FOOD_LOG_CREATE";

  public static final String KEY_FOOD_LOG_MEALTAG = "KEY_FOOD_LOG_MEALTAG";

  public static final String KEY_FOOD_LOG_USER_ID = "KEY_FOOD_LOG_USER_ID";

  public static final String KEY_FOOD_LOG_DATE = "KEY_FOOD_LOG_DATE";

  public static final String KEY_FOOD_LOG_ID = "KEY_FOOD_LOG_ID";

  public static final String KEY_FOOD_LOG_NOTE = "KEY_FOOD_LOG_NOTE";

  /*
    BG readings
 */
  public static final String PATH_BG_LOGS = "/velvevia_bg_log";

  public static final String KEY_BG_LOG = "KEY_BG_LOG";

  public static final String KEY_BG_LOG_AVG = "KEY_BG_LOG_AVG";

  public static final String KEY_BG_LOG_DATE = "KEY_BG_LOG_DATE";

  /**
   * A separate key from KEY_BG_LOG_DATE, so a date and a timestamp can be stored side by side for
   * one reading.
   */
  public static final String KEY_BG_LOG_DATE_TIMESTAMP = "KEY_BG_LOG_DATE_TIMESTAMP";

  public static final String KEY_BG_LOG_HIGH_COUNT = "KEY_BG_LOG_HIGH_COUNT";

  public static final String KEY_BG_LOG_INRANGE_COUNT = "KEY_BG_LOG_INRANGE_COUNT";

  public static final String KEY_BG_LOG_LOW_COUNT = "KEY_BG_LOG_LOW_COUNT";

  public static final String KEY_BG_LOG_ID = "KEY_BG_LOG_ID";

  public static final String KEY_BG_LOG_TAG_ID = "KEY_BG_LOG_TAG_ID";

  public static final String KEY_BG_LOG_TAG_TEXT = "KEY_BG_LOG_TAG_TEXT";

  public static final String KEY_BG_LOG_TAG_COLOR = "KEY_BG_LOG_TAG_COLOR";

  public static final String KEY_BG_LOG_VALUE = "KEY_BG_LOG_VALUE";

  /*
    BP readings
 */
  public static final String PATH_BP_LOGS = "/velvevia_bp_log";

  public static final String KEY_BP_LOG = "KEY_BP_LOG";

  public static final String KEY_BP_LOG_DATE = "KEY_BP_LOG_DATE";

  public static final String KEY_BP_LOG_DATE_TIMESTAMP = "KEY_BP_LOG_DATE_TIMESTAMP";

  public static final String KEY_BP_LOG_ID = "KEY_BP_LOG_ID";

  public static final String KEY_BP_SYSTOLIC_VALUE = "KEY_BP_SYSTOLIC_VALUE";

  public static final String KEY_BP_DIASTOLIC_VALUE = "KEY_BP_DIASTOLIC_VALUE";

  /*
   Mix Panel Events
   */
  public static final String PATH_MIX_PANEL_EVENTS = "/velvevia_watch_mix_panel_events";

  public static final String KEY_MIX_PANEL_EVENT_NAME = "KEY_MIX_PANEL_EVENT_NAME";

  public static final String KEY_MIX_PANEL_EVENT_TIMESTAMP = "KEY_MIX_PANEL_EVENT_TIMESTAMP";

  public static final int FETCH_BG_LOG_DURATION_DAYS = 7;

  public static final int FETCH_BP_LOG_COUNT = 10;

  public static final int FETCH_FOOD_LOG_DURATION_DAYS = 14;

  public static final int OFFLINE_FOOD_LOG_CREATION_DAYS = 7;

}
