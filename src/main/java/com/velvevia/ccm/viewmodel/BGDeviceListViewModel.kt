/*
 * Builds the dialog content for the meter list screen and records meter state in
 * DeviceFlexSetting. The "don't see your meter" path marks the meter as not available and posts
 * its dialog content into a LiveData that the screen observes. The screen can clear that LiveData
 * afterwards. The confirm dialog tags its positive button with a keyword so the caller can tell it
 * apart from cancel. updateMeterState turns the device that was set on selectedDevice into stored
 * meter IDs and a meter state.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.extensions.shortLinkToUrl
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.ButtonContentDestination
import com.velvevia.ccm.model.DFBGDevice
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.InfoMessage
import com.velvevia.ccm.onboarding.DeviceFlexSetting

class BGDeviceListViewModel : ViewModel() {

    /**
     * Set from elsewhere in the module. updateMeterState only reads it and stores nothing when it
     * is null.
     */
    internal var selectedDevice: DFBGDevice? = null
    val dontSeeYourMeterContent: MutableLiveData<DialogScreenContent> = MutableLiveData()

    companion object {
        // Used as the second value of the positive button's keyword pair in the confirm dialog.
        const val USE_THIS_METER_DIALOG_KEYWORD = "USE_THIS_METER_DIALOG_KEYWORD"
    }

    /**
     * Builds a new object on every call. The info link URL is read from the app context and
     * expanded at that moment. The first button navigates to manual entry and the third only
     * dismisses. allowCancel is passed as false.
     */
    fun createDontSeeYourMeterContent(): DialogScreenContent {
        return DialogScreenContent(
            imageRes = ImageContent(
                imageResId = R.drawable.ic_dont_see_your_meter,
                accessibilityContent = R.string.dont_see_your_meter_image_accessibility_content
            ),
            titleRes = Pair(R.string.dont_see_your_meter_title, null),
            messageRes = R.string.dont_see_your_meter_content,
            button1Content = ButtonContent(
                btnStringRes = R.string.homescreen_bg_df_add_reading,
                buttonAction = ButtonAction.ACTION_NAVIGATION,
                destination = ButtonContentDestination(
                    R.id.action_dialog_fragment_to_bg_manual_entry_fragment, null
                )
            ),
            button3Content = ButtonContent(
                btnStringRes = R.string.logout_dialog_cancel_btn,
                buttonAction = ButtonAction.ACTION_DISMISS
            ),
            allowCancel = false,
            isNavController = true,
            infoMessage = InfoMessage(
                drawableLeftIcon = ImageContent(imageResId = R.drawable.ccm_ic_info, imageResTint = R.color.dark_4),
                nonSpanMessageRes = R.string.dont_see_your_meter_alert_message_content_one,
                nonSpanMessageColorRes = R.color.base_800,
                spanMessageRes = R.string.dont_see_your_meter_alert_message_content_two,
                spanMessageColorRes = R.color.secondary,
                spanMessageLinkDestinationUrl = ChronicCare.appContext.getString(R.string.short_link_dont_see_your_meter).shortLinkToUrl(),
                isMultiColorSpanTextView = false
            )
        )
    }

    /**
     * The getter runs on each access, so each read returns a new distinctUntilChanged LiveData. An
     * observer should keep the one it first got.
     */
    val getDontSeeYourMeterLiveData: LiveData<DialogScreenContent>
        get() = dontSeeYourMeterContent.distinctUntilChanged()

    fun setDontSeeYourMeterData() {
        // The meter state is stored as NOT_AVAILABLE before the dialog content is posted.
        DeviceFlexSetting.setDeviceFlexMeterState(
            DFMeterState.NOT_AVAILABLE
        )
        // postValue delivers later on the main thread. If resetUIEvents runs before delivery, this
        // value still arrives after the null.
        dontSeeYourMeterContent.postValue(createDontSeeYourMeterContent())
    }

    /**
     * The title pair gives literal text (deviceName) in place of a string resource. Both buttons
     * dismiss, and only the positive one carries the keyword, so the caller tells the two apart by
     * the keyword. Each button also carries its own event name.
     */
    fun getConfirmMeterDialogContent(deviceName: String): DialogScreenContent {
        return DialogScreenContent(
            imageRes = ImageContent(
                imageResId = R.drawable.device_flex_modal_alert_icon
            ),
            titleRes = Pair(null, deviceName),
            messageRes = R.string.bg_meter_confirmation_details,
            button1Content = ButtonContent(
                btnStringRes = R.string.bg_meter_confirmation_positive_button,
                buttonAction = ButtonAction.ACTION_DISMISS,
                keyword = Pair("selected_button_keyword", USE_THIS_METER_DIALOG_KEYWORD),
                eventName = EventsHelper.EventNames.dfConfirmMeterModalUseMeterTapped.eventName),
            button3Content = ButtonContent(
                btnStringRes = R.string.cancel,
                buttonAction = ButtonAction.ACTION_DISMISS,
                eventName = EventsHelper.EventNames.dfConfirmMeterModalCancelTapped.eventName),
            infoMessage = InfoMessage(
                spanMessageRes = R.string.privacy_notice_cta,
                spanMessageColorRes = R.color.secondary,
                spanMessageLinkDestinationUrl = ChronicCare.appContext.getString(R.string.short_link_privacy_policy).shortLinkToUrl(),
                isMultiColorSpanTextView = true))
    }

    fun updateMeterState() {
        selectedDevice?.let {
            val deviceId = it.peripheralId
            // A null result stores the ID as connected with state CONNECTED. Otherwise the ID is
            // stored as selected, the connected ID is set to 0 and the state is NOT_CONNECTED.
            if (BLEDeviceUtils.getBLEConnectedDevice(deviceId) == null) {
                DeviceFlexSetting.setConnectedMeterID(deviceId)
                DeviceFlexSetting.setDeviceFlexMeterState(DFMeterState.CONNECTED)
            } else {
                DeviceFlexSetting.setSelectedMeterID(deviceId)
                DeviceFlexSetting.setConnectedMeterID(0)
                DeviceFlexSetting.setDeviceFlexMeterState(DFMeterState.NOT_CONNECTED)
            }
        }
        // Runs even when selectedDevice is null.
        DeviceFlexSetting.shouldSaveLastScannedDevice(false)
    }

    fun resetUIEvents() {
        // setValue must run on the main thread.
        dontSeeYourMeterContent.value = null
    }
}
