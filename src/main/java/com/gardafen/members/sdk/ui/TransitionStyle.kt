/*
 * Lists the screen transition styles with their text names; the Factory companion provides
 * EnumFactory-based handling for this enum.
 */
package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory

enum class TransitionStyle(override val string: String) : StringRepresentable {
    SLIDE("slide"),
    FADE("fade"),
    NONE("none");

    companion object Factory : EnumFactory<TransitionStyle>(TransitionStyle::class, true)
}
