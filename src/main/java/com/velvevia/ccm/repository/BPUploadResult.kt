/*
 * Represents an upload outcome; Success and Error carry a nullable local id, while Cancelled
 * carries none.
 */
package com.velvevia.ccm.repository

sealed class BPUploadResult {
    data class Success(
        val idInLocal: Long?,
    ) : BPUploadResult()

    data class Error(
        val idInLocal: Long?,
    ) : BPUploadResult()

    object Cancelled : BPUploadResult()
}
