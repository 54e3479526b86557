/*
 * Three session states, each with a fixed label from getStatus. For example, NEW reads back as
 * "New" and CLOSED as "Closed".
 */
package com.velvevia.ccm.db.entity.emphasizedcoaching;

import org.jetbrains.annotations.NotNull;

public enum SessionStatus {

    NEW("New"),
    CONTINUED("In progress"),
    CLOSED("Closed");

    @NotNull
    private final String status;

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    private SessionStatus(String status) {
        this.status = status;
    }
}
