/*
 * Turns a TemplatedList's JSON template fields and data models into concrete Field objects.
 * buildItem and buildList look up a data set and a template by key and collect the mapping rules
 * for that key pair. They pass each data model to buildField, which works on a copy of the
 * template: it suffixes the name with the index, copies data values into named fields, expands
 * templated tags inside action event states, records the template type and data model under
 * "data", runs the caller's block and then parses the copy. Container fields are walked
 * recursively through fieldLayouts and containerFields, both to find fields by name and to map
 * values.
 */
package com.gardafen.members.sdk.utils.template.builder

import androidx.annotation.VisibleForTesting
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.data.field.template.AesTagBuildingRule
import com.gardafen.members.sdk.data.field.template.TemplatedList
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.extensions.parseTags
import com.gardafen.members.sdk.utils.extensions.contains
import com.gardafen.members.sdk.utils.extensions.copy
import com.gardafen.members.sdk.utils.extensions.parseField
import com.gardafen.members.sdk.utils.extensions.putIfAbsent
import org.json.JSONArray
import org.json.JSONObject

const val TEMPLATED_FIELD_DATA_MODEL_KEY: String = "templated_field_data_model_key"
const val TEMPLATED_FIELD_TYPE_KEY: String = "templated_field_type"
const val TEMPLATED_LIST_KEY: String = "templated_list"
private const val NAME_KEY: String = "name"
private const val TYPE_KEY: String = "type"
private const val DATA_KEY: String = "data"
private const val FIELD_LAYOUTS_KEY: String = "fieldLayouts"
private const val CONTAINER_FIELDS_KEY: String = "containerFields"

private const val TAG_PREFIX_CHAR = '$'
private const val TAG_SEPARATOR_CHAR = ':'

/**
 * The name suffix is added before mapField runs, so a rule whose name matches the root template's
 * unsuffixed name no longer finds the root. Nested container fields keep their names and are still
 * found. The convert block runs last, so it sees the mapped values, the expanded tags and the
 * metadata added under "data".
 */
private fun buildField(
	index: Int,
	dataSetSize: Int,
	dataModel: JSONObject,
	templateField: JSONObject,
	templateFieldType: String,
	mappingRules: List<TemplatedList.Mapping.Rule>,
	convertBlock: ((dataModel: JSONObject?, templateField: JSONObject?, index: Int, size: Int) -> Unit)? = null
): Field {
	// Copying the template field to avoid mutations that would affect the original field
	val fieldCopy = templateField.copy()

	// Appending index
	fieldCopy.put(NAME_KEY, "${fieldCopy.optString(NAME_KEY)}_$index")

	// Checking each Data - Field mapping Rule
	fieldCopy.mapField(dataModel, mappingRules)

	// Mapping Data Values
	fieldCopy.mapDataValues(index, dataSetSize)

	// Appending templated field metadata
	fieldCopy.addTemplateMetadata(templateFieldType, dataModel)

	// Mapping values from convert block
	convertBlock?.invoke(dataModel, fieldCopy, index, dataSetSize)

	return fieldCopy.parseField()
}

/**
 * Builds a single field from the data model at the absolute position index. The returned value is
 * null when either key is unknown or index is outside the data set, for example index 5 with 5
 * models. dataSetSize is always the size of the whole set.
 */
internal fun TemplatedList.buildItem(
	index: Int,
	fieldKey: String = "default",
	dataKey: String = "default",
	convertBlock: ((
		dataModel: JSONObject?,
		templateField: JSONObject?,
		index: Int,
		size: Int
	) -> Unit)? = null
): Field? {
	val dataSet = data[dataKey] ?: return null
	val templateField = fields[fieldKey] ?: return null

	val mappingRules = mappings.collectMappingRules(dataKey = dataKey, fieldKey = fieldKey)

	val dataModel = dataSet.getOrNull(index) ?: return null

	return buildField(
		index = index,
		dataSetSize = dataSet.size,
		dataModel = dataModel,
		templateField = templateField,
		templateFieldType = fieldKey,
		mappingRules = mappingRules,
		convertBlock = convertBlock
	)
}

/**
 * Builds a list of [Field] using the provided data set and field key.
 *
 * @param dataKey The key used to retrieve the data set from the [TemplatedList].
 * @param fieldKey The key used to retrieve the template field from the [TemplatedList].
 * @param range The optional range to slice the data set. If null or invalid, the whole data set will be used.
 * @param convertBlock The optional block to convert the data model, template field, index, and size.
 * @return The list of built [Field] objects.
 */
