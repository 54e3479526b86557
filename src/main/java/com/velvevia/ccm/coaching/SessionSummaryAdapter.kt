/*
 * Shows coaching sessions in a RecyclerView as three kinds of row, chosen by each item's ViewType:
 * a session summary, a "view all" row and an empty-state row. The enum ordinal serves as the
 * RecyclerView view type. It is mapped back through ViewType.values() both when holders are
 * created and when they are bound. Tapping a summary opens that session's detail by its caseId,
 * and tapping the view-all row opens past sessions. The diff callback treats items with the same
 * ViewType as the same row.
 */
package com.velvevia.ccm.coaching

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.CoachingSessionSummaryLayoutBinding
import com.velvevia.ccm.databinding.CoachingSessionViewAllLayoutBinding
import com.velvevia.ccm.databinding.CommonInfoEmptyLayoutBinding
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionSummary
import com.velvevia.ccm.extensions.convertSecondsToLocalDateTime
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.lvmobilitycommons.utils.abbrMonthDayTime

/**
 * destId is passed to safeNavigation for summary taps, in the same slot where the view-all row
 * passes R.id.emphasizedCoachingFragment.
 */
class SessionSummaryAdapter(val destId: Int) :
    ListAdapter<SessionSummaryContent, RecyclerView.ViewHolder>(SessionSummaryDiffCallback()) {

    /**
     * onCreateViewHolder and onBindViewHolder turn this ordinal back into a ViewType, so every
     * enum constant needs a branch in both.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.values()[viewType]) {
            ViewType.SUMMARY -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CoachingSessionSummaryLayoutBinding
                    .inflate(inflater, parent, false)
                SummaryViewHolder(binding)
            }
            ViewType.ALL -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CoachingSessionViewAllLayoutBinding
                    .inflate(inflater, parent, false)
                ViewAllViewHolder(binding)
            }
            ViewType.EMPTY -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CommonInfoEmptyLayoutBinding
                    .inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = getItem(position)
        // holder.itemViewType matches this position's type because the holder was created for it,
        // which makes the casts below hold. ALL binds nothing, since its only behaviour is the
        // click listener set in init.
        when (ViewType.values()[holder.itemViewType]) {
            ViewType.SUMMARY -> (holder as SummaryViewHolder).bind(content.summary)
            ViewType.EMPTY -> (holder as EmptyViewHolder).bind()
            ViewType.ALL -> {
            }
        }
    }

    inner class ViewAllViewHolder(val binding: CoachingSessionViewAllLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.handleOnClickListener { view ->
                view.safeNavigation(
                    R.id.emphasizedCoachingFragment,
                    EmphasizedCoachingFragmentDirections.actionPastSessions()
                )
            }
        }
    }

    inner class SummaryViewHolder(val binding: CoachingSessionSummaryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder. It reads adapterPosition at tap time, so a recycled
         * holder navigates for the item it currently shows.
         */
        init {
            binding.root.handleOnClickListener { view ->
                val position = adapterPosition
                // NO_POSITION appears while the holder is being removed or the list is updating,
                // and getItem would fail on it.
                if (position == RecyclerView.NO_POSITION) return@handleOnClickListener
                val content = getItem(position)
                val caseId = content.summary?.caseId
                // A null or empty caseId makes the tap do nothing.
                if (!caseId.isNullOrEmpty()) {
                    view.safeNavigation(
                        destId,
                        EmphasizedCoachingFragmentDirections.actionSessionDetail(caseId)
                    )
                }
            }
        }

        fun bind(summary: CoachingSessionSummary?) {
            // A null summary leaves the views as they are.
            if (summary != null) {
                with(binding) {
                    summaryTitle.text = summary.title
                    // sessionTime is read as seconds, converted to a local date-time and then
                    // formatted as an abbreviated month, day and time.
                    summaryTimestamp.text = summary.sessionTime
                        .convertSecondsToLocalDateTime()
                        .abbrMonthDayTime(context = this.root.context)
                }
            }
        }
    }

    inner class EmptyViewHolder(val binding: CommonInfoEmptyLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                imgInfoEmpty.setImageResource(R.drawable.ic_two_people)
                txtInfoEmptyTitle.setText(R.string.past_session_empty_title)
                txtInfoEmptyMessage.setText(R.string.past_session_empty_message)
            }
        }
    }

    class SessionSummaryDiffCallback : DiffUtil.ItemCallback<SessionSummaryContent>() {

        /**
         * Identity rests only on viewType. Old [SUMMARY(a)] against new [SUMMARY(b)] therefore
         * counts as the same row whose contents differ, so it is rebound in place rather than
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItem: SessionSummaryContent, newItem: SessionSummaryContent): Boolean =
            oldItem.viewType == newItem.viewType

        /**
         * This compares the whole data class, summary included, so any change to the summary
         * triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: SessionSummaryContent, newItem: SessionSummaryContent): Boolean =
            oldItem == newItem
    }

}
