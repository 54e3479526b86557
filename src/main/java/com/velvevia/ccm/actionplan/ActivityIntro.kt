/*
 * Parcelable pairing of an activity title with its duration in days.
 */
package com.velvevia.ccm.actionplan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityIntro(val activityTitle: String, val durationInDays: Int) : Parcelable
