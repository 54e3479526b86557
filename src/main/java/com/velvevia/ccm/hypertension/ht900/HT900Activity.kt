/*
 * Runs the blood-pressure check flow for an HT900 device on top of HTNActivity, reusing its
 * extras, its next-button handling and its fragment hosting. Only the choice of first screen
 * changes: every screen gets a device bundle from the intent, and the choice never looks at bonded
 * devices or pair-only mode. When the check screen is showing, the next button starts a background
 * sync and closes the activity. The button reads done while a check fragment is visible.
 */
package com.velvevia.ccm.hypertension.ht900

import androidx.fragment.app.Fragment

import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.hypertension.BPAlarmManager
import com.velvevia.ccm.hypertension.HTNMode
import com.velvevia.ccm.hypertension.htn.HTNActivity
import com.velvevia.ccm.hypertension.htn.HTNCheckTutorialFragment01
import com.velvevia.ccm.hypertension.htn.HTNIntroFragment
import com.velvevia.ccm.hypertension.htn.HTNReminderFragment
import com.velvevia.ccm.hypertension.htn.HTNWelcomeFragment01
import com.velvevia.ccm.repository.BPRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HT900Activity : HTNActivity() {

    override fun getFirstFragment(): Fragment? {
        // The safe cast falls back to DeviceBundle.HT900 when the extra is missing or holds
        // another type.
        val deviceBundle = intent?.getSerializableExtra(EXTRA_DEVICE_BUNDLE) as? DeviceBundle ?: DeviceBundle.HT900

        // The base onCreate reads manageReminder from the intent before it calls
        // showFirstFragment, so the value is already set here.
        if (manageReminder) {
            setNextText(getString(R.string.txt_done))
            return HTNReminderFragment.newInstance(deviceBundle)
        }

        return when (htnMode) {
            HTNMode.ONBOARDING -> {
                HTNWelcomeFragment01.newInstance(deviceBundle)
            }
            HTNMode.CHALLENGE -> {
                // Unlike the base class, an unset alarm in CHALLENGE mode leads to the intro
                // screen, not the reminder screen.
                if (BPAlarmManager.isAlarmUnset()) {
                    HTNIntroFragment.newInstance(deviceBundle)
                } else {
                    HTNCheckTutorialFragment01.newInstance(deviceBundle)
                }
            }
            HTNMode.MAINTENANCE -> {
                if (BPAlarmManager.isAlarmUnset()) {
                    HTNReminderFragment.newInstance(deviceBundle)
                } else {
                    HT900CheckFragment.newInstance(deviceBundle)
                }
            }
            else -> {
                // A null mode yields no fragment, so showFirstFragment adds nothing to the
                // container.
                null
            }
        }
    }

    override fun onNextClicked() {
        super.onNextClicked()
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is HT900CheckFragment) {
            // This scope is not tied to the activity, so the sync keeps running after finish()
            // destroys it.
            CoroutineScope(Dispatchers.IO).launch {
                val repository = BPRepository()
                repository.syncBPRelatedData(isFullReading = true)
            }
            finish()
        }
    }

    /**
     * There is no super call, so the base behaviour is replaced: the button stays visible and the
     * keep-screen-on flag is left alone.
     */
    override fun onFragmentStarted() {
        setNextText(getString(R.string.txt_done))
    }

    override fun onFragmentStopped() {
        setNextText(getString(R.string.txt_next))
    }


}
