/*
 * Models the states published while a migration URL is requested: loading, success carrying the
 * URL, or an error.
 */
package com.velvevia.ccm.clientmigration

sealed class ClientMigrationUiState {

    object Loading : ClientMigrationUiState()

    class RequestAccessCodeSuccess(var url: String) : ClientMigrationUiState()

    class Error(var exception: Throwable?) : ClientMigrationUiState()
}
