/*
 * Carries a call-to-action and its enabled flag across a Parcel. writeToParcel writes the
 * CallToAction's data, then an int flag. CREATOR reads them back in that order, so both sides must
 * change together.
 */
package com.velvevia.lvmobility.model

import android.os.Parcel
import android.os.Parcelable
import com.velvevia.lvmobility.db.entity.actionplan.CallToAction

data class ActionPlanCTAState(val callToAction: CallToAction, val isEnabled: Boolean) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flags are passed as 0 whatever the caller supplied.
        callToAction.writeToParcel(dest, 0)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ActionPlanCTAState?> {
        override fun createFromParcel(parcel: Parcel): ActionPlanCTAState? {
            val callToAction =
                CallToAction.CREATOR.createFromParcel(parcel) as CallToAction
            // Any nonzero int reads as enabled; writing uses only 1 and 0.
            val isEnabled = parcel.readInt() != 0
            return ActionPlanCTAState(
                callToAction, isEnabled
            )
        }

        override fun newArray(size: Int): Array<ActionPlanCTAState?> {
            return arrayOfNulls(size)
        }
    }

}
