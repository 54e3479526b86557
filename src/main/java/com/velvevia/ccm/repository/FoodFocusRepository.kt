/*
 * Wraps the food focus and food log gRPC services: it turns app-side focus selections into
 * protobuf requests and copies server results into FoodSettings. Each call builds a new blocking
 * stub on the channel from VelveviaChannelHandler and runs it through safeApiCall. It then
 * branches on GrpcResponseResult, logging errors with the exception message or a generic string
 * resource. A successful save or stop refreshes the stored focus list through
 * getListFoodLogFocuses, and updateFocusSetupViewStatus refreshes the stored setup visibility. The
 * height/weight, calorie target and nutrition summary calls return null on error or null data.
 */
package com.velvevia.ccm.repository

import com.google.protobuf.BoolValue
import com.google.protobuf.Int32Value
import com.google.protobuf.StringValue
import com.google.protobuf.util.JsonFormat
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.food.FoodSettings
import com.velvevia.ccm.model.FocusOptions
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.buildTzOffset
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.network.gRPC.toCommonDateTime
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.food.Focus
import com.velvevia.protobuf.grpc.external.food.Food
import com.velvevia.protobuf.grpc.external.food.FoodFocusServiceGrpc
import com.velvevia.protobuf.grpc.external.food.FoodLogServiceGrpc
import io.grpc.ManagedChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.DateTime

/**
 * Holds no instance state; every call reads the stored focus ids from FoodSettings at the moment
 * it builds its request.
 */
class FoodFocusRepository : BaseRepository() {
    companion object {
        const val TAG = "FoodFocusRepository"
    }

    // Converts the selected focus options into the gRPC focus message, adding the stored focus ids
    fun buildFoodLogFocus(focusOptions: List<FocusOptions?>?): Focus.FoodLogFocus {
        // Null entries are kept, so each becomes an empty FoodLogOption and the output has one
        // entry per input element; a null list leaves this null, which orEmpty below turns into no
        // options.
        val grpcFocusOption = focusOptions?.map {
            Focus.FoodLogOption.newBuilder().apply {
                // A field is set only when its source is non-null, so absent values stay unset;
                // the wrapper types let the server tell "unset" apart from 0 or false.
                it?.optionId?.let { optionId = it }
                it?.optionCode?.let { optionCode = it }
                it?.userOptionId?.let { setUserOptionId(Int32Value.newBuilder().setValue(it.toInt())) }
                it?.defaultSelected?.let { setDefaultSelected(BoolValue.newBuilder().setValue(it)) }
                it?.selected?.let { setSelected(BoolValue.newBuilder().setValue(it)) }
                // A target message is attached only when both the option and its target exist.
                if (it != null && it.target != null) {
                    target = Focus.FoodLogTarget.newBuilder().apply {
                        it.target?.targetCode?.let { targetCode = it }
                        it.target?.targetId?.let { setTargetId(Int32Value.newBuilder().setValue(it.toInt())) }
                        // The option's own selected flag is written first and then overwritten by
                        // target.selected when present; e.g. option selected=true with target
                        // selected=false sends false and no target value.
                        it.selected?.let { setSelected(BoolValue.newBuilder().setValue(it)) }
                        it.target?.selected?.let { targetVal ->
                            setSelected(BoolValue.newBuilder().setValue(targetVal))
                            if (targetVal) {
                                // A target value is sent only when the target is selected and the
                                // text is non-empty, e.g. "1800" becomes 1800 while "" is skipped;
                                // non-numeric text makes toInt throw NumberFormatException out of
                                // this method.
                                it.target?.newTargetValue?.let { newTargetVal ->
                                    if (newTargetVal.isNotEmpty()) {
                                        setTargetValue(Int32Value.newBuilder().setValue(newTargetVal.toInt()))
                                    }
                                }
                            }
                        }
                        it.target?.min?.let { setMin(Int32Value.newBuilder().setValue(it.toInt())) }
                        it.target?.max?.let { setMax(Int32Value.newBuilder().setValue(it.toInt())) }
                        it.target?.unit?.let { setUnit(StringValue.newBuilder().setValue(it)) }
                    }.build()
                }
            }.build()
        }

        return Focus.FoodLogFocus.newBuilder().apply {
            addAllFocusOptions(grpcFocusOption.orEmpty())
            // Ids stored in FoodSettings are attached at build time; a missing id leaves that
            // field at its default.
            FoodSettings.getFoodFocusId()?.let { focusId = it.toInt() }
            FoodSettings.getUserFoodFocusId()?.let { setUserFocusId(Int32Value.newBuilder().setValue(it.toInt())) }
        }.build()
    }