internal fun TemplatedList.buildList(
	dataKey: String = "default",
	fieldKey: String = "default",
	range: IntRange? = null,
	convertBlock: ((
		dataModel: JSONObject?,
		templateField: JSONObject?,
		index: Int,
		size: Int
	) -> Unit)? = null
): List<Field> {
	// An unknown data or field key yields an empty list rather than null.
	val dataSet = data[dataKey] ?: return emptyList()
	val templateField = fields[fieldKey] ?: return emptyList()

	val mappingRules = mappings.collectMappingRules(dataKey = dataKey, fieldKey = fieldKey)

	// When the range passes the same check that sliceDataSet uses, the local index is shifted by
	// range.first, so names and tags use absolute positions. For example, range 2..4 over 6 models
	// builds indices 2, 3 and 4 with size 6. An unusable range falls back to the whole set with
	// offset 0.
	return sliceDataSet(dataSet, range).mapIndexed { index, dataModel ->
		buildField(
			index = index + (range?.takeIf { dataSet.indices.contains(it) }?.first ?: 0),
			dataSetSize = dataSet.size,
			dataModel = dataModel,
			templateField = templateField,
			templateFieldType = fieldKey,
			mappingRules = mappingRules,
			convertBlock = convertBlock
		)
	}
}


/**
 * Each rule finds its target field in this tree by name and copies one data model value into one
 * of that field's properties. Later rules overwrite earlier ones when they write the same
 * property.
 */
@VisibleForTesting
internal fun JSONObject.mapField(dataModel: JSONObject, mappingRules: List<TemplatedList.Mapping.Rule>) {
	mappingRules.forEach { mappingRule ->
		val targetField = findFieldByName(mappingRule.templateFieldName)
		val targetValue = dataModel.opt(mappingRule.dataItemKey).also {
			if (it == null) {
				Logger.TDLogW(
					this,
					"Data model does not contain the [${mappingRule.dataItemKey}] key. Available keys = [${dataModel.keys()}]"
				)
			}
		}

		// putOpt writes nothing when the value is null, so a missing data key leaves the
		// template's value in place. A rule whose target field is not found is skipped without a
		// message.
		targetField?.putOpt(mappingRule.fieldPropertyKey, targetValue)
	}
}

/**
 * The key is always written, even when it was absent. If parseTags returns null, the value becomes
 * an empty string. Otherwise every tag is expanded and the results are joined with "|".
 */
@VisibleForTesting
fun JSONObject.mapTemplatedTags(tagsKey: String, currentIndex: Int, dataSetSize: Int) {
	put(
		tagsKey,
		parseTags(optString(tagsKey))
			?.flatMap { buildTemplatedTags(it, currentIndex, dataSetSize) }
			?.joinToString("|").orEmpty()
	)
}

/**
 * A leading '$' without a ':' is not enough, so such a tag is kept as plain text.
 */
private fun String.isTemplatedTag(): Boolean {
	return this.startsWith(TAG_PREFIX_CHAR) && this.contains(TAG_SEPARATOR_CHAR)
}

/**
 * Plain tags pass through unchanged, and a templated tag with an unknown rule is dropped. With
 * prefix "btn", index 1 and size 3, the current rule gives [btn_1], the other rule gives [btn_0,
 * btn_2] and the all rule gives [btn_0, btn_1, btn_2]. With size 0, the other and all rules give
 * nothing.
 */
@VisibleForTesting
fun buildTemplatedTags(tag: String, currentIndex: Int, dataSetSize: Int): List<String> {
	if (!tag.isTemplatedTag()) return listOf(tag)
	else {
		// Only the first two parts of the split are used, so for "$r:a:b" the prefix is "a" and
		// everything after a second colon is lost.
		val (tagRule, tagPrefixValue) = tag
			.removePrefix(TAG_PREFIX_CHAR.toString())
			.split(TAG_SEPARATOR_CHAR)

		val aesTagBuildingRule = AesTagBuildingRule.Factory.fromStringOrNull(tagRule)
			?: return emptyList()

		val mappedTags = mutableListOf<String>()

		when (aesTagBuildingRule) {
			AesTagBuildingRule.CURRENT_TAG -> {
				mappedTags.add(
					"${tagPrefixValue}_$currentIndex"
				)
			}

			AesTagBuildingRule.OTHER_TAGS -> {
				for (i in 0..<dataSetSize) {
					if (i != currentIndex) {
						mappedTags.add(
							"${tagPrefixValue}_$i"
						)
					}
				}
			}

			AesTagBuildingRule.ALL_TAGS -> {
				for (i in 0..<dataSetSize) {
					mappedTags.add(
						"${tagPrefixValue}_$i"
					)
				}
			}
		}

		return mappedTags
	}
}

/**
 * Reads the value stored under [key] as [T], or null when it is missing, JSON null or of another type.
 * Read failures are logged.
 */
private inline fun <reified T> JSONObject.optDynamic(key: String): T? {
	if (!has(key) || isNull(key)) return null
	return try {
		when (T::class) {
			Boolean::class -> getBoolean(key) as? T
			Double::class -> getDouble(key) as? T
			Int::class -> getInt(key) as? T
			Long::class -> getLong(key) as? T
			String::class -> getString(key) as? T
			JSONObject::class -> getJSONObject(key) as? T
			JSONArray::class -> getJSONArray(key) as? T
			else -> {
				Logger.TDLogE(this, "Unsupported JSON type [${T::class.qualifiedName}]")
				null
			}
		}
	} catch (e: Exception) {
		Logger.TDLogE(this, e.message)
		null
	}
}

