/*
 * Factories for the dialog content objects used by the dialog fragments, plus helpers that show a
 * Bluetooth meter sync dialog and start member-support calls and emails. Each factory returns a
 * DialogScreenContent with resource ids, an optional image, up to three ButtonContent entries and
 * allowCancel set to false. Buttons that dismiss with a "selected_button_keyword" pair carry a
 * value naming the option that was picked, and the constants at the top are some of those values.
 * The Bluetooth helper builds DialogScreenStaticContent with a ready-made message instead, and
 * shows the dialog itself.
 */
package com.velvevia.ccm.dialog

import android.app.Activity
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.ButtonContentDestination
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.DialogScreenStaticContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.utils.ContentSendAndShareUtils
import com.velvevia.ccm.utils.StringUtils

object DialogUtils {

    /**
     * These are values for the second element of the "selected_button_keyword" pair. They are
     * public so that code handling the keyword can match against them.
     */
    const val MOVE_TO_NOTIFICATION_SETTINGS = "notification_settings"
    const val ACTION_MEMBER_SUPPORT_CALL = "action_member_support_call"
    const val ACTION_ARG_MEMBER_SUPPORT_EMAIL = "action_member_support_email"

    /**
     * Builds the arguments for the manual-entry destination. It always sets bg_manual_entry, and
     * adds a start-destination override only when DeviceFlexSetting reports that OCR is not
     * supported.
     */
    private fun createManualEntryBundle(): Bundle = Bundle().apply {
        putBoolean("bg_manual_entry", true)
        if (!DeviceFlexSetting.isOcrSupported()) {
            putString("change_start_destination", "OS_NOT_SUPPORTED")
        }
    }

    /**
     * Only button3 is set, so the single acknowledgement button sits in the neutral slot. Passing
     * titleRes as null gives a (null, null) title pair, which produces no title. A null
     * messageArgRes gives a (null, null) argument pair, which BaseAlertDialogFragment turns into
     * the empty string resource.
     */
    fun generateErrorScreenContent(
        @StringRes messageRes: Int,
        @StringRes messageArgRes: Int? = null,
        buttonAction: ButtonAction = ButtonAction.ACTION_CLOSE,
        @StringRes titleRes: Int? = R.string.general_error_title
    ): DialogScreenContent {

        return DialogScreenContent(
            imageRes = ImageContent(imageAttrId = R.attr.ic_generic_error),
            titleRes = Pair(titleRes, null),
            messageRes = messageRes,
            messageArg = Pair(messageArgRes, null),
            button3Content = ButtonContent(btnStringRes = R.string.ok, buttonAction = buttonAction),
            allowCancel = false
        )
    }

    /**
     * The offline content is fixed and has no message argument; the caller only chooses the action
     * of the single neutral button.
     */
    fun generateNetworkErrorScreenContent(
        buttonAction: ButtonAction = ButtonAction.ACTION_CLOSE):
            DialogScreenContent {

        return DialogScreenContent(
            imageRes = ImageContent(imageAttrId = R.attr.ic_network_error),
            titleRes = Pair(R.string.offline_dialog_header, null),
            messageRes = R.string.offline_dialog_msg,
            button3Content = ButtonContent(btnStringRes = R.string.txt_got_it_not_caps,
                buttonAction = buttonAction),
            allowCancel = false
        )
    }

    /**
     * The settings button dismisses and reports MOVE_TO_NOTIFICATION_SETTINGS through its keyword.
     * The cancel button dismisses with no keyword.
     */
    fun generateReminderDialogContents(): DialogScreenContent {
        return DialogScreenContent(
            imageRes = ImageContent(R.drawable.reminder_toggle),
            titleRes = Pair(R.string.reminder_settings_title, null),
            messageRes = R.string.reminder_settings_subtitle,
            button1Content = ButtonContent(
                R.string.go_to_settings_action,
                ButtonAction.ACTION_DISMISS,
                keyword = Pair(
                    "selected_button_keyword",
                    MOVE_TO_NOTIFICATION_SETTINGS,
                ),
            ),
            button3Content = ButtonContent(R.string.cancel, ButtonAction.ACTION_DISMISS),
            allowCancel = false
        )
    }

    /**
     * Both buttons track an analytics event when tapped, but only the coach button carries a
     * keyword.
     */
    fun getCoachOptionDialogContent(): DialogScreenContent {
        return DialogScreenContent(
            imageRes = ImageContent(R.drawable.ic_device_flex_option_modal),
            titleRes = Pair(R.string.device_flex_bg_modal_option_title, null),
            messageRes = R.string.device_flex_bg_modal_option_content,
            button1Content = ButtonContent(
                R.string.device_flex_bg_modal_option_btn_coach,
                ButtonAction.ACTION_DISMISS,
                keyword = Pair(
                    "selected_button_keyword",
                    "SCHEDULE_A_COACH_SCREEN_KEYWORD"
                ),
                eventName = EventsHelper.EventNames.dfContactCoachModelYesTapped.eventName
            ),
            button3Content = ButtonContent(
                R.string.device_flex_bg_modal_option_btn_no_thanks,
                ButtonAction.ACTION_DISMISS,
                eventName = EventsHelper.EventNames.dfContactCoachModelNoTapped.eventName
            ),
            allowCancel = false
        )
    }

