package com.velvevia.ccm.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.coaching.SessionSummaryContent
import com.velvevia.ccm.coaching.ViewType
import com.velvevia.ccm.coaching.emphasizedcoaching.CoachingSessionContent
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionDetailWithGoals
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionGoal
import com.velvevia.ccm.db.entity.emphasizedcoaching.GoalStatus
import com.velvevia.ccm.extensions.convertSecondsToLocalDateTime
import com.velvevia.ccm.repository.DppRepository
import com.velvevia.ccm.repository.EmphasizedCoachingRepository
import com.velvevia.lvmobilitycommons.utils.abbrMonthDay
import com.velvevia.lvmobilitycommons.utils.slashedNumberMonthDayYear
import com.velvevia.lvmobilitycommons.utils.timeOnlyDisplay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * ViewModel for providing information to UI components in the emphasized coaching content screens
 *
 * Emphasized coaching session summaries are provided in two lazy LiveData wrappers. The first,
 * 'summaryContents', provides the summaries for the most recent sessions along with the coach name,
 * and the second 'allSummaries' provides a list with all the sessions for the account.
 *
 * The items provided as 'SessionSummaryContent' objects so that UI components can use the view type
 * data to determine which kind of view to display for a given piece of content. Multiple content types
 * include: a SUMMARY view for single session, ALL for displaying a link to the 'all sessions' screen,
 * and EMPTY for a coach with no sessions
 *
 */
class EmphasizedCoachingViewModel : ViewModel() {

    // lazy repository for emphasized coaching data API dispatch.
    private val repositoryLazy = lazy { EmphasizedCoachingRepository() }

    /**
     * Repository initialized on demand via lazy instantiation
     *
     * @return EmphasizedCoachingRepository instance
     */
    private fun getRepository() = repositoryLazy.value

    /**
     * live data containing the first name of the assigned coach, and a list of view type content
     * wrapper objects. Collecting the combined summary and coach flows starts on first access.
     */
    private val summaryContentsLazy: Lazy<LiveData<Pair<String?, List<SessionSummaryContent>>>> = lazy {
        // This body only runs on first access to summaryContents. By then the MutableLiveData
        // fields declared further down have been initialized. Reading the getter during
        // construction would find them still unset.
        viewModelScope.launch {
            combine(
                getRepository().getCoachingSessionSummaries(SUMMARY_COUNT),
                DppRepository.getAssignedCoachFlow()
            ) { summaries, coach ->
                // convert the summary data based on whether coach data is present
                val itemList = mutableListOf<SessionSummaryContent>()
                // With SUMMARY_COUNT of 4, a full result of 4 rows gives three SUMMARY items, and
                // the fourth slot becomes the ALL link in place of its summary. With 3 or fewer
                // rows there is no ALL item and every row is shown as a summary.
                summaries?.forEachIndexed { index, value ->
                    when (index) {
                        // the last slot links to the all sessions screen
                        SUMMARY_COUNT - 1 -> itemList.add(SessionSummaryContent(ViewType.ALL))
                        else -> itemList.add(SessionSummaryContent(ViewType.SUMMARY, value))
                    }
                }
                // show the empty state view when there is a coach with no sessions
                if (itemList.isEmpty() && coach != null) {
                    itemList.add(SessionSummaryContent(ViewType.EMPTY))
                }
                // The name is null when there is no assigned coach.
                Pair(coach?.coachFirstName, itemList)
            }.collectLatest {
                // postValue can be called from any thread. If several values are posted before the
                // main thread runs, only the latest one reaches observers.
                summaryContentsData.postValue(it)
            }
        }
        // The lazy launches the collection only once. Every later access returns this same
        // filtered LiveData, which skips emissions equal to the previous one.
        summaryContentsData.distinctUntilChanged()
    }

    /**
     * live data containing the list that fuels the all coaching sessions summary screen
     */
    private val allSummariesLazy: Lazy<LiveData<List<SessionSummaryContent>>> = lazy {
        viewModelScope.launch {
            getRepository().allCoachingSessionSummaries.collectLatest { summaries ->
                allSummariesData.postValue(summaries.map { summary -> SessionSummaryContent(ViewType.SUMMARY, summary) })
            }
        }
        // Only one collector is ever launched; repeat accesses share this LiveData.
        allSummariesData.distinctUntilChanged()
    }

