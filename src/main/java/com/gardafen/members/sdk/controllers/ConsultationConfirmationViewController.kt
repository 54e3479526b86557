/*
 * Fills a consultation confirmation screen from the values the user entered earlier, which it
 * reads from urlRequest.params. setupScreenWithData runs first. It masks the card number,
 * localizes some values, copies param values into field text and collects the first layout's
 * fields of consultation_details_container into consultationFields. When the push transition
 * starts, updateContainerFields sends each collected field by name to an updater. The updater
 * rewrites the field's title or text, toggles its visibility or sets its action, and mirrors the
 * change on the field's view when one exists. Updaters for "Add new" or "other" choices also copy
 * the chosen params into the response's hidden fields.
 */
package com.gardafen.members.sdk.controllers

import android.view.View

import com.gardafen.members.sdk.api.URLRequest
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.nav.NextPossibleScreensShortenFlow
import com.gardafen.members.sdk.utils.fieldData
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.views.FormTextLabelContainer
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

class ConsultationConfirmationViewController : BaseViewController() {
    /**
     * Appended to by setupScreenWithData and read by onPushTransitionStart; nothing here clears
     * it, so each setup pass adds the container's fields again.
     */
    val consultationFields: MutableList<Field> = mutableListOf()

    /**
     * Expects the param to be a JSON string with a phoneNumber member; a missing param, non-JSON
     * text, missing member or non-string member is logged and gives "".
     */
    fun getPhoneNumberParam(key: String): String {
        return try {
            val phoneData = requireNotNull(urlRequest.params[key]) as String
            JSONObject(phoneData).get("phoneNumber") as String
        } catch (e: Exception) {
            Logger.TDLogE(this, "Wrong number format caused ${e::class.java.name} ${e.message}")
            ""
        }
    }

