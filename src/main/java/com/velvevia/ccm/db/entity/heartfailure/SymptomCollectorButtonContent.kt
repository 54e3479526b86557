/*
 * Room row, also Parcelable, holding one symptom-collector button's text and type under the
 * primary key buttonId.
 */
package com.velvevia.ccm.db.entity.heartfailure

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "SymptomCollectorButtonContent")
@Parcelize
data class SymptomCollectorButtonContent(
  @PrimaryKey var buttonId: String = "",
  val text: String,
  val type: String
) : Parcelable
