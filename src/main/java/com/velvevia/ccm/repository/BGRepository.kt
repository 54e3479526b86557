/*
 * Keeps blood glucose readings in step between the server and the local database, and handles
 * strip reorders, partner credentials and manual-entry uploads. REST calls go through safeApiCall
 * and come back as ResponseResult, while gRPC calls use the shared channel from getChannel.
 * Successful downloads are written through the reading DAO, and local queries are exposed as
 * deduplicated flows. Sync results also update process-wide state in User, BGUtils and
 * DeviceFlexSetting, so screens that read those objects see new targets and the connected meter
 * only after a sync has finished.
 */
package com.velvevia.ccm.repository

import android.util.ArrayMap
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import com.google.gson.Gson
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.bg.BGNoteBody
import com.velvevia.ccm.bg.BGUtils
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.extensions.readFromFile
import com.velvevia.ccm.extensions.report
import com.velvevia.ccm.model.BgData
import com.velvevia.ccm.model.BgTargetsObject
import com.velvevia.ccm.model.DFBGDevice
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.model.DeviceList
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ManualBGReading
import com.velvevia.ccm.model.TestBGData
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.BGResource
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.device.bg.BGServiceGrpc
import com.velvevia.protobuf.grpc.external.device.bg.BgResponse
import com.velvevia.protobuf.grpc.external.partner.Partner
import com.velvevia.protobuf.grpc.external.partner.PartnerServiceGrpc
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.json.JSONObject
import retrofit2.Response

/**
 * The REST resource can be passed in so tests can inject a fake. The database is resolved lazily
 * from the LVDatabase singleton the first time any DAO method runs.
 */
