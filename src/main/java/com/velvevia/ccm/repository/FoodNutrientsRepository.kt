/*
 * Gets food nutrient and instant-search data over REST through resource, and gets the user's
 * external id over gRPC. getNixExternalUserId returns the id stored on User.INSTANCE and calls
 * fetchNixUserId only when that id is null or empty; a successful fetch saves the id back to
 * User.INSTANCE. The two nutrient searches wrap one safeApiCall result in a single-value Flow.
 * searchNutritionixFood unwraps its result instead, and on error it logs and sends an
 * autocomplete-failure event before returning null.
 */
package com.velvevia.ccm.repository

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.InstantSearchResponse
import com.velvevia.ccm.model.NutrientRequestBody
import com.velvevia.ccm.model.NutrientSearchResponse
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.getBuildCallOptions
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.FoodLoggerResource
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.food.Food
import com.velvevia.protobuf.grpc.external.food.FoodLogServiceGrpc
import com.gardafen.protobuf.common.user.identity.UserIdOuterClass
import io.grpc.ManagedChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FoodNutrientsRepository internal constructor(internal val resource: FoodLoggerResource = ApiResources.getFoodLoggerClient()) :
    BaseRepository() {

  /**
   * Because this is a getter, each read builds a new blocking stub with call options over the
   * current channel.
   */
  private val stub: FoodLogServiceGrpc.FoodLogServiceBlockingStub
    get() {
      return FoodLogServiceGrpc.newBlockingStub(channel).getBuildCallOptions()
    }

  private suspend fun fetchNixUserId(): String? {
    var nixUserId: String? = null

    val userIdType =
        UserIdOuterClass.UserId.newBuilder()
            .setUserIdType(UserIdOuterClass.UserIdType.Values.VELVEVIA_UUID).build()
    // The request carries GRPC_USER_NAME and only a UserId type of VELVEVIA_UUID; no id value is
    // set here.
    val request = Food.GetExternalUserIdRequest
        .newBuilder()
        .setName(GRPC_USER_NAME)
        .setUserId(userIdType)
        .build()

    // The stub is read once so that the call inside the lambda runs on the same stub that
    // safeApiCall is invoked on.
    val foodLogStub = stub
    val result =
        foodLogStub.safeApiCall {
          foodLogStub.getExternalUserId(request)
        }
    when (result) {
      is GrpcResponseResult.Success -> {
        // A Success with null data leaves nixUserId null and saves nothing.
        result.data?.let {
          nixUserId = it.getId()
          User.INSTANCE.saveNutritionixExternalUserId(it.getId())
        }
      }
      is GrpcResponseResult.Error -> {
        // Falls back to the generic message when the exception has no localized message.
        val errorMessage =
            result.exception.localizedMessage ?: ChronicCare.appContext.getString(
                R.string.generic_grpc_failure_message
            )
        Logger.e(TAG, errorMessage)
        // Nothing is saved here, so the next lookup fetches the id again
      }
    }
    return nixUserId
  }

  suspend fun getNixExternalUserId(): String? {
    val userId = User.INSTANCE.getNutritionixExternalUserId()
    // An empty stored id counts as missing, so "" also triggers a network fetch.
    return if (userId.isNullOrEmpty()) {
      fetchNixUserId()
    } else {
      userId
    }
  }

  suspend fun searchNutrientBrandedFood(
      itemId: String,
      idType: String
  ): Flow<ResponseResult<NutrientSearchResponse?>> {
    // flowOf gets a value that is already computed, so the request runs when this function is
    // called, not when the flow is collected.
    return flowOf(safeApiCall { resource.getBrandedFoodNutrientSearch(itemId, idType) })
  }

  suspend fun searchNutrientCommonFood(
      userId: String,
      foodName: String
  ): Flow<ResponseResult<NutrientSearchResponse?>> {
    return flowOf(
        safeApiCall {
          resource.getCommonFoodNutrientSearch(userId, NutrientRequestBody(foodName))
        }
    )
  }

  suspend fun searchNutritionixFood(
      query: String,
      userId: String,
      branded: Boolean = true,
      common: Boolean = true
  ): InstantSearchResponse? {
    val response = safeApiCall { resource.getInstantSearch(userId, query, branded, common) }
    if (response is ResponseResult.Success) {
      return response.data
    } else if (response is ResponseResult.Error) {
      val errorMessage =
          response.exception.localizedMessage ?: ChronicCare.appContext.getString(
              R.string.generic_grpc_failure_message
          )
      Logger.e(TAG, errorMessage)
      sendEvent(EventsHelper.EventNames.foodLogAutocompleteFailure, null)
    }
    // Reached on an Error and on any other ResponseResult subtype.
    return null
  }

  private val channel: ManagedChannel
    /**
     * Re-read from VelveviaChannelHandler on every access.
     */
    @ExcludeFromJacocoGeneratedReport get() = VelveviaChannelHandler.get().channel

  companion object {
    const val TAG = "FoodNutrientsRepository"
    private const val GRPC_USER_NAME = "user/liv/me/foodlog/user"
  }
}
