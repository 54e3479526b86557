/*
 * Builds dialog content for a test-strip reorder flow. getLatestShippingAddress reloads user info,
 * then returns a dialog showing the formatted address, an address-incomplete dialog, or an Error
 * with a no-network message when the reload fails. getStripContent places the order through
 * BGRepository and wraps the response message in an order-status dialog. Address checks and
 * formatting read the User.INSTANCE singleton, so they reflect whatever the last reload stored.
 * Both repositories are created lazily on first use, and every result is wrapped in
 * StripOrderResult.
 */
package com.velvevia.ccm.core

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogContentBase
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.repository.UserRepository
import com.velvevia.ccm.user.PersonalData
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.StringUtils

class StripReorderTask {
        /**
         * Built on each read, so it shows the address User holds at that moment, including after
         * the reload in getLatestShippingAddress.
         */
        val addressConfirmedContent: DialogScreenContent
            get() = DialogScreenContent(
            null,
            Pair(R.string.address_confirmation_title, null),
            null,
            R.string.address_confirmation_message,
            Pair(null, formatAddress()),
            ButtonContent(
                R.string.confirmAddress_continue_button_text,
                ButtonAction.ACTION_DISMISS,
                null,
                Pair(
                    "selected_button_keyword",
                    StripReorderTask.ADDRESS_VERIFIED
                )
            ),
            ButtonContent(
                R.string.cancel,
                ButtonAction.ACTION_DISMISS,
                null,
                null
            ),
            null,
            false
        )

        /**
         * Built once when the task is created and holds no address text; unlike the confirmed
         * dialog, its continue button carries no selected_button_keyword pair.
         */
        val addressIncompleteContent = DialogScreenContent(
            null,
            Pair(R.string.address_confirmation_title, null),
            null,
            R.string.address_incomplete_message,
            null,
            null,
            ButtonContent(
                R.string.confirmAddress_continue_button_text,
                ButtonAction.ACTION_DISMISS,
                null,
                null
            ),
            ButtonContent(
                R.string.cancel,
                ButtonAction.ACTION_DISMISS,
                null,
                null
            ),
            false
        )

        /**
         * The message comes from the order response; only a successful order tags the OK button
         * with REORDER_STRIPS, otherwise the keyword pair holds an empty string.
         */
        private fun buildStripDialog(
            messageResInt: Int,
            success: Boolean
        ): DialogScreenContent {
            val selectedBtnKeyword: String = if (success) {
                StripReorderTask.REORDER_STRIPS
            } else ""

            return DialogScreenContent(
                null,
                Pair(R.string.order_status_title, null),
                null,
                messageResInt,
                null,
                ButtonContent(
                    R.string.stripReorder_ok_button_text,
                    ButtonAction.ACTION_DISMISS,
                    null,
                    Pair(
                        "selected_button_keyword",
                        selectedBtnKeyword
                    )
                ),
                null,
                null,
                false
            )
        }

        private fun formatAddress(): String {
            var postalAddress = ""
            val address: PersonalData.Address = User.INSTANCE.getAddress()
            if (StringUtils.isNotEmpty(address.addressLine1)) {
                postalAddress = String.format(
                    "%s,",
                    address.addressLine1
                )
            }

            if (StringUtils.isNotEmpty(address.addressLine2)) {
                postalAddress = String.format(
                    "%s %s,",
                    postalAddress,
                    address.addressLine2
                )
            }

            if (StringUtils.isNotEmpty(address.city)) {
                postalAddress = String.format(
                    "%s %s,",
                    postalAddress,
                    address.city
                )
            }

            if (StringUtils.isNotEmpty(address.state)) {
                postalAddress = String.format(
                    "%s %s ",
                    postalAddress,
                    address.state
                )
            }

            if (StringUtils.isNotEmpty(address.zipcode)) {
                postalAddress = String.format(
                    "%s %s",
                    postalAddress,
                    address.zipcode
                )
            }

            return postalAddress
        }

        /**
         * Complete means at least one of the two address lines plus non-blank city, state and
         * zipcode; the first missing item in that order decides the false result.
         */
        private fun isAddressComplete(): Boolean {
            val address: PersonalData.Address = User.INSTANCE.getAddress()
            return if (address.addressLine1.isNullOrBlank()
                && address.addressLine2.isNullOrBlank()
            ) {
                false
            } else if (address.city.isNullOrBlank()) {
                false
            } else if (address.state.isNullOrBlank()) {
                false
            } else !address.zipcode.isNullOrBlank()
        }

        /**
         * Constructed only on first access through userRepository, so a task whose address path is
         * never used never creates one.
         */
        private val userRepositoryLazy: Lazy<UserRepository> = lazy {
            UserRepository(false)
        }

        private val bgRepositoryLazy: Lazy<BGRepository> = lazy {
            BGRepository()
        }

        private val userRepository: UserRepository
            get() = userRepositoryLazy.value

        private val bgRepository: BGRepository
            get() = bgRepositoryLazy.value

        /**
         * The reload must succeed before isAddressComplete runs, since both it and formatAddress
         * read the freshly stored User address.
         */
        suspend fun getLatestShippingAddress(): StripOrderResult {
            val result = userRepository.loadUserInfoAsync(true)
            return if (result === UserRepository.PersonalDataStatus.STATUS_SUCCESS) {
                if (isAddressComplete()) {
                    StripOrderResult.Success(addressConfirmedContent)
                } else {
                    // The analytics event fires only for the incomplete case; the confirmed case
                    // sends nothing here.
                    AnalyticsHelper.trackEvent(
                        EventsHelper.EventNames.stripReorderAddressInvalid.eventName,
                        null
                    )
                    StripOrderResult.Success(addressIncompleteContent)
                }
            } else {
                // Every non-success status maps to the same no-network message, whatever the
                // actual cause.
                val errorMsg = ChronicCare.appContext.getString(R.string.no_network_detected)
                StripOrderResult.Error(errorMsg)
            }
        }

        /**
         * Always returns Success; a failed order is shown through response.success and its message
         * inside the dialog, never as Error.
         */
        suspend fun getStripContent(): StripOrderResult {
            val response = bgRepository.orderBGTestStrips()
            return StripOrderResult.Success(
                buildStripDialog(response.messageResInt, response.success)
            )
        }

        /**
         * Values sent under the selected_button_keyword key so the dialog's receiver can tell
         * which button was chosen.
         */
        companion object {
            const val ADDRESS_VERIFIED = "shipping_address_verified"
            const val REORDER_STRIPS = "reorder_strips"
        }

    /**
     * Success carries dialog content to show; Error carries a ready-to-display message string.
     */
    sealed class StripOrderResult {
        data class Success(val data: DialogContentBase) : StripOrderResult()
        data class Error(val message: String) : StripOrderResult()
    }
}
