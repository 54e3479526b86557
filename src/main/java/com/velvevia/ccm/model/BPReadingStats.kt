/*
 * Bundles readings, their messages, weekly, monthly and ninety-day stat lists, and challenge
 * reveals into one immutable value with no logic of its own.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.BPReading
import com.velvevia.ccm.db.entity.BPStats
import com.velvevia.ccm.db.entity.HTNChallengeReveal

data class BPReadingStats(
    val readings: List<BPReading>,
    val messages: List<BPReading.Message>,
    val weeklyStats: List<BPStats>,
    val monthlyStats: List<BPStats>,
    val ninetyDayStats: List<BPStats>,
    val challengeStats: List<HTNChallengeReveal>
)
