/*
 * Three symptom-flow screen kinds, each paired with a fixed raw string prefixed SYMPTOMS_ and read
 * back through getRawName.
 */
package com.velvevia.ccm.model;

import org.jetbrains.annotations.NotNull;

public enum AlertFlowScreenType {
    INTRO("SYMPTOMS_INTRO"),
    QUESTION("SYMPTOMS_QUESTION"),
    OUTRO("SYMPTOMS_OUTRO");

    @NotNull
    private final String rawName;

    AlertFlowScreenType(String rawName) {
        this.rawName = rawName;
    }

    @NotNull
    public final String getRawName() {
        return rawName;
    }
}
