@file:JvmName("JSONUtils")

package com.gardafen.members.sdk.utils.extensions

import com.gardafen.members.sdk.data.Conditional
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer

import java.util.ArrayList
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps over JSON array and returns a list of values for which [action] returns non-null.
 */
internal inline fun <R: Any> JSONArray.mapNotNullJsonObjects(action: (JSONObject?) -> R?): List<R> {
  // Non-object elements reach action as null, so action must accept null.
  return (0 until length()).mapNotNull { index -> action(optJSONObject(index)) }
}

/**
 * Maps over JSON array and returns a list of values for which [action] returns non-null.
 */
internal inline fun <R: Any> JSONArray.mapNotNull(action: (Any?) -> R?): List<R> {
  return (0 until length()).mapNotNull { index -> action(opt(index)) }
}

/**
 * Maps over JSON array and returns a list of the values returned by [action] for each element.
 */
internal inline fun <R> JSONArray.mapJsonObjects(action: (JSONObject?) -> R): List<R> {
  return (0 until length()).map { index -> action(optJSONObject(index)) }
}

/**
 * Invokes [action] on every element of the JSON array, read as a [JSONObject].
 */
internal inline fun JSONArray.forEach(action: (JSONObject) -> Unit) {
  (0 until length()).forEach { index -> action(getJSONObject(index)) }
}

/**
 * Creates a new map containing values assigned to corresponding keys by [selector] in a JSON object.
 */
internal inline fun <V> JSONObject.asMap(selector: (JSONObject, String) -> V): Map<String, V> {
  // mutableMapOf keeps insertion order, so entries follow the order keys() yields.
  val map = mutableMapOf<String, V>()
  for (key in keys()) {
    val value = selector(this, key)
    map[key] = value
  }
  return map
}

/**
 * Returns a map of [String] as key and value in a JSON object.
 */
internal inline fun JSONObject.asMapOfStrings(): Map<String, String> {
  return asMap { v, k -> v.getString(k) }
}

/**
 * Returns a list of the [JSONObject] elements of a JSON array, skipping elements of other types.
 */
internal inline fun JSONArray.asJsonObjectList(): List<JSONObject> {
  return (0 until length()).mapNotNull { i -> optJSONObject(i) }
}

/**
 * Returns a collection of values populated by [selector] function in a JSON object.
 */
internal inline fun <V> JSONObject.values(selector: (JSONObject, String) -> V): Collection<V> {
  val collection = ArrayList<V>()
  keys().forEach { key -> collection.add(selector(this, key)) }
  return collection
}

/**
 * Deep-merge two JSONObjects.
 *
 * If a key is absent in the current JSON object, it is added (with the value [source] holds).
 * If a value is a JSONArray in both the current JSON object and [source], the new values are added from [source].
 * If a value is a JSONObject in both the current JSON object and [source], they're merged.
 * Otherwise, the value in the current JSON object is replaced with the one in [source].
 */
internal fun JSONObject.deepMerge(source: JSONObject): JSONObject {
  for (key in source.keys()) {
    // get() never returns null, so an explicit JSON null arrives as JSONObject.NULL and takes the
    // final branch, overwriting the existing value.
    val value = source[key]

    if (!this.has(key)) {
      this.put(key, value)
    } else {
      if (value is JSONObject) {
        val valueJson = optJSONObject(key)
        // A null result means the existing value is not a JSONObject, so the source object
        // replaces it instead of being merged into it.
        if (valueJson?.deepMerge(value) == null) {
          this.put(key, value)
        }
      } else if (value is JSONArray) {
        val valueArray = optJSONArray(key)

        if (valueArray != null) {
          // Array elements are appended and never deduplicated, so merging the same source twice
          // doubles them.
          for (i in 0 until value.length()) {
            valueArray.put(value.get(i))
          }
        } else {
          this.put(key, value)
        }
      } else {
        this.put(key, value)
      }
    }
  }
  // The receiver itself is mutated and returned; copy() it first if the original must survive.
  return this
}

/**
 * Puts all entries from [json] with non-null values into a JSON object, replacing existing ones.
 */
internal fun JSONObject.putAll(json: JSONObject?) {
  json?.keys()?.forEach { key ->
    if (!json.isNull(key)) {
      put(key, json[key])
    }
  }
}

/**
 * Returns a new JSON object containing all the entries for which [predicate] returns `true`.
 */
internal fun JSONObject.filterKeys(predicate: (JSONObject, String) -> Boolean): JSONObject {
  val jsonObject = JSONObject()
  keys().forEach { key ->
    if (predicate(this, key)) {
      jsonObject.put(key, get(key))
    }
  }
  return jsonObject
}

/**
 * Returns a [List] containing all non-null elements of the original array that are of type [T].
 */
internal inline fun <reified T> JSONArray.toList(): List<T> {
  val list = mutableListOf<T>()
  (0 until length()).forEach { index -> (opt(index) as? T)?.let(list::add) }
  return list
}

/**
 * Returns a new read-only [Map][kotlin.collections.Map] containing all keys and instances of values of the original JSON
 * object associated with the corresponding values. The returned map preserves the order of entries of the
 * original map.
 */
