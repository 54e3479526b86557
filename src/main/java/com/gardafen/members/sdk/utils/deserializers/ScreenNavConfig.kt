/*
 * Holds the "navConfig" JSON key for screen navigation config.
 */
package com.gardafen.members.sdk.utils.deserializers

internal class ScreenNavConfig {

    companion object {
        internal const val JSON_KEY = "navConfig"
    }
}
