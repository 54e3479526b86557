/*
 * Carries challenge fields that are all nullable and default to null when omitted.
 */
package com.velvevia.lvmobility.user

data class MFAChallengeData  constructor(
    val oobCode: String? = null,
    val challengeType: String? = null,

    val bindingMethod: String? = null
)
