/*
 * Answers device questions from one singleton: the supported language tag that best fits the
 * system locales, notification and channel state, a persisted random identifier, and the build
 * flavor. getLanguageTag caches its tag alongside the locale list it came from. getUniqueID keeps
 * its identifier both in memory and in a private preferences file.
 */
package com.velvevia.ccm.utils

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.extensions.allPermissionsGranted

import java.util.Locale
import java.util.UUID

internal object SystemUtils {
    private val DEFAULT_LANGUAGE_LOCALE = Locale.US
    /**
     * Order matters: findBestFittingLocale takes the first entry with a matching language, so en
     * requests resolve to en-US and es requests to es-US.
     */
    private val SUPPORTED_LANGUAGE_LOCALES: List<Locale> = listOf(
        DEFAULT_LANGUAGE_LOCALE, // en-US
        Locale("es", "US")
    )

    //region Language Locales
    private var languageTag: String? = null
    /**
     * Locale list that produced the cached languageTag; a different list forces a new match.
     */
    private var localeList: LocaleListCompat? = null

    /**
     * Walks the requested locales in order and stops at the first one that yields a tag. Example:
     * for [fr-FR, es-MX], fr-FR matches nothing and es-MX shares language es with es-US, so the
     * result is es-US.
     */
    private fun findBestFittingLocale(localeList: LocaleListCompat): String? {
        var languageTag: String? = null
        val supportedLanguages = getSupportedLanguages()
        for (i in 0 until localeList.size()) {
            localeList[i]?.let { requestedLocale ->
                // Skip checking for a language match if the locale is the default or an exact supported match
                if (requestedLocale == DEFAULT_LANGUAGE_LOCALE || supportedLanguages.contains(requestedLocale)) {
                    languageTag = requestedLocale.toLanguageTag()
                } else {
                    // If this loop fails to match with a perfect or language-only match it will end up return null
                    supportedLanguages.firstOrNull { supportedLocale ->
                        supportedLocale.language == requestedLocale.language
                    }?.let { supportedLocale ->
                        languageTag = supportedLocale.toLanguageTag()
                    }
                }
            }
            if (languageTag != null) {
                break
            }
        }
        return languageTag
    }

    /**
     * A null context gives false. On Android 13 and later, a missing POST_NOTIFICATIONS grant
     * gives false without asking the notification manager.
     */
    fun isNotificationEnabled(context: Context?): Boolean {
        var isEnabled = false
        if (context != null) {
            // android 13 check POST_NOTIFICATIONS permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !context.allPermissionsGranted(arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
                isEnabled = false
            } else {
                // return true/false upon system call
                isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }
        return isEnabled
    }

    /**
     * Returns, per notification channel id, whether the channel is enabled.
     */
    fun getNotificationChannelSettings(context: Context): Map<String, Boolean> {
        // Empty when notifications are off or the device is below Android O. Otherwise each
        // channel counts as enabled unless its importance is IMPORTANCE_NONE.
        return if (isNotificationEnabled(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
            val notificationManager = systemService as NotificationManager
            val channelDescriptions = mutableMapOf<String, Boolean>()
            notificationManager.notificationChannels.forEach { channel ->
                channelDescriptions[channel.id] = channel.importance != NotificationManager.IMPORTANCE_NONE
            }
            channelDescriptions
        } else {
            emptyMap()
        }
    }

    private var uniqueID: String? = null
    private const val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"

    /**
     * Synchronized so that concurrent first calls cannot each create and store a different UUID. A
     * new id is saved with apply and then served from memory.
     */
    @Synchronized
    fun getUniqueID(context: Context): String {
        if (uniqueID == null) {
            val sharedPrefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE)
            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null)
            if (uniqueID == null) {
                uniqueID = UUID.randomUUID().toString()
                val editor = sharedPrefs.edit()
                editor.putString(PREF_UNIQUE_ID, uniqueID)
                editor.apply()
            }
        }
        return uniqueID ?: ""
    }
//endregion

    /**
     * List of supported languages, ordered
     */
    fun getSupportedLanguages(): List<Locale> = SUPPORTED_LANGUAGE_LOCALES

    /**
     * Recomputes only when no tag is cached or the configuration's locale list has changed. An
     * empty list skips matching and keeps any earlier tag.
     */
    fun getLanguageTag(): String {
        val currentLocaleList = ConfigurationCompat.getLocales(ChronicCare.appContext.resources.configuration)
        if (this.languageTag == null || currentLocaleList != localeList) {
            localeList = currentLocaleList
            if (!currentLocaleList.isEmpty) {
                languageTag = findBestFittingLocale(currentLocaleList)
            }
            // If none of the locales is supported, default to en-US
            if (languageTag == null) {
                languageTag = DEFAULT_LANGUAGE_LOCALE.toLanguageTag()
            }
        }
        return languageTag ?: DEFAULT_LANGUAGE_LOCALE.toLanguageTag()
    }

    /**
     * True only when BuildFlavor.getFlavor for this flavor name returns BuildFlavor.PROD.
     */
    fun isProductBuild(): Boolean {
        return BuildFlavor.getFlavor("velveviaProd") == BuildFlavor.PROD
    }
}
