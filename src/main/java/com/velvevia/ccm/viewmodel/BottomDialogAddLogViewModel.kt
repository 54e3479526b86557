package com.velvevia.ccm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricStatus
import com.velvevia.ccm.model.MetricVariant
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/*
 * A view model that provides a list of active [MetricVariant].
 */
class BottomDialogAddLogViewModel : ViewModel() {

    private val dataController = MetricVariantDataController()
    private val mutableActiveMetrics = MutableLiveData<List<MetricVariant>>()

    /*
     * A [LiveData] containing a list of the active [MetricVariant] in the order of
     * weight, blood glucose, blood pressure, and food.
     */
    val activeMetrics = mutableActiveMetrics.distinctUntilChanged()

    /*
     * Collect the metric variants flow from [dataController], keep the [MetricVariant] which has
     * status equal to ENABLED and update the [mutableActiveMetrics] when active metrics is updated.
     */
    fun getActiveMetrics() {
        viewModelScope.launch {
            // Collection runs in viewModelScope and stops when the view model is cleared.
            dataController.metricVariantsFlow.map { variants ->
                variants.filter { it.value.status == MetricStatus.ENABLED }
            }.map {
                // Fixed order: weight, blood glucose, blood pressure, food
                listOfNotNull(
                    it[MetricName.WEIGHT],
                    it[MetricName.BLOOD_GLUCOSE],
                    it[MetricName.BLOOD_PRESSURE],
                    it[MetricName.FOOD]
                )
            }.collectLatest {
                // Post the active metrics
                mutableActiveMetrics.postValue(it)
            }
        }
    }
}
