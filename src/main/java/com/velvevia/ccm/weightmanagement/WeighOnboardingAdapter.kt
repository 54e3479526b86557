package com.velvevia.ccm.weightmanagement

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvevia.ccm.core.BasicItem
import com.velvevia.ccm.core.MetricIntroFragment

/**
 * Adapter for the [androidx.viewpager2.widget.ViewPager2] displaying the steps during the onboarding process.
 *
 * @param fa Fragment activity hosting the [androidx.viewpager2.widget.ViewPager2] that uses this adapter
 */
class WeighOnboardingAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    private val items = mutableListOf<BasicItem>()

    private var goalWeightActive: Boolean = false
    /**
     * Both positions stay -1 until setItems runs.
     */
    var weightValidationFragmentItemPosition = -1
        private set

    var weighInFragmentItemPosition = -1
        private set


    /**
     * The last item is the weigh-in page. Position items.size is the validation page, reachable
     * only when getItemCount adds it. Every other position is an intro page.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == weighInFragmentItemPosition) {
            WeighInFragment.newInstance(items[position])
        } else if (position == weightValidationFragmentItemPosition) {
            WeightValidationFragment()
        } else {
            MetricIntroFragment.newInstance(items[position])
        }
    }

    /**
     * Without a goal weight, one page is added after the items for weight validation. For example,
     * 3 items give 4 pages, and page 3 is WeightValidationFragment. An empty list always gives 0
     * pages.
     */
    override fun getItemCount(): Int {
        return if (!goalWeightActive && items.size != 0)
            items.size + 1
        else
            items.size

    }

    fun setItems(weightContent: WeightContent) {
        // The diff runs over pages: each page's item, and null for the validation page.
        val oldItems = List(itemCount) { items.getOrNull(it) }
        val newItems = weightContent.isGoalWeightActive.let { weightContent.getIntroToProgramContents() }
        goalWeightActive = weightContent.isGoalWeightActive

        this.items.clear()
        this.items.addAll(newItems)
        // If the new list is empty, this becomes -1 again.
        weighInFragmentItemPosition = items.size - 1
        // With a goal weight there is no validation page.
        weightValidationFragmentItemPosition = if (goalWeightActive) -1 else items.size

        DiffUtil.calculateDiff(PageDiffUtil(oldItems, List(itemCount) { items.getOrNull(it) })).dispatchUpdatesTo(this)
    }

    /**
     * Utility class to calculate difference between two lists of [BasicItem], null standing for
     * the validation page
     *
     * @param oldList Old list
     * @param newList New list
     */
    class PageDiffUtil(private val oldList: List<BasicItem?>, private val newList: List<BasicItem?>) :
        DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition]?.titleResId == newList[newItemPosition]?.titleResId &&
                    oldList[oldItemPosition]?.contentResId == newList[newItemPosition]?.contentResId
        }
    }
}
