/*
 * Six kinds of health metric, from blood glucose to food.
 */
package com.velvevia.ccm.model;

public enum MetricName {
    BLOOD_GLUCOSE,
    BLOOD_PRESSURE,
    WEIGHT,
    PREDIABETES,
    PULSE,
    FOOD
}
