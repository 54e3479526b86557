package com.velvevia.ccm.core

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvevia.ccm.R
import com.velvevia.ccm.coaching.CoachingActivity
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.devices.DeviceDetailActivity
import com.velvevia.ccm.dialog.BaseAlertDialogFragment
import com.velvevia.ccm.dialog.DialogUtils

/**
 * Base of the metric screens (blood pressure, weight): the cards built from metric_basic_section (a title, subtitle,
 * action, image and note), the coaching card, and the screens they open. Subclasses observe their data in
 * [subscribeUi], called once the view and the subclass's view models exist.
 */
abstract class BaseMetricFragment : BaseFragment() {

    abstract fun subscribeUi()

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        super.onActivityCreated(savedInstanceState)
        subscribeUi()
    }

    /** Gives the section's title, subtitle, action and image views the ids of this card, so that cards don't clash. */
    fun setupIds(section: View, @IdRes titleId: Int, @IdRes subtitleId: Int, @IdRes actionId: Int, @IdRes imageId: Int) {
        section.findViewById<View>(R.id.section_title)?.id = titleId
        section.findViewById<View>(R.id.section_subtitle)?.id = subtitleId
        section.findViewById<View>(R.id.section_action)?.id = actionId
        section.findViewById<View>(R.id.section_image)?.id = imageId
    }

    fun ConstraintLayout.setupIds(@IdRes titleId: Int, @IdRes subtitleId: Int, @IdRes actionId: Int, @IdRes imageId: Int) =
        setupIds(this, titleId, subtitleId, actionId, imageId)

    /** Fills a section whose views carry the given ids (see [setupIds]). */
    fun setupSection(
        section: View, @StringRes titleRes: Int, @IdRes titleId: Int, @StringRes subtitleRes: Int, @IdRes subtitleId: Int,
        @StringRes actionRes: Int, @IdRes actionId: Int, @DrawableRes imageRes: Int, @IdRes imageId: Int
    ) {
        section.findViewById<TextView>(titleId)?.setText(titleRes)
        section.findViewById<TextView>(subtitleId)?.setText(subtitleRes)
        section.findViewById<TextView>(actionId)?.setText(actionRes)
        section.findViewById<ImageView>(imageId)?.setImageResource(imageRes)
    }

    fun ConstraintLayout.setupSection(
        @StringRes titleRes: Int, @IdRes titleId: Int, @StringRes subtitleRes: Int, @IdRes subtitleId: Int,
        @StringRes actionRes: Int, @IdRes actionId: Int, @DrawableRes imageRes: Int, @IdRes imageId: Int
    ) = setupSection(this, titleRes, titleId, subtitleRes, subtitleId, actionRes, actionId, imageRes, imageId)

    /** The coaching card's action names the emphasized coaching when the member has it. */
    fun updateCoachingCard(emphasized: Boolean?) {
        view?.findViewById<TextView>(R.id.btn_coaching_action)?.setText(
            if (emphasized == true) R.string.emphasized_coaching_card_action else R.string.metric_coaching_card_action
        )
    }

    fun startCoachingActivity(metricName: String, emphasizedCoachingEnabled: Boolean) {
        startActivity(Intent(activity, CoachingActivity::class.java)
            .putExtra("metric_name", metricName)
            .putExtra("emphasized_coaching_enabled", emphasizedCoachingEnabled))
    }

    fun startDeviceDetailActivity(category: DeviceCategory) {
        startActivity(Intent(activity, DeviceDetailActivity::class.java)
            .putExtra(DeviceDetailActivity.EXTRA_DEVICE_CATEGORY, category.name))
    }

    fun showMemberSupportDialog() {
        BaseAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("dialog_content", DialogUtils.getMemberSupportDialogContent(false))
            }
        }.show(childFragmentManager, "MEMBER_SUPPORT_DIALOG")
    }
}
