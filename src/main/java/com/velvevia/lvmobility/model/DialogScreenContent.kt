/*
 * Describes a dialog with an optional image, title, message, up to three buttons and a cancel
 * flag, and flattens it into and rebuilds it from a Parcel, where each nullable non-string field
 * sits behind an int presence flag.
 */
package com.velvevia.lvmobility.model

import android.os.Parcel
import android.os.Parcelable

data class DialogScreenContent(
  val imageRes: Int?,
  val title: String?,
  val message: String?,
  val button1Content: ButtonContent?,
  val button2Content: ButtonContent?,
  val button3Content: ButtonContent?,
  val allowCancel: Boolean? = true
) : Parcelable {
  /**
   * Mirrors writeToParcel step by step: each 1/0 flag decides whether the next value is read, and
   * nested buttons are rebuilt through ButtonContent.CREATOR. A flag of 0 for allowCancel passes
   * null explicitly, so the default of true is not restored.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
    parcel.readString(),
    parcel.readString(),
    parcel.readInt().takeIf { it != 0 }?.run { ButtonContent.CREATOR.createFromParcel(parcel) },
    parcel.readInt().takeIf { it != 0 }?.run { ButtonContent.CREATOR.createFromParcel(parcel) },
    parcel.readInt().takeIf { it != 0 }?.run { ButtonContent.CREATOR.createFromParcel(parcel) },
    parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (imageRes != null) {
      parcel.writeInt(1)
      parcel.writeInt(imageRes)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(title)
    parcel.writeString(message)
    if (button1Content != null) {
      parcel.writeInt(1)
      button1Content.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    if (button2Content != null) {
      parcel.writeInt(1)
      button2Content.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    if (button3Content != null) {
      parcel.writeInt(1)
      button3Content.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }

    if (allowCancel != null) {
      parcel.writeInt(1)
      // Stored as a second int after the presence flag, so false writes 1 then 0, unlike null,
      // which writes only 0.
      parcel.writeInt(if (allowCancel) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DialogScreenContent> {
    override fun createFromParcel(parcel: Parcel): DialogScreenContent {
      return DialogScreenContent(parcel)
    }

    override fun newArray(size: Int): Array<DialogScreenContent?> {
      return arrayOfNulls(size)
    }
  }
}
