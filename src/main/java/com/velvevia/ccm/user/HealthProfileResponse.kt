package com.velvevia.ccm.user

data class HealthProfileResponse(val id: String, val value: Any? = null,
                                 val valueTime: String? = null) {

  // Booleans map to 1/0, doubles are truncated; any other type gives null.
  fun getIntValue(): Int? {
    // Truncation goes toward zero, so -2.7 gives -2; NaN gives 0.
    return when (value) {
      is Int -> value
      is Boolean -> if (value) 1 else 0
      is Double -> value.toInt()
      else -> null
    }
  }
}
