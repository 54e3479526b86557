/*
 * Keeps the user's food log in step between a local database and a remote gRPC food-log service,
 * and also offers two REST nutrition lookups. Local reads come from the DAO as flows filtered by
 * distinctUntilChanged. Writes go through async stubs whose StreamObserver callbacks move a
 * MutableStateFlow from UIState.Loading to Success or Error, and on a reply message store the
 * entry on a fresh IO coroutine. History sync asks for logs since the last saved upload time,
 * stores them in one batch and saves the newest upload time seen.
 */
package com.velvevia.ccm.repository

import com.google.protobuf.ByteString
import com.google.protobuf.Empty
import com.google.protobuf.FieldMask
import com.google.protobuf.FloatValue
import com.google.protobuf.Int32Value
import com.google.protobuf.StringValue
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.food.FoodSettings
import com.velvevia.ccm.model.BrandFoodNutritionResponse
import com.velvevia.ccm.model.CommonFoodNutrientsRequestBody
import com.velvevia.ccm.model.CommonFoodNutritionResponse
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.buildTzOffset
import com.velvevia.ccm.network.gRPC.dateTimeToAbsoluteTimestamp
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.FoodLoggerResource
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.setValue
import com.velvevia.protobuf.common.meta.Image
import com.velvevia.protobuf.grpc.external.food.Food
import com.velvevia.protobuf.grpc.external.food.FoodLogServiceGrpc
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * The internal constructor lets code in this module supply another FoodLoggerResource; otherwise
 * the client comes from ApiResources.
 */
class FoodLogRepository internal constructor(internal val resource : FoodLoggerResource = ApiResources.getFoodLoggerClient()) : BaseRepository() {
    /**
     * Lazy, so LVDatabase.getInstance() is first called when a method needs the database.
     */
    private val database: LVDatabase by lazy { LVDatabase.getInstance() }
    /**
     * Plain blocking read with no flow; its only caller here is buildFoodLogHistoryRequest, where
     * it supplies the fallback start time.
     */
    private fun getLatestPlainFoodEntry(): FoodEntry? {
        return database.foodEntryDao().loadPlainLatestFoodEntry()
    }

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so collectors only see
     * real changes.
     */
    fun getLatestFoodBetweenDates(startDate: DateTime, endDate: DateTime) : Flow<FoodEntry?> {
        return database.foodEntryDao().loadLatestFoodBetweenDates(startDate, endDate).distinctUntilChanged()
    }

    fun getAllFoodLogsByDate(startDate: DateTime, endDate: DateTime): Flow<List<FoodEntry>> {
        return database.foodEntryDao().getAllFoodLogsByDateAscending(startDate, endDate).distinctUntilChanged()
    }

    /**
     * Returns true only when the latest entry in the local day's range has a createTime on that
     * same date; no entry, or a null createTime, gives false.
     */
    suspend fun checkIfFoodWasLoggedToday(time: DateTime) = withContext(Dispatchers.IO) {
        val date = time.toLocalDate()
        val startOfDay = DateUtils.getStartOfDayFromDate(date)
        val endOfDay = DateUtils.getEndOfDayFromDate(date)
        // first() takes one snapshot of the flow and stops collecting, so the function returns
        // instead of waiting for more emissions.
        val latestFood = getLatestFoodBetweenDates(startOfDay, endOfDay).first()?.createTime?.toLocalDate()
        latestFood == date
    }

    /**
     * safeApiCall runs once when this suspend function is called; the flow only replays that
     * single result, so collecting it twice does not repeat the request.
     */
    suspend fun getCommonFoodNutrition(commonFoodNutrientsRequestBody: CommonFoodNutrientsRequestBody): Flow<ResponseResult<CommonFoodNutritionResponse>> =
        flowOf(safeApiCall(apiCall = { resource.getCommonFoodNutritionInfo(commonFoodNutrientsRequestBody) }))

    suspend fun getBrandedFoodNutrition(nutritionixId: String, portionQuantity: Float): Flow<ResponseResult<BrandFoodNutritionResponse>> =
        flowOf(safeApiCall(apiCall = { resource.getBrandedFoodNutritionInfo(nutritionixId, portionQuantity) }))

    fun getLatestFoodEntry(): Flow<FoodEntry?> {
        return database.foodEntryDao().loadLatestFood().distinctUntilChanged()
    }

