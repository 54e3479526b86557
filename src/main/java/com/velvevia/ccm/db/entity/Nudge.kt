/*
 * A feed item that holds a nudge's name, body text and optional list of answers.
 */
package com.velvevia.ccm.db.entity

import com.velvevia.ccm.dbModels.FeedItem

data class Nudge(
        val name: String,
        val body: String,
        val nudgeAnswers: List<NudgeAnswer>?
) : FeedItem() {
    public override fun clone(): Any = super.clone()
}
