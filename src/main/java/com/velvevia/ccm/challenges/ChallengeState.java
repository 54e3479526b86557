/*
 * Three challenge statuses, each with its string status name, also copied into name, and a type id
 * from 0 to 2.
 */
package com.velvevia.ccm.challenges;

public enum ChallengeState {
    ACTIVE("active", 0),
    COMPLETED("completed", 1),
    NOT_ATTEMPTED("notAttempted", 2);

    public String statusName;
    public int typeId;
    public String name;

    ChallengeState(String statusName, int typeId) {
        this.statusName = statusName;
        this.name = statusName;
        this.typeId = typeId;
    }
    
}
