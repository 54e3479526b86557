package com.gardafen.members.sdk.ui

import androidx.annotation.AnyRes

/**
 * Interface for activity actions.
 * Ex: doFinish()
 */
internal interface IActivityActions {
    /**
     * Simple call to AppCompatActivity#finish()
     */
    fun doFinish()

    /**
     * Simple call to AppCompatActivity#overridePendingTransition(enterAnim, exitAnim)
     */
    fun doOverridePendingTransition(@AnyRes enterAnim: Int, @AnyRes exitAnim: Int)

    /**
     * Simple call to AppCompatActivity#onBackPressed()
     */
    fun doOnBackPressed()
}