    /**
     * live data containing the subset of view types associated with the coaching goals screen
     */
    private val coachingGoalsLazy: Lazy<LiveData<List<CoachingSessionContent>>> = lazy {
        viewModelScope.launch {
            getRepository().coachingGoals.collectLatest { goals ->
                val listItems = mutableListOf<CoachingSessionContent>()

                // Goals split on completion alone: true holds COMPLETED goals and false holds
                // every other status. A key is missing when no goal falls on that side.
                goals.groupBy { it.status == GoalStatus.COMPLETED }.apply {
                    val currentGoalList = this[false]
                    if (currentGoalList.isNullOrEmpty()) {
                        // An empty section still gets its header, followed by an empty-state item.
                        // The current section always comes before the completed one.
                        addHeader(R.string.header_current_goals, listItems)
                        addEmptyState(
                            R.drawable.ic_star_empty, R.id.coaching_current_goals_empty_title, R.string.current_goals_empty_title,
                            R.id.coaching_current_goals_empty_message, R.string.current_goals_empty_message, listItems
                        )
                    } else {
                        // Every goal that is not completed is labelled with the started indicator,
                        // whatever its actual status.
                        addGoalSection(R.string.header_current_goals, currentGoalList, R.string.goal_status_started_indicator, listItems)
                    }

                    val completedGoalList = this[true]
                    if (completedGoalList.isNullOrEmpty()) {
                        addHeader(R.string.header_completed_goals, listItems)
                        addEmptyState(
                            R.drawable.ic_star_empty, R.id.coaching_completed_goals_empty_title, R.string.completed_goals_empty_title,
                            R.id.coaching_completed_goals_empty_message, R.string.completed_goals_empty_message, listItems
                        )
                    } else {
                        addGoalSection(R.string.header_completed_goals, completedGoalList, R.string.goal_status_completed_indicator, listItems)
                    }
                }
                coachingGoalsData.postValue(listItems)
            }
        }
        coachingGoalsData.distinctUntilChanged()
    }

