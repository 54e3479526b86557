/*
 * Pairs a host name with the pin string expected for it.
 */
package com.velvevia.lvmobility.security.model

data class CertPinningInfo (val host:String, val pin:String)
