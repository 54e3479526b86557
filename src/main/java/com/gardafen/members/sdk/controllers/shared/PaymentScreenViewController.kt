/*
 * Prepares a payment screen from the current request's parameters and then wires a PayPal button.
 * setupScreenWithData first rewrites the credit card title and the change-to-card action in
 * matching fields, and the base class builds the screen only after that. The controller then
 * attaches a click listener to the PayPal field, with a price read from that field's data. A tap
 * starts the lazily created PayPalHelper. Its listener runs the field's own action on success,
 * shows a non-empty error on cancel, and toggles the field view's activity indicator while
 * loading.
 */
package com.gardafen.members.sdk.controllers.shared

import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.nav.NextPossibleScreensShortenFlow
import com.gardafen.members.sdk.utils.IndicatorViewActions
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.utils.payment.IPaymentListener
import com.gardafen.members.sdk.utils.payment.paypal.PayPalHelper
import org.json.JSONObject

class PaymentScreenViewController : BaseViewController() {

    companion object {
        const val NAME = "PaymentScreenViewController"
        const val PAYPAL_PRICE_KEY = "price"
        const val paypalRetryLimit = 4
    }

    /**
     * Created on the first read of payPalHelper, so screens that never start a payment build no
     * helper.
     */
    internal val payPalHelperLazy = lazy {
        PayPalHelper(this)
    }

    internal val payPalHelper: PayPalHelper
        get() = payPalHelperLazy.value

    fun setupPaypalButton() {
        // Only the first field carrying this param marker is used; with none, no listener is
        // attached.
        val paypalButton = screen.fields.firstOrNull { it?.params?.contains("TDFieldOptionPaypalButton") == true }
        if (paypalButton != null) {
            val price = Misc.fieldDataObject(paypalButton, PAYPAL_PRICE_KEY)
            var priceStr: String? = null
            if (price is JSONObject) {
                // Look up the registered deserializer for String values
                val jsonDeserializable = runCatching {
                    // A missing map entry becomes a failed Result that is logged, so getOrNull
                    // below yields null instead of throwing.
                    JsonDeserializableContainer.jsonDeserializableMap[String::class] as JsonDeserializable<*>?
                        ?: throw IllegalStateException(
                            "No [${JsonDeserializable::class.simpleName}] found for class ${String::class}. " +
                                "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                        )
                }.onFailure { Logger.TDLogE(JsonDeserializableContainer, it.message) }
                priceStr = jsonDeserializable.getOrNull()
                    ?.fromJsonOrNull(price) as String?
                if (priceStr == null) {
                    priceStr = price as? String
                }
            } else {
                priceStr = price as? String
            }
            // The tapped field is passed on as it; if no price string was resolved, a tap does
            // nothing.
            paypalButton.setOnActionListener { priceStr?.let { price -> startPaymentService2(it, price) } }
        }
    }

    fun updateCreditCardTitle(f: Field){
        // When a PayPal token is present, the card title is left unchanged.
        if(hasNonEmptyParam("paypal_token")) return
        val currentLastNumbers = f.title.takeLast(4)
        val nextLastNumbers = urlRequest.params["cc_info.masked_card_number"] as? String
        val nextLastNumbersTrimmed = nextLastNumbers?.takeLast(4)

        // A non-numeric tail is treated as a bare label, so the digits are appended; for example,
        // "Card: " with "**** 5678" becomes "Card: 5678".
        if (!isNumeric(currentLastNumbers)) {
            f.title = "${f.title}${nextLastNumbersTrimmed.orEmpty()}"
            return
        }

        // A numeric tail is swapped only when it differs; for example, "Visa 1234" with "5678"
        // becomes "Visa 5678", and a missing parameter keeps the old digits.
        if(currentLastNumbers != nextLastNumbersTrimmed &&  nextLastNumbersTrimmed != null)
            f.title = "${f.title.dropLast(4)}$nextLastNumbersTrimmed"
    }

    fun updateChangeToCardAction(f: Field){
        if(!hasNonEmptyParam("cc_info.masked_card_number"))
            // Without a masked card number there is no stored card, so the action is pointed at
            // the no-card shortened flow.
            f.action.value = NextPossibleScreensShortenFlow.PAYMENT_NO_CARD_SHORTEN.screenName
    }

    fun processContainerFields(containerFields: List<Field>){
        for (f in containerFields) {
            val isCreditCardValue = f.name == "credit_card_value"
            if (isCreditCardValue) updateCreditCardTitle(f)

            val isChangeToCard = f.name == "change_to_card"
            if (isChangeToCard) updateChangeToCardAction(f)
        }
    }

    fun startPaymentService2(field: Field, price: String){
        val actions = field.view as? IndicatorViewActions

        // Everything except digits, commas and periods is stripped, so "$12.50 USD" is sent as
        // "12.50".
        payPalHelper.startPaymentService(price.replace("[^0-9,.]+".toRegex(), ""), object : IPaymentListener {
            override fun onPaymentSuccess() { handleAction(field.action, field) }
            override fun onPaymentCancel(error: String?) {
                // A null or empty error counts as a silent user cancel.
                if (!error.isNullOrEmpty()) mainAct.showError(error)
            }
            override fun onPaymentLoading(isLoading: Boolean) {
                // Views that do not implement IndicatorViewActions ignore the loading state.
                actions?.let {
                    if (isLoading) it.startActivityIndicatorView() else it.stopActivityIndicatorView()
                }
            }
        })
    }

    override fun setupScreenWithData(screen: Screen) {
        screen.fields.forEach { field ->
            if(field.name == "consultation_payment_details_container" && field.fieldLayouts.size > 0){
                // Only the first layout's container fields are examined.
                processContainerFields(field.fieldLayouts[0].containerFields)
            }
            if(field.name == "change_to_card"){
                processContainerFields(listOf(field))
            }
        }
        // The fields are edited before the base setup so it sees the updated titles and actions;
        // the PayPal listener is attached afterwards.
        super.setupScreenWithData(screen)
        setupPaypalButton()
    }

    fun isNumeric(currentLastNumbers: String): Boolean{
        // An empty string or any non-digit character gives false; "1234" gives true.
        return currentLastNumbers.toLongOrNull() != null
    }

    fun hasNonEmptyParam(key: String): Boolean {
        // Values that are not strings are treated as absent.
        val value = urlRequest.params[key] as? String
        return !value.isNullOrEmpty()
    }

}
