package diff

import androidx.recyclerview.widget.DiffUtil
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanActivity

/**
 * Diff of two lists of home screen action plan activities: a row is the same activity when the
 * member activity id (or, for a suggestion not yet started, the activity id) matches, and its
 * content is unchanged when every field is equal.
 */
class HomeActionPlanActivityDiffCallback(
    private val oldList: List<HomeActionPlanActivity>,
    private val newList: List<HomeActionPlanActivity>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.memberActivityId == new.memberActivityId && old.activityId == new.activityId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
