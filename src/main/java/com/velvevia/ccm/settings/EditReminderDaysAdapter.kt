/*
 * Backs a RecyclerView list of Day rows, where each row shows the day's full localized name and a
 * checkbox. ListAdapter diffs each submitted list on a background thread and rebinds only the rows
 * that changed. A row click does not toggle anything here: it hands the row's adapter position to
 * clickListener, and the owner must then submit a new list to change what is shown.
 */
package com.velvevia.ccm.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.ReminderDayItemBinding
import com.velvevia.ccm.model.Day
import com.velvevia.ccm.utils.UIHelper
import java.time.format.TextStyle
import java.util.Locale

internal class EditReminderDaysAdapter(val clickListener: (Int) -> Unit) :
    ListAdapter<Day, EditReminderDaysAdapter.DaysViewHolder>(DayDiffCallback()) {


    /**
     * Rows are matched by dayOfWeek alone, so a toggled selection counts as a content change on
     * the same row. The row is then rebound in place rather than removed and inserted again.
     */
    class DayDiffCallback : DiffUtil.ItemCallback<Day>() {
        override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
            return oldItem.dayOfWeek == newItem.dayOfWeek
        }

        override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
            // This relies on Day's equals, which for a data class compares dayOfWeek and
            // isSelected together.
            return oldItem == newItem
        }
    }


    inner class DaysViewHolder(val binding: ReminderDayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            UIHelper.setActionNameForView(
                itemView,
                R.string.accessibility_action_radio_button_click
            )
        }

        fun bind(day: Day) {
            // TextStyle.FULL with the default locale gives names such as "Monday" under an English
            // locale.
            binding.day.text = day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
            updateSelection(day.isSelected)
            // The position is read when the click happens, not at bind time, so it follows later
            // moves. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener { clickListener(adapterPosition) }
        }

        /**
         * The checkbox state and the text colour are set together, so a selected row always pairs
         * a checked box with the primary colour.
         */
        fun updateSelection(isSelected: Boolean) {
            binding.dayCheckbox.isChecked = isSelected
            binding.day.apply {
                if (isSelected)
                    setTextColor(ContextCompat.getColor(context, R.color.primary_2))
                else
                    setTextColor(ContextCompat.getColor(context, R.color.neutral_750))
            }
        }
    }

    override fun onBindViewHolder(holder: DaysViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ReminderDayItemBinding.inflate(layoutInflater, parent, false)
        return DaysViewHolder(binding)
    }
}
