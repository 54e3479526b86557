package com.gardafen.members.sdk.ui

/**
 * How a layout size is given: wrap the content, fill the parent, a dp value or a percentage.
 */
enum class SizeType {
    CONTENT,
    PARENT,
    DP,
    PERCENT
}
