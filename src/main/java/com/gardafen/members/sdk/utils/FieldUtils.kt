/*
 * Extension properties and functions that answer layout and behaviour questions about a Field,
 * mostly by checking for a named entry in its params list and otherwise by reading its
 * "field_data" JSON. Most flags call hasParam, which accepts a null Field and a null params list
 * and treats both as false. Typed values come through Misc.fieldDataObject. allFields, allViews
 * and findFieldBy recurse through each layout's containerFields, visiting a parent before its
 * children.
 */
@file:JvmName("FieldUtils")

package com.gardafen.members.sdk.utils

import android.view.View
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Link
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONObject

/***************
 * Field checks.
**************/

// Params
const val FIELD_PARAMS_KEY = "params"

/**
 * Uses the accessibility label unless it is null, empty or whitespace-only; otherwise falls back
 * to name, which may itself be null.
 */
val Field.accessibilityLabelOrName: String?
    get() = if (!accessibilityLabel.isNullOrBlank()) {
        accessibilityLabel
    } else {
        name
    }

val Field.accessibilityLabelOrTitle: String?
    get() = if (!accessibilityLabel.isNullOrBlank()) {
        accessibilityLabel
    } else {
        title
    }

val Field.canClearInput: Boolean
    get() {
        return hasParam("TDFieldOptionIconClearInput")
    }

/**
 * Day-first when TDFieldOptionInternationalFormat is present, month-first otherwise.
 */
val Field.datePattern: String
    get() = if (isInternationalFormat()) "dd/MM/yyyy" else "MM/dd/yyyy"

/**
 * When the stored value is a JSONObject, the deserializer is looked up by T's class; if none is
 * registered, an error is logged and the raw JSONObject is kept. The final as? T cast returns null
 * whenever the resulting value is not a T.
 */
inline fun <reified T> Field.getFieldDataValue(key: String): T? {
    val value = Misc.fieldDataObject(this, key)

    return if (value is JSONObject) {
        // runCatching turns a missing map entry into a logged failure and a null deserializer
        // instead of an exception.
        val jsonDeserializable = runCatching {
            JsonDeserializableContainer.jsonDeserializableMap[T::class]
                ?: error("No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap")
        }.onFailure {
            TDLogE(JsonDeserializableContainer, it.message)
        }.getOrNull()

        // Falls back to the raw JSON object when it can't be deserialized
        jsonDeserializable?.fromJsonOrNull(value) ?: value
    } else {
        value
    } as? T
}

/**
 * The setter replaces the whole "field_data" entry; under org.json, putting null removes the key.
 */
var Field.fieldData: JSONObject?
    get() = data["field_data"] as? JSONObject
    set(fieldData) {
        data.put("field_data", fieldData)
    }

val Field.hasAccessibilityHint: Boolean
    get() = !accessibilityHint.isNullOrBlank()

val Field.hasAccessibilityLabel: Boolean
    get() = !accessibilityLabel.isNullOrBlank()

val Field.hasAsyncValidation: Boolean
    /**
     * Keeps the Java getter named hasAsyncValidation() instead of a get-prefixed name.
     */
    @JvmName("hasAsyncValidation")
    get() = hasParam("TDFieldOptionAsyncValidation")

val Field.hasBottomDivider: Boolean
    get() = hasParam("TDFieldOptionHasBottomDivider")

val Field.hasMaxLinesLimit: Boolean
    get() = hasParam("TDFieldOptionNumberOfLines")

/**
 * A null links list counts as false, so the result is true only for two or more links.
 */
val Field.hasMoreThanOneLink: Boolean
    get() = if (links != null) links.size > 1 else false

val Field.hasOptionIgnore: Boolean
    get() = hasParam("TDFieldOptionIgnore")

/**
 * The as? Int cast gives null when the value is missing or stored as any other type, such as a
 * Long or a String.
 */
val Field.maxLength: Int?
    get() = Misc.fieldDataObject(this, "max_length") as? Int

val Field.minLength: Int?
    get() = Misc.fieldDataObject(this, "min_length") as? Int

