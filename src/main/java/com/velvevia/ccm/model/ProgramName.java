package com.velvevia.ccm.model;

/**
 * Class is used to represent name and unique ID of a program of a given enrollee.
 *
 * name Readable name for the record (eg: "HYPERTENSION").
 * metricsName Used to identify program type of given enrollee, for metrics purposes; same as name.
 * typeId Unique ID for each "type" of program. Programs with the same ID are the same program
 *     type; INVALID uses -1.
 */
public enum ProgramName {
    INVALID("INVALID", -1),
    HYPERTENSION("HYPERTENSION", 0),
    DIABETES("DIABETES", 1),
    WEIGHT_MANAGEMENT("WEIGHT_MANAGEMENT", 2),
    PREDIABETES("PREDIABETES", 3),
    BEHAVIORAL_HEALTH("BEHAVIORAL_HEALTH", 4),
    CHRONIC_KIDNEY_DISEASE("CHRONIC_KIDNEY_DISEASE", 5),
    HEART_FAILURE("HEART_FAILURE", 6),
    /**
     * The raw name lacks the underscore before FLEX, so fromName("DIABETES_DEVICE_FLEX") returns
     * INVALID.
     */
    DIABETES_DEVICE_FLEX("DIABETES_DEVICEFLEX", 7);

    /**
     * Differs from name() for DIABETES_DEVICE_FLEX, whose field holds DIABETES_DEVICEFLEX.
     */
    public final String name;
    public final String metricsName;
    public final int typeId;

    ProgramName(String rawName, int rawTypeId) {
        name = rawName;
        metricsName = rawName;
        typeId = rawTypeId;
    }

    /**
     * Unknown or null names return INVALID; equals() on the field returns false for null.
     */
    public static ProgramName fromName(String name) {
        for (ProgramName p : ProgramName.values()) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return INVALID;
    }

    /**
     * Unlike fromName, this returns null for an unknown id; -1 returns INVALID.
     */
    public static ProgramName fromTypeId(int typeId) {
        for (ProgramName p : ProgramName.values()) {
            if (p.typeId == typeId) {
                return p;
            }
        }
        return null;
    }
}
