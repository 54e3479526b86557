/*
 * Provides the fixed list of menu entries for the condition management menu, and mirrors the
 * emphasized coaching flag from a controller it owns. The controller is declared lazy, but the
 * init block reads it, so it is created when the view model is constructed. The init block
 * collects the controller's status flow in viewModelScope, so the flag follows every emission
 * until the view model is cleared.
 */
package com.velvevia.ccm.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.coaching.emphasizedcoaching.EmphasizedCoachingController
import com.velvevia.ccm.model.CCMMenuItem
import com.velvevia.ccm.model.CCMMenuItemCTA
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class CCMMenuViewModel : ViewModel() {

    private val coachingController by lazy {
        EmphasizedCoachingController()
    }
    /**
     * This is a plain field, not an observable, so callers must read it when they need it. It
     * stays false until the first value is collected below.
     */
    var emphasizedCoachingStatus = false

    init {
        viewModelScope.launch {
            // With collectLatest, a new value cancels the previous block. Here the block only
            // assigns the value, so the field always ends up holding the newest status.
            coachingController.emphasizedCoachingStatus.collectLatest {
                emphasizedCoachingStatus = it
            }
        }
    }

    /**
     * The list keeps its declared order. Each entry pairs a label string resource and an icon with
     * the CTA value that tells the caller which entry was chosen.
     */
    val menuItems = listOf(
        CCMMenuItem(
            strId = R.string.condition_management_home_label,
            imgResId = R.drawable.ic_ccm_home,
            menuCTA = CCMMenuItemCTA.CCMHomeMenu
        ),
        CCMMenuItem(
            strId = R.string.coaching_toolbar_title,
            imgResId = R.drawable.ic_ccm_coaching,
            menuCTA = CCMMenuItemCTA.CoachingMenu
        ),
        CCMMenuItem(
            strId = R.string.me_profile_and_health_title,
            imgResId = R.drawable.ic_ccm_condition,
            menuCTA = CCMMenuItemCTA.CCMProfileMenu
        ),
        CCMMenuItem(
            strId = R.string.all_report_toolbar,
            imgResId = R.drawable.ic_ccm_summary,
            menuCTA = CCMMenuItemCTA.SummeryReportMenu
        ),
        CCMMenuItem(
            strId = R.string.programs_toolbar_title,
            imgResId = R.drawable.ic_ccm_programs,
            menuCTA = CCMMenuItemCTA.ProgramsMenu
        )
    )
}
