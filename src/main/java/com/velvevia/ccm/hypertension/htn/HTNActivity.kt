/*
 * Hosts the blood-pressure flow's screens in R.id.container. It picks the first screen from intent
 * extras (mode, pair-only, reminder management) and from whether a device is bonded. onCreate
 * reads the extras before showFirstFragment, so getFirstFragment, which subclasses may override,
 * sees them. After recreation the fragment manager restores the screens and only the done label is
 * reapplied. Fragments implementing NextFragmentInterface supply the next screen on each click.
 * The connect fragment reports pairing and timeouts, and timeout screens are tagged on the back
 * stack so a later pairing can pop past them.
 */
package com.velvevia.ccm.hypertension.htn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.FullBleedBaseActivity
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.hypertension.BPAlarmManager
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.hypertension.HTNMode
import com.velvevia.ccm.hypertension.NextFragmentInterface

open class HTNActivity : FullBleedBaseActivity(), CheckFragmentInteractionInterface {
    /**
     * Null when the extra is absent; then getFirstFragment and onMeterPaired both produce no
     * fragment.
     */
    var htnMode: HTNMode? = null
    /**
     * When set, a successful pairing ends the activity with RESULT_OK instead of moving on.
     */
    private var pairDeviceOnly = false
    /**
     * When set, the first screen is the reminder screen, and the next button returns
     * EXTRA_REMINDER_CHANGED and finishes.
     */
    var manageReminder = false

    open fun getFirstFragment(): Fragment? {
        // Pair-only mode is checked first, so it wins over reminder management and the mode.
        if (pairDeviceOnly) {
            return if (HTNMode.ONBOARDING == htnMode) {
                HTNSetupFragment01.newInstance(DeviceBundle.HTNAND)
            } else {
                HTNConnectFragment.newInstance(BLEState.PAIRING, false)
            }
        }

        if (manageReminder) {
            setNextText(getString(R.string.txt_done))
            return HTNReminderFragment.newInstance(DeviceBundle.HTNAND)
        }

        // Branches run in order and each one may query BPSettings again. For example, MAINTENANCE
        // with a bonded device and a set alarm gives HTNCheckFragment(false), while with no bonded
        // device it gives the PAIRING connect screen.
        return when {
            htnMode == HTNMode.ONBOARDING && !hasBondedDevice() -> {
                HTNWelcomeFragment01.newInstance(DeviceBundle.HTNAND)
            }
            htnMode == HTNMode.ONBOARDING && hasBondedDevice() -> {
                HTNIntroFragment.newInstance(DeviceBundle.HTNAND)
            }
            htnMode == HTNMode.CHALLENGE && !hasBondedDevice() -> {
                HTNConnectFragment.newInstance(BLEState.PAIRING, false)
            }
            htnMode == HTNMode.CHALLENGE && hasBondedDevice() -> {
                if (BPAlarmManager.isAlarmUnset()) {
                    HTNReminderFragment.newInstance(DeviceBundle.HTNAND)
                } else {
                    HTNCheckTutorialFragment01.newInstance(DeviceBundle.HTNAND)
                }
            }
            htnMode == HTNMode.MAINTENANCE && !hasBondedDevice() -> {
                HTNConnectFragment.newInstance(BLEState.PAIRING, false)
            }
            htnMode == HTNMode.MAINTENANCE && hasBondedDevice() -> {
                if (BPAlarmManager.isAlarmUnset()) {
                    HTNReminderFragment.newInstance(DeviceBundle.HTNAND)
                } else {
                    HTNCheckFragment.newInstance(false)
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Adds the fragment without a back-stack entry. onCreate calls this only when there is no
     * saved state, so a recreated activity does not get a second copy.
     */
    fun showFirstFragment() {
        getFirstFragment()?.let {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, it)
                    .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // A missing extra gives null. The hard cast throws if the extra holds a different
            // type.
            htnMode = it.getSerializableExtra(EXTRA_HTN_MODE) as HTNMode?
            pairDeviceOnly = it.getBooleanExtra(EXTRA_PAIR_DEVICE_ONLY,false)
            manageReminder = it.getBooleanExtra(EXTRA_MANAGE_REMINDER,false)
        }
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // OR keeps the existing visibility flags while adding light status-bar icons.
            decorView.systemUiVisibility = decorView.systemUiVisibility.or((View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR))
        }
        if (savedInstanceState == null) {
            showFirstFragment()
        } else if (manageReminder) {
            //activity recreated: restore the done label
            setNextText(getString(R.string.txt_done))
        }
    }

    override fun onFragmentStarted() {
        // The screen stays awake and the next button is hidden while a reporting fragment is
        // started; onFragmentStopped undoes both.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setNextTextVisibility(View.GONE)
    }

    override fun onFragmentStopped() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setNextTextVisibility(View.VISIBLE)
    }

    override fun onMeterPaired(bleState: BLEState?, inChallengeMode: Boolean) {
        // Pair-only launches end here with a toast and RESULT_OK, whatever the mode.
        if (pairDeviceOnly) {
            Toast.makeText(this, R.string.bp_device_setup_success_message_in_maintenance_mode, Toast.LENGTH_LONG).show()
            setResult(Activity.RESULT_OK)
            finish()
        } else if (inChallengeMode) {
            // The name matches the tag from onTimeout, the new fragment's class plus the state
            // that timed out. After a CHECKING timeout the entry is
            // "com.velvevia.ccm.hypertension.htn.HTNConnectFragmentCHECKING". Popping inclusively
            // removes it and everything above it.
            supportFragmentManager.popBackStack(HTNConnectFragment::class.java.name + BLEState.CHECKING.name,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            // Matches the bonded-device branches of getFirstFragment, except that ONBOARDING goes
            // straight to the intro screen.
            val fragment = when (htnMode) {
                HTNMode.ONBOARDING -> {
                    HTNIntroFragment.newInstance(DeviceBundle.HTNAND)
                }
                HTNMode.CHALLENGE -> {
                    if (BPAlarmManager.isAlarmUnset()) {
                        HTNReminderFragment.newInstance(DeviceBundle.HTNAND)
                    } else {
                        HTNCheckTutorialFragment01.newInstance(DeviceBundle.HTNAND)
                    }
                }
                HTNMode.MAINTENANCE -> {
                    if (BPAlarmManager.isAlarmUnset()) {
                        HTNReminderFragment.newInstance(DeviceBundle.HTNAND)
                    } else {
                        HTNCheckFragment.newInstance(false)
                    }
                }
                else -> {
                    null
                }
            }
            // A null mode leaves the current fragment in place.
            fragment?.let { replaceFragment(it, null, true, true) }
        }
    }

    override fun onNextClicked() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is NextFragmentInterface) {
            if (fragment is HTNReminderFragment) {
                // Alarm settings are saved before the manageReminder check, so they are stored on
                // both paths.
                val alarmChanged = fragment.updateAlarmSettings()
                if(manageReminder){
                    AnalyticsHelper.trackEvent(EventsHelper.EventNames.remindersDoneButtonClicked.eventName, null)
                    val resultIntent =  Intent()
                    resultIntent.putExtra(EXTRA_REMINDER_CHANGED,alarmChanged)
                    setResult(Activity.RESULT_OK,resultIntent)
                    finish()
                    // Returning here skips getNextFragment, so the reminder screen's own next
                    // fragment is never shown.
                    return
                }
            }

            val nextFragment = fragment.getNextFragment()
            // A null next fragment leaves the screen unchanged.
            nextFragment?.let { replaceFragment(it, null, true, true) }

        }
    }

