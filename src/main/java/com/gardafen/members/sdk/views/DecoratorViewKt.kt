package com.gardafen.members.sdk.views

/**
 * This is in dp. It is converted to px for the dot height when the layout gives no height.
 */
internal const val DEFAULT_SIZE = 16
