/*
 * Shows a settings row where the user views or enters a calorie target. It reports each text
 * change, each gain of focus on the field and each help tap to the owner through the three
 * callbacks. The init block wires the listeners once per holder. inflate runs for each bound item
 * and sets the texts, the accessibility roles and whether the edit field's container or the
 * tappable edit label is shown. Tapping the label swaps it for the input container and focuses the
 * field.
 */
package com.velvevia.ccm.food.insights

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.FoodInsightsManagementMyCalorieTargetBinding
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.focusAndShowKeyboard
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.invisible
import com.velvevia.ccm.utils.visible

class FoodInsightsManagementMyCalorieTargetViewHolder(
    val binding: FoodInsightsManagementMyCalorieTargetBinding,
    private val onShowKeyboard: () -> Unit,
    private val onHelpMeFindMyTarget: () -> Unit,
    private val onCalorieInput: (String) -> Unit,

    ) : RecyclerView.ViewHolder(binding.root) {
    init {

        // forward every calorie input change to the caller
        binding.editTextCalorieCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is skipped, but an empty field is still forwarded as an empty
                // string.
                s?.toString()?.let {
                    onCalorieInput.invoke(it)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Only gaining focus is acted on; losing focus does nothing.
        binding.editTextCalorieCount.setOnFocusChangeListener { view, hasFocus ->
            onEditCalorieFocusChanged(view, hasFocus)
        }

        // The analytics event is sent before the callback runs.
        binding.textDescription.handleOnClickListener {
            sendEvent(EventsHelper.EventNames.foodInsightsHelpSetTargetTapped)
            onHelpMeFindMyTarget.invoke()
        }

        // Hides the tapped label, reveals the input container and puts the cursor after the
        // existing text, so typing appends: for "1800" the selection goes to position 4.
        binding.textEditCalorieCount.handleOnClickListener {
            it.gone()
            binding.inputTextCalorieCount.visible()
            with(binding.editTextCalorieCount) {
                focusAndShowKeyboard()
                setSelection(length())
            }
        }

    }

    /**
     * Holds the item from the latest inflate call; it is null before the first bind.
     */
    var content: FoodInsightsManagementContent? = null

    /**
     * Returns null when the item has no focusOptions or no target. In that case the title and
     * description are already set, and the calorie views stay as the previous bind left them.
     * Otherwise it returns Unit.
     */
    fun inflate(context: Context, item: FoodInsightsManagementContent): Unit? {
        this.content = item
        with(binding) {
            textTitle.text =
                context.getString(R.string.food_insights_manage_my_calorie_target)

            textDescription.run {
                text =
                    context.getString(R.string.food_insights_manage_help_set_target)

                // while help me find your calorie target is a TextView, it should be verbalized
                // as a button
                UIHelper.setRoleDescriptionForView(this, R.string.accessibility_role_button)
            }

            // The edit label is announced as a button, like the description.
            UIHelper.setRoleDescriptionForView(textEditCalorieCount, R.string.accessibility_role_button)

            val focusOptions = item.focusOptions ?: return null
            val target = focusOptions.target ?: return null

            // A known count takes priority over newTargetValue: it fills the field, shows the
            // input container and hides the label.
            if (target.isCalorieCountAvailable()) {
                editTextCalorieCount.setText(target.calorieCount().toString())
                inputTextCalorieCount.visible()
                textEditCalorieCount.invisible()
            } else {
                // check new target has value
                target.newTargetValue?.takeIf { it.isNotEmpty() }?.let { value ->
                    editTextCalorieCount.setText(value)
                    // With only a non-empty newTargetValue, the label rather than the input is
                    // shown. If that value is null or empty, the field is cleared and neither
                    // view's visibility changes.
                    textEditCalorieCount.visible()
                    inputTextCalorieCount.invisible()
                } ?: editTextCalorieCount.setText("")
            }

            return Unit
        }
    }

    /**
     * Called each time the field gains focus, including through the label tap.
     */
    private fun onEditCalorieFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            onShowKeyboard.invoke()
        }
    }

}
