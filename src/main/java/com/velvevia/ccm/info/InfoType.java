/*
 * Lists the kinds of info screens, each with an int typeId that travels through intent extras and
 * fragment arguments. The ids are not contiguous and none uses 5, so ordinal cannot stand in for
 * typeId.
 */
package com.velvevia.ccm.info;

public enum InfoType {
    INFO_BG_METRIC("INFO_BG_METRIC", 0), INFO_BP_METRIC("INFO_BP_METRIC", 1), INFO_STEPS_METRIC("INFO_STEPS_METRIC", 2),
    INFO_BG_LOGS("INFO_BG_LOGS", 3), INFO_BP_LOGS("INFO_BP_LOGS", 4), INFO_STEPS_LOGS("INFO_STEPS_LOGS", 6),
    INFO_WEIGHT_METRIC("INFO_WEIGHT_METRIC", 7), INFO_WEIGHT_LOGS("INFO_WEIGHT_LOGS", 8);

    public final String name;
    public final int typeId;

    InfoType(String name, int typeId) {
        this.name = name;
        this.typeId = typeId;
    }
}