    @ExcludeFromJacocoGeneratedReport
    fun getChannel(): ManagedChannel {
        // Every stub in this class is created on the channel returned here.
        return VelveviaChannelHandler.get().channel
    }

    /**
     * A fresh blocking stub is built per call, with buildCallOptions applied before it is
     * returned.
     */
    fun getFoodFocusStub(): FoodFocusServiceGrpc.FoodFocusServiceBlockingStub {
        val channel = getChannel()
        val foodFocusStub = FoodFocusServiceGrpc.newBlockingStub(channel)
        return foodFocusStub.buildCallOptions
    }

    /**
     * The setup-visibility calls go through this food log service stub rather than the focus stub.
     */
    fun getFoodLogStub(): FoodLogServiceGrpc.FoodLogServiceBlockingStub {
        val channel = getChannel()
        val foodFocusStub = FoodLogServiceGrpc.newBlockingStub(channel)
        return foodFocusStub.buildCallOptions
    }

    /**
     * The flow is created, set once and returned only after the call finishes, so collectors see
     * just the final Success or Error, never an in-progress state.
     */
    suspend fun saveFoodLogFocus(focusOptions: List<FocusOptions>?): Flow<UIState<*>?> {
        val saveFocusSignal = MutableStateFlow<UIState<*>?>(null)
        val saveFocusRequest = Focus.SaveFoodLogFocusRequest.newBuilder().setName("user/liv/me/focus").setFocus(buildFoodLogFocus(focusOptions)).build()
        when (val response = getFoodFocusStub().run { safeApiCall { saveFoodLogFocus(saveFocusRequest) } }) {
            is GrpcResponseResult.Success -> {
                saveFocusSignal.value = UIState.Success(null)
                // Success is set before the refresh, and refresh failures are only logged, so the
                // returned state stays Success even if the list could not be reloaded.
                getListFoodLogFocuses()
            }

            is GrpcResponseResult.Error -> {
                // The gRPC exception becomes the cause of a new Exception carried in the error
                // state.
                saveFocusSignal.value = UIState.Error(Exception(response.exception))
                Logger.e(TAG, response.exception.localizedMessage ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message))
            }
        }

