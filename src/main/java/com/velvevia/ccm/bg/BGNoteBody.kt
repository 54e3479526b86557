/*
 * Gson body that nests an optional note inside a tags object, with both defaulted when omitted.
 */
package com.velvevia.ccm.bg

import com.google.gson.annotations.SerializedName

data class BGNoteBody(
  @SerializedName("tags")
  val tags: Tags = Tags()
) {
  data class Tags(
    @SerializedName("note")
    val note: String? = ""
  )
}
