package com.gardafen.members.sdk.utils.vchelper

import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.isValidationHandledByActionState
import com.gardafen.members.sdk.utils.allFields
import android.view.View
import com.gardafen.members.sdk.api.URLRequest
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.IErrorHandler
import com.gardafen.members.sdk.utils.IFieldValidationHandler
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.views.FormTextFieldContainer
import org.json.JSONObject
import java.util.Calendar

class ScreenFieldsValidator(private val vcDataProvider: IVCDataProvider) {

    companion object {
        const val FIELD_GROUP_NAME_KEY = "groupName"

    }

    private val fields: LinkedHashMap<String, View> get() { return vcDataProvider.fields }
    private val screen: Screen get() { return vcDataProvider.screen }
    private val urlRequest: URLRequest? get() { return vcDataProvider.urlRequest }

    /**
     * Checks card related fields for expiration date validation
     * @param expMonthField field whose view is a FormTextFieldContainer holding the month (1 to 12).
     * @param expYearField view that should be a FormTextFieldContainer holding a 4 digit year.
     * @return an error message if the credit card is expired, otherwise null
     */
    @Suppress("SameParameterValue")
    private fun checkCardMonthExpired(expMonthField: Field, expYearField: View?): String? {
        val monthView = expMonthField.view as? FormTextFieldContainer ?: return null
        val yearView = expYearField as? FormTextFieldContainer ?: return null

        val localCal = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so March gives 2 and currMonth becomes 3.
        val currMonth = localCal[Calendar.MONTH] + 1
        val currYear = localCal[Calendar.YEAR]

        val expMonth = Misc.parseInt(monthView.fieldValue)
        val expYear = Misc.parseInt(yearView.fieldValue)

        // Only a month in the current year is checked here; earlier years are reported by
        // checkCardYearExpired.
        return if (expYear == currYear && expMonth < currMonth ) {
            "Your credit card is expired.".localized()
        } else {
            null
        }
    }

    /**
     * Checks card related field for expiration date validation
     * //// assumes that the card year valid if no more than 10 years in the future
     * @param expYearField field whose view is a FormTextFieldContainer holding a 4 digit year.
     * @return an error message if the year is in the past or too far in the future, otherwise null
     */
    @Suppress("SameParameterValue")
    private fun checkCardYearExpired(expYearField: Field): String? {
        val expYearView = expYearField.view as? FormTextFieldContainer ?: return null

        val localCal = Calendar.getInstance()
        val currYear = localCal[Calendar.YEAR]
        val YearsInFuture = 10

        val expYear = Misc.parseInt(expYearView.fieldValue)
        return when {
            expYear < currYear -> { "Your credit card is expired.".localized() }
            // The range is inclusive: with YearsInFuture 10, the current year and up to ten years
            // later pass, eleven years later fails.
            expYear > (currYear + YearsInFuture) -> { "Expiration year is invalid.".localized() }
            else -> { null }
        }
    }

    /**
     * verifies that the password confirmation field passed into the function matches the password field.
     * If they do not match a specific error string is returned
     * otherwise, null is returned.
     */
    private fun validatePasswordConfirmation(passwordConfirm: Field): String? {
        val password = Field.getFieldByName(screen.fields, "password")
        val passwordValue = (password?.view as? FormTextFieldContainer)?.text
        val password_confirmationValue = (passwordConfirm.view as? FormTextFieldContainer)?.text
        // Two null texts also count as matching, which happens when neither view is a
        // FormTextFieldContainer.
        return if (passwordValue != password_confirmationValue) {
            "Password Confirmation does not match Password.".localized()
        } else {
            null
        }
    }

    /**
     * verifies that the password field passed into the function does not contain the username
     * //// if "username" is present, check that against this password
     * @return a specific error message if the password contains the username, otherwise null
     */
    private fun validatePasswordNotUsername(password: Field): String? {
        // Only checked on screens that also have a password_confirmation field.
        if (!fields.containsKey("password_confirmation")) {
            return null
        }

        val passwordValue = (password.view as? FormTextFieldContainer)?.text
        var usernameValue: String? = null

        if (fields.containsKey("username")) {
            usernameValue = (fields["username"] as? FormTextFieldContainer)?.text
        } else {
            if (urlRequest?.params?.containsKey("username") == true) {
                try {
                    // A username param that is not a String is ignored and the check is skipped.
                    usernameValue = (urlRequest?.params?.get("username") as String)
                } catch (e: Exception) {}
            }
        }

        // An empty username or password never yields an error.
        return if (usernameValue?.isNotEmpty() == true && passwordValue?.isNotEmpty() == true && passwordValue.contains(usernameValue)) {
            "Password cannot contain the word your username".localized()
        } else {
            null
        }
    }

