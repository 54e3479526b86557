/*
 * Fetches diagnoses and programs from a gRPC service, stores them in the local database, and
 * exposes the stored programs as Flows. dataAsync starts three things on the IO dispatcher: a
 * client-migration watcher (cancelling any earlier one), a broad app-data sync, and
 * fetchAndStorePrograms. fetchAndStorePrograms awaits syncPrograms and keeps only programs with
 * known names, then writes both lists. It then triggers per-metric syncs and sets onboarding
 * flags, device-flex meter state and analytics properties. The read methods query the program DAO,
 * and most drop repeated equal emissions.
 */
package com.velvevia.ccm.repository

import android.util.ArrayMap
import com.google.protobuf.Empty
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.clientmigration.ClientMigrationEligibility
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.Diagnosis
import com.velvevia.ccm.db.entity.Program
import com.velvevia.ccm.db.entity.ProgramStatus
import com.velvevia.ccm.db.entity.isActive
import com.velvevia.ccm.homescreen.MetricVariantDataController
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.model.ProgramName
import com.velvevia.ccm.model.isActive
import com.velvevia.ccm.network.gRPC.GrpcResponseResult
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.network.gRPC.safeApiCall
import com.velvevia.ccm.nudge.NudgeRepository
import com.velvevia.ccm.onboarding.CkdSettings
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.onboarding.GetOnboardingStatusUseCase
import com.velvevia.ccm.onboarding.HeartFailureSettings
import com.velvevia.ccm.services.StepSyncService
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import com.velvevia.protobuf.grpc.external.enrollment.DiagnosisGrpc
import com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram
import io.grpc.ManagedChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONArray

/**
 * A class which manages the programs and diagnoses data.
 */
class ProgramRepository : BaseRepository() {
    companion object {
        /**
         * Used as the title in both the success and failure network log messages for the
         * diagnoses-and-programs call.
         */
        const val DIAGNOSES_AND_PROGRAMS_TITLE = "Get Diagnoses and Programs"
    }

    private val database: LVDatabase by lazy {
        LVDatabase.getInstance()
    }

    private val diagnosesRepository: DiagnosesRepository by lazy { DiagnosesRepository() }
    private val clientMigrationRepository: ClientMigrationRepository by lazy { ClientMigrationRepository() }
    private val metricVariantDataController: MetricVariantDataController by lazy { MetricVariantDataController() }
    private val bgRepository: BGRepository by lazy { BGRepository() }
    private val onboardingStatusUseCase: GetOnboardingStatusUseCase by lazy {
        GetOnboardingStatusUseCase()
    }

    /**
     * The getter runs on every access, so each new stub uses whatever channel the handler holds at
     * that moment.
     */
    private val channel: ManagedChannel
        inline get() = VelveviaChannelHandler.get().channel

    /**
     * Holds the running migration watcher so the next dataAsync call can cancel it before starting
     * another; processClientMigration does not return on its own.
     */
    private var clientMigrationJob: Job? = null

    /**
     * Drops any program whose name is not among ProgramName.values(); an empty list gives an empty
     * list.
     */
    fun filterPrograms(programs: List<Program>): List<Program> {
        return programs.filter { ProgramName.values().contains(it.name) }
    }

    fun getDiagnosisAndPrograms(diagnoses: List<Diagnosis>, programs: List<Program>): Map<String, String> {
        // Diagnoses map to "<type>_DIAGNOSIS" → variant name and programs map to
        // "<metricsName>_PROGRAM" → status name. Because toMap keeps the last value for a repeated
        // key, two diagnoses of the same type leave only the later variant.
        return (diagnoses.map { it.type.name + "_DIAGNOSIS" to it.variant.name } + programs.map { it.name.metricsName + "_PROGRAM" to it.status.name }).toMap()
    }

    @ExcludeFromJacocoGeneratedReport
    private suspend fun updateMetricVariants(metricVariants: ArrayMap<MetricName, MetricVariant>) {
        // Ensures syncWeights runs once, even when both a WEIGHT and a PREDIABETES variant are
        // active.
        var isWeightCallInitiated = false
        for ((_, variant) in metricVariants) {
            // Only active variants trigger any sync.
            if (!variant.isActive()) continue
            when (variant.metricName) {
                MetricName.WEIGHT, MetricName.PREDIABETES -> { // For PREDIABETES variants, we use weight value.
                    if (!isWeightCallInitiated) {
                        WeightRepository().syncWeights()
                        isWeightCallInitiated = true
                    }
                    if (variant.metricName == MetricName.PREDIABETES) {
                        DppRepository.getIntroVideoStatus()
                        DppRepository.getMemberAssignedCoach()
                    }
                }
                MetricName.BLOOD_PRESSURE -> {
                    BPRepository().syncBPRelatedData(true)
                }
                MetricName.BLOOD_GLUCOSE -> {
                    BGRepository().syncBGData()
                }
                MetricName.PULSE -> {
                    // The maintenance mode is set before the heart-failure data loads; takeAction
                    // runs only through the alert-status callback.
                    BPSettings.getInstance().setMaintenanceMode(BPSettings.maintenanceMode.SIMPLIFIED.type)
                    BiometricInfoRepository().getLabels()
                    HFRepository.getSymptomCollectorContent()
                    HFRepository.getAlertStatus {
                        HFRepository.takeAction()
                    }
                }
                else -> {
                    // No Action needed
                }
            }
        }
    }

