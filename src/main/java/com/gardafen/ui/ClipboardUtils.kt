/*
 * Places plain text on the system clipboard under a label, and does nothing when no
 * ClipboardManager service is available.
 */
package com.gardafen.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Copies specified text content to the phone's clipboard.
 */
fun copyToClipboard(
    context: Context,
    textToCopy: String,
    label: String = "clipboard_main"
) {
    val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    if (clipboard == null) return

    val clip = ClipData.newPlainText(label, textToCopy)
    // Replaces whatever clip was primary before.
    clipboard.setPrimaryClip(clip)
}
