/*
 * Binds a BG reading card for the home screen and, when the feed item asks for it, a Bluetooth
 * troubleshooting panel below the card. The constructor sets view ids and links both
 * ConstraintLayouts once. After that, setupWithContent fills the title, the reading and the panel
 * on each bind. The panel's action button takes one of two paths: it opens app settings and
 * reloads the panel text on return, or it passes control to BlePermissionHelper, whose listener
 * callbacks hide or refresh the panel. A single troubleShootingHelper, built from the holder's
 * context, is reused on every bind.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import android.graphics.drawable.GradientDrawable

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenDfBleDataCardBinding
import com.velvevia.ccm.db.entity.custombean.BGCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.deviceflex.ble.core.AbortBleReasonType
import com.velvevia.ccm.deviceflex.ble.core.BlePermissionHelper
import com.velvevia.ccm.deviceflex.ble.core.BleReadyListener
import com.velvevia.ccm.deviceflex.ble.core.BleUtils
import com.velvevia.ccm.extensions.combineTextsWithCustomStyles
import com.velvevia.ccm.extensions.openAppSettingsAndAwait
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.ccm.utils.setContentDescription

/**
 * fragment supplies the activity that the permission-rationale check, the BlePermissionHelper and
 * the settings launch all need.
 */
class HomeScreenDfBleDataViewHolder(val binding: HomescreenDfBleDataCardBinding, val fragment : HomeScreenFragment) :
    HomeScreenBaseViewHolder(binding.root) {

    private val cardView = binding.root
    private val titleView = binding.dfCardTitleLayout.homescreenCardTitle

    //card main view
    private val valueView = binding.dataCardContent.value
    private val timeStampView = binding.dataCardContent.timeStamp
    private val rangeLabelView = binding.dataCardContent.rangeLabel
    private val changeLabelView = binding.dataCardContent.changeLabel
    private val infoLabelView = binding.dataCardContent.infoLabel

    //troubleshooting content view
    private val additionalContentBinding = binding.dfAdditionalCardContent

    /**
     * Built once per holder, so each bind and each button tap asks the same helper for the current
     * troubleshooting content.
     */
    private val troubleShootingHelper = BleTroubleShootingContentHelper(context)

    /**
     * setupConstraints must run before any bind because it gives the included views the ids that
     * the constraints refer to.
     */
    init {
        setupConstraints()
        UIHelper.setRoleDescriptionForView(titleView, R.string.accessibility_role_card)
    }

    /**
     * Colors are applied only when their ids are non-null. The content description is built last,
     * from the texts already set.
     */
    private fun bindBgData(data: BGCardData) {

        // A null bgValue clears the value text, so a recycled view shows no earlier reading.
        data.bgValue?.let {
            valueView.text = it.combineTextsWithCustomStyles(
                valueView.context,
                R.style.Label_Large_FontStyle,
                R.string.insight_bg_unit,
                R.style.Body_Small_FontStyle,
                data.bgColorId
            )
        } ?: run { valueView.text = "" }
        rangeLabelView.text = data.bgTag
        data.bgColorId?.let {
            rangeLabelView.setTextColor(ContextCompat.getColor(context, it))
        }

        data.bgTagBackgroundColorId?.let {
            val color = ContextCompat.getColor(context, it)
            // The cast assumes the label background is a GradientDrawable; any other drawable
            // throws ClassCastException here.
            val bgTagBackground = rangeLabelView.background as GradientDrawable
            bgTagBackground.setColor(color)
            // getDimension returns pixels as a float, and toInt truncates them; for example, 1.5
            // becomes 1.
            bgTagBackground.setStroke(
                context.resources.getDimension(R.dimen.bg_tag_background_stroke_width).toInt(),
                color
            )
        }

        timeStampView.text = data.timestamp
        infoLabelView.text = data.bgMealTag
        // The listener is replaced on every bind, so a tap always navigates with the current
        // holder's view.
        cardView.handleOnClickListener {
            EventsHelper.EventNames.bghomescreenCardClicked.sendEvent(null)
            val action = HomeScreenFragmentDirections.bgMetricsAction()
            action.setIntentApptentiveEventId(EventsHelper.ApptentiveEventNames.bgHomeScreenCardClicked.eventName)
            it.safeNavigation(R.id.home_fragment, action)
        }

        // changeLabelView's text is not set in this method, so whatever it already holds is read
        // into the description.
        binding.dataCardContent.cardContainer.setContentDescription(
            rangeLabelView.text,
            valueView.text,
            timeStampView.text,
            changeLabelView.text,
            infoLabelView.text
        )
    }

    /**
     * ConstraintSet.connect works by view id, so the ids of the views in the included layouts are
     * fixed first. Each ConstraintSet then copies a container's existing constraints, adds links
     * and applies them back.
     */
    private fun setupConstraints() {

        titleView.id = R.id.bg_card_title
        valueView.id = R.id.bg_card_value
        timeStampView.id = R.id.bg_card_timestamp
        rangeLabelView.id = R.id.bg_card_range_label
        changeLabelView.id = R.id.bg_card_change_label
        infoLabelView.id = R.id.bg_card_info_label

        val bottomBarrierId = binding.bottomContentBarrier.id

        val parentConstraintSet = ConstraintSet()
        parentConstraintSet.clone(binding.dfCardContainer)
        // Puts the reading block directly under the title.
        parentConstraintSet.connect(
            binding.dataCardContent.cardContainer.id,
            TOP,
            titleView.id,
            BOTTOM
        )
        // Keeps the troubleshooting panel below the barrier, whatever height the content above it
        // takes.
        parentConstraintSet.connect(
            binding.dfAdditionalCardContent.troubleshootingCardContainer.id,
            TOP,
            bottomBarrierId,
            BOTTOM
        )
        parentConstraintSet.applyTo(binding.dfCardContainer)


        // Inner layout: the value sits below the range label, and the change label to its end
        // shares its top and bottom. The timestamp and the info label both sit below the value and
        // are chained side by side.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.dataCardContent.cardContainer)
        constraintSet.connect(valueView.id, TOP, rangeLabelView.id, BOTTOM)
        constraintSet.connect(valueView.id, END, changeLabelView.id, START)
        constraintSet.connect(changeLabelView.id, BOTTOM, valueView.id, BOTTOM)
        constraintSet.connect(changeLabelView.id, TOP, valueView.id, TOP)
        constraintSet.connect(changeLabelView.id, START, valueView.id, END)

        constraintSet.connect(timeStampView.id, TOP, valueView.id, BOTTOM)
        constraintSet.connect(timeStampView.id, END, infoLabelView.id, START)
        constraintSet.connect(infoLabelView.id, TOP, valueView.id, BOTTOM)
        constraintSet.connect(infoLabelView.id, START, timeStampView.id, END)
        constraintSet.applyTo(binding.dataCardContent.cardContainer)
    }

    /**
     * Returns true only when a BLE permission is still missing and the system reports that a
     * rationale should be shown. Only the first entry of requiredBlePermissions is checked for
     * rationale.
     */
    private fun needsBlePermissionRationale(): Boolean {
        val checkNeedPermission =
            BleUtils.needRuntimePermission(context, BleUtils.requiredBlePermissions)
        val shouldShowRequestPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(
                fragment.requireActivity(),
                BleUtils.requiredBlePermissions.first()
            )
        return checkNeedPermission && shouldShowRequestPermissionRationale
    }

    /**
     * A null content hides the panel. Each text formats its resource with the permission's name
     * string as the argument.
     */
    private fun bindTroubleShootingContent(content: TroubleShootingCardContent?){

        content?.let {
            additionalContentBinding.dfCardTitleTextView.text=
                context.getString(content.titleText,
                    context.getString(content.permissionText.stringResId))
            additionalContentBinding.dfCardInfoTextView.text=
                context.getString(content.infoText,
                    context.getString(content.permissionText.stringResId))
            additionalContentBinding.dfCardActnButton.text=
                context.getString(content.buttonText,
                    context.getString(content.permissionText.stringResId))
            additionalContentBinding.root.visibility = View.VISIBLE

        } ?: run { additionalContentBinding.root.visibility = View.GONE }

    }

    override fun setupWithContent(feedItem: FeedItem) {
        // Throws ClassCastException if the feed item is not BGCardData.
        val cardData = feedItem as BGCardData

        setupTitleView(
            titleView = titleView,
            showChevron = cardData.metaData.showChevron,
            titleStringId = cardData.metaData.titleStringId,
            smallIcon = cardData.metaData.smallIconId
        )

        bindBgData(cardData)

        // The comparison with true treats a null flag as false, which hides the panel.
        if (cardData.shouldShowBlePermissionContent==true){
            //should show trouble-shooting content here
            bindTroubleShootingContent(troubleShootingHelper.getTroubleShootingContent())
        }
        else{
            additionalContentBinding.root.gone()
        }

        //click listener for action button
        additionalContentBinding.dfCardActnButton.handleOnClickListener {

            //analytics
            troubleShootingHelper.sendBLEErrorTapEvent(
                additionalContentBinding.dfCardTitleTextView
            )

            //ble helper
            val blePermissionHelper = fragment.activity?.let {
                // A new helper is created on every tap. It is null when the fragment has no
                // activity, and then the else branch does nothing.
                BlePermissionHelper(
                    it, object : BleReadyListener {
                        // Once BLE is ready, the panel is no longer needed.
                        override fun onBleReady() {
                            additionalContentBinding.root.gone()
                        }

                        // The content is reloaded after a grant, because the remaining problem may
                        // now be a different one.
                        override fun onPermissionGranted(permission: List<String>) {
                        bindTroubleShootingContent(troubleShootingHelper.getTroubleShootingContent())
                        }

                        // An aborted operation only logs an event; the panel stays as it is.
                        override fun onAbortBleOperation(reason: AbortBleReasonType) {
                            EventsHelper.EventNames.dfBluetoothAccessErrorHomeScreenCardViewed.sendEvent()
                        }
                    })
            }

            // When a rationale is due, the tap goes to app settings instead of a new permission
            // request.
            if (needsBlePermissionRationale()) {

                // The coroutine suspends until the user returns from settings and then rebinds, so
                // the panel shows the new permission state.
                fragment.activity?.lifecycleScope?.launchWhenCreated {
                    //launch app settings
                    openAppSettingsAndAwait(fragment)
                    //refresh trouble-shooting content after returning from settings
                    bindTroubleShootingContent(troubleShootingHelper.getTroubleShootingContent())

                }

            } else {
                // Starts the permission and BLE readiness flow; its results arrive through the
                // listener above.
                blePermissionHelper?.getBleReadyWithPermissions()
            }
        }

    }

}