    /**
     * Starts the step sync services and then fetches each listed repository's data in the order
     * written.
     */
    suspend fun syncAppData() {
        val appContext = ChronicCare.appContext
        StepSyncService.startStepSync(appContext)
        StepSyncService.startSHealthStepsSync(appContext)
        StepSyncService.startFitbitStepsSync(appContext)
        StepSyncService.deleteOldStepRawData(appContext)
        with(FoodFocusRepository()) {
            getFocusSetupVisibility()
            getListFoodLogFocuses()
        }
        FoodLogRepository().getFoodLogHistory()
        FeatureConfigRepository().getFeatureConfig()
        DeviceRepository().getDevices()
        NudgeRepository.getNudge()
        ActionPlanRepository.fetchActionPlanData()
    }

    @ExcludeFromJacocoGeneratedReport
    private suspend fun fetchAndStorePrograms() {
        // syncPrograms returns null on a gRPC error, which skips every write and side effect
        // below.
        syncPrograms()?.let {
            val programs = filterPrograms(it.programsList.map { pb -> Program(pb) })
            val diagnoses = it.diagnosesList.map { pb -> Diagnosis(pb) }

            // Programs and diagnoses are stored before the metric variants are derived from the
            // same in-memory lists.
            database.programDao().insertAll(programs)
            diagnosesRepository.insertAllDiagnoses(diagnoses)

            updateMetricVariants(metricVariantDataController.getMetricVariants(programs, diagnoses))

            Logger.networkSuccess("ProgramRepository", RemoteLoggerUtils.getSuccessMessage(DIAGNOSES_AND_PROGRAMS_TITLE, getDiagnosisAndPrograms(diagnoses, programs)))

            // Recomputed on every sync, so the flag becomes false once no CKD program is active.
            CkdSettings.setShouldShowCkdOnboardingScreen(programs.any { p ->
                p.name == ProgramName.CHRONIC_KIDNEY_DISEASE && p.status.isActive()
            })
            HeartFailureSettings.setShouldShowHFOnboardingScreen(programs.any { p ->
                p.name == ProgramName.HEART_FAILURE &&
                    p.status.isActive()
            })

            // Both device-flex checks use the filtered program list from this sync.
            checkDiabetesDeviceFlex(programs)
            resetDeviceFlexMeterState(programs)

            val activePrograms = JSONArray()
            // Analytics takes only programs whose status equals ACTIVE, whereas the onboarding
            // flags above use isActive().
            programs.filter { it.status == ProgramStatus.ACTIVE }.forEach {
                activePrograms.put(it.name.metricsName)
            }
            val diagnosesTypeAndVariant = JSONArray()
            diagnoses.forEach {
                // Each entry reads "<type>.<variant>", for example "T.V" for a diagnosis of type T
                // and variant V.
                diagnosesTypeAndVariant.put("${it.type.name}.${it.variant.name}")
            }
            AnalyticsHelper.setProgramsAndDiagnosesProperties(activePrograms, diagnosesTypeAndVariant)
        }
    }

    /**
     * Declared Nothing because collecting the eligibility flow never completes normally; it ends
     * only by cancellation or an exception. The status check is launched as a child so collection
     * starts right away.
     */
    internal suspend fun processClientMigration(): Nothing {
        withContext(Dispatchers.IO) {
            launch {
                clientMigrationRepository.checkClientMigrationStatus()
            }

            clientMigrationRepository.migrationEligibilityStatus.collect {
                when (it.eligibility) {
                    ClientMigrationEligibility.ELIGIBLE, ClientMigrationEligibility.POST_MIGRATION -> {
                        // Skips the logout when the login screen is already current, so repeated
                        // emissions do not restart it.
                        if (ChronicCare.currentActivityName != "LoginActivity") {
                            User.INSTANCE.logout()
                            ChronicCare.logout()
                            ScreenDispatcher().startLoginActivity(false, null)
                        }
                    }
                    else -> { /* Client Migration Not required */
                    }
                }
            }
        }
    }

