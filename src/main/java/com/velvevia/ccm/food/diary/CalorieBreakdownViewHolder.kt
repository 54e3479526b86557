/*
 * Binds the calorie breakdown card. setUp fills the nested macro list, draws the pie chart, then
 * wires the more-details button with the breakdowns from the same rows. The button sends an
 * analytics event and then navigates to the details screen, passing those breakdowns as an array
 * argument.
 */
package com.velvevia.ccm.food.diary

import androidx.recyclerview.widget.RecyclerView
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.CalorieBreakdownViewholderBinding
import com.velvevia.ccm.extensions.generateCenterSpannableText
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.extensions.setupPieChartData
import com.velvevia.ccm.extensions.setupPieChartParameters
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation

class CalorieBreakdownViewHolder(val binding: CalorieBreakdownViewholderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced by a new adapter on every setupMacroList call. It is lateinit because it exists
     * only after the first setUp.
     */
    private lateinit var macroAdapter: CalorieBreakdownMacroAdapter

    private fun setupMacroList(list: List<CalorieBreakdownMacro>) {
        binding.macroList.apply {
            macroAdapter = CalorieBreakdownMacroAdapter()
            adapter = macroAdapter
            // A null item animator turns off change animations in the nested list.
            itemAnimator = null
        }
        macroAdapter.submitList(list)
    }

    private fun setupGraphData(data: PieChartData) {

        // Applies the chart parameters first, then the data, then the center text built from the
        // same data.
        binding.chartInsights.apply {
            setupPieChartParameters()
            setupPieChartData(binding.root.context, data)
            generateCenterSpannableText(binding.root.context, data)
            // Asks the chart to redraw with the newly set values.
            invalidate()
        }
    }

    /**
     * Each call rebuilds the adapter, the chart content and the click listener from the given
     * arguments.
     */
    fun setUp(macroList: List<CalorieBreakdownMacro>, pieChartData: PieChartData) {
        setupMacroList(macroList)
        setupGraphData(pieChartData)
        setupMoreDetailsButton(macroList.map { it.breakdown })
    }

    private fun setupMoreDetailsButton(list: List<FoodLogNutrientBreakdown>) {
        binding.btnMoreDetails.handleOnClickListener {
            sendEvent(EventsHelper.EventNames.foodLogCalorieSeeMoreDetailsTapped, null)
            // The event is sent before navigating, and the breakdown list is converted to an array
            // for the navigation argument.
            it.safeNavigation(
                R.id.food_diary_summary_fragment,
                FoodDiarySummaryFragmentDirections.actionCalorieBreakdownDetailsFragment(
                    list.toTypedArray()
                )
            )
        }
    }
}
