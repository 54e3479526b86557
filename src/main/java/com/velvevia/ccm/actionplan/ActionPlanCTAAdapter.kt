/*
 * Shows call-to-action entries as tappable cards, using one of two layouts per entry. Each tap
 * goes to a deep link, an in-app web view or the resource screen. ListAdapter matches old and new
 * lists through the item callback below, so callers submit new lists. The holder reads activityId
 * and sourceScreen from the adapter when a card is tapped, so changing them after binding still
 * affects later taps.
 */
package com.velvevia.ccm.actionplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.actionplan.ActionPlanAction
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import com.velvevia.ccm.extensions.openDeepLink
import com.velvevia.ccm.extensions.openWebView
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.lvmobilitycommons.utils.Logger

import org.json.JSONObject

class ActionPlanCTAAdapter : ListAdapter<CallToAction, ActionPlanCTAAdapter.CTAViewHolder>(
    ActionItemDiffCallback()
) {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder: an INVALID
     * action gives EXTERNAL_RESOURCE, and every other action gives INTERNAL_RESOURCE.
     */
    companion object {
        const val EXTERNAL_RESOURCE = 0
        const val INTERNAL_RESOURCE = 1
    }

    /**
     * Argument for the resource screen; when null, a tap that opens no URL does nothing.
     */
    var activityId: String? = null

    // By default source screen is activity detail screen
    var sourceScreen = EventsHelper.EventAttributeValues.apActivityDetailScreen.getAttributeName()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.action == ActionPlanAction.INVALID) EXTERNAL_RESOURCE else INTERNAL_RESOURCE
    }

    override fun onBindViewHolder(holder: CTAViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CTAViewHolder {
        return if (viewType == EXTERNAL_RESOURCE) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.external_cta_item,
                parent, false
            )
            CTAViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.internal_cta_item,
                parent, false
            )
            CTAViewHolder(view)
        }
    }

    class ActionItemDiffCallback : DiffUtil.ItemCallback<CallToAction>() {

        /**
         * An entry that changes from ACTION_VIEW to INVALID counts as the same row when title and
         * actionUrl match, even if ctaId differs. Every other pair, including INVALID to
         * ACTION_VIEW, compares ctaId only.
         */
        override fun areItemsTheSame(oldItem: CallToAction, newItem: CallToAction): Boolean {
            return if (oldItem.action == ActionPlanAction.ACTION_VIEW && newItem.action == ActionPlanAction.INVALID) {
                oldItem.title == newItem.title && oldItem.actionUrl == newItem.actionUrl
            } else {
                oldItem.ctaId == newItem.ctaId
            }
        }

        /**
         * Relies on CallToAction's equals; a false result rebinds the row through
         * onBindViewHolder.
         */
        override fun areContentsTheSame(oldItem: CallToAction, newItem: CallToAction): Boolean {
            return oldItem == newItem
        }
    }

    inner class CTAViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable because findViewById returns null when the inflated layout has no
         * cta_image_view; bind then sets only the title.
         */
        private val imageView: ImageView? = view.findViewById(R.id.cta_image_view)
        private val titleView: TextView = view.findViewById(R.id.cta_title_view)

        init {
            // Set the view's accessibility role description to button
            UIHelper.setRoleDescriptionForView(view, R.string.accessibility_role_button)
        }

        fun bind(item: CallToAction) {
            imageView?.let {
                // Shows the gray placeholder until loading ends. Glide applies the transforms in
                // order, so the image is cropped to fill first and then its corners are rounded by
                // the 8dp dimension in pixels.
                Glide.with(it)
                    .load(ActionPlanSharedResources.getImageFilePath(item.imageUrl))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.img_placeholder_gray_bg)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(UIHelper.getPixelByDimension(R.dimen.dp_8))
                    )
                    .into(it)
            }
            titleView.text = item.title
            view.contentDescription = item.title
            view.handleOnClickListener {
                // With a non-null actionUrl and an available context, the listener returns after
                // this block whatever it opens. Navigation below runs only when actionUrl or the
                // context is null.
                item.actionUrl?.let { url ->
                    try {
                        view.context?.let { context ->
                            if (item.action == ActionPlanAction.ACTION_DEEPLINK) {
                                // Deep link actions skip the network URL check, so any url string
                                // reaches openDeepLink.
                                context.openDeepLink(url)
                            } else if (URLUtil.isNetworkUrl(url)) {
                                // Other actions open only http or https URLs, as
                                // URLUtil.isNetworkUrl checks; any other scheme does nothing and
                                // logs no event.
                                val payloadJson = JSONObject()
                                payloadJson.put(EventsHelper.EventAttributesNames.screen.getAttributeName(), sourceScreen)
                                payloadJson.put(EventsHelper.EventAttributesNames.title.getAttributeName(), item.title)
                                EventsHelper.EventNames.apActivityResourcesTapped.sendEvent(payloadJson)
                                context.openWebView(url, null, false, true)
                            }
                            return@handleOnClickListener
                        }
                    } catch (e: Exception) {
                        // Errors while opening are logged and end the tap, with no fallback to the
                        // resource screen.
                        Logger.e("kkh", "fail to launch", e)
                        return@handleOnClickListener
                    }
                }
                // For example, a card with a null actionUrl and activityId set opens that
                // activity's resource screen. findNavController throws if the view has no
                // NavController.
                activityId?.let {
                    val direction =
                        ActivitySummaryFragmentDirections.resourceAction(it)
                    view.findNavController().navigate(direction)
                }
            }
        }
    }
}
