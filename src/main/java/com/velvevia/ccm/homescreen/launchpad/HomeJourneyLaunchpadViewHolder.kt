/*
 * Binds a launchpad feed item to a card that can be collapsed or expanded. setupWithContent fills
 * the texts and progress, picks the layout from the item's minimized flag, builds the task list
 * and wires the chevron button. Collapse and expand swap two view groups before recomputing the
 * progress indicator, which reads the group visibility. Expanding a fully completed card plays
 * confetti, and both the chevron toggle and the end of that animation report back through the view
 * model's updateLaunchpadStatus.
 */
package com.velvevia.ccm.homescreen.launchpad

import android.animation.Animator
import android.animation.LayoutTransition
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.MarginItemDecoration
import com.velvevia.ccm.databinding.HomescreenHealthJourneyLaunchpadBinding
import com.velvevia.ccm.db.entity.custombean.LaunchpadCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.homescreen.HomeScreenBaseViewHolder
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.visible
import com.velvevia.ccm.viewmodel.HomeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeJourneyLaunchpadViewHolder(
    val binding: HomescreenHealthJourneyLaunchpadBinding,
    val viewModel: HomeScreenViewModel
) : HomeScreenBaseViewHolder(binding.root) {

    fun collapse(data: LaunchpadCardData) {
        // Confetti is hidden on collapse and shown again only by expand, for a completion that has
        // not been reported yet.
        binding.confetti.gone()
        binding.groupExtend.visibility = View.GONE
        binding.groupCollapse.visibility = View.VISIBLE
        binding.btnMinimized.setImageResource(R.drawable.chevron_down)
        updateProgressIndicator(data)
    }

    fun expand(data: LaunchpadCardData) {
        binding.groupExtend.visibility = View.VISIBLE
        binding.groupCollapse.visibility = View.GONE
        binding.btnMinimized.setImageResource(R.drawable.chevron_up)
        updateProgressIndicator(data)
        showConfettiIfCompleted(data)
    }

    fun updateProgressIndicator(data: LaunchpadCardData) {
        with(binding.progressIndicator) {
            // The indicator is shown only while the collapsed group is visible and tasks remain.
            // For example, a collapsed card with 3 of 5 tasks done shows it, but at 5 of 5 it is
            // hidden.
            binding.progressIndicator.visibility =
                if (binding.groupCollapse.visibility != View.GONE && data.completedItemCount != data.totalItemCount) View.VISIBLE else View.GONE
        }

    }

    override fun setupWithContent(feedItem: FeedItem) {
        super.setupWithContent(feedItem)
        val data = feedItem as LaunchpadCardData
        binding.cardContainer.layoutTransition.apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        //Set data for databinding
        binding.viewModel?.let { model ->
            binding.taskMassage.text = data.encouragementMessage
            // This block runs only when the binding has a view model assigned; without one, the
            // texts, layout state and task list are left as they were.
            binding.progressMassage.text = data.progressMessage
            binding.progressIndicator.setProgress(data.progress, false)

            // The stored minimized flag decides the starting layout on each bind.
            if (data.minimized) {
                collapse(data)
            } else {
                expand(data)
            }

            //checklist adapter
            binding.listTasks.adapter = LaunchpadTaskAdapter(data.tasks, model)
            // A new adapter and layout manager replace the previous item's list on every bind.
            binding.listTasks.layoutManager = LinearLayoutManager(context)
            val margin = context.resources.getDimensionPixelSize(R.dimen.dp_12)
            val decoration = MarginItemDecoration(margin, data.tasks.size)
            // Only add the decoration once, since the view holder may be rebound
            if (binding.listTasks.itemDecorationCount == 0) {
                binding.listTasks.addItemDecoration(decoration)
            }
        }

        //Click listener
        binding.btnMinimized.handleOnClickListener {
            // The expanded group's visibility is the current state, so a tap flips whatever the
            // last collapse or expand call set.
            if (binding.groupExtend.visibility == View.VISIBLE) {
                collapse(data)
            } else {
                expand(data)
            }
            // Sent after the toggle, so the request carries the new state: true when the card is
            // now collapsed.
            binding.viewModel?.updateLaunchpadStatus(
                UpdateLaunchpadStatusUseCase.minimizedRequest(binding.groupCollapse.visibility == View.VISIBLE)
            )
        }

        UIHelper.setRoleDescriptionForView(
            binding.btnMinimized,
            R.string.accessibility_role_button
        )

        // Tracked on every bind, so a card that is bound again reports another view.
        AnalyticsHelper.trackEvent(
            EventsHelper.EventNames.ccmLaunchpadViewed.eventName,
            LaunchpadCardData.getEventProperty(data)
        )
    }

    fun showConfettiIfCompleted(data: LaunchpadCardData) {
        // Running in the view model's scope on the main dispatcher keeps the view calls on the UI
        // thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // For example, 5 of 5 done with completionNotified false plays the confetti, while 4
            // of 5 does not.
            if (data.completedItemCount == data.totalItemCount && !data.completionNotified) {
                binding.confetti.visible()
                // This clears listeners left by earlier binds, so only this item's listener
                // reports completion.
                binding.confetti.removeAllAnimatorListeners()
                binding.confetti.playAnimation()
                binding.confetti.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Playback is paused if the captured item is already marked as notified
                        // when it starts.
                        if (data.completionNotified) {
                            binding.confetti.pauseAnimation()
                        }
                    }

                    // Completion is reported whether playback ends normally or is cancelled.
                    override fun onAnimationEnd(animation: Animator) {
                        viewModel.updateLaunchpadStatus(
                            UpdateLaunchpadStatusUseCase.completionNotifyRequest()
                        )
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        viewModel.updateLaunchpadStatus(
                            UpdateLaunchpadStatusUseCase.completionNotifyRequest()
                        )
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }
}
