package com.gardafen.members.sdk.controllers

import android.view.View
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.biometrics.BiometricType
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.views.FormCellWithSwitch
import com.gardafen.members.sdk.views.TDSwitch

/**
 * A screen controller for settings between TouchID and PIN
 */
class PinTouchIDSettingsViewController : BaseViewController() {

    /** The touch ID field object */
    var touchIDSwitchField: Field? = null

    /** The touch ID unavailable notice field object */
    var unavailableNoticeField: Field? = null

    /**
     * Adds a field/label to the view when the TouchID is unavailable for use on the device.
     */
    fun addUnavailableNotice() {
        // The notice is only built when the biometric hardware is not ready; when it is ready
        // this returns without adding anything.
        if (mainAct.biometrics.isHardwareReady()) {
            return
        }

        val biometricName = mainAct.biometrics.supportedBiometricType().localizedDisplayName()

        // if no biometric type is supported, ask to enable it on the device,
        // otherwise show the not available message
        val text = if (mainAct.biometrics.supportedBiometricType() == BiometricType.NONE) {
            "To use %s for the app, you must first have %s enabled on your device.".localized(biometricName, biometricName)
        } else {
            "%s is currently unavailable on this device. Please try again another time.".localized(biometricName)
        }

        // The message is not added again if screenData.fields already has a field with this text.
        var field = screenData.fields.firstOrNull { it.title == text }

        // Setup can run more than once for the same screen data, so matching on the title keeps
        // the notice from being added twice.
        if (field != null) {
            return
        }

        field = Field()
        field.type = "text"
        field.title = text

        // Kept so refreshTouchIDSwitch can show or hide this notice's view once views exist.
        unavailableNoticeField = field

        screenData.fields.add(field)
    }

    /**
     * Callback for when the TouchID switch has been changed
     * @param isChecked whether the switch has been turned on or off
     */
    fun onTouchIDSwitchChanged(isChecked: Boolean) {
        // Switch changes that arrive while the activity is not resumed are ignored, so no
        // biometric prompt or setting change happens in the background.
        if (!MainActivity.isMainActResumed) {
            return
        }

        if (isChecked) {
            // show the Touch ID prompt
            promptBiometrics()
        } else {
            // user decided to turn off Touch ID
            val user = ApiInstance.data.currentUser()
            user?.setBiometricsEnabled(false)
        }
    }

    /**
     * Disables/enables TouchID switch and hides/shows the TouchID unavailable notice
     */
    fun refreshTouchIDSwitch() {
        val fcws = touchIDSwitchField?.view as? FormCellWithSwitch ?: return
        val notice = unavailableNoticeField?.view

        if (mainAct.biometrics.isHardwareReady()) {
            // set isChecked without triggering any listeners
            val listener = fcws.checkedChangeListener
            fcws.setOnCheckedChangeListener(null)

            fcws.isChecked = isBiometricsEnabled()
            fcws.setOnCheckedChangeListener(listener)

            fcws.isEnabled = true
            notice?.visibility = View.GONE
        } else {
            fcws.isEnabled = false
            notice?.visibility = View.VISIBLE
        }
    }

    /**
     * Updates the TouchID field object according to the TouchID hardware readiness and
     * the TouchID enabled state
     */
    fun updateTouchIDField() {
        touchIDSwitchField?.also { field ->
            val on = if (isBiometricsEnabled()) "Y" else "N"

            field.title = "Use %s".localized(mainAct.biometrics.supportedBiometricType().localizedDisplayName())
            field.text = on

            // Only the first option mirrors the "Y"/"N" state; a field with no options keeps just
            // title and text.
            if (field.options.size > 0) {
                field.options[0].also {
                    it.name = on; it.value = on
                }
            }
        }
    }

    override fun onActivityResumed() {
        super.onActivityResumed()
        updateTouchIDField()
        header?.text = screenData.title
        refreshTouchIDSwitch()
    }

    override fun setupScreenWithData(screen: Screen) {
        screenData = screen

        touchIDSwitchField = Field.getFieldByName(screen.fields, "touchIDSwitch")

        // Field data and the notice must be in screenData before super builds the views from it.
        updateTouchIDField()
        addUnavailableNotice()

        super.setupScreenWithData(screen)

        // Runs after super because it reads the views that super creates for the fields.
        refreshTouchIDSwitch()

        (fields["touchIDSwitch"] as FormCellWithSwitch?)?.setOnCheckedChangeListener(object :
            TDSwitch.OnCheckedChangeListener {
            override fun onCheckedChanged(tds: TDSwitch, isChecked: Boolean) {
                onTouchIDSwitchChanged(isChecked)
            }
        })
    }

    override fun onBiometricResult(success: Boolean, errorCode: Int) {
        if (success) {
            // user has successfully authenticated via Touch ID,
            // set Touch ID as enabled for the user
            val user = ApiInstance.data.currentUser()
            user?.setBiometricsEnabled(true)
        } else {
            // if failure then Touch ID was not enabled
            refreshTouchIDSwitch()
            super.onBiometricResult(success, errorCode)
        }
    }

    /**
     * Returns whether the user has Touch ID enabled
     * @return TRUE if the user has Touch ID enabled, or FALSE if not
     */
    fun isBiometricsEnabled(): Boolean {
        val user = ApiInstance.data?.currentUser()

        return user?.hasBiometricsEnabled() ?: false
    }

    override fun onActivityPaused() {
        navigationController.hideModalScreen()
    }

    companion object {
        /** The key for this Class */
        const val NAME = "PinTouchIDSettingsViewController"
    }
}
