/*
 * Each constant pairs a palette colour with its JSON key; to match the JSON, use string rather
 * than name().
 */
package com.gardafen.members.sdk.data.palette

/**
 * Color properties a palette may hold; [string] is the property key in the palette JSON.
 */
enum class PaletteValues(val string: String) {
    DEFAULT("default"),
    PRIMARY("primary"),
    SECONDARY("secondary"),
    TERTIARY("tertiary"),
    BACKGROUND("background"),
    TEXT("text"),
    ACTIVE("active"),
    DISABLED("disabled"),
    SEPARATOR("separator"),
    BORDER("border"),
    OUTLINE("outline"),
    ARROW("arrow"),
    /**
     * Multi-word keys are camelCase, e.g. newMessage, so name().lowercase() gives new_message and
     * misses.
     */
    NEW_MESSAGE("newMessage"),
    TIMESTAMP("timestamp"),
    AVATAR_TEXT("avatarText"),
    AVATAR_BACKGROUND("avatarBackground"),
    TEXT_INPUT("textInput"),
    TEXT_INPUT_OUTLINE("textInputOutline"),
    FAST_SCROLL("fastScroll"),
    ACTION_TEXT("actionText"),
    ACTION_DISABLE_TEXT("actionDisableText"),
    SELECTED_BORDER("selectedBorder"),
    SELECTED_BACKGROUND("selectedBackground"),
}
