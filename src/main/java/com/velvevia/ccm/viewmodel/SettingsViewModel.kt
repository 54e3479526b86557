/*
 * Backs a settings screen by holding fixed rows built from resource ids, exposing the last-access
 * date as display text, and running sign-out. getSettingsContentList assembles rows on demand.
 * logoutUser posts the repository result to logoutStatus, and reset puts it back to null, so
 * observers then see null until the next logout completes.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.repository.UserAuthRepository
import com.velvevia.ccm.settings.FeedType
import com.velvevia.ccm.settings.SelectableSettingType
import com.velvevia.ccm.settings.SettingsContent
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.LocaleManager
import com.velvevia.lvmobilitycommons.utils.slashNumberMonthDayYearTime
import kotlinx.coroutines.launch

class SettingsViewModel : ViewModel() {
    /**
     * Built lazily on first logout, so a screen that never signs out never constructs the
     * repository.
     */
    private val authRepository: UserAuthRepository by lazy { UserAuthRepository(false) }
    /**
     * Null both before any logout and after reset, which lets observers tell "no result yet" from
     * a real status.
     */
    private val logoutStatusLiveData = MutableLiveData<UserAuthRepository.LogoutStatus?>()

    private val aboutList: List<SettingsContent> = listOf(
        SettingsContent(
            R.id.settings_header_about,
            FeedType.HEADER,
            titleText = R.string.about_listview_title
        ),
        SettingsContent(
            R.id.settings_content_policy,
            FeedType.CONTENT,
            titleText = R.string.settings_privacypolicy_text,
            value = null,
            settingsType = SelectableSettingType.PRIVACY_POLICY,
            configUrlKey = R.string.short_link_privacy_policy
        ),
        SettingsContent(
            R.id.settings_content_toc,
            FeedType.CONTENT,
            titleText = R.string.settings_termconditions_text,
            value = null,
            settingsType = SelectableSettingType.TERMS_CONDITIONS,
            configUrlKey = R.string.short_link_terms_of_service
        )
    )

    /**
     * Public and kept separate from aboutList; getSettingsContentList appends it right after the
     * about rows.
     */
    val manufacturerContent: SettingsContent = SettingsContent(
        R.id.settings_content_manufacturer,
        FeedType.CONTENT,
        titleText = R.string.settings_manufacturer_info,
        value = null,
        settingsType = SelectableSettingType.MANUFACTURER
    )

    private val localeList: List<SettingsContent> = listOf(
        SettingsContent(
            R.id.settings_header_locale,
            FeedType.HEADER,
            titleText = R.string.settings_locale_header_text
        ),
        SettingsContent(
            R.id.settings_content_language,
            FeedType.CONTENT,
            titleText = R.string.login_locale_selection_language_title,
            value =  LocaleManager.getCurrentLocale(ChronicCare.appContext).displayLanguage,
            settingsType = SelectableSettingType.LANGUAGE
        ),
        SettingsContent(
            R.id.settings_content_region,
            FeedType.CONTENT,
            null,
            R.string.login_locale_selection_region_title,
            LocaleManager.getCurrentLocale(ChronicCare.appContext).displayCountry,
            null,
            null,
            false
        )
    )

    /**
     * Positional arguments here fill the same parameter order as the named ones elsewhere; the
     * style resource goes in the slot right after the feed type.
     */
    private val accountList: List<SettingsContent> = listOf(
        SettingsContent(
            R.id.settings_header_account,
            FeedType.HEADER,
            titleText = R.string.settings_account_header_text
        ),
        SettingsContent(
            R.id.btn_logout,
            FeedType.CONTENT,
            R.style.Tertiary_Button_Text_Style,
            R.string.settings_sign_out_text,
            null,
            SelectableSettingType.SIGN_OUT,
            null,
            false
        )
    )

    /**
     * The getter calls map on every read, so each access returns a new LiveData; observers should
     * keep one instance rather than re-reading the property.
     */
    val accessedTimeLiveData: LiveData<String>
        get() = User.INSTANCE.lastAccessDateLiveData.map {
            // Runs on each lastAccessDateLiveData change, turning the stored date into a
            // slash-separated month/day/year time string for the app context.
            it.slashNumberMonthDayYearTime(ChronicCare.appContext)
        }

    /**
     * The about section (ending with the manufacturer row) followed by the account section; each
     * section starts with its header entry.
     */
    fun getSettingsContentList(): List<SettingsContent> = mutableListOf<SettingsContent>().apply {
            // The list passed to apply is fresh on every call, and the + yields yet another new
            // list, so callers can't mutate the stored rows.
            addAll(aboutList)
            add(manufacturerContent)
        } + accountList

    val logoutStatus: LiveData<UserAuthRepository.LogoutStatus?>
        get() = logoutStatusLiveData

    fun logoutUser() {
        viewModelScope.launch {
            // postValue is used because the result arrives inside a coroutine; if two logouts
            // overlap, the one that posts last wins.
            logoutStatusLiveData.postValue(authRepository.invalidTokenWrapper())
        }
    }

    fun reset() {
        // Uses value, not postValue, so the null is visible at once but the call must run on the
        // main thread.
        logoutStatusLiveData.value = null
    }
}
