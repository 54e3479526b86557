/*
 * Pairs an MFA token with a contact type string; neither may be null.
 */
package com.velvevia.lvmobility.user

data class MFAChallengeRequest constructor(
    val mfaToken: String,
    val contactType: String
)
