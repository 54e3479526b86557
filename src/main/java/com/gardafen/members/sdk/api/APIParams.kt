/*
 * Reads typed values out of a JSONObject by ApiParam, so callers write json[param] instead of
 * picking a getter by type.
 */
package com.gardafen.members.sdk.api

import org.json.JSONException
import org.json.JSONObject
import kotlin.reflect.KClass

val API_PARAM_LOGGED_IN_MEMBER_ID = "logged_in_member_id".of(Any::class)

/**
 * A missing or unconvertible value makes the getter throw JSONException, which becomes null;
 * unlisted types also give null.
 */
inline operator fun <reified T: Any> JSONObject.get(param: ApiParam<T>): T? {
    return try {
        when (param.type) {
            Boolean::class -> getBoolean(param.key) as T
            String::class -> getString(param.key) as T
            Double::class -> getDouble(param.key) as T
            Long::class -> getLong(param.key) as T
            Int::class -> getInt(param.key) as T
            Any::class -> get(param.key) as T
            else -> null
        }
    } catch (ex: JSONException) {
        null
    }
}
infix fun <T: Any> String.of(type: KClass<T>) = ApiParam(this, type)
