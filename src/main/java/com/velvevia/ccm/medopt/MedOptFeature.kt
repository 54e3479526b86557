/*
 * Declares the MedOpt feature's contract: callers observe eligibility, the next consult, unread
 * messages and SDK loading state, and call the other methods to start, refresh, open screens,
 * cancel or tear down. Factory.get picks the implementation.
 */
package com.velvevia.ccm.medopt

import android.content.Context
import androidx.lifecycle.LiveData
import com.velvevia.lvmobilitycommons.utils.Status
import com.velvevia.lvmobilitycommons.utils.abbrMonthDayTime
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MedOptFeature {

	val medOptEligibility: StateFlow<EligibilityStatus>

	val upcomingConsult: Flow<ConsultWrapper?>

	fun hasUnreadMessages(): StateFlow<Boolean>

	fun isSDKLoadingStatus(): LiveData<Status>

	fun initiate(context: Context)

	fun checkMedOptEligibility()

	fun refreshData()

	fun openRequestAVisitScreen()

	fun openRescheduleConsultScreen(consultId: Int)

	fun openVideoConsultScreen(consultId: Int)

	fun openMessageCenterScreen()

	fun openMedicalInfoScreen()

	fun cancelConsultation(consultId: Int)

	fun cancelScreenLaunchingTask()

	fun destroy()

	// Reads consult data by reflection from an SDK object whose type is not linked here
	class ConsultWrapper(private val consult: Any) {

		// A null or non-String result yields null. Each getter here throws NoSuchMethodException
		// if the wrapped object lacks that public method.
		fun getVisitDescription(): String? = consult.javaClass.getMethod("getVisitDescription").invoke(consult) as? String

		// A null date falls back to the current local time, so a formatted string is always
		// returned.
		fun getRequestedDateTime(context: Context): String =
			((consult.javaClass.getMethod("getRequestedLocalDateTime").invoke(consult) ?: LocalDateTime.now()) as LocalDateTime)
				.abbrMonthDayTime(false, true, context = context)

		// A null result counts as false, as in isCancelable and isVideoConsult.
		fun isReschedulable(): Boolean = (consult.javaClass.getMethod("isReschedulable").invoke(consult) ?: false) as Boolean

		fun isCancelable(): Boolean = (consult.javaClass.getMethod("isCancelable").invoke(consult) ?: false) as Boolean

		fun isVideoConsult(): Boolean = (consult.javaClass.getMethod("isVideoConsult").invoke(consult) ?: false) as Boolean

		// There is no null fallback here, unlike the boolean getters.
		fun getConsultId(): Int = consult.javaClass.getMethod("getConsultId").invoke(consult) as Int
	}

	companion object Factory {
		/**
		 * Evaluated on each call: the OneApp object when the runtime reports isOneApp, otherwise
		 * the Velvevia one.
		 */
		fun get(): MedOptFeature {
			return if (com.velvevia.ccm.core.Runtime.INSTANCE.isOneApp()) MedOptFeatureOneApp else MedOptFeatureVelvevia
		}
	}
}
