/*
 * Implements MedOptFeature by forwarding most calls to a singleton module found with
 * Class.forName, reading its static INSTANCE field and looking up each method by name and
 * parameter types. Each screen-opening method first calls the module, then sets up a header bar
 * with a title from resources and the action bar height in dp. The eligibility check runs on the
 * IO dispatcher; a non-null result is stored and its login token is passed to authenticate. The
 * stored result supplies the request-a-visit options, and destroy clears it.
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
import com.velvevia.ccm.utils.BuildFlavor
import com.velvevia.ccm.utils.CBridging
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.lvmobilitycommons.utils.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object MedOptFeatureVelvevia : MedOptFeature {

    // The Gardafen SDK is reached only through reflection on its singleton module.
    private val sdkModuleClass: Class<*>? = Class.forName("com.velvevia.tdoc.sdk.GardafenSDKModule")

    /**
     * Set only by a non-null eligibility result and cleared by destroy, so openRequestAVisitScreen
     * passes null options until a check succeeds.
     */
    private var gardafenInfo: GardafenInfo? = null

    /**
     * The repository is built when authRepository is first read, which happens during object
     * initialization because medOptEligibilityFlow reads it.
     */
    private val authRepositoryLazy = lazy { MedOptAuthRepository() }

    /**
     * The colors are passed by position: primary three times, then destructive, then white. All
     * five parameters are Int, so a wrong order would still find the method.
     */
    fun applyCustomColors() {
        val context = ChronicCare.appContext
        // Each safe call skips the rest of the chain if a step gives null. INSTANCE is static, so
        // it is read with a null receiver.
        sdkModuleClass
            ?.getMethod(
                "setCustomColors",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
            )
            ?.invoke(
                sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null),
                ContextCompat.getColor(context, R.color.primary),
                ContextCompat.getColor(context, R.color.primary),
                ContextCompat.getColor(context, R.color.primary),
                ContextCompat.getColor(context, R.color.destructive),
                ContextCompat.getColor(context, R.color.white)
            )
    }

    /**
     * Runs after the matching open call, so the header is set for the screen just opened.
     */
    private fun showHeaderView(title: String) {
        val context = ChronicCare.appContext
        // Converts pixels to dp. For example, 168 px at density 3.0 gives 56.0, which toInt passes
        // as 56.
        val actionBarHeight =
            context.resources.getDimension(context.getResourceIdByAttr(
                android.R.attr.actionBarSize)) /
                    context.resources.displayMetrics.density
        // The SDK gets resource ids instead of views, so it must inflate view_top_bar and find the
        // back, close and title views itself.
        sdkModuleClass
            ?.getMethod(
                "setupHeaderView",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType
            )
            ?.invoke(
                sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null),
                R.layout.view_top_bar,
                R.id.back_btn,
                R.id.close_btn,
                R.id.title_txt,
                title,
                actionBarHeight.toInt()
            )
    }

    override fun cancelConsultation(threadId: Int) {
        sdkModuleClass
            ?.getMethod("cancelConsultation", Int::class.javaPrimitiveType)
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null), threadId)
    }

    override fun cancelScreenLaunchingTask() {
        sdkModuleClass?.getMethod("cancelScreenLaunchingTask")
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null))
    }

    /**
     * The stored info is cleared before the module is torn down.
     */
    override fun destroy() {
        gardafenInfo = null
        sdkModuleClass?.getMethod("destroy")
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null))
    }

    /**
     * The getter runs the lookup on every read and casts the result to an untyped Flow. Each
     * non-null item is wrapped in ConsultWrapper, and null stays null.
     */
    override val upcomingConsult: Flow<MedOptFeature.ConsultWrapper?> get() {
        return (sdkModuleClass?.getMethod("getUpcomingConsult")?.invoke(
                sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null)) as Flow<Any?>).map {
                    if (it != null) MedOptFeature.ConsultWrapper(it) else null
        }
    }

    /**
     * The module's StateFlow is returned as is, through an unchecked cast.
     */
    override fun hasUnreadMessages(): StateFlow<Boolean> {
        return sdkModuleClass?.getMethod("hasUnreadMessages")?.invoke(sdkModuleClass?.
            getDeclaredField("INSTANCE")?.get(null)) as StateFlow<Boolean>
    }

    /**
     * The API key is always looked up for the velveviaProd flavor, while the product-build flag is
     * passed separately.
     */
    override fun initiate(context: Context) {
        // The arguments are the context, the product-build flag, the API key, the environment
        // string from resources and a final true.
        sdkModuleClass
            ?.getMethod(
                "initiate",
                Context::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType
            )
            ?.invoke(
                sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null),
                context,
                SystemUtils.isProductBuild(),
                CBridging.cLibGetTdocSDKAPIKey(
                    BuildFlavor.getFlavor("velveviaProd").flavor
                ),
                context.getString(R.string.tdoc_environment),
                true
            )
        // Colors are applied only after initiate has been invoked.
        applyCustomColors()
    }

    /**
     * Builds a new LiveData on each call from the module's loading flow.
     */
    override fun isSDKLoadingStatus(): LiveData<Status> {
        return (sdkModuleClass?.getMethod("isSDKLoading")
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null)) as Flow<Status>)
            .asLiveData()
    }

    override fun openMedicalInfoScreen() {
        sdkModuleClass?.getMethod("openMedicalInfoScreen")
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null))
        showHeaderView(
            ChronicCare.appContext.getString(
                R.string.medical_info_screen_title
            )
        )
    }

    override fun openMessageCenterScreen() {
        sdkModuleClass?.getMethod("openMessageCenterScreen")
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null))
        showHeaderView(
            ChronicCare.appContext.getString(
                R.string.care_team_messaging_title
            )
        )
    }

    override fun openRequestAVisitScreen() {
        sdkModuleClass?.getMethod("openRequestAVisitScreen", Map::class.java)
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null),
                gardafenInfo?.ravOptions)
        showHeaderView(
            ChronicCare.appContext.getString(
                R.string.schedule_a_vist_screen_title
            )
        )
    }

    override fun openRescheduleConsultScreen(threadId: Int) {
        sdkModuleClass
            ?.getMethod("openRescheduleConsultScreen", Int::class.javaPrimitiveType)
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null), threadId)
        showHeaderView(
            ChronicCare.appContext.getString(
                R.string.reschedule_visit_screen_title
            )
        )
    }

    override fun openVideoConsultScreen(threadId: Int) {
        sdkModuleClass
            ?.getMethod("openVideoConsultScreen", Int::class.javaPrimitiveType)
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null), threadId)
        // No title resource is used here, so the header gets an empty title.
        showHeaderView("")
    }

    override fun refreshData() {
        sdkModuleClass?.getMethod("refreshData")
            ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null))
    }

    private val authRepository by authRepositoryLazy

    /**
     * Initialized in declaration order, after authRepositoryLazy, so the lazy already exists when
     * this line reads it.
     */
    private val medOptEligibilityFlow = authRepository.medOptEligibilityStatus

    override fun checkMedOptEligibility() {
        // Each call starts its own scope on IO and returns at once, before eligibility is known.
        CoroutineScope(Dispatchers.IO).launch {
            val response = authRepository.checkEligibility()
            if (response != null) {
                gardafenInfo = response
                // gardafenInfo is stored before authenticate is called, so the ravOptions are
                // already set by the time authentication runs.
                sdkModuleClass
                    ?.getMethod("authenticate", String::class.java)
                    ?.invoke(sdkModuleClass?.getDeclaredField("INSTANCE")?.get(null),
                        response.sdkLoginToken)
            } else {
                // A null eligibility result clears gardafenInfo and tears down the SDK module.
                destroy()
            }
        }

    }

    /**
     * Always returns the single flow captured at initialization.
     */
    override val medOptEligibility: StateFlow<EligibilityStatus> get() {
        return medOptEligibilityFlow
    }
}
