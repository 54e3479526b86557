package com.gardafen.members.sdk.controllers

import androidx.compose.runtime.internal.StabilityInferred
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.data.Link
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.views.FormTextLabelContainer
import org.json.JSONObject

/**
 * Controller for the detail screen. Data is optionally provided in the "detail_data" key in the "screen_data" object.
 * Any field in the screen with a matching name contained in the "detail_data" will fill the field's value; fields without a value are ignored.
 * Labels: The data will fill the field's text with the matching data value.
 * Images: The value provided will be used as the field's image.
 * Text: The value will fill the field's title.
 * If there's an "available_now" property in "detail_data", the image will get a green border.
 */
@StabilityInferred(parameters = 0)
open class DetailViewController : BaseViewController() {

	override fun setupScreenWithData(screen: Screen) {
		val data: JSONObject? = screen.data["screen_data"] as? JSONObject
		val detailData: JSONObject? = data?.optJSONObject(DETAIL_DATA_KEY)

		// Without detail_data, fields keep their original values and ignore flags.
		if (detailData != null) {
			screen.fields.forEach { field ->
				val params = field.params
				// optString gives "" for a missing key, so missing and blank values both take the
				// ignore branch.
				detailData.optString(field.name)?.takeIf { !it.isBlank() }?.run {
					when(field.type) {
						FormTextLabelContainer.TYPE -> { // label
							field.text = this
							// For special cases of a link row.
							if (params.contains("TDFieldOptionIsLink")) {
								field.links.apply {
									clear()
									add(Link().apply {
										string = this@run
										url = this@run
										this.field = field
									})
								}
							}
						}
						"webImage" -> {
							// handle display and styling of dynamic details screen
							field.image = this
							// Only the key's presence counts: "available_now": false still adds
							// the green border.
							if (detailData.has(AVAILABLE_NOW_KEY)) {
								if (field.layout == null) {
									field.layout = Layout()
								}
								field.layout?.borderThickness = 4f
								field.layout?.borderColor = ColorUtils.colorForColorString(activity, "green")
							}
						}
						"text" -> {
							field.title = this
						}
					}
					// Clearing the flag lets a field ignored on an earlier pass show again once it
					// has a value.
					params.remove("TDFieldOptionIgnore")
				} ?: run {
					params.add("TDFieldOptionIgnore")
				}
			}
		}

		// Runs after the fields are filled so the views are built from the updated values.
		super.setupScreenWithData(screen)
	}

	companion object {
		const val NAME = "DetailViewController"

		const val DETAIL_DATA_KEY = "detail_data"
		const val AVAILABLE_NOW_KEY = "available_now"
	}
}
