/*
 * A feed item that holds the reply to a nudge: its message, its protobuf action type and an
 * optional endpoint.
 */
package com.velvevia.ccm.db.entity

import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass

data class NudgeResponse(
        val message: String,
        val actionType: NudgeOuterClass.ActionType.Values,
        val endpoint: String?
) : FeedItem() {
    public override fun clone(): Any = super.clone()
}