    override fun onTimeout(bleState: BLEState?, inChallengeMode: Boolean) {
        // Timeouts escalate from PAIRING or CHECKING to TROUBLE_SHOOTING, then to POWER_CYCLING. A
        // MEMBER_SUPPORT timeout, a POWER_CYCLING timeout or a null state opens no further screen.
        val fragment: HTNConnectFragment? = when (bleState) {
            BLEState.PAIRING, BLEState.CHECKING -> {
                HTNConnectFragment.newInstance(BLEState.TROUBLE_SHOOTING, inChallengeMode)
            }
            BLEState.TROUBLE_SHOOTING -> {
                HTNConnectFragment.newInstance(BLEState.POWER_CYCLING, inChallengeMode)
            }
            BLEState.MEMBER_SUPPORT -> {
                // No screen follows, so the keep-screen-on flag set on fragment start is cleared
                // here.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                null
            }
            else -> {
                null
            }
        }
        // The tag joins the new fragment's class name with the state that timed out. For example,
        // a TROUBLE_SHOOTING timeout tags the POWER_CYCLING screen
        // "com.velvevia.ccm.hypertension.htn.HTNConnectFragmentTROUBLE_SHOOTING".
        fragment?.let { replaceFragment(it, "${it.javaClass.name + bleState?.name}", true, true) }
    }

    private fun hasBondedDevice(): Boolean {
        // Counts as bonded whenever BPSettings returns any non-null device for this context.
        return BPSettings.getInstance().getBondedDevice(this) != null
    }

    companion object {
        const val EXTRA_HTN_MODE = "EXTRA_HTN_MODE"
        const val EXTRA_PAIR_DEVICE_ONLY = "EXTRA_PAIR_DEVICE_ONLY"
        /**
         * Not read in this class; HT900Activity reads it to choose the device bundle.
         */
        const val EXTRA_DEVICE_BUNDLE = "EXTRA_DEVICE_BUNDLE"
        const val EXTRA_MANAGE_REMINDER = "EXTRA_MANAGE_REMINDER"
        /**
         * Result key holding the value returned by HTNReminderFragment.updateAlarmSettings.
         */
        const val EXTRA_REMINDER_CHANGED = "EXTRA_REMINDER_CHANGED"

    }
}
