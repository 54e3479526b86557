/*
 * Binds one reusable switch row to one of four food-insight settings: daily calorie target,
 * calorie tracking, potassium tracking or sodium tracking. Each inflate method sets the title and
 * description, sets the switch state from the item's focusOptions, and then installs a listener
 * that routes changes to the matching toggled handler. Each handler turns a user change into a new
 * FoodInsightsManagementContent with the same viewType and with options from
 * getModifiedFocusOptions. It passes that content to onContentChange and sends an on or off
 * analytics event.
 */
package com.velvevia.ccm.food.insights

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.FoodInsightsManagementToggleBinding
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.hideKeyboard

/**
 * onContentChange receives a newly constructed content object built from the bound item, not the
 * bound item itself.
 */
class FoodInsightsManagementToggleViewHolder(
    val binding: FoodInsightsManagementToggleBinding,
    private val onContentChange: (FoodInsightsManagementContent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the item from the latest inflate call; it is null before the first.
     */
    var content: FoodInsightsManagementContent? = null

    private fun onDailyCalorieToggled(
        item: FoodInsightsManagementContent,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The check that the switch is shown and pressed limits the callback to changes the user
        // makes by touching a visible switch. A programmatic isChecked assignment therefore
        // reports nothing, but the analytics event below is sent either way.
        if (buttonView.isShown && buttonView.isPressed) {
            onContentChange.invoke(FoodInsightsManagementContent(item.viewType, item.getModifiedFocusOptions(isChecked)))
        }

        if (isChecked) {
            sendEvent(EventsHelper.EventNames.foodInsightsDailyCalorieTargetOn)
        } else {
            sendEvent(EventsHelper.EventNames.foodInsightsDailyCalorieTargetOff)
            // Only this handler touches the keyboard, and only when the switch turns off.
            buttonView.hideKeyboard()
        }
    }

    /**
     * Follows the same guard and rebuild as onDailyCalorieToggled, with calorie-tracking events.
     */
    private fun onTrackCaloriesToggled(
        item: FoodInsightsManagementContent,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (buttonView.isShown && buttonView.isPressed) {
            onContentChange.invoke(FoodInsightsManagementContent(item.viewType, item.getModifiedFocusOptions(isChecked)))
        }

        if (isChecked) {
            sendEvent(EventsHelper.EventNames.foodInsightsTrackCaloriesOn)
        } else {
            sendEvent(EventsHelper.EventNames.foodInsightsTrackCaloriesOff)
        }
    }

    /**
     * Follows the same pattern, with potassium events.
     */
    private fun onTrackPotassiumToggled(
        item: FoodInsightsManagementContent,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (buttonView.isShown && buttonView.isPressed) {
            onContentChange.invoke(FoodInsightsManagementContent(item.viewType, item.getModifiedFocusOptions(isChecked)))
        }

        if (isChecked) {
            sendEvent(EventsHelper.EventNames.foodInsightsTrackPotassiumOn)
        } else {
            sendEvent(EventsHelper.EventNames.foodInsightsTrackPotassiumOff)
        }
    }

    /**
     * Follows the same pattern, with sodium events.
     */
    private fun onTrackSodiumToggled(
        item: FoodInsightsManagementContent,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (buttonView.isShown && buttonView.isPressed) {
            onContentChange.invoke(FoodInsightsManagementContent(item.viewType, item.getModifiedFocusOptions(isChecked)))
        }

        if (isChecked) {
            sendEvent(EventsHelper.EventNames.foodInsightsTrackSodiumOn)
        } else {
            sendEvent(EventsHelper.EventNames.foodInsightsTrackSodiumOff)
        }
    }

    /**
     * Hides the description, which the other three inflate methods fill instead.
     */
    fun inflateSetDailyCalorieTarget(context: Context, item: FoodInsightsManagementContent) {
        this.content = item

        binding.textTitle.text = context.getString(R.string.food_insights_manage_daily_calorie_target)
        binding.textDescription.visibility = View.GONE

        with(binding.switchToggle) {

            // The switch is enabled only when focusOptions.selected is true and checked only when
            // target.selected is true; null counts as false. Without focusOptions neither property
            // is set, so the values from the previous bind remain.
            item.focusOptions?.let { focusOption ->
                isEnabled = focusOption.selected ?: false
                val focusTarget = focusOption.target
                isChecked = focusTarget?.selected ?: false
            }

            // The listener is installed after isChecked is assigned, so that assignment never
            // reaches this item's handler.
            setOnCheckedChangeListener { buttonView, isChecked ->
                onDailyCalorieToggled(
                    item,
                    buttonView,
                    isChecked
                )
            }
        }
    }

    fun inflateTrackCalorie(context: Context, item: FoodInsightsManagementContent) {
        this.content = item
        with(binding) {
            textTitle.text =
                context.getString(R.string.food_insights_manage_track_calories)
            textDescription.text =
                context.getString(R.string.food_insights_manage_track_calories_desc)
            with(switchToggle) {
                // selected wins, then defaultSelected, then false. For example, selected null with
                // defaultSelected true turns the switch on, and both null turn it off.
                isChecked = item.focusOptions?.selected
                    ?: item.focusOptions?.defaultSelected ?: false
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onTrackCaloriesToggled(
                        item,
                        buttonView,
                        isChecked
                    )
                }
            }
        }
    }

    /**
     * Uses the same steps as inflateTrackCalorie, with the potassium texts and handler.
     */
    fun inflateTrackPotassium(context: Context, item: FoodInsightsManagementContent) {
        this.content = item
        with(binding) {
            textTitle.text =
                context.getString(R.string.food_insights_manage_track_potassium)
            textDescription.text =
                context.getString(R.string.food_insights_manage_potassium_target_desc)

            with(switchToggle) {
                isChecked = item.focusOptions?.selected
                    ?: item.focusOptions?.defaultSelected ?: false
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onTrackPotassiumToggled(
                        item,
                        buttonView,
                        isChecked
                    )
                }
            }
        }
    }

    /**
     * Uses the same steps as inflateTrackCalorie, with the sodium texts and handler.
     */
    fun inflateTrackSodium(context: Context, item: FoodInsightsManagementContent) {
        this.content = item
        with(binding) {
            textTitle.text =
                context.getString(R.string.food_insights_manage_track_sodium)
            textDescription.text =
                context.getString(R.string.food_insights_manage_track_sodium_desc)

            with(switchToggle) {
                isChecked = item.focusOptions?.selected
                    ?: item.focusOptions?.defaultSelected ?: false
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onTrackSodiumToggled(
                        item,
                        buttonView,
                        isChecked
                    )
                }
            }
        }
    }
}
