/*
 * Configures ChronicCare at startup through androidx.startup. create builds a ChronicCareConfig
 * from string resources and from keys read out of CBridging with the "prod" argument. It then sets
 * the Dexcom config, registers Apptentive and copies Bugfender's device and session URLs into
 * Crashlytics custom keys. The helper getters supply the parts of the config, and the token and
 * bottom-nav listeners only log. The returned ChronicCare object is the component that other
 * initializers can depend on.
 */
package com.velvevia.lvmobility

import android.content.Context
import androidx.startup.Initializer
import com.bugfender.sdk.Bugfender
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velvevia.ccm.analytics.ApptentiveHelper
import com.velvevia.ccm.api.BottomNavBarConfig
import com.velvevia.ccm.api.BottomNavBarListener
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.api.ChronicCareConfig
import com.velvevia.ccm.api.DexcomConfig
import com.velvevia.ccm.api.FitbitConfig
import com.velvevia.ccm.api.TokenRefreshListener
import com.velvevia.lvmobility.utils.CBridging
import com.velvevia.lvmobilitycommons.utils.Logger

class ChronicCareInitializer : Initializer<ChronicCare> {

    override fun create(context: Context): ChronicCare {
        // init runs first, before setDexcomConfig and the Apptentive registration below. The
        // FitbitConfig is passed positionally as the last argument, and its redirect comes from a
        // string resource.
        ChronicCare.init(context,
            ChronicCareConfig(
                sendbirdApiKey = getSendBirdApiKey(),
                bottomNavBarConfig = getBottomNavBarConfig(),
                tokenRefreshListener = getTokenRefreshListener(),
                mixpanelToken = getMixPanelToken(),
                bugfenderApiKey = getBugfenderApiKey(),
                FitbitConfig(
                    clientId = CBridging.INSTANCE.cLibGetFitbitClientId(),
                    clientSecret = CBridging.INSTANCE.cLibGetFitbitClientSecret(),
                    redirectUrl = context.getString(R.string.fitbit_redirect_uri)
                )
            ))
        ChronicCare.setDexcomConfig(
            DexcomConfig(
                clientId = CBridging.INSTANCE.cLibGetDexcomClientKey("prod"),
                redirectUrl = context.getString(R.string.dexcom_redirect_url)
            )
        )
        ApptentiveHelper.registerApptentive(
            key = CBridging.INSTANCE.cLibGetApptentiveKey("prod"),
            signature = CBridging.INSTANCE.cLibGetApptentiveSignature("prod")
        )
        // Each Bugfender URL is written to Crashlytics only when it is non-null, so no custom key
        // is set when Bugfender has none. Each getter is read twice, once to test it and once to
        // store it.
        if (Bugfender.getDeviceUrl() != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                context.getString(R.string.bugfender_device_url_key),
                Bugfender.getDeviceUrl().toString()
            )
        }
        if (Bugfender.getSessionUrl() != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                context.getString(R.string.bugfender_session_url_key),
                Bugfender.getSessionUrl().toString()
            )
        }

        return ChronicCare
    }

    /**
     * An empty list means androidx.startup runs no other initializer before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    fun getTokenRefreshListener(): TokenRefreshListener {
        return object : TokenRefreshListener {
            override fun onTokenExpired() {
                Logger.d("ccm token", "token has expired")
            }
        }
    }

    /**
     * The menu comes from R.menu.bottom_nav_bar. A selection is only logged with its position, and
     * no navigation is done here.
     */
    fun getBottomNavBarConfig(): BottomNavBarConfig {
        return BottomNavBarConfig(
            menuResId = R.menu.bottom_nav_bar,
            bottomNavBarListener = object : BottomNavBarListener {
                override fun onBottomNavItemSelected(position: Int) {
                    Logger.d("ccm bottom navigation", "bottom nav item selected: $position")
                }
            }
        )
    }

    fun getSendBirdApiKey(): String =
        CBridging.INSTANCE.cLibGetSendBirdAPIKey("prod")

    fun getMixPanelToken(): String {
        return CBridging.INSTANCE.cLibGetMixPanelToken("prod")
    }

    fun getBugfenderApiKey(): String {
        return CBridging.INSTANCE.cLibGetBugfenderAPIKey("prod")
    }
}