    /**
     * The onboarding flag is set only when an active device-flex program exists and the
     * latest-reading flow's first value is null or the flow is empty. Nothing here clears the
     * flag.
     */
    private suspend fun checkDiabetesDeviceFlex(programs: List<Program>) {
        val hasDeviceFlex = programs.any { p ->
            p.name == ProgramName.DIABETES_DEVICE_FLEX && p.status.isActive()
        }
        val bgReading = bgRepository.getLatestReading().firstOrNull()
        if (hasDeviceFlex && bgReading == null) {
            DeviceFlexSetting.setShouldShowDFOnboarding()
        }
    }

    /**
     * Moves the meter state from OS_NOT_SUPPORTED to NOT_CONNECTED only when device flex is active
     * and OCR is supported; any other state is left unchanged.
     */
    private fun resetDeviceFlexMeterState(programs: List<Program>) {
        val hasDeviceFlex = programs.any { p ->
            p.name == ProgramName.DIABETES_DEVICE_FLEX && p.status.isActive()
        }
        val isOCRSupported = DeviceFlexSetting.isOcrSupported()
        val deviceFlexMeterState = DeviceFlexSetting.deviceFlexMeterState

        if (hasDeviceFlex && deviceFlexMeterState == DFMeterState.OS_NOT_SUPPORTED &&
            isOCRSupported
        ) {
            DeviceFlexSetting.setDeviceFlexMeterState(DFMeterState.NOT_CONNECTED)
        }
    }

    suspend fun syncPrograms(): DiagnosisAndProgram.GetDiagnosesAndProgramsResponse? {
        val blockingStub = createBlockingStub()
        // safeApiCall turns the blocking call into Success or Error. Success data is cast to the
        // response type, and Error is logged with code -1 and yields null.
        return when (val response = blockingStub.safeApiCall { blockingStub.getDiagnosesAndPrograms(Empty.getDefaultInstance()) }) {
            is GrpcResponseResult.Success ->
                response.data as DiagnosisAndProgram.GetDiagnosesAndProgramsResponse
            is GrpcResponseResult.Error -> {
                Logger.networkFailure("ProgramRepository", RemoteLoggerUtils.getFailureMessage(DIAGNOSES_AND_PROGRAMS_TITLE, -1, response.exception.message))
                null
            }
        }
    }

    /**
     * The async function data, fetch the data from the network/local db and return the data via a deferred object.
     */
    fun dataAsync(): Deferred<Unit> {
        // Each call creates a fresh scope not tied to any lifecycle. The Deferred completes once
        // fetchAndStorePrograms and the launched syncAppData child both finish. The migration job
        // lives in its own scope, so it is not awaited.
        return CoroutineScope(Dispatchers.IO).async {
            // Process ClientMigration api
            clientMigrationJob?.cancel()
            clientMigrationJob = CoroutineScope(Dispatchers.IO).launch { processClientMigration() }
            // As a child of async, a failure here also fails the returned Deferred.
            launch { syncAppData() }
            fetchAndStorePrograms()
        }
    }

    fun defaultExcludedPrograms(): Array<ProgramName> {
        return arrayOf(ProgramName.BEHAVIORAL_HEALTH)
    }

    /**
     * With no arguments, BEHAVIORAL_HEALTH is excluded; passing any names replaces that default
     * rather than adding to it.
     */
    fun getAllPrograms(vararg exceptPrograms: ProgramName = defaultExcludedPrograms()): Flow<List<Program>> {
        return database.programDao().loadAllPrograms(*exceptPrograms).distinctUntilChanged()
    }

    fun getProgramStatusByName(name: ProgramName): Flow<ProgramStatus> {
        return database.programDao().loadStatusByProgramName(name).distinctUntilChanged()
    }

    @ExcludeFromJacocoGeneratedReport
    fun getProgramStatusesByName(vararg names: ProgramName): Flow<List<Program>> {
        return database.programDao().loadProgramsByProgramNames(*names).distinctUntilChanged()
    }

    @ExcludeFromJacocoGeneratedReport
    fun getProgramsByStatus(status: ProgramStatus, vararg exceptPrograms: ProgramName): Flow<List<Program>> {
        // Unlike the other queries, this one has no distinctUntilChanged, so equal consecutive
        // lists are emitted again.
        return database.programDao().loadProgramByStatus(status, *exceptPrograms)
    }

    /** Get stub with call options configured*/
    private fun createBlockingStub(): DiagnosisGrpc.DiagnosisBlockingStub {
        // buildCallOptions is applied to every new stub before it is returned.
        return DiagnosisGrpc.newBlockingStub(channel).buildCallOptions
    }
}
