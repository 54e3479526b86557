/*
 * Thirteen plain constants, grouped as a header followed by detail and total entries for each
 * nutrient.
 */
package com.velvevia.ccm.food.insights;

public enum ViewType {
    CARBS_HEADER,
    FIBER,
    SUGAR,
    TOTAL_CARBS,
    FAT_HEADER,
    SATURATED_FAT,
    UNSATURATED_FAT,
    TRANS_FAT,
    TOTAL_FAT,
    PROTEIN_HEADER,
    TOTAL_PROTEIN,
    ALCOHOL_HEADER,
    TOTAL_ALCOHOL
}
