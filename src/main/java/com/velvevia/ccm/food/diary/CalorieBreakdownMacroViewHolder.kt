/*
 * Binds one macro row. setUp tints the title's compound drawables with the bullet color, colors
 * the title, styles the status tag, then fills the title and daily goal text through a helper
 * chosen by view type. Carbs, fat and protein format a value and a min and max range in the same
 * way, each with its own title string. Alcohol also passes the total weight and a weight unit.
 * Drawables are mutated before they are recolored, so the changes stay on this row's views.
 */
package com.velvevia.ccm.food.diary

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.CalorieBreakdownMacroViewBinding

class CalorieBreakdownMacroViewHolder(val binding: CalorieBreakdownMacroViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Context of the inflated row, used to resolve strings, colors and dimensions.
     */
    val context: Context = binding.root.context

    /**
     * Sets the label from the status code's string resource, then picks a tag palette. In-range
     * and very-good statuses get the indicator text color on the in-range background. Every other
     * status gets base_700 text on base_200.
     */
    private fun applyStatusStyle(view: TextView, breakdown: FoodLogNutrientBreakdown) {
        val statusCode = breakdown.calorieBreakdown.statusCode
        view.text = context.getString(statusCode.statusValue)
        if (statusCode.id == MetricStatus.IN_RANGE.id ||
            statusCode.id == MetricStatus.VERY_GOOD.id
        ) {
            view.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_normal))
            // mutate() gives this view its own drawable state, so setting the color does not also
            // recolor other views that share the same background. The background must be a
            // GradientDrawable or the cast fails.
            val tagBackground = view.background.mutate() as GradientDrawable
            val color = R.color.bg_in_range_tag_background
            tagBackground.setColor(ContextCompat.getColor(context, color))
            // The stroke uses the fill color, so the border blends into the tag. Its width is a
            // dimension in pixels, truncated to an int.
            tagBackground.setStroke(
                context.resources.getDimension(R.dimen.bg_tag_background_stroke_width).toInt(),
                ContextCompat.getColor(context, color)
            )
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.base_700))
            val tagBackground = view.background.mutate() as GradientDrawable
            val color = R.color.base_200
            tagBackground.setColor(ContextCompat.getColor(context, color))
            tagBackground.setStroke(
                context.resources.getDimension(R.dimen.bg_tag_background_stroke_width).toInt(),
                ContextCompat.getColor(context, color)
            )
        }
    }

    /**
     * Alcohol text differs from the other macros: the title also takes totalWeight, and the goal
     * string takes weightUnit as a third argument.
     */
    private fun bindAlcoholGraph(breakdown: FoodLogNutrientBreakdown) {
        binding.title.text = context.getString(
            R.string.alcohol_graph_title,
            breakdown.calorieBreakdown.value,
            breakdown.totalWeight
        )
        binding.dailyGoalValue.text = context.getString(
            R.string.graph_alcohol_daily_goal_value,
            breakdown.calorieBreakdown.min,
            breakdown.calorieBreakdown.max,
            breakdown.weightUnit
        )
    }

    /**
     * Inside with, value, min and max resolve on calorieBreakdown. The title format takes one
     * argument and the goal format takes two.
     */
    private fun bindCarbsGraph(breakdown: FoodLogNutrientBreakdown) {
        with(breakdown.calorieBreakdown) {
            binding.title.text = context.getString(
                R.string.carbs_graph_title,
                value
            )
            binding.dailyGoalValue.text = context.getString(
                R.string.graph_macro_daily_goal_value,
                min,
                max
            )
        }
    }

    private fun bindFatGraph(breakdown: FoodLogNutrientBreakdown) {
        with(breakdown.calorieBreakdown) {
            binding.title.text = context.getString(
                R.string.fat_graph_title,
                value
            )
            binding.dailyGoalValue.text = context.getString(
                R.string.graph_macro_daily_goal_value,
                min,
                max
            )
        }
    }

    private fun bindProteinGraph(breakdown: FoodLogNutrientBreakdown) {
        with(breakdown.calorieBreakdown) {
            binding.title.text = context.getString(
                R.string.protein_graph_title,
                value
            )
            binding.dailyGoalValue.text = context.getString(
                R.string.graph_macro_daily_goal_value,
                min,
                max
            )
        }
    }

    /**
     * Holders are recycled, so for the four macro types each call rewrites the tint, colors,
     * status style and texts instead of relying on an earlier bind. Every non-null compound
     * drawable is mutated before tinting, so the tint does not spread to other views that use the
     * same drawable.
     */
    fun setUp(macro: CalorieBreakdownMacro) {
        binding.let {
            // set the bullet color
            it.title.compoundDrawablesRelative.filterNotNull().forEach { drawable ->
                drawable.mutate().setTint(ContextCompat.getColor(it.root.context, macro.bulletColor))
            }

            // set the title text color
            it.title.setTextColor(ContextCompat.getColor(it.root.context, macro.macroTextColor))

            // Set up the MetricStatusValue Textview
            applyStatusStyle(it.metricStatusValue, macro.breakdown)

            // set up the title and daily goal values
            when (macro.viewType) {
                CalorieBreakdownViewType.CARB -> bindCarbsGraph(macro.breakdown)
                CalorieBreakdownViewType.FAT -> bindFatGraph(macro.breakdown)
                CalorieBreakdownViewType.PROTEIN -> bindProteinGraph(macro.breakdown)
                CalorieBreakdownViewType.ALCOHOL -> bindAlcoholGraph(macro.breakdown)
                else -> Unit
            }
        }
    }
}
