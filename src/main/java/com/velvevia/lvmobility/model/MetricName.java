/*
 * Names the five metrics: glucose, pressure, weight, prediabetes, food.
 */
package com.velvevia.lvmobility.model;

public enum MetricName {
    BLOOD_GLUCOSE,
    BLOOD_PRESSURE,
    WEIGHT,
    PREDIABETES,
    FOOD
}
