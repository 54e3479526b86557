/*
 * Looks up a system service by its reified type through ContextCompat, throwing
 * IllegalStateException when none exists.
 */
package com.gardafen.members.sdk.internal

import android.content.Context
import androidx.core.content.ContextCompat

inline fun <reified T : Any> Context.requireSystemService(): T =
    ContextCompat.getSystemService(this, T::class.java)
        ?: throw IllegalStateException("No system service found for type ${T::class}")
