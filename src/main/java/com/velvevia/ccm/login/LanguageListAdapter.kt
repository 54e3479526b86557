/*
 * Shows a list of language items, each a title with a check icon on the selected one. A tap on an
 * unselected row is reported to the owner as a Language built from that item's code. Lists arrive
 * through submitList. The diff callback matches rows by code and redraws a row only when oldItem
 * == newItem is false, so a change of selection rebinds just the rows whose items changed.
 */
package com.velvevia.ccm.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.SimpleListItemViewBinding
import com.velvevia.ccm.model.Language
import com.velvevia.ccm.viewmodel.LanguageItem

/**
 * RecyclerView Adapter for displaying the available language options for the user to select from
 * in a list. The click listener allows the parent to know when the user has chosen a language.
 */
class LanguageListAdapter(val onClickListener: (Language) -> Unit) :
    ListAdapter<LanguageItem, LanguageListAdapter.LanguageListViewHolder>(LanguageItemDiffCallback()) {
    override fun onBindViewHolder(holder: LanguageListViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): LanguageListViewHolder {
        val binding = SimpleListItemViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return LanguageListViewHolder(binding)
    }

    inner class LanguageListViewHolder(val binding: SimpleListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads the item by position through getItem, so the row reflects the list submitted last.
         * Because rows are recycled, the else branch must hide the icon again; without it a reused
         * row could keep an old check mark.
         */
        fun bind(position: Int) {
            val item = getItem(position)
            binding.titleTextview.text = item.title
            if (item.isSelected) {
                binding.iconImageview.visibility = View.VISIBLE
                binding.iconImageview.setImageResource(R.drawable.ic_check)
                binding.iconImageview.setColorFilter(ContextCompat.getColor(itemView.context, R.color.primary_2))
            } else {
                binding.iconImageview.visibility = View.GONE
            }
            // The listener is set again on every bind so it captures the current item. Tapping the
            // row that is already selected does nothing.
            itemView.setOnClickListener {
                if (!item.isSelected)
                    onClickListener(Language(item.code))
            }
        }
    }

    /**
     * Rows keep their identity by code. A new title or selection for the same code counts as an
     * update of that row, not a removal plus an insertion.
     */
    class LanguageItemDiffCallback : DiffUtil.ItemCallback<LanguageItem>() {
        override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
            return oldItem == newItem
        }
    }
}
