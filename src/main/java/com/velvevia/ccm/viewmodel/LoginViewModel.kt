/*
 * Drives the login screen by keeping the LiveData streams the UI observes and filling them from
 * UserAuthRepository calls launched in viewModelScope. A deep-link Uri goes through
 * handleAccessCode, which stores ssoAccessCode and then either posts a credential-verification
 * request or starts login. login passes that stored code to the repository and clears it only on
 * success. Biometric preferences are read from and written to the User.INSTANCE singleton, and
 * each write is followed by saveData. Results are sent with postValue, so observers receive them
 * later on the main thread.
 */
package com.velvevia.ccm.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.clientmigration.ClientMigrationStatus
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.login.FingerprintHelper
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.repository.ClientMigrationRepository
import com.velvevia.ccm.repository.UserAuthRepository
import com.velvevia.ccm.user.User
import com.velvevia.ccm.user.UserBiometricInfo
import com.velvevia.ccm.user.UserLoginRequest
import com.velvevia.ccm.utils.LocaleManager
import com.velvevia.ccm.utils.StringUtils
import com.velvevia.lvmobilitycommons.utils.ConnectivityLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    //    todo: migrate to appropriate flow/livedata storage object
    val loginLiveData by lazy { MutableLiveData<Pair<String?, UserAuthRepository.LoginStatus?>?>() }
    val mfaLoginLiveData by lazy { MutableLiveData<UserAuthRepository.MFAStatus?>() }
    val mfaChallengeLiveData by lazy { MutableLiveData<UserAuthRepository.MFAChallengeStatus?>() }
    val resetPasswordLiveData by lazy { MutableLiveData<UserAuthRepository.ResetPasswordStatus>() }
    val userBioLiveData by lazy { MutableLiveData<UserBiometricInfo>() }
    val bioStatusLiveData by lazy { MutableLiveData<FingerprintHelper.BioLoginStatus>() }
    /**
     * distinctUntilChanged keeps a repeated connectivity state from reaching observers twice.
     */
    val networkLiveData by lazy {
        ConnectivityLiveData(
            ChronicCare.appContext as Application
        ).distinctUntilChanged()
    }

    /**
     * Starts true and changes only through setFreshUser.
     */
    private var firstTimeSetup = true
    /**
     * resetPassword sends this value with the email, so it must be set before resetPassword is
     * called.
     */
    var birthdayISOString = ""
    val gardafenLoginLiveData = MutableLiveData<Boolean>()

    var loginScreenEventValue: String? = null
    val gardafenSSOUrl = VelveviaUrls.GardafenLogin.getUrl()

    /**
     * Created once and reused by login, the MFA calls and the Gardafen conf call, while
     * resetPassword, getUserBioInfo and logout each build a new UserAuthRepository(false).
     */
    private val userAuthRepository: UserAuthRepository by lazy {
        UserAuthRepository(true)
    }

    private val clientMigrationRepository: ClientMigrationRepository by lazy {
        ClientMigrationRepository()
    }

    var isAppUpgrade = false

    fun setFreshUser(isFresh: Boolean) {
        this.firstTimeSetup = isFresh
    }

    fun isFirstTimeSetup() = firstTimeSetup

    fun setAttributeValue(attributeValue: String?) {
        loginScreenEventValue = attributeValue
    }

    suspend fun getClientMigrationStatus(): StateFlow<ClientMigrationStatus> {
        return clientMigrationRepository.migrationEligibilityStatus
    }

    /**
     * Runs on its own IO scope rather than viewModelScope, so it is not cancelled when the
     * ViewModel is cleared; the returned Job is the only handle for cancelling or joining it.
     */
    fun checkCMEligibility(): Job = CoroutineScope(Dispatchers.IO).launch {
        clientMigrationRepository.checkClientMigrationStatus()
    }

    fun clearLoginData() = loginLiveData.postValue(null)
    fun clearMfaLoginData() = mfaLoginLiveData.postValue(null)
    fun clearMfaChallengeData() = mfaChallengeLiveData.postValue(null)
    fun checkSecurityUser() = Runtime.INSTANCE.checkSecuritySession()
    fun clearSessionTime() = Runtime.INSTANCE.clearActiveTime()

    fun refreshToken() {
        Runtime.INSTANCE.handleRefreshToken()
    }

    fun getLocaleAbbreviation() = LocaleManager.getCurrentLocale(ChronicCare.appContext).isO3Country

    fun getDeviceBioCapability() = FingerprintHelper(this).getBioStatus()

    fun getUserEmail(): String? {
        // Returns null when no email is stored; otherwise it returns the masked form.
        return User.INSTANCE.getEmail()?.let { StringUtils.getMaskedEmail(it) }
    }

    fun setUserOptIn(isOptIn: Boolean) {
        User.INSTANCE.getData().userBiometricInfo.userOptIn = isOptIn
        User.INSTANCE.saveData()
    }

    fun updateMaxReach(maxReach: Boolean) {
        User.INSTANCE.getData().userBiometricInfo.maxReached = maxReach
        User.INSTANCE.saveData()
    }

    fun getUserOptIn(): Boolean {
        val userBiometricInfo = User.INSTANCE.getData().userBiometricInfo
        // A null biometric info counts as not opted in.
        return (userBiometricInfo?.userOptIn) ?: false
    }

    fun isBioMaxReached(): Boolean {
        return User.INSTANCE.getData().userBiometricInfo.maxReached
    }

    fun updateSessionTime() = Runtime.INSTANCE.updateLastActiveTime(true)

    /**
     * Returns true only when an accessCode is present and login has started. For example, a Uri
     * with only ssoAccessCode=abc stores "abc", posts CREDENTIAL_VERIFICATION_REQUESTED and
     * returns false. A Uri with accessCode=x starts an authorization_code login and returns true.
     */
    fun handleAccessCode(intentData: Uri?): Boolean {
        val ssoCode: String?
        val accessCode: String?
        if (intentData != null) {
            // Opaque URIs are rejected first because Uri.getQueryParameter throws on them.
            if (intentData.isOpaque) {
                return false
            }
            accessCode = intentData.getQueryParameter("accessCode")
            ssoCode = intentData.getQueryParameter("ssoAccessCode")
            // This overwrites the stored code on every hierarchical Uri, including with null when
            // the parameter is absent.
            ssoAccessCode = ssoCode

            if (accessCode != null || ssoCode != null) {
                if (accessCode == null) {
                    loginLiveData.postValue(
                        Pair(
                            null,
                            UserAuthRepository.LoginStatus.CREDENTIAL_VERIFICATION_REQUESTED
                        )
                    )
                } else {
                    login(
                        UserLoginRequest(
                            grantType = "authorization_code",
                            code = accessCode
                        )
                    )
                    return true
                }
            }
        }
        return false
    }

    fun getMFAContactPoint() {
        viewModelScope.launch {
            // Posts whatever loginMFA returns, including null.
            mfaLoginLiveData.postValue(userAuthRepository.loginMFA())
        }
    }

    fun getMFAChallengeData(type: String) {
        viewModelScope.launch {
            mfaChallengeLiveData.postValue(userAuthRepository.getMFAChallengeData(type))
        }
    }

    fun resetPassword(email: String) {
        viewModelScope.launch {
            resetPasswordLiveData.postValue(
                UserAuthRepository(false).requestPasswordReset(
                    email,
                    birthdayISOString
                )
            )
        }
    }

    fun getGardafenLoginConf() {
        viewModelScope.launch {
            gardafenLoginLiveData.postValue(userAuthRepository.getGardafenLoginConf())
        }
    }

    fun getGardafenLoginFlag(): LiveData<Boolean> = gardafenLoginLiveData

    var ssoAccessCode: String? = null

    /**
     * LOGIN_IN_PROGRESS is posted before the suspending call so the UI can react immediately. On
     * success the SSO code is cleared, so a later login does not resend it; after a failure it is
     * kept for a retry.
     */
    fun login(userLoginRequest: UserLoginRequest) {
        viewModelScope.launch {
            loginLiveData.postValue(Pair(null, UserAuthRepository.LoginStatus.LOGIN_IN_PROGRESS))
            val loginStatus = userAuthRepository.login(userLoginRequest, ssoAccessCode)
            if (loginStatus == UserAuthRepository.LoginStatus.LOGIN_SUCCESS) ssoAccessCode = null
            loginLiveData.postValue(Pair(userLoginRequest.grantType, loginStatus))
        }
    }

    fun setLoginStatus(
        grantType: String? = null,
        loginStatus: UserAuthRepository.LoginStatus? = null
    ) {
        // A null status clears the stream no matter what grantType is.
        if (loginStatus == null) {
            loginLiveData.postValue(null)
        } else {
            loginLiveData.postValue(Pair(grantType, loginStatus))
        }
    }

    fun updateBioStatus(bioStatus: FingerprintHelper.BioLoginStatus) {
        bioStatusLiveData.postValue(bioStatus)
    }

    fun clearBioKey() {
        FingerprintHelper(this).clearFingerprint()
    }

    fun getUserBioAvailability(): Boolean {
        return User.INSTANCE.getData().userBiometricInfo.biometricLogin
    }

    fun getUserBioInfo() {
        viewModelScope.launch {
            // The repository call is awaited first, so the info posted on the next line is
            // whatever User.INSTANCE holds after it returns.
            UserAuthRepository(false).getUserBioLoginInfo()
            userBioLiveData.postValue(User.INSTANCE.getData().userBiometricInfo)
        }
    }

    /**
     * Suspends, so the caller supplies the coroutine scope.
     */
    suspend fun logout(): UserAuthRepository.LogoutStatus? {
        return UserAuthRepository(false).invalidTokenWrapper()
    }
}
