/*
 * Shows one static info screen: it reads an InfoContent and a ScreenType from the fragment
 * arguments and fills the header image, title, description and action button from that content.
 * Each of these views is hidden when its resource is absent. The header's top margin and aspect
 * ratio are set in posted callbacks, after layout. Once the host activity exists, the content's
 * canClose and canBack flags show or hide the parent activity's close and back buttons.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.velvevia.ccm.R
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.model.InfoContent
import com.velvevia.ccm.model.ScreenType
import com.velvevia.ccm.utils.UIHelper

open class ActionPlanStaticFragment : Fragment(R.layout.static_info_layout) {

    /**
     * Stays null without arguments; then bindContent changes no view and onActivityCreated sends
     * no visibility calls.
     */
    private var infoContent: InfoContent? = null
    /**
     * These views are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var headerImageView: ImageView
    internal lateinit var headerTitleView: TextView
    internal lateinit var headerDescView: TextView
    internal lateinit var buttonView: Button
    private lateinit var containerView: View

    /**
     * Null until onViewCreated runs.
     */
    internal var navController: NavController? = null

    companion object {
        const val SCREEN_TYPE = "screenType"
        const val CONTENT_INFO = "content"
    }

    /**
     * Read from the arguments in onViewCreated.
     */
    private var screenType: ScreenType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()
        headerImageView = view.findViewById(R.id.header_image)
        headerTitleView = view.findViewById(R.id.header_title)
        headerDescView = view.findViewById(R.id.desc_view)
        buttonView = view.findViewById(R.id.btn_action)
        containerView = view.findViewById(R.id.static_container)

        // Both values stay null when the fragment has no arguments.
        arguments?.let {
            infoContent = it.getParcelable(CONTENT_INFO)
            screenType = it.getSerializable(SCREEN_TYPE) as ScreenType?
        }

        // Posting delays these until after the first layout pass, so containerView.height is
        // measured and not 0.
        containerView.post(::updateHeaderTopMargin)
        headerImageView.post(::updateHeaderRatio)
        bindContent()
    }

    private fun updateHeaderTopMargin() {
        (headerImageView.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                // Reassigning layoutParams in the also block makes the view apply the changed
                // margin.
                topMargin = UIHelper.getTopMarginByScreenSize(containerView.height)
            }.also { lp ->
                headerImageView.layoutParams = lp
            }
    }

    private fun updateHeaderRatio() {
        (headerImageView.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                dimensionRatio = UIHelper.getImageViewRatioByScreenSize()
            }.also { lp ->
                headerImageView.layoutParams = lp
            }
    }

    private fun bindContent() {
        infoContent?.apply {
            imageRes?.run {
                headerImageView.visibility = View.VISIBLE
                // An imageResId of 0 means no direct drawable, so the image is resolved from the
                // theme attribute imageAttrId.
                headerImageView.setImageResource(
                    if (imageResId == 0) {
                        requireContext().getResourceIdByAttr(imageAttrId)
                    } else imageResId
                )
            } ?: kotlin.run {
                headerImageView.visibility = View.GONE
            }

            titleRes?.run {
                headerTitleView.visibility = View.VISIBLE
                headerTitleView.setText(this)
            } ?: kotlin.run {
                headerTitleView.visibility = View.GONE
            }

            descRes?.run {
                headerDescView.visibility = View.VISIBLE
                // descRes is a format string, filled with the text of descArgRes, or with the
                // empty_string resource when that is null.
                headerDescView.text = getString(
                    this,
                    getString(descArgRes ?: R.string.empty_string)
                )
            } ?: kotlin.run {
                headerDescView.visibility = View.GONE
            }

            buttonStrRes?.run {
                buttonView.visibility = View.VISIBLE
                buttonView.setText(this)

                (buttonView.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        // The bottom margin is only adjusted when the button is shown.
                        bottomMargin = UIHelper.getBottomMarginByScreenSize()
                    }.also { lp ->
                        buttonView.layoutParams = lp
                    }
            } ?: kotlin.run {
                buttonView.visibility = View.GONE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onViewCreated has already read infoContent by this point; in any host other than
        // ActionPlanParentActivity the safe cast yields null and nothing changes.
        infoContent?.run {
            (activity as? ActionPlanParentActivity)?.run {
                controlCloseButtonVisibility(if (canClose) View.VISIBLE else View.GONE)
                controlBackButtonVisibility(if (canBack) View.VISIBLE else View.GONE)
            }
        }
    }
}
