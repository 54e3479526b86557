/*
 * Runs the login screen. On activity creation it either finishes the activity at once, because a
 * session is running with a stored access token, or sets up the form. The form is either blank or
 * shows the stored user's email locked, with biometric controls set by the view model's
 * requirement. Input goes to MfaViewModel.login through submitLogin, and results come back through
 * four LiveData observers that toggle inputs, show errors, react to biometric info and route MFA
 * outcomes to other activities. The activity-scoped view model holds shared flags such as email
 * editability, which several methods here read before acting, and a "Not you" dialog resets the
 * form to a blank login.
 */
package com.velvevia.lvmobility.login

import analytics.tracking.events.Analytics
import analytics.tracking.events.AnalyticsEvent
import analytics.tracking.events.AnalyticsKey
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.velvevia.lvmobility.R
import com.velvevia.lvmobility.auth.LogoutService
import com.velvevia.lvmobility.core.LoginHandler
import com.velvevia.lvmobility.core.SessionManager
import com.velvevia.lvmobility.core.showKeyboard
import com.velvevia.lvmobility.databinding.LoginBinding
import com.velvevia.lvmobility.mfa.MFAErrorActivity
import com.velvevia.lvmobility.mfa.MFAPinActivity
import com.velvevia.lvmobility.mfa.MfaErrorType
import com.velvevia.lvmobility.password.ResetPasswordActivity
import com.velvevia.lvmobility.user.User
import com.velvevia.lvmobility.user.UserBiometricInfo
import com.velvevia.lvmobility.utils.UIHelper
import com.velvevia.lvmobility.utils.handleOnClickListener
import com.velvevia.lvmobility.viewmodel.MfaViewModel
import kotlinx.android.synthetic.main.login.*
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import shared.util.trackEvent

/**
 * Acts as the focus listener for both the email and password fields, so onFocusChange tells them
 * apart by view id.
 */
class LoginFragment : Fragment(), View.OnFocusChangeListener {

    /**
     * Scoped to the activity, so this fragment shares one instance with anything else in the same
     * activity that asks for MfaViewModel.
     */
    private val viewModel: MfaViewModel by activityViewModels()

    private val navigator = LoginHandler()
    /**
     * Holds the email field's key listener while the field is locked; onFocusChange puts it back
     * when the email field gains focus, and stays null if the email was never locked.
     */
    private var savedKeyListener: KeyListener? = null


