package com.gardafen.members.sdk.data

/**
 * Contains accessibility label and hint.
 */
class Accessibility {
    /**
     * Null means no label or hint was supplied.
     */
    var label: String? = null
    var hint: String? = null
}
