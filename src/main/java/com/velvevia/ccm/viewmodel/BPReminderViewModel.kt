/*
 * Holds BP reminder settings for a screen. These are an on/off status derived at construction from
 * BPAlarmManager, two date-time fields that callers set, and a reminder interval LiveData.
 * getBPVariant must be called before reminderInterval emits. It collects the controller's variant
 * flow and maps each variant to a reminder frequency through BPSettings.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.velvevia.ccm.hypertension.BPAlarmManager
import com.velvevia.ccm.hypertension.BPController
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.model.ReminderInterval
import com.velvevia.ccm.model.ReminderStatus

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class BPReminderViewModel : ViewModel() {
    var nextDateTime: DateTime? = null
    var initialDateTime: DateTime? = null

    var reminderStatus : ReminderStatus = ReminderStatus.OFF
    private val controller: BPController by lazy {
         BPController()
    }

    private val mutableReminderInterval = MutableLiveData<ReminderInterval>()

    init {
        // Status is ON when the alarm is on or isAlarmUnset holds, and OFF only when neither is
        // true.
        if (BPAlarmManager.isAlarmOn()) {
            reminderStatus = ReminderStatus.ON
        } else reminderStatus = if (BPAlarmManager.isAlarmUnset()) ReminderStatus.ON
        else ReminderStatus.OFF

    }

    val reminderInterval: LiveData<ReminderInterval> = mutableReminderInterval.distinctUntilChanged()

    fun getBPVariant() {
        viewModelScope.launch {
            controller.bpVariantFlow.collectLatest {
                // postValue hands the value over to the main thread, and distinctUntilChanged on
                // reminderInterval drops repeats of the same interval.
                mutableReminderInterval.postValue(
                    BPSettings.getInstance().getReminderFrequency(it)
                )
            }
        }
    }




}
