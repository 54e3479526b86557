/*
 * Pairs each program with a string name and an integer type id, and the report screens compare
 * passed ids against that typeId. Both fields are set in the constructor, and metricsName always
 * holds the same string as name.
 */
package com.velvevia.lvmobility.model;

public enum ProgramName {
    INVALID("INVALID", -1),
    ALL("ALL", 0),
    HYPERTENSION("HYPERTENSION", 1),
    DIABETES("DIABETES", 2),
    WEIGHT_MANAGEMENT("WEIGHT_MANAGEMENT", 3),
    PREDIABETES("PREDIABETES", 4),
    FOOD("FOOD", 5),
    BEHAVIORAL_HEALTH("BEHAVIORAL_HEALTH", 6),
    CHRONIC_KIDNEY_DISEASE("CHRONIC_KIDNEY_DISEASE", 7),


    ;

    public final String name;
    public final String metricsName;
    public final int typeId;

    ProgramName(String name, int typeId) {
        this.name = name;
        this.metricsName = name;
        this.typeId = typeId;
    }

    /**
     * Matching is exact and case-sensitive, so "diabetes" or null returns INVALID rather than
     * null.
     */
    public static ProgramName fromName(String programName) {
        for (ProgramName programType : values()) {
            if (programType.name.equals(programName)) {
                return programType;
            }
        }
        return INVALID;
    }

    /**
     * Unlike fromName, an id with no match, such as 8, returns null, so callers must check for it.
     * An id of -1 maps to INVALID.
     */
    public static ProgramName fromTypeId(int programTypeId) {
        for (ProgramName programType : values()) {
            if (programType.typeId == programTypeId) {
                return programType;
            }
        }
        return null;
    }
}
