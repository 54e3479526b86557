/*
 * Binds the biometrics switch inside the "SignInSecurityPreferences" screen to the stored
 * biometrics preference and to the current user's biometrics setting. When setupScreenWithData
 * finds the switch, it sets the switch from the preference and installs a listener. The listener
 * saves each change and then, only while the main activity is resumed, either prompts for
 * biometrics or turns the user's setting off. The prompt's outcome comes back through
 * onBiometricResult. Success turns the user's setting on and requests the screen action, while
 * failure unchecks the switch and passes the result to the base class.
 */
package com.gardafen.members.sdk.controllers

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.GardafenSdkPreferences
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.views.FormCellWithSwitch
import com.gardafen.members.sdk.views.TDSwitch

class BiometricsViewController : BaseViewController() {

    var biometricsSwitch: FormCellWithSwitch? = null

    override fun onBiometricResult(success: Boolean, errorCode: Int) {
        if (success) {
            confirmBiometricsEnabled()
        } else {
            // The change listener already wrote true to the preference when the switch was turned
            // on, so a failed prompt leaves only the switch unchecked here.
            biometricsSwitch?.isChecked = false
            super.onBiometricResult(success, errorCode)
        }
    }

    override fun onActivityPaused() {
        navigationController.hideModalScreen()
    }

    override fun setupScreenWithData(screen: Screen?) {
        super.setupScreenWithData(screen)

        if(screen != null && screen.name == "SignInSecurityPreferences") {
            val usernamePasswordContainerField = screen.fields.find { it.name =="username_password_container" }
            usernamePasswordContainerField?.let {
                // Only the first field layout of the container is searched, so the container must
                // have at least one layout.
                val usernamePasswordContainer  = it.fieldLayouts[0].containerFields.find { it.name=="android_biometric" }
                // Yields null when no android_biometric field exists, and then nothing below runs;
                // a view of another type throws on this cast.
                biometricsSwitch = usernamePasswordContainer?.view as FormCellWithSwitch?
                biometricsSwitch?.let { fcws ->
                    fcws.removeBorders()
                    // The starting state comes from the preference, not from the current user's
                    // hasBiometricsEnabled.
                    fcws.isChecked = (GardafenSdkPreferences.getInstance().biometricsEnabled)
                    fcws.setOnCheckedChangeListener(object: TDSwitch.OnCheckedChangeListener {
                        override fun onCheckedChanged(tds: TDSwitch, isChecked: Boolean) {
                            // The preference is saved before the activity state is checked, so it
                            // changes even when no prompt or user update follows.
                            GardafenSdkPreferences.getInstance().biometricsEnabled = isChecked
                            handleBiometricToggle(isChecked)
                        }
                    })
                }
            }
        }
    }

    private fun handleBiometricToggle(isChecked: Boolean) {
        if (MainActivity.isMainActResumed) {
            if (isChecked)
                promptBiometrics()
            else
                ApiInstance.data.currentUser()?.setBiometricsEnabled(false)
        }
    }

    private fun confirmBiometricsEnabled() {
        ApiInstance.data.currentUser()?.setBiometricsEnabled(true)
        screenActionRequested()
    }

    /**
     * False when there is no current user or data object; true only when the user reports
     * biometrics enabled.
     */
    private val isBiometricsEnabled : Boolean
        get() {
            return ApiInstance.data?.currentUser()?.hasBiometricsEnabled()==true
        }

    companion object {
        @JvmField
        var NAME = BiometricsViewController::class.java.simpleName
    }
}
