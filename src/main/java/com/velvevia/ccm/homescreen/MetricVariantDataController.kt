/*
 * Turns a user's program statuses and diagnoses into one MetricVariant (status, variant and
 * sometimes a device category) per home-screen metric. The fields programs and diagnoses hold a
 * shared snapshot. Every entry point writes it first, then calls the private builders, which read
 * it through findProgramStatus and isCkdDiagnosisActive. variantFor picks a builder from that
 * snapshot. getMetricVariant builds a flow for one metric from narrower repository queries.
 * metricVariantsFlow rebuilds the full map whenever all programs or all diagnoses change. Because
 * every path writes the same fields, hasActivePrograms and isEligibleForFoodLogFeedback see
 * whichever snapshot was written last.
 */
package com.velvevia.ccm.homescreen

import android.util.ArrayMap

import androidx.lifecycle.asFlow

import com.google.common.base.Enums
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.db.entity.Program
import com.velvevia.ccm.db.entity.ProgramStatus
import com.velvevia.ccm.db.entity.isActive
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricStatus
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.ProgramName
import com.velvevia.ccm.model.Variant
import com.velvevia.ccm.repository.DiagnosesRepository
import com.velvevia.ccm.repository.ProgramRepository
import com.velvevia.protobuf.common.user.diagnosis.Diagnosis

