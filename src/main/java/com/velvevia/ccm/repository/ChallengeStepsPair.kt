/*
 * Holds the step counts emitted by getCombinedChallengeSteps, defaulting to no data.
 */
package com.velvevia.ccm.repository

data class ChallengeStepsPair(val maxSteps: Int = 0, val completedSteps: Int = -1)
