/*
 * Turns a JSON response array into provider rows for a list screen and feeds the screen's
 * "filter_data" into the server request. When the screen starts for a stack refresh, onStart calls
 * applyFilterData after the base start, which updates urlRequest.params. setDataRows rebuilds
 * tableRows from responseData, one row per usable entry. openDetailView opens a provider profile
 * as a modal screen.
 */
package com.gardafen.members.sdk.controllers

import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.rows.ProviderTableRowData
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONObject

/**
 * Provider list screen. Contains a collection of ProviderTableRowData objects (or "cells")
 */
open class ProviderListViewController : ListViewController() {

    /**
     * Apply the filter data parameters to the server request
     *
     * Non-empty values of the screen's "filter_data" are set as URL params,
     * null or empty ones are removed from them.
     */
    fun applyFilterData() {
        // Only a JSONObject is used here; any other value, or none, leaves the URL params
        // untouched.
        val filterData = Misc.screenDataObject(screenData, "filter_data")
        val filterDataObj = if (filterData is JSONObject) {
            val container = JsonDeserializableContainer
            // runCatching turns a missing JSONObject entry in the deserializer map into an
            // exception, whose message is logged; the raw filter object is then used as it is.
            val deserializerResult = runCatching {
                container.jsonDeserializableMap[JSONObject::class]
                    ?: throw IllegalStateException(
                        "No [" + JsonDeserializable::class.simpleName + "] found for class " +
                            JSONObject::class + ". It should be added manually to " +
                            JsonDeserializableContainer::class.qualifiedName + ".jsonDeserializableMap"
                    )
            }
            deserializerResult.exceptionOrNull()?.let { Logger.TDLogE(container, it.message) }

            (deserializerResult.getOrNull()?.fromJsonOrNull(filterData) ?: filterData) as JSONObject?
        } else {
            null
        }

        val json = filterDataObj ?: return

        val keys = json.keys()

        val params = urlRequest.params

        // Keys missing from the filter data keep their current params. For example, {"zip": "",
        // "state": "CA"} removes "zip" and sets "state" to "CA", unless it already holds "CA".
        while (keys.hasNext()) {
            val key = keys.next()

            val valueStr = json.optString(key)

            // isNull is checked along with the empty string so that JSON null values also remove
            // the param.
            if (json.isNull(key) || valueStr.isEmpty()) {
                params.remove(key)
            } else if (params[key] != valueStr) {
                params[key] = valueStr
            }
        }
    }

    override fun onStart(
        activityType: ScreenActivityType,
        metaData: HashMap<ScreenTransitionDataKey, Any?>?
    ) {
        super.onStart(activityType, metaData)
        // Other activity types start the screen without touching the filter params.
        if (activityType == ScreenActivityType.REFRESH_STACK) {
            applyFilterData()
        }
    }
    override fun hasHeaderSeparator(): Boolean {
        return false
    }

    /**
     * The tapped row's JSON goes along as the action data, so the profile screen gets the whole
     * row object.
     */
    override fun openDetailView(data: JSONObject?) {
        val action = Action()
        action.type = "modal_screen"
        action.value = "ConsultationBhProviderProfile"
        action.data = data

        handleAction(action, null)
    }

    /**
     * Builds the provider rows from the response data
     */
    override fun setDataRows() {

        val data = responseData
        val rows = tableRows

        // The current rows are cleared first, so no response leaves no rows.
        rows.clear()

        if (data == null)
            return

        val dataLength = data.length()

        // Entries that are not objects or lack "cell_data" are skipped, so there can be fewer rows
        // than dataLength.
        for (i in 0 until dataLength) {
            val rowObj = data.optJSONObject(i)

            if (rowObj != null) {
                val cellData = rowObj.optJSONObject("cell_data")

                if (cellData != null) {
                    // Missing string keys give empty strings through optString, and missing
                    // booleans give false through optBoolean.
                    val ptrd = ProviderTableRowData(
                            cellData.optString("title"),
                            cellData.optString("subtitle"),
                            rowObj,
                            this
                    )

                    ptrd.locationSubtitle = cellData.optString("location_subtitle")
                    ptrd.availableNow = cellData.optString("available_now")

                    ptrd.bhAcceptsVideo = cellData.optBoolean("accepts_video")
                    ptrd.bhCanPrescribe = cellData.optBoolean("can_prescribe")
                    ptrd.bhIsPsychiatrist = cellData.optBoolean("is_psychiatrist")
                    ptrd.bhNotAcceptingNewPatients =
                            cellData.optBoolean("not_accepting_new_patients", false)

                    ptrd.profileImage = cellData.optString("profile_image")

                    ptrd.graySubtitle = cellData.optString("gray_subtitle")

                    ptrd.vpcpLabel = cellData.optString("vpcp_label")
                    ptrd.vpcpTooltip = cellData.optString("vpcp_tooltip")

                    rows.add(ptrd)
                }
            }
        }
    }

    companion object {
        /** The string associated with this class */
        const val NAME = "ProviderListViewController"
    }
}
