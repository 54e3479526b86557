/*
 * Bundles pie slices, their colors and a count of in-range items.
 */
package com.velvevia.ccm.food.diary

import com.github.mikephil.charting.data.PieEntry

data class PieChartData(
    val pieEntries: List<PieEntry>,
    val sliceColors: List<Int>,
    val inRangeCount: Int
)
