/*
 * Shows countries in a RecyclerView, one row per country with its display name. Tapping a row
 * passes that country to the callback given to the constructor and then navigates to the language
 * list. Before each bind, the adapter stores the row's position in its view holder, and the holder
 * reads the item from the adapter's current list. CountryDiffCallback diffs list updates.
 */
package com.velvevia.ccm.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.LoginNavigationDirections
import com.velvevia.ccm.databinding.SimpleListItemViewBinding
import com.velvevia.ccm.model.Country
import com.velvevia.ccm.utils.handleOnClickListener

/**
 * Regions list adapter
 */
class RegionListAdapter(private val onClickListener: ((item: Country) -> Unit))
    : ListAdapter<Country, RegionListAdapter.RegionListViewHolder>(RegionListAdapter.CountryDiffCallback()) {

    inner class RegionListViewHolder(val binding: SimpleListItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts as RecyclerView.NO_POSITION, so onBindViewHolder must set it before calling bind.
         */
        var boundPosition = RecyclerView.NO_POSITION

        fun bind() {
            // The item is read by the bound position at bind time, so the click handler keeps the
            // country that was shown when the row was bound.
            getItem(boundPosition)?.let { item ->
                binding.titleTextview.apply {
                    text = item.displayName
                }

                itemView.handleOnClickListener {
                    // The callback runs before navigation, so the chosen country is passed on
                    // before the language list opens.
                    onClickListener(item)
                    it.findNavController().navigate(LoginNavigationDirections.languageList())
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RegionListViewHolder, position: Int) {
        viewHolder.boundPosition = position
        viewHolder.bind()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RegionListViewHolder {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        val binding = SimpleListItemViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return RegionListViewHolder(binding)
    }

    class CountryDiffCallback : DiffUtil.ItemCallback<Country>() {
        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
            // Rows are matched by code alone, so a country whose name changes but keeps its code
            // counts as the same row and is only rebound.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem == newItem
        }
    }
}
