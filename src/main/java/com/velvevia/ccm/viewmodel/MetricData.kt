/*
 * Holds a metric reading's time, device bundle and challenge steps. isConnected is set once from
 * whether time is non-null, so changing time later leaves it unchanged.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.repository.ChallengeStepsPair
import org.joda.time.DateTime

data class MetricData constructor(
    var time: DateTime?,
    var bundle: DeviceBundle = DeviceBundle.HTNAND,
    var challengeSteps: ChallengeStepsPair = ChallengeStepsPair(),
    val isConnected: Boolean = time != null
) {
}
