/*
 * Room table of categories, each a title keyed by categoryId.
 */
package com.velvevia.ccm.db.entity.actionplan

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Category")
data class Category(
    @PrimaryKey var categoryId: String = "",
    val title: String,
)