        return saveFocusSignal
    }

    /**
     * On success the list response is serialized to JSON with the protobuf JsonFormat printer and
     * saved in FoodSettings; on error or null data nothing is saved and the message is only
     * logged.
     */
    suspend fun getListFoodLogFocuses() {
        val listFocusesRequest = Focus.ListFoodLogFocusesRequest.newBuilder().setName("user/liv/me/focus").build()
        when (val response = getFoodFocusStub().run { safeApiCall { listFoodLogFocuses(listFocusesRequest) } }) {
            is GrpcResponseResult.Success -> {
                response.data?.let {
                    FoodSettings.saveListFoodFocuses(JsonFormat.printer().print(it))
                } ?: Logger.d(TAG, "gRPC:ListFoodLogFocuses received null data")
            }

            is GrpcResponseResult.Error -> Logger.e(TAG, response.exception.localizedMessage ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message))
        }
    }

    /**
     * The delete request carries the stored user focus id when there is one; the builder is kept
     * open and built inside the call.
     */
    suspend fun stopFoodLogFocus(): MutableStateFlow<UIState<*>?> {
        val stopFocusSignal = MutableStateFlow<UIState<*>?>(null)
        val stopFocusRequest = Focus.DeleteFoodLogFocusRequest.newBuilder().setName("user/liv/me/foodlog").apply {
            FoodSettings.getUserFoodFocusId()?.let { setUserFocusId(it.toInt()) }
        }
        when (val response = getFoodFocusStub().run { safeApiCall { deleteFoodLogFocus(stopFocusRequest.build()) } }) {
            is GrpcResponseResult.Success -> {
                // Unlike saving, the focus list is refreshed before the success state is set.
                getListFoodLogFocuses()
                stopFocusSignal.value = UIState.Success(null)
            }

            is GrpcResponseResult.Error -> {
                stopFocusSignal.value = UIState.Error(Exception(response.exception))
                Logger.e(TAG, response.exception.localizedMessage ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message))
            }
        }

        return stopFocusSignal
    }

    /**
     * Stores the visible flag from the response in FoodSettings; on error the stored flag is left
     * as it was.
     */
    suspend fun getFocusSetupVisibility() {
        val getFocusSetupVisibilityRequest = Food.GetFocusSetupVisibilityRequest.newBuilder().setName("user/liv/me/foodlog").build()
        when (val response = getFoodLogStub().run { safeApiCall { getFocusSetupVisibility(getFocusSetupVisibilityRequest) } }) {
            is GrpcResponseResult.Success -> FoodSettings.saveFocusSetupVisibility(response.data.visible)
            is GrpcResponseResult.Error -> Logger.e(TAG, response.exception.localizedMessage ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message))
        }
    }

    /**
     * The two calls run in sequence: after the server accepts the view update, visibility is
     * fetched again so the stored flag follows the server's new state.
     */
    suspend fun updateFocusSetupViewStatus() {
        val updateFocusSetupViewStatusRequest = Food.UpdateFocusSetupViewStatusRequest.newBuilder().setName("user/liv/me/foodlog").build()
        when (val response = getFoodLogStub().run { safeApiCall { updateFocusSetupViewStatus(updateFocusSetupViewStatusRequest) } }) {
            is GrpcResponseResult.Success -> getFocusSetupVisibility()
            is GrpcResponseResult.Error -> Logger.e(TAG, response.exception.localizedMessage ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message))
        }
    }

    /**
     * Returns height first and weight second; an unset wrapper reads as the protobuf default of
     * 0.0 rather than null.
     */
    suspend fun getUserHeightWeightInfo(): Pair<Double, Double>? {
        val getUserHeightWeightInfoRequest = Focus.GetUserHeightWeightInfoRequest.newBuilder().setName("user/liv/me/focus").build()
        when (val response = getFoodFocusStub().run { safeApiCall { getUserHeightWeightInfo(getUserHeightWeightInfoRequest) } }) {
            is GrpcResponseResult.Success -> {
                response.data?.let {
                    // This return leaves the whole function, so the null return below is reached
                    // only on error or null data.
                    return Pair(it.heightWeightInfo.height.value, it.heightWeightInfo.weight.value)
                } ?: Logger.d(TAG, "gRPC:getUserHeightWeightInfo received null data")
            }

            is GrpcResponseResult.Error -> Logger.e(TAG, response.exception.localizedMessage ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message))
        }

        return null
    }

    /**
     * The caller builds the full request; this returns the server's calorie target, or null after
     * logging when the call fails.
     */
    suspend fun generateCalorieTarget(generateCalorieTargetRequest: Focus.GenerateCalorieTargetRequest): Int? {
        when (val response = getFoodFocusStub().run { safeApiCall { generateCalorieTarget(generateCalorieTargetRequest) } }) {
            is GrpcResponseResult.Success -> {
                response.data?.let {
                    return it.target
                } ?: Logger.d(TAG, "gRPC:generateCalorieTarget received null data")
            }

            is GrpcResponseResult.Error -> Logger.e(TAG, response.exception.localizedMessage ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message))
        }

        return null
    }

    /**
     * The summary date is converted with toCommonDateTime, and the device's local timezone offset
     * is read at call time and sent with the request.
     */
    suspend fun getNutritionSummaries(summaryDate: DateTime): Focus.FoodLogNutritionSummaries? {
        val getNutritionSummariesRequest = Focus.GetNutritionSummariesRequest.newBuilder().setName("user/liv/me/nutrition/daily")
            .setSummaryDate(summaryDate.toCommonDateTime())
            .setTzOffset(buildTzOffset(DateUtils.getLocalTimezoneOffset())).build()

        when (val response = getFoodFocusStub().run { safeApiCall { getNutritionSummaries(getNutritionSummariesRequest) } }) {
            is GrpcResponseResult.Success -> {
                // Null data falls through to the null return without the debug log the other query
                // methods write.
                response.data?.let {
                    return it.summary
                }
            }

            is GrpcResponseResult.Error -> Logger.e(TAG, response.exception.localizedMessage ?: ChronicCare.appContext.getString(R.string.generic_grpc_failure_message))
        }

        return null
    }
}
