/*
 * Keeps the symptom collector content and the current biometric alert stage for the app, and
 * publishes that stage to observers through one state flow. Screen and button content is
 * downloaded from the CDN with an ETag, stored in the database, and then read back into in-memory
 * lists on first lookup. Alert stages come from a gRPC service through either a fetch or an answer
 * update. Each reply is turned into an AlertStage whose question is resolved from the stored
 * content, so content must already be in the database for a question to be attached. The saved
 * alert ID and the current stage together decide when an unchanged stage is sent again and when
 * the takeover screen opens.
 */
package com.velvevia.ccm.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import com.google.protobuf.Timestamp
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent
import com.velvevia.ccm.model.AlertStage
import com.velvevia.ccm.model.Question
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.network.rest.CDNResourceClient
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts.AlertState.Values
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowGrpc.newBlockingStub
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest
import com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest
import io.grpc.ManagedChannel
import java.time.Instant
import java.util.EnumSet
import kotlinx.coroutines.flow.MutableStateFlow

object HFRepository {
    const val TAG = "HFRepository"
    const val DEFAULT_CACHE_LIMIT = 1000
    const val ETAG_PREF_KEY = "symptom_collector_contents_etag"
    const val IMAGE_PATH_PREF_KEY = "symptom_collector_image_path"

    /**
     * These lists start as null and fill one item at a time as lookups miss. clearData does not
     * touch them, and a content fetch writes only to the database, so items already held here keep
     * the values they were first loaded with.
     */
    var symptomCollectorScreens: MutableList<SymptomCollectorScreenContent>? = null
    var symptomCollectorButtons: MutableList<SymptomCollectorButtonContent>? = null

    /**
     * StateFlow drops a new value that equals the current one. For that reason, several methods
     * first set this to null when they need collectors to see an unchanged stage again.
     */
    val alertStageWithContent = MutableStateFlow<AlertStage?>(null)

    private val database: LVDatabase by lazy { LVDatabase.getInstance() }
    val sharedPref: SharedPreferences by lazy {
        ChronicCare.appContext.getSharedPreferences("hf_settings", Context.MODE_PRIVATE)
    }
    /**
     * Written only by saveAlertID and clearData. It is compared with the stage's alertId to tell
     * whether a BP_RETAKE stage belongs to the saved alert.
     */
    var alertID: Long? = null
        private set
    const val invalidAlertId: Long = -1L
    /**
     * Built once on first use, so an image path saved by a later content fetch is not picked up in
     * this process. If no path is stored, the result is the host followed by "/".
     */
    private val cdnHost by lazy {
        ChronicCare.appContext.getString(R.string.cdn_host) +
            sharedPref.getString(IMAGE_PATH_PREF_KEY, "") + "/"
    }
    /**
     * Defaults to false, so getAlertStatus makes no call until something sets this.
     */
    var shouldFetchAlertStatus: Boolean = false

    /**
     * Resets only the alert state. The content caches and saved preferences stay as they are.
     */
    fun clearData() {
        alertID = null
        alertStageWithContent.value = null
    }

    /**
     * Checks the cache first and then the database. A database miss returns null and caches
     * nothing, so repeated misses query the database each time. The first hit creates the list if
     * it is still null.
     */
    suspend fun getSymptomCollectorButton(buttonId: String): SymptomCollectorButtonContent? {
        val cachedButton = symptomCollectorButtons?.firstOrNull { button -> button.buttonId == buttonId }

        if (cachedButton != null) return cachedButton

        val result = database.symptomCollectorButtonContentDao().loadButtonById(buttonId)
        result?.let {
            symptomCollectorButtons?.add(it)
                ?: run {
                    symptomCollectorButtons = mutableListOf(it)
                }
        }
        return result
    }

    suspend fun getSymptomCollectorContent(invokeContent: Boolean = true) {
        if (invokeContent) fetchSymptomCollectorContent()
    }

    /**
     * Sends the stored ETag, or null when none has been saved. A successful reply with a null body
     * stores nothing and leaves the preferences and database unchanged.
     */
    private suspend fun fetchSymptomCollectorContent() {
        val repo = BaseRepository()

        when (val response = repo.safeApiCall {
            CDNResourceClient.getResource(
                sharedPref.getString(ETAG_PREF_KEY, null)
            ).getSymptomCollectorContent()
        }
        ) {
            is ResponseResult.Success -> {
                response.data.body()?.let { content ->
                    val currentETag =
                        response.data.headers().values("etag").firstOrNull()
                    // Update ETag and image path.
                    sharedPref.edit {
                        // If the reply carries no etag header, putString with null removes the
                        // key, so the next request sends no ETag.
                        putString(ETAG_PREF_KEY, currentETag)
                        putString(IMAGE_PATH_PREF_KEY, content.imagePath)
                    }
                    // Insert screens in the database.
                    content.screenContents?.let {
                        database.symptomCollectorScreenContentDao().insertAll(it)
                    }

                    // Insert buttons in the database.
                    content.buttonContents?.let {
                        database.symptomCollectorButtonContentDao().insertAll(it)
                    }
                }
            }
            is ResponseResult.Error -> Logger.i(TAG, response.exception.localizedMessage)
            else -> {}
        }
    }

