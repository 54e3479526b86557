/*
 * Drives a password-reset form in which the user types an email, picks a birthday from a date
 * dialog, and submits both to `LoginViewModel.resetPassword`. The result comes back through the
 * observed reset-status LiveData. Success shows a toast and opens
 * `ResetPasswordEmailSentActivity`; failure re-enables the inputs and shows an error message.
 * `updateFieldState` locks the inputs and clears any error while a request is pending, and the
 * email focus listener clears error state again when the user returns to the field. `myCalendar`
 * is shared by the date listener and `showDatePicker`, so the dialog reopens on the last chosen
 * date.
 */
package com.velvevia.lvmobility.password

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.velvevia.lvmobility.R
import com.velvevia.lvmobility.core.BaseActivity
import com.velvevia.lvmobility.coreui.ClearCustomEditText
import com.velvevia.lvmobility.databinding.ActivityResetBinding
import com.velvevia.lvmobility.dialog.BirthdayPickerDialog
import com.velvevia.lvmobility.service.LogoutService
import com.velvevia.lvmobility.viewmodel.LoginViewModel
import com.velvevia.lvmobility.utils.DateUtils
import com.velvevia.lvmobility.utils.UIHelper

import analytics.core.api.Analytics
import analytics.core.api.AnalyticsEvent

import java.util.Calendar

class ResetPasswordActivity : BaseActivity() {

    /**
     * Starts at the current time, then holds the last picked birthday so `showDatePicker` can open
     * on it.
     */
    private val myCalendar = Calendar.getInstance()
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `setActivity(this)` hands this activity to the bound layout so its bindings can reach
        // the public methods here.
        DataBindingUtil.setContentView<ActivityResetBinding>(this,
            R.layout.activity_reset
        ).setActivity(this)
        // Scoped to this activity, so the same view model and its status LiveData survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this)[LoginViewModel::class.java]
        findViewById<ClearCustomEditText>(R.id.login_email)
            .onFocusChangeListener = emailFocusListener

        // LiveData delivers its latest value to a newly registered observer, so a status that is
        // already set is handled again when the activity is recreated.
        viewModel.getResetPasswordStatus().observe(
            this,
            Observer<Any?> { status: Any? ->
                if (status == null) return@Observer
                // Null statuses are ignored above; any other value is cast, and only `Success` and
                // `Failure` lead to any action.
                when (status as LogoutService.ResetPasswordStatus) {
                    LogoutService.ResetPasswordStatus.Success -> {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.resources.getString(R.string.reset_password_submit_success),
                            Toast.LENGTH_LONG
                        ).show()
                        val targetIntent = Intent(
                            this@ResetPasswordActivity, ResetPasswordEmailSentActivity::class.java
                        )
                        startActivity(targetIntent)
                    }
                    LogoutService.ResetPasswordStatus.Failure -> {
                        val error_msg =
                            applicationContext.resources.getString(R.string.reset_password_submit_error)

                        // Re-enables the inputs that `submitReset` disabled and shows the error
                        // container before its text is filled in.
                        updateFieldState(true)
                        findViewById<TextView>(R.id.error_msg).text = error_msg
                    }
                }
            }
        )
        UIHelper.setRoleDescriptionForView(findViewById<TextView>(R.id.cancel_change), R.string.global_description_cancel)
    }

    /**
     * Losing focus hides the soft keyboard for that view; gaining focus re-enables both inputs and
     * hides and empties the error area.
     */
    private val emailFocusListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (!hasFocus) {
                hideKeyboard(this@ResetPasswordActivity, v!!)
            } else {
                findViewById<ClearCustomEditText>(R.id.login_email).isEnabled = true
                findViewById<ClearCustomEditText>(R.id.login_birthday).isEnabled = true
                findViewById<LinearLayout>(R.id.error_container).visibility = View.GONE
                findViewById<TextView>(R.id.error_msg).text = ""
            }
        }
    }

    private val birthdayDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val birthdaySelected = DateUtils.getCalendarPickerDateStr(myCalendar.time)
            val loginBirthday = findViewById<ClearCustomEditText>(R.id.login_birthday)
            loginBirthday.setText(birthdaySelected)
        }

    fun submitReset() {
        Analytics.trackEvent(
            AnalyticsEvent.forgotPasswordRequestButtonClicked.eventName,
            null, true
        )
        // Inputs are locked first; the blank-field branch and a `Failure` status both unlock them
        // again through `updateFieldState(true)`.
        updateFieldState(false)
        val emailField = findViewById<ClearCustomEditText>(R.id.login_email)
        val birthdayField = findViewById<ClearCustomEditText>(R.id.login_birthday)

        //input validation
        if (emailField.text.isNullOrBlank() || birthdayField.text.isNullOrBlank()) {
            val resources = applicationContext.resources
            val error =
                resources.getString(R.string.reset_password_blank_field)
            updateFieldState(true)
            findViewById<TextView>(R.id.error_msg).text = error
        } else {
            val emailString = emailField.text.toString()
            val birthdayString = birthdayField.text.toString()
            viewModel.resetPassword(emailString, birthdayString)
        }
    }

    /**
     * `true` is used only on error paths and shows the error container; `false` hides the
     * container and also empties the message.
     */
    private fun updateFieldState(enabled: Boolean) {
        if (enabled) {
            findViewById<ClearCustomEditText>(R.id.login_email).isEnabled = true
            findViewById<ClearCustomEditText>(R.id.login_birthday).isEnabled = true
            findViewById<LinearLayout>(R.id.error_container).visibility = View.VISIBLE
        } else {
            findViewById<ClearCustomEditText>(R.id.login_email).isEnabled = false
            findViewById<ClearCustomEditText>(R.id.login_birthday).isEnabled = false
            findViewById<LinearLayout>(R.id.error_container).visibility = View.GONE
            findViewById<TextView>(R.id.error_msg).text = ""
        }
    }

    /**
     * Uses the activity to get the input method service and the given view's window token to pick
     * which window's keyboard to hide.
     */
    private fun hideKeyboard(
        view: ResetPasswordActivity,
        v: View
    ) {
        val imm: InputMethodManager =
            view.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    fun showDatePicker() {
        // The dialog opens on the date held in `myCalendar`, which is today until a date has been
        // picked.
        val dialog = BirthdayPickerDialog(
            this,
            birthdayDateSetListener,
            myCalendar[Calendar.YEAR],
            myCalendar[Calendar.MONTH],
            myCalendar[Calendar.DAY_OF_MONTH]
        )
        val datePicker = dialog.datePicker
        // Capping the date at the current moment keeps future dates out of the birthday field.
        datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }


}