    /**
     * The Yes button always navigates to destinationFragmentId with the manual-entry bundle. With
     * eventualFragmentId given, the No button navigates there with no arguments. When it is null,
     * No dismisses with the SHOW_COACH_OPTION_MODAL_KEYWORD keyword instead.
     */
    fun getDoYouHaveMeterDialogContent(
        @IdRes destinationFragmentId: Int,
        @IdRes eventualFragmentId: Int? = null
    ): DialogScreenContent {
        return DialogScreenContent(
            imageRes = ImageContent(R.drawable.device_flex_modal_alert_icon),
            titleRes = Pair(R.string.device_flex_bg_modal_meter_title, null),
            messageRes = (R.string.device_flex_bg_modal_meter_content),
            button1Content = ButtonContent(
                R.string.device_flex_bg_modal_meter_btn_yes,
                ButtonAction.ACTION_NAVIGATION,
                destination = ButtonContentDestination(
                    destinationFragmentId,
                    createManualEntryBundle()
                ),
                eventName = EventsHelper.EventNames.dfCheckMeterModalYesTapped.eventName
            ),
            button3Content = eventualFragmentId?.let {
                ButtonContent(
                    R.string.device_flex_bg_modal_meter_btn_no,
                    ButtonAction.ACTION_NAVIGATION,
                    destination = ButtonContentDestination(
                        it,
                        null
                    ),
                    eventName = EventsHelper.EventNames.dfCheckMeterModalNoTapped.eventName
                )
            } ?: ButtonContent(
                R.string.device_flex_bg_modal_meter_btn_no, ButtonAction.ACTION_DISMISS,
                keyword = Pair(
                    "selected_button_keyword",
                    "SHOW_COACH_OPTION_MODAL_KEYWORD"
                ),
                eventName = EventsHelper.EventNames.dfCheckMeterModalNoTapped.eventName
            ),
            allowCancel = false
        )
    }

    /**
     * contactInfo supplies the analytics event names: the second element for the call button and
     * the first for the email button. When contactInfo is null, neither button has an eventName,
     * so neither tracks an event. isNavController is passed through so the fragment picks the
     * matching button handler.
     */
    fun getMemberSupportDialogContent(isNavController: Boolean,
                                      contactInfo: Pair<String?, String>? = null
    ) = DialogScreenContent(
        titleRes = Pair(R.string.member_support_alert_title, null),
        isNavController = isNavController,
        messageRes = R.string.member_support_alert_message,
        button1Content = ButtonContent(
            R.string.support_call_support_action_text,
            ButtonAction.ACTION_DISMISS,
            keyword = Pair(
                "selected_button_keyword",
                ACTION_MEMBER_SUPPORT_CALL
            ),
            eventName = contactInfo?.second,
        ),
        button2Content = ButtonContent(
            R.string.member_support_alert_email_action,
            ButtonAction.ACTION_DISMISS,
            keyword = Pair(
                "selected_button_keyword",
                ACTION_ARG_MEMBER_SUPPORT_EMAIL
            ),
            eventName = contactInfo?.first
        ),
        button3Content = ButtonContent(
            R.string.member_support_alert_cancel_action,
            ButtonAction.ACTION_DISMISS,
        ),
        allowCancel = false
    )

    /**
     * The message comes from the pair-or-sync instruction for the connected meter: its second and
     * third string resources joined by a space. When no instruction is found, messageRes is null.
     */
    fun showBleAddReadingDialog(activity: FragmentActivity, closeOnAcknowledge: Boolean) {

        val resources = activity.resources
        val instructionStepOne = BLEDeviceUtils.getPairOrSyncBLEInstruction(DeviceFlexSetting.connectedMeterId)?.let {
            resources.getString(it.second) + StringUtils.EMPTY_SPACE + resources.getString(it.third)
        }
        val content = DialogScreenStaticContent(
            imageRes = ImageContent(R.drawable.ic_bg_meter_bluetooth),
            titleRes = Pair(R.string.sync_instruction_title, null),
            messageRes = instructionStepOne,
            button1Content = ButtonContent(
                R.string.df_ble_action_btn_got_it,
                if (closeOnAcknowledge) {
                    ButtonAction.ACTION_CLOSE
                } else {
                    ButtonAction.ACTION_DISMISS
                }
            ),
            allowCancel = false,
            isNavController = false
        )

        // The content goes under the same "dialog_content" key that BaseAlertDialogFragment reads.
        // isNavController false selects the non-navigation button handler.
        val bgUnitFragment = InfoDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("dialog_content", content)
            }
        }

        // Shown through the activity's fragment manager under a fixed tag, so the fragment can be
        // found again with findFragmentByTag.
        bgUnitFragment.show(activity.supportFragmentManager, "meter_ble_sync_reading")
    }

    /**
     * Tracks the selection event, then places a call to the number held in the
     * settings_phonenumber string.
     */
    fun showMemberSupportCall(activity: Activity) {

        //Track MemberSupportCallSelected event
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.memberSupportCallSelected.eventName, null)
        Runtime.INSTANCE.call(activity, activity.getString(R.string.settings_phonenumber))
    }

    /**
     * Tracks the selection event, then passes the support address and the subject string to
     * ContentSendAndShareUtils.sendEmail.
     */
    fun showMemberSupportEmail(activity: Activity) {

        //Track MemberSupportEmailSelected event
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.memberSupportEmailSelected.eventName, null)
        ContentSendAndShareUtils.sendEmail(activity,
            activity.getString(R.string.settings_customer_support_email),
            activity.getString(R.string.settings_feedback_email_title))
    }
}
