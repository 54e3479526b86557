/*
 * Pairs a message channel with the address it delivers to.
 */
package com.velvevia.ccm.user

data class MessageDestination(val channel: String, val address: String)
