package com.velvevia.ccm.settings

import androidx.annotation.IdRes

/**
 * One settings row. Only viewId, feedType and titleText have no default.
 */
data class SettingsContent(
    @IdRes val viewId: Int,
    val feedType: FeedType,
    val titleStyleResId: Int? = null,
    val titleText: Int,
    val value: String? = null,
    val settingsType: SelectableSettingType? = null,
    val configUrlKey: Int? = null,
    val showChevron: Boolean = true
)
