/*
 * A do-nothing MedOptFeature: it reports the user as ineligible, with no unread messages and no
 * upcoming consult, reports SDK loading as done, and every action method is empty.
 */
package com.velvevia.ccm.medopt

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvevia.lvmobilitycommons.utils.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object MedOptFeatureDisabled : MedOptFeature {

	/**
	 * Kept in one field, so every read of medOptEligibility returns the same flow.
	 */
	private val eligibilityStatus: StateFlow<EligibilityStatus> = MutableStateFlow(EligibilityStatus.INELIGIBLE)

	/**
	 * Each call builds a fresh flow holding false, and nothing ever updates it.
	 */
	override fun hasUnreadMessages(): StateFlow<Boolean> = MutableStateFlow(false)

	override val medOptEligibility: StateFlow<EligibilityStatus>
		get() = eligibilityStatus

	override val upcomingConsult: Flow<MedOptFeature.ConsultWrapper?>
		get() = MutableStateFlow(null)

	/**
	 * Observers get DONE at once and never a loading state.
	 */
	override fun isSDKLoadingStatus(): LiveData<Status> = MutableLiveData(Status.DONE)

	override fun initiate(context: Context) {}

	override fun checkMedOptEligibility() {}

	override fun refreshData() {}

	override fun openRequestAVisitScreen() {}

	override fun openRescheduleConsultScreen(consultId: Int) {}

	override fun openVideoConsultScreen(consultId: Int) {}

	override fun openMessageCenterScreen() {}

	override fun openMedicalInfoScreen() {}

	override fun cancelConsultation(consultId: Int) {}

	override fun cancelScreenLaunchingTask() {}

	override fun destroy() {}
}
