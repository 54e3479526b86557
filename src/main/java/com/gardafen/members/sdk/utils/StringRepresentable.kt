package com.gardafen.members.sdk.utils

/**
 * A value, usually an enum constant, with the string that names it in screen JSON.
 */
interface StringRepresentable {
    val string: String
}
