package com.gardafen.members.sdk.utils

import android.view.View

/**
 * Extension method that assigns the contentDescription when it is not null.
 *
 * @param contentDescription Content description string.
 * @param accessibilityId Accessibility id string, currently not used.
 */
inline fun View.setContentDescription(contentDescription: CharSequence? = null, accessibilityId: CharSequence? = null) {
    // A null description leaves any existing description as it is.
    if (contentDescription == null) return

    setContentDescription(contentDescription)
}
