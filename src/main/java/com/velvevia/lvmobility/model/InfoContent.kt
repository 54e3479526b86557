/*
 * Holds an info screen's optional image, title, description and button text plus close and back
 * flags, and round-trips them through a Parcel.
 */
package com.velvevia.lvmobility.model

import android.os.Parcel
import android.os.Parcelable

data class InfoContent(
    val imageRes: Int?,
    val title: String?,
    val desc: String?,
    val buttonStr: String?,
    val canClose: Boolean = true,
    val canBack: Boolean = true
) : Parcelable {
  /**
   * Reads in the same order writeToParcel writes; only imageRes has a presence flag, while the
   * strings rely on Parcel's own null handling and the two booleans are plain 1/0 ints.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readInt() != 0) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (imageRes != null) {
      parcel.writeInt(1)
      parcel.writeInt(imageRes)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(title)
    parcel.writeString(desc)
    parcel.writeString(buttonStr)
    parcel.writeInt(if (canClose) 1 else 0)
    parcel.writeInt(if (canBack) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<InfoContent> {
    override fun createFromParcel(parcel: Parcel): InfoContent {
      return InfoContent(parcel)
    }

    override fun newArray(size: Int): Array<InfoContent?> {
      return arrayOfNulls(size)
    }
  }
}
