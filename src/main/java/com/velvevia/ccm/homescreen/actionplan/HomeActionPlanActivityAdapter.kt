/*
 * Feeds the action plan card's horizontal list of activities, one card view per
 * HomeActionPlanActivity. setValue diffs the incoming list against the held copy, dispatches the
 * changes, then replaces the copy, and onBindViewHolder reads from that copy by position. Each
 * holder sizes its card from the screen width and the item count, tints the card and its circular
 * progress from the activity data, and loads the task image with Glide. The view model and
 * fragment are set on every inflated binding so the layout's binding expressions can reach them.
 */
package com.velvevia.ccm.homescreen.actionplan

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenActionPlanActivityItemBinding
import com.velvevia.ccm.homescreen.HomeScreenFragment
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.viewmodel.HomeScreenViewModel
import diff.HomeActionPlanActivityDiffCallback

/**
 * Adapter that renders the user's action-plan activities in the HomeScreen ActionPlan card.
 */
class HomeActionPlanActivityAdapter(val viewModel: HomeScreenViewModel, val view: HomeScreenFragment) :
    RecyclerView.Adapter<HomeActionPlanActivityAdapter.ActivityHolder>() {
    /**
     * Adapter-owned copy of the last list given to setValue; elements are copied into it, so later
     * changes to the caller's list are not seen here.
     */
    private val items: MutableList<HomeActionPlanActivity> = mutableListOf()

    fun setValue(newItems: List<HomeActionPlanActivity>) {
        // The diff is computed between the old contents and the new list before the old ones are
        // replaced, so insertions, removals and moves are dispatched as separate notifications
        // rather than one full refresh.
        val diffUtilsResult = DiffUtil.calculateDiff(HomeActionPlanActivityDiffCallback(items, newItems))
        diffUtilsResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newItems)
    }

    override fun onBindViewHolder(holder: ActivityHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHolder {
        val binding: HomescreenActionPlanActivityItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.homescreen_action_plan_activity_item,
                parent,
                false
            )
        binding.viewModel = viewModel
        binding.view = view
        // Uses the item count at inflation time; bind recomputes the width on every bind, so this
        // only sets a first value.
        if (itemCount > 1) {
            binding.root.layoutParams.width =
                (UIHelper.getScreenWidth(binding.root.context) * 0.77).toInt()
        }

        return ActivityHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class ActivityHolder(val binding: HomescreenActionPlanActivityItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(actionPlanActivity: HomeActionPlanActivity) {
            binding.actionPlanActivity = actionPlanActivity

            binding.root.run {
                // With several items each card takes 77% of the screen width so the next card
                // peeks in; for example, 1080 px gives (1080 * 0.77).toInt() = 831 px. A lone card
                // spans the screen minus 48 dp.
                val itemWidth = if (itemCount > 1) {
                    (UIHelper.getScreenWidth(context) * 0.77).toInt()
                } else {
                    UIHelper.getScreenWidth(context) - UIHelper.getPixelByDP(48)
                }
                // Writes the width only when it differs, so rebinding at the same item count
                // leaves the layout params untouched.
                if (layoutParams.width != itemWidth) {
                    layoutParams.width = itemWidth
                }
            }

            (itemView as MaterialCardView).setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (actionPlanActivity.memberActivityId.isNullOrEmpty()) {
                        // An activity with a null or empty member activity id gets the tinted
                        // background; one with an id gets a white card.
                        R.color.secondary_tint
                    } else {
                        R.color.white
                    }
                )
            )

            // Layer 0 of the progress drawable is tinted with the pair's first color and layer 1
            // with its second, both with SRC_IN so the layer's shape is kept and only its color
            // changes. This is skipped when there is no task or no color mapping.
            actionPlanActivity.task?.taskColor?.let {
                val progress = binding.progressCircular.progressDrawable as LayerDrawable
                val backgroundDrawable = progress.getDrawable(0)
                val progressDrawable = progress.getDrawable(1)

                val ctx = binding.progressCircular.context
                backgroundDrawable.setColorFilter(
                    ContextCompat.getColor(ctx, it.first),
                    PorterDuff.Mode.SRC_IN
                )
                progressDrawable.setColorFilter(
                    ContextCompat.getColor(ctx, it.second),
                    PorterDuff.Mode.SRC_IN
                )
            }

            binding.taskImage.run {
                // The image source falls back from the activity's own resource id, to the task's
                // image path, to the neutral color; the placeholder likewise prefers the task's
                // placeholder image over that color.
                Glide.with(this)
                    .load(actionPlanActivity.imageResId ?: actionPlanActivity.task?.taskImage ?: R.color.neutral_250 )
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(actionPlanActivity.task?.taskPlaceholderImage ?: R.color.neutral_250)
                    .into(this)
            }
        }
    }
}
