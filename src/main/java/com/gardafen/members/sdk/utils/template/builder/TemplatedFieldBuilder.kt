/*
 * Adapts a TemplatedList to ITemplatedFieldBuilder by fixing its data key and field key once. Both
 * build methods delegate to TemplatedList with those keys and the wrapped convert block. Missing
 * keys are logged at construction and do not throw.
 */
package com.gardafen.members.sdk.utils.template.builder

import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.field.template.TemplatedList
import com.gardafen.members.sdk.utils.Logger
import org.json.JSONObject

internal class TemplatedFieldBuilder(
    private val templatedList: TemplatedList,
    private val dataKey: String,
    private val fieldKey: String,
    private val convertBlock: ((JSONObject, JSONObject, Int, Int) -> Unit)? = null
) : ITemplatedFieldBuilder {

    /**
     * This is empty when dataKey is absent, so a pagination helper built on it counts zero items.
     */
    override val dataSet: List<JSONObject>
    init {
        if (!templatedList.data.containsKey(dataKey)) {
            Logger.TDLogE(this, "Data set with key=[$dataKey] is missing. Available keys=[${templatedList.data.keys}]")
        }
        if (!templatedList.fields.containsKey(fieldKey)) {
            Logger.TDLogE(this, "Templated field with key=[$fieldKey] is missing. Available keys=[${templatedList.fields.keys}]")
        }
        dataSet = templatedList.data[dataKey] ?: emptyList()
    }

    // The builders only call the block with a data model and a template field present.
    private val nullableConvertBlock: ((JSONObject?, JSONObject?, Int, Int) -> Unit)? =
        convertBlock?.let { block ->
            { dataModel: JSONObject?, templateField: JSONObject?, index: Int, size: Int ->
                if (dataModel != null && templateField != null) block(dataModel, templateField, index, size)
            }
        }

    /**
     * The index is passed through unchanged, and a null result comes from buildItem itself.
     */
    override fun build(index: Int): Field? = templatedList.buildItem(
        index = index, fieldKey = fieldKey, dataKey = dataKey, convertBlock = nullableConvertBlock
    )

    /**
     * A null range is forwarded as is; no range is computed here.
     */
    override fun build(range: IntRange?): List<Field> = templatedList.buildList(
        dataKey = dataKey, fieldKey = fieldKey, range = range, convertBlock = nullableConvertBlock
    )
}
