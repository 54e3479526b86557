/*
 * Pushes the user's health data to a paired wearable. The singleton owns its own lifecycle and
 * lazily builds four LiveData streams: BG readings over seven days, food entries over fourteen
 * days, the last ten BP readings and metric variants. Each stream's observer forwards new values
 * to WatchRepository. checkIfConnectedToWatch checks for connected nodes and then for the
 * watch-app capability. Observers are attached on the main thread only when a capable node exists
 * and the user is logged on; with no connected node they are removed. Observers get values only
 * after handleOnForeground has moved the lifecycle to STARTED.
 */
package com.velvevia.ccm.wearinterface

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import com.google.android.gms.wearable.Wearable
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.db.LVDataRepository
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.repository.BPRepository
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.NodesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import org.joda.time.DateTime
import org.joda.time.LocalDate

object WatchInterfaceManager : LifecycleOwner {

    const val TAG = "WatchInterfaceManager"

    /**
     * The registry starts INITIALIZED, so observers registered against this owner stay inactive
     * until handleOnForeground sends ON_START.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }
    /**
     * Setting a value re-runs the switchMap queries for BG and food, so each foreground refreshes
     * the end of their date range.
     */
    val endOfTodayLiveData: MutableLiveData<DateTime> by lazy { MutableLiveData<DateTime>() }

    private val bgReadingsLiveData: LiveData<List<BGReading>> by lazy {
        // switchMap drops the previous query source on each new end date, and weekStartDate is
        // read again at that moment. Example: on the 10th the range runs from the start of the 4th
        // to the end of the 10th.
        endOfTodayLiveData.switchMap { BGRepository().getAllBGsForWatch(weekStartDate, endOfTodayLiveData.value).asLiveData() }.distinctUntilChanged()
    }
    private val foodEntriesLiveData: LiveData<List<FoodEntry>> by lazy {
        // Duplicates are filtered twice: once on the flow, and again on the switched LiveData, so
        // the watch is not sent an unchanged list.
        endOfTodayLiveData.switchMap { LVDataRepository.getInstance().getAllFoodEntriesForWatch(foodStartDate, endOfTodayLiveData.value).distinctUntilChanged().asLiveData()  }.distinctUntilChanged()
    }
    private val bpReadingsLiveData: LiveData<List<BPReadingForDisplay>> by lazy {
        // This stream does not depend on endOfTodayLiveData, so a new day does not re-query it; it
        // always tracks the ten newest readings.
        BPRepository().getBPReadingsByCount(10).asLiveData().distinctUntilChanged()
    }
    private val metricsLiveData: LiveData<ArrayMap<MetricName,MetricVariant>> by lazy {
        val liveData = MutableLiveData<ArrayMap<MetricName,MetricVariant>>()
        // Forward the latest metric variants into the live data while this owner's lifecycle scope is active
        lifecycle.coroutineScope.launch {
            // The collector starts on first access of this property, and that access only happens
            // from observeMetrics. collectLatest posts only the newest map.
            MetricVariantDataController().metricVariantsFlow.collectLatest { metricDataMap ->
                liveData.postValue(metricDataMap)
            }
        }
        liveData.distinctUntilChanged()
    }

    val foodStartDate: DateTime
        get() {
            // Minus 13 days plus today gives a fourteen-day window, twice the BG window.
            return LocalDate().minusDays(13).toDateTimeAtStartOfDay().toDateTime()
        }

    private val weekStartDate: DateTime
        get() {
            return LocalDate().minusDays(6).toDateTimeAtStartOfDay().toDateTime()
        }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun handleOnForeground() {
        // The value is set before ON_START, so observers that become active receive the fresh
        // range. The value setter requires the main thread.
        endOfTodayLiveData.value = DateUtils.getEndOfDayFromDate(LocalDate.now()).toDateTime()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun handleOnBackground() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private fun observeFoodEntries() {
        // The hasObservers guard keeps repeated connection checks from stacking duplicate
        // observers, which would send each update several times.
        if(!foodEntriesLiveData.hasObservers()) {
            foodEntriesLiveData.observe(this) { foodEntries ->
                WatchRepository.updateFoodLogInfoAsync(foodEntries)
            }
        }
    }

    private fun observeBPReadings() {
        if(!bpReadingsLiveData.hasObservers()) {
            bpReadingsLiveData.observe(this) { bpReadings ->
                WatchRepository.updateBPLogsInfoAsync(bpReadings)
            }
        }
    }

    private fun observeMetrics() {
        if(!metricsLiveData.hasObservers()) {
            metricsLiveData.observe(this) { metricData ->
                WatchRepository.updateMetricInfoAsync(metricData)
            }
        }
    }

    private fun observeBGReadings() {
        if(!bgReadingsLiveData.hasObservers()) {
            bgReadingsLiveData.observe(this) { bgReadings ->
            WatchRepository.updateBGLogsInfoAsync(bgReadings)
        }
        }
    }

    fun checkOfflineFoodLogs() {
        WatchRepository.checkOfflineFoodLogs()
    }

    /**
     * This runs on Main because LiveData observer registration and removal must happen on the main
     * thread, while the Task listeners may fire elsewhere.
     */
    fun removeObservers() = CoroutineScope(Dispatchers.Main).launch {
        foodEntriesLiveData.removeObservers(this@WatchInterfaceManager)
        bpReadingsLiveData.removeObservers(this@WatchInterfaceManager)
        bgReadingsLiveData.removeObservers(this@WatchInterfaceManager)
        metricsLiveData.removeObservers(this@WatchInterfaceManager)
    }

    private fun startObservers() = CoroutineScope(Dispatchers.Main).launch {
        observeFoodEntries()
        observeBGReadings()
        observeBPReadings()
        observeMetrics()
    }

    private fun checkWatchCapability() {
       // Success with nodes means a reachable node advertises this capability, which is read here
       // as the watch app being installed.
       NodesUtils.getCapabilityInfo(ChronicCare.appContext, "verify_velvevia_watch_app_installed")
                .addOnSuccessListener { capabilityInfo ->
                    Logger.i(TAG, "capable nodes : ${capabilityInfo.nodes}")
                    // The first argument marks a connected node; the second marks whether any node
                    // has the capability.
                    AnalyticsHelper.setWatchProperties(true, capabilityInfo.nodes.isNotEmpty())
                    if(capabilityInfo.nodes.isNotEmpty() && User.INSTANCE.isLoggedOn()) {
                        startObservers()
                    }
                }
    }

    fun checkIfConnectedToWatch() {
        // This only looks up nodes; observer start or removal is decided asynchronously in the
        // success listener.
        val capableNodes = Wearable.getNodeClient(ChronicCare.appContext).connectedNodes
        capableNodes.addOnSuccessListener { connectedNodes ->
            if (connectedNodes.isNotEmpty()) {
                checkWatchCapability()
            } else {
                Logger.i(TAG, "no connectedNode.")
                AnalyticsHelper.setWatchProperties(false,false)
                removeObservers()
            }
        }
    }


    fun trackWatchEvent(eventName: String, message: Long) {
            // Delegates directly to WatchRepository.
            WatchRepository.trackWatchEvent(eventName,message)
    }


    fun updateUserInfo() {
            WatchRepository.updateUserInfoAsync()
    }

    fun updateLoginInfo() {
            WatchRepository.updateLoginInfoAsync()
    }

}
