/*
 * Keeps the latest blood pressure, heart rate and weight labels in private shared preferences and
 * exposes each one as a flow. getLabels asks the biometric feedback service over gRPC, then writes
 * all three labels through saveLabels or removes them through clearLabels. The three flow getters
 * share labelFlow, which watches one preference key through stringLiveData and gates its value on
 * the metric variants map. Writers and readers connect only through the preferences file, with no
 * direct call between them.
 */
package com.velvevia.ccm.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.ArrayMap
import androidx.lifecycle.asFlow
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.utils.BiometricUtils
import com.velvevia.ccm.utils.stringLiveData
import com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoGrpc
import com.velvevia.protobuf.grpc.external.biometric_alerts.BiometricInfoOuterClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine

/**
 * Fetches and stores the heart rate, blood pressure and weight labels.
 */
internal class BiometricInfoRepository {

    /**
     * Lazy, so the file opens on first use; ChronicCare.appContext must be set before then.
     */
    private val preferences: SharedPreferences by lazy {
        ChronicCare.appContext.getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE)
    }

    suspend fun getLabels() {
        val request = BiometricInfoOuterClass.GetBiometricFeedbackRequest.newBuilder()
            .setName("user/liv/me/biometricFeedback").build()
        // A blocking stub holds the calling thread for the whole request, even though this
        // function suspends.
        val blockingStub: BiometricInfoGrpc.BiometricInfoBlockingStub = BiometricInfoGrpc.newBlockingStub(VelveviaChannelHandler.get().channel)
        // safeApiCall wraps the outcome in GrpcResponseResult, so failures arrive as Error and are
        // not thrown here.
        val response: GrpcResponseResult<BiometricInfoOuterClass.BiometricFeedback> = blockingStub.buildCallOptions.let { stub ->
            stub.safeApiCall {
                stub.getBiometricFeedback(request)
            }
        }
        when (response) {

            is GrpcResponseResult.Success -> {
                val feedback = response.data
                // A success with null data clears all stored labels, while an Error result leaves
                // them unchanged.
                feedback?.let {
                    saveLabels(it)
                } ?: clearLabels()
            }
            is GrpcResponseResult.Error -> {
            }
        }
    }

    /**
     * Each value is JSON that pairs a reading id with its label. All three go into one editor, and
     * apply writes them to disk asynchronously.
     */
    fun saveLabels(feedback: BiometricInfoOuterClass.BiometricFeedback) {
        val editor = preferences.edit()
        editor.putString(
            BLOOD_PRESSURE_LABEL_TAG,
            BiometricUtils.makeJson(
                feedback.lastBloodPressure.readingId,
                feedback.lastBloodPressure.label
            )
        )
        editor.putString(
            PULSE_LABEL_TAG,
            BiometricUtils.makeJson(
                feedback.lastHeartRate.readingId,
                feedback.lastHeartRate.label
            )
        )
        editor.putString(
            WEIGHT_LABEL_TAG,
            BiometricUtils.makeJson(
                feedback.lastWeight.readingId,
                feedback.lastWeight.label
            )
        )
        editor.apply()
    }

    /**
     * With the keys removed, stringLiveData falls back to the null default that labelFlow passes.
     */
    fun clearLabels() {
        val editor = preferences.edit()
        editor.remove(BLOOD_PRESSURE_LABEL_TAG)
        editor.remove(PULSE_LABEL_TAG)
        editor.remove(WEIGHT_LABEL_TAG)
        editor.apply()
    }

    /**
     * For example, if a label is stored and the PULSE variant is inactive, this emits null. Later
     * metric updates that keep it inactive are dropped by the final distinctUntilChanged.
     */
    fun getBPLabelFlow(
        metricVariantsFlow: Flow<ArrayMap<MetricName, MetricVariant>>
    ): Flow<String?> = labelFlow(BLOOD_PRESSURE_LABEL_TAG, metricVariantsFlow)

    fun getPulseLabelFlow(
        metricVariantsFlow: Flow<ArrayMap<MetricName, MetricVariant>>
    ): Flow<String?> = labelFlow(PULSE_LABEL_TAG, metricVariantsFlow)

    fun getWeightLabelFlow(
        metricVariantsFlow: Flow<ArrayMap<MetricName, MetricVariant>>
    ): Flow<String?> = labelFlow(WEIGHT_LABEL_TAG, metricVariantsFlow)

    // Emits the stored label only while the pulse metric variant is active.
    private fun labelFlow(
        key: String,
        metricVariantsFlow: Flow<ArrayMap<MetricName, MetricVariant>>
    ): Flow<String?> = preferences.stringLiveData(key, null, true)
        .asFlow()
        .distinctUntilChanged()
        .combine(metricVariantsFlow) { label, metrics ->
            if (metrics[MetricName.PULSE]?.isActive() == true) label
            else null
        }
        .distinctUntilChanged()

    /**
     * These are the file name and the keys inside it. saveLabels, clearLabels and labelFlow must
     * use the same keys to stay in sync.
     */
    companion object {
        const val SHARED_PREFERENCES_TAG = "PULSE_SETTINGS"
        const val BLOOD_PRESSURE_LABEL_TAG = "BLOOD_PRESSURE"
        const val PULSE_LABEL_TAG = "HEART_RATE"
        const val WEIGHT_LABEL_TAG = "WEIGHT"
    }
}
