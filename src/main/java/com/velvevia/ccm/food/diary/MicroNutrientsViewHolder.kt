/*
 * Fills a card for one nutrient (calories, sodium or potassium) with its value, unit, status tag
 * and optional daily target. setUp first writes the value and styles the status through
 * bindStatus. It then runs the single text lambda that matches the view type. A null target hides
 * the target, the daily goal label and the status tag together through setDetailsVisibility.
 */
package com.velvevia.ccm.food.diary

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.MicroNutrientsViewholderBinding
import com.velvevia.ccm.extensions.toCommaSeparated

class MicroNutrientsViewHolder(val binding: MicroNutrientsViewholderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context

    fun setUp(
        viewType: FoodSummaryType,
        summary: FoodLogNutrientSummary,
        targetValue: Int? = null
    ) {
        binding.value.text = summary.value.toCommaSeparated()
        binding.unit.text = summary.unit
        // Status styling is applied on every bind before the target is checked, so the tag text is
        // set even when the tag ends up hidden.
        bindStatus(summary.statusCode)

        // Each lambda sets the header and, when a target exists, its wording. Calories show the
        // target followed by the unit, sodium uses the less-than string and potassium uses the
        // more-than string.
        val showCaloriesTarget = {
            binding.header.text = context.getString(R.string.header_calories)
            targetValue?.let {
                binding.target.text = "${it.toCommaSeparated()} ${summary.unit}"
                setDetailsVisibility(View.VISIBLE)
            } ?: setDetailsVisibility(View.GONE)
        }
        val showSodiumTarget = {
            binding.header.text = context.getString(R.string.header_sodium)
            targetValue?.let {
                binding.target.text =
                    context.getString(
                        R.string.micro_value_less_than,
                        it.toCommaSeparated(),
                        summary.unit
                    )
                setDetailsVisibility(View.VISIBLE)
            } ?: setDetailsVisibility(View.GONE)
        }
        val showPotassiumTarget = {
            binding.header.text = context.getString(R.string.header_potassium)
            targetValue?.let {
                binding.target.text =
                    context.getString(
                        R.string.micro_value_more_than,
                        it.toCommaSeparated(),
                        summary.unit
                    )
                setDetailsVisibility(View.VISIBLE)
            } ?: setDetailsVisibility(View.GONE)
        }
        // Any other view type leaves the header and target as they were. The adapter only sends
        // the three nutrient types to this holder.
        when (viewType) {
            FoodSummaryType.CALORIES -> {
                showCaloriesTarget.invoke()
            }
            FoodSummaryType.SODIUM -> {
                showSodiumTarget.invoke()
            }
            FoodSummaryType.POTASSIUM -> {
                showPotassiumTarget.invoke()
            }
            else -> {}
        }
    }

    /**
     * These three views are toggled as a group, so the goal label and status tag never show
     * without a target.
     */
    private fun setDetailsVisibility(visibility: Int) {
        binding.target.visibility = visibility
        binding.dailyGoalText.visibility = visibility
        binding.metricStatusValue.visibility = visibility
    }

    private fun bindStatus(metricStatus: MetricStatus) {
        binding.metricStatusValue.text = context.getString(metricStatus.statusValue)
        // Statuses are compared by id. IN_RANGE and VERY_GOOD get the success colors, and every
        // other status, INVALID included, gets the neutral ones.
        if (metricStatus.id == MetricStatus.IN_RANGE.id || metricStatus.id == MetricStatus.VERY_GOOD.id) {
            binding.metricStatusValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_indicator_normal
                )
            )
            (binding.metricStatusValue.background.mutate() as GradientDrawable).apply {
                // The background is mutated first, so recoloring this tag does not change other
                // views that share the same drawable state. The cast requires the background to be
                // a GradientDrawable.
                setColor(ContextCompat.getColor(context, R.color.bg_in_range_tag_background))
                setStroke(
                    context.resources.getDimension(R.dimen.bg_tag_background_stroke_width).toInt(),
                    ContextCompat.getColor(context, R.color.bg_in_range_tag_background)
                )
            }
            binding.value.setTextColor(ContextCompat.getColor(context, R.color.success))
            binding.unit.setTextColor(ContextCompat.getColor(context, R.color.success))
        } else {
            // Both branches set all four colors, so a recycled holder never keeps the previous
            // row's status styling.
            binding.metricStatusValue.setTextColor(ContextCompat.getColor(context, R.color.base_700))
            (binding.metricStatusValue.background.mutate() as GradientDrawable).apply {
                setColor(ContextCompat.getColor(context, R.color.base_200))
                setStroke(
                    context.resources.getDimension(R.dimen.bg_tag_background_stroke_width).toInt(),
                    ContextCompat.getColor(context, R.color.base_200)
                )
            }
            binding.value.setTextColor(ContextCompat.getColor(context, R.color.base_900))
            binding.unit.setTextColor(ContextCompat.getColor(context, R.color.base_800))
        }
    }
}
