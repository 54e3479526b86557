/*
 * Holds the state of an action plan detail screen and hands it to the UI as LiveData. Member
 * activity detail, member task detail and the top recommendation come as flows from a lazily
 * created ActionPlanDetailController, while activity resources, the active-activity count and
 * activity eligibility are flows from ActionPlanRepository. Each flow is collected with
 * collectLatest in a coroutine that keeps pushing values until the scope ends. Write actions
 * (skip, stop, achieve, comment, create) first post IN_PROGRESS or Processing, then post the
 * repository's result. Callers set skipTaskId and the current comment in plain fields before the
 * matching call.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.actionplan.ActivityIntro
import com.velvevia.ccm.actionplan.controller.ActionPlanDetailController
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent
import com.velvevia.ccm.db.entity.actionplan.MemberTaskContents
import com.velvevia.ccm.model.ActionPlanMemberItem
import com.velvevia.ccm.model.ActivityResources
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.ccm.repository.UpdateCommentsStatus
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ActionPlanDetailViewModel : ViewModel() {
    /**
     * Set to true when isActivityActive(activityId) starts its collector and never set back, so
     * subscribedActivityStatus tells whether that has happened at least once.
     */
    private var activityStatusSubscribed: Boolean = false
    /**
     * Becomes true as soon as loadMemberActivityDetail is called, before any data has arrived, and
     * is never reset.
     */
    var isDataLoaded: Boolean = false
        private set

    private val statusLiveData = MutableLiveData<ActionPlanRepository.Status?>()
    /**
     * The controller is built on the first getDetailController call, so a ViewModel that never
     * loads detail never creates one.
     */
    private val controllerLazy = lazy { ActionPlanDetailController() }
    private val memberActivityLiveData = MutableLiveData<ActionPlanMemberItem>()
    private val memberTaskDetail = MutableLiveData<MemberTaskContents>()
    private val updateMemberTaskStatus = MutableLiveData<UpdateCommentsStatus>()
    private val activityStatusLiveData = MutableLiveData<ActionPlan.ActivityStatus.Values?>()
    private val topRecommendation = MutableLiveData<ActionPlanActivityWithContent>()
    private val createMemberActivityStatus =
        MutableLiveData<ActionPlanRepository.Status?>()
    /**
     * Only the job from the most recent loadRecommendation is kept here, and that is the one
     * cancelRecommendationJob cancels.
     */
    private var recommendationJob: Job? = null
    var addedRecommendationIntro: ActivityIntro? = null

    private val numOfActiveActivities = MutableLiveData<Int>()

    private val activityResources = MutableLiveData<ActivityResources>()
    private val activityActive = MutableLiveData<Boolean>()

    /**
     * Must be set before skipTask is called; skipTask clears it after the repository call returns.
     */
    var skipTaskId: String? = null

    fun cancelRecommendationJob() {
        recommendationJob?.cancel()
        recommendationJob = null
    }

    fun getActivityResources(): LiveData<ActivityResources> {
        return activityResources
    }

    // Returns a copy of the current member activity with its goals cleared.
    fun getDetailForSummary(): ActionPlanMemberItem? {
        // copy leaves the instance held by memberActivityLiveData as it is, goals included.
        // Returns null until an item has been posted.
        return memberActivityLiveData.value?.copy(goals = null)
    }

    fun getNumOfActiveActivities(): LiveData<Int> {
        return numOfActiveActivities
    }

    fun isActivityActive(): LiveData<Boolean> {
        return activityActive
    }

    fun loadMemberActivityDetail(
        memberActivityId: String,
        forceRefresh: Boolean = false
    ) {
        isDataLoaded = true
        // Runs on Dispatchers.Default, which is why postValue is used. Null emissions are skipped,
        // so the last posted item stays. The CTA counts are written before the item is posted, so
        // observers reading them see the sizes for that item; for example, resourceCTAs = null
        // gives 0.
        viewModelScope.launch(Dispatchers.Default) {
            getDetailController().loadMemberActivityDetail(memberActivityId, forceRefresh).collectLatest {
                if (it != null) {
                    resourceCTASize = it.resourceCTAs?.size ?: 0
                    internalCTASize = it.internalCTAs?.size ?: 0
                    memberActivityLiveData.postValue(it)
                    activityStatusLiveData.postValue(it.activityStatus)
                }
            }
        }
    }

    /**
     * Derived from the last item taken by loadMemberActivityDetail or setSelectedActivityItem;
     * each is the list size, or 0 when the list is null.
     */
    var resourceCTASize: Int = 0
    var internalCTASize: Int = 0

    /**
     * A null argument changes nothing. Unlike loadMemberActivityDetail, this does not update
     * activityStatusLiveData.
     */
    fun setSelectedActivityItem(selectedActivityItem: ActionPlanMemberItem?) {
        selectedActivityItem?.let {
            resourceCTASize = it.resourceCTAs?.size ?: 0
            internalCTASize = it.internalCTAs?.size ?: 0

            memberActivityLiveData.postValue(it)
        }
    }

    fun skipTask() {
        // IN_PROGRESS is posted before the coroutine starts. When skipTaskId is null, no
        // repository call is made and only IN_PROGRESS is posted.
        statusLiveData.postValue(ActionPlanRepository.Status.IN_PROGRESS)
        viewModelScope.launch {
            skipTaskId?.let {
                statusLiveData.postValue(ActionPlanRepository.updateMemberTaskSkipped(it))
                skipTaskId = null
            }
        }
    }

    fun stopMemberActivity(memberActivityId: String) {
        statusLiveData.postValue(ActionPlanRepository.Status.IN_PROGRESS)
        viewModelScope.launch {
            statusLiveData.postValue(ActionPlanRepository.updateMemberActivityStopped(memberActivityId))
        }
    }

    fun updateAchievedTask(memberTaskId: String) {
        statusLiveData.postValue(ActionPlanRepository.Status.IN_PROGRESS)
        viewModelScope.launch {
            statusLiveData.postValue(ActionPlanRepository.updateMemberTaskAchieved(memberTaskId))
        }
    }

    fun updateMemberTaskComments(
        memberTaskId: String,
        comments: String
    ) {
        updateMemberTaskStatus.postValue(UpdateCommentsStatus.Processing)
        viewModelScope.launch {
            updateMemberTaskStatus.postValue(ActionPlanRepository.updateMemberTaskComments(memberTaskId, comments))
        }
    }

    fun getActivityResources(activityId: String) {
        viewModelScope.launch {
            ActionPlanRepository.getActivityResources(activityId).collectLatest {
                // The value is assigned directly because viewModelScope runs on the main
                // dispatcher. Each call starts a further collector that writes into the same
                // LiveData.
                activityResources.value = it
            }
        }
    }

    fun loadNumOfActiveActivities() {
        viewModelScope.launch {
            ActionPlanRepository.getNumOfActiveMemberActivities().collectLatest {
                numOfActiveActivities.value = it
            }
        }
    }

    fun isActivityActive(activityId: String) {
        activityStatusSubscribed = true
        viewModelScope.launch {
            ActionPlanRepository.isActivityActiveOrNotEligible(activityId).collectLatest {
                activityActive.value = it
            }
        }
    }

    private fun getDetailController(): ActionPlanDetailController {
        return controllerLazy.value
    }

    fun activityTryAgain(activityId: String) {
        viewModelScope.launch {
            // The value is assigned on the main thread inside the coroutine, so IN_PROGRESS is set
            // before the suspending create call and is then replaced by its result. The call sends
            // a one-element list with SuggestedContext.NONE.
            createMemberActivityStatus.value = ActionPlanRepository.Status.IN_PROGRESS
            createMemberActivityStatus.value =
                ActionPlanRepository.createMemberActivities(
                    listOf(activityId),
                    SuggestedContext.NONE
                )
        }
    }

    fun clearActivityStatus() {
        // Posting null lets the distinct activity-status stream deliver the same status again
        // later, because null differs from any earlier value.
        activityStatusLiveData.postValue(null)
    }

    fun clearCreateMemberActivityStatus() {
        createMemberActivityStatus.postValue(null)
    }

    fun clearStatus() {
        statusLiveData.postValue(null)
    }

    fun fetchMemberTaskDetail() {
        // Launched in a new scope on Dispatchers.IO, not in viewModelScope, so it is not cancelled
        // when the ViewModel is cleared. Its result is not posted anywhere.
        CoroutineScope(Dispatchers.IO).launch {
            ActionPlanRepository.fetchMemberSummaryActivities()
        }
    }

    fun getActivityStatusLiveData(): LiveData<ActionPlan.ActivityStatus.Values?> =
        activityStatusLiveData.distinctUntilChanged()

    fun getCreateMemberActivityStatus(): LiveData<ActionPlanRepository.Status?> =
        createMemberActivityStatus

    fun getCurrentComment(): String? {
        // Trimmed on read, so "  note " gives "note", while "   " or an unset comment gives null.
        return _currentComment?.trim()?.ifBlank { null }
    }

    fun getMemberActivityLiveData(): LiveData<ActionPlanMemberItem> =
        memberActivityLiveData.distinctUntilChanged()

    fun getMemberTaskDetail(): LiveData<MemberTaskContents> = memberTaskDetail

    fun getStatusLiveData(): LiveData<ActionPlanRepository.Status?> = statusLiveData

    fun getTopRecommendation(): LiveData<ActionPlanActivityWithContent> = topRecommendation


    fun getUpdateMemberTaskStatus(): LiveData<UpdateCommentsStatus> = updateMemberTaskStatus


    fun loadMemberTaskDetail(
        memberTaskId: String,
        memberActivityId: String
    ) {
        viewModelScope.launch {
            getDetailController().getMemberTask(memberTaskId, memberActivityId).collectLatest {
                memberTaskDetail.postValue(it)
            }
        }
    }

    fun loadRecommendation() {
        // Posts from Dispatchers.Default, so topRecommendation is updated with postValue rather
        // than a direct assignment.
        recommendationJob = viewModelScope.launch(Dispatchers.Default) {
            getDetailController().loadTopRecommendation().collectLatest {
                topRecommendation.postValue(it)
            }
        }
    }

    /**
     * Holds the untrimmed text from saveCurrentComment; getCurrentComment trims it when it is
     * read.
     */
    private var _currentComment: String? = null

    fun saveCurrentComment(comment: CharSequence) {
        _currentComment = comment.toString()
    }

    fun subscribedActivityStatus(): Boolean {
        return activityStatusSubscribed
    }
}
