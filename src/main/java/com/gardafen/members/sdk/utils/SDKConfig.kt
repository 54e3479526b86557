/*
 * Groups SDK configuration helpers, and packageName returns the package name of the given Context.
 */
package com.gardafen.members.sdk.utils

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object SDKConfig {
  fun setUrl(url: String): Boolean {
    return false
  }

  fun packageName(context: Context) = context.packageName
}
