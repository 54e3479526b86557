/*
 * Pairs an MFA token with the contact type to challenge.
 */
package com.velvevia.ccm.user

data class MFAChallengeRequest(val mfaToken: String, val contactType: String)
