/*
 * Shared base for home welcome cards built on HomescreenBaseCardBinding. Subclasses call
 * setupViewWithIds from their init to give the generic views card-specific ids and rebuild the
 * constraints for them. From setupWithContent they then call setupBasicCard to fill the title,
 * image, message and action button from HomeFeedItemMetaData. The views are held through the
 * binding, so these fields still point to the same views after their ids change. screenDispatcher
 * is created lazily on first access.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.button.MaterialButton
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.databinding.HomescreenBaseCardBinding
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.getResourceIdByAttr

/**
 * View holder used for welcome cards on the home screen
 * */
open class HomeScreenCardWelcomeViewHolder(viewBinding: HomescreenBaseCardBinding) :
    HomeScreenBaseViewHolder(viewBinding.root) {
    val viewBinding: HomescreenBaseCardBinding = viewBinding
    val mOuterView: View = viewBinding.root
    private val mTitleView: TextView = viewBinding.homescreenCardTitleLayout.homescreenCardTitle
    val mCardMessageView: TextView = viewBinding.homescreenCardMessage
    val mActionButton: MaterialButton = viewBinding.homescreenCardActionButton
    val mImageView: ImageView = viewBinding.homescreenCardImage
    /**
     * Built the first time a subclass uses it, for example on a button tap, and reused afterwards.
     */
    val screenDispatcher: ScreenDispatcher by lazy {
        ScreenDispatcher()
    }

    /**
     * Runs after the base init has already tagged card_name with the same role.
     */
    init {
        UIHelper.setRoleDescriptionForView(mTitleView, R.string.accessibility_role_card)
    }

    open fun setupBasicCard(metaData: HomeFeedItemMetaData) {
        with(metaData) {
            setupTitleView(mTitleView, showChevron, titleStringId, smallIconId)

            // Hides the image only when neither an image resource nor an attribute-based image is
            // given, and shows it again otherwise.
            if (bigIconId == null && bigIconAttrRes == null) mImageView.visibility = View.GONE
            else mImageView.visibility = View.VISIBLE
            // When both image sources are set, the attribute image applied just below is set last
            // and replaces this one.
            bigIconId?.let {
                mImageView.setImageResource(it)
            }
            bigIconAttrRes?.let {
                mImageView.setImageResource(mImageView.getResourceIdByAttr(it))
            }

            // A null message leaves the view's existing text unchanged.
            cardMessageText?.let {
                mCardMessageView.text = it
            }

            actionButtonTextId?.let {
                mActionButton.setText(it)
                mActionButton.visibility = View.VISIBLE
            } ?: kotlin.run {
                mActionButton.visibility = View.GONE
            }
        }
    }

    /**
     * The ids must be assigned before cloning and connecting, because ConstraintSet addresses
     * views only by id.
     */
    fun setupViewWithIds(
        @IdRes cardRootId: Int,
        @IdRes titleId: Int,
        @IdRes imageId: Int,
        @IdRes messageId: Int,
        @IdRes actionButtonId: Int
    ) {
        val constraintSet = ConstraintSet()

        mOuterView.id = cardRootId
        mTitleView.id = titleId
        mImageView.id = imageId
        mCardMessageView.id = messageId
        mActionButton.id = actionButtonId

        // Cloning after the id change records the container's current constraints under the new
        // ids.
        constraintSet.clone(viewBinding.cardContainer)
        // The barriers must reference the new image and message ids, because the old ids no longer
        // exist in the layout.
        viewBinding.topContentBarrier.referencedIds = intArrayOf(imageId, messageId)
        viewBinding.bottomContentBarrier.referencedIds = intArrayOf(imageId, messageId)
        val topBarrierId = viewBinding.topContentBarrier.id
        val bottomBarrierId = viewBinding.bottomContentBarrier.id

        // The title sits above the top barrier, the image below it, and the button below the
        // bottom barrier.
        constraintSet.connect(titleId, ConstraintSet.BOTTOM, topBarrierId, ConstraintSet.TOP)
        constraintSet.connect(imageId, ConstraintSet.TOP, topBarrierId, ConstraintSet.BOTTOM)
        // The message shares the image's vertical span and ends at the image's start, so it sits
        // beside the image on its start side.
        constraintSet.connect(messageId, ConstraintSet.TOP, imageId, ConstraintSet.TOP)
        constraintSet.connect(messageId, ConstraintSet.BOTTOM, imageId, ConstraintSet.BOTTOM)
        constraintSet.connect(messageId, ConstraintSet.END, imageId, ConstraintSet.START)
        constraintSet.connect(actionButtonId, ConstraintSet.TOP, bottomBarrierId, ConstraintSet.BOTTOM)

        // Writes the edited constraints back to the container. Until this call, no layout change
        // takes effect.
        constraintSet.applyTo(viewBinding.cardContainer)
    }
}
