/*
 * Declares the food search and nutrition endpoints as suspend Retrofit calls, which throw
 * HttpException on a non-2xx response instead of returning a body. The three search calls send the
 * user ID in the x-remote-user-id header. The two detail calls identify the food only by query or
 * body.
 */
package com.velvevia.ccm.network.rest

import com.velvevia.ccm.model.BrandFoodNutritionResponse
import com.velvevia.ccm.model.CommonFoodNutrientsRequestBody
import com.velvevia.ccm.model.CommonFoodNutritionResponse
import com.velvevia.ccm.model.InstantSearchResponse
import com.velvevia.ccm.model.NutrientRequestBody
import com.velvevia.ccm.model.NutrientSearchResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface FoodLoggerResource {

    @GET("/service-food/v2/users/me/nix/instant")
    suspend fun getInstantSearch(
        @Header(USER_ID_HEADER) userId: String,
        @Query("query") query: String,
        @Query("branded") branded: Boolean = true,
        @Query("common") common: Boolean = true
    ): InstantSearchResponse

    @GET("/service-food/v2/users/me/nix/item")
    suspend fun getBrandedFoodNutrientSearch(
        @Header(USER_ID_HEADER) userId: String,
        @Query("nix_item_id") id: String
    ): NutrientSearchResponse

    @POST("/service-food/v2/users/me/nix/nutrients")
    suspend fun getCommonFoodNutrientSearch(
        @Header(USER_ID_HEADER) userId: String,
        @Body queryString: NutrientRequestBody
    ): NutrientSearchResponse

    @GET("/service-food/v2/users/me/nix/itemDetails")
    suspend fun getBrandedFoodNutritionInfo(
        @Query("nix_item_id") nixItemId: String,
        @Query("portion_qty") portionQty: Float
    ): BrandFoodNutritionResponse

    @POST("/service-food/v2/users/me/nix/nutrientDetails")
    suspend fun getCommonFoodNutritionInfo(
        @Body foodName: CommonFoodNutrientsRequestBody
    ): CommonFoodNutritionResponse

    companion object {
        const val USER_ID_HEADER = "x-remote-user-id"
    }
}
