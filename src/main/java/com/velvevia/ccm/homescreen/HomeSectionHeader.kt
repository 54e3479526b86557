/*
 * A feed item holding only the string resource id of a section title.
 */
package com.velvevia.ccm.homescreen

import androidx.annotation.StringRes
import com.velvevia.ccm.dbModels.FeedItem

data class HomeSectionHeader(@StringRes val titleResId: Int) : FeedItem()
