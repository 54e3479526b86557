/*
 * Names the root view containers by string keys through StringRepresentable, with UNKNOWN holding
 * an empty key; the companion Factory derives from EnumFactory for this enum.
 */
package com.gardafen.members.sdk.utils.extensions

import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory

private enum class RootViewContainers(override val string: String) : StringRepresentable {
    CONTAINER_ROOT_VIEW("container"),
    FOOTER_ROOT_VIEW("footer"),
    PROGRESS_BAR_ROOT_VIEW("progressBar"),
    SCREEN_CONTAINER_ROOT_VIEW("screenContainer"),
    UNKNOWN("");

    companion object Factory : EnumFactory<RootViewContainers>(RootViewContainers::class)
}
