/*
 * Shows summaries as rows that are either a plain text header or a title with a rounded image.
 * Each Summary's own viewType picks the row kind, and every type other than VIEW_TYPE_NORMAL is
 * both created and bound as a header. setData is the only place the list changes, and it sends
 * DiffUtil change events to the RecyclerView.
 */
package com.velvevia.ccm.actionplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velvevia.ccm.R
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.setTextStyle

class ActionPlanSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val summaries: MutableList<Summary> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return when (viewType) {
            VIEW_TYPE_MAIN -> {
                // The layout root is cast to TextView, so action_plan_header_view must have a
                // TextView at its root or this throws.
                view = LayoutInflater.from(parent.context).inflate(R.layout.action_plan_header_view, parent, false)
                (view as TextView).setTextStyle(R.style.Heading_1_FontStyle)
                SummaryHeaderViewHolder(view)
            }

            VIEW_TYPE_NORMAL -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.actionplan_summary_item, parent, false)
                SummaryViewHolder(view)
            }

            else -> {
                // Unknown types get the header layout without the heading style, to match
                // onBindViewHolder, which binds every non-normal type as a header.
                view = LayoutInflater.from(parent.context).inflate(R.layout.action_plan_header_view, parent, false)
                SummaryHeaderViewHolder(view as TextView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_NORMAL -> (holder as SummaryViewHolder).bind(getSummary(position))
            else -> (holder as SummaryHeaderViewHolder).bind(getSummary(position))
        }
    }

    fun setData(summary: List<Summary>) {
        // The diff must be computed while summaries still holds the old rows, because clearing
        // first would compare against an empty list. Updates are dispatched after the new rows are
        // in, so getItemCount already reports the new size.
        val diffCallback = SummaryDiffCallback(summaries, summary)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        summaries.clear()
        summaries.addAll(summary)
        diffResult.dispatchUpdatesTo(this)
    }

    private fun getSummary(position: Int) = summaries[position]

    override fun getItemCount() = summaries.size

    override fun getItemViewType(position: Int) = getSummary(position).viewType

    inner class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.summary_image)
        private val titleView: TextView = itemView.findViewById(R.id.summary_title)
        fun bind(item: Summary) {
            titleView.text = item.title
            val imageURL = item.imageURL
            if (imageURL != null) {
                // The goal image for the same URL shows while the file loads; the image is
                // center-cropped, then its corners are rounded by 8dp converted to pixels.
                Glide.with(imageView)
                    .load(ActionPlanSharedResources.getImageFilePath(imageURL))
                    .transform(CenterCrop(), RoundedCorners(UIHelper.getPixelByDimension(R.dimen.dp_8)))
                    .placeholder(ActionPlanSharedResources.getGoalImage(imageURL))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView)
            } else {
                // Clearing cancels any Glide load still pending on this recycled view, so an
                // earlier row's image cannot land over the gray placeholder.
                Glide.with(imageView).clear(imageView)
                imageView.setImageResource(R.drawable.img_placeholder_gray_bg)
            }
        }
    }

    inner class SummaryHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Summary) {
            (itemView as TextView).text = item.title
        }
    }

    companion object {
        private const val VIEW_TYPE_MAIN = 0
        private const val VIEW_TYPE_NORMAL = 2
    }
}
