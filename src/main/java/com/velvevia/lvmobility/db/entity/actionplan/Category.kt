/*
 * Pairs a category id, which can be reassigned, with a fixed title.
 */
package com.velvevia.lvmobility.db.entity.actionplan

data class Category(
    var categoryId: String = "",
    val title: String
)
