/*
 * Exposes blood-pressure readings and insight data from BPRepository and BPController as LiveData
 * for the UI. Paged and baseline readings come straight from the repository. Count-limited
 * readings and insights are collected from flows in viewModelScope into private MutableLiveData,
 * which callers observe through getter methods. Callers must invoke getReadingsByCount or
 * getBPInsightData before the matching LiveData emits.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay
import com.velvevia.ccm.hypertension.BPController
import com.velvevia.ccm.hypertension.InsightData
import com.velvevia.ccm.repository.BPRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BPReadingViewModel : ViewModel() {

    private val countReadings: MutableLiveData<List<BPReadingForDisplay>> = MutableLiveData()
    private val bpInsight = MutableLiveData<InsightData>()
    private val repository = BPRepository()
    private var countJob: Job? = null


    val allReadings: LiveData<PagedList<BPReadingForDisplay>> get() = repository.allBPReadings


    fun getReadingsByCount(count: Int) {
        // Each call replaces the previous collector in viewModelScope, and it stops when the
        // ViewModel is cleared.
        countJob?.cancel()
        countJob = viewModelScope.launch {
            repository.getBPReadingsByCount(count).collectLatest {
                countReadings.value = it
            }
        }
    }

    /**
     * Each read calls getBaselineBPReadings again, so observe one returned instance rather than
     * re-reading the property.
     */
    val baselineReadings: LiveData<List<BPReadingForDisplay>>
        get() = repository.getBaselineBPReadings()

    private val controller: BPController by lazy {
        BPController()
    }

    fun getBPInsightData(vITSVariant :Long){
        // Unlike getReadingsByCount, this keeps no Job, so repeated calls add collectors that all
        // write to bpInsight until the ViewModel is cleared.
        viewModelScope.launch{
            controller.getInsightData(vITSVariant).collectLatest{
                bpInsight.value=it
            }
        }
    }

    fun getBpInsight(): LiveData<InsightData>{
        return bpInsight
    }

    fun getCountReadings(): LiveData<List<BPReadingForDisplay>> = countReadings
}
