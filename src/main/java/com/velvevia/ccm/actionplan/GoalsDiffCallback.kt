/*
 * Tells DiffUtil how a goal list changed: two items are the same goal when their goalIds match,
 * and unchanged when the items are equal. A null list counts as empty.
 */
package com.velvevia.ccm.actionplan

import androidx.recyclerview.widget.DiffUtil
import com.velvevia.ccm.model.GoalContentItem

class GoalsDiffCallback(
    private val oldList: List<GoalContentItem>?,
    private val newList: List<GoalContentItem>?
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList?.size ?: 0

    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList == null && newList == null) {
            return true
        }
        if (oldList == null) {
            return false
        }
        if (newList == null) {
            return false
        }
        // Example: old goals with ids 1,2 and new goals with ids 2,3 give a removal of 1, goal 2
        // kept, and an insertion of 3.
        return oldList[oldItemPosition].goal.goalMetadata.goalId== newList[newItemPosition].goal.goalMetadata.goalId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
    }

}
