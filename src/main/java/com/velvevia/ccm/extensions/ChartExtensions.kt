/*
 * Configures an MPAndroidChart PieChart from PieChartData: slice values and colours, a fixed look,
 * and a centre text made of star icons followed by an in-range count and a caption. The three
 * PieChart extensions each return the chart, so they can be chained. addImageSpan and spansAppend
 * build the centre spannable piece by piece.
 */
package com.velvevia.ccm.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.velvevia.ccm.R
import com.velvevia.ccm.food.diary.PieChartData

/**
 * Padding passed to setExtraOffsets, the first for left and right and the second for top and
 * bottom.
 */
const val HORIZONTAL_OFFSET = 35f
const val VERTICAL_OFFSET = 10f

/**
 * The hole radius is a percentage of the pie radius, and the rotation angle is in degrees.
 */
const val HOLE_RADIUS = 62f
const val ROTATION_ANGLE = 90f

const val SLICE_SPACE = 4f
/**
 * Text scale applied to both centre text parts through RelativeSizeSpan.
 */
const val CENTER_TEXT_SIZE_SCALE = 1.4f

fun PieChart.setupPieChartData(context: Context, pieChartData: PieChartData): PieChart {
    // Entry labels hold string resource ids
    val dataSet = PieDataSet(pieChartData.pieEntries.map { PieEntry(it.value, context.getString(it.label.toInt())) }, "").apply {
        sliceSpace = SLICE_SPACE
        // sliceColors holds colour resource ids, which are resolved to colour ints here.
        setColors(pieChartData.sliceColors.map { ContextCompat.getColor(context, it) })
        // Values are hidden, like the entry labels and legend disabled in setupPieChartParameters.
        setDrawValues(false)
    }
    this.data = PieData(dataSet)
    return this
}

fun PieChart.setupPieChartParameters(): PieChart = this.apply {
    setTouchEnabled(false)
    description.isEnabled = false
    setExtraOffsets(HORIZONTAL_OFFSET, VERTICAL_OFFSET, HORIZONTAL_OFFSET, VERTICAL_OFFSET)
    isDrawHoleEnabled = true
    holeRadius = HOLE_RADIUS
    setHoleColor(Color.WHITE)
    setDrawEntryLabels(false)
    rotationAngle = ROTATION_ANGLE
    legend.isEnabled = false
}

fun PieChart.generateCenterSpannableText(context: Context, data: PieChartData): PieChart {
    // One star is drawn per pie entry, so the star count always equals totalCount.
    val totalCount = data.pieEntries.size
    val inRange = data.inRangeCount
    val notInRange = totalCount - inRange
    val spannable = SpannableStringBuilder()
    // In-range stars come first, then the not-in-range ones, and only the very first star gets no
    // leading space. Example with 5 entries, 2 in range: i=2 gives 2+3==5 (no space), and i=1
    // gives 4 (space). The second loop passes 0, so i=3,2,1 never reach 5 unless no entries are in
    // range.
    for (i in inRange downTo 1) {
        ContextCompat.getDrawable(context, R.drawable.star_in_range).addImageSpan(spannable, i, notInRange, totalCount)
    }
    for (i in notInRange downTo 1) {
        ContextCompat.getDrawable(context, R.drawable.star_not_in_range).addImageSpan(spannable, 0, i, totalCount)
    }
    // Appended directly after the last star, in bold, scaled, with the base_800 colour.
    spannable.spansAppend(context.getString(R.string.pie_chart_center_in_range_count,
            data.inRangeCount, totalCount), 0, RelativeSizeSpan(CENTER_TEXT_SIZE_SCALE),
            StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_800)))
    // The caption gets the same scale and colour as the count but is not bold.
    spannable.spansAppend(context.getString(R.string.pie_chart_center_in_range_text), 0,
            RelativeSizeSpan(CENTER_TEXT_SIZE_SCALE),
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_800)))
    // This typeface is the base for the whole centre text, and the bold StyleSpan is applied on
    // top of it.
    this.setCenterTextTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL))
    this.centerText = spannable
    this.setDrawCenterText(true)
    return this
}

// The first star is appended without a leading space
fun Drawable?.addImageSpan(text: SpannableStringBuilder, starIndex: Int, otherCount: Int, totalCount: Int): SpannableStringBuilder {
    // A null drawable adds nothing and returns the text unchanged.
    this?.let {
        // Bounds must be set here, because ImageSpan sizes and draws the drawable from its bounds.
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        // The drawable's toString is used as placeholder text for the image to cover.
        text.append(if (starIndex + otherCount == totalCount) "$it" else " $it")
        // The span covers only the placeholder characters at the end, so a leading space stays
        // plain text.
        text.setSpan(ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE), text.length - "$it".length, text.length, 0)
    }
    return text
}

fun SpannableStringBuilder.spansAppend(text: CharSequence, flags: Int, vararg spans: Any): SpannableStringBuilder = this.apply {
    // The start offset is captured before appending, so every span covers exactly the newly added
    // text.
    val len = length
    append(text)
    spans.forEach { setSpan(it, len, length, flags) }
}
