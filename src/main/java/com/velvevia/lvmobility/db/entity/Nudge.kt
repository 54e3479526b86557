/*
 * A feed item carrying a nudge's name, body and optional answer list.
 */
package com.velvevia.lvmobility.db.entity

import com.velvevia.lvmobility.dbModels.FeedItem

data class Nudge(
    val name: String,
    val body: String,
    val nudgeAnswers: List<NudgeAnswer>?
) : FeedItem()
