/*
 * Three report kinds, each with an integer typeId running from 0 to 2 in declaration order.
 */
package com.velvevia.ccm.model;

public enum ReportType {
    PERSONALIZED_REPORT(0),
    HEALTH_SUMMARY_REPORT(1),
    NO_REPORT(2);

    private final int typeId;

    ReportType(int typeId) {
        this.typeId = typeId;
    }

    public final int getTypeId() {
        return typeId;
    }
}