    /**
     * The placeholder uses invalidAlertId, INVALID for both state and result, no question and an
     * empty info map.
     */
    private fun setInvalidAlertStage() {
        // reset first so an unchanged invalid stage is emitted again
        if (alertStageWithContent.value?.alertId == invalidAlertId) {
            alertStageWithContent.value = null
        }
        /*
        publish a placeholder stage carrying the invalid alert ID
         */
        alertStageWithContent.value =
            AlertStage(
                invalidAlertId,
                Values.INVALID,
                alertResult = BiometricAlerts.AlertResult.Values.INVALID,
                question = null,
                info = emptyMap()
            )
    }

    /**
     * Acts only when the current stage is already BP_RETAKE, republishing a stage built from its
     * id, result, question and info. A null stage or any other state leaves the flow as it is.
     */
    private fun markBpRetake() {
        alertStageWithContent.value?.let {
            val isValidAlertState = it.alertState == Values.BP_RETAKE
            if (isValidAlertState) {
                alertStageWithContent.value =
                    AlertStage(
                        it.alertId,
                        Values.BP_RETAKE,
                        alertResult = it.alertResult,
                        question = it.question,
                        info = it.info
                    )
            }
        }
    }

    private fun runCallback(function: (() -> Unit)?) {
        function?.invoke()
    }

    /**
     * The callback runs only after a non-null stage has been applied. A null reply publishes the
     * invalid placeholder, and a call error keeps the current stage (or re-marks BP_RETAKE); in
     * neither case does the callback run.
     */
    suspend fun fetchAlertStatus(function: (() -> Unit)?) {
        val getAlertStageRequest = GetAlertStageRequest.newBuilder()
            .setName("user/liv/me/alertStage")
            .build()

        when (val alertStageResponse =
            newBlockingStub(getGrpcChannel()).buildCallOptions.run {
                safeApiCall { getAlertStage(getAlertStageRequest) }
            }) {
            is GrpcResponseResult.Success -> {
                alertStageResponse.data?.let {
                    applyAlertStage(it)
                    runCallback(function)
                } ?: setInvalidAlertStage()
            }
            is GrpcResponseResult.Error -> {
                Logger.i(TAG, alertStageResponse.exception.localizedMessage)
                markBpRetake()
            }
        }
    }

    /**
     * Both flags must be true before any network call is made.
     */
    suspend fun getAlertStatus(invokeAlert: Boolean = true, function: (() -> Unit)?) {
        if (invokeAlert && shouldFetchAlertStatus) fetchAlertStatus(function)
    }

    /**
     * Uses the same cache-then-database lookup as the button method, and likewise does not cache
     * misses.
     */
    private suspend fun getSymptomCollectorScreen(screenId: String): SymptomCollectorScreenContent? {
        val cachedSymptomCollectorScreen = symptomCollectorScreens?.firstOrNull { it.screenId == screenId }

        if (cachedSymptomCollectorScreen != null) return cachedSymptomCollectorScreen

        val result = database.symptomCollectorScreenContentDao().loadScreenById(screenId)

        result?.let {
            symptomCollectorScreens?.add(it)
                ?: run {
                    symptomCollectorScreens = mutableListOf(it)
                }
        }
        return result
    }

    @VisibleForTesting
    suspend fun buildAlertStage(alertStage: AlertFlowOuterClass.AlertStage): AlertStage {
        val timeOut = alertStage.stateTimeoutUtc

        if (isTimedOut(timeOut)) {
            return AlertStage(
                alertStage.alertId.value,
                Values.INVALID,
                alertStage.stateStartedUtc.seconds,
                alertStage.stateTimeoutUtc.seconds,
                alertStage.alertResult,
                null,
                alertStage.infoMap
            )
        }

        // Answer codes that match no stored button are skipped, so this list can be shorter than
        // answerCodesList.
        val questionButtons = mutableListOf<SymptomCollectorButtonContent>()
        val subQuestions = alertStage.question

        subQuestions.answerCodesList.forEach { answerCode ->
            getSymptomCollectorButton(answerCode)?.let { questionButtons.add(it) }
        }

        val code = subQuestions.questionCode
        val symptomCollectorScreenContent = getSymptomCollectorScreen(code)

        return AlertStage(
            alertStage.alertId.value,
            alertStage.alertState,
            alertStage.stateStartedUtc.seconds,
            alertStage.stateTimeoutUtc.seconds,
            alertStage.alertResult,
            symptomCollectorScreenContent?.let {
                // The question is attached only when the screen for the question code is found. If
                // it is missing, the question is null even when buttons were found.
                Question(
                    code,
                    subQuestions.answerCodesList,
                    it,
                    questionButtons,
                    subQuestions.ordinal.value,
                    subQuestions.totalCount.value
                )
            },
            alertStage.infoMap
        )
    }

