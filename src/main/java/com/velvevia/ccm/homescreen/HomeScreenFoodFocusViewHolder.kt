/*
 * Binds the food focus card to the shared welcome-card views and gives it two targets in the food
 * log activity. Tapping the card body opens the log as is, while the action button opens the same
 * activity with an insights flag set.
 */
package com.velvevia.ccm.homescreen

import android.content.Intent
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenBaseCardBinding
import com.velvevia.ccm.db.entity.custombean.FoodCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.food.FoodLogActivity
import com.velvevia.ccm.utils.handleOnClickListener

class HomeScreenFoodFocusViewHolder(
    val binding: HomescreenBaseCardBinding
) : HomeScreenCardWelcomeViewHolder(binding) {
    init {
        setupViewWithIds(
            R.id.food_card_root,
            R.id.food_card_title,
            R.id.food_card_image,
            R.id.food_card_message,
            R.id.food_card_action_button
        )
    }

    fun openFoodLog() {
        val intent = Intent(context, FoodLogActivity::class.java)
        context.startActivity(intent)
    }

    fun openFoodInsights() {
        val intent = Intent(context, FoodLogActivity::class.java)
        // Only this extra separates the insights entry from openFoodLog, since both launch
        // FoodLogActivity.
        intent.putExtra("isFoodInsights", true)
        context.startActivity(intent)
    }

    override fun setupWithContent(feedItem: FeedItem) {
        // The cast requires a FoodCardData, and only its metaData feeds the shared card views.
        setupBasicCard((feedItem as FoodCardData).metaData)

        mOuterView.handleOnClickListener {
            openFoodLog()
        }

        mActionButton.handleOnClickListener {
            openFoodInsights()
        }
    }
} // class HomeScreenFoodFocusViewHolder
