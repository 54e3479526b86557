/*
 * Builds a day-sectioned feed of readings and tracks whether a sync is running. The first read of
 * allReadings starts a coroutine that collects BGController's reading lists, rebuilds the feed for
 * each one and posts it. syncBGData sets the fetching flag, runs the repository sync on the IO
 * dispatcher, then clears the flag. The controller and repository are created lazily, on first
 * use.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.bg.BGController
import com.velvevia.ccm.bg.BGDelimiterHeaderFeedItem
import com.velvevia.ccm.bg.BGUtils
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import kotlin.math.roundToInt

class BGLogsViewModel : ViewModel() {

    private val repositoryLazy = lazy {
        BGRepository()
    }
    private val controllerLazy = lazy { BGController() }
    var latestSectionHeader: BGDelimiterHeaderFeedItem? = null
    private val fetchingState = MutableLiveData<Boolean>()
    val isFetchingBGReadings: LiveData<Boolean> = fetchingState.distinctUntilChanged()

    private val readingsData = MutableLiveData<List<FeedItem>>()
    private val allReadingsLazy = lazy {
        // Collection starts only when allReadings is first read, and it runs until viewModelScope
        // is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            bgController.getAllBGReadings().map {
                buildFeedItems(it)
            }.collectLatest {
                // postValue is required here because this runs on an IO thread, not the main
                // thread.
                readingsData.postValue(it)
            }
        }
        // An emitted list equal to the current one is not passed on to observers.
        readingsData.distinctUntilChanged()
    }

    val allReadings: LiveData<List<FeedItem>> by allReadingsLazy

    private val bgController: BGController by controllerLazy

    private val repository: BGRepository by repositoryLazy

    // Groups readings by day, each group preceded by a header carrying the day's average.
    private fun buildFeedItems(logs: List<BGReading>): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        // mutableMapOf keeps insertion order, so sections appear in the order their days first
        // occur in logs.
        val sectionedList = mutableMapOf<LocalDate, MutableList<BGReading>>()
        logs.forEach {
            sectionedList.getOrPut(it.timestamp.toLocalDate()) {
                arrayListOf()
            }.add(it)
        }

        sectionedList.forEach {
            // The header takes the first reading's dateTime. A group is never empty, because
            // getOrPut creates a list only to add to it.
            val firstItem = it.value.first().dateTime
            val isToday = DateUtils.isSameDate(it.key, LocalDate.now())
            val count = it.value.size
            val meanReading = formatAverage(count, it.value.sumBy { reading -> reading.value })
            items.add(BGDelimiterHeaderFeedItem(firstItem, isToday, meanReading))
            items.addAll(it.value)
        }
        return items
    }

    // Out-of-range averages are shown as the low/high out-of-range labels.
    private fun formatAverage(count: Int, value: Int): String {
        // count is at least 1 here. For readings 100 and 101, 201 / 2 = 100.5, which rounds to
        // 101.
        val meanReading = (value.toDouble() / count.toDouble()).roundToInt()
        return if (meanReading < BGUtils.OORLowValueForDisplay) { BGUtils.LVLowOutOfRangeBGString }
        else if (meanReading > BGUtils.OORHighValueForDisplay) { BGUtils.LVHighOutOfRangeBGString }
        else { meanReading.toString() }
    }

    fun syncBGData() {
        // The flag is set synchronously, so this call must be made on the main thread.
        fetchingState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            repository.syncBGData()
            fetchingState.postValue(false)
        }
    }
}
