/*
 * Pairs a host name with a pin string for certificate pinning.
 */
package com.velvevia.ccm.security.model

data class CertPinningInfo(val host: String, val pin: String)
