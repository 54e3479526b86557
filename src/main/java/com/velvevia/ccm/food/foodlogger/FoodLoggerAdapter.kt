/*
 * Renders the food diary list from submitted FoodLogDiaryContent items as four kinds of rows: an
 * insights header, meal headers, logged food entries and per-meal add-food footers. Each item's
 * ViewType ordinal is its RecyclerView view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must all read the same ViewType order. Row taps are not handled here. They go
 * to the three constructor callbacks: a FoodSearchCTA for a logged entry, the meal tag for an
 * add-food footer, and a plain call for the insights setup button. FoodLogDiffCallback lets
 * submitList rebind only the rows that changed.
 */
package com.velvevia.ccm.food.foodlogger

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.AddFoodItemBinding
import com.velvevia.ccm.databinding.FoodDiaryFoodFocusHeaderBinding
import com.velvevia.ccm.databinding.FoodLogEntryItemBinding
import com.velvevia.ccm.databinding.MealHeaderItemBinding
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.FoodSearchCTA
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener

class FoodLoggerAdapter(
    val onClickAction: (FoodSearchCTA) -> Unit, val onAddFoodAction: (FoodEntry.MealTag) -> Unit,
    val onSetupFoodInsights: () -> Unit
) : ListAdapter<FoodLogDiaryContent, ViewHolder>(FoodLogDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // holder.itemViewType is the ordinal returned by getItemViewType, so indexing values()
        // gets the enum back. Each cast holds because onCreateViewHolder built the matching holder
        // class for that ordinal.
        when (ViewType.values()[holder.itemViewType]) {
            ViewType.INFORMATION_HEADER -> {
                val headerView = holder as InformationHeaderViewHolder
                headerView.bind()
            }
            ViewType.FOOD_LOG -> (holder as FoodLogViewHolder).bind(item)

            ViewType.MEAL_TAG_HEADER -> (holder as MealTagViewHolder).bind(item.mealTag)

            ViewType.ADD_FOOD_FOOTER -> (holder as FooterViewHolder).bind(item.mealTag)

            else -> {
                // do nothing
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This when is an expression with no else, so it compiles only if its four branches cover
        // every ViewType value. Each branch inflates with attachToRoot false because RecyclerView
        // attaches the row itself.
        return when (ViewType.values()[viewType]) {
            ViewType.INFORMATION_HEADER -> {
                InformationHeaderViewHolder(
                    FoodDiaryFoodFocusHeaderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            ViewType.FOOD_LOG -> {
                FoodLogViewHolder(
                    FoodLogEntryItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }

            ViewType.MEAL_TAG_HEADER -> {
                MealTagViewHolder(
                    MealHeaderItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            ViewType.ADD_FOOD_FOOTER -> {
                FooterViewHolder(AddFoodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    inner class MealTagViewHolder(val binding: MealHeaderItemBinding) : ViewHolder(binding.root) {
        fun bind(mealTag: FoodEntry.MealTag) {
            binding.mealHeader.setText(mealTag.displayName)
        }
    }

    inner class InformationHeaderViewHolder(val binding: FoodDiaryFoodFocusHeaderBinding) :
        ViewHolder(binding.root) {

        fun bind() {

            // The analytics event is sent first, then control passes to the caller's setup action.
            binding.btnSetupFoodInsights.handleOnClickListener {
                sendEvent(EventsHelper.EventNames.foodDiarySetupInsightsTapped, null)
                onSetupFoodInsights.invoke()
            }
        }
    }

    inner class FooterViewHolder(val binding: AddFoodItemBinding) : ViewHolder(binding.root) {
        fun bind(mealTag: FoodEntry.MealTag) {
            val context = binding.root.context
            binding.addFood.apply {
                // Tags other than the four meals, such as UNSET, get an empty label. They still
                // keep the click listener, which passes that tag on.
                text = when (mealTag) {
                    FoodEntry.MealTag.BREAKFAST -> context.getString(R.string.btn_add_breakfast)
                    FoodEntry.MealTag.LUNCH -> context.getString(R.string.btn_add_lunch)
                    FoodEntry.MealTag.DINNER -> context.getString(R.string.btn_add_dinner)
                    FoodEntry.MealTag.SNACK -> context.getString(R.string.btn_add_snacks)
                    else -> ""
                }
                handleOnClickListener {
                    onAddFoodAction.invoke(mealTag)
                }
            }
        }
    }

    inner class FoodLogViewHolder(val binding: FoodLogEntryItemBinding) : ViewHolder(binding.root) {

        fun bind(foodLog: FoodLogDiaryContent) {

            // Falls back to the manual-entry title when the entry, its nutritionix food or that
            // food's name is null or empty.
            binding.foodName.text = if (foodLog.foodEntry?.nutritionixFood?.foodName.isNullOrEmpty()) {
                binding.root.context.getString(R.string.food_title_via_manual_entry)
            } else {
                foodLog.foodEntry?.nutritionixFood?.foodName
            }
            // The image is center-cropped before its corners are rounded by the dp_4 dimension
            // converted to pixels. The gray placeholder shows while it loads.
            Glide.with(binding.foodImage).load(foodLog.foodEntry?.getAuthorizedImageUrl())
                .transform(
                    CenterCrop(),
                    RoundedCorners(UIHelper.getPixelByDimension(R.dimen.dp_4))
                ).placeholder(R.drawable.img_placeholder_gray_bg)
                .into(binding.foodImage)

            binding.foodDetails.text = foodLog.foodDetailsText
            // Taps do nothing when the entry or its nutritionix food is null. BRAND foods send a
            // branded search keyed by the nutritionix id, and COMMON foods send a common search
            // keyed by food name. Both carry the entry id, its selected meal tag and the food. Any
            // other food type sends ManualFood with only the entry id.
            binding.root.setOnClickListener {
                foodLog.foodEntry?.let { foodEntry ->
                    foodEntry.nutritionixFood?.let {
                        if (it.foodType == FoodEntry.FoodType.BRAND)
                            onClickAction(
                                FoodSearchCTA.BrandedFoodSearch(
                                    it.id, foodLog.foodEntry.id, foodLog.foodEntry.getSelectedMealTag(),
                                    it
                                )
                            )
                        else if (it.foodType == FoodEntry.FoodType.COMMON)
                            onClickAction(
                                FoodSearchCTA.CommonFoodSearch(
                                    it.foodName, foodLog.foodEntry.id,
                                    foodLog.foodEntry.getSelectedMealTag(), it
                                )
                            )
                        else onClickAction(FoodSearchCTA.ManualFood(foodLog.foodEntry.id))
                    }
                }
            }
        }
    }

    /**
     * Callback for calculating the diff between two non-null items in a list.
     *
     * Used by ListAdapter to calculate the minimum number of changes between an old list and a new
     * list that's been passed to `submitList`.
     */
    class FoodLogDiffCallback : DiffUtil.ItemCallback<FoodLogDiaryContent>() {
        /**
         * Rows match by food entry id alone. Headers and footers have no entry, so any two of them
         * share a null id and count as the same item. areContentsTheSame then compares all four
         * fields to decide whether to rebind.
         */
        override fun areItemsTheSame(oldItem: FoodLogDiaryContent, newItem: FoodLogDiaryContent): Boolean {
            return oldItem.foodEntry?.id == newItem.foodEntry?.id
        }

        override fun areContentsTheSame(oldItem: FoodLogDiaryContent, newItem: FoodLogDiaryContent): Boolean {
            return oldItem == newItem
        }
    }
}
