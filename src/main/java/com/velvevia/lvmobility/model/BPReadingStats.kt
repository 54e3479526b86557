/*
 * Groups BP readings, their messages, the weekly, monthly and ninety-day stats and the challenge
 * reveals into one immutable value.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.BPReading
import com.velvevia.lvmobility.db.entity.BPStats
import com.velvevia.lvmobility.db.entity.HTNChallengeReveal

data class BPReadingStats(
    val readings: List<BPReading>,
    val messages: List<BPReading.Message>,
    val weeklyStats: List<BPStats>,
    val monthlyStats: List<BPStats>,
    val ninetyDayStats: List<BPStats>,
    val challengeStats: List<HTNChallengeReveal>
)