    /**
     * Appended as a clickable link by showError when showForgotPasswordLink is true; it opens the
     * forgot-password flow through the LoginHandler.
     */
    private val forgotPasswordSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            navigator.showForgotPassword(activity)
        }

        // Styling is applied only while the fragment has a context, so a detached fragment draws
        // the link with the paint's existing values.
        override fun updateDrawState(ds: TextPaint) {
            context?.let {
                ds.color = ContextCompat.getColor(it, R.color.lvmLoginBlue)
                ds.typeface = Typeface.create("sans-serif-medium", 0)
                ds.isUnderlineText = false
            }
        }
    }
    /**
     * Kept so showConfirmationDialog can avoid stacking a second dialog and onDestroyView can
     * dismiss it.
     */
    private var loginDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val loginBinding: LoginBinding = DataBindingUtil.inflate(inflater, R.layout.login, container, false)
        // Exposes this fragment to the layout's binding expressions.
        loginBinding.setFragment(this)
        return loginBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the user is already logged in, there's no reason to display this screen at all
        if (SessionManager.isRunning() && !TextUtils.isEmpty(User.data.authData.accessToken) && !viewModel.isNewLogin()) {
            // Finishing the activity does not return from this method, so setup returns here
            // explicitly.
            finishActivity()
            return
        }

        // Emit Analytics for Login Screen Display
        viewModel.getLoginSource()?.also {
            // If put throws a JSONException, the display event is simply not logged and screen
            // setup continues.
            val json = JSONObject()
            try {
                //When Login Screen is launched
                json.put(AnalyticsKey.loginSource.value, it)
                json.put(AnalyticsKey.bioLoginRequired.value, viewModel.isBioLoginRequired())
                Analytics.logEvent(AnalyticsEvent.loginScreenDisplayed.value, json, true)
            } catch (e: JSONException) {

            }
        }

        // Swallow the system back press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The callback is tied to viewLifecycleOwner, so it is removed when this view is
            // destroyed.
            override fun handleOnBackPressed() {}
        })

        // Reached only when the early exit above did not happen, so the session is stopped only
        // when the login screen stays up.
        SessionManager.stop()

        // All four observers use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed and cannot touch the synthetic views after that.
        viewModel.getBiometricInfo().observe(viewLifecycleOwner, Observer<UserBiometricInfo> { onBiometricInfoChanged(it) })

        viewModel.getInputsEnabled().observe(viewLifecycleOwner, Observer<Boolean> { setInputsEnabled(it) })

        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer<String> { showError(it) })

        viewModel.getMfaContactEvent().observe(viewLifecycleOwner, Observer<LogoutService.MfaContactEvent> { handleMfaResult(it) })


        // Display logged in user information if logged in
        val accessToken = User.data.authData.accessToken
        // Returning user: setEmailEditable(false) makes setInputsEnabled leave the email field
        // alone, and clearing the key listener blocks typing even if the field regains focus
        // before it is restored.
        if (!TextUtils.isEmpty(accessToken) && !viewModel.isNewLogin()) {
            viewModel.setEmailEditable(false)
            login_email.setText(viewModel.getUserEmail())
            login_email.isEnabled = false
            savedKeyListener = login_email.keyListener
            login_email.keyListener = null
            not_you_btn.visibility = View.VISIBLE

            // Configure the view based on the biometric requirement
            val isBiometricEnabled = viewModel.isBiometricEnabled()
            when {
                viewModel.isBioLoginRequired() -> {
                    // The branch is chosen by the requirement's ordinal position, so reordering
                    // that enum changes which branch runs.
                    when (viewModel.getBiometricRequirement().ordinal) {
                        1 -> {
                            // For ordinal 1 any stored biometric-enabled flag is cleared and the
                            // checkbox is offered instead of the tap control.
                            if (isBiometricEnabled) { viewModel.setBiometricEnabled(false) }
                            fingerprint_tap.visibility = View.GONE
                            fingerprint_checkbox.visibility = View.VISIBLE
                        }
                        2 -> {
                            // Ordinal 2 example: enabled and threshold not reached shows the tap
                            // control and navigates to enrollment; threshold reached hides the tap
                            // control; otherwise only the checkbox is shown.
                            val isFailedAttemptsThresholdReached = User.data.userBiometricInfo.maxReached
                            if (isBiometricEnabled && !isFailedAttemptsThresholdReached) {
                                fingerprint_tap.visibility = View.VISIBLE
                                navigateToBiometricEnrollment()
                            } else if (isFailedAttemptsThresholdReached) {
                                fingerprint_tap.visibility = View.GONE
                            } else {
                                fingerprint_checkbox.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            fingerprint_tap.visibility = View.GONE
                            fingerprint_checkbox.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Configure all listeners
        login_email.onFocusChangeListener = this

        login_password.onFocusChangeListener = this

        // Pressing Done clears focus, which hides the keyboard and shows the labels again through
        // onFocusChange, then submits. Returning false leaves the action unconsumed.
        login_password.setOnEditorActionListener { view, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
                this@LoginFragment.submitLogin()
            }
            false
        }

        // Built once here from string resources; build() runs on each click, so every tap opens
        // the same VIEW intent.
        val assocDeeplinkLoginHelp: Uri.Builder = Uri.Builder()
            .scheme(getString(R.string.assoc_link_scheme))
            .authority(getString(R.string.assoc_link_host))
            .appendQueryParameter(getString(R.string.assoc_link_path_key), getString(R.string.assoc_link_path_value))
            .appendQueryParameter(getString(R.string.assoc_link_assoc_key), getString(R.string.assoc_link_assoc_value))
            .appendQueryParameter(getString(R.string.assoc_link_biz_key), getString(R.string.assoc_link_biz_value))

        join_now.handleOnClickListener(View.OnClickListener {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, assocDeeplinkLoginHelp.build()))
        })

        // Set roleDescription
        UIHelper.setRoleDescriptionForView(login_done, R.string.role_type_button)
        UIHelper.setRoleDescriptionForView(forgot_password_label, R.string.role_type_button)
        UIHelper.setRoleDescriptionForView(join_now, R.string.role_type_button)
    }

    override fun onResume() {
        super.onResume()

        // Brings the keyboard back for whichever field kept focus while the fragment was paused.
        if (login_email.hasFocus()) {
            login_email.showKeyboard()
        } else if (login_password.hasFocus()) {
            login_password.showKeyboard()
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so the dialog does not outlive the fragment's
        // window.
        loginDialog?.dismiss()
        loginDialog = null
        super.onDestroyView()
    }

    fun onForgotPasswordClicked() {
        login_password.clearFocus()
        // Skipped while the activity is finishing, so no analytics event or new activity starts
        // during teardown.
        activity?.takeIf { !it.isFinishing }?.also {
            Analytics.logEvent(AnalyticsEvent.loginForgotPasswordClicked.value, null, true)
            val intent = Intent(it, ResetPasswordActivity::class.java)
            it.startActivity(intent)
        }
    }

    /**
     * Inputs are disabled before validation. For blank input, showError with a message enables
     * them again at once. For a real attempt they stay disabled until the view model posts to
     * getInputsEnabled or getErrorMessage.
     */
    fun submitLogin() {

        val json = JSONObject()
        json.put(AnalyticsKey.bioLoginRequired.value, viewModel.isBioLoginRequired())
        Analytics.logEvent(AnalyticsEvent.loginButtonClicked.value, json, true)

        setInputsEnabled(false)

        val email = login_email.text?.toString()
        val password = login_password.text?.toString()
        // Clears any earlier error first; a null message hides the container without re-enabling
        // inputs.
        showError(null, null)
        if (email.isNullOrBlank() || password.isNullOrBlank()) {
            showError(getString(R.string.empty_email_password))
        } else {
            viewModel.login(email, password, "password", null, null, null)
        }
    }

    fun showConfirmationDialog() {
        showError(null, null)
        // The check is true for a null dialog as well as a dismissed one, so repeated taps open
        // only one prompt.
        if (loginDialog?.isShowing != true) {
            activity?.let {
                loginDialog = AlertDialog.Builder(it)
                    .setTitle(R.string.not_you_confirmation_prompt_title)
                    .setMessage(R.string.not_you_confirmation_prompt_msg)
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel_label) {
                        dialog, _ -> dialog?.dismiss()
                    }
                    .setPositiveButton(R.string.yes_label) {
                        // setCancelable(false) means only Cancel or Yes closes the dialog; Yes
                        // starts the logout and reset.
                        _, _ -> handleNotYou()
                    }.show()
            }
        }
    }

    fun navigateToBiometricEnrollment() {
        // Once the failed-attempt threshold is reached, enrollment is never opened from here.
        if (User.data.userBiometricInfo.maxReached) return
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_login_to_biometric))
    }

    ///////////////////////////////////////////////////
    ///  Private
    //region

    private fun navigateToNextScreen() {
        val currentViewModel = viewModel

        // BiometricAuthenticator is started only on API 23 and above; navigation to home happens
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            BiometricAuthenticator(currentViewModel).start()

        findNavController().navigate(ActionOnlyNavDirections(R.id.action_login_to_home))
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * A non-null message shows the container and re-enables inputs, while null only hides it.
     * Example: showError("Bad password") shows "Bad password" under the default login_error_title.
     */
    private fun showError(message: String?, title: String? = null, showForgotPasswordLink: Boolean = false) {
        val hasMessage = message != null
        if (hasMessage) {
            setInputsEnabled(true)
        }
        error_container.visibility = if (hasMessage) View.VISIBLE else View.GONE
        error_title.text = title ?: getString(R.string.login_error_title)
        // The link text is appended straight after the message, and LinkMovementMethod is required
        // for taps on the ClickableSpan to reach onClick.
        if (showForgotPasswordLink) {
            val builder = SpannableStringBuilder(message)
            val link = SpannableString(getString(R.string.forgot_password_link))
            link.setSpan(forgotPasswordSpan, 0, link.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(link)
            error_msg.setText(builder, TextView.BufferType.SPANNABLE)
            error_msg.movementMethod = LinkMovementMethod.getInstance()
        } else {
            error_msg.text = message
        }
    }

    private fun handleMfaResult(mfaResult: LogoutService.MfaContactEvent) {
        // Chosen by enum ordinal: 0 opens the PIN screen with the typed email as "userName", 1
        // opens the error screen for no contact points, 2 shows an inline unknown error, and any
        // other value does nothing. Both 0 and 1 finish this activity after starting the next one.
        when (mfaResult.ordinal) {
            0 -> {
                val intent = Intent(activity, MFAPinActivity::class.java)
                intent.putExtra("userName", login_email.text.toString())
                activity?.also {
                    it.startActivity(intent)
                }

                finishActivity()
            }

            1 -> {
                val intent = Intent(activity, MFAErrorActivity::class.java)
                intent.putExtra("errorType", MfaErrorType.errorNoContactPoints.value)
                activity?.startActivity(intent)

                finishActivity()
            }

            2 -> {
                showError(getString(R.string.unknown_error))
            }
        }
    }

    private fun handleNotYou() {
        trackEvent(AnalyticsEvent.authNotyouClicked)
        // Launched in the view's lifecycle scope, so the block is cancelled if the view is
        // destroyed before it runs. The logout progress stays visible from the disable step until
        // the enable step.
        viewLifecycleOwner.lifecycleScope.launch {
            setLogoutInputsEnabled(false)
            loginDialog = null
            resetFormForNewLogin()
            setLogoutInputsEnabled(true)
        }
    }

    private fun setInputsEnabled(isEnabled: Boolean) {
        // A locked email field is never re-enabled here, and only resetFormForNewLogin unlocks it.
        if (viewModel.isEmailEditable()) {
            login_email.isEnabled = isEnabled
        }
        login_progress.visibility = if (isEnabled) View.GONE else View.VISIBLE
        login_password.isEnabled = isEnabled
        login_done.isEnabled = isEnabled
        forgot_password_label.isEnabled = isEnabled
    }

    /**
     * Uses its own progress indicator and also covers the biometric and "Not you" controls, but
     * leaves the email field alone.
     */
    private fun setLogoutInputsEnabled(isEnabled: Boolean) {
        logout_progress.visibility = if (isEnabled) View.GONE else View.VISIBLE
        login_password.isEnabled = isEnabled
        login_done.isEnabled = isEnabled
        forgot_password_label.isEnabled = isEnabled
        fingerprint_tap.isEnabled = isEnabled
        fingerprint_checkbox.isEnabled = isEnabled
        not_you_btn.isEnabled = isEnabled
    }

    /**
     * Hidden while the password field has focus and shown again when focus leaves either field.
     */
    private fun setLoginLabelsHidden(isHidden: Boolean) {
        val visibility = if (isHidden) View.GONE else View.VISIBLE
        signin_label.visibility = visibility
        email_label.visibility = visibility
        email_container.visibility = visibility
    }

    /**
     * Undoes the returning-user setup from onActivityCreated. The email key listener is not
     * restored here; onFocusChange restores it when the field next gains focus.
     */
    private fun resetFormForNewLogin() {
        viewModel.setEmailEditable(true)
        login_email.text?.clear()
        login_email.isEnabled = true
        login_password.text?.clear()
        login_password.isEnabled = true
        not_you_btn.visibility = View.GONE
        fingerprint_tap.visibility = View.GONE
        fingerprint_checkbox.visibility = View.GONE
        login_done.isEnabled = true
    }

    private fun onBiometricInfoChanged(info: UserBiometricInfo) {
        // Acts only when the email is editable. With biometricLogin on, ordinal 1 or 2 goes to the
        // next screen and any other ordinal finishes the activity; with it off, the activity is
        // finished.
        if (viewModel.isEmailEditable()) {
            if (info.biometricLogin) {
                when (viewModel.getBiometricRequirement().ordinal) {
                    1, 2 -> {
                        navigateToNextScreen()
                    }
                    else -> {
                        finishActivity()
                    }
                }
            } else {
                finishActivity()
            }
        }
    }

    //endregion

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Null views are ignored because nothing can be shown or hidden for them.
        if (v == null) {
            return
        }

        if (hasFocus) {
            v.showKeyboard()
            showError(null)
            // The password field hides the labels above it, and the email field gets back its
            // saved key listener so typing works again after a lock.
            if (v.id == R.id.login_password) {
                setLoginLabelsHidden(true)
            } else {
                savedKeyListener?.apply {
                    login_email.keyListener = this
                }
            }
        } else {
            setLoginLabelsHidden(false)
            // The keyboard is hidden through the fragment root's window token, and only while both
            // the view and the activity are still present.
            view?.also { outerView ->
                activity?.also { outerActivity ->
                    val imm = outerActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(outerView.windowToken, 0)
                }
            }
        }
    }
}