    /**
     * calls the repository fetch method for member goals
     */
    fun fetchMemberGoals() {
        // The call returns nothing to the caller. Because it is launched in viewModelScope, it is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            getRepository().fetchAndSaveMemberGoals()
        }
    }

    /**
     * calls the repository fetch method for coaching session summaries
     */
    fun fetchSessionSummaries() {
        viewModelScope.launch {
            getRepository().fetchAndSaveSessionSummaries()
        }
    }

    /**
     * live data containing the coach name and the list that fuels the recent coaching sessions summary views
     */
    private val summaryContentsData = MutableLiveData<Pair<String?, List<SessionSummaryContent>>>()

    /**
     * live data containing the list that fuels the all coaching sessions summary screen
     */
    private val allSummariesData = MutableLiveData<List<SessionSummaryContent>>()

    /**
     * live data containing the list that fuels the coaching goals screen
     */
    private val coachingGoalsData = MutableLiveData<List<CoachingSessionContent>>()

    /**
     * initializes the underlying calls asynchronously if not already initialized and returns the LiveData object containing
     * the list that fuels the recent coaching sessions summary views
     */
    val summaryContents: LiveData<Pair<String?, List<SessionSummaryContent>>>
        get() = summaryContentsLazy.value

    /**
     * initializes the underlying calls asynchronously if not already initialized and returns the LiveData object containing
     * the list that fuels the all coaching sessions summary screen
     */
    val allSummaries: LiveData<List<SessionSummaryContent>>
        get() = allSummariesLazy.value

    /**
     * initializes the underlying calls asynchronously if not already initialized and returns the LiveData object containing
     * the list that fuels the all current and completed coaching goals views
     */
    val coachingGoals: LiveData<List<CoachingSessionContent>>
        get() = coachingGoalsLazy.value

    /**
     * live data containing the subset of view types associated with the session detail screen
     */
    private val sessionDetailsData = MutableLiveData<List<CoachingSessionContent>>()

    /**
     * returns the LiveData for which the UI component can observe the session detail content
     */
    val sessionDetails: LiveData<List<CoachingSessionContent>>
        get() = sessionDetailsData.distinctUntilChanged()

    /**
     * fetches and saves the current coaching sessions for the specified case id
     *
     * @param caseId String for the current session
     */
    fun fetchSessionDetails(caseId: String) {
        viewModelScope.launch {
            // The fetch-and-save comes before the read so that the read picks up what was just
            // stored.
            getRepository().fetchAndSaveSessionDetails(caseId)
            buildSessionContent(getRepository().getSessionDetailWithGoals(caseId))
        }
    }

    /**
     * constructs various coaching session details with corresponding views based on coaching session detail data
     */
    private fun buildSessionContent(data: CoachingSessionDetailWithGoals?) {
        // When data is null this stays empty. Posting it then clears any previously shown details.
        val contentList = mutableListOf<CoachingSessionContent>()

        data?.apply {
            // The topics header is added once, before the first topic. With no topics there is no
            // header.
            sessionDetail.topics?.forEachIndexed { index, topic ->
                if (index == 0) with(contentList) {
                    addHeader(R.string.header_topic_covered, contentList)
                }

                // add topic content
                contentList.add(CoachingSessionContent.TopicContent(topic = topic.trim()))
            }

            // Sections always appear in the order NEW, CONTINUED, COMPLETED. Goals with any other
            // status are not shown. No status label is passed, so these goals carry no status
            // text.
            goals?.groupBy { it.status }?.let {
                addGoalSection(R.string.header_start_working_on, it[GoalStatus.NEW], list = contentList)
                addGoalSection(R.string.header_keep_working_on, it[GoalStatus.CONTINUED], list = contentList)
                addGoalSection(R.string.header_your_achievements, it[GoalStatus.COMPLETED], list = contentList)
            }

            // Resources follow the goal sections and come before the session details.
            addResources(sessionDetail.resources, contentList)

            // The session details section is always added when data is present. The coach name row
            // is added only when a name exists.
            with(contentList) {
                addHeader(R.string.header_session_details, this)

                // sessionTime is given in seconds.
                val sessionDate = sessionDetail.sessionTime.convertSecondsToLocalDateTime()
                addDetail(R.string.label_title, sessionDetail.title, this)
                addDetail(R.string.label_date, sessionDate.abbrMonthDay(), this)
                addDetail(R.string.time_label, sessionDate.timeOnlyDisplay(ChronicCare.appContext), this)
                sessionDetail.coachName?.let {
                    addDetail(R.string.label_coach_name, it, this)
                }
            }
        }

        // post the session content to the live data
        sessionDetailsData.postValue(contentList)
    }

    /**
     * adds the coaching goal list to the view content list
     */
    private fun addGoalSection(
        @StringRes title: Int,
        goals: List<CoachingSessionGoal>?,
        @StringRes statusLabelRes: Int? = null,
        list: MutableList<CoachingSessionContent>
    ) {
        // A null or empty list adds nothing, not even the header.
        goals?.takeIf { it.isNotEmpty() }?.apply {
            with(list) {
                addHeader(title, this)

                for (goal in goals) {
                    list.add(
                        CoachingSessionContent.GoalContent(
                            category = goal.category, detail = goal.detail,
                            statusDescription = statusLabelRes?.let {
                                // Only built when a label is given. It combines the label with the
                                // status date in slashed month/day/year form.
                                ChronicCare.appContext.getString(
                                    R.string.goal_status_description,
                                    ChronicCare.appContext.getString(it),
                                    goal.statusDate.convertSecondsToLocalDateTime().slashedNumberMonthDayYear()
                                )
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * adds the resources to the view content list
     */
    private fun addResources(resources: Map<String, String>?, list: MutableList<CoachingSessionContent>) {
        if (!resources.isNullOrEmpty()) {
            list.apply {
                // add a header to the list view
                addHeader(R.string.header_related_resources, list)

                // Map keys are the descriptions and the values are the URLs, so each description
                // appears at most once.
                for ((description, url) in resources) {
                    // Entries with an empty description are dropped. The header is still added
                    // even if every entry is dropped.
                    if (description.isNotEmpty()) {
                        add(CoachingSessionContent.ResourceContent(description = description, url = url))
                    }
                }
            }
        }
    }

    /**
     * adds detail content to the session content list
     */
    private fun addDetail(@StringRes labelRes: Int, value: String, list: MutableList<CoachingSessionContent>) {
        list.apply { add(CoachingSessionContent.DetailContent(labelResId = labelRes, value = value)) }
    }

    /**
     * adds empty state content to the list
     */
    private fun addEmptyState(
        @DrawableRes emptyImge: Int,
        @IdRes titleId: Int,
        @StringRes emptyTitle: Int,
        @IdRes messageId: Int,
        @StringRes emptyMessage: Int,
        list: MutableList<CoachingSessionContent>
    ) {
        list.add(
            CoachingSessionContent.EmptyContent(
                imageResId = emptyImge, titleViewId = titleId, titleResId = emptyTitle,
                messageViewId = messageId, messageResId = emptyMessage
            )
        )
    }

    /**
     * adds header content to the session content list
     */
    private fun addHeader(@StringRes titleRes: Int, list: MutableList<CoachingSessionContent>) {
        list.add(CoachingSessionContent.HeaderContent(titleResId = titleRes))
    }

    /**
     * SUMMARY_COUNT sets both how many rows are requested and which index becomes the ALL link.
     */
    companion object {
        /**
         * number of session summary items to use in the coaching tile view
         */
        const val SUMMARY_COUNT = 4
    }
}
