/*
 * Builds Field objects from a template and a list of JSON data models, one at a time or over a
 * range.
 */
package com.gardafen.members.sdk.utils.template.builder

import com.gardafen.members.sdk.data.Field
import org.json.JSONObject

interface ITemplatedFieldBuilder {
    val dataSet: List<JSONObject>
    fun build(index: Int): Field?
    fun build(range: IntRange? = null): List<Field>
}
