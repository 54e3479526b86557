package com.velvevia.ccm.medopt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.viewmodel.ChatBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class YourCareViewModel : ChatBaseViewModel() {
    var upcomingConsultId: Int? = null

    /**
     * Shown until the combined flow first emits, with an unread count of 0.
     */
    private val listItems: MutableLiveData<List<YourCareScreenItems>> =
        MutableLiveData<List<YourCareScreenItems>>(
            listOf<YourCareScreenItems>(
                YourCareScreenItems.MedicalInfoItem(R.string.your_care_medical_information),
                YourCareScreenItems.MessagesItem(R.string.your_care_messages, 0),
            )
        )

    // On first access, starts rebuilding the list from eligibility, unread count and upcoming consult
    val yourCareListItems: LiveData<List<YourCareScreenItems>> by lazy {
        viewModelScope.launch {
            // combine emits only after all three sources have emitted at least once, and then
            // again on any change.
            combine(
                MedOptFeature.get().medOptEligibility,
                getCombinedUnreadMessageCount().asFlow(),
                MedOptFeature.get().upcomingConsult,
            ) { eligibility: EligibilityStatus, messagesCount: Int, consult: MedOptFeature.ConsultWrapper? ->
                val arrayList = ArrayList<YourCareScreenItems>()
                // A consult wins over scheduling, so the list never holds both visit rows.
                when {
                    consult != null -> {
                        arrayList.add(YourCareScreenItems.UpcomingVisitItem(consult))
                    }

                    eligibility.isRAVEnabled -> {
                        arrayList.add(YourCareScreenItems.ScheduleVisitItem)
                    }
                }
                arrayList.add(YourCareScreenItems.MedicalInfoItem(R.string.your_care_medical_information))
                arrayList.add(
                    YourCareScreenItems.MessagesItem(
                        R.string.your_care_messages,
                        messagesCount
                    )
                )
                arrayList
            }.collectLatest {
                // postValue lets this run off the main thread. Quick successive values may
                // collapse to the last one.
                listItems.postValue(it)
            }
        }
        // Rebuilt lists equal to the current one are dropped by data class equality, so observers
        // are not re-notified.
        listItems.distinctUntilChanged()
    }
}
