/*
 * Chooses which report type the summary screen offers from the active metric variants. The first
 * getReportType call starts a coroutine in viewModelScope that collects metricVariantsFlow until
 * the ViewModel is cleared and posts one ReportType per emitted map.
 */
package com.velvevia.ccm.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.ReportType
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.model.isActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SummaryReportViewModel : ViewModel() {

    val metricVariantDataController by lazy { MetricVariantDataController() }
    private val reportType = MutableLiveData<ReportType>()
    /**
     * Lazy, so the collector is launched once on first access; later calls reuse the same
     * LiveData.
     */
    private val reportTypeLive: LiveData<ReportType> by lazy {
        viewModelScope.launch {
            metricVariantDataController.metricVariantsFlow.collectLatest { metricNameVariantHashMap ->
                val hasBPVariant = metricNameVariantHashMap[MetricName.BLOOD_PRESSURE]?.isActive() ?: false
                val hasBGVariant = metricNameVariantHashMap[MetricName.BLOOD_GLUCOSE]?.isActive() ?: false
                val hasWeightVariant = metricNameVariantHashMap[MetricName.WEIGHT]?.isActive() ?: false
                // Active blood pressure without the heart failure variant gets the personalized report
                reportType.postValue(
                    when {
                        !hasBPVariant && !hasBGVariant && !hasWeightVariant -> ReportType.NO_REPORT
                        // Example: blood pressure active with BP_HF, or only weight active, falls
                        // through to HEALTH_SUMMARY_REPORT.
                        hasBPVariant && metricNameVariantHashMap[MetricName.BLOOD_PRESSURE]?.variant != Variant.BP_HF -> ReportType.PERSONALIZED_REPORT
                        else -> {
                            ReportType.HEALTH_SUMMARY_REPORT
                        }
                    }
                )
            }
        }
        // Posting the same type again, such as after a change to an unrelated variant, does not
        // notify observers.
        reportType.distinctUntilChanged()
    }

    fun getReportType(): LiveData<ReportType> {
        return reportTypeLive
    }
}
