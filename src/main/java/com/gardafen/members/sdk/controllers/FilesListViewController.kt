/*
 * Lists the objects in the screen data's "files" array as file rows. getListData supplies that
 * array, and setDataRows rebuilds the rows from responseData.
 */
package com.gardafen.members.sdk.controllers

import androidx.compose.runtime.internal.StabilityInferred
import com.gardafen.members.sdk.data.Base64File
import com.gardafen.members.sdk.data.rows.FileTableRowData
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lists the files provided in the "files" array of the screen data.
 */
@StabilityInferred(parameters = 0)
class FilesListViewController : ListViewController() {

	override fun getListData(): JSONArray? =
		(screenData.data["screen_data"] as? JSONObject)
			?.optJSONArray(FILES_KEY)

	override fun setDataRows() {
		tableRows.clear()

		responseData?.let { jList ->

			for (index in 0 until jList.length()) {

				// Entries that deserialize to null are skipped; the remaining rows keep the
				// array's order.
				val imageFile = jList.getJSONObject(index)?.let {
					Base64File.JsonDeserializer.fromJson(it)
				} ?: continue

				val data = FileTableRowData(imageFile, this)
				tableRows.add(data)
			}
		}
	}

	override fun listTitle(isEmpty: Boolean): String {
		// Only the screen named FilesList uses its own title; other screens use the base list
		// title.
		return if (screenData.name == FILES_LIST_NAME) {
			screenData.title
		} else {
			super.listTitle(isEmpty)
		}
	}

	companion object {
		const val NAME = "FilesListViewController"
		private const val FILES_LIST_NAME = "FilesList"
		const val FILES_KEY = "files"
	}
}
