/*
 * Holds one food item's nutrition data, read by Gson from JSON. Each property is bound to its
 * snake_case JSON key through @SerializedName, so renaming a Kotlin property leaves the mapping
 * unchanged, while changing an annotation string breaks it. Every property is nullable, so a key
 * that is absent or null in the JSON leaves that property null. Callers must therefore null-check
 * each value before using it.
 */
package com.velvevia.ccm.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode, toString and copy cover all constructor properties,
 * including the nested Photo. Two parsed items count as equal only if every field matches.
 */
data class FoodPortionNutrients (
    @SerializedName("alcohol_percentage")
    val alcoholPercentage: Double?,

    @SerializedName("brand_name")
    val brandName: String?,

    @SerializedName("carb_percentage")
    val carbPercentage: Double?,

    @SerializedName("fat_percentage")
    val fatPercentage: Double?,

    @SerializedName("food_name")
    val foodName: String?,

    @SerializedName("nf_calories")
    val nfCalories: Double?,

    @SerializedName("nf_cholesterol")
    val nfCholesterol: Double?,

    @SerializedName("nf_dietary_fiber")
    val nfDietaryFiber: Double?,

    @SerializedName("nf_p")
    val nfP: Double?,

    @SerializedName("nf_potassium")
    val nfPotassium: Double?,

    @SerializedName("nf_protein")
    val nfProtein: Double?,

    @SerializedName("nf_saturated_fat")
    val nfSaturatedFat: Double?,

    @SerializedName("nf_sodium")
    val nfSodium: Double?,

    @SerializedName("nf_sugars")
    val nfSugars: Double?,

    @SerializedName("nf_total_carbohydrate")
    val nfTotalCarbohydrate: Double?,

    @SerializedName("nf_total_fat")
    val nfTotalFat: Double?,

    @SerializedName("nix_brand_id")
    val nixBrandId: String?,

    @SerializedName("nix_item_id")
    val nixItemId: String?,

    @SerializedName("nix_item_name")
    val nixItemName: String?,

    @SerializedName("photo")
    val photo: Photo?,

    @SerializedName("protein_percentage")
    val proteinPercentage: Double?,

    @SerializedName("serving_qty")
    val servingQty: Double?,

    @SerializedName("serving_unit")
    val servingUnit: String?,

    @SerializedName("serving_weight_grams")
    val servingWeightGrams: Double?,

    @SerializedName("total_alcohol")
    val totalAlcohol: Double?,

    @SerializedName("trans_fat")
    val transFat: Double?,

    @SerializedName("unsaturated_fat")
    val unsaturatedFat: Double?,
)
