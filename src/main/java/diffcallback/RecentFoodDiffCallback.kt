package diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.velvevia.ccm.db.entity.FoodEntry

/**
 * Diff of the recently logged foods: a row is the same food when its food matches, and its
 * content is unchanged when every field is equal.
 */
class RecentFoodDiffCallback : DiffUtil.ItemCallback<FoodEntry.RecentFood>() {

    override fun areItemsTheSame(oldItem: FoodEntry.RecentFood, newItem: FoodEntry.RecentFood): Boolean =
        oldItem.nutritionixFood == newItem.nutritionixFood

    override fun areContentsTheSame(oldItem: FoodEntry.RecentFood, newItem: FoodEntry.RecentFood): Boolean =
        oldItem == newItem
}
