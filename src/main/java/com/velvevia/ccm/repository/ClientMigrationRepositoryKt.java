/*
 * Holds one constant: the label string for checking client migration status.
 */
package com.velvevia.ccm.repository;

import org.jetbrains.annotations.NotNull;

public final class ClientMigrationRepositoryKt {

    @NotNull
    public static final String CHECK_MIGRATION_STATUS_LABEL = "Check Client Migration Status";
}
