/*
 * Runs the HT900 device flow of the hypertension activity, choosing the first fragment and what
 * the bottom button does. selectInitialFragment picks a screen from isManageReminder, the mode,
 * and whether the BP alarm is unset. The show and hide overrides only switch the button label
 * between next and done. Pressing the button on the Ht900Fragment screen runs SuspendHelper,
 * starts challenge sync and closes the activity.
 */
package com.velvevia.lvmobility.hypertension.ht900

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvevia.lvmobility.R
import com.velvevia.lvmobility.core.App
import com.velvevia.lvmobility.db.entity.DeviceBundle
import com.velvevia.lvmobility.helper.SuspendHelper
import com.velvevia.lvmobility.hypertension.BPAlarmManager
import com.velvevia.lvmobility.hypertension.HtnMode
import com.velvevia.lvmobility.hypertension.htn.AlarmFragmentFactory
import com.velvevia.lvmobility.hypertension.htn.AlarmFragmentFactory.AlarmState
import com.velvevia.lvmobility.hypertension.htn.DeviceFragmentFactory
import com.velvevia.lvmobility.hypertension.htn.HTNActivity
import com.velvevia.lvmobility.hypertension.htn.HtnDeviceTypeFragment
import com.velvevia.lvmobility.hypertension.htn.ReminderFragmentFactory
import com.velvevia.lvmobility.services.ChallengeSyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HT900Activity : HTNActivity() {

    override fun showNextButton() {
        setButtonText(getString(R.string.txt_next))
    }

    override fun hideNextButton() {
        setButtonText(getString(R.string.txt_done))
    }

    override fun onNextClicked() {
        // The parent's handling runs first. The activity finishes only when the fragment in the
        // avController container is Ht900Fragment; on other fragments it stays open.
        super.onNextClicked()
        val currentFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.avController)
        if (currentFragment is Ht900Fragment) {
            // This scope is built fresh and is not tied to the activity, so finish() a few lines
            // below does not cancel this launch.
            CoroutineScope(Dispatchers.Main).launch {
                SuspendHelper().execute()
            }
            ChallengeSyncService.startChallengeSync(App.context)
            finish()
        }
    }

    override fun selectInitialFragment(): Fragment? {
        // Reminder management wins over any mode and opens the alarm screen in the OFF state.
        if (isManageReminder()) {
            setButtonText(getString(R.string.txt_done))
            return AlarmFragmentFactory.newInstance(
                AlarmState.OFF, DeviceBundle.HT900)
        }

        // A null mode yields no fragment, as does any mode not listed below.
        return mode?.let {
            when (it) {
                HtnMode.YOUNG -> {
                    val fragment = HtnDeviceTypeFragment()
                    val arguments = Bundle()
                    // The fragment must read the device type back under this same key.
                    arguments.putSerializable("ARG_DEVICE_TYPE", DeviceBundle.HT900)
                    fragment.arguments = arguments
                    fragment
                }
                // During onboarding, with no alarm set, go to device setup; otherwise go to the
                // reminder screen.
                HtnMode.ONBOARDING -> if (BPAlarmManager.isAlarmUnset()) DeviceFragmentFactory.newInstance(DeviceBundle.HT900)
                else ReminderFragmentFactory.newInstance(DeviceBundle.HT900)
                // For recording, with no alarm set, show the alarm screen in the ON state first;
                // otherwise go straight to the Ht900Fragment.
                HtnMode.BP_RECORDING -> if (BPAlarmManager.isAlarmUnset())
                    AlarmFragmentFactory.newInstance(AlarmState.ON, DeviceBundle.HT900)
                else Ht900Fragment()
                else -> null
            }
        }
    }
}
