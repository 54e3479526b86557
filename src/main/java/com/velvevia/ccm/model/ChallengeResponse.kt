/*
 * Pairs a Challenge entity with its ChallengeStat entity in one value.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.Challenge
import com.velvevia.ccm.db.entity.ChallengeStat

data class ChallengeResponse(
    val challenge: Challenge,
    val status: ChallengeStat
)
