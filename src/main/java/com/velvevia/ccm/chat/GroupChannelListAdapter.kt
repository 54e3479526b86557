/*
 * Shows messaging rows in a RecyclerView, optionally with a non-emergency care banner row. Each
 * list passed to swapData is diffed through MessagesDiffCallback, getItemViewType picks the banner
 * or channel layout, onCreateViewHolder inflates it, and onBindViewHolder hands channel rows to
 * ChannelHolder.bind. Binding a channel sets the data-binding variable, picks the cover icon and
 * last-message text, then renames the row's views and rebuilds their constraints depending on
 * whether it is a care team channel. Row taps go to the OnItemClickListener given at construction.
 */
package com.velvevia.ccm.chat

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.databinding.ListItemGroupChannelBinding
import com.velvevia.ccm.extensions.addBadgeDetailsForScreenReader
import com.velvevia.ccm.extensions.message
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.extensions.nickName
import com.velvevia.ccm.extensions.senderName
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.UserMessage

class GroupChannelListAdapter(private val itemClickListener: OnItemClickListener) :
    ListAdapter<MessagesScreenViews, RecyclerView.ViewHolder>(MessagesDiffCallback()) {

    /**
     * View type codes; getItemViewType returns the same numbers as literals, so the two must stay
     * in step.
     */
    companion object {
        const val MEDOPT_NON_EMERGENCY_BANNER = 0
        const val MESSAGE_CHANNEL = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Banner rows take all their content from their layout, so nothing is bound; the cast only
        // checks the holder type.
        if (holder.itemViewType == MEDOPT_NON_EMERGENCY_BANNER) {
            (holder as MedOptBannerHolder)
        } else {
            (holder as ChannelHolder).bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MEDOPT_NON_EMERGENCY_BANNER) {
            val medOptBannerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_medopt_non_emercency_care_banner, parent, false)
            return MedOptBannerHolder(medOptBannerView)
        } else {
            // Channel rows use data binding so that bind can set the channel variable on the
            // generated binding class.
            val layout = DataBindingUtil.inflate<ListItemGroupChannelBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_group_channel,
                parent,
                false
            )
            return ChannelHolder(layout, itemClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a MedOptBanner gets the channel view type, and ChannelHolder.bind
        // then casts it to LVGroupChannel.
        return when (getItem(position)) {
            is MessagesScreenViews.MedOptBanner -> 0
            else -> 1
        }
    }

    class MessagesDiffCallback : DiffUtil.ItemCallback<MessagesScreenViews>() {
        override fun areItemsTheSame(
            oldItem: MessagesScreenViews,
            newItem: MessagesScreenViews
        ): Boolean {
            // Two channel items count as the same row when their chatType matches, so a new last
            // message becomes a content change of that row. Every other pair is reported as the
            // same item, leaving the decision to areContentsTheSame.
            return if (oldItem is MessagesScreenViews.LVGroupChannel && newItem is MessagesScreenViews.LVGroupChannel) {
                oldItem.chatType == newItem.chatType
            } else {
                true
            }
        }

        override fun areContentsTheSame(
            oldItem: MessagesScreenViews,
            newItem: MessagesScreenViews
        ): Boolean {
            // Uses the items' equals, so a row is rebound only when that reports a difference.
            return oldItem == newItem
        }
    }

    inner class MedOptBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ChannelHolder(
        val binding: ListItemGroupChannelBinding,
        private val itemClickListener: OnItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(channel: MessagesScreenViews) {
            val messagesViews = channel as MessagesScreenViews.LVGroupChannel
            binding.channel = messagesViews
            // Runs the binding now instead of on the next frame, so the values set by hand below
            // come after it.
            binding.executePendingBindings()
            loadCoverIcon(messagesViews)
            val lastMessage = messagesViews.lastMessage
            // User messages show the nickname with plain text, admin messages show the sender name
            // with the text parsed as HTML, and any other message type falls back to the default
            // coaching text.
            if (lastMessage != null) {
                when (lastMessage) {
                    is UserMessage -> bind(messagesViews, lastMessage)
                    is AdminMessage -> bind(messagesViews, lastMessage)
                    else -> showMessageResource(R.string.group_channel_coaching_default_message)
                }
            } else {
                // Display the default text if the last message is null.
                showMessageResource(
                    if (messagesViews.isCareTeamMessagingChannel)
                        R.string.care_team_messaging_body
                    else
                        R.string.group_channel_coaching_default_message
                )
            }

            // Both branches build the same layout; only the IDs given to the six views differ
            // between care team channels and other channels.
            if (messagesViews.isCareTeamMessagingChannel) {
                applyViewIds(
                    R.id.image_care_team_icon,
                    R.id.text_care_team_title,
                    R.id.txt_care_team_last_sender_name,
                    R.id.txt_care_team_last_message_date,
                    R.id.text_care_team_message,
                    R.id.text_care_team_unread_count
                )
            } else {
                applyViewIds(
                    R.id.image_group_channel_list_cover, R.id.text_group_channel_list_topic,
                    R.id.txt_last_sender_name,
                    R.id.txt_last_message_date,
                    R.id.text_group_channel_list_message,
                    R.id.text_group_channel_list_unread_count
                )
            }
            // The screen-reader description is built from the unread count, with the flag from
            // ChatUtils.isUnreadMessageCountEnabled, which returns false.
            binding.textGroupChannelListUnreadCount.contentDescription =
                binding.textGroupChannelListUnreadCount.text.addBadgeDetailsForScreenReader(
                    messagesViews.unreadMessageCount,
                    ChatUtils.isUnreadMessageCountEnabled()
                )
        }

        private fun applyViewIds(
            @IdRes coverId: Int,
            @IdRes topicId: Int,
            @IdRes lastSenderId: Int,
            @IdRes lastMessageDateId: Int,
            @IdRes lastMessageId: Int,
            @IdRes unreadCountId: Int
        ) {
            // IDs must be changed before ConstraintSet.clone, because the clone records
            // constraints per view ID and every connect below refers to the new IDs.
            binding.imageGroupChannelListCover.id = coverId
            binding.textGroupChannelListTopic.id = topicId
            binding.txtLastSenderName.id = lastSenderId
            binding.txtLastMessageDate.id = lastMessageDateId
            binding.textGroupChannelListMessage.id = lastMessageId
            binding.textGroupChannelListUnreadCount.id = unreadCountId

            // Resulting layout: the cover is pinned to the container's start, top and bottom; the
            // topic sits right of it along the top; the sender is below the topic with the date to
            // its right; the message is below the sender and ends at the unread count, which
            // shares the message's top.
            ConstraintSet().apply {
                binding.itemContainer.let {
                    clone(it)
                    connect(coverId, ConstraintSet.BOTTOM, it.id, ConstraintSet.BOTTOM)
                    connect(coverId, ConstraintSet.TOP, it.id, ConstraintSet.TOP)
                    connect(coverId, ConstraintSet.START, it.id, ConstraintSet.START)

                    connect(topicId, ConstraintSet.END, it.id, ConstraintSet.END)
                    connect(topicId, ConstraintSet.TOP, it.id, ConstraintSet.TOP)
                    connect(topicId, ConstraintSet.START, coverId, ConstraintSet.END)

                    connect(lastSenderId, ConstraintSet.START, topicId, ConstraintSet.START)
                    connect(lastSenderId, ConstraintSet.TOP, topicId, ConstraintSet.BOTTOM)

                    connect(lastMessageDateId, ConstraintSet.END, it.id, ConstraintSet.END)
                    connect(lastMessageDateId, ConstraintSet.START, lastSenderId, ConstraintSet.END)
                    connect(lastMessageDateId, ConstraintSet.TOP, lastSenderId, ConstraintSet.TOP)

                    connect(lastMessageId, ConstraintSet.END, unreadCountId, ConstraintSet.START)
                    connect(lastMessageId, ConstraintSet.START, topicId, ConstraintSet.START)
                    connect(lastMessageId, ConstraintSet.TOP, lastSenderId, ConstraintSet.BOTTOM)

                    connect(unreadCountId, ConstraintSet.END, it.id, ConstraintSet.END)
                    connect(unreadCountId, ConstraintSet.TOP, lastMessageId, ConstraintSet.TOP)
                }

                // Applying to the same container replaces its constraints, so a recycled row
                // switching channel kind is fully re-laid out.
                applyTo(binding.itemContainer)
            }
        }

        private fun loadCoverIcon(channel: MessagesScreenViews.LVGroupChannel) {
            // Theme attributes rather than drawables are chosen here; getResourceIdByAttr resolves
            // them against the view's context, so the icon follows the current theme.
            val iconResId =
                if (channel.isFoodLoggingChannel) R.attr.ic_silhouette_apple
                else R.attr.ic_silhouette_two_people

            binding.imageGroupChannelListCover.setImageResource(
                binding.imageGroupChannelListCover.context.getResourceIdByAttr(
                    attr = iconResId
                )
            )
        }

        fun bind(channel: MessagesScreenViews.LVGroupChannel, message: UserMessage) {
            val senderName = message.nickName()
            bindLastMessageText(channel, senderName, false)
        }

        fun bind(channel: MessagesScreenViews.LVGroupChannel, message: AdminMessage) {
            val senderName = message.senderName()
            bindLastMessageText(channel, senderName, true)
        }

        private fun bindLastMessageText(
            channel: MessagesScreenViews.LVGroupChannel,
            senderName: String,
            htmlFormat: Boolean
        ) {
            binding.txtLastSenderName.text = senderName
            // When the channel has multiple members, the default coaching text replaces the last
            // message body, while the sender name set above is still shown.
            if (channel.hasMultipleMembers) {
                val groupMessageText: String? = ChronicCare.appContext.getString(
                    R.string.group_channel_coaching_default_message
                )
                binding.textGroupChannelListMessage.text = groupMessageText
            } else {
                // Admin message text is parsed as HTML so its markup renders as styled text; user
                // message text is shown as is.
                val lastMessage: CharSequence? =
                    if (htmlFormat) Html.fromHtml(
                        channel.lastMessage?.message
                    ) else channel.lastMessage?.message
                binding.textGroupChannelListMessage.text = lastMessage
            }
        }

        private fun showMessageResource(resId: Int) {
            binding.textGroupChannelListMessage.setText(resId)
        }

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or a layout is
                // pending, and getItem would throw for it, so such taps are ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Only ChannelHolder sets this listener, so the item at its position is expected
                // to be a channel.
                itemClickListener.onItemClick(getItem(position) as MessagesScreenViews.LVGroupChannel)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(channel: MessagesScreenViews.LVGroupChannel)
    }

    /**
     * submitList diffs the new list against the current one on a background thread and dispatches
     * only the changed rows; submitting the same list instance again does nothing.
     */
    fun swapData(data: List<MessagesScreenViews>) {
        this.submitList(data)
    }
}
