/*
 * Keeps the screen state for a blood glucose check with a meter, and posts one-shot click events
 * to the screen. On creation the state starts as loading. A coroutine then fetches the partner
 * credential, and the connected meter is read with a direct call. Each update copies the latest
 * state, so one update does not wipe the fields of another. Observers read the two LiveData
 * properties and should call resetUIEvents after they handle an event. The companion's binding
 * adapters turn the state into the scan button's enabled flag, its top margin and whether the
 * error text shows.
 */
package com.velvevia.ccm.viewmodel

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.view.DrawableLeftTopAlignedTextView

import kotlinx.coroutines.launch

import kotlin.Pair

class BGCheckWithMeterViewModel : ViewModel() {
    private val uiStates = MutableLiveData<BGCheckWithMeterUiStates>()
    private val uiEvents = MutableLiveData<BGCheckWithMeterUiEvents>()

    private val repository by lazy { BGRepository() }

    /**
     * The state must be set before the loaders run, because every later update copies
     * uiStates.value and does nothing while it is null.
     */
    init {
        uiStates.value = BGCheckWithMeterUiStates(isLoading = true)
        loadBelnovelCredential()
        loadConnectedMeter()
    }

    private fun loadConnectedMeter() {
        val connectedMeterName = repository.getConnectedMeter()
        // With no connected meter, meterName stays null and deviceId stays at its default of 0.
        connectedMeterName?.let {
            val meterName = it.name
            val deviceId = it.peripheralId
            uiStates.value = uiStates.value?.copy(
                meterName = meterName,
                deviceId = deviceId
            )
        }
    }

    /**
     * The isLowerThanMinOS flag makes the binding adapter show the error view and disable the
     * button, whatever the loading or credential state.
     */
    fun showMinOSErrorMessage() {
            val errorMessage = ChronicCare.appContext.getString(R.string.df_os_warning_message)
            viewModelScope.launch {
                uiStates.value = uiStates.value?.copy(
                    errorMessage = errorMessage, isLowerThanMinOS = true
                )
            }
    }

    fun showPermissionErrorMessage() {
        val errorMessage =
            ChronicCare.appContext.getString(R.string.error_permission_denied_camera)
        viewModelScope.launch {
            uiStates.value = uiStates.value?.copy(
                errorMessage = errorMessage, isPermissionDenied = true
            )
        }
    }

    fun addReadingManuallyClick() {
        uiEvents.value = BGCheckWithMeterUiEvents.AddManualReadingClickEvent
    }

    private fun loadBelnovelCredential() {
        viewModelScope.launch {
            val belnovelPartnerCredential = repository.getBelnovelPartnerCredential()
            // This is the only place that clears isLoading, so the scan button stays disabled
            // until this call returns.
            uiStates.value = uiStates.value?.copy(
                isLoading = false,
                belnovelPartnerCredential = belnovelPartnerCredential
            )
        }
    }

    val bgCheckWithMeterUiStatesData: LiveData<BGCheckWithMeterUiStates> get() = uiStates
    val bgCheckWithMeterUiEventData: LiveData<BGCheckWithMeterUiEvents> get() = uiEvents

    /**
     * LiveData gives its last value again to a new observer, so clearing it to null stops a
     * handled click from being replayed.
     */
    fun resetUIEvents() {
        uiEvents.value = null
    }

    fun scanYourReadingClick(meterId: Int) {
        uiEvents.value = BGCheckWithMeterUiEvents.ScanYourReadingClickEvent(meterId)
    }

    companion object {

        @BindingAdapter("setMeterNameTextView")
        @JvmStatic
        fun setMeterNameTextView(view: TextView, meterName: String?) {
            // A null name leaves the view's current text as it is.
            meterName?.let {
                view.text = it
            }
        }

        /**
         * The cast throws if the button's parent does not supply MarginLayoutParams. Assigning
         * layoutParams back makes the new margin take effect.
         */
        private fun setButtonTopMargin(button: Button, margin: Float) {
            (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = margin.toInt()
                button.layoutParams = this
            }
        }

        @JvmStatic
        @BindingAdapter("isScanYourReadingButtonEnable", "errorTextview", "isLoading", "isPermissionDenied", "isLowerThanMinOS")
        fun isScanYourReadingButtonEnable(button: Button, belnovelCredential: Pair<String, String>?, view: DrawableLeftTopAlignedTextView, isLoading: Boolean, permissionDenied: Boolean,  lowerThanMinOS: Boolean) {
            // A denied permission or a too-low OS takes priority: the error view is shown, the
            // button is disabled and the margin is left unchanged. Otherwise a loaded state with
            // no credential shows the error with a 16dp margin. A loaded state with a credential
            // enables the button, and a state still loading keeps it disabled; both hide the error
            // with a 32dp margin.
            if(!permissionDenied && !lowerThanMinOS) {
                if (!isLoading && !belnovelCredential.hasBelnovelCredential()) {
                    view.visibility = View.VISIBLE
                    button.isEnabled = false
                    // Set top margin exactly 16dp
                    setButtonTopMargin(button, button.context.resources.getDimension(R.dimen.dp_16))
                    //Send analytic event
                    sendEvent(EventsHelper.EventNames.dfSelectedMeterErrorMessageViewed)
                } else if (!isLoading && belnovelCredential.hasBelnovelCredential()) {
                    view.visibility = View.GONE
                    button.isEnabled = true
                    // Set top margin exactly 32dp
                    setButtonTopMargin(button, button.context.resources.getDimension(R.dimen.dp_32))
                } else {
                    view.visibility = View.GONE
                    button.isEnabled = false
                    // Set top margin exactly 32dp
                    setButtonTopMargin(button, button.context.resources.getDimension(R.dimen.dp_32))
                }
            } else {
                view.visibility = View.VISIBLE
                button.isEnabled = false
                //Send analytic event
                sendEvent(EventsHelper.EventNames.dfSelectedMeterErrorMessageViewed)
            }
        }

        /**
         * Both parts must be non-empty: ("a", "b") gives true, while ("a", "") and a null pair
         * both give false.
         */
        private fun Pair<String, String>?.hasBelnovelCredential(): Boolean = !this?.first.isNullOrEmpty() && !this?.second.isNullOrEmpty()

    }
}
