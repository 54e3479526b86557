/*
 * Tells DiffUtil how a summary list changed, matching rows by title and imageURL rather than id,
 * and treating a null list as empty.
 */
package com.velvevia.ccm.actionplan

import androidx.recyclerview.widget.DiffUtil

class SummaryDiffCallback(
    private val oldList: List<Summary>?,
    private val newList: List<Summary>?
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
        // A row whose imageURL changes is therefore reported as a removal plus an insertion, not
        // as a change in place.
        return oldList[oldItemPosition].title == newList[newItemPosition].title
                && oldList[oldItemPosition].imageURL == newList[newItemPosition].imageURL
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
    }
}
