/*
 * Two weight unit constants, KG and LB, with no other data.
 */
package com.velvevia.ccm.db.entity;

public enum WeightUnit { KG, LB }
