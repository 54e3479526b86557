/*
 * Starts a Belnovel session from the current user's partner credentials and reports the outcome
 * through one LiveData of BGVitalSnapUiStates. initBelnovelSession either starts the session and
 * sets the initialized flag, or falls back to setBelnovelInitializationError, which attaches a
 * non-cancellable error dialog. Both paths update state by copying the current value, which init
 * seeds with defaults so the copy never starts from null.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

import com.velvevia.ccm.R
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.ButtonContentDestination
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.BuildFlavor
import com.velvevia.ccm.utils.CBridging
import com.belnovel.mobile.Session

class BGVitalSnapViewModel : ViewModel() {

    private val uiStates = MutableLiveData<BGVitalSnapUiStates>()

    /**
     * Each read builds a new distinctUntilChanged wrapper, so an observer gets an emission only
     * when the new state differs from the previous one by data-class equals.
     */
    val vitalSnapUiState: LiveData<BGVitalSnapUiStates>
        get() = uiStates.distinctUntilChanged()


    init {
        uiStates.value = BGVitalSnapUiStates()
    }

    fun initBelnovelSession(viewId: Int?) {
        // Both the partner external id and the token must be non-null and non-empty; if either
        // fails, the error dialog is shown instead.
        if (User.INSTANCE.belnovelPartnerExternalId?.isNotEmpty() == true &&
            User.INSTANCE.belnovelPartnerToken?.isNotEmpty() == true) {
            val user = com.belnovel.mobile.User(
                CBridging.cLibGetVitalSnapOrgId(BuildFlavor.getFlavor("velveviaProd").flavor),
                User.INSTANCE.belnovelPartnerExternalId,
                User.INSTANCE.belnovelPartnerToken
            )
            Session.getInstance().startSessionWithUser(user)
            // copy leaves errorPopupContent untouched, so an error set earlier stays in the state
            // alongside the initialized flag.
            uiStates.value = uiStates.value?.copy(
                isBelnovelSessionInitialized = true
            )
        } else {
            setBelnovelInitializationError(viewId)
        }
    }

    fun setBelnovelInitializationError(viewId: Int?) {
        uiStates.value = uiStates.value?.copy(
            errorPopupContent = DialogScreenContent(
                imageRes = ImageContent(
                    imageAttrId = R.attr.ic_generic_error
                ),
                titleRes = R.string.general_error_retry_title to null,
                messageRes = R.string.server_load_error,
                button1Content = viewId?.let {
                    ButtonContent(
                        btnStringRes = R.string.button_go_back,
                        buttonAction = ButtonAction.ACTION_DESTINATION,
                        destination = ButtonContentDestination(it, null)
                    )
                },
                allowCancel = false
            )
        )
    }
}
