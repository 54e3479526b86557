/*
 * Keeps the earliest "Primary Care" consultation available to observers and passes consult actions
 * on to the Gardafen SDK. getConsultList fetches the consult array and getUpcomingConsult picks
 * one entry from it. That entry goes into a replay-1 shared flow, which getUpcomingConsultFlow
 * exposes and reset clears to null. The cancel, request, video and reschedule calls follow one
 * pattern: mark the caller's status flow IN_PROGRESS, call the SDK, then set DONE or FAILED from
 * its callback.
 */
package com.velvevia.tdoc.sdk.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.Status
import com.velvevia.lvmobilitycommons.utils.setValue
import com.velvevia.tdoc.sdk.GardafenSDKModule
import com.velvevia.tdoc.sdk.model.Consultation
import com.gardafen.members.sdk.TDTask
import com.gardafen.members.sdk.Gardafen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONArray

class ConsultationRepository {
    /**
     * With a replay of 1, a collector that subscribes late still receives the most recently set
     * consultation, or null after reset.
     */
    private val mutableUpcomingConsult = MutableSharedFlow<Consultation?>(replay = 1)
    private val upcomingConsult: SharedFlow<Consultation?> = mutableUpcomingConsult

    private val gson: Gson by lazy { Gson() }
    private val defaultConsultType: String by lazy { "Primary Care" }

    fun getConsultList() {
        GardafenSDKModule.gardafenSDK.getConsults(object: Gardafen.OnCompleteWithJSONArrayListener {
            override fun onSuccess(consultsArray: JSONArray) {
                Logger.i("ConsultationRepository", "getConsultList success: # of consults:" + consultsArray.length())
                // Each successful fetch replaces the replayed value, with null when no consult
                // matches.
                mutableUpcomingConsult.setValue(getUpcomingConsult(consultsArray))
            }

            // A failed fetch only logs, so observers keep whatever consultation was last set.
            override fun onFailure(code: Int, message: String?) {
                Logger.e("ConsultationRepository", "getConsultList failure, code: $code, message: $message")
            }
        })
    }

    /**
     * Parses the array into Consultation objects and keeps those whose consultType equals
     * defaultConsultType. It sorts them by requested local date-time, earliest first, and returns
     * the first one. Example: Primary Care consults requested at 10:00 and 09:00, plus a Dental
     * consult at 08:00, yield the 09:00 consult. An array with no Primary Care entries yields
     * null.
     */
    internal fun getUpcomingConsult(consultsArray: JSONArray): Consultation? {
        val consultsList =
            gson.fromJson<List<Consultation>>(consultsArray.toString(), object : TypeToken<List<Consultation>>() {}.type)
        val filteredByConsultType = consultsList.filter { consultation ->
            consultation.consultType == defaultConsultType
        }
        return if (filteredByConsultType.isEmpty()) null else filteredByConsultType.sortedBy { consultation ->
            consultation.getRequestedLocalDateTime()
        }[0]
    }

    /**
     * The status flow belongs to the caller; it moves to IN_PROGRESS right away and to DONE or
     * FAILED once the SDK answers.
     */
    fun cancelConsultation(consultId: Int, sdkLoading: MutableSharedFlow<Status>) {
        sdkLoading.setValue(Status.IN_PROGRESS)

        GardafenSDKModule.gardafenSDK.cancelConsult(consultId.toString(), object: Gardafen.OnCompleteListener {
            override fun onFailure(code: Int, error: String) {
                sdkLoading.setValue(Status.FAILED)
                Logger.e("ConsultationRepository", "cancelConsult Failure: $code, error: $error")
            }

            override fun onSuccess() {
                sdkLoading.setValue(Status.DONE)
                Logger.i("ConsultationRepository", "cancelConsult Success ")
                // Only a successful cancel calls refreshData, and only after the status is set to
                // DONE.
                GardafenSDKModule.refreshData()
            }
        })
    }

    /**
     * metadata may be null and is handed to requestConsult unchanged. The returned TDTask is the SDK's
     * handle for this request.
     */
    fun openRequestAVisitScreen(metadata: Map<String, String>?, sdkLoading: MutableSharedFlow<Status>): TDTask {
        sdkLoading.setValue(Status.IN_PROGRESS)

        return GardafenSDKModule.gardafenSDK.requestConsult(metadata, object: Gardafen.OnCompleteListener {
            override fun onFailure(code: Int, message: String?) {
                sdkLoading.setValue(Status.FAILED)
                Logger.e("ConsultationRepository", "openRequestAVisitScreen failure, code: $code, message: $message")
            }

            override fun onSuccess() {
                sdkLoading.setValue(Status.DONE)
                Logger.i("ConsultationRepository", "openRequestAVisitScreen success")
            }
        })
    }

    /**
     * consultId goes to startVideo as an Int, whereas cancel and reschedule convert it to a String
     * for the SDK.
     */
    fun startVideoConsultFlow(consultId: Int, sdkScreenLoading: MutableSharedFlow<Status>): TDTask {
        sdkScreenLoading.setValue(Status.IN_PROGRESS)

        return GardafenSDKModule.gardafenSDK.startVideo(consultId, object: Gardafen.OnCompleteListener {
            override fun onFailure(code: Int, message: String) {
                sdkScreenLoading.setValue(Status.FAILED)
                Logger.e("ConsultationRepository", "startVideo failure, code: $code, message: $message")
            }

            override fun onSuccess() {
                sdkScreenLoading.setValue(Status.DONE)
                Logger.i("ConsultationRepository", "startVideo success")
            }
        })
    }

    /**
     * Returns the SDK's TDTask for the reschedule request; unlike cancel, a successful reschedule
     * does not call refreshData.
     */
    fun startRescheduleConsultFlow(consultId: Int, sdkScreenLoading: MutableSharedFlow<Status>): TDTask {
        sdkScreenLoading.setValue(Status.IN_PROGRESS)

        return GardafenSDKModule.gardafenSDK.rescheduleConsult(consultId.toString(), object: Gardafen.OnCompleteListener {
            override fun onFailure(code: Int, message: String) {
                sdkScreenLoading.setValue(Status.FAILED)
                Logger.e("ConsultationRepository", "rescheduleConsult failure: $code, error: $message")
            }

            override fun onSuccess() {
                sdkScreenLoading.setValue(Status.DONE)
                Logger.i("ConsultationRepository", "rescheduleConsult Success ")
            }
        })
    }

    fun getUpcomingConsultFlow(): SharedFlow<Consultation?> = upcomingConsult
    /**
     * Clears the replayed consultation, so later collectors receive null until getConsultList
     * succeeds again.
     */
    fun reset() = mutableUpcomingConsult.setValue(null)
}
