/*
 * Lists menu destinations as parcelable singletons that can be passed in a Bundle.
 */
package com.velvevia.ccm.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
sealed class CCMMenuItemCTA : Parcelable {
    @Parcelize
    @Keep
    object CCMHomeMenu : CCMMenuItemCTA()

    @Parcelize
    @Keep
    object CCMProfileMenu : CCMMenuItemCTA()

    @Parcelize
    @Keep
    object SummeryReportMenu : CCMMenuItemCTA()

    @Parcelize
    object ProgramsMenu : CCMMenuItemCTA()

    @Parcelize
    @Keep
    object CoachingMenu : CCMMenuItemCTA()

}
