/*
 * Shows each InfoContent as a static info page in a RecyclerView, with an optional header image,
 * title and formatted description, and hides each view whose resource is null. Every holder is
 * inflated from one layout with its action button hidden. After layout, the header image gets a
 * top margin based on the container's measured height and a dimension ratio, both from UIHelper.
 * DiffUtil matches items by title resource and compares their contents by equality.
 */
package com.velvevia.ccm.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.velvevia.ccm.R
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.model.InfoContent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.viewmodel.ProgramOnboardingViewModel

class ProgramOnboardingScreenAdapter(val viewModel: ProgramOnboardingViewModel) :
    ListAdapter<InfoContent, RecyclerView.ViewHolder>(DiffCallback()) {

    inner class OnboardingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Internal rather than private so the adapter's extension functions can resize the header
         * after layout.
         */
        internal var headerImageView: ImageView = view.findViewById(R.id.header_image)
        private val headerTitle: TextView = view.findViewById(R.id.header_title)
        private val descView: TextView = view.findViewById(R.id.desc_view)
        internal var containerView: View = view.findViewById(R.id.static_container)

        init {
            // Hide the action button since this is a static layout
            view.findViewById<MaterialButton>(R.id.btn_action).visibility = View.GONE
        }

        fun bind(content: InfoContent) {

            with(headerImageView) {
                // The image comes from imageResId, or from the theme attribute when that id is 0.
                val imageRes = content.imageRes
                if (imageRes != null) {
                    visibility = View.VISIBLE
                    // Fall back to the attribute image when no resource id is set
                    setImageResource(
                        if (imageRes.imageResId == 0) context.getResourceIdByAttr(imageRes.imageAttrId) else imageRes.imageResId
                    )
                } else {
                    visibility = View.GONE
                }
            }

            with(headerTitle) {
                val titleRes = content.titleRes
                if (titleRes != null) {
                    visibility = View.VISIBLE
                    // The title is a string resource id, so the view resolves it against the
                    // current locale.
                    setText(titleRes)
                } else {
                    visibility = View.GONE
                }
            }

            with(descView) {
                val descRes = content.descRes
                if (descRes != null) {
                    visibility = View.VISIBLE
                    // descRes is used as a format string with one argument; when descArgRes is
                    // null, R.string.empty_string is passed in its place.
                    text = context.getString(
                        descRes,
                        context.getString(content.descArgRes ?: R.string.empty_string)
                    )
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.static_info_layout, parent, false)

        // Both adjustments are posted so they run after the first layout pass, when
        // containerView.height is measured; they run once per holder at creation, not on each
        // rebind.
        return OnboardingViewHolder(view).also { holder ->
            holder.containerView.post {
                holder.adjustHeaderTopMargin()
            }
            holder.headerImageView.post {
                holder.applyHeaderRatio()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns only OnboardingViewHolder instances.
        val viewHolder = holder as OnboardingViewHolder
        viewHolder.bind(getItem(position))
    }

    /**
     * Adjusts header top margin based on screen size
     */
    private fun OnboardingViewHolder.adjustHeaderTopMargin() {
        val imageView = headerImageView

        // The header image's parent must be a ConstraintLayout, or this cast throws.
        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = UIHelper.getTopMarginByScreenSize(containerView.height)
        // Assigning the params back requests a new layout so the new margin takes effect.
        imageView.layoutParams = layoutParams
    }

    /**
     * Applies height/width ratio to header image
     */
    private fun OnboardingViewHolder.applyHeaderRatio() {
        val imageView = headerImageView
        (imageView.layoutParams as ConstraintLayout.LayoutParams).run {
            // The ratio is applied as ConstraintLayout's dimensionRatio, so one side of the image
            // is derived from the other.
            dimensionRatio = UIHelper.getImageViewRatioByScreenSize()
            imageView.layoutParams = this
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<InfoContent>() {
        override fun areItemsTheSame(
            oldItem: InfoContent,
            newItem: InfoContent
        ): Boolean {
            // Two items with the same title, including two with a null title, count as the same
            // item, and their contents are then compared.
            return oldItem.titleRes == newItem.titleRes  // Unique identifier
        }

        override fun areContentsTheSame(
            oldItem: InfoContent,
            newItem: InfoContent
        ): Boolean {
            return oldItem == newItem
        }
    }
}
