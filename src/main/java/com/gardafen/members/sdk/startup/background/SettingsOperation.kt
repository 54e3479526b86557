/*
 * Fetches the settings with a POST to "settings" that has no arguments. It applies the colors,
 * translations and palettes in them to shared SDK state and then returns the JSON as its result. A
 * run succeeds only when the call succeeds and the payload is a JSONObject; otherwise it returns
 * FAILED with no data. Because the settings are applied before the result is returned, result
 * listeners and operations that depend on this one see the updated state.
 */
package com.gardafen.members.sdk.startup.background

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.Localization
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.operations.OperationStatus
import com.gardafen.members.sdk.utils.operations.ResultOperation
import com.gardafen.members.sdk.utils.palette.PaletteManager
import org.json.JSONException
import org.json.JSONObject

class SettingsOperation: ResultOperation<JSONObject>() {
    override val async: Boolean = true

    /**
     * Each color key is parsed with -2 as the fallback. A result of -2 is treated as no usable
     * color, so the matching ApiInstance color keeps its current value when a key is missing or
     * cannot be parsed.
     */
    private fun applyColors(settingsJson: JSONObject) {
        val colors: JSONObject? = settingsJson.optJSONObject("colors")

        // The log line is written before the null check, so a settings payload without a colors
        // object is logged as null.
        Logger.TDLogI(this, "retrieved settings colors: $colors")

        colors ?: return

        var color = ColorUtils.colorFromHex(colors.optString("error_text_color"), -2)
        if (color != -2) {
            ApiInstance.errorTextColor = color
        }
        color = ColorUtils.colorFromHex(colors.optString("error_color"), -2)
        if (color != -2) {
            ApiInstance.errorColor = color
        }
        color = ColorUtils.colorFromHex(colors.optString("secondary_color"), -2)
        if (color != -2) {
            ApiInstance.secondaryColor = color
        }
        color = ColorUtils.colorFromHex(colors.optString("tertiary_color"), -2)
        if (color != -2) {
            ApiInstance.tertiaryColor = color
        }
        color = ColorUtils.colorFromHex(colors.optString("primary_color"), -2)
        if (color != -2) {
            ApiInstance.primaryColor = color
        }
    }

    private fun applyPalettes(settingsJson: JSONObject) {
        // Palettes are added only when PaletteManager is already initialized; otherwise the
        // palettes in this payload are not applied.
        if (PaletteManager.isInitialized) {
            PaletteManager.addPalettesFromSettings(settingsJson)
        }
    }

    private fun applyTranslations(settingsJson: JSONObject) {
        val translations: JSONObject? = settingsJson.optJSONObject("translations")

        translations ?: return

        // A JSONException is caught and logged so that bad translations do not fail the operation;
        // any other exception still propagates.
        try {
            Localization.parseTranslations(translations)
        } catch (e: JSONException) {
            Logger.TDLogI(this, "error parsing translations: " + e.message)
        }

    }

    override suspend fun resultWorkAsync(): OperationResult<JSONObject> {
        val result = ApiInstance.gardafenAPI
            .makeApiCall(
                GardafenAPI.HTTPMethod.POST,
                "settings",
                null,
                false
            )

        // The type check here keeps the cast below from throwing, unlike the download operations,
        // which cast without checking.
        return if (result.first && result.second is JSONObject) {
            Logger.TDLogI(this@SettingsOperation, "successfully retrieved settings")
            val json = result.second as JSONObject

            // Colors, translations and palettes are applied in that order, all before the result
            // is returned.
            applyColors(json)
            applyTranslations(json)
            applyPalettes(json)

            OperationResult(OperationStatus.SUCCESS, json)
        } else {
            Logger.TDLogE(this@SettingsOperation, "error retrieving settings")
            OperationResult(OperationStatus.FAILED)
        }
    }
}
