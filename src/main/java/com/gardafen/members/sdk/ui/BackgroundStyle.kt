/*
 * Maps hyphenated background style names to enum constants, with a lookup that returns null when
 * no name matches exactly.
 */
package com.gardafen.members.sdk.ui

enum class BackgroundStyle(val value: String) {
    DIALOG_STICKERSHEET("dialog-stickersheet"),
    DIALOG_BASE_V1("dialog-base-v1"),
    DASHED_BORDER("dashed-border"),
    DASHED_LINE_VERTICAL("dashed-line-vertical"),
    DASHED_LINE_HORIZONTAL("dashed-line-horizontal"),
    DROP_SHADOW("drop-shadow");

    companion object {
        /**
         * Compares against the hyphenated form, so "drop_shadow" yields null, not DROP_SHADOW.
         */
        @JvmStatic
        fun fromValue(value: String) = values().find { it.value == value }
    }
}
