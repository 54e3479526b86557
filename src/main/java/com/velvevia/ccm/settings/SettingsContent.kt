package com.velvevia.ccm.settings

import androidx.annotation.IdRes

/**
 * One settings row. Only viewId, feedType and titleId have no default.
 */
data class SettingsContent(
    @IdRes val viewId: Int,
    val feedType: FeedType,
    val titleStyleResId: Int? = null,
    val titleId: Int,
    val valueText: String? = null,
    val selectableSettingType: SelectableSettingType? = null,
    val actionLink: Int? = null,
    val showChevron: Boolean = true
)