    /**
     * Returns the count at the moment of the call; unlike the getters above it does not update
     * later.
     */
    fun loadNumFoodEntries(): Int {
        return database.foodEntryDao().loadNumFoodEntries()
    }

    @ExcludeFromJacocoGeneratedReport
    private fun getChannel(): ManagedChannel = VelveviaChannelHandler.get().channel

    /**
     * A getter, not a stored stub, so each access builds a new stub from whatever channel
     * VelveviaChannelHandler holds at that moment.
     */
    private val stub
        get() = FoodLogServiceGrpc.newStub(VelveviaChannelHandler.get().channel)
            .buildCallOptions

    /**
     * Blocking counterpart, used by getRecentFoodList, where the call waits for the reply on the
     * calling thread.
     */
    private val blockingStub
        get() = FoodLogServiceGrpc.newBlockingStub(getChannel())
            .buildCallOptions

    // marks the entry deleted instead of removing it
    fun markFoodEntryDeleted(foodEntry: FoodEntry) {
        // Launched on a new IO scope and not awaited, so the write may finish after this returns;
        // the caller's FoodEntry object is changed in place.
        CoroutineScope(Dispatchers.IO).launch {
            foodEntry.deleteTime = DateTime.now()
            database.foodEntryDao().insert(foodEntry)
        }
    }

