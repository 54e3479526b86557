/*
 * Implements MedOptFeature as a singleton that forwards most calls by reflection to the SDK
 * module's Kotlin object, reached through its static INSTANCE field, while a few screen calls only
 * log. Eligibility comes from the lazily built auth repository. checkMedOptEligibility stores the
 * returned GardafenInfo, openRequestAVisitScreen passes its ravOptions to the SDK, and a null
 * result calls destroy. initiate starts the SDK and then pushes the app colors. Each screen opener
 * that reaches the SDK then sets its header with a localized title. The Class.forName lookup runs
 * when the object initializes, so every member depends on that class being present.
 */
package com.velvevia.ccm.medopt

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.ccm.medopt.repository.MedOptAuthRepository
import com.velvevia.ccm.model.GardafenInfo
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object MedOptFeatureOneApp : MedOptFeature {

    private const val TAG = "MedOptFeatureOneApp"

    /**
     * Holds the last non-null eligibility result. Only checkMedOptEligibility sets it, and destroy
     * clears it.
     */
    private var gardafenInfo: GardafenInfo? = null

    // The Gardafen SDK module is only reachable through reflection
    private val sdkModuleClass = Class.forName("com.velvevia.tdoc.sdk.GardafenSDKModule")
    /**
     * The lazy delegate builds the repository on the first getAuthRepository call.
     * medOptEligibility calls it during object initialization, so in practice the repository
     * exists as soon as this object does.
     */
    private val authRepositoryLazy = lazy { MedOptAuthRepository() }

    /**
     * The getter builds a new flow holding null on every read, so each collector receives only
     * null.
     */
    override val upcomingConsult: Flow<MedOptFeature.ConsultWrapper?>
        get() = MutableStateFlow<MedOptFeature.ConsultWrapper?>(null)

    /**
     * Read once at object initialization and then shared, so observers follow the repository's own
     * StateFlow.
     */
    override val medOptEligibility: StateFlow<EligibilityStatus> =
        getAuthRepository().medOptEligibilityStatus

    /**
     * getMethod needs the exact parameter list: Context, Boolean, String, String, Boolean.
     * Boolean::class.java is the primitive boolean type here, so it matches a non-null Kotlin
     * Boolean parameter. The receiver is the object's INSTANCE field, read with a null target
     * because the field is static. Custom colors are applied only after the SDK initiate call
     * returns.
     */
    override fun initiate(context: Context) {
        sdkModuleClass?.apply {
            this.getMethod(
                "initiate",
                Context::class.java,
                Boolean::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java
            )?.invoke(
                this.getDeclaredField("INSTANCE").get(null),
                context,
                false,
                "",
                "",
                false
            )
        }
        applyCustomColors()
    }

    /**
     * The stored eligibility result is cleared before the SDK is told to destroy, so a later
     * request-a-visit call passes null options.
     */
    override fun destroy() {
        gardafenInfo = null
        sdkModuleClass?.apply {
            this.getMethod("destroy")
                ?.invoke(this.getDeclaredField("INSTANCE").get(null))
        }
    }

    /**
     * The SDK's isSDKLoading result is cast to Flow<Status>. asLiveData collects it only while the
     * LiveData has active observers.
     */
    override fun isSDKLoadingStatus(): LiveData<Status> =
        (sdkModuleClass?.run {
            this.getMethod("isSDKLoading")
                ?.invoke(this.getDeclaredField("INSTANCE").get(null))
        } as Flow<Status>)
            .asLiveData()

    override fun refreshData() {
        sdkModuleClass?.apply {
            this.getMethod("refreshData")
                ?.invoke(this.getDeclaredField("INSTANCE").get(null))
        }
    }

    override fun cancelScreenLaunchingTask() {
        sdkModuleClass?.apply {
            this.getMethod("cancelScreenLaunchingTask")
                ?.invoke(this.getDeclaredField("INSTANCE").get(null))
        }
    }

    /**
     * Returns the SDK's own StateFlow through a cast, so callers observe SDK state directly rather
     * than a copy.
     */
    override fun hasUnreadMessages(): StateFlow<Boolean> =
        sdkModuleClass?.run {
            this.getMethod("hasUnreadMessages")
                ?.invoke(this.getDeclaredField("INSTANCE").get(null))
        } as StateFlow<Boolean>

    override fun checkMedOptEligibility() {
        // This runs in a new IO scope not tied to any lifecycle. A null result calls destroy,
        // which also clears gardafenInfo.
        CoroutineScope(Dispatchers.IO).launch {
            val tdoc = getAuthRepository().checkEligibility()
            if (tdoc != null) {
                gardafenInfo = tdoc

            } else {
                destroy()
            }
        }
    }

    override fun openMessageCenterScreen() {
        sdkModuleClass?.apply {
            this.getMethod("openMessageCenterScreen")
                ?.invoke(this.getDeclaredField("INSTANCE").get(null))
        }
        // The title is set after the screen call, using the application context so no Activity is
        // needed.
        val title = ChronicCare.appContext
            .getString(R.string.care_team_messaging_title)
        setupTopBar(title)
    }

    override fun openMedicalInfoScreen() {
        Logger.d(TAG, "MedOpt openMedicalScreen called, but does nothing")
    }

    /**
     * ravOptions stays null until checkMedOptEligibility stores a non-null GardafenInfo, and
     * destroy resets it.
     */
    override fun openRequestAVisitScreen() {
        sdkModuleClass?.apply {
            this.getMethod(
                "openRequestAVisitScreen",
                Map::class.java
            )?.invoke(
                this.getDeclaredField("INSTANCE").get(null),
                gardafenInfo?.ravOptions
            )
        }
        val title = ChronicCare.appContext
            .getString(R.string.schedule_a_vist_screen_title)
        setupTopBar(title)
    }

    override fun openVideoConsultScreen(consultId: Int) {
        Logger.d(TAG, "MedOpt openVideoConsultScreen called, but does nothing")
    }

    override fun openRescheduleConsultScreen(consultId: Int) {
        Logger.d(TAG, "MedOpt openRescheduleConsultScreen called, but does nothing")
    }

    override fun cancelConsultation(consultId: Int) {
        Logger.d(TAG, "MedOpt cancelConsultation called, but does nothing")
    }

    fun getAuthRepository(): MedOptAuthRepository {
        return authRepositoryLazy.value
    }

    /**
     * setCustomColors takes five int color values. ContextCompat.getColor resolves each resource
     * id to an ARGB int: primary is passed three times, then destructive, then white, in the SDK's
     * parameter order.
     */
    private fun applyCustomColors() {
        val context = ChronicCare.appContext
        val method = sdkModuleClass?.getMethod(
            "setCustomColors", Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java
        )
        method?.invoke(
            sdkModuleClass.getDeclaredField("INSTANCE").get(null),
            ContextCompat.getColor(context, R.color.primary),
            ContextCompat.getColor(context, R.color.primary),
            ContextCompat.getColor(context, R.color.primary),
            ContextCompat.getColor(context, R.color.destructive),
            ContextCompat.getColor(context, R.color.white)
        )
    }

    private fun setupTopBar(title: String) {
        // For example, 168 px on a density 3.0 screen gives 56, and toInt drops any fraction.
        // getResourceIdByAttr resolves the theme attribute to a dimension resource first.
        val context = ChronicCare.appContext
        // Action bar height converted from pixels to dp
        val actionBarSize = (context.resources.getDimension(
            context.getResourceIdByAttr(
                android.R.attr.actionBarSize
            )
        ) / context.resources.displayMetrics.density).toInt()

        // Passes the top-bar layout and the ids of its back, close and title views, then the title
        // text and the height in dp.
        sdkModuleClass?.getMethod(
            "setupHeaderView",
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            String::class.java,
            Int::class.java
        )
            ?.invoke(
                sdkModuleClass.getDeclaredField("INSTANCE").get(null),
                R.layout.view_top_bar,
                R.id.back_btn,
                R.id.close_btn,
                R.id.title_txt,
                title,
                actionBarSize
            )
    }

}
