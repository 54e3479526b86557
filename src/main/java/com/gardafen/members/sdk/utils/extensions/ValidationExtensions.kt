/*
 * Checks a field value against the regex rules stored in the field's regex_validation data.
 */
package com.gardafen.members.sdk.utils.extensions

import android.util.Pair

import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.Misc

import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import org.json.JSONArray

internal fun Field.validateRegex(value: String?): Pair<Boolean, String?> {
    // Empty or null values fail without a message, while a field with no rule array passes.
    if (value.isNullOrEmpty()) {
        return Pair(false, null)
    }

    val regexValidationObject =
        Misc.fieldDataObject(this, "regex_validation") ?: return Pair(true, null)
    val patternRules =
        regexValidationObject as? JSONArray ?: return Pair(true, null)

    // Rules run in order, and the first failing one returns its error text. Rules with an empty or
    // invalid pattern are skipped, and an unknown type counts as a failure.
    patternRules.asJsonObjectList().forEach { rule ->
        val regexPattern = rule.optString("pattern").takeIf { it.isNotEmpty() } ?: return@forEach
        val pattern = try { Pattern.compile(regexPattern) } catch (e: PatternSyntaxException) { return@forEach }

        val matches = when (rule.optString("type")) {
            "find" -> pattern.matcher(value).find()
            "inverse_find" -> !pattern.matcher(value).find()
            else -> false
        }

        if (!matches) {
            return Pair(false, rule.optString("error"))
        }
    }

    return Pair(true, null)
}
