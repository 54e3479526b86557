/*
 * Pairs a coach's first name with the coachViewed flag.
 */
package com.velvevia.ccm.repository

data class AssignedCoach(
    val coachFirstName: String,
    val coachViewed: Boolean,
)
