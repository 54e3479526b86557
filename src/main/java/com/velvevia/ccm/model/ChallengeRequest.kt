/*
 * Holds challenge data types packed into one string for a challenge request.
 */
package com.velvevia.ccm.model

data class ChallengeRequest(
    val challengeDataTypes: String,
)