    @Suppress("NestedBlockDepth")
    @VisibleForTesting
    suspend fun applyAlertStage(alertStage: AlertFlowOuterClass.AlertStage?) {
        // A null stage is ignored and nothing is published.
        if (alertStage == null) return
        val result = buildAlertStage(alertStage)

        val isAlreadySaved = alertStageWithContent.value == result
        val isValidAlertState = alertStage.alertState == Values.BP_RETAKE && (
                alertID == result.alertId)
        // Example: the result equals the current value, its state is BP_RETAKE, alertID is 5 and
        // the result id is 7. The condition is false, so there is no reset and StateFlow emits
        // nothing. With alertID 7, the flow is reset and collectors receive the stage again.
        if (isAlreadySaved && (alertStage.alertState != Values.BP_RETAKE || isValidAlertState)) {
            //  reset to null first so collectors receive
            //  the stage again even when it is unchanged
            alertStageWithContent.value = null
        }
        alertStageWithContent.value = result
    }

    /**
     * A timeout of 0 seconds means no timeout. Otherwise the seconds are scaled to milliseconds
     * and nanos are ignored: 1000 seconds becomes 1000000 ms, and any current time above that
     * counts as timed out.
     */
    private fun isTimedOut(timeOut: Timestamp) =
        if (timeOut.seconds == 0L) false else Instant.now().toEpochMilli() > timeOut.seconds * 1000

    @Suppress("NestedBlockDepth")
    suspend fun updateAlertStatus(questionCode: String, options: String) {
        // Service call to update

        val questionAnswer = UpdateAlertStageRequest.newBuilder().questionAnswerBuilder
            .setQuestionCode(questionCode)
            .setAnswerCode(options)

        val updateAlertRequest = UpdateAlertStageRequest.newBuilder()
            .setQuestionAnswer(questionAnswer)
            .setName("user/liv/me/alertStage")
            .build()

        // Unlike fetchAlertStatus, both a null reply and a call error here publish the invalid
        // placeholder.
        when (
            val updateResponse =
                newBlockingStub(getGrpcChannel()).buildCallOptions.run {
                    safeApiCall { updateAlertStage(updateAlertRequest) }
                }
        ) {
            is GrpcResponseResult.Success -> {
                updateResponse.data?.let { applyAlertStage(it) } ?: setInvalidAlertStage()
            }
            is GrpcResponseResult.Error -> {
                setInvalidAlertStage()
                Logger.i(TAG, updateResponse.exception.localizedMessage)
            }
        }
    }

    /**
     * Shows the full screen takeover for actionable alert states.
     */
    fun takeAction() {
        // skip when the current BP retake belongs to the saved alert
        if (alertStageWithContent.value?.alertState == Values.BP_RETAKE && alertID == alertStageWithContent.value?.alertId
        ) return
        // Only a current stage whose state is in this set opens the takeover. A null stage or any
        // other state does nothing.
        val inValidAlertStates: MutableSet<Values> =
            EnumSet.of(
                Values.BP_RETAKE,
                Values.SYMPTOM_COLLECTION,
                Values.REACHOUT_NEEDED,
                Values.REACHOUT_NOT_NEEDED
            )

        alertStageWithContent.value?.alertState?.let {
            if (inValidAlertStates.contains(it)) {
                ScreenDispatcher().showFullScreenTakeoverActivity()
            }
        }
    }

    /**
     * Returns the lazily built host-and-path prefix described at cdnHost.
     */
    fun getImageBaseUrl(): String = cdnHost

    /**
     * Each fetch and update builds a new blocking stub on the channel returned here.
     */
    @ExcludeFromJacocoGeneratedReport
    fun getGrpcChannel(): ManagedChannel = VelveviaChannelHandler.get().channel

    fun saveAlertID(saveAlertId: Long) {
        alertID = saveAlertId
    }

    /**
     * A null path gives null. Otherwise the path is appended to the base URL: "a.png" becomes host
     * plus stored path plus "/a.png".
     */
    fun getImageFilePath(filePath: String?): String? {
        return filePath?.let { getImageBaseUrl().plus(it) }
    }
}
