/*
 * Renders a home-screen feed card from a BGCardData item and, when the item asks for it, adds a
 * troubleshooting panel whose button walks the user through BLE permissions. The init block
 * rewires the card's constraints once per holder. setupWithContent then sets the title, passes
 * icon and message to bindCardMetadata, and may replace the message with sync instructions. The
 * panel button either opens app settings, when a rationale applies, or asks BlePermissionHelper
 * for permissions. Both paths refresh the panel through showTroubleShootingContent, and card taps
 * go through the stateless BgCardClickHandler.
 */
package com.velvevia.ccm.homescreen

import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenDfBleEmptyStateCardBinding
import com.velvevia.ccm.db.entity.custombean.BGCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.deviceflex.ble.core.AbortBleReasonType
import com.velvevia.ccm.deviceflex.ble.core.BlePermissionHelper
import com.velvevia.ccm.deviceflex.ble.core.BleReadyListener
import com.velvevia.ccm.deviceflex.ble.core.BleUtils
import com.velvevia.ccm.extensions.openAppSettingsAndAwait
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.extensions.setTitleTextBoldSpan
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.ccm.utils.visible

class HomeScreenDFBleWelcomeViewHolder(
    val binding: HomescreenDfBleEmptyStateCardBinding,
    val fragment: HomeScreenFragment
) : HomeScreenBaseViewHolder(binding.root) {

    private val cardRoot = binding.root
    private val titleView = binding.dfCardTitleLayout.homescreenCardTitle
    private val messageView = binding.dfCardMessage
    private val imageView = binding.dfCardImage
    private val additionalContentBinding = binding.dfAdditionalCardContent
    /**
     * Supplies the panel's texts through getTroubleShootingContent and sends the tap event for the
     * panel button.
     */
    private val troubleShootingHelper = BleTroubleShootingContentHelper(context)

    init {
        val rootConstraint = ConstraintSet()
        // The IDs are assigned before cloning so the ConstraintSet can address the title by
        // R.id.bg_card_title in the connect call below.
        cardRoot.id = R.id.bg_card_root
        titleView.id = R.id.bg_card_title
        rootConstraint.clone(binding.dfCardContainer)
        // Anchor the bottom of the title to the top of the content barrier
        rootConstraint.connect(
            R.id.bg_card_title, ConstraintSet.BOTTOM, binding.topContentBarrier.id,
            ConstraintSet.TOP
        )
        // The clone is only a copy, so the new constraint has no effect until it is applied back
        // to the container.
        rootConstraint.applyTo(binding.dfCardContainer)

        UIHelper.setRoleDescriptionForView(titleView, R.string.accessibility_role_card)

    }

    /**
     * Returns true only when a runtime permission is still missing and the system reports that a
     * rationale should be shown. Only the first required permission is checked. For example, a
     * permission the user denied once before gives true, which routes the button to app settings.
     */
    fun shouldShowPermissionRationale(): Boolean {

        val needRuntimePermission = BleUtils.needRuntimePermission(
            context,
            BleUtils.requiredBlePermissions
        )
        val shouldShowRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    fragment.requireActivity(),
                    BleUtils.requiredBlePermissions.first()
                )
        val isPermissionRationaleFlow = needRuntimePermission && shouldShowRationale
        return isPermissionRationaleFlow
    }

    fun bindCardMetadata(metadata: HomeFeedItemMetaData) {
        setupTitleView(
            titleView, metadata.showChevron, metadata.titleStringId, metadata.smallIconId
        )

        // The image is hidden only when neither a drawable ID nor a theme attribute is supplied.
        if (metadata.bigIconId == null && metadata.bigIconAttrRes == null) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
        }

        metadata.bigIconId?.let {
            imageView.setImageResource(it)
        }
        // If both are set, the attribute-resolved drawable is applied last, so it wins.
        metadata.bigIconAttrRes?.let {
            imageView.setImageResource(imageView.getResourceIdByAttr(it))
        }

        // A null message leaves whatever text the view already holds.
        metadata.cardMessageText?.let {
            messageView.text = it
        }
    }

    fun showTroubleShootingContent(troubleShootingCardContent: TroubleShootingCardContent?) {
        // Each of the three strings is a format resource filled with the same permission-name
        // string. A null argument hides the panel instead.
        troubleShootingCardContent?.let { card ->
            additionalContentBinding.dfCardTitleTextView.text =
                context.getString(
                    card.titleText, context.getString(card.permissionText.stringResId)
                )
            additionalContentBinding.dfCardInfoTextView.text =
                context.getString(card.infoText, context.getString(card.permissionText.stringResId))
            additionalContentBinding.dfCardActnButton.text =
                context.getString(
                    card.buttonText,
                    context.getString(card.permissionText.stringResId)
                )
            additionalContentBinding.root.visibility = View.VISIBLE
        } ?: run {
            additionalContentBinding.root.visibility = View.GONE
        }
    }

    override fun setupWithContent(feedItem: FeedItem) {

        // This title is set first, but bindCardMetadata calls setupTitleView again with the
        // metadata values, so those override it.
        setupTitleView(
            titleView,
            true,
            R.string.homescreen_key_bloodpressure,
            R.attr.ic_blood_pressure
        )
        // Callers must pass a BGCardData; any other FeedItem makes this cast throw.
        val cardData = feedItem as BGCardData
        bindCardMetadata(cardData.metaData)
        if (BLEDeviceUtils.showDFBLESyncCard()) {

            // When the sync flag is on, the message is rebuilt with the second text shown in bold.
            // If there is no bold part, the message is hidden even when the metadata supplied one.
            if (cardData.metaData.bgSyncInstructionText?.second != null) {
                messageView.text =
                    cardData.metaData.bgSyncInstructionText?.first?.setTitleTextBoldSpan(cardData.metaData.bgSyncInstructionText?.second!!)
                messageView.visible()
            } else {
                messageView.gone()
            }
        }
        cardRoot.handleOnClickListener(BgCardClickHandler)

        // Comparing with true treats a null flag as false.
        val shouldShowCard = cardData.shouldShowBlePermissionContent == true
        if (shouldShowCard) {
            showTroubleShootingContent(troubleShootingHelper.getTroubleShootingContent())
        } else {
            additionalContentBinding.root.gone()
        }

          // The listener is attached on every bind, whether or not the panel is visible.
          additionalContentBinding.dfCardActnButton.handleOnClickListener {
            troubleShootingHelper.sendBLEErrorTapEvent(additionalContentBinding.dfCardTitleTextView)
            // The helper is null when the fragment has no activity, and then the permission
            // request below is skipped.
            val blePermissionHelper =
                fragment.activity?.run {
                    BlePermissionHelper(this, object : BleReadyListener {
                        override fun onBleReady() {
                            additionalContentBinding.root.gone()
                        }

                        // After a grant the panel is rebuilt, so it can show the next missing step
                        // or hide.
                        override fun onPermissionGranted(permission: List<String>) {
                           showTroubleShootingContent(troubleShootingHelper.getTroubleShootingContent())
                        }

                        override fun onAbortBleOperation(reason: AbortBleReasonType) {
                        }
                    })
                }

            if (shouldShowPermissionRationale()) {
                // The coroutine suspends in openAppSettingsAndAwait and refreshes the panel
                // afterwards, because the user may have changed permissions in settings.
                fragment.activity?.lifecycleScope?.launchWhenCreated {
                    openAppSettingsAndAwait(fragment)
                    showTroubleShootingContent(troubleShootingHelper.getTroubleShootingContent())
                }

            } else {
                blePermissionHelper?.getBleReadyWithPermissions()
            }
        }
    }

    /**
     * A singleton with no state, so every card shares this one click handler.
     */
    object BgCardClickHandler : Function1<View, Unit> {
        override fun invoke(v: View) {
            sendEvent(EventsHelper.EventNames.bghomescreenCardClicked, null)
            val directions =
                HomeScreenFragmentDirections.bgMetricsAction()
            // The event ID is attached to the navigation arguments before navigating from the home
            // destination.
            directions.setIntentApptentiveEventId(EventsHelper.ApptentiveEventNames.bgHomeScreenCardClicked.eventName)
            v.safeNavigation(R.id.home_fragment, directions)
        }
    }

}
