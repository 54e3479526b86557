package com.velvevia.ccm.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.DayOfWeek

/**
 * Adds the capability to select [Day]'s
 *
 * @property dayOfWeek the day of the week
 * @property isSelected indicates if a [DayOfWeek] is selected or unselected
 */
@Parcelize
internal data class Day(val dayOfWeek: DayOfWeek, var isSelected: Boolean) : Parcelable
