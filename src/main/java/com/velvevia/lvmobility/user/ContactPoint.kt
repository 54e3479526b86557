/*
 * Holds one contact point as a required type string paired with its value.
 */
package com.velvevia.lvmobility.user

data class ContactPoint(

    val type: String,

    val value: String
)