val Field.numberOfLines: Int?
    get() {
        // This key is read directly from fieldData, not through Misc.fieldDataObject. optInt
        // yields 0 for a missing or non-numeric key, and zero or negative counts become null: 3
        // gives 3, while 0 or -1 gives null.
        val numberOfLines = fieldData?.optInt("fieldOptionNumberOfLines")
        return if (numberOfLines?.takeIf { it > 0 } != null) {
            numberOfLines
        } else {
            null
        }
    }

val Field.shouldHideTitle: Boolean
    get() = hasParam("TDFieldOptionHideTitle")

val Field.shouldReturnArray: Boolean
    get() = hasParam("TDFieldOptionReturnArray")

val Field.shouldReturnFullBool: Boolean
    get() = hasParam("TDFieldOptionReturnFullBool")

val Field.shouldReturnValueArray: Boolean
    get() = hasParam("TDFieldOptionReturnValueArray")

val Field.shouldShowDividerBetweenItems: Boolean
    get() = hasParam("TDFieldOptionShowDividerBetweenItems")

val Field.showCharacterCounter: Boolean
    get() = hasParam("TDFieldOptionShowCharacterCounter")

/**
 * Null-safe on both the receiver and its params list.
 */
fun Field?.hasParam(param: String): Boolean {
    return this?.params?.contains(param) == true
}

/**
 * True when at least one of the given params is present; an empty vararg always gives false.
 */
fun Field?.hasAnyParams(vararg params: String): Boolean {
    return this?.params?.let { fieldParams ->
        params.any { fieldParams.contains(it) }
    } ?: false
}

fun Field.isActionable(): Boolean = action != null || clickActionListener != null

fun Field.isAgreement(): Boolean {
    return hasParam("TDFieldOptionIsAgreement")
}

fun Field.isChipToggle(): Boolean {
    return hasParam("TDFieldOptionToggleSuggestionChip")
}

fun Field.isCountryPhoneNumber(): Boolean {
    return hasParam("TDFieldOptionCountryPhoneNumber")
}

fun Field.isCountryPickerDisabled(): Boolean {
    return hasParam("TDFieldOptionDisabledCountryPicker")
}

fun Field.isCreditCardExpDate(): Boolean {
    return hasParam("TDFieldOptionCreditCardExpDate")
}

fun Field.isDatePicker(): Boolean {
    return hasParam("TDFieldOptionDatePicker")
}

fun Field.isFocusForWrapperOnly(): Boolean {
    return hasParam("TDFieldOptionFocusForWrapperOnly")
}

fun Field.isFocusable(): Boolean {
    return ((action != null || clickActionListener != null) && !action?.type.isNullOrEmpty()) ||
            (title != null && !links.isNullOrEmpty() && links.any { it.url != "http://bold" && containsLinkInTitle(it) })
}

/**
 * Requires exactly one link whose string equals text ignoring case; a null text is compared as the
 * string "null".
 */
fun Field.isFullyLinkable(): Boolean {
    return title != null && links?.let { linkList ->
        linkList.size == 1 && linkList[0].string.equals(text.toString(), true)
    } ?: false
}

fun Field.isHTML(): Boolean {
    return hasParam("TDFieldOptionHTML")
}

fun Field.isHeading(): Boolean {
    return hasParam("TDFieldOptionHeading")
}

fun Field.isHidden(): Boolean {
    return hasParam("TDFieldOptionHidden")
}

/**
 * Gives the same result as isLocked() || isViewOnly().
 */
fun Field.isInputDisabled(): Boolean {
    return params?.contains("TDFieldOptionLocked") == true || params?.contains("TDFieldOptionViewOnly") == true
}

fun Field.isInternationalFormat(): Boolean {
    return hasParam("TDFieldOptionInternationalFormat")
}

fun Field.isLinkable(): Boolean {
    return title != null && links?.isNotEmpty() == true
}

fun Field.isLocked(): Boolean {
    return hasParam("TDFieldOptionLocked")
}

fun Field.isMarkdown(): Boolean {
    return hasParam("TDFieldOptionMarkdown")
}

fun Field.isNotAccessible(): Boolean {
    return hasParam("TDFieldOptionIsNotAccessible")
}

fun Field.isOptionLink(): Boolean {
    return hasParam("TDFieldOptionIsLink")
}

fun Field.isOptional(): Boolean {
    return hasParam("TDFieldOptionIsOptional")
}

fun Field.isPhoneInternational(): Boolean {
    return hasParam("TDFieldOptionPhoneInternationalFormat")
}

