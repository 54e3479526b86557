/*
 * Runs the email and password login screen. It collects the credentials, passes them to the shared
 * LoginViewModel, and reacts to the LiveData the view model posts for login status, MFA, network
 * state, biometric info and biometric errors. onViewCreated reads the fromVerification argument,
 * sets up the toolbar and prefills the fields for a returning user; onActivityCreated then
 * registers the observers. Most successful outcomes end in navigateToClientMigration, which either
 * navigates to client migration or finishes the activity. Biometric paths may first open the auth
 * dialog or the fingerprint confirmation. A returning user with a stored token sees a locked email
 * field and a "not you" logout, which resets the form to a first-time setup.
 */
package com.velvevia.ccm.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.LoginNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.clientmigration.ClientMigrationEligibility
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.core.ViewBindingFragment
import com.velvevia.ccm.core.displayKeyboard
import com.velvevia.ccm.databinding.LoginLayoutBinding
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.addHttpParams
import com.velvevia.ccm.extensions.hasInStack
import com.velvevia.ccm.extensions.safeNavigatePopBack
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.mfa.MFAErrorActivity
import com.velvevia.ccm.mfa.MFAErrorCodes
import com.velvevia.ccm.mfa.MFAPinActivity
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.repository.UserAuthRepository
import com.velvevia.ccm.user.User
import com.velvevia.ccm.user.UserBiometricInfo
import com.velvevia.ccm.user.UserLoginRequest
import com.velvevia.ccm.utils.ScreenSize
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.LoginViewModel

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class LoginFragment : ViewBindingFragment<LoginLayoutBinding>(), View.OnFocusChangeListener {

    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Read from the arguments in onViewCreated. When true on a first-time setup, the login group
     * is replaced by a verification description, and the toolbar back action pops the stack
     * instead of back being blocked.
     */
    private var fromVerification: Boolean = false
    /**
     * Kept so that changeUser never opens a second dialog, and so the dialog can be dismissed
     * after logout or when the view is destroyed.
     */
    private var logoutDialog: AlertDialog? = null
    /**
     * Holds the email field's original key listener, saved when initViews makes a prefilled email
     * read-only. onFocusChange puts it back when any view other than the password field gains
     * focus.
     */
    private var emailKeyListener: KeyListener? = null
    /**
     * Hands off to the outside screens used here: the phone app, the browser, the password reset
     * screen and a restarted login.
     */
    private val screenDispatcher: ScreenDispatcher = ScreenDispatcher()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LoginLayoutBinding =
        LoginLayoutBinding::inflate

    /**
     * Appended after the account-locked message so the support number opens the phone app.
     * updateDrawState uses the primary colour and a medium sans-serif face with no underline, and
     * leaves the paint unchanged while the fragment has no context.
     */
    private val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            screenDispatcher.startPhoneApp(activity)
        }

        override fun updateDrawState(ds: TextPaint) {
            context?.let {
                ds.color = ContextCompat.getColor(it, R.color.colorPrimary)
                ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * A null message hides the error box, and a null title falls back to the generic error title.
     * A non-null message also calls setLoading(true), which enables the form again after a
     * request. With showSupport, the support number is appended directly after the message with no
     * separator, and LinkMovementMethod lets the clickable span receive taps. The accessibility
     * event moves screen reader focus to the error.
     */
    private fun showError(
        message: String?,
        title: String? = null,
        showSupport: Boolean = false
    ) {
        if (message != null) {
            setLoading(true)
        }

        binding.errorContainer.visibility = when {
            message == null -> View.GONE
            else -> View.VISIBLE
        }
        binding.errorTitle.text = title ?: getString(R.string.login_error_msg_title)
        if (showSupport) {
            val spannableMsg = SpannableStringBuilder(message)
            val phoneSpan: SpannableString =
                SpannableString(getString(R.string.customer_support_number))
            phoneSpan.setSpan(
                clickableSpan,
                0, phoneSpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableMsg.append(phoneSpan)
            binding.errorMsg.setText(spannableMsg, TextView.BufferType.SPANNABLE)
            binding.errorMsg.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.errorMsg.text = message
        }
        if (message != null) {
            binding.errorContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Disables the form and shows logoutProgress while the view model's suspending logout runs in
     * the view lifecycle scope. It then closes the dialog and enables the form again, whatever the
     * outcome. Only a success resets the form. A failure shows a toast built from the application
     * context, which does not need the fragment to be attached.
     */
    private fun logout() {
        trackEvent(EventsHelper.EventNames.authNotyouClicked)
        viewLifecycleOwner.lifecycleScope.launch {
            setFormEnabled(false)
            val isLoggedOut = viewModel.logout()
            logoutDialog?.dismiss()
            logoutDialog = null
            setFormEnabled(true)
            when (isLoggedOut) {
                UserAuthRepository.LogoutStatus.LOGOUT_FAIL -> {
                    trackEvent(EventsHelper.EventNames.authLogoutFail)
                    Toast.makeText(
                        ChronicCare.appContext,
                        R.string.logout_fail,
                        Toast.LENGTH_LONG
                    ).show()
                }
                UserAuthRepository.LogoutStatus.LOGOUT_SUCCESS -> {
                    trackEvent(EventsHelper.EventNames.authLogoutSuccess)
                    resetLoginForm()
                }
                else -> {
                }//do nothing
            }
        }
    }

    /**
     * Used only around logout. Disabling the form also shows logoutProgress; the email field is
     * left as it is.
     */
    private fun setFormEnabled(isEnabled: Boolean) {
        binding.apply {
            logoutProgress.visibility = if (isEnabled) View.GONE else View.VISIBLE
            loginPassword.isEnabled = isEnabled
            loginDone.isEnabled = isEnabled
            forgotPasswordLabel.isEnabled = isEnabled
            fingerprintTap.isEnabled = isEnabled
            fingerprintCheckbox.isEnabled = isEnabled
            notYouBtn.isEnabled = isEnabled
        }
    }

    /**
     * Passing true hides the email label and its container, and false shows them. onFocusChange
     * passes true when the password field gains focus, and dismissKeyboard passes false.
     */
    private fun setEmailVisible(visible: Boolean) {
        val emailVisibility = when (visible) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        binding.emailLabel.visibility = emailVisibility
        binding.emailContainer.visibility = emailVisibility
    }

    private fun registerObservers() {
        // Null values are skipped. Each handled status is followed by viewModel.setLoginStatus().
        // LOGIN_IN_PROGRESS calls setLoading(false), which disables the inputs and shows the
        // loading overlay. The error, certificate-error and account-locked paths call
        // setLoading(true), directly or through showError, to undo that.
        viewModel.loginLiveData.observe(viewLifecycleOwner) { pair ->
            if (pair == null) return@observe
            when (pair.second) {
                // On success the session time and the max-reach flag are updated and biometric
                // info is requested. For a returning user, the next step is chosen here from the
                // checkbox. For a first-time setup, nothing happens here; the step waits for
                // userBioLiveData and is chosen in handleBiometricInfo.
                UserAuthRepository.LoginStatus.LOGIN_SUCCESS -> {
                    trackEvent(EventsHelper.EventNames.loginCompleted)
                    viewModel.updateSessionTime()
                    viewModel.updateMaxReach(false)
                    viewModel.getUserBioInfo()
                    if (!viewModel.isFirstTimeSetup()) {
                        if (binding.fingerprintCheckbox.isChecked) {
                            trackEvent(EventsHelper.EventNames.authBioChecked)
                            navigateToFingerprintConfirm()
                        } else {
                            finishActivity()
                        }
                    }
                }
                UserAuthRepository.LoginStatus.LOGIN_ERROR -> {
                    trackEvent(EventsHelper.EventNames.loginFail)
                    handleLoginError(pair.first)
                }
                UserAuthRepository.LoginStatus.MFA_ACTION_REQUIRED -> {
                    // The contact-point result comes back through mfaLoginLiveData and is handled
                    // by handleMfaStatus.
                    viewModel.getMFAContactPoint()
                }
                UserAuthRepository.LoginStatus.CERT_ERROR -> {
                    setLoading(true)
                    // Passes control to a restarted login activity, tagged with the
                    // certificate-error analytics value.
                    screenDispatcher.startLoginActivity(
                        activity, true, false,
                        EventsHelper.EventAttributeValues.loginCertError.getAttributeName()
                    )
                }
                UserAuthRepository.LoginStatus.LOGIN_ACCOUNT_LOCKED -> {
                    trackEvent(EventsHelper.EventNames.loginPasswordDisabled)
                    showError(
                        getString(R.string.login_account_locked_error_msg),
                        getString(R.string.login_account_locked_error_title),
                        true
                    )
                }
                UserAuthRepository.LoginStatus.LOGIN_IN_PROGRESS -> {
                    setLoading(false)
                }
                else -> {
                } // NO-OP
            }
            viewModel.setLoginStatus()
        }

        viewModel.networkLiveData.observe(viewLifecycleOwner) {
            // Any change in network state re-evaluates which first-time setup group is visible.
            updateFirstTimeSetupView()
        }

        viewModel.mfaLoginLiveData.observe(viewLifecycleOwner) {
            it?.let { handleMfaStatus(it) }
        }

        viewModel.userBioLiveData.observe(viewLifecycleOwner) {
            handleBiometricInfo(it)
        }

        viewModel.bioStatusLiveData.observe(viewLifecycleOwner) {
            // A crypto error only hides the biometric login button. A general biometric error also
            // hides the opt-in checkbox.
            when (it) {
                FingerprintHelper.BioLoginStatus.BIO_CRYPTO_ERROR -> {
                    binding.fingerprintTap.visibility = View.GONE
                }
                FingerprintHelper.BioLoginStatus.BIO_ERROR -> {
                    binding.fingerprintTap.visibility = View.GONE
                    binding.fingerprintCheckbox.visibility = View.GONE
                }
                else -> {
                } // NO-OP
            }
        }

        observeGardafenFlag()
    }

    private fun observeGardafenFlag() {
        // The Gardafen option is only offered on a first-time setup that was not reached from
        // verification. resetLoginForm calls this again after a logout.
        if (viewModel.isFirstTimeSetup() && !this.fromVerification) {
            // Observed only while the guard above holds. A true flag shows the group and binds
            // this fragment to the layout again, so the group's click handling reaches
            // processGardafenLogin.
            viewModel.getGardafenLoginFlag().observe(viewLifecycleOwner) {
                if (it) {
                    binding.gardafenLoginGroup.visibility = View.VISIBLE
                    binding.setView(this)
                } else {
                    binding.gardafenLoginGroup.visibility = View.GONE
                }
            }
        }
    }

    private fun resetLoginForm() {
        // Marks the user as fresh so that the Gardafen check and the first-time setup view
        // re-evaluate for an empty, editable form.
        viewModel.setFreshUser(true)

        // Undoes the returning-user state that initViews set. The email key listener is not put
        // back here; onFocusChange restores it when the email field gains focus.
        binding.apply {
            loginEmail.text?.clear()
            loginEmail.isEnabled = true
            loginPassword.text?.clear()
            loginPassword.isEnabled = true
            notYouBtn.visibility = View.GONE
            fingerprintTap.visibility = View.GONE
            fingerprintCheckbox.visibility = View.GONE
            loginDone.isEnabled = true
        }
        observeGardafenFlag()
        updateFirstTimeSetupView()
    }

    /**
     * On a first-time setup reached from verification, only the description is shown. On any other
     * first-time setup, the login group is shown and the Gardafen configuration is fetched. A
     * returning user never sees the Gardafen group.
     */
    private fun updateFirstTimeSetupView() {
        if (viewModel.isFirstTimeSetup()) {
            if (fromVerification) {
                binding.loginGroup.visibility = View.GONE
                binding.verificationDesc.visibility = View.VISIBLE
                binding.gardafenLoginGroup.visibility = View.GONE
            } else {
                showLoginGroup()
            }
        } else {
            binding.gardafenLoginGroup.visibility = View.GONE
        }
    }

    /**
     * The locale selection toolbar and the back toolbar both appear only when the screen is
     * reached from verification. The locale toolbar root is always hidden.
     */
    private fun setupToolbar() {
        binding.localeSelectionToolbar.apply {
            if (fromVerification) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.toolbar.apply {
            if (fromVerification) {
                toolbar.visibility = View.VISIBLE
                setNavToolBar(toolbar, R.string.verify_screen_header)
            } else {
                toolbar.visibility = View.GONE
            }
        }
        binding.localeToolbar.localeToolbarRoot.visibility = View.GONE
    }

    /**
     * Builds the join-now URL once, with the three welcome-page attribute pairs added as HTTP
     * parameters, and opens it in the browser on each click.
     */
    private fun setupJoinNow() {
        val ccidAttribute = getString(R.string.welcome_page_ccid)
        val sourceAttribute = getString(R.string.welcome_page_source)
        val mediumAttribute = getString(R.string.welcome_page_medium)
        val attributeMap: Map<String, String> = mapOf(
            ccidAttribute to getString(R.string.welcome_page_ccid_val),
            sourceAttribute to getString(R.string.welcome_page_source_val),
            mediumAttribute to getString(R.string.welcome_page_medium_val)
        )
        val urlAddress = VelveviaUrls.JoinNow.getUrl().addHttpParams(attributeMap)
        binding.joinNow.handleOnClickListener {
            screenDispatcher.startBrowserApp(
                activity,
                urlAddress
            )
        }
    }

    private fun initViews() {
        // A stored access token marks a returning user, unless the view model reports an app
        // upgrade. In that case the email is prefilled from the view model and made read-only by
        // removing its key listener, "not you" is shown and the Gardafen group is hidden. The
        // fingerprint UI is prepared only for this case.
        if (!TextUtils.isEmpty(User.INSTANCE.data.authData.accessToken) && !viewModel.isAppUpgrade) {
            viewModel.setFreshUser(false)

            binding.apply {
                loginEmail.setText(viewModel.getUserEmail())
                loginEmail.isEnabled = false
                emailKeyListener = loginEmail.keyListener
                loginEmail.keyListener = null
                notYouBtn.visibility = View.VISIBLE
                gardafenLoginGroup.visibility = View.GONE
            }

            updateFingerprintUi()
        }
        binding.loginEmail.onFocusChangeListener = this
        binding.loginPassword.onFocusChangeListener = this
        // Returning false leaves the editor action to its default handling after the login has
        // started.
        binding.loginPassword.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
                processLogin()
            }
            false
        }
        setupJoinNow()

        UIHelper.setRoleDescriptionForView(binding.joinNow, R.string.accessibility_role_button)
        if (!fromVerification) {
            binding.brandLogo.visibility = View.VISIBLE
        }
    }

    /**
     * The no-contact error and the contact success both start an MFA activity, and then both also
     * run navigateToClientMigration from this fragment. The PIN screen receives the typed email
     * and the view model's SSO access code.
     */
    private fun handleMfaStatus(status: UserAuthRepository.MFAStatus) {
        when (status) {
            UserAuthRepository.MFAStatus.EMPTY_CONTACT -> {
                val mfaErrorIntent = Intent(activity, MFAErrorActivity::class.java)
                mfaErrorIntent.putExtra(
                    "errorType",
                    MFAErrorCodes.MFAErrors.errorNoContactPoints.getErrorName()
                )
                activity?.startActivity(mfaErrorIntent)
                navigateToClientMigration()
            }
            UserAuthRepository.MFAStatus.MFA_ERROR -> {
                showError(getString(R.string.login_failed_message))
            }
            UserAuthRepository.MFAStatus.MFA_CONTACT_SUCCESS -> {
                val mfaPinIntent = Intent(activity, MFAPinActivity::class.java)
                mfaPinIntent.putExtra("userName", binding.loginEmail.text.toString())
                mfaPinIntent.putExtra("ssoAccessCode", viewModel.ssoAccessCode)
                activity?.startActivity(mfaPinIntent)
                navigateToClientMigration()
            }
            else -> {
            } // NO-OP
        }
    }

    /**
     * true enables the inputs and hides the loading overlay; false disables them and shows the
     * overlay, which is what LOGIN_IN_PROGRESS does. The email field is touched only on a
     * first-time setup, because a returning user's email stays disabled.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.apply {
            if (viewModel.isFirstTimeSetup()) {
                loginEmail.isEnabled = isLoading
            }
            loadingScreen.loadingContainerView.visibility = when (isLoading) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            loginPassword.isEnabled = isLoading
            loginDone.isEnabled = isLoading
            forgotPasswordLabel.isEnabled = isLoading
        }
    }

    fun authBioClicked() {
        trackEvent(EventsHelper.EventNames.authBioLoginClick)
        showBioAuth()
    }

    /**
     * Clears any shown error, then opens a non-cancelable logout confirmation unless one is
     * already showing. Choosing OK runs logout.
     */
    fun changeUser() {
        showError(null)

        if (logoutDialog?.isShowing == true) return
        activity?.let {
            logoutDialog = AlertDialog.Builder(it).setTitle(R.string.logout_title)
                .setMessage(R.string.logout_msg).setCancelable(false)
                .setNegativeButton(R.string.cancel) { di, _ -> di?.dismiss() }
                .setPositiveButton(R.string.ok) { _, _ -> logout() }.show()
        }
    }

    /**
     * Acts only on a first-time setup, where the success branch of the login observer left the
     * next step to this method. If the account allows biometric login and the device reports a
     * fingerprint sensor, even with no fingerprint enrolled, the fingerprint confirmation comes
     * next. Every other case goes straight to client migration.
     */
    private fun handleBiometricInfo(
        userBio: UserBiometricInfo
    ) {

        if (!viewModel.isFirstTimeSetup()) {
            return
        }

        if (userBio.biometricLogin) {
            when (viewModel.getDeviceBioCapability()) {
                FingerprintHelper.BioAvailability.FINGERPRINT_AVAILABLE,
                FingerprintHelper.BioAvailability.NO_FINGERPRINT_REGISTERED -> {
                    navigateToFingerprintConfirm()
                }

                else -> {
                    // proceed clientMigration
                    navigateToClientMigration()
                }
            }
        } else {
            // proceed clientMigration
            navigateToClientMigration()
        }
    }

    companion object {
        /**
         * Sent by attemptLogin as the third argument of UserLoginRequest.
         */
        const val GRANTTYPEVAL = "password"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A security user with a stored token, outside an app upgrade, skips the form and goes
        // straight to the client migration check. The rest of this setup still runs afterwards.
        if (viewModel.checkSecurityUser() &&
            !TextUtils.isEmpty(User.INSTANCE.data.authData.accessToken) &&
            !viewModel.isAppUpgrade
        ) {
            navigateToClientMigration()
        }
        // Logs that the screen was shown, with the login source and whether biometric login is
        // available. A JSONException silently drops the event.
        viewModel.loginScreenEventValue?.let {
            val eventJsonData = JSONObject()
            try {
                eventJsonData.put(
                    EventsHelper.EventAttributesNames.loginSource.getAttributeName(),
                    it
                )
                eventJsonData.put(
                    EventsHelper.EventAttributesNames.bioLoginRequired.getAttributeName(),
                    viewModel.getUserBioAvailability()
                )
                AnalyticsHelper.trackEvent(
                    EventsHelper.EventNames.loginScreenDisplayed.getEventName(),
                    eventJsonData
                )
            } catch (e: JSONException) {
                // NO-OP
            }
        }

        if (fromVerification) {
            binding.toolbar.toolbar.setNavigationOnClickListener {
                safeNavigatePopBack()
            }
        } else {
            // Tied to viewLifecycleOwner, so it is removed together with the view. While it is
            // active it consumes back presses and does nothing with them.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // No toolbar, so back navigation is disabled on this screen
                }
            })
        }
        // Cleared here, and set again by updateSessionTime when a login succeeds.
        viewModel.clearSessionTime()
        registerObservers()
    }

    override fun onDestroyView() {
        logoutDialog?.dismiss()
        logoutDialog = null
        super.onDestroyView()
    }

    /**
     * Gaining focus shows the keyboard and clears the error. Focus on the password field hides the
     * email block. Focus on any other field restores the saved email key listener, which makes a
     * read-only email editable again. Losing focus hides the keyboard and shows the email block
     * again.
     */
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        if (view == null) return

        when (isFocused) {
            true -> {
                view.displayKeyboard()
                showError(null)
                when (view.id) {
                    R.id.login_password -> {
                        setEmailVisible(true)
                    }
                    else -> {
                        emailKeyListener?.let { binding.loginEmail.keyListener = it }
                    }
                }
            }
            false -> dismissKeyboard(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // When the screen comes back, reopens the keyboard for whichever field still has focus.
        when {
            binding.loginEmail.hasFocus() -> binding.loginEmail.displayKeyboard()
            binding.loginPassword.hasFocus() -> binding.loginPassword.displayKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setView(this)
        // Must be read before setupToolbar and initViews. registerObservers runs later in
        // onActivityCreated, and observeGardafenFlag also depends on this value.
        fromVerification = arguments?.getBoolean("fromVerification", false) ?: false
        setupToolbar()
        initViews()
    }

    /**
     * Reads the opt-in first, then returns early if biometric login is not available to the user.
     * With a usable fingerprint, there are three cases. An opted-in user under the limit gets the
     * biometric button and the auth dialog opens at once; at the limit the button is hidden;
     * otherwise the checkbox is offered. With no fingerprint enrolled, any opt-in is cleared and
     * the checkbox is offered. Any other capability hides both controls.
     */
    private fun updateFingerprintUi() {
        val isUserOptedIn = viewModel.getUserOptIn()
        if (!viewModel.getUserBioAvailability()) return

        when (viewModel.getDeviceBioCapability()) {
            FingerprintHelper.BioAvailability.FINGERPRINT_AVAILABLE -> {
                val isMaxReached = viewModel.isBioMaxReached()

                when {
                    isUserOptedIn && !isMaxReached -> {
                        binding.fingerprintTap.visibility = View.VISIBLE
                        showBioAuth()
                    }
                    isMaxReached -> {
                        binding.fingerprintTap.visibility = View.GONE
                    }
                    else -> {
                        binding.fingerprintCheckbox.visibility = View.VISIBLE
                    }
                }
            }
            FingerprintHelper.BioAvailability.NO_FINGERPRINT_REGISTERED -> {
                if (isUserOptedIn) {
                    viewModel.setUserOptIn(false)
                }
                binding.fingerprintTap.visibility = View.GONE
                binding.fingerprintCheckbox.visibility = View.VISIBLE
            }
            else -> {
                binding.fingerprintTap.visibility = View.GONE
                binding.fingerprintCheckbox.visibility = View.GONE
            }
        }
    }

    /**
     * Switches between masked and plain text by swapping the transformation method. The icon and
     * its description are set to the action now available. The cursor is moved to the end, because
     * changing the transformation can reset the selection.
     */
    fun passwordToggle() {
        binding.apply {
            val context = root.context
            when (loginPassword.transformationMethod) {
                is PasswordTransformationMethod -> {
                    passwordVisible.let {
                        it.setImageResource(it.getResourceIdByAttr(R.attr.ic_password_show))
                        it.contentDescription = context.getString(R.string.hide_password)
                    }
                    loginPassword.transformationMethod = null
                }
                else -> {
                    passwordVisible.let {
                        it.setImageResource(it.getResourceIdByAttr(R.attr.ic_password_hide))
                        it.contentDescription = context.getString(R.string.display_password)
                    }
                    loginPassword.transformationMethod = PasswordTransformationMethod()
                }
            }
            loginPassword.setSelection(loginPassword.length())
        }
    }

    /**
     * The typed email is used when there is no stored user email or on a first-time setup.
     * Otherwise the stored User email is sent, whatever the field shows.
     */
    fun processLogin() {
        val eventJsonData = JSONObject()
        eventJsonData.put(
            EventsHelper.EventAttributesNames.bioLoginRequired.getAttributeName(),
            viewModel.getUserBioAvailability()
        )
        AnalyticsHelper.trackEvent(
            EventsHelper.EventNames.loginButtonClicked.getEventName(),
            eventJsonData
        )
        var userName: String?
        userName = when {
            User.INSTANCE.email == null || viewModel.isFirstTimeSetup() -> binding.loginEmail.text?.toString()
            else -> User.INSTANCE.email
        }

        attemptLogin(
            userName,
            binding.loginPassword.text?.toString()
        )
    }

    fun processGardafenLogin() {
        trackEvent(EventsHelper.EventNames.gardafenLoginTapped)
        safeNavigation(R.id.main_login, LoginFragmentDirections.gardafenLoginAction())
    }

    private fun attemptLogin(
        emailStr: String?,
        passwordStr: String?
    ) {

        showError(null)

        // Both values must hold non-blank text. A null, empty or spaces-only value shows the
        // empty-fields error and sends no request. The error is cleared first, so an earlier
        // message does not linger.
        if (emailStr.isNullOrBlank() || passwordStr.isNullOrBlank()) {
                showError(getString(R.string.login_failed_empty_message))
                return
        }
        viewModel.login(
            UserLoginRequest(
                emailStr,
                passwordStr,
                GRANTTYPEVAL
            )
        )
    }

    /**
     * Does nothing once the biometric attempt limit is reached, and does not push the auth dialog
     * again while it is already on the back stack.
     */
    private fun showBioAuth() {
        if (viewModel.isBioMaxReached()) return
        if (!hasInStack(R.id.login_auth_fragment)) {
            findNavController().navigate(LoginNavigationDirections.authDialog())
        }
    }

    private fun navigateToFingerprintConfirm() {
        // Reached after a login for a user choosing biometrics. The stored biometric key is
        // cleared before the confirmation flow opens.
        viewModel.clearBioKey()
        findNavController().navigate(LoginFragmentDirections.actionFingerprintConfirm())
    }

    fun startPasswordForgot() {
        binding.loginPassword.clearFocus()
        screenDispatcher.startPasswordActivity(activity)
    }

    private fun navigateToErrorDialog() {
        // When online, the Gardafen login error is shown. Otherwise the generic network error is
        // shown. Both are dismiss-only.
        val dialog = if (Runtime.INSTANCE.isOnline()) DialogUtils.generateErrorScreenContent(R.string.gardafen_login_error, null, ButtonAction.ACTION_DISMISS, null)
        else DialogUtils.generateNetworkErrorScreenContent(ButtonAction.ACTION_DISMISS)
        safeNavigation(R.id.main_login, LoginFragmentDirections.errorDialog(dialog))
    }

    private fun handleLoginError(grantType: String?) {
        // A failed "authorization_code" login shows the Gardafen error dialog instead of the
        // inline error, and the form is re-enabled either way.
        if (grantType == "authorization_code") {
            setLoading(true)
            navigateToErrorDialog()
        } else {
            showError(getString(R.string.login_failed_message))
        }
    }

    /**
     * On small screens the email label's top margin is set to the 16dp dimension before the group
     * is shown. This also starts the Gardafen configuration fetch, whose flag observeGardafenFlag
     * watches.
     */
    private fun showLoginGroup() {
        if (UIHelper.getCurrentScreenSize() == ScreenSize.SMALL) {
            val params = binding.emailLabel.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = UIHelper.getPixelByDimension(R.dimen.dp_16)
        }
        binding.loginGroup.visibility = View.VISIBLE
        binding.verificationDesc.visibility = View.GONE
        viewModel.getGardafenLoginConf()
    }

    private fun hideKeyboard(
        context: Context,
        view: View
    ) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Also shows the email block again after it was hidden while the password field had focus. The
     * keyboard is hidden through the view's window token, and only when both the view and the
     * activity exist.
     */
    private fun dismissKeyboard(fragment: Fragment) {
        setEmailVisible(false)
        val view = fragment.view
        if (view != null) {
            fragment.activity?.let { hideKeyboard(it, view) }
        }
    }

    /**
     * A successful login without biometric opt-in goes through the same client migration check.
     */
    private fun finishActivity() {
        navigateToClientMigration()
    }

    /**
     * Runs in the fragment's lifecycleScope rather than the view's. Eligibility is refreshed
     * first, and then every emission of the status flow is acted on. Post-migration and eligible
     * statuses navigate to client migration, passing the status along. An ineligible status
     * finishes the activity. Any other status waits for the next emission.
     */
    private fun navigateToClientMigration() {
        lifecycleScope.launch {
            //Check and update client migration eligibility.
            viewModel.checkCMEligibility()

            //Based on client migration status, navigate as needed.
            viewModel.getClientMigrationStatus().collect {
                when (it.eligibility) {
                    ClientMigrationEligibility.POST_MIGRATION, ClientMigrationEligibility.ELIGIBLE -> {
                        safeNavigation(R.id.main_login, LoginFragmentDirections.actionClientMigration(it))
                    }
                    ClientMigrationEligibility.INELIGIBLE -> {
                        activity?.finish()
                    }
                    else -> Unit // nothing to do
                }
            }
        }
    }

}

/**
 * Sends this event to analytics without extra properties.
 */
fun EventsHelper.EventNames.trackEvent() {
    AnalyticsHelper.trackEvent(eventName, null)
}

/**
 * Plain-call form of [trackEvent], as the login screens call it.
 */
@JvmName("trackLoginEvent")
fun trackEvent(eventName: EventsHelper.EventNames) = eventName.trackEvent()
