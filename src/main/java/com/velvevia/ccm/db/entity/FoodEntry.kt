/*
 * Stores one food log entry as a Room row and converts it to and from the gRPC Food.FoodLog
 * message. The Nutritionix food data is embedded in the same row under "nutritionix_"-prefixed
 * columns. Nested enums turn protobuf integers into constants by position. Outgoing updates are
 * rebuilt from the current fields by toGRPCFoodLogUpdate. The stored image URL is wrapped for
 * Glide with a cookie that carries the current user's JWT.
 */
package com.velvevia.ccm.db.entity

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.protobuf.FloatValue
import com.google.protobuf.Int32Value
import com.google.protobuf.StringValue
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.model.Branded
import com.velvevia.ccm.model.Common
import com.velvevia.ccm.network.gRPC.absTimestampToLocalDateTime
import com.velvevia.ccm.network.gRPC.absoluteTimestampToDateTime
import com.velvevia.ccm.network.gRPC.dateTimeToAbsoluteTimestamp
import com.velvevia.ccm.network.gRPC.JWTCallCredentials
import com.velvevia.ccm.utils.StringUtils
import com.velvevia.protobuf.grpc.external.food.Food
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Entity
class FoodEntry(
        @PrimaryKey
        var id: Int = 0,
        var imageUrl: String? = "",
        var note: String? = "",
        var mealTag: MealTag? = MealTag.UNSET,
        var uploadTime: DateTime? = null,
        var deleteTime: DateTime? = null,
        var updateTime: DateTime? = null,
        var createTime: DateTime? = null,
        var imageCaptureTime: DateTime? = DateTime.now(),
        var imageFormat: ImageFormat? = ImageFormat.INVALID,
        @Embedded(prefix = "nutritionix_")
        var nutritionixFood: NutritionixFood? = null
) {
    /**
     * Every timestamp goes through absoluteTimestampToDateTime, and the raw image format number is
     * decoded with ImageFormat.fromInt.
     */
    constructor(grpcFoodLog: Food.FoodLog) : this() {
        id = grpcFoodLog.id
        note = grpcFoodLog.note
        imageUrl = grpcFoodLog.imageUrl
        // Matches by constant name, so a server tag name with no constant here becomes INVALID.
        mealTag = MealTag.values().firstOrNull { it.name == grpcFoodLog.mealTag.name } ?: MealTag.INVALID
        uploadTime = absoluteTimestampToDateTime(grpcFoodLog.uploadTime)
        updateTime = absoluteTimestampToDateTime(grpcFoodLog.updateTime)
        createTime = absoluteTimestampToDateTime(grpcFoodLog.createTime)
        deleteTime = absoluteTimestampToDateTime(grpcFoodLog.deleteTime)
        imageCaptureTime = absoluteTimestampToDateTime(grpcFoodLog.imageMeta.captureTime)
        imageFormat = ImageFormat.fromInt(grpcFoodLog.imageMeta.imageFormatValue)
        nutritionixFood = NutritionixFood(grpcFoodLog.nixFood)
    }

    /**
     * Falls back from createTime to uploadTime to the current moment, so an entry with neither
     * time gives a different value on each read.
     */
    val displayTime: DateTime
        get() = createTime ?: uploadTime ?: DateTime.now()

    fun getSelectedMealTag() = mealTag ?: MealTag.UNSET

    /**
     * Resource path built from the id, for example id 42 gives "user/liv/me/foodlog/42".
     */
    val name: String
        get() = "user/liv/me/foodlog/$id"

    /**
     * Sends only id, name, note, meal tag, create time and the Nutritionix food; image, upload,
     * update and delete fields are not copied. The meal tag is matched by constant name, so each
     * MealTag name must also exist in Food.MealTag.Values.
     */
    fun toGRPCFoodLogUpdate(): Food.FoodLog {
        val newLog = Food.FoodLog.newBuilder()
                .setId(id)
                .setName(name)
                .setNote(note)
                .setMealTag(Food.MealTag.Values.valueOf(getSelectedMealTag().name))
                .setCreateTime(dateTimeToAbsoluteTimestamp(createTime))

        // The nixFood field is set only when a Nutritionix food is attached. Each value is wrapped
        // in a protobuf wrapper type, and the food type is matched by number through its id.
        nutritionixFood?.let {
            newLog.nixFood = Food.NixFood
                    .newBuilder()
                    .setNutritionixId(StringValue.newBuilder().setValue(it.id))
                    .setFoodId(Int32Value.newBuilder().setValue(it.foodId))
                    .setFoodName(StringValue.newBuilder().setValue(it.foodName))
                    .setPortionQuantity(FloatValue.newBuilder().setValue(it.portionQuantity))
                    .setPortionUnit(StringValue.newBuilder().setValue(it.portionUnit))
                    .setFoodType(Food.FoodType.Values.forNumber(it.foodType.id))
                    .build()
        }

        return newLog.build()
    }

    enum class MealTag(val id: Int) {
        INVALID(0),
        UNSET(1),
        BREAKFAST(2),
        LUNCH(3),
        DINNER(4),
        SNACK(5);

        /**
         * Indexes the string array by id, so the array entries must follow the id order; for
         * example, index 4 holds the DINNER label.
         */
        val displayName: String
            get() = ChronicCare.appContext.resources.getStringArray(R.array.food_meal_tag_names)[id]

        override fun toString() = displayName

        companion object {
            @JvmStatic
            fun fromInt(i: Int): MealTag {
                val tags = values()
                // Looks up by position in values(), which matches id because ids run 0 to 5 in
                // declaration order: 4 gives DINNER, while -1 or 6 give INVALID.
                return if (i < 0 || i >= tags.size) INVALID else tags[i]
            }
        }

    }

    /**
     * Parcelable so it can be passed between Android components, and embedded into the FoodEntry
     * row.
     */
    @Parcelize
    data class NutritionixFood(
            val foodId: Int = NIX_FOOD_BE_GENERATED_ID,
            var foodName: String = "",
            var foodType: FoodType = FoodType.INVALID,
            var portionQuantity: Float = DEFAULT_SERVING_SIZE,
            var portionUnit: String = "",
            var id: String = ""
    ) : Parcelable {
        /**
         * Protobuf getters return a default wrapper when a field is unset, so a missing foodId
         * reads as 0, which isCustomFood treats as a custom food.
         */
        constructor(nixFood: Food.NixFood) : this(
                foodId = nixFood.foodId.value,
                foodName = nixFood.foodName.value.toString(),
                foodType = FoodType.fromInt(nixFood.foodType.number),
                portionQuantity = nixFood.portionQuantity.value,
                portionUnit = nixFood.portionUnit.value.toString(),
                id = nixFood.nutritionixId.value.toString()
        )

        /**
         * Starts with foodId NIX_FOOD_BE_GENERATED_ID and a zero portion, so
         * isPortionQuantityValid is false until a quantity above 0 is set.
         */
        constructor(common: Common) : this(
                foodId = NIX_FOOD_BE_GENERATED_ID,
                foodName = common.foodName,
                foodType = FoodType.COMMON,
                portionQuantity = DEFAULT_SERVING_SIZE,
                portionUnit = "",
                id = common.tagId
        )

        /**
         * Same starting values as the Common constructor, but takes its name and id from the
         * branded item.
         */
        constructor(branded: Branded) : this(
                foodId = NIX_FOOD_BE_GENERATED_ID,
                foodName = branded.brandNameItemName,
                foodType = FoodType.BRAND,
                portionQuantity = DEFAULT_SERVING_SIZE,
                portionUnit = "",
                id = branded.nixItemId
        )

        fun isCustomFood() = foodId == CUSTOM_FOOD_NIX_FOOD_ID

        /**
         * A custom food (foodId 0) passes with any quantity; any other food needs more than 0, so
         * 0.5 passes and 0 fails.
         */
        fun isPortionQuantityValid() = isCustomFood() || portionQuantity > DEFAULT_SERVING_SIZE
    }

    enum class FoodType(val id: Int) {
        INVALID(0),
        COMMON(1),
        BRAND(2),
        RECIPE(3);

        companion object {
            @JvmStatic
            fun fromInt(i: Int): FoodType {
                val tags = values()
                // Same position-based lookup as MealTag.fromInt: 2 gives BRAND.
                return if (i < 0 || i >= tags.size) INVALID else tags[i]
            }
        }
    }

    enum class ImageFormat(val id: Int) {
        INVALID(0),
        JPEG(1),
        PNG(2);

        companion object {
            @JvmStatic
            fun fromInt(i: Int): ImageFormat {
                val tags = values()
                // Same position-based lookup: 1 gives JPEG, and any number outside 0 to 2 gives
                // INVALID.
                return if (i < 0 || i >= tags.size) INVALID else tags[i]
            }
        }
    }

    data class RecentFood(
            val nutritionixFood: NutritionixFood,
            val loggedLastTime: LocalDateTime? = null,
            val loggedTimes: Int = 1
    ) {
        /**
         * Converts the server's last-logged timestamp to a LocalDateTime and unwraps the protobuf
         * count.
         */
        constructor(recentFood: Food.RecentFood) : this(
                NutritionixFood(recentFood.nixFood),
                absTimestampToLocalDateTime(recentFood.lastTime),
                recentFood.loggedTimes.value
        )
    }

    companion object {
        const val DEFAULT_SERVING_SIZE = 0F
        const val INVALID_SERVING_SIZE = -1F
        const val CUSTOM_FOOD_NIX_FOOD_ID = 0

        const val NIX_FOOD_BE_GENERATED_ID = -1
        const val VALID_FOOD_ENTRY = 1

        private const val AUTH_COOKIE_HEADER_NAME = "access_token"
    }

    /**
     * Returns null for a null or empty URL. Otherwise it adds a Cookie header of the form
     * "access_token=<jwt>", with the JWT read when this method runs.
     */
    fun getAuthorizedImageUrl(): GlideUrl? {
        if (StringUtils.isEmpty(imageUrl)) {
            return null
        }
        return GlideUrl(imageUrl, LazyHeaders.Builder()
                .addHeader(
                        "Cookie",
                        AUTH_COOKIE_HEADER_NAME + "=" + JWTCallCredentials.getVelveviaUserCredentials().jwt
                ).build())
    }
}
