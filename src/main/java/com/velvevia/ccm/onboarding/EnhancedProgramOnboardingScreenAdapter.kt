/*
 * Shows a list of onboarding pages, one OnboardingContent per page, each inflated from
 * enhanced_onboarding_content. When a list is submitted, DiffUtil matches pages by title resource;
 * each bound page then gets its position and the list size, which the view model turns into
 * progress, step text and skip-button visibility. Each optional section of the page is shown only
 * when its resource id in the page content is non-null, and is hidden otherwise. Taps on skip,
 * support, video and PDF links are not handled here but passed to the constructor's callbacks. The
 * image ratio is set only once the root view has been laid out.
 */
package com.velvevia.ccm.onboarding

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.model.OnboardingContent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.invisible
import com.velvevia.ccm.utils.visible
import com.velvevia.ccm.viewmodel.EnhancedOnboardingViewModel

class EnhancedProgramOnboardingScreenAdapter(
    val viewModel: EnhancedOnboardingViewModel,
    private val skipClickListener: ((skipStatus: String, pageContent: OnboardingContent) -> Unit),
    private val contactMemberSupportListener: () -> Unit,
    private val openIntroVideoListener: (videoUrlResId: Int) -> Unit,
    private val openLinkListener: (linkUrlResId: Int) -> Unit
) : ListAdapter<OnboardingContent, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * Pages count as the same item when their pageTitleRes match, so two pages that both have a
     * null title are also treated as the same item. Whether contents changed is decided by
     * OnboardingContent's own equals.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<OnboardingContent>() {
        override fun areItemsTheSame(
            oldItem: OnboardingContent,
            newItem: OnboardingContent
        ): Boolean = oldItem.pageTitleRes == newItem.pageTitleRes

        override fun areContentsTheSame(
            oldItem: OnboardingContent,
            newItem: OnboardingContent
        ): Boolean = oldItem == newItem
    }

    /**
     * Every position uses the same layout, so viewType is ignored and every holder is an
     * OnboardingViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.enhanced_onboarding_content, parent, false)
        return OnboardingViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates OnboardingViewHolder. itemCount
     * is passed along so the progress and step counter reflect the whole list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as OnboardingViewHolder).bind(item, position, itemCount)
    }

    /**
     * Inner so bind can reach the adapter's viewModel and callbacks. The views are looked up once
     * per holder and reused each time it is rebound.
     */
    inner class OnboardingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val skipButton = itemView.findViewById<Button>(R.id.skip_button)
        private val stepCounter = itemView.findViewById<TextView>(R.id.onboarding_step_counter)
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.onboarding_progress_bar)
        private val pageTitle = itemView.findViewById<TextView>(R.id.onboarding_screen_page_title)
        var pageImageView: ImageView = itemView.findViewById(R.id.onboarding_image)
        private val optionalVideoLink = itemView.findViewById<TextView>(R.id.optional_video_link)
        private val videoLinkPlayButton =
            itemView.findViewById<ImageView>(R.id.video_link_play_button)
        private val headerTitle = itemView.findViewById<TextView>(R.id.onboarding_header_title)
        private val bodyText = itemView.findViewById<TextView>(R.id.onboarding_body_text)
        private val bulletList = itemView.findViewById<TextView>(R.id.onboarding_bullet_list)
        private val subHeader = itemView.findViewById<TextView>(R.id.onboarding_header_2)
        private val secondBody = itemView.findViewById<TextView>(R.id.onboarding_body_text_2)
        private val memberSupportLink =
            itemView.findViewById<TextView>(R.id.optional_member_support_link)

        fun bind(
            pageContent: OnboardingContent,
            currentPos: Int,
            totalItems: Int
        ) {
            // If the root is already laid out and no new layout is pending, the image ratio is set
            // at once. Otherwise it waits for the next layout pass. Before the holder is attached,
            // rootView is the item view itself.
            if (ViewCompat.isLaidOut(view.rootView) && !view.rootView.isLayoutRequested) {
                val imageViewLayoutParams = pageImageView.layoutParams as ConstraintLayout.LayoutParams
                imageViewLayoutParams.dimensionRatio =
                    UIHelper.getImageViewRatioByScreenSize()
                pageImageView.layoutParams = imageViewLayoutParams
            } else {
                view.rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it run once per registration, so later
                        // layout passes do not reset the layout params again.
                        v.removeOnLayoutChangeListener(this)
                        val imageViewLayoutParams =
                            pageImageView.layoutParams as ConstraintLayout.LayoutParams
                        imageViewLayoutParams.dimensionRatio =
                            UIHelper.getImageViewRatioByScreenSize()
                        // Assigning the layout params back is what makes the new dimensionRatio
                        // take effect on the next layout.
                        pageImageView.layoutParams = imageViewLayoutParams
                    }
                })
            }

            // Both values come from the view model using the zero-based adapter position and the
            // current item count.
            progressBar.progress = viewModel.calculateProgressPercentage(currentPos, totalItems)

            stepCounter.text = viewModel.getStepCounterString(
                R.string.onboarding_steps,
                currentPos,
                totalItems
            )

            // Whether skip is hidden depends only on position and count, so each rebind must set
            // it both ways. A recycled holder could otherwise keep the previous page's visibility.
            if (viewModel.hideSkipButton(currentPos, totalItems)) {
                skipButton.invisible()
            } else {
                skipButton.visible()
            }

            UIHelper.setRoleDescriptionForView(skipButton, R.string.accessibility_role_button)
            // Every skip tap reports the fixed status "SKIPPED" together with the page bound at
            // the time of the tap.
            skipButton.setOnClickListener { v ->
                skipClickListener("SKIPPED", pageContent)
            }

            // This is wired on every bind, but the link is gone when bottomContentBodyRes is null,
            // so it only takes taps on pages that have that text.
            memberSupportLink.handleOnClickListener { contactMemberSupportListener() }

            // Lets accessibility services reach clickable spans inside the video link's text.
            ViewCompat.enableAccessibleClickableSpanSupport(optionalVideoLink)

            // Listeners are replaced on every bind, so a recycled holder reports the page it
            // currently shows. A page without videoTextRes ignores the tap.
            optionalVideoLink.handleOnClickListener {
                pageContent.videoTextRes?.let {
                    // videoTextRes is the video's short link, passed on as a string resource id.
                    openIntroVideoListener(it)
                }
            }
            // Each optional text section follows the same pattern: visible and filled when its
            // resource is non-null, gone otherwise. This clears what a recycled holder showed
            // before.
            if (pageContent.pageTitleRes != null) {
                pageTitle.visible()
                pageTitle.setText(pageContent.pageTitleRes!!)
            } else {
                pageTitle.gone()
            }

            // A page without imageContent hides the image view entirely.
            pageContent.imageContent?.let {
                pageImageView.visibility = View.VISIBLE
                // When resource type is 0 it means the passed in resource is an attribute
                // rather than a drawable. we then grab a drawable that matches that attribute from the current applied theme
                val resId: Int =
                    if (it.imageResId == 0) {
                        pageImageView.context.getResourceIdByAttr(it.imageAttrId)
                    } else {
                        it.imageResId
                    }
                pageImageView.setImageResource(resId)
            } ?: run {
                pageImageView.visibility = View.GONE
            }

            UIHelper.setRoleDescriptionForView(optionalVideoLink, R.string.accessibility_role_button)

            // The play icon follows the link text, so a page with videoLinkRes shows both and a
            // page without it hides both.
            if (pageContent.videoLinkRes != null) {
                optionalVideoLink.visible()
                videoLinkPlayButton.visible()
                optionalVideoLink.setText(pageContent.videoLinkRes!!)
            } else {
                optionalVideoLink.gone()
                videoLinkPlayButton.gone()
            }

            if (pageContent.headerRes != null) {
                headerTitle.visible()
                headerTitle.setText(pageContent.headerRes!!)
            } else {
                headerTitle.gone()
            }

            if (pageContent.bodyRes != null) {
                bodyText.visible()
                // The PDF link is built only when all three conditions hold: showPdfLink is true
                // and both starContentRes and pdfLinkRes are present. If any one is missing, the
                // body is plain bodyRes text with no link.
                if (pageContent.showPdfLink && pageContent.starContentRes != null && pageContent.pdfLinkRes != null) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // pdfLinkRes cannot be null here, since the span is only created after
                            // the check above.
                            openLinkListener(pageContent.pdfLinkRes!!)
                        }

                        // Draws the clickable part bold and without the default link underline.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                    // The view model builds the body text from bodyRes and starContentRes and
                    // attaches clickableSpan to it.
                    val spannableStringBuilder = viewModel.createClickSpan(
                        clickableSpan,
                        pageContent.bodyRes!!,
                        pageContent.starContentRes!!
                    )

                    bodyText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
                    // Without LinkMovementMethod, taps on the text would not reach the span's
                    // onClick.
                    bodyText.movementMethod = LinkMovementMethod.getInstance()
                    ViewCompat.enableAccessibleClickableSpanSupport(bodyText)
                } else {
                    bodyText.setText(pageContent.bodyRes!!)
                }
            } else {
                bodyText.gone()
            }

            if (pageContent.bulletListRes != null) {
                bulletList.visible()
                // A new builder is made on each bind, so bullets from a page this holder showed
                // before are not carried over.
                val spannableStringBuilder = SpannableStringBuilder()
                // bulletListRes holds a string array resource id; each entry is added to the builder
                // by the view model.
                val bulletListArray = bulletList.resources.getStringArray(pageContent.bulletListRes!!)
                viewModel.createBulletList(bulletListArray, spannableStringBuilder)
                bulletList.setText(spannableStringBuilder)
            } else {
                bulletList.gone()
            }

            if (pageContent.subHeaderRes != null) {
                subHeader.visible()
                subHeader.setText(pageContent.subHeaderRes!!)
            } else {
                subHeader.gone()
            }

            if (pageContent.secondBodyRes != null) {
                secondBody.visible()
                secondBody.setText(pageContent.secondBodyRes!!)
            } else {
                secondBody.gone()
            }

            // Lets accessibility services activate clickable spans in the member support text, as
            // for the video link above.
            ViewCompat.enableAccessibleClickableSpanSupport(memberSupportLink)
            if (pageContent.bottomContentBodyRes != null) {
                memberSupportLink.visible()
                memberSupportLink.setText(pageContent.bottomContentBodyRes!!)
            } else {
                memberSupportLink.gone()
            }
        }
    }
}