fun Field.isPhoneNumber(): Boolean {
    return hasParam("TDFieldOptionPhoneNumber")
}

fun Link.isRealLink(): Boolean {
    return url != "http://bold"
}

/**
 * Uses the same link test as the second branch of isFocusable.
 */
fun Field.isRealLinkable(): Boolean {
    return title != null && links?.any { it.url != "http://bold" && containsLinkInTitle(it) } == true
}

fun Field.isSearch(): Boolean {
    return hasParam("TDFieldOptionSearch")
}

fun Field.isSelectSingleChip(): Boolean {
    return hasParam("TDFieldOptionSelectSingleSuggestionChip")
}

fun Field.isShowHidePassword(): Boolean {
    return hasParam("TDFieldOptionShowHidePassword") || hasParam("TDFieldOptionShowPasswordButton")
}

fun Field.isSkipText(): Boolean {
    return hasParam("TDFieldOptionSkipText")
}

private val systemMessageParams = arrayOf(
    "TDFieldOptionMessagingAutoResponse",
    "TDFieldOptionMessagingActionList",
    "TDFieldOptionMessagingSystem"
)
/**
 * True if any of the three messaging params is present; a null params list becomes an empty set
 * and gives false.
 */
fun Field.isSystemMessage(): Boolean {
    return (systemMessageParams intersect params.orEmpty().toSet()).isNotEmpty()
}

fun Field.isViewOnly(): Boolean {
    return hasParam("TDFieldOptionViewOnly")
}

/**
 * A null link or a null link string gives false; otherwise this is a case-sensitive substring
 * check against the title.
 */
fun Field.containsLinkInTitle(str: Link?): Boolean {
    val linkString = str?.string ?: return false
    return title?.contains(linkString) ?: false
}

/**
 * Does nothing without an action. When the action has no data, a fresh JSONObject is created and
 * assigned back so the new key is stored.
 */
fun Field.addToActionData(key: String, value: Any?) {
    action ?: return

    var data = action?.data ?: JSONObject()
    data?.put(key, value)
    action?.data = data
}

/* Fields operations */
fun List<Field>.all(): List<Field> {
    // Flattens each field together with its nested fields, keeping list order.
    return ArrayList<Field>().also {
        this.forEach { field ->
            it.addAll(field.allFields())
        }
    }
}

/**
 * The receiver comes first, then its descendants depth-first: A holding B, which holds C, gives
 * [A, B, C].
 */
fun Field.allFields(): List<Field> {
    return ArrayList<Field>().also { list ->
        list.add(this)
        fieldLayouts?.forEach { fieldLayout ->
            fieldLayout.containerFields?.forEach { field ->
                list.addAll(field.allFields())
            }
        }
    }
}

/**
 * A field with a null view contributes nothing itself, but its nested fields are still visited.
 */
fun Field.allViews(): List<View> {
    val listOfViews = mutableListOf<View>()
    view?.let { listOfViews.add(it) }
    fieldLayouts?.forEach { fieldLayout ->
        fieldLayout.containerFields?.forEach { field ->
            listOfViews.addAll(field.allViews())
        }
    }
    return listOfViews
}

/**
 * Returns the first match in order. When nested fields are searched, a field's children are
 * checked before its next sibling, and the return inside the lambda exits findFieldBy directly.
 */
fun Collection<Field>.findFieldBy(ignoreNestedFields: Boolean = true, predicate: (Field) -> Boolean): Field? {
    for (field in this) {
        if (predicate(field)) return field
        if (!ignoreNestedFields) {
            field.fieldLayouts?.forEach { fieldLayout ->
                fieldLayout?.containerFields?.findFieldBy(ignoreNestedFields, predicate)?.let { return it }
            }
        }
    }

    return null
}

/**
 * Passes the field's own fields, screen, footer, hidden fields and conditional through to
 * deepCopy.
 */
fun Field.copy(): Field {
    return deepCopy(fields, screen, screenFooter, screenHiddenFields, conditional)
}

/**
 * Looks the name up in the controller's fields map and casts the entry to V; returns null if the
 * name is absent or the entry is another type.
 */
inline fun <reified V : View?> BaseViewController.findFieldByName(name: String): V? {
    return fields[name] as? V
}
