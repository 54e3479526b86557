/*
 * Shows SettingsContent rows in a RecyclerView, each drawn as either a header or a tappable
 * content row. The view type is the item's FeedType ordinal. onCreateViewHolder and
 * onBindViewHolder map it back with FeedType.values(), so the enum and both when blocks must cover
 * the same values. Lists arrive through submitList, and DiffUtil pairs rows by title text and
 * rebinds them when any field differs. Taps on content rows pass the row's current item to
 * onSettingClicked.
 */
package com.velvevia.ccm.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.SettingsHeaderViewBinding
import com.velvevia.ccm.databinding.SettingsListitemViewBinding
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.setTextStyle

class SettingsAdapter(
    val onSettingClicked: (SettingsContent) -> Unit
) : ListAdapter<SettingsContent, RecyclerView.ViewHolder>(SettingsContentDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (FeedType.values()[viewType]) {
            FeedType.HEADER -> {
                HeaderViewHolder(
                    SettingsHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            FeedType.CONTENT -> {
                ContentViewHolder(
                    SettingsListitemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    /**
     * Returning the ordinal works because both lookups below index FeedType.values() with it. Any
     * new enum value needs a branch in each when.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).feedType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Switching on the holder's own view type keeps the cast matched to the holder that was
        // actually created.
        when (FeedType.values()[holder.itemViewType]) {
            FeedType.HEADER -> (holder as HeaderViewHolder).bind(item)
            FeedType.CONTENT -> (holder as ContentViewHolder).bind(item)
        }
    }

    inner class ContentViewHolder(val binding: SettingsListitemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder rather than per bind. It looks up the item at tap
         * time, so it follows the row after list changes.
         */
        init {
            UIHelper.setRoleDescriptionForView(binding.settingsTitleTextview, R.string.accessibility_role_button)
            itemView.handleOnClickListener {
                val position = adapterPosition
                // A holder reports NO_POSITION while its row is being removed or before a pending
                // update is laid out, and the tap is ignored then.
                if (position == RecyclerView.NO_POSITION) return@handleOnClickListener
                val item = getItem(position)
                onSettingClicked.invoke(item)
            }
        }

        fun bind(item: SettingsContent) {
            // The view id comes from the item, so a recycled holder takes the id of whatever row
            // it now shows.
            itemView.id = item.viewId
            //use the setTextStyle method to set the text style
            item.titleStyleResId?.let { resStyle ->
                binding.settingsTitleTextview.setTextStyle(resStyle)
            }

            binding.settingsTitleTextview.setText(item.titleText)

            if (item.showChevron) {
                binding.settingsIconImageview.visibility = View.VISIBLE
            } else {
                binding.settingsIconImageview.visibility = View.GONE
            }

            // A null value hides the value text entirely instead of showing it empty.
            if (item.value == null) {
                binding.settingsValueTextview.visibility = View.GONE
            } else {
                binding.settingsValueTextview.visibility = View.VISIBLE
                binding.settingsValueTextview.setText(item.value)
            }
        }
    }

    inner class HeaderViewHolder(val binding: SettingsHeaderViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SettingsContent) {
            binding.settingsListviewTitle.apply {
                id = item.viewId
                setText(item.titleText)
            }
        }
    }

    class SettingsContentDiffCallback : DiffUtil.ItemCallback<SettingsContent>() {
        /**
         * Rows are matched by title text alone, so two rows with the same title can be paired with
         * each other during a diff.
         */
        override fun areItemsTheSame(oldItem: SettingsContent, newItem: SettingsContent): Boolean =
            oldItem.titleText == newItem.titleText

        /**
         * Compares with equals. Any difference, such as a new value or a new chevron flag, causes
         * that row to be rebound.
         */
        override fun areContentsTheSame(oldItem: SettingsContent, newItem: SettingsContent): Boolean = oldItem == newItem
    }
}