    /**
     * Returns the text of the first text_notification_collection entry whose value equals the
     * param under urlParamKey, or "" when nothing matches or the collection can't be read.
     */
    @Suppress("UNCHECKED_CAST")
    fun getNotificationText(urlParamKey: String): String {
        val notificationsData = Misc.screenDataObject(screenData, "text_notification_collection")

        // The collection may come either as a JSONArray or as an object deserialized into one
        val notifications: JSONArray? = if (notificationsData is JSONObject) {
            // With no JSONArray deserializer registered this logs and falls back to a cast, which
            // gives null for a JSONObject, so the lookup loop is skipped.
            val deserializable = runCatching {
                JsonDeserializableContainer.jsonDeserializableMap[JSONArray::class] as JsonDeserializable<JSONArray>?
                    ?: throw IllegalStateException(
                        "No [${JsonDeserializable::class.simpleName}] found for class ${JSONArray::class}" +
                            ". It should be added manually to " +
                            "${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                    )
            }.onFailure { Logger.TDLogE(JsonDeserializableContainer, it.message) }
                .getOrNull()
            deserializable?.fromJsonOrNull(notificationsData) ?: notificationsData as? JSONArray
        } else {
            notificationsData as? JSONArray
        }

        notifications?.let { textNotifications ->
            for (index in 0 until textNotifications.length()) {
                val v = textNotifications.getJSONObject(index)
                // Plain equality on Any, so the types must match as well: a JSON number 5 does not
                // equal a String param "5".
                if (v.get("value") == urlRequest.params[urlParamKey]) {
                    return v.getString("text")
                }
            }
        }
        return ""
    }

    /**
     * Each key falls back to its own default when it is absent, null or unreadable, with the error
     * logged. For example, {"number_of_digits_to_show": 4} gives ("**** **** **** **", 4, false).
     */
    fun parseCardMaskConfig(json: JSONObject?): Triple<String, Int, Boolean> {
        val defaultPrefix = "**** **** **** **"
        val defaultDigits = 2
        val defaultIsBold = false

        if (json == null) {
            return Triple(defaultPrefix, defaultDigits, defaultIsBold)
        }

        val cardString = (if (json.has("card_string") && !json.isNull("card_string")) {
            try {
                json.getString("card_string")
            } catch (e: Exception) {
                Logger.TDLogE(json, e.message)
                null
            }
        } else {
            null
        }) ?: defaultPrefix

        val numDigits = (if (json.has("number_of_digits_to_show") && !json.isNull("number_of_digits_to_show")) {
            try {
                json.getInt("number_of_digits_to_show")
            } catch (e: Exception) {
                Logger.TDLogE(json, e.message)
                null
            }
        } else {
            null
        }) ?: defaultDigits

        val isBold = (if (json.has("is_bold") && !json.isNull("is_bold")) {
            try {
                json.getBoolean("is_bold")
            } catch (e: Exception) {
                Logger.TDLogE(json, e.message)
                null
            }
        } else {
            null
        }) ?: defaultIsBold

        return Triple(cardString, numDigits, isBold)
    }

    /**
     * Rejects values already masked by setupScreenWithData, such as "XXXX1234", and values of four
     * characters or fewer; "4111111111111111" passes.
     */
    fun isFullCardNumber(v: Any?): Boolean =
        v != null && !v.toString().contains("XX") && v.toString().length > 4

    /**
     * Removes request_date only in OND mode, and removes provider_id when the placeholder "Next
     * Available" was chosen instead of a real provider.
     */
    override fun buildURLRequest(): URLRequest? {
        val request = super.buildURLRequest()

        if (request.params.containsKey("request_date") && isOndMode()) {
            request.params.remove("request_date")
        }

        if (request.params["provider_id"].toString() == "Next Available") {
            request.params.remove("provider_id")
        }

        return request
    }

    /**
     * Shared by automated_call and alternate_phone_number. The title is rebuilt as its prefix plus
     * a value. "Add new" with automated_call_other set gives the phone from that param. A null or
     * empty value gives the localized "off". An all-digit value is looked up as a notification
     * value under f.name. Anything else, including "Add new" without automated_call_other, is
     * shown as is.
     */
    fun updateAlternatePhoneField(f: Field) {
        var textValue = urlRequest.params[f.name] as String?

        val sb = StringBuilder(f.title.getTitlePrefix())
        if (textValue == ADD_NEW_VALUE && hasParamValue("automated_call_other")) {
            copyHiddenFieldValues(f.name, "automated_call_other")
            textValue = getPhoneNumberParam("automated_call_other")
        } else if (textValue.isNullOrEmpty()) {
            val offText = "off".localized()
            textValue = offText
        } else if (textValue.toLongOrNull() != null) {
            textValue = getNotificationText(f.name)
        }
        sb.append(textValue)

        f.title = sb.toString()
        f.view?.let { view ->
            (view as? FormTextLabelTextView)?.run {
                text = sb
            }
        }
    }

    /**
     * The masked number is shown only when it is present and no PayPal token is set.
     */
    fun updateCreditCardValue(f: Field) {
        val ccValue = urlRequest.params["cc_info.masked_card_number"] as String?

        if (ccValue != null && !hasParamValue("paypal_token")) {
            setFieldVisibility(f, true)

            val fieldData = f.data?.get("field_data")
            val config = parseCardMaskConfig(fieldData as? JSONObject)
            val cardPrefix = config.first
            val maskedDigits = config.second
            val isBold = config.third

            // With the default of 2 digits, "XXXX1234" becomes "**** **** **** **34"; values
            // shorter than the configured count fall back to their last two characters.
            val displayValue = if (ccValue.length >= maskedDigits) {
                ccValue.takeLast(maskedDigits)
            } else {
                ccValue.takeLast(2)
            }
            f.text = "$cardPrefix$displayValue"

            f.view?.let { view ->
                (view as? FormTextLabelContainer)?.run {
                    setBoldToValueView(isBold)
                    setValueText(f.text)
                }
            }
        } else {
            // This branch is reached only when ccValue is null or a PayPal token is set, so
            // shouldHide is always true here.
            val shouldHide = ccValue == null || hasParamValue("paypal_token")
            setFieldVisibility(f, !shouldHide)
        }
    }

    /**
     * A missing value or "other" in any case is replaced by email_notification_other. If that is
     * also missing, the method returns and leaves the field unchanged. The title gets no prefix,
     * unlike the phone fields.
     */
    fun updateEmailField(f: Field) {
        var newText = urlRequest.params["email"] as String?
        if (newText == null || newText.lowercase(Locale.ROOT) == "other") {
            val emailNotificationOther = urlRequest.params["email_notification_other"] as String? ?: return
            newText = emailNotificationOther
            copyHiddenFieldValues("email", "email_notification_other")
        }

        f.title = newText

        f.view?.let { view ->
            (view as? FormTextLabelTextView)?.run {
                text = newText
            }
        }
    }

    /**
     * With no phone_number param the field keeps its current title.
     */
    fun updatePrimaryPhoneField(f: Field) {
        val textValue = urlRequest.params["phone_number"] as String? ?: return

        val sb = StringBuilder(f.title.getTitlePrefix())
        if (textValue == ADD_NEW_VALUE) {
            copyHiddenFieldValues("phone_number", "other_phone_number")
            sb.append(getPhoneNumberParam("other_phone_number"))
        } else {
            sb.append(textValue)
        }
        f.title = sb.toString()

        f.view?.let { view ->
            (view as? FormTextLabelTextView)?.run {
                text = sb
            }
        }
    }

    /**
     * DO_NOT_CONTACT shows the localized "off" and "Add new" shows the phone from
     * text_notification_other; any other value is matched against the notification collection. A
     * non-string param leaves the field unchanged.
     */
    fun updateTextNotificationField(f: Field) {
        val textValue = urlRequest.params["text_notification"] as? String ?: return

        val sb = StringBuilder(f.title.getTitlePrefix())

        if (textValue == DO_NOT_CONTACT_VALUE) {
            sb.append("off".localized())
        } else if (textValue == ADD_NEW_VALUE) {
            copyHiddenFieldValues("text_notification", "text_notification_other")
            sb.append(getPhoneNumberParam("text_notification_other"))
        } else {
            sb.append(getNotificationText("text_notification"))
        }

        f.title = sb.toString()
        f.view?.let { view ->
            (view as? FormTextLabelTextView)?.run {
                text = sb
            }
        }
    }

    /**
     * Unnamed fields are skipped and names without an updater are ignored.
     */
    fun updateContainerFields(containerScreenField: List<Field>) {
        for (field in containerScreenField) {
            val name = field.name ?: continue

            when (name) {
                "credit_card_value" -> {
                    updateCreditCardValue(field)
                }

                "text_notification" -> {
                    updateTextNotificationField(field)
                }

                "primary_phone" -> {
                    updatePrimaryPhoneField(field)
                }

                "automated_call" -> {
                    updateAlternatePhoneField(field)
                }

                "email" -> {
                    updateEmailField(field)
                }

                "credit_card_icon" -> {
                    updateCreditCardIcon(field)
                }

                "paypal_hidden_icon" -> {
                    updatePaypalHiddenIcon(field)
                }

                "alternate_phone_number" -> {
                    updateAlternatePhoneField(field)
                }

                "update_payment_link" -> {
                    updatePaymentLink(field)
                }

                else -> {}
            }
        }
    }

    /**
     * Points the field's action at the PayPal or the card payment screen, depending on whether a
     * PayPal token is set.
     */
    fun updatePaymentLink(f: Field) {
        f.action.value = if (hasParamValue("paypal_token")) {
            NextPossibleScreensShortenFlow.PAYMENT_PAYPAL_SHORTEN.screenName
        } else {
            NextPossibleScreensShortenFlow.PAYMENT_CARD_SHORTEN.screenName
        }
    }

    /**
     * Keeps the TDFieldOptionHidden flag in f.params in step with the view's visibility and adds
     * at most one copy of it; with no view, only the flag changes.
     */
    fun setFieldVisibility(f: Field, isVisible: Boolean) {
        if (isVisible) {
            f.params.remove("TDFieldOptionHidden")
            f.view?.visibility = View.VISIBLE
        } else {
            if (!f.params.contains("TDFieldOptionHidden")) {
                f.params.add("TDFieldOptionHidden")
            }
            f.view?.visibility = View.GONE
        }
    }

    /**
     * Writes both params only when the hidden fields already contain the first key. Values are
     * stringified, so a missing param is stored as "null".
     */
    fun copyHiddenFieldValues(firstPartParamKey: String, secondPartParamKey: String) {
        val hiddenFields = urlResponse.responseHiddenFields ?: return
        if (hiddenFields.has(firstPartParamKey)) {
            hiddenFields.put(firstPartParamKey, urlRequest.params[firstPartParamKey].toString())
            hiddenFields.put(secondPartParamKey, urlRequest.params[secondPartParamKey].toString())
        }
    }

    /**
     * Runs the updaters only after setupScreenWithData has collected the container fields.
     */
    override fun onPushTransitionStart() {
        super.onPushTransitionStart()

        if (consultationFields.isNotEmpty()) {
            updateContainerFields(consultationFields)
        }
    }

    override fun setupScreenWithData(screen: Screen?) {
        // A missing or non-numeric cost field counts as 0, which later clears the card field's
        // title.
        val cost = screen?.let { Field.getFieldByName(it.hiddenFields, "cost")?.text?.toFloatOrNull() } ?: 0.0f

        screen?.let {
            for (field in it.fields ?: mutableListOf()) {
                // Restores the name changed in an earlier pass so the real masked number is read
                // from params again.
                if (field.name == "tmp_card_number") {
                    field.name = "cc_info.masked_card_number"
                }
                var v: Any? = urlRequest.params[field.name]

                if (field.name == "consultation_details_container" && field.fieldLayouts.size > 0) {
                    consultationFields += field.fieldLayouts[0].containerFields
                }

                if (field.name.contains("masked_card_number")) {
                    if (hasParamValue("paypal_token")) {
                        v = "Paypal"
                    } else if (isFullCardNumber(v)) {
                        // For example, "4111111111111111" becomes "XXXX1111" and the field is
                        // renamed tmp_card_number.
                        val sensitiveDataLength = v.toString().length
                        val cardLastFourDigits = v.toString().substring(sensitiveDataLength - 4, sensitiveDataLength)
                        v = "XXXX$cardLastFourDigits"
                        field.name = "tmp_card_number"
                    }
                    if (cost <= 0) {
                        field.title = ""
                    }
                }

                // Param values are copied into the text unless field_data sets use_text_field to
                // true; non-string values are not copied.
                if (field.fieldData == null ||
                    field.fieldData?.optBoolean("use_text_field") != true
                ) {
                    if (v != null && (field.name == "health_category" || field.name == "communication_method")) {
                        v = (v as String).localized()
                    }
                    if (v is String) {
                        field.text = v
                    }
                }
            }
        }
        // The superclass is called after the field names and text have been edited.
        super.setupScreenWithData(screen)
    }

    fun String.getTitlePrefix(): String {
        // "Phone: 555" gives "Phone: "; a title without the delimiter is kept whole and gets ": "
        // appended.
        return this.split(DELIMITER)[0] + ": "
    }

    fun isOndMode() = urlRequest.params["mode"] == "OND"

    /**
     * True only for a non-empty String value; nulls and non-string values give false.
     */
    fun hasParamValue(key: String) = urlRequest.params[key]?.let { (it as? String)?.isNotEmpty() } ?: false

    fun updateCreditCardIcon(f: Field) = setFieldVisibility(f, !hasParamValue("paypal_token"))

    fun updatePaypalHiddenIcon(f: Field) = setFieldVisibility(f, hasParamValue("paypal_token"))

    companion object {
        const val NAME = "ConsultationConfirmationViewController"
        const val DELIMITER = ":"
        const val ADD_NEW_VALUE = "Add new"
        const val DO_NOT_CONTACT_VALUE = "DO_NOT_CONTACT"
    }
}
