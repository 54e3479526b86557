/*
 * Runs a password-reset form that takes an email and a birthday, checks both locally, then asks
 * LoginViewModel to send the reset request. Taps on the layout reach openDatePicker and
 * requestResetPasswordLink through the binding. The birthday picker writes into a shared Calendar
 * and the view model's birthdayISOString. While a request is pending, setErrorState(false) locks
 * both fields. resetPasswordLiveData then either reopens the form with an error or moves on to the
 * sent screen.
 */
package com.velvevia.ccm.password

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BaseActivity
import com.velvevia.ccm.databinding.ResetPasswordLayoutBinding
import com.velvevia.ccm.dialog.SpinnerDatePickerDialog
import com.velvevia.ccm.repository.UserAuthRepository
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.ccm.utils.StringUtils
import com.velvevia.ccm.viewmodel.LoginViewModel
import com.velvevia.lvmobilitycommons.utils.slashedNumberMonthDayYear
import java.time.ZoneId
import java.util.Calendar

class ResetPasswordActivity : BaseActivity() {
    private val viewModel: LoginViewModel by viewModels()

    lateinit var binding: ResetPasswordLayoutBinding

    /**
     * Starts at the current moment, so the first picker opens on today. Later it holds the last
     * chosen date, so reopening the picker shows that date.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Set only on the email field. Gaining focus clears any error and re-enables both fields.
     * Losing focus hides the keyboard.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
            hideKeyboard(view)
        } else {
            clearErrors()
        }
    }

    /**
     * The month arrives zero-based, matching Calendar, so picking March passes 2 and is stored
     * unchanged. One chosen date fills two forms: an ISO-style string kept on the view model and a
     * slashed month/day/year text in the birthday field.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            clearErrors()
            viewModel.birthdayISOString =
                DateUtils.getFormattedDateByDateFormat(calendar.time, DateUtils.DATE_YYYY_MM_DD_FORMAT)
            binding.loginBirthday.setText(
                calendar.time.toInstant().atZone(ZoneId.systemDefault())
                    .toLocalDate().slashedNumberMonthDayYear()
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.reset_password_layout)
        // Exposes this activity to the layout so its click bindings can call the public methods
        // below.
        binding.view = this
        binding.loginEmail.onFocusChangeListener = onFocusChangeListener
        binding.brandLogo.visibility = View.VISIBLE
        binding.localeSelectionToolbar.visibility = View.GONE
        val resetPasswordLiveData = viewModel.resetPasswordLiveData
        // Only the two statuses below are handled; any other emitted value changes nothing on
        // screen.
        resetPasswordLiveData.observe(this, {
            when (it) {
                UserAuthRepository.ResetPasswordStatus.STATUS_FAIL -> {
                    // Re-enables the fields that requestResetPasswordLink disabled, so the user
                    // can correct and retry.
                    setErrorState(true)
                    binding.errorMsg.setText(R.string.resetpassword_email_sent_error_text)
                }
                UserAuthRepository.ResetPasswordStatus.STATUS_SUCCESS -> {
                    Toast.makeText(
                        applicationContext,
                        R.string.resetpassword_email_sent_text,
                        Toast.LENGTH_LONG
                    ).show()
                    val intent = Intent(this, ResetPasswordEmailSentActivity::class.java)
                    startActivity(intent)
                    // The sent screen then goes back to sign-in, not to this filled form.
                    finish()
                }
            }
        })
    }

    fun getDate(): DatePickerDialog.OnDateSetListener {
        return dateSetListener
    }

    fun openDatePicker() {
        val picker = SpinnerDatePickerDialog(
            this,
            getDate(),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Blocks future birthdays by capping the picker at the current time.
        picker.datePicker.maxDate = System.currentTimeMillis()
        picker.show()
    }

    fun requestResetPasswordLink(){
        val eventName =
            EventsHelper.EventNames.forgotPasswordRequestButtonClicked.eventName
        // Tracked before validation, so taps that fail the checks are counted too.
        AnalyticsHelper.trackEvent(eventName, null)

        // Locks both fields and hides any old error while the request is in flight. A failure, a
        // refocus or a new date unlocks them.
        setErrorState(false)

        val email = binding.loginEmail.text
        val birthday = binding.loginBirthday.text

        // Empty is checked first, so an empty email never reaches validateEmail. Whitespace-only
        // text counts as non-empty here.
        if (areFieldsEmpty(email, birthday) || !StringUtils.validateEmail(email.toString())) {
            setErrorState(true)
            binding.errorMsg.setText(R.string.resetpassword_input_error_text)
        } else {
            // Only the email text is passed; the birthday was already stored on the view model by
            // the date listener.
            viewModel.resetPassword(binding.loginEmail.text.toString())
        }
    }

    private fun areFieldsEmpty(email: Editable?, birthday: Editable?) =
        email == null || email.isEmpty() || birthday == null || birthday.isEmpty()

    private fun hideKeyboard(view: View) {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setErrorState(errorVisible: Boolean) {
        if (errorVisible) {
            binding.loginEmail.isEnabled = true
            binding.loginBirthday.isEnabled = true

            binding.errorContainer.visibility = View.VISIBLE
            // Sends focus to the error so screen readers announce it.
            binding.errorContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            binding.loginEmail.isEnabled = false
            binding.loginBirthday.isEnabled = false

            binding.errorContainer.visibility = View.GONE
            binding.errorMsg.text = ""
        }
    }

    /**
     * Unlike setErrorState(false), this keeps the fields enabled, because it runs while the user
     * is editing.
     */
    private fun clearErrors() {
        binding.loginEmail.isEnabled = true
        binding.loginBirthday.isEnabled = true

        binding.errorContainer.visibility = View.GONE
        binding.errorMsg.text = ""
    }
}
