/*
 * Adapts the repository's nudge stream into a feed-item stream; each collection wraps the
 * downstream collector in a fresh collector sharing the given controller.
 */
package com.velvevia.ccm.nudge

import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NudgeContentFlow(
    private val flow: Flow<NudgeOuterClass.Nudge?>,
    private val controller: NudgeController
) : Flow<FeedItem?> {
    override suspend fun collect(collector: FlowCollector<FeedItem?>) {
        flow.collect(NudgeContentCollector(collector, controller))
    }
}
