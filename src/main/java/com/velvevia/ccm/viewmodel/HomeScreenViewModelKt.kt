@file:JvmName("HomeScreenViewModelKt")

package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.dbModels.FeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Drops feed items that are equal to the previous one and share its object type and feed index.
 */
fun Flow<FeedItem?>.distinctUntilFeedChanged(): Flow<FeedItem?> = distinctUntilChanged(FeedItemComparator)
