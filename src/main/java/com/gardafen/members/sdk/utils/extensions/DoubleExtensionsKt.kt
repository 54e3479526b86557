@file:JvmName("DoubleExtensionsKt")

package com.gardafen.members.sdk.utils.extensions

/**
 * Formats a double to a string with a given number of decimal places.
 *
 * @param digits Digits of accuracy in the string, eg 1 in a double of [1.234] will return [1.2]
 */
internal fun Double.format(digits: Int) = "%.${digits}f".format(this)
