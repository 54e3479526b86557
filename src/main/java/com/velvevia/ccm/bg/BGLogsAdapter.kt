/*
 * Shows a list of blood-glucose readings broken up by section header rows, on top of ListAdapter.
 * getItemViewType tags each position, onCreateViewHolder inflates the layout for that tag, and
 * onBindViewHolder casts the item and holder by the same tag. When a new list is submitted,
 * FeedItemDiffCallback lets ListAdapter work out which rows moved or changed.
 */
package com.velvevia.ccm.bg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.dbModels.FeedItem

internal class BGLogsAdapter : ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback()) {

    /**
     * Every item that is not a BGDelimiterHeaderFeedItem is tagged as a reading, so the list must
     * hold only headers and BGReading objects or the cast when binding fails.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is BGDelimiterHeaderFeedItem) {
            BGDelimiterItemType
        } else {
            BGItemType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            BGItemType -> {
                val bgFeedItem = (holder as BGViewHolder)
                bgFeedItem.setupWithBG(getItem(position) as BGReading)
            }
            BGDelimiterItemType -> {
                val delimiterItem = getItem(position) as BGDelimiterHeaderFeedItem
                val sectionHeader = holder as SectionHeaderViewHolder
                sectionHeader.setUpSectionHeader(delimiterItem.timestamp, delimiterItem.bgAverageStr, delimiterItem.isToday)
            }
            else -> {
            }
        }
    }

    /**
     * Any view type other than BGItemType gets the section header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BGItemType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.feed_bg, parent, false)
                BGViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.bg_section_header, parent, false)
                SectionHeaderViewHolder(view)
            }
        }
    }

    /**
     * Header rows are matched by timestamp and readings by id, and a header never matches a
     * reading.
     */
    class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            // For example, an old and a new header with the same timestamp but a different average
            // count as the same item with changed contents, so the row is rebound in place instead
            // of removed and inserted.
            return if (oldItem is BGDelimiterHeaderFeedItem) {
                newItem is BGDelimiterHeaderFeedItem && oldItem.timestamp == newItem.timestamp
            } else if (oldItem is BGReading && newItem is BGReading) {
                (oldItem).id == (newItem).id
            } else return false
        }

        /**
         * Contents are compared with equals, so how far this detects changes depends on how each
         * class defines equality.
         */
        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            return if (oldItem is BGDelimiterHeaderFeedItem) {
                newItem is BGDelimiterHeaderFeedItem && oldItem == newItem
            } else if (oldItem is BGReading && newItem is BGReading) {
                oldItem == newItem
            } else return false
        }
    }

    /**
     * The values need only be distinct, since they are both returned by getItemViewType and
     * switched on in onCreateViewHolder and onBindViewHolder.
     */
    companion object {
        const val BGItemType = 1
        const val BGDelimiterItemType = 2
        const val BGDividerType = 3
    }
}
