/*
 * A feed item holding an id, a timestamp and an integer reading.
 */
package com.velvevia.lvmobility.db.entity

import com.velvevia.lvmobility.dbModels.FeedItem

import org.joda.time.DateTime

data class LipidRecord(
    val id: String,
    val timestamp: DateTime,
    val value: Int
) : FeedItem()
