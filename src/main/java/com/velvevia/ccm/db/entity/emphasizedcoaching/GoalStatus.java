/*
 * Three goal states, each with a fixed label from getStatus. For example, NEW reads back as
 * "Started" and COMPLETED as "Completed".
 */
package com.velvevia.ccm.db.entity.emphasizedcoaching;

import org.jetbrains.annotations.NotNull;

public enum GoalStatus {

    NEW("Started"),
    CONTINUED("In progress"),
    COMPLETED("Completed");

    @NotNull
    private final String status;

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    private GoalStatus(String status) {
        this.status = status;
    }
}
