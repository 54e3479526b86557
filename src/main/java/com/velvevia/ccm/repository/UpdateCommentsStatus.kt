/*
 * Comment-update states: processing, failure, or success carrying whether the activity finished.
 */
package com.velvevia.ccm.repository

sealed class UpdateCommentsStatus {

  object Processing : UpdateCommentsStatus()

  data class Success(val isActivityFinished: Boolean) : UpdateCommentsStatus()

  object Failure : UpdateCommentsStatus()
}
