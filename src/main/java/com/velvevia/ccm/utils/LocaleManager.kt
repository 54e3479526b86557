package com.velvevia.ccm.utils

import android.content.Context
import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.model.Country
import com.velvevia.ccm.model.DefaultLocale
import com.velvevia.ccm.model.Language
import java.util.Locale

/**
 * Keeps the locale the user picked in the app (region and language) and applies it to contexts.
 * With nothing picked, contexts keep the device locale.
 *
 * onAttach runs from Application.attachBaseContext, before ChronicCare.init, so it only uses the
 * context it is given.
 */
object LocaleManager {
    private const val LOCALE_PREFERENCES = "locale_settings"
    private const val KEY_LANGUAGE = "selected_language"
    private const val KEY_COUNTRY = "selected_country"

    /**
     * Applies the saved locale to [context] and returns a context configured with it; returns
     * [context] itself when no locale was saved.
     */
    @JvmStatic
    fun onAttach(context: Context): Context {
        val locale = getPersistedLocale(context) ?: return context
        return updateResources(context, locale)
    }

    /** Saves [locale] as the app locale and applies it to the application context. */
    @JvmStatic
    fun changeLocale(locale: Locale) {
        val context = ChronicCare.appContext
        context.getSharedPreferences(LOCALE_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, locale.language)
            .putString(KEY_COUNTRY, locale.country)
            .apply()
        updateResources(context, locale)
    }

    /** A null [countryCode] saves a language-only locale. */
    @JvmStatic
    fun changeLocale(countryCode: String?, languageCode: String) {
        changeLocale(Locale(languageCode, countryCode ?: ""))
    }

    /** The first locale of the context's configuration. */
    @JvmStatic
    fun getCurrentLocale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

    /**
     * The regions the app supports, each with its languages, built from
     * [SystemUtils.getSupportedLanguages] in that order; a region's first language is its default.
     */
    @JvmStatic
    fun getSupportedLocales(): List<Country> =
        SystemUtils.getSupportedLanguages()
            .groupBy { it.country }
            .map { (countryCode, locales) ->
                val first = locales.first()
                Country(
                    code = countryCode,
                    languages = locales.map { Language(it.language) },
                    locales = locales.map { it.toLanguageTag() },
                    defaultLocale = DefaultLocale(first.language, first.toLanguageTag())
                )
            }

    private fun getPersistedLocale(context: Context): Locale? {
        val preferences = context.getSharedPreferences(LOCALE_PREFERENCES, Context.MODE_PRIVATE)
        val language = preferences.getString(KEY_LANGUAGE, null) ?: return null
        return Locale(language, preferences.getString(KEY_COUNTRY, null) ?: "")
    }

    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // Updates this context's resources too, so callers that keep the original context (such as
        // ChronicCare.onConfigurationChanged) see the locale.
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
