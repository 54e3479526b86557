/*
 * Extension helpers shared by the screens: Intent.start is the launch call most ScreenDispatcher
 * navigation uses, while the other two bind back handling to an activity and a keyboard request to
 * a view.
 */
@file:JvmName("ScreenDispatcherKt")

package com.velvevia.ccm.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.velvevia.ccm.api.ChronicCare

/**
 * The callback is tied to lifecycleOwner, so it is removed when that owner is destroyed; a back
 * press on an already finishing activity is ignored.
 */
fun FragmentActivity.backPressed(lifecycleOwner: LifecycleOwner) {
    val onBackPressedCallback = object : OnBackPressedCallback(
        true // default to enabled
    ) {
        override fun handleOnBackPressed() {
            if (this@backPressed.isFinishing) return
            finish()
        }
    }
    onBackPressedDispatcher.addCallback(
        lifecycleOwner, // LifecycleOwner
        onBackPressedCallback
    )
}

/**
 * SHOW_IMPLICIT asks the input manager to show the keyboard, and the system may decline.
 */
fun View.displayKeyboard() {
    val inputManager =
        ChronicCare.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Intent.start(activity: Activity) {
    activity.startActivity(this)
}
