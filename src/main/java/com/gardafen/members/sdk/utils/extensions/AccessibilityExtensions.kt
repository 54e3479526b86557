/*
 * Every function passes its receiver view to the AccessibilityUtils method of the same name, so
 * Kotlin callers can write view.x(). No state is kept here.
 */
package com.gardafen.members.sdk.utils.extensions

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

// Extension forms of AccessibilityUtils.

fun View.focusAccessibility() = AccessibilityUtils.focusAccessibility(this)

fun View.findAccessibilityFocus(): View? = AccessibilityUtils.findAccessibilityFocus(this)

fun View.findBestAccessibilityView(preferChild: Boolean = false): View? =
    AccessibilityUtils.findBestAccessibilityView(this, preferChild)

fun View.hideDescendantsFromAccessibility() = AccessibilityUtils.hideDescendantsFromAccessibility(this)

fun View.makeNotImportantForAccessibility() = AccessibilityUtils.makeNotImportantForAccessibility(this)

fun View.makeImportantForAccessibility() = AccessibilityUtils.makeImportantForAccessibility(this)

fun View.restoreAccessibilityMode() = AccessibilityUtils.restoreAccessibilityMode(this)

/**
 * The Kotlin lambda is wrapped so that it fits the NodeInfoInitializer fun interface that
 * AccessibilityUtils takes.
 */
fun View.onInitializeAccessibilityNodeInfo(initializer: (host: View, info: AccessibilityNodeInfoCompat) -> Unit) =
    AccessibilityUtils.onInitializeAccessibilityNodeInfo(this) { host, info -> initializer(host, info) }
