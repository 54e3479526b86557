package com.velvevia.ccm.medopt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.chat.ChatUtils
import com.velvevia.ccm.databinding.MeFeedBasicTextBinding
import com.velvevia.ccm.databinding.YourCareScheduleVisitItemBinding
import com.velvevia.ccm.databinding.YourCareUpcomingVisitItemBinding
import com.velvevia.ccm.extensions.addBadgeDetailsForScreenReader
import com.velvevia.ccm.extensions.createOrUpdateBadge
import com.velvevia.ccm.utils.handleOnClickListener

/**
 * The rows of the Your Care screen: the upcoming visit or the schedule card, medical information
 * and messages (with the unread count); each tap goes to the listener as a MedOptCTAAction.
 */
class YourCareAdapter(
    private val ctaClickListener: (MedOptCTAAction) -> Unit
) : ListAdapter<YourCareScreenItems, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is YourCareScreenItems.UpcomingVisitItem -> TYPE_UPCOMING
        is YourCareScreenItems.ScheduleVisitItem -> TYPE_SCHEDULE
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_UPCOMING -> UpcomingHolder(YourCareUpcomingVisitItemBinding.inflate(inflater, parent, false))
            TYPE_SCHEDULE -> ScheduleHolder(YourCareScheduleVisitItemBinding.inflate(inflater, parent, false))
            else -> TextHolder(MeFeedBasicTextBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is YourCareScreenItems.UpcomingVisitItem -> UpcomingConsultationCardHolder(
                (holder as UpcomingHolder).binding.upcomingConsultCard, ctaClickListener
            ).bind(item.consult)
            is YourCareScreenItems.ScheduleVisitItem -> ScheduleVisitCardHolder(
                (holder as ScheduleHolder).binding.scheduleVisitCard, ctaClickListener
            ).bind()
            is YourCareScreenItems.MedicalInfoItem -> (holder as TextHolder).bind(item.titleRes, null) {
                ctaClickListener(MedOptCTAAction.OpenMedicalInfo)
            }
            is YourCareScreenItems.MessagesItem -> (holder as TextHolder).bind(item.titleRes, item.count) {
                ctaClickListener(MedOptCTAAction.OpenMessageList)
            }
        }
    }

    class UpcomingHolder(val binding: YourCareUpcomingVisitItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ScheduleHolder(val binding: YourCareScheduleVisitItemBinding) : RecyclerView.ViewHolder(binding.root)

    class TextHolder(private val binding: MeFeedBasicTextBinding) : RecyclerView.ViewHolder(binding.root) {
        /** A non-null count draws the messages icon with the unread badge. */
        fun bind(titleRes: Int, count: Int?, onClick: () -> Unit) = with(binding.txtTitle) {
            setText(titleRes)
            val icon = count?.let {
                ContextCompat.getDrawable(context, R.drawable.ic_message)
                    ?.createOrUpdateBadge(context, it, ChatUtils.isUnreadMessageCountEnabled())
            }
            setCompoundDrawablesWithIntrinsicBounds(
                icon, null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_right), null
            )
            if (count != null) {
                contentDescription =
                    text.addBadgeDetailsForScreenReader(count, ChatUtils.isUnreadMessageCountEnabled())
            }
            binding.root.handleOnClickListener { onClick() }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<YourCareScreenItems>() {
        override fun areItemsTheSame(oldItem: YourCareScreenItems, newItem: YourCareScreenItems) =
            oldItem::class == newItem::class

        override fun areContentsTheSame(oldItem: YourCareScreenItems, newItem: YourCareScreenItems) =
            oldItem == newItem
    }

    companion object {
        private const val TYPE_UPCOMING = 0
        private const val TYPE_SCHEDULE = 1
        private const val TYPE_TEXT = 2
    }
}
