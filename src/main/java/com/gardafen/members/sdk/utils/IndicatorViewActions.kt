package com.gardafen.members.sdk.utils

/**
 * A view or screen that shows a busy indicator while a request it started runs.
 */
interface IndicatorViewActions {
    fun startActivityIndicatorView()

    fun stopActivityIndicatorView()
}