class BGRepository internal constructor(internal val resource: BGResource = ApiResources.getVelveviaBGClient()) :
    BaseRepository() {
    private val database: LVDatabase by lazy { LVDatabase.getInstance() }

    /**
     * Writes one reading through the DAO. The note update calls this to store the server's copy of
     * an edited reading.
     */
    fun insertReading(bgReadings: BGReading) {
        database.bgReadingDao().insert(bgReadings)
    }

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so collectors are not
     * re-notified when the table changes without changing the latest reading.
     */
    fun getLatestReading(): Flow<BGReading> =
        database.bgReadingDao().loadLatestBGReading().distinctUntilChanged()

    /**
     * Stores a whole downloaded batch in one DAO call. syncBGData passes the readings list from
     * the server response straight through.
     */
    fun insertReadings(readings: List<BGReading>?) {
        database.bgReadingDao().insertAll(readings)
    }

    /**
     * Both queries are deduplicated the same way as getLatestReading. A null endDate is passed to
     * the DAO unchanged.
     */
    fun getAllBGReadings() = database.bgReadingDao().loadAllReadings().distinctUntilChanged()
    fun getAllBGsForWatch(startDate: DateTime, endDate: DateTime?) =
        database.bgReadingDao().loadAllReadingsForWatch(startDate, endDate).distinctUntilChanged()

    /**
     * withContext does not return until both launched children finish. The Job it returns is the
     * targets job, which is already complete by then. The two downloads run concurrently, and a
     * failure in one does not stop the other from updating its state.
     */
    suspend fun syncBGData(): Job = withContext(Dispatchers.IO) {
        Logger.d(TAG, "BG Syncing....")
        launch {
            var result = callBgDataApi()
            when (result) {
                is ResponseResult.Success -> {
                    // The downloaded readings are inserted before the last-scanned meter is
                    // derived, so that lookup can see readings from this download.
                    val data = result.data.bgs
                    insertReadings(data)
                    Logger.d(TAG, "download success : $result")
                    val map = buildCountMap(data)
                    Logger.networkSuccess(TAG, RemoteLoggerUtils.getSuccessMessage("BG Readings", map))
                    syncLastScannedDevice()
                }
                is ResponseResult.HttpError -> {
                    Logger.e(TAG, "failed to get BG data. Reason: ResponseResult.HttpError response code: ${result.code}")
                    // HTTP failures are reported as non-fatal exceptions with a message built from
                    // the response code, for example "<responseCode> 500--<getBGReadingsFailed>".
                    // Other errors are only logged.
                    Exception(EventsHelper.EventAttributeValues.responseCode.attributeName + " " + result.code + "--" + EventsHelper.NonFatalEventNames.getBGReadingsFailed.nonFatalEventName).report()
                }
                else -> {
                    Logger.e(TAG, "failed to get BG data. Reason: ResponseResult.Error")
                }
            }
        }

        launch {
            val bgTargetsApiResponse = callBgTargetsApi()
            when (bgTargetsApiResponse) {
                is ResponseResult.Success -> {
                    // The out-of-range low and high substitutions are stored in BGUtils globals
                    // used for calculations, and the meal targets are stored on the User
                    // singleton.
                    BGUtils.OORLowValueForCalculations =
                        bgTargetsApiResponse.data.substitutions.oorLow
                    BGUtils.OORHighValueForCalculations =
                        bgTargetsApiResponse.data.substitutions.oorHigh

                    User.INSTANCE.preMealBGSetting = bgTargetsApiResponse.data.targetRanges.preMeal
                    User.INSTANCE.postMealBGSetting = bgTargetsApiResponse.data.targetRanges.postMeal
                }
                else -> {
                    // Only HTTP errors are reported. On any failure the existing User meal
                    // settings are left with the values they already hold.
                    if (bgTargetsApiResponse is ResponseResult.HttpError) {
                        Exception(EventsHelper.EventAttributeValues.responseCode.attributeName + " " + bgTargetsApiResponse.code + "--" + EventsHelper.NonFatalEventNames.getBGStatsFailed.nonFatalEventName).report()
                    }
                    User.INSTANCE.preMealBGSetting = User.INSTANCE.preMealBGSetting
                    User.INSTANCE.postMealBGSetting = User.INSTANCE.postMealBGSetting
                }
            }
        }
    }

    /**
     * Runs only when DeviceFlexSetting enables it. It takes the first value the DAO flow emits,
     * and does nothing when there is no reading or the reading has no deviceId.
     */
    suspend fun syncLastScannedDevice() {
        if (DeviceFlexSetting.shouldSaveLastScannedDevice) {
            val lastScannedBgReading = getLastScannedBGReading().firstOrNull()
            lastScannedBgReading?.deviceId?.let { saveConnectedMeterId(it) }
        }
    }

    /**
     * Only numeric ids are stored. For example, "42" stores meter 42 and sets the state to
     * CONNECTED, while "12a" parses to null and changes nothing.
     */
    fun saveConnectedMeterId(connectedDeviceId: String) {
        val connectedMeterID = connectedDeviceId.toIntOrNull()
        if (connectedMeterID != null) {
            DeviceFlexSetting.setConnectedMeterID(connectedMeterID)
            DeviceFlexSetting.setDeviceFlexMeterState(DFMeterState.CONNECTED)
        }
    }

    /**
     * Re-reads and parses the bundled device list file on every call. It returns the first device
     * whose peripheralId equals the stored connected meter id, or null when none matches.
     */
    internal fun getConnectedMeter(): DFBGDevice? {
        val connectedMeterId = DeviceFlexSetting.connectedMeterId
        val deviceList = ChronicCare.appContext.readFromFile("bg_devices_vitalsnap.json")
        val devices = Gson().fromJson(deviceList, DeviceList::class.java)
        return devices.devices.firstOrNull {
            it.peripheralId == connectedMeterId
        }
    }

    suspend fun getBelnovelPartnerCredential(): Pair<String, String>? {
        // The stub is blocking, so the caller's dispatcher is occupied until the call returns.
        // safeApiCall turns any failure into GrpcResponseResult.Error.
        val partnerServiceBlockingStub = PartnerServiceGrpc.newBlockingStub(getChannel())
            .buildCallOptions
        val userCredentialResponse =
            partnerServiceBlockingStub.safeApiCall {
                partnerServiceBlockingStub
                    .getPartnerUserCredential(buildCredentialRequest())
            }
        return when (userCredentialResponse) {
            is GrpcResponseResult.Success -> {
                // A success with null data yields null, just as a failed extraction does.
                userCredentialResponse.data?.let { response -> extractPartnerCredential(response) }
            }
            is GrpcResponseResult.Error -> {
                // gRPC failures carry no HTTP status, so -1 is logged in place of a response code.
                Logger.e(
                    TAG, RemoteLoggerUtils.getFailureMessage(
                        "Get Partner Credential label",
                        -1,
                        userCredentialResponse.exception.message
                    )
                )
                null
            }
        }
    }

    /**
     * Asks for the BELNOVEL partner credential under the fixed user partner parent path.
     */
    fun buildCredentialRequest(): Partner.GetPartnerUserCredentialRequest {
        return Partner.GetPartnerUserCredentialRequest.newBuilder()
            .setParent("user/liv/me/partner")
            .setUserCredentialPartner(Partner.UserCredentialPartner.Values.BELNOVEL).build()
    }

    /**
     * The member external id and the partner token must both be non-empty. Otherwise it returns
     * null and saves nothing. On success it saves the external id, token and partner user id to
     * User, then returns the pair (externalId, token).
     */
    fun extractPartnerCredential(partnerCredentialResponse: Partner.GetPartnerUserCredentialResponse): Pair<String, String>? {
        if (partnerCredentialResponse.memberExternalId.isNullOrEmpty()) return null
        if (partnerCredentialResponse.partnerToken?.token.isNullOrEmpty()) return null
        User.INSTANCE.saveBelnovelPartnerExternalId(partnerCredentialResponse.memberExternalId)
        User.INSTANCE.saveBelnovelPartnerToken(partnerCredentialResponse.partnerToken?.token)
        User.INSTANCE.saveBelnovelPartnerUserId(partnerCredentialResponse.partnerToken?.userId?.value.toString())
       return Pair(partnerCredentialResponse.memberExternalId, partnerCredentialResponse.partnerToken?.token.toString())
    }

    /**
     * The DAO decides which readings the count selects. The result is deduplicated like the other
     * list queries.
     */
    fun getBGReadingByCount(count: Int) =
        database.bgReadingDao().loadReadingByCount(count).distinctUntilChanged()

    /**
     * Null bounds go to the DAO as they are. The result is deduplicated like the other list
     * queries.
     */
    fun getBGReadingsBetweenTimestamps(
        start: LocalDateTime?,
        end: LocalDateTime?
    ) = database.bgReadingDao().loadReadingBetweenTimestamps(start, end)
        .distinctUntilChanged()

    /**
     * Returns LiveData rather than a Flow and applies no deduplication, so observers may see the
     * same reading again.
     */
    fun getBGReadingById(id: Long): LiveData<BGReading> =
        database.bgReadingDao().loadReadingById(id)

    /**
     * Looks up a reading by peripheral id and time. The result is returned without deduplication.
     */
    fun getBGReadingByPeripheralId(peripheralId: Int, time: DateTime) =
        database.bgReadingDao().loadBGReadingByDeviceId(peripheralId, time)

    /**
     * Returns the DAO's last-scanned-device query. syncLastScannedDevice takes only its first
     * emission.
     */
    fun getLastScannedBGReading() =
        database.bgReadingDao().getLastScannedDeviceBGReading()

    /**
     * Asks for up to 200 readings from offset 0, starting at LocalDateTime(0L). That value is the
     * epoch instant expressed in the device's local time zone, so the start covers all stored
     * history.
     */
    suspend fun callBgDataApi(): ResponseResult<BgData> {
        return safeApiCall {
            val map: HashMap<String, String> = HashMap()
            map["count"] = "200"
            map["offset"] = "0"
            map["start"] = LocalDateTime(0L).toString()
            resource.getBGData(map)
        }
    }

    /**
     * The start is 90 days before the current local time. For example, a call made on the 100th
     * day of a year sends the 10th day of that year.
     */
    suspend fun callBgTargetsApi(): ResponseResult<BgTargetsObject> {
        return safeApiCall {
            val map: HashMap<String, String> = HashMap()
            // call for 90 days history
            map["start"] = LocalDateTime().minusDays(90).toString()
            resource.getBGTargetRange(map)
        }
    }

    @VisibleForTesting
    suspend fun addTestBGData(mgDl: Int): Response<Void> {
        return resource.uploadBGData(TestBGData(value = mgDl))
    }

    /**
     * On success the server's returned reading replaces the local row, so local flows pick up the
     * new note. Every other result is passed on with the same code and exception.
     */
    suspend fun updateNoteForReading(readingId: Int, note: String): ResponseResult<BGReading> {
        val result = updateNoteForReadingAPICall(readingId, note)
        when (result) {
            is ResponseResult.Success -> {
                insertReading(result.data)
                return ResponseResult.Success(result.data)
            }
            is ResponseResult.Error -> {
                return ResponseResult.Error(result.exception)
            }
            is ResponseResult.HttpError -> {
                return ResponseResult.HttpError(result.code, result.exception)
            }
            is ResponseResult.Loading -> {
                return ResponseResult.Loading
            }
        }
    }

    private suspend fun updateNoteForReadingAPICall(readingId: Int, note: String): ResponseResult<BGReading> {
        return safeApiCall {
            // The note is sent as the single tag inside BGNoteBody.
            val body = BGNoteBody(BGNoteBody.Tags(note))
            resource.updateBGReadingWithNote(body, readingId)
        }
    }

    /**
     * Turns the 400 error codes "100" to "105" into user messages. Codes "104", "105" and any
     * unknown code all map to the disabled-order message.
     */
    fun getMessageResIdForCode(code: String): Int {
        when (code) {
            RESPONSE_CODE_NOT_ACTIVE -> return R.string.LVStripReorder_not_active_message
            RESPONSE_CODE_PENDING_ORDER -> return R.string.LVStripReorder_PendingOrder_Message
            RESPONSE_CODE_FULFILLED_ORDER -> return R.string.LVStripReorder_FulfilledOrder_Message
            RESPONSE_CODE_ENOUGH_MEDS -> return R.string.LVStripReorder_EnoughSupplies_Message
            RESPONSE_CODE_NON_ACCRUING -> return R.string.LVStripReorder_DisabledOrder_Message
            RESPONSE_CODE_PROGRAM_DISABLED -> return R.string.LVStripReorder_DisabledOrder_Message
            else -> return R.string.LVStripReorder_DisabledOrder_Message
        }
    }

    suspend fun orderBGTestStrips(): StripReorderResult {
        val map = HashMap<String, String>()
        // Every reorder request sends orderType "RK".
        map.put("orderType", "RK")
        val safeApiResult = safeApiCall {
            resource.reorderStrips(map)
        }
        return when (safeApiResult) {
            is ResponseResult.Success -> {
                // safeApiResult.data is the raw Retrofit Response, so Success here only means a
                // response arrived. isSuccessful then checks for a 2xx status.
                if (safeApiResult.data.isSuccessful) {
                    AnalyticsHelper.trackEvent(EventsHelper.EventNames.stripReorderSuccess.eventName, null)
                    val result =
                        StripReorderResult(true, R.string.LVStripReorder_SuccessfulOrder_Message)
                    val map = buildResponseMap(result)
                    Logger.networkSuccess(
                        "ProgramRepository",
                        RemoteLoggerUtils.getSuccessMessage("Strip-Reorder", map)
                    )
                    result
                } else {
                    // A 400 is expected to carry a JSON body with a "code" field, which
                    // getMessageResIdForCode turns into a user message. Any other status, or a 400
                    // without a readable code, shows the generic server error.
                    if (safeApiResult.data.code() == 400) {
                        AnalyticsHelper.trackEvent(EventsHelper.EventNames.stripReorderFailed.eventName, null)
                        val errorMessageString = safeApiResult.data.errorBody()?.string()
                        // runCatching turns a null body, malformed JSON or a missing "code" field
                        // into null, which falls back to the server error message.
                        val code = runCatching { JSONObject(errorMessageString).getString("code") }.getOrNull()
                        val messageResIdForCode = code?.let { getMessageResIdForCode(it) } ?: R.string.LVStripReorder_ServerError_Message
                        val result = StripReorderResult(false, messageResIdForCode)
                        val map = buildResponseMap(result)
                        Logger.networkFailure(
                            "ProgramRepository",
                            RemoteLoggerUtils.getSuccessMessage("Strip-Reorder", map)
                        )
                        result
                    } else {
                        AnalyticsHelper.trackEvent(EventsHelper.EventNames.stripReorderFailed.eventName, null)
                        val result =
                            StripReorderResult(false, R.string.LVStripReorder_ServerError_Message)
                        val map = buildResponseMap(result)
                        Logger.networkFailure(
                            "ProgramRepository",
                            RemoteLoggerUtils.getSuccessMessage("Strip-Reorder", map)
                        )
                        result
                    }
                }
            }
            is ResponseResult.Error -> {
                // Transport errors and any other result both give the same generic failure. Each
                // branch also tracks the failure event and logs the message text.
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.stripReorderFailed.eventName, null)
                val result = StripReorderResult(false, R.string.LVStripReorder_ServerError_Message)
                val map = buildResponseMap(result)
                Logger.networkFailure(
                    "ProgramRepository",
                    RemoteLoggerUtils.getSuccessMessage("Strip-Reorder", map)
                )
                result
            }
            else -> {
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.stripReorderFailed.eventName, null)
                val result = StripReorderResult(false, R.string.LVStripReorder_ServerError_Message)
                val map = buildResponseMap(result)
                Logger.networkFailure(
                    "ProgramRepository",
                    RemoteLoggerUtils.getSuccessMessage("Strip-Reorder", map)
                )
                result
            }
        }
    }

    /**
     * Resolves the message resource to text with the application context and stores it under the
     * key "Response" for remote logging.
     */
    fun buildResponseMap(stripReorderResult: StripReorderResult): Map<String, String> {
        return ArrayMap<String, String>().apply {
            put("Response", ChronicCare.appContext.getString(stripReorderResult.messageResInt))
        }
    }

    /**
     * Logs only how many readings were downloaded, under the key "Count".
     */
    fun buildCountMap(data: List<BGReading>): Map<String, String> {
        return ArrayMap<String, String>().apply {
            put("Count", data.size.toString())
        }
    }

    /**
     * Describes what a manual-entry screen should show: a not-saved dialog, an input-time error
     * dialog, a raised error, or completion.
     */
    sealed class UploadManualBGEntryUIStates {
        data class ReadingNotSavedPopUp(val dialogScreenContent: DialogScreenContent) :
            UploadManualBGEntryUIStates()
        data class ShowInputTimeError(val dialogScreenContent: DialogScreenContent) :
            UploadManualBGEntryUIStates()
        data class Error(val error: Throwable) : UploadManualBGEntryUIStates()
        object Completed : UploadManualBGEntryUIStates()
    }

    /**
     * Pairs the outcome of a reorder with the string resource id the UI shows. buildResponseMap
     * resolves that id for logging.
     */
    data class StripReorderResult(var success: Boolean, var messageResInt: Int)

    suspend fun uploadManualBGReadings(
        manualBGReadings: List<ManualBGReading>
    ): Flow<ResponseResult<List<ManualBGReading>>> {
        /**
         * Builds one request per reading, in input order, because responses are matched back to
         * readings by position. The device is set only when the reading has one.
         */
        val requests = ArrayList<BgResponse.CreateUserBacklogBGObservationsRequest>(
            manualBGReadings.size
        )
        for (mb in manualBGReadings) {
            val observation = BgResponse.BGObservation.newBuilder().setName("user/liv/me/observations")
                .setDeviceMeasurementTime(mb.deviceMeasurementTime)
                .setBgType(mb.bgType)
                .setMeal(mb.mealCode)
                .setFeeling(mb.feelingCode)
                .setDisplayedUnit(mb.unit)
                .setSource(mb.source)
                .setEntryType(mb.entryType)
                .addReading(mb.readingValue)
            if (mb.device != null) {
                observation.setDevice(mb.device)
            }
            observation.build()
            val request = BgResponse.CreateUserBacklogBGObservationsRequest.newBuilder()
                .setParent("user/liv/me/observations")
                .setBgObservation(observation).build()
            requests.add(request)
        }
        /**
         * Takes the last path segment of the parent, "observations". A response whose name ends in
         * that segment did not get its own observation id and is not counted as valid.
         */
        val lastRequestId = "user/liv/me/observations".split("/").last()
        /**
         * requestCounter and validRequests are shared with the response observer. Each onNext
         * pairs its response with the reading at the current counter, then moves the counter
         * forward.
         */
        var requestCounter = 0
        val validRequests = ArrayList<ManualBGReading>()

        return callbackFlow<ResponseResult<List<ManualBGReading>>> {
            // Create a streaming call
            val responseObserver =
                object : StreamObserver<BgResponse.CreateUserBacklogBGObservationsResponse> {
                    override fun onNext(bgObservationResponse: BgResponse.CreateUserBacklogBGObservationsResponse) {
                        val obs = bgObservationResponse.bgObservation
                        val response = obs.name.split("/").last()
                        val currentRequest = manualBGReadings.get(requestCounter)
                        // A response counts only when its measurement time and first reading value
                        // equal those of the paired input reading.
                        if (obs.deviceMeasurementTime == currentRequest.deviceMeasurementTime &&
                            obs.getReading(0) == currentRequest.readingValue &&
                            response != lastRequestId
                        ) {
                            validRequests.add(ManualBGReading(obs))
                        }
                        requestCounter += 1
                    }

                    override fun onError(t: Throwable) {
                        trySend(ResponseResult.Error(t))
                        close()
                    }

                    override fun onCompleted() {
                        // Success is emitted only when every input reading was confirmed. Even one
                        // mismatch turns the whole batch into a validation error.
                        if (validRequests.size == manualBGReadings.size) trySend(
                            ResponseResult.Success(
                                validRequests
                            )
                        )
                        else trySend(ResponseResult.Error(Throwable("Manual BG Upload Validation Error")))
                        close()
                    }
                }

            // Opens a client-streaming call: every request is sent on one stream, and the call is
            // then half-closed with onCompleted.
            val requestObserver = BGServiceGrpc.newStub(getChannel())
                .buildCallOptions
                .createUserBacklogBGObservations(responseObserver)
            // A failed send is handed to the request stream's onError instead of escaping the flow
            // builder. Nothing more is sent on the cancelled call.
            try {
                requests.forEach { request ->
                    requestObserver.onNext(request)
                }
                requestObserver.onCompleted()
            } catch (exception: Throwable) {
                requestObserver.onError(exception)
            }
            // Keeps the flow open until the response observer calls close() in onError or
            // onCompleted. The empty block means collector cancellation does nothing extra to the
            // gRPC call.
            awaitClose { }
        }
    }

    @ExcludeFromJacocoGeneratedReport
    fun getChannel(): ManagedChannel = VelveviaChannelHandler.get().channel

    companion object {
        private const val TAG = "BGRepository"
        /**
         * These are the "code" values a 400 reorder response may carry. getMessageResIdForCode
         * compares them as strings.
         */
        private const val RESPONSE_CODE_NOT_ACTIVE = "100"
        private const val RESPONSE_CODE_PENDING_ORDER = "101"
        private const val RESPONSE_CODE_FULFILLED_ORDER = "102"
        private const val RESPONSE_CODE_ENOUGH_MEDS = "103"
        private const val RESPONSE_CODE_NON_ACCRUING = "104"
        private const val RESPONSE_CODE_PROGRAM_DISABLED = "105"
    }
}
