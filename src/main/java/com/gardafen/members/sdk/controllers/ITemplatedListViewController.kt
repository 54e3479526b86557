/*
 * Contract for list controllers that replace templated fields using a field key and a data key.
 */
package com.gardafen.members.sdk.controllers

import com.gardafen.members.sdk.data.Field

interface ITemplatedListViewController {

	val fieldKey: String

	val dataKey: String

	fun replaceTemplatedFields(fields: List<Field>)
}
