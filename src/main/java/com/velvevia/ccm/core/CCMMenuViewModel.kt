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

    /**
     * Created on first access, which is the collector launched in init.
     */
    private val coachingController by lazy {
        EmphasizedCoachingController()
    }
    /**
     * Plain field, so readers only see the value when they read it. It stays false until the
     * controller's first emission.
     */
    var emphasizedCoachingStatus = false

    init {
        // Collection runs until viewModelScope is cancelled when this view model is cleared.
        viewModelScope.launch {
            coachingController.emphasizedCoachingStatus.collectLatest {
                emphasizedCoachingStatus = it
            }
        }
    }

    /**
     * Fixed list built once per view model. Entries keep the order written here.
     */
    val menuItems = listOf(
        CCMMenuItem(
            labelRes = R.string.condition_management_home_label,
            iconRes = R.drawable.ic_ccm_home,
            action = CCMMenuItemCTA.CCMHomeMenu
        ),
        CCMMenuItem(
            labelRes = R.string.coaching_toolbar_title,
            iconRes = R.drawable.ic_ccm_coaching,
            action = CCMMenuItemCTA.CoachingMenu
        ),
        CCMMenuItem(
            labelRes = R.string.me_profile_and_health_title,
            iconRes = R.drawable.ic_ccm_condition,
            action = CCMMenuItemCTA.CCMProfileMenu
        ),
        CCMMenuItem(
            labelRes = R.string.all_report_toolbar,
            iconRes = R.drawable.ic_ccm_summary,
            action = CCMMenuItemCTA.SummeryReportMenu
        ),
        CCMMenuItem(
            labelRes = R.string.programs_toolbar_title,
            iconRes = R.drawable.ic_ccm_programs,
            action = CCMMenuItemCTA.ProgramsMenu
        )
    )
}
