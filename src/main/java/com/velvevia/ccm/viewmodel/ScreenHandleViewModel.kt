/*
 * Exposes the blood-glucose variant, BP device data and weight card state to the UI as LiveData by
 * collecting flows from three controllers in viewModelScope. Each observe or load call launches
 * its own coroutine, so calling one twice starts a second collector; all collection ends when the
 * view model is cleared.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velvevia.ccm.db.entity.custombean.WeightCardData
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.hypertension.BPController
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.weightmanagement.WeightController

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ScreenHandleViewModel : ViewModel() {
    /**
     * Controllers are built on first access, so one that is never read is never created.
     */
    val bpController: BPController by lazy { BPController() }
    val weightController: WeightController by lazy { WeightController() }
    val metricVariantDataController: MetricVariantDataController by lazy { MetricVariantDataController() }
    val deviceData: MutableLiveData<DeviceData> by lazy { MutableLiveData() }
    private val weightCardLiveData: MutableLiveData<WeightCardData> = MutableLiveData()
    /**
     * Set to true by loadWeightState; nothing in this class resets it.
     */
    var isFetching = false
    val bgVariant: MutableLiveData<Variant> by lazy { MutableLiveData() }

    /**
     * Each read of this getter builds a new distinctUntilChanged LiveData, so observers should
     * hold the value from one read.
     */
    val weightCardData: LiveData<WeightCardData>
        get() = weightCardLiveData.distinctUntilChanged()

    fun observeBGVariant() {
        viewModelScope.launch {
            metricVariantDataController
                .getMetricVariant(MetricName.BLOOD_GLUCOSE)
                .collectLatest {
                    // postValue may coalesce rapid emissions, so observers can see only the latest
                    // variant.
                    bgVariant.postValue(it.variant)
                }
        }
    }

    fun observeDeviceData() {
        viewModelScope.launch {
            bpController.deviceData.collectLatest {
                deviceData.postValue(it)
            }
        }
    }

    fun loadWeightState() {
        isFetching = true
        viewModelScope.launch {
            weightController.combinedWeightData().collectLatest {
                // The as? cast posts null for any emission that is not a WeightCardData.
                weightCardLiveData.postValue(it as? WeightCardData)
            }
        }
    }
}
