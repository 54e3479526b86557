/*
 * Immutable data for one summary row, compared field by field.
 */
package com.velvevia.ccm.actionplan

data class Summary(val id: String, val title: String, val imageURL: String?, val viewType: Int)