    /**
     * Returns at once with Loading; the state changes when the async delete call reports back.
     */
    fun deleteFoodLog(foodEntry: FoodEntry): StateFlow<UIState<*>> {
        val result = MutableStateFlow<UIState<*>>(UIState.Loading)
        val request = Food.DeleteFoodLogRequest.newBuilder()
            .setName(foodEntry.name)
            .setTzOffset(buildTzOffset(DateUtils.getLocalTimezoneOffset()))
            .build()
        val responseObserver = object : StreamObserver<Empty> {
            override fun onNext(value: Empty) {
                // The local soft delete happens only after the server's Empty reply, so a failed
                // call leaves the local row as it was.
                markFoodEntryDeleted(foodEntry)
            }

            override fun onError(error: Throwable?) {
                Logger.networkFailure(
                    TAG,
                    error?.localizedMessage
                        ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message)
                )
                result.setValue(UIState.Error(Exception(error)))
            }

            override fun onCompleted() {
                result.setValue(UIState.Success(null))
            }
        }
        // Non-blocking; the observer callbacks run later and are the only place result changes.
        stub.deleteFoodLog(request, responseObserver)
        return result
    }

    fun updateFoodLog(foodEntry: FoodEntry): StateFlow<UIState<*>> {
        val result = MutableStateFlow<UIState<*>>(UIState.Loading)
        // The mask lists the four fields this update sends; an edit to any other FoodEntry field
        // would need its path added here.
        val request = Food.UpdateFoodLogRequest.newBuilder()
            .setFoodLog(foodEntry.toGRPCFoodLogUpdate())
            .setTzOffset(buildTzOffset(DateUtils.getLocalTimezoneOffset()))
            .setUpdateMask(
                FieldMask.newBuilder()
                    .addPaths("food_log.note")
                    .addPaths("food_log.meal_tag")
                    .addPaths("food_log.nix_food")
                    .addPaths("food_log.create_time")
                    .build()
            ).build()
        val responseObserver = object : StreamObserver<Food.FoodLog> {
            override fun onNext(log: Food.FoodLog?) {
                // stores the locally edited entry rather than the response
                insertFoodEntryAsync(foodEntry)
            }

            override fun onError(error: Throwable?) {
                Logger.networkFailure(
                    TAG,
                    error?.localizedMessage
                        ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message)
                )
                // The analytics failure event carries the error message and channel state from
                // buildErrorAttributes.
                sendEvent(
                    eventName = EventsHelper.EventNames.foodLogUpdateFailed,
                    params = buildErrorAttributes(Exception(error))
                )
                result.setValue(UIState.Error(Exception(error)))
            }

            override fun onCompleted() {
                sendEvent(EventsHelper.EventNames.foodLogUpdateSuccess)
                result.setValue(UIState.Success(null))
            }
        }
        stub.updateFoodLog(request, responseObserver)
        return result
    }

    /**
     * Returns null both on a failed call and on a success whose data is null, so callers cannot
     * tell the two apart.
     */
    suspend fun getRecentFoodList(): List<FoodEntry.RecentFood>? {
        val foodListRequest = Food.ListRecentFoodsRequest
            .newBuilder()
            .setName("user/liv/me/foodlog")
            .build()
        return when (val result = blockingStub.let { foodStub -> foodStub.safeApiCall { foodStub.listRecentFoods(foodListRequest) } }) {
            is GrpcResponseResult.Success -> {
                result.data?.let {
                    it.recentFoodsList.filter {
                        // Keeps only items with a known, valid food type: UNRECOGNIZED marks a
                        // number the client enum does not define, and INVALID is excluded as well.
                        it.nixFood.foodType != Food.FoodType.Values.UNRECOGNIZED && it.nixFood.foodType != Food.FoodType.Values.INVALID
                    }.map { FoodEntry.RecentFood(it) }
                }
            }
            is GrpcResponseResult.Error -> {
                Logger.networkFailure(
                    TAG,
                    result.exception.localizedMessage
                        ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message)
                )
                null
            }
        }
    }

    /**
     * Server-streamed call; entries are buffered in memory and written to the database only once
     * the stream completes.
     */
    fun getFoodLogHistory() {
        val getFoodEntriesResponseObserver = object : StreamObserver<Food.FoodLog> {
            val foodEntries = mutableListOf<FoodEntry>()

            override fun onNext(foodLog: Food.FoodLog) {
                foodEntries.add(FoodEntry(foodLog))
            }

            // On error the buffered entries are dropped and the saved upload time is not moved, so
            // the next call asks for the same range again.
            override fun onError(e: Throwable) {
                Logger.networkFailure(TAG, "Failed to fetch food entries")
            }

            override fun onCompleted() {
                // Runs on the gRPC callback thread and is called even when the list is empty.
                database.foodEntryDao().insertBatch(foodEntries)

                if (foodEntries.isNotEmpty()) {
                    // Sorting then taking the last item gives the largest uploadTime; upload times
                    // 3, 7 and 5 save 7.
                    val lastFetchedUploadTime = foodEntries.sortedBy { it.uploadTime }.last().uploadTime
                    FoodSettings.saveLastFetchedLogUploadTime(lastFetchedUploadTime)
                }
            }
        }
        FoodLogServiceGrpc.newStub(getChannel())
            .buildCallOptions
            .getFoodLogHistory(buildFoodLogHistoryRequest(), getFoodEntriesResponseObserver)
    }

    private fun buildFoodLogHistoryRequest(): Food.GetFoodLogHistoryRequest {
        val foodHistoryRequest = Food.GetFoodLogHistoryRequest.newBuilder()
            .setName("user/liv/me/foodlog")
        // The start time is the saved setting if present, else the newest local entry's upload
        // time; if both are null the request has no time range.
        val lastFetchedFoodLogUploadTime = FoodSettings.getLastFetchedFoodLogUploadTime() ?: getLatestPlainFoodEntry()?.uploadTime
        lastFetchedFoodLogUploadTime?.let {
            foodHistoryRequest.startTime = dateTimeToAbsoluteTimestamp(it)
            foodHistoryRequest.endTime = dateTimeToAbsoluteTimestamp(LocalDateTime.now())
        }

        return foodHistoryRequest.build()
    }

    /**
     * Client-streaming upload: the metadata message is sent first, then an optional image message,
     * then the stream is closed.
     */
    fun uploadFoodLog(foodEntry: FoodEntry, image: ByteArray?): StateFlow<UIState<*>> {
        val result = MutableStateFlow<UIState<*>>(UIState.Loading)
        val responseObserver = object : StreamObserver<Food.FoodLog> {
            override fun onNext(log: Food.FoodLog) {
                // Stores the entry built from the server's reply, unlike updateFoodLog, which
                // stores the local copy.
                insertFoodEntryAsync(FoodEntry(log))
            }

            override fun onError(throwable: Throwable) {
                result.setValue(UIState.Error(Exception(throwable)))
                Logger.networkFailure(
                    TAG,
                    throwable.localizedMessage
                        ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message)
                )
                sendEvent(
                    eventName = EventsHelper.EventNames.foodLogCreateFailed,
                    params = buildErrorAttributes(Exception(throwable))
                )
            }

            override fun onCompleted() {
                sendEvent(EventsHelper.EventNames.foodLogCreateSuccess)
                result.setValue(UIState.Success(null))
            }
        }
        val metaDataRequest = buildFoodLogCreationRequest(foodEntry)
        val imageRequest = buildImageUploadRequest(image)
        // createFoodLog returns the request side of the stream; messages only go out through
        // requestObserver.
        val requestObserver = FoodLogServiceGrpc.newStub(getChannel())
            .buildCallOptions
            .createFoodLog(responseObserver)

        try {
            requestObserver.onNext(metaDataRequest)
            imageRequest?.let { requestObserver.onNext(it) }
        } catch (ex: Throwable) {
            Logger.networkFailure(TAG, "Exception when uploading food log")
            // A send failure is passed to the request stream and the method returns without
            // calling onCompleted.
            requestObserver.onError(ex)
            return result
        }

        // This runs only when both messages were sent without an exception.
        requestObserver.onCompleted()
        return result
    }

    /**
     * A null image gives a null request, so only the metadata message is sent; ByteString.copyFrom
     * copies the array.
     */
    private fun buildImageUploadRequest(image: ByteArray?): Food.CreateFoodLogRequest? {
        return image?.let {
            Food.CreateFoodLogRequest.newBuilder().setImageByte(ByteString.copyFrom(image)).build()
        }
    }

    /**
     * Builds the first stream message, holding everything except the image bytes.
     */
    internal fun buildFoodLogCreationRequest(foodEntry: FoodEntry): Food.CreateFoodLogRequest {
        val request = Food.FoodLogCreation.newBuilder()
        request.parent = "user/liv/me/foodlog"
        // Image capture time is sent only for a valid image format, so text-only logs carry no
        // image metadata.
        if (foodEntry.imageFormat != FoodEntry.ImageFormat.INVALID) {
            request.imageMeta = Image.ImageMetadata.newBuilder()
                .setCaptureTime(dateTimeToAbsoluteTimestamp(foodEntry.imageCaptureTime))
                .build()
        }
        // Null or blank notes are left unset rather than sent as empty text.
        if (!foodEntry.note.isNullOrBlank())
            request.note = foodEntry.note
        // Matches the meal tag by enum name; valueOf throws IllegalArgumentException if
        // Food.MealTag.Values has no constant with that name.
        request.mealTag = Food.MealTag.Values.valueOf(foodEntry.getSelectedMealTag().name)
        request.tzOffset = buildTzOffset(DateUtils.getLocalTimezoneOffset())
        // A missing createTime is sent as the current time.
        request.createTime = dateTimeToAbsoluteTimestamp(foodEntry.createTime ?: DateTime.now())
        // The nix food block is added only when the entry has a Nutritionix food; its type is
        // mapped by number, and forNumber returns null for an unknown number, which the protobuf
        // setter rejects with a NullPointerException.
        foodEntry.nutritionixFood?.let { food ->
            request.nixFood = Food.NixFood.newBuilder()
                .setNutritionixId(StringValue.newBuilder().setValue(food.id))
                .setFoodId(Int32Value.newBuilder().setValue(food.foodId))
                .setFoodName(StringValue.newBuilder().setValue(food.foodName))
                .setPortionQuantity(FloatValue.newBuilder().setValue(food.portionQuantity))
                .setPortionUnit(StringValue.newBuilder().setValue(food.portionUnit))
                .setFoodType(Food.FoodType.Values.forNumber(food.foodType.id))
                .build()
        }
        return Food.CreateFoodLogRequest.newBuilder()
            .setFoodLogCreation(request.build())
            .build()
    }

    /**
     * Builds analytics attributes from the error message and the current channel state; org.json
     * leaves the key out when the message is null.
     */
    fun buildErrorAttributes(ex: Exception): JSONObject {
        Logger.d(TAG, "error during send/update FoodLog request: ${ex.message}")
        val errorAttrs = JSONObject()
        errorAttrs.put(EventsHelper.EventAttributesNames.errorMessage.attributeName, ex.message)
        errorAttrs.put(EventsHelper.EventAttributesNames.channelState.attributeName, VelveviaChannelHandler.get().state)
        return errorAttrs
    }

    /**
     * Fire-and-forget insert on a new IO scope; callers get no signal when it finishes or fails.
     */
    private fun insertFoodEntryAsync(foodEntry: FoodEntry) {
        CoroutineScope(Dispatchers.IO).launch {
            database.foodEntryDao().insert(foodEntry)
        }
    }

    companion object {
        /**
         * Log tag shared by every Logger call in this repository.
         */
        const val TAG = "FoodLogRepository"
    }
}
