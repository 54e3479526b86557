/*
 * Keeps food-log sync time, the cached food focus list as JSON, and the focus setup card flag in
 * one private SharedPreferences file. The focus list is stored as raw JSON and parsed with Gson on
 * every read, and each nutrition lookup searches it for the "nutritional_tracking" entry. Two
 * methods expose stored values as Flows built from LiveData helpers. clearFoodLogData removes
 * every key in the file, including the focus list and visibility flag.
 */
package com.velvevia.ccm.food

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.google.gson.Gson
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.model.FocusOptions
import com.velvevia.ccm.model.ListFoodFocuses
import com.velvevia.ccm.utils.booleanLiveData
import com.velvevia.ccm.utils.stringLiveData
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

internal object FoodSettings {

    private const val PREFS_NAME = "food_settings"
    private const val LAST_FETCHED_LOG_UPLOAD_TIME_KEY = "food_last_fetched_log_upload_time"
    const val FOOD_FOCUS_LIST = "food_focus_list"

    const val FOOD_FOCUS_SETUP_VISIBLE = "food_focus_setup_visible"

    internal const val NO_UPLOAD_TIME = 0L

    /**
     * Looked up again on every access rather than held in a field.
     */
    private val preferences: SharedPreferences
        get() = ChronicCare.appContext.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )

    fun getLastFetchedFoodLogUploadTime(): DateTime? {
        val timeInMs = preferences.getLong(LAST_FETCHED_LOG_UPLOAD_TIME_KEY, NO_UPLOAD_TIME)

        // A stored 0 is treated as no fetch time, so null is returned.
        return if (timeInMs == NO_UPLOAD_TIME) null else DateTime(timeInMs)
    }

    fun isFoodFocusInsightsFlagEnabled(): Boolean {
        return true
    }

    /**
     * One-time snapshot; the Flow-returning function of the same name below emits again when the
     * stored list changes.
     */
    val hasUserSetupNutritionalFocus: Boolean
        get() = isFoodFocusInsightsFlagEnabled() && hasNutritionalFocusSetUp()

    private fun hasNutritionalFocusSetUp() =
        listFoodFocuses?.focuses?.find { it.focusCode == "nutritional_tracking" }?.userFocusId != null

    fun saveLastFetchedLogUploadTime(lastUploadTime: DateTime?) {
        // A null time writes nothing, so the previous value stays.
        lastUploadTime?.let {
            preferences.edit {
                putLong(LAST_FETCHED_LOG_UPLOAD_TIME_KEY, it.millis)
            }
        }
    }

    fun clearFoodLogData() {
        preferences.edit {
            clear()
        }
    }

    fun saveListFoodFocuses(listFoodFocusesJson: String?) {
        preferences.edit {
            putString(FOOD_FOCUS_LIST, listFoodFocusesJson)
        }
    }

    internal val listFoodFocuses: ListFoodFocuses? get() {
        val foodFocusesJson = preferences.getString(FOOD_FOCUS_LIST, null)
        // Returns null when no list has been saved.
        return foodFocusesJson?.let { Gson().fromJson(it, ListFoodFocuses::class.java) }
    }

    fun getFoodFocusId(): Int? {
        return listFoodFocuses?.focuses?.find { it.focusCode == "nutritional_tracking" }?.focusId
    }

    fun getUserFoodFocusId(): Int? {
        return listFoodFocuses?.focuses?.find { it.focusCode == "nutritional_tracking" }?.userFocusId
    }

    fun getFocusOptionsForNutrition(): List<FocusOptions>?  {
        return listFoodFocuses?.focuses?.find { it.focusCode == "nutritional_tracking" }?.focusOptions
    }

    fun hasUserSetupNutritionalFocus(): Flow<Boolean> {
        // With no saved list (null) the Flow emits false; otherwise the JSON is parsed on each
        // emission.
        return preferences.stringLiveData(FOOD_FOCUS_LIST, null, true).map {
            if (it != null) {
                val focuses = Gson().fromJson(it, ListFoodFocuses::class.java).focuses
                focuses.find { it.focusCode == "nutritional_tracking" }?.userFocusId != null && isFoodFocusInsightsFlagEnabled()
            } else {
                false
            }
        }.asFlow()
    }

    fun saveFocusSetupVisibility(isVisible: Boolean) {
        preferences.edit {
            putBoolean(FOOD_FOCUS_SETUP_VISIBLE, isVisible)
        }
    }

    fun shouldFoodFocusSetupShown(): Flow<Boolean> {
        // Defaults to true when the flag has never been saved.
        return preferences.booleanLiveData(FOOD_FOCUS_SETUP_VISIBLE, true, true).asFlow()
    }
}
