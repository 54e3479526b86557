/*
 * Builds a selectable language list for a chosen country and applies the language the user picks.
 * Call setCountry first: it stores the country whose code updateSelectedLanguage later passes to
 * LocaleManager, and it posts the sorted rows to displayLanguages.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvevia.ccm.model.Country
import com.velvevia.ccm.model.Language
import com.velvevia.ccm.utils.LocaleManager
import java.util.Locale

class LocaleSelectionViewModel : ViewModel() {
    /**
     * Exposed as read-only LiveData; setCountry casts it back to MutableLiveData to post values.
     */
    val displayLanguages: LiveData<List<LanguageItem>> = MutableLiveData()
    private var country: Country? = null
    var navigationReturnId: Int? = null

    fun setCountry(country: Country) {
        this.country = country

        val locale = Locale.getDefault()
        val defaultCountryCode = locale.country
        val defaultLanguage = Language(locale.language)

        // Rows are ordered by native display name, although each row's title uses the formatted
        // display name.
        val languageItems = country.languages
            .sortedBy { it.getNativeDisplayName() }
            .map {
                // A row is selected only if the device's default country equals this country's
                // code and the language codes match, so a default of fr_CA with country CA marks
                // only the fr row.
                val isSelected = defaultCountryCode == country.code && it.code == defaultLanguage.code
                LanguageItem(
                    it.code,
                    it.getFormattedDisplayName(),
                    isSelected
                )
            }
        (displayLanguages as MutableLiveData).postValue(languageItems)
    }

    fun updateSelectedLanguage(language: Language) {
        // If setCountry was never called, the country code passed here is null.
        LocaleManager.changeLocale(country?.code, language.code)
    }
}