/**
 * Only the field's "data" object is rewritten. A field with no data object returns here, so when
 * that field is a container its children are not visited either.
 */
private fun JSONObject.mapDataValues(index: Int, size: Int) {
	val data = optDynamic<JSONObject>(DATA_KEY) ?: return

	data.mapActionEventStates(index, size)
	data.mapActionEventStatesTags(index, size)

	// Each child in fieldLayouts[i].containerFields[j] gets the same index and size as its parent,
	// so the tags of nested fields line up with the parent's position.
	if (isContainer()) {
		getFieldLayouts()?.let { fieldLayouts ->
			for (i in 0 until fieldLayouts.length()) {
				fieldLayouts.getJSONObject(i)?.getContainerFields()?.let { containerFields ->
					for (j in 0 until containerFields.length()) {
						containerFields.getJSONObject(j)?.mapDataValues(index, size)
					}
				}
			}
		}
	}
}

private fun JSONObject.mapActionEventStatesTags(index: Int, size: Int) = mapTemplatedTags("actionEventStatesTags", index, size)

/**
 * This runs after mapDataValues, so tag expansion never touches these two keys. Existing values
 * under the same keys are overwritten.
 */
private fun JSONObject.addTemplateMetadata(templateFieldType: String, dataModel: JSONObject) {
	putIfAbsent(DATA_KEY, JSONObject())
	val payloadFields = getJSONObject(DATA_KEY)

	payloadFields.put(TEMPLATED_FIELD_TYPE_KEY, templateFieldType)
	payloadFields.put(TEMPLATED_FIELD_DATA_MODEL_KEY, dataModel)
}

/**
 * Walks actionEventStates[].states[] and rewrites each state's "tags". When a property's type
 * matches the update-action-event-states type, that property's data object holds its own
 * actionEventStates, and the method recurses into it with the same index and size.
 */
fun JSONObject.mapActionEventStates(currentIndex: Int, dataSetSize: Int) {
	val actionEventStates = optDynamic<JSONArray>("actionEventStates") ?: return

	for (i in 0 until actionEventStates.length()) {
		val eventStateJsonObject = actionEventStates.getJSONObject(i)
		val states = eventStateJsonObject?.optDynamic<JSONArray>("states") ?: continue

		for (j in 0 until states.length()) {
			val stateJsonObject = states.getJSONObject(j)
			stateJsonObject?.mapTemplatedTags(
				"tags",
				currentIndex,
				dataSetSize
			)

			// A state with no properties array still has its tags mapped before the loop moves on.
			val properties = stateJsonObject?.optDynamic<JSONArray>("properties") ?: continue

			for (k in 0 until properties.length()) {
				val propertyJsonObject = properties.getJSONObject(k)
				if (propertyJsonObject?.optDynamic<String>(TYPE_KEY) == FieldProperty.Type.UPDATE_ACTION_EVENT_STATES.string) {
					propertyJsonObject?.optDynamic<JSONObject>(DATA_KEY)
						?.mapActionEventStates(currentIndex, dataSetSize)
				}
			}
		}
	}
}

private fun JSONObject.getContainerFields(): JSONArray? {
	return optJSONArray(CONTAINER_FIELDS_KEY)
}

private fun JSONObject.getFieldLayouts(): JSONArray? {
	return optJSONArray(FIELD_LAYOUTS_KEY)
}

/**
 * Searches depth-first and returns this object when the name matches. Otherwise it returns the
 * first match in layout and child order, and it only descends into containers. An empty name never
 * matches anything.
 */
private fun JSONObject.findFieldByName(name: String): JSONObject? {
	if (name.isNotEmpty()) {
		if (name == optString(NAME_KEY)) {
			return this
		} else if (isContainer()) {
			getFieldLayouts()?.let { fieldLayouts ->
				for (i in 0 until fieldLayouts.length()) {
					fieldLayouts.getJSONObject(i)?.getContainerFields()?.let { containerFields ->
						for (j in 0 until containerFields.length()) {
							containerFields.getJSONObject(j)?.findFieldByName(name)?.let { return it }
						}
					}
				}
			}
		}
	}

	return null
}

private fun JSONObject.isContainer() = this.optString(TYPE_KEY) == "container"

/**
 * Filters and collects mapping rules from a collection of mappings.
 *
 * @param dataKey                     The key used to filter the data mappings.
 * @param fieldKey                    The key used to filter the field mappings.
 * @return                            A collection of mapping rules matching the provided keys.
 */
private fun List<TemplatedList.Mapping>.collectMappingRules(
	dataKey: String = "default",
	fieldKey: String = "default"
) = filter { it.dataKey == dataKey && it.fieldKey == fieldKey }.flatMap { it.rules }

/**
 * A range accepted by the contains check is sliced, and anything else returns the full list. For
 * example, range 1..2 over 4 models gives models 1 and 2.
 */
private fun sliceDataSet(dataSet: List<JSONObject>, range: IntRange?): List<JSONObject> =
	range?.takeIf { dataSet.indices.contains(it) }?.let { dataSet.slice(it) } ?: dataSet
