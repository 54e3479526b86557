/*
 * A feed item holding a response message, its platform ActionType and an endpoint string.
 */
package com.velvevia.lvmobility.db.entity

import com.velvevia.lvmobility.dbModels.FeedItem

import shared.health.platform.api.messages.action.ActionType

data class NudgeResponse(
    val message: String,
    val actionType: ActionType,
    val endpoint: String
) : FeedItem()