import java.util.EnumSet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MetricVariantDataController {

    private val programRepository = ProgramRepository()
    private val diagnosesRepository = DiagnosesRepository()

    /**
     * Snapshot read by findProgramStatus, foodVariant, hasActivePrograms and
     * isEligibleForFoodLogFeedback; it holds only the subset of programs a getMetricVariant branch
     * queried.
     */
    private var programs: List<Program> = emptyList()

    /**
     * Written only by variantsFlowLazy and getMetricVariants; the single-metric flows take CKD
     * from hasCKDDiagnosis instead.
     */
    private var diagnoses: List<com.velvevia.ccm.db.entity.Diagnosis> = emptyList()

    // Status of the named program, or UNKNOWN when it is missing or its status is not a known ProgramStatus
    private fun findProgramStatus(name: ProgramName): ProgramStatus {
        // Status is mapped by constant name into ProgramStatus, so an unmapped name gives UNKNOWN
        // instead of valueOf throwing; among duplicates, the first with a mappable status wins.
        return programs.firstOrNull { it.name == name && Enums.getIfPresent(ProgramStatus::class.java, it.status.name).isPresent }
            ?.let { ProgramStatus.valueOf(it.status.name) }
            ?: ProgramStatus.UNKNOWN
    }

    // True only for a CKD diagnosis in stage 4, 5 or "4 or 5"
    private fun isCkdDiagnosisActive(type: Diagnosis.DiagnosisType.Value): Boolean {
        // Only the first diagnosis of the requested type is checked; later ones are ignored.
        val diagnosis = diagnoses.firstOrNull { it.type == type } ?: return false
        // Repeating the type check means any type other than CKD returns false.
        return diagnosis.type == Diagnosis.DiagnosisType.Value.CKD &&
            EnumSet.of(
                Diagnosis.DiagnosisVariant.Value.CKD_4,
                Diagnosis.DiagnosisVariant.Value.CKD_5,
                Diagnosis.DiagnosisVariant.Value.CKD_4_OR_5
            ).contains(diagnosis.variant)
    }

    /**
     * Device flex takes precedence: with both diabetes and device-flex active, the result is
     * ENABLED with BG_DEVICE_FLEX; with neither, DISABLED with NONE.
     */
    private fun bloodGlucoseVariant(diabetes: ProgramStatus, diabetesDeviceFlex: ProgramStatus): MetricVariant {
        var status = MetricStatus.DISABLED
        var variant = Variant.NONE
        when {
            isActive(diabetesDeviceFlex) -> {
                status = MetricStatus.ENABLED
                variant = Variant.BG_DEVICE_FLEX
            }
            isActive(diabetes) -> {
                status = MetricStatus.ENABLED
                variant = Variant.BG
            }
        }

        return MetricVariant(MetricName.BLOOD_GLUCOSE, variant, status, DeviceCategory.BG_METER)
    }

    /**
     * Heart failure overrides hypertension, and CKD only fills in when nothing else enabled the
     * metric. Example: hypertension USER_ACTION_REQUIRED and CKD active gives USER_ACTION_REQUIRED
     * with BP_HTN, because the CKD branch needs DISABLED.
     */
    private fun bloodPressureVariant(
        hypertension: ProgramStatus,
        ckd: ProgramStatus,
        hf: ProgramStatus,
        hasCKDDiagnosis: Boolean
    ): MetricVariant {
        var status = if (isActive(hypertension)) {
            MetricStatus.ENABLED
        } else if (hypertension == ProgramStatus.USER_ACTION_REQUIRED) {
            MetricStatus.USER_ACTION_REQUIRED
        } else {
            MetricStatus.DISABLED
        }
        // The variant is set even when the status ends up DISABLED, so an all-inactive user still
        // gets BP_HTN or BP_HTN_CKD.
        var variant = if (hasCKDDiagnosis) Variant.BP_HTN_CKD else Variant.BP_HTN
        if (isActive(hf)) {
            status = MetricStatus.ENABLED
            variant = Variant.BP_HF
        }
        if (status == MetricStatus.DISABLED && isActive(ckd)) {
            status = MetricStatus.ENABLED
            variant = Variant.BP_CKD
        }

        return MetricVariant(MetricName.BLOOD_PRESSURE, variant, status, DeviceCategory.BP_MONITOR)
    }

    /**
     * Passes no device category, unlike the glucose, pressure and weight builders.
     */
    private fun prediabetesVariant(prediabetes: ProgramStatus): MetricVariant {
        val status = if (isActive(prediabetes)) MetricStatus.ENABLED else null
        return MetricVariant(MetricName.PREDIABETES, Variant.NONE, status ?: MetricStatus.DISABLED)
    }

    /**
     * Reads the programs snapshot directly, so callers must load every program first. Hypertension
     * counts when it is in any of four listed statuses, while the other six programs must pass
     * isActive.
     */
    private fun foodVariant(): MetricVariant {
        val hypertension = findProgramStatus(ProgramName.HYPERTENSION)
        val isUserEligible =
            isActive(findProgramStatus(ProgramName.WEIGHT_MANAGEMENT)) ||
                isActive(findProgramStatus(ProgramName.DIABETES)) ||
                isActive(findProgramStatus(ProgramName.DIABETES_DEVICE_FLEX)) ||
                isActive(findProgramStatus(ProgramName.PREDIABETES)) ||
                isActive(findProgramStatus(ProgramName.CHRONIC_KIDNEY_DISEASE)) ||
                isActive(findProgramStatus(ProgramName.HEART_FAILURE)) ||
                listOf(ProgramStatus.ACTIVE, ProgramStatus.USER_ACTION_REQUIRED, ProgramStatus.INACTIVE, ProgramStatus.OFFERED).contains(hypertension)

        val status = if (isUserEligible) MetricStatus.ENABLED else MetricStatus.DISABLED
        return MetricVariant(MetricName.FOOD, Variant.NONE, status)
    }

    private fun weightVariant(weightManagement: ProgramStatus, prediabetes: ProgramStatus, ckd: ProgramStatus, hf: ProgramStatus, hasCKDDiagnosis: Boolean): MetricVariant {
        var status = if (isActive(weightManagement) || isActive(prediabetes)) MetricStatus.ENABLED else MetricStatus.DISABLED
        var variant = if (hasCKDDiagnosis) Variant.WEIGHT_MAINTAIN else Variant.WEIGHT_WM
        if (isActive(hf)) {
            status = MetricStatus.ENABLED
            variant = Variant.WEIGHT_MAINTAIN_HF
        }
        if (status == MetricStatus.DISABLED && isActive(ckd)) {
            status = MetricStatus.ENABLED
            variant = Variant.WEIGHT_MAINTAIN
        }

        return MetricVariant(MetricName.WEIGHT, variant, status, DeviceCategory.WEIGHT_SCALE)
    }

    /**
     * Enabled solely by the heart failure program.
     */
    private fun pulseVariant(hf: ProgramStatus): MetricVariant {
        val status = if (isActive(hf)) MetricStatus.ENABLED else MetricStatus.DISABLED
        return MetricVariant(MetricName.PULSE, Variant.NONE, status)
    }

    /**
     * Uses the current snapshot, so programs and diagnoses must be assigned before calling. The
     * when is an expression over the enum, so a new MetricName needs a branch here.
     */
    fun variantFor(name: MetricName): MetricVariant {
        return when (name) {
            MetricName.WEIGHT ->
                weightVariant(
                    findProgramStatus(ProgramName.WEIGHT_MANAGEMENT),
                    findProgramStatus(ProgramName.PREDIABETES),
                    findProgramStatus(ProgramName.CHRONIC_KIDNEY_DISEASE),
                    findProgramStatus(ProgramName.HEART_FAILURE),
                    isCkdDiagnosisActive(Diagnosis.DiagnosisType.Value.CKD)
                )
            MetricName.BLOOD_GLUCOSE ->
                bloodGlucoseVariant(
                    findProgramStatus(ProgramName.DIABETES),
                    findProgramStatus(ProgramName.DIABETES_DEVICE_FLEX)
                )
            MetricName.BLOOD_PRESSURE ->
                bloodPressureVariant(
                    findProgramStatus(ProgramName.HYPERTENSION),
                    findProgramStatus(ProgramName.CHRONIC_KIDNEY_DISEASE),
                    findProgramStatus(ProgramName.HEART_FAILURE),
                    isCkdDiagnosisActive(Diagnosis.DiagnosisType.Value.CKD)
                )
            MetricName.PREDIABETES -> prediabetesVariant(findProgramStatus(ProgramName.PREDIABETES))
            MetricName.FOOD -> foodVariant()
            MetricName.PULSE -> pulseVariant(findProgramStatus(ProgramName.HEART_FAILURE))
        }
    }

    /**
     * Each branch queries only the programs its builder needs; distinctUntilChanged drops a
     * variant equal to the one emitted before it.
     */
    fun getMetricVariant(
        metricName: MetricName
    ): Flow<MetricVariant> {
        return when (metricName) {
            // programs is assigned before the builder runs because findProgramStatus reads the
            // field, not the lambda argument.
            MetricName.BLOOD_GLUCOSE -> programRepository.getProgramStatusesByName(
                ProgramName.DIABETES,
                ProgramName.DIABETES_DEVICE_FLEX
            ).map { programs = it; bloodGlucoseVariant(findProgramStatus(ProgramName.DIABETES), findProgramStatus(ProgramName.DIABETES_DEVICE_FLEX)) }
            // combine emits only after both the program statuses and the CKD LiveData have
            // produced a value, then again on each later change of either.
            MetricName.BLOOD_PRESSURE -> combine(
                programRepository.getProgramStatusesByName(
                    ProgramName.HYPERTENSION,
                    ProgramName.CHRONIC_KIDNEY_DISEASE,
                    ProgramName.HEART_FAILURE
                ),
                diagnosesRepository.hasCKDDiagnosis.asFlow()
            ) { _programs, ckd ->
                programs = _programs
                bloodPressureVariant(
                    findProgramStatus(ProgramName.HYPERTENSION),
                    findProgramStatus(ProgramName.CHRONIC_KIDNEY_DISEASE),
                    findProgramStatus(ProgramName.HEART_FAILURE),
                    ckd
                )
            }
            MetricName.WEIGHT -> combine(
                programRepository.getProgramStatusesByName(
                    ProgramName.WEIGHT_MANAGEMENT,
                    ProgramName.PREDIABETES,
                    ProgramName.CHRONIC_KIDNEY_DISEASE,
                    ProgramName.HEART_FAILURE
                ),
                diagnosesRepository.hasCKDDiagnosis.asFlow()
            ) { _programs, ckd ->
                programs = _programs
                weightVariant(
                    findProgramStatus(ProgramName.WEIGHT_MANAGEMENT),
                    findProgramStatus(ProgramName.PREDIABETES),
                    findProgramStatus(ProgramName.CHRONIC_KIDNEY_DISEASE),
                    findProgramStatus(ProgramName.HEART_FAILURE),
                    ckd
                )
            }
            // Takes the single status directly and leaves the programs snapshot untouched, as the
            // PULSE branch does.
            MetricName.PREDIABETES -> programRepository.getProgramStatusByName(
                ProgramName.PREDIABETES
            ).map { prediabetesVariant(it) }
            // Loads every program because food eligibility spans seven programs.
            MetricName.FOOD -> programRepository.getAllPrograms().map { programs = it; foodVariant() }
            MetricName.PULSE -> programRepository.getProgramStatusByName(
                ProgramName.HEART_FAILURE
            ).map { pulseVariant(it) }
        }.distinctUntilChanged()
    }

    /**
     * Lazy, so the combined flow is built once on first read of metricVariantsFlow and returned on
     * every later read.
     */
    private val variantsFlowLazy = lazy {
        combine(programRepository.getAllPrograms(), diagnosesRepository.getAllDiagnoses()) { _programs, _diagnoses ->
            programs = _programs
            diagnoses = _diagnoses
            buildVariants()
        }.distinctUntilChanged()
    }


    /**
     * A new map per call lets distinctUntilChanged compare the previous map with the new one by
     * their entries.
     */
    private fun buildVariants(): ArrayMap<MetricName, MetricVariant> {
        val variants = ArrayMap<MetricName, MetricVariant>()
        // One entry per MetricName constant, each computed from the same snapshot.
        MetricName.values().forEach { variants[it] = variantFor(it) }
        return variants
    }

    val metricVariantsFlow: Flow<ArrayMap<MetricName, MetricVariant>> by variantsFlowLazy

    /**
     * Synchronous path for callers that already hold both lists; it overwrites the shared
     * snapshot.
     */
    fun getMetricVariants(programs: List<Program>, diagnoses: List<com.velvevia.ccm.db.entity.Diagnosis>): ArrayMap<MetricName, MetricVariant> {
        this.programs = programs
        this.diagnoses = diagnoses
        return buildVariants()
    }


    /**
     * False when the snapshot is empty, including before any flow or getMetricVariants has run.
     */
    fun hasActivePrograms(): Boolean = programs.any { isActive(it.status) }

    /**
     * Only weight management, prediabetes and CKD count; diabetes, hypertension and heart failure
     * never make a user eligible here.
     */
    val isEligibleForFoodLogFeedback: Boolean
        get() {
            return programs.any {
                EnumSet.of(
                    ProgramName.WEIGHT_MANAGEMENT,
                    ProgramName.PREDIABETES,
                    ProgramName.CHRONIC_KIDNEY_DISEASE
                ).contains(it.name) && isActive(it.status)
            }
        }
}