    /**
     * Validates the fields of the current Screen, updating their error display.
     * Fields sharing a group name are validated once per group.
     * @return the invalid fields
     * */
    fun validateScreenFields(): MutableList<Field> {
        val invalidFields = mutableListOf<Field>()

        val filteredScreenFields = linkedMapOf<String, Field>()
        val allScreenFields = arrayListOf<Field>()

        for(f in screen.fields) {
            allScreenFields.addAll(f.allFields())
        }

        for (f in allScreenFields) {
            val fieldView = f.view
            val groupNameData = Misc.fieldDataObject(f, FIELD_GROUP_NAME_KEY)
            var groupName: String? = null

            // A JSON object group name is turned into a String by the deserializer registered for
            // String; if none is registered the error is logged and the plain string form is tried
            // below.
            if (groupNameData is JSONObject){
                val deserializer = runCatching {
                    JsonDeserializableContainer.jsonDeserializableMap[String::class] as JsonDeserializable<*>?
                        ?: throw IllegalStateException(
                            "No [" + JsonDeserializable::class.simpleName + "] found for class " + String::class +
                                ". It should be added manually to " +
                                JsonDeserializableContainer::class.qualifiedName + ".jsonDeserializableMap"
                        )
                }.onFailure {
                    Logger.TDLogE(JsonDeserializableContainer, it.message)
                }.getOrNull()
                groupName = deserializer?.fromJsonOrNull(groupNameData) as String?
            }

            if (groupName == null) {
                groupName = groupNameData as? String
            }

            // One field per group is kept: the first one, unless a later one shows an error while
            // the kept one does not, so an existing group error stays visible.
            if (!groupName.isNullOrEmpty()) {
                val alreadyAdded = filteredScreenFields[groupName]
                val alreadyAddedView = alreadyAdded?.view
                var shouldAdd = alreadyAdded == null
                // an already added field of the group is replaced only if it is valid and this one has an error
                if (!shouldAdd
                    && alreadyAddedView is IErrorHandler
                    && !alreadyAddedView.isErrorStatus()
                    && fieldView is IErrorHandler
                    && fieldView.isErrorStatus()) {
                    shouldAdd = true
                }

                if (shouldAdd) {
                    filteredScreenFields[groupName] = f
                }
            } else {
                // Ungrouped fields are keyed by name, so a later field with the same name replaces
                // an earlier one but keeps the earlier position in the map.
                filteredScreenFields[f.name] = f
            }
        }

        // Fields whose view is not an IErrorHandler are neither validated nor returned.
        val fieldsToBeValidated = filteredScreenFields.values.filter {
            return@filter (it.view is IErrorHandler)
        }

        for (f in fieldsToBeValidated) {
            val fieldView = f.view as IErrorHandler
            // When the action state owns validation, the shown error status is reported as is and
            // not recomputed.
            if (f.view.isValidationHandledByActionState()) {
                if (fieldView.isErrorStatus()) {
                    //// include this field as an invalid field
                    invalidFields.add(f)
                }

                continue
            }

            // Such fields keep their current error display and are never counted invalid.
            if (fieldView !is IFieldValidationHandler) continue //// nothing to be validated
            //// special case fields with another co-related field that need a comparison check
            var specificErrorString: String? = null
            when (f.name) {
                "billing.exp_month", "exp_month",  "cc_info.exp_month" -> {
                    // The month is checked against the year field with the same prefix, for
                    // example billing.exp_month against billing.exp_year.
                    specificErrorString = checkCardMonthExpired(
                            f,
                            fields[if (f.name.startsWith("billing")) {
                                "billing.exp_year"
                            } else if(f.name.startsWith("cc_info")){
                                "cc_info.exp_year"
                            } else {
                                "exp_year"
                            }]
                    )
                }
                "exp_year", "billing.exp_year", "cc_info.exp_year" -> {
                    specificErrorString = checkCardYearExpired(f)
                }
                "password_confirmation" -> {
                    specificErrorString = validatePasswordConfirmation(f)
                }
                "password" -> {
                    specificErrorString = validatePasswordNotUsername(f)
                }
            }

            // A specific error takes precedence; the field's own message is used only when none
            // was found.
            if (!fieldView.isValid() && specificErrorString.isNullOrEmpty()) {
                specificErrorString = fieldView.getFieldErrorMessage()
            }

            // A field counts as valid only when isValid holds and no specific check failed, so a
            // well-formed year more than ten years ahead still fails.
            if (fieldView.isValid() && specificErrorString.isNullOrEmpty()) {
                //// clear error display if current field value is valid now
                fieldView.setErrorStatus(false)
                continue
            }

            //// set invalid message as needed
            fieldView.setErrorMessage(specificErrorString)
            fieldView.setErrorStatus(true)
            invalidFields.add(f) //// add invalid field
        }

        // Order follows first appearance in filteredScreenFields.
        return invalidFields
    }
}
