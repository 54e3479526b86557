/*
 * Converts the ActionPlanRepository flows of selected goals and active member activities, and the
 * MedOptFeature eligibility flow, into LiveData for the browsing fragment. asLiveData collects
 * each flow only while its LiveData has an active observer.
 */
package com.velvevia.ccm.actionplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents
import com.velvevia.ccm.medopt.EligibilityStatus
import com.velvevia.ccm.medopt.MedOptFeature
import com.velvevia.ccm.repository.ActionPlanRepository
import kotlinx.coroutines.flow.Flow

class ActionPlanBrowsingViewModel : ViewModel() {

    /**
     * distinctUntilChanged drops a list equal to the previous one, so the fragment skips
     * rebuilding goal views when the data has not changed.
     */
    val selectedGoalsLiveData: LiveData<List<Goal>> =
        userSelectedGoalsFlow().asLiveData().distinctUntilChanged()

    val currentActivitiesLiveData: LiveData<List<MemberActivityWithContents>> =
        activeMemberActivitiesFlow().asLiveData().distinctUntilChanged()

    private val medOptEligible: LiveData<EligibilityStatus> =
        MedOptFeature.get().medOptEligibility.asLiveData()

    private fun activeMemberActivitiesFlow(): Flow<List<MemberActivityWithContents>> =
        ActionPlanRepository.getActiveMemberActivities()
    private fun userSelectedGoalsFlow(): Flow<List<Goal>> = ActionPlanRepository.getUserSelectedGoals()
    fun isMedOptEligible(): LiveData<EligibilityStatus> = medOptEligible
}
