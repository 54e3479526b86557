package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.velvevia.ccm.model.NixFood

/**
 * Diff of food search results: a row is the same food when its name and serving match, and its
 * content is unchanged when the serving quantity and photo are equal too.
 */
class NixFoodDiffCallback : DiffUtil.ItemCallback<NixFood>() {

    override fun areItemsTheSame(oldItem: NixFood, newItem: NixFood): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.foodName == newItem.foodName &&
            oldItem.servingUnit == newItem.servingUnit

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: NixFood, newItem: NixFood): Boolean =
        areItemsTheSame(oldItem, newItem) && oldItem.servingQty == newItem.servingQty && oldItem.photo == newItem.photo
}
