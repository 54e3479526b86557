/*
 * Lists the exit animations, each paired with its string form. The companion Factory is an
 * EnumFactory for this type.
 */
package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory

enum class ExitAnimationStyle(override val string: String) : StringRepresentable {
    SLIDE_TO_BOTTOM("slide-to-bottom"),
    SLIDE_TO_TOP("slide-to-top"),
    FADE_OUT("fade-out"),
    NONE("none");

    companion object Factory : EnumFactory<ExitAnimationStyle>(ExitAnimationStyle::class)
}