internal inline fun <reified T> JSONObject.toMapOfInstances(): Map<String, T> {
  val map = LinkedHashMap<String, T>()
  keys().forEach { key ->
    val item = get(key)
    if (item is T) {
      map[key] = item
    }
  }
  return map
}

/**
 * Plus assign operator to JSONArray
 */
operator fun JSONArray.plusAssign(array: JSONArray) {
  (0 until array.length()).forEach {
    // getJSONObject throws on the first non-object element; elements before it have already been
    // appended.
    put(array.getJSONObject(it))
  }
}

/**
 * Parses JSON object to JsonDeserializable
 * @return null if no [JsonDeserializable] is registered for [T] or the object can't be parsed.
 */
internal inline fun <reified T : Any> JSONObject.parseOrNull(): T? {
  return runCatching {
    // The cast only checks for JsonDeserializable, not its type argument; the map must hold, under
    // T::class, a deserializer for T.
    JsonDeserializableContainer.jsonDeserializableMap[T::class] as? JsonDeserializable<T>
      ?: error("No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap")
  }.onFailure {
    // A missing registration is logged and yields null rather than throwing.
    Logger.TDLogE(JsonDeserializableContainer, it.message)
  }.getOrNull()?.fromJsonOrNull(this)
}

/**
 * Parses JSON array to JsonDeserializable
 * @return null if no [JsonDeserializable] is registered for [T] or the information can't be parsed from [JSONArray]
 */
internal inline fun <reified T : Any> JSONArray.parseOrNull(): List<T>? {
  return runCatching {
    JsonDeserializableContainer.jsonDeserializableMap[T::class] as? JsonDeserializable<T>
      ?: error("No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap")
  }.onFailure {
    Logger.TDLogE(JsonDeserializableContainer, it.message)
  }.getOrNull()?.fromJsonOrNull(this)
}

/**
 * Copies the json object.
 *
 * @return [JSONObject] - the same JSON data but it's a different object.
 */
internal fun JSONObject.copy(): JSONObject = JSONObject(toString())

/**
 * True for a non-empty JSON object.
 *
 * @return [Boolean] - `true` if has any data
 */
internal fun JSONObject.isNotEmpty(): Boolean = length() > 0

/**
 * Parses JSON object into screen field.
 * @param fields Fields passed to the parser.
 * @param isFooter `true` if JSON object belongs to screen footer.
 * @param screen The screen this field should be associated to.
 * @param conditional Optional conditional passed to the parser.
 *
 * @return New field object.
 */
internal fun JSONObject.parseField(fields: List<Field>?=null, isFooter: Boolean=false, screen: Screen?=null, conditional: Conditional?=null): Field =
  ScreenParser.parseField(this, fields, isFooter, screen, conditional)

/**
 * No conversion is done: a stored Int asked for as Long, or a JSON null, gives null.
 */
internal inline fun <reified T> JSONObject.getValue(key: String): T? = opt(key) as? T

/**
 * Returns value (if exists) regarding [name] or null. Checks if receiver json object has [name]; exceptions
 * coming from [JSONObject] functions are logged and `null` is returned.
 *
 * @param this@getOrNull: [JSONObject] into which we should look [name].
 * @param name: [String] key by which the value should be obtained.
 *
 * @return Value of [T] type.
 */
internal inline fun <reified T> JSONObject.getOrNull(name: String): T? {
  var value: T? = null

  // A missing key or explicit null returns null without logging.
  if (has(name) && !isNull(name)) {
    try {
      // The typed getters coerce where org.json allows, such as a numeric string read as Int;
      // failed conversions are logged and leave value null.
      value = when (T::class) {
        Boolean::class -> getBoolean(name) as? T
        Double::class -> getDouble(name) as? T
        Int::class -> getInt(name) as? T
        Long::class -> getLong(name) as? T
        String::class -> getString(name) as? T
        JSONObject::class -> getJSONObject(name) as? T
        JSONArray::class -> getJSONArray(name) as? T
        else -> {
          Logger.TDLogE(this, "Unsupported JSON type [${T::class.qualifiedName}]")
          return null
        }
      }
    } catch (e: Exception) {
      Logger.TDLogE(this, e.message)
    }
  }

  return value
}

/**
 * Parses JSON array into screen fields.
 * @param isFooter `true` if JSON objects belongs to screen footer.
 * @param screen The screen these fields should be associated to.
 * @param conditional Optional conditional passed to the parser.
 *
 * @return List of new field objects.
 */
internal fun JSONArray.parseFields(
  isFooter: Boolean,
  screen: Screen,
  conditional: Conditional?=null,
): List<Field> = mutableListOf<Field>().also {
  // ScreenParser fills the fresh list, which is then returned.
  ScreenParser.parseFields(it, this, isFooter, screen, conditional)
}

/**
 * Puts [value] at [key] only if the JSON object doesn't have [key] yet.
 *
 * @return The receiver JSON object.
 */
internal fun JSONObject.putIfAbsent(key: String, value: JSONObject): JSONObject {
  // has() is true for a key holding JSON null, so such an entry is kept.
  if (!has(key)) {
    put(key, value)
  }
  return this
}
