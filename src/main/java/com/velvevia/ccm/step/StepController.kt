/*
 * Derives a daily step goal from the PULSE metric variant and turns stored step records into one
 * home-screen steps card. The goal flow feeds both a LiveData mirror and the record flow. The
 * record flow combines the goal with the repository's latest records, keeps one record per day
 * through filterDailySteps, and builds the card from the top record. Both flows are built when the
 * controller is constructed.
 */
package com.velvevia.ccm.step

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.velvevia.ccm.db.entity.StepRecordDay
import com.velvevia.ccm.db.entity.custombean.StepCardData
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.extensions.abbrMonthDayTime
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.repository.steps.StepRepository
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.ccm.utils.StringUtils
import com.velvevia.ccm.viewmodel.distinctUntilFeedChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime

/**
 * Centralize info about a user's steps
 */
class StepController {
    /**
     * Declared before the flow properties because their initializers read it through the getter
     * below; declared after them, it would still be null during construction.
     */
    private val stepRepositoryLazy = lazy { StepRepository() }

    private val metricVariantDataControllerLazy = lazy { MetricVariantDataController() }

    val stepGoal: Flow<Int>
        get() = stepGoalFlow

    val stepGoalAsLiveData: LiveData<Int>
        get() = stepGoalLiveData

    /**
     * The goal is 4000 when the variant is active and 5000 otherwise, so the progress division
     * never divides by zero.
     */
    private val stepGoalFlow =
        metricVariantDataController.getMetricVariant(MetricName.PULSE).map {
            if (it.isActive()) 4000 else 5000
        }
            .distinctUntilChanged()

    private val stepGoalLiveData = stepGoalFlow.asLiveData()

    val stepRecordData: Flow<FeedItem?>
        get() = stepRecordFlow

    private val stepRecordFlow = stepGoalFlow.combine(stepRepository.lastStepRecords) { stepGoal, stepRecords ->
        val filteredSteps = filterDailySteps(null, stepRecords)
        StepCardData().apply {
            // Check if a record exists
            if (filteredSteps.isNotEmpty()) {
                objectType = FeedItem.FeedType.HOMESCREEN_STEPS_CARD
                val stepRecordDay = filteredSteps.first()
                // Only a record dated today counts, so if the top record is an older day the card
                // shows 0 steps; negative values are clamped to 0.
                val todaysStepValue = if (DateUtils.isYearMonthDayToday(stepRecordDay.yearMonthDayId))
                    stepRecordDay.value.coerceAtLeast(0) else 0
                formattedStepCount = StringUtils.formatNumberWithCommas(todaysStepValue)
                goal = stepGoal
                // Rounded up and not capped: 4321 steps against 5000 gives 86.42, so 87, and 6000
                // steps gives 120.
                progress = kotlin.math.ceil((
                        (todaysStepValue.toDouble() / goal) * 100.0)).toInt()
                // A non-positive lastSyncDate leaves the timestamp null.
                timestamp = stepRecordDay.lastSyncDate.takeIf { it > 0 }?.let { DateTime(it).abbrMonthDayTime() }
            } else {
                // Reached when the repository list is null or empty; goal, count and progress stay
                // unset.
                objectType = FeedItem.FeedType.HOMESCREEN_STEPS_WELCOME_CARD
            }
        }
    }.distinctUntilFeedChanged()

    /**
     * Takes 2 [StepRecordDay]s, possibly from different data sources, and returns the preferred one
     */
    private fun pickPreferredRecord(record1: StepRecordDay?, record2: StepRecordDay?): StepRecordDay? {
        return when {
            record1 == null -> record2
            record2 == null -> record1
            else -> {
                // Records with at least 500 steps outrank the data source priority; ties go to the second record
                val record1Priority = (if (record1.value >= 500) 10 else 0) + sourcePriority(record1.source)
                val record2Priority = (if (record2.value >= 500) 10 else 0) + sourcePriority(record2.source)
                if (record1Priority > record2Priority) record1 else record2
            }
        }
    }

    /**
     * Unlisted sources score 0, so the 10-point bonus for 500 steps always outweighs any source
     * gap.
     */
    private fun sourcePriority(dataSource: StepRecordDay.DataSource): Int {
        return when (dataSource) {
            StepRecordDay.DataSource.FITBIT -> 3
            StepRecordDay.DataSource.SAMSUNG_HEALTH -> 2
            StepRecordDay.DataSource.GOOGLEFIT -> 1
            else -> 0
        }
    }

    /**
     * Takes lists of [StepRecordDay]s and returns a filtered list containing the most relevant
     * record for that day
     */
    fun filterDailySteps(currentRecordDays: List<StepRecordDay>?, newRecordDays: List<StepRecordDay>?): List<StepRecordDay> {
        // Creates a map of the StepRecordDays for each day, with a max of one record per day
        val stepRecordDaySparseArray = SparseArray<StepRecordDay>()
            currentRecordDays?.forEach {
                val record1 = stepRecordDaySparseArray.get(it.yearMonthDayId)
                val preferredEntry = pickPreferredRecord(record1, it)
                stepRecordDaySparseArray.put(it.yearMonthDayId, preferredEntry)
            }
        // The incoming record is passed second, so on a tie it replaces the stored one, and
        // newRecordDays beats currentRecordDays.
        newRecordDays?.forEach {
            val record1 = stepRecordDaySparseArray.get(it.yearMonthDayId)
            val preferredEntry = pickPreferredRecord(record1, it)
            stepRecordDaySparseArray.put(it.yearMonthDayId, preferredEntry)
        }
        val filteredRecords = mutableListOf<StepRecordDay>()
        // SparseArray keeps keys ascending, so walking indices downward yields descending
        // yearMonthDayId; empty inputs give an empty list.
        for (i in (stepRecordDaySparseArray.size() - 1) downTo 0) {
            filteredRecords.add(stepRecordDaySparseArray[stepRecordDaySparseArray.keyAt(i)])
        }
        return filteredRecords
    }

    private val stepRepository: StepRepository
        get() = stepRepositoryLazy.value

    private val metricVariantDataController: MetricVariantDataController
        get() = metricVariantDataControllerLazy.value
}
