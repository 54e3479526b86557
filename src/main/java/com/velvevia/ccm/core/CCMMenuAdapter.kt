package com.velvevia.ccm.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.databinding.CcmMenuItemLayoutBinding
import com.velvevia.ccm.model.CCMMenuItem
import com.velvevia.ccm.model.CCMMenuItemCTA
import com.velvevia.ccm.utils.handleOnClickListener

internal class CCMMenuAdapter(
    private val ctaListener: (CCMMenuItemCTA) -> Unit
) : ListAdapter<CCMMenuItem, CCMMenuAdapter.MenuViewHolder>(MenuItemDiffCallback()) {

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = CcmMenuItemLayoutBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    inner class MenuViewHolder : RecyclerView.ViewHolder {
        val binding: CcmMenuItemLayoutBinding

        constructor(binding: CcmMenuItemLayoutBinding) : super(binding.root) {
            this.binding = binding
            // The listener is set once per holder and reads the item by adapter position at click
            // time, so a recycled holder reports the item it currently shows.
            binding.root.handleOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) ctaListener(getItem(position).menuCTA)
            }
        }

        fun bind(item: CCMMenuItem) {
            with(binding.menuItemText) {
                setText(item.strId)
                setCompoundDrawablesWithIntrinsicBounds(item.imgResId, 0, 0, 0)
            }
        }
    }

    // Here both callbacks refer to data as the "item" (not the ViewState), because it's the
    // underlying data themselves that are being diffed to generate the list updates
    private class MenuItemDiffCallback : DiffUtil.ItemCallback<CCMMenuItem>() {

        /**
         * Identity is the string resource id alone, so two entries sharing a strId are treated as
         * the same row.
         */
        override fun areItemsTheSame(oldItem: CCMMenuItem, newItem: CCMMenuItem): Boolean {
            // Items are considered the same if they are the same menu item
            return oldItem.strId == newItem.strId
        }

        /**
         * Relies on the model's equality; equal items keep their view without rebinding.
         */
        override fun areContentsTheSame(oldItem: CCMMenuItem, newItem: CCMMenuItem): Boolean {
            // Items have the same contents when their equal.
            return oldItem == newItem
        }
    }
}
