/*
 * Carries a button's label, action and optional destination id and keyword pair, and writes them
 * to and rebuilds them from a Parcel in one fixed field order.
 */
package com.velvevia.lvmobility.model

import android.os.Parcel
import android.os.Parcelable

data class ButtonContent(
  val btnString: String,
  val buttonAction: ButtonAction,
  val destId: Int? = null,
  val keyword: Pair<String, String>? = null
): Parcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them; the destination id is read only
   * after a nonzero presence flag, so a flag of 0 gives null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    ButtonAction.valueOf(parcel.readString()!!),
    parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
    parcel.readSerializable() as Pair<String, String>?
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(btnString)
    // The action is stored by enum name, so renaming a constant breaks valueOf when reading.
    parcel.writeString(buttonAction.name)
    if (destId != null) {
      parcel.writeInt(1)
      parcel.writeInt(destId)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeSerializable(keyword)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ButtonContent> {
    override fun createFromParcel(parcel: Parcel): ButtonContent {
      return ButtonContent(parcel)
    }

    override fun newArray(size: Int): Array<ButtonContent?> {
      return arrayOfNulls(size)
    }
  }
}
