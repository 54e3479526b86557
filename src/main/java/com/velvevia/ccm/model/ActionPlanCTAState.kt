/*
 * Pairs a call to action with an enabled flag, as a Parcelable.
 */
package com.velvevia.ccm.model

import android.os.Parcelable
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionPlanCTAState(val callToAction: CallToAction, val isEnabled: Boolean) : Parcelable
