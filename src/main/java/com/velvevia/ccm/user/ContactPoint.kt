/*
 * Holds one contact entry as a type string and a value string.
 */
package com.velvevia.ccm.user

data class ContactPoint(val type: String, val value: String)
