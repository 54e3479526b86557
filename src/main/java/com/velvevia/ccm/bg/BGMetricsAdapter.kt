/*
 * Shows the blood-glucose feed as a list of BGFeedItem, using each item's bgFeedType.typeId as the
 * view type. onCreateViewHolder builds the holder for a type and wires some of them to the
 * fragment or the BGReadingViewModel. onBindViewHolder casts the holder and item back by the same
 * type id to fill them in. The empty-state card checks isBGDeviceFlexVariant in both methods, so
 * which holder class it gets depends on that flag. Attach and detach events are passed on to each
 * holder's markAttach and markDetach.
 */
package com.velvevia.ccm.bg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.BgDeviceFlexEmptyStateBinding
import com.velvevia.ccm.databinding.BgDexcomConnectStatusBinding
import com.velvevia.ccm.databinding.BgFeedLogsBinding
import com.velvevia.ccm.databinding.BgFeedMemberSupportBinding
import com.velvevia.ccm.databinding.BgFeedOrderSuppliesBinding
import com.velvevia.ccm.model.DFStartDestination
import com.velvevia.ccm.viewmodel.BGReadingViewModel

class BGMetricsAdapter(
    val fragment: BGMetricsFragment,
    val bgReadingViewModel: BGReadingViewModel,
    val onClickAction: (DFStartDestination?) -> Unit
) : ListAdapter<BGFeedItem, NonStickyViewHolder>(
    BGFeedItemDiffCallback()
) {

    /**
     * Each cast relies on the holder class that onCreateViewHolder made for the same type id.
     * Member-support and order-supplies cards are not bound here, since their binding gets the
     * fragment at creation. Graph and Dexcom cards draw on the view model given at creation, not
     * on the item.
     */
    override fun onBindViewHolder(holder: NonStickyViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == BGFeedItem.BGFeedType.BG_FEED_GRAPH_CARD.typeId) {
            val item = holder as LineChartViewHolder
            item.setup()
        } else if (viewType == BGFeedItem.BGFeedType.BG_FEED_CONTACT_COACH_CARD.typeId) {
            val item = holder as BGContactCoachViewHolder
            val coachItem = getItem(position) as BGCoachFeedItem
            item.setup(coachItem)
        } else if (viewType == BGFeedItem.BGFeedType.BG_FEED_LOGS_CARD.typeId) {
            val item = holder as BGLogsViewHolder
            val logItem = getItem(position) as BgLogsFeedItem
            item.setup(logItem)
        } else if (viewType == BGFeedItem.BGFeedType.BG_EMPTY_STATE_CARD.typeId) {
            // The holder class expected here depends on this flag having the same value it had
            // when the holder was created. A null emptyStateContent leaves the holder's views as
            // they were.
            if (bgReadingViewModel.isBGDeviceFlexVariant) {
                val content = (getItem(position) as BGEmptyStateFeedItem).emptyStateContent
                    content?.let{
                        (holder as BGDeviceFlexEmptyStateViewHolder).setup(it)
                }
            } else {
                val item = holder as BGEmptyStateViewHolder
                item.setup()
            }
        } else if (viewType == BGFeedItem.BGFeedType.BG_FEED_DEVICES_CARD.typeId) {
            val item = holder as BGDevicesViewHolder
            val deviceItem = getItem(position) as BGDevicesFeedItem
            // Only the latest reading held by the devices item is handed to the holder.
            item.setup(deviceItem.getLatestBGreading())
        }  else if (viewType == BGFeedItem.BGFeedType.BG_DEXCOM_CONNECT_CARD.typeId) {
            val item = holder as DexcomConnectViewHolder
            item.setup()
        }
    }

    /**
     * Any type id not listed, including the graph card, falls to the else branch and gets the line
     * chart holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NonStickyViewHolder {
        val context = parent.context
        return when (viewType) {
            BGFeedItem.BGFeedType.BG_FEED_CONTACT_COACH_CARD.typeId -> {
                val contactCoachItemView =
                    LayoutInflater.from(context).inflate(R.layout.bg_feed_contact_coach, parent, false)
                BGContactCoachViewHolder(contactCoachItemView)
            }
            BGFeedItem.BGFeedType.BG_FEED_MEMBER_SUPPORT_CARD.typeId -> {
                val contactMemberSupportItem = DataBindingUtil.inflate<BgFeedMemberSupportBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.bg_feed_member_support,
                    parent,
                    false
                )
                contactMemberSupportItem.setView(fragment)
                BGMemberSupportViewHolder(contactMemberSupportItem)
            }
            BGFeedItem.BGFeedType.BG_FEED_LOGS_CARD.typeId -> {
                val binding =
                    BgFeedLogsBinding.inflate(LayoutInflater.from(context), parent, false)
                BGLogsViewHolder(binding)
            }
            BGFeedItem.BGFeedType.BG_FEED_ORDER_SUPPLIES_CARD.typeId -> {
                val orderSuppliesItem = DataBindingUtil.inflate<BgFeedOrderSuppliesBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.bg_feed_order_supplies,
                    parent,
                    false
                )
                orderSuppliesItem.setView(fragment)
                BGOrderSuppliesViewHolder(orderSuppliesItem)
            }
            BGFeedItem.BGFeedType.BG_EMPTY_STATE_CARD.typeId -> {
                if (bgReadingViewModel.isBGDeviceFlexVariant) {
                    val emptyStateItem = BgDeviceFlexEmptyStateBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    // Passes the empty-state card's chosen DFStartDestination, which may be null,
                    // to the adapter's onClickAction. useNullDestination follows isOCRSupported.
                    val bloodGlucoserActionClicked : (DFStartDestination?) -> Unit = { action ->
                        onClickAction(action)
                    }
                    BGDeviceFlexEmptyStateViewHolder(emptyStateItem, clickAction = bloodGlucoserActionClicked,
                        useNullDestination = bgReadingViewModel.isOCRSupported())
                } else {
                    val emptyStateItem = LayoutInflater.from(context)
                        .inflate(R.layout.bg_feed_empty_state, parent, false)
                    BGEmptyStateViewHolder(emptyStateItem)
                }
            }
            BGFeedItem.BGFeedType.BG_FEED_DEVICES_CARD.typeId -> {
                val deviceCardItem = LayoutInflater.from(context).inflate(R.layout.bg_feed_devices, parent, false)
                BGDevicesViewHolder(deviceCardItem).apply { viewModel = bgReadingViewModel }
            }
            BGFeedItem.BGFeedType.BG_DEXCOM_CONNECT_CARD.typeId-> {
                val dexcomCardItem = BgDexcomConnectStatusBinding.inflate(LayoutInflater.from(context), parent, false)
                DexcomConnectViewHolder(dexcomCardItem).apply { setViewModel(bgReadingViewModel) }
            }
            else -> {
                val bloodGlucoseGraph = LayoutInflater.from(context).inflate(R.layout.bg_feed_graph, parent, false)
                LineChartViewHolder(bloodGlucoseGraph).apply { setViewModel(bgReadingViewModel) }
            }
        }
    }

    /**
     * This override and the detach override below keep the holder's own attached state in step
     * with the window.
     */
    override fun onViewAttachedToWindow(holder: NonStickyViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: NonStickyViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.markDetach()
    }

    /**
     * The view type comes from the item at that position, which is what lets onBindViewHolder cast
     * getItem to the matching item class.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).bgFeedType.typeId
    }

    class BGFeedItemDiffCallback : DiffUtil.ItemCallback<BGFeedItem>() {
        /**
         * Only the feed type is compared, so two items of the same type count as the same row and
         * are diffed as a content change, not as a remove and insert.
         */
        override fun areItemsTheSame(oldItem: BGFeedItem, newItem: BGFeedItem): Boolean {
            return oldItem.bgFeedType == newItem.bgFeedType
        }

        override fun areContentsTheSame(oldItem: BGFeedItem, newItem: BGFeedItem): Boolean {
            // Relies on the item's equals, so a row is rebound only when equals reports a
            // difference.
            return oldItem == newItem
        }
    }
}
