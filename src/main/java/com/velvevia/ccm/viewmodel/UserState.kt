/*
 * Mutable connection flag paired with an optional error, null by default.
 */
package com.velvevia.ccm.viewmodel

data class UserState(
        var connected: Boolean,
        var error: Throwable? = null
)
