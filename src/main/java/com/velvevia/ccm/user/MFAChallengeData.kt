/*
 * Holds MFA challenge fields; all three are nullable and default to null.
 */
package com.velvevia.ccm.user

data class MFAChallengeData(val oobCode: String? = null, val challengeType: String? = null,
                            val bindingMethod: String? = null)
