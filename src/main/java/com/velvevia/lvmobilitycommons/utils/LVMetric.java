package com.velvevia.lvmobilitycommons.utils;

/**
 * LVMetric type, identified by its metric info key
 */
public enum LVMetric {
  /**
   * Keys come from CommonConf, so changing a value there changes these too.
   */
  BLOOD_GLUCOSE(CommonConf.KEY_BG_METRICS),
  BLOOD_PRESSURE(CommonConf.KEY_BP_METRICS),
  FOOD(CommonConf.KEY_FOOD_METRICS);

  private final String mKey;

  LVMetric(String metric) {
    mKey = metric;
  }

  public String getKey() {
    return mKey;
  }
}
