/*
 * Internal helpers for form fields, phone numbers, attachment icons, file sizes, colors and
 * ranges. Field attachments are read from a field's data, and the form status checks turn
 * FormContainer.Status values into booleans. Phone validation takes its expected length from
 * libphonenumber's example number for a region. The helpers share no state and can be called in
 * any order.
 */
package com.gardafen.members.sdk.utils.extensions

import com.gardafen.members.sdk.utils.fieldData
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.api.ResponseFile.Extensions
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.message.AttachmentData
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.views.form.text.field.container.FormContainer
import com.gardafen.ui.NumberUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import org.json.JSONArray

internal val Field.attachments: JSONArray?
    get() {
        // An "attachments" array takes priority; a single "attachment" object is only read when no
        // array is present.
        this.fieldData?.optJSONArray("attachments")?.let { return it }
        // A single attachment object is wrapped into an array
        this.fieldData?.optJSONObject("attachment")?.let { attachmentFile ->
            return JSONArray().apply { put(attachmentFile) }
        }

        // Null when fieldData is null or holds neither key.
        return null
    }

internal val FormContainer.Status.isInputEnabled: Boolean
    get() = this != FormContainer.Status.DISABLED && this != FormContainer.Status.VIEW_ONLY

/**
 * Only length is checked. The input length must equal the example number's length including
 * country code digits; for example, country code 44 with a 10-digit national number gives 12. When
 * no example number exists for the region, the result is false.
 */
internal fun PhoneNumberUtil.isPhoneNumberValid(inputNumberLength: Int, countryISO: String): Boolean {
    val phoneNumberMaxLength = obtainMaxPhoneNumberLength(countryISO)
    return phoneNumberMaxLength?.let { inputNumberLength == it } ?: false
}

internal fun PhoneNumberUtil.obtainMaxPhoneNumberLength(countryISO: String): Int? {
    return getExampleNumber(countryISO)?.let { exampleNumber ->
        exampleNumber.numberLength
    }
}

@SuppressLint("DefaultLocale")
internal fun ImageView.setFilePreview(data: AttachmentData?) {
    // The extension is lowercased before it is compared with each Extensions ext value; null data
    // or no match falls back to the warning icon.
    val icon = when (data?.attachmentExtension?.lowercase()) {
        Extensions.PDF.ext -> R.drawable.ic_pdf_ext
        Extensions.DOC.ext -> R.drawable.ic_doc_ext
        Extensions.DOCX.ext -> R.drawable.ic_docx_ext
        Extensions.XLS.ext -> R.drawable.ic_xls_ext
        Extensions.XLSX.ext -> R.drawable.ic_xlsx_ext
        Extensions.GIF.ext -> R.drawable.ic_gif_ext
        else -> R.drawable.ic_icon_warning
    }
    setImageResource(icon)
}

internal fun ImageView.setImageResourceWithSideMargins(@DrawableRes icon: Int, leftMargin: Int, rightMargin: Int) {
    visibility = View.VISIBLE
    setImageResource(icon)
    // Requires the view's layout params to be LinearLayout params, otherwise the cast throws.
    val file_icon_params: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
    file_icon_params.leftMargin = leftMargin
    // When Misc.isSdk() is true, the given rightMargin is ignored and 8dp converted to pixels is
    // used instead.
    file_icon_params.rightMargin = if (Misc.isSdk()) NumberUtils.dpToPx(8) else rightMargin
    // Assigning layoutParams back makes the view apply the changed margins.
    layoutParams = file_icon_params
}

internal fun Int.toFileSize(): String {
    // Integer division truncates, so 1536 bytes gives 1 KB, and anything under 1024 bytes (or
    // negative) gives 0 and falls to the byte branch.
    val kilobyte = this / 1024
    return when {
        kilobyte in 1..1023 -> "$kilobyte KB"
        // Division happens on Int before toFloat, so 3,000,000 bytes becomes 2929 KB, then 2,
        // printed as "2.0 MB".
        kilobyte in 1024..1048576 -> "${kilobyte.div(1024).toFloat()} MB"
        kilobyte in 1048577..Int.MAX_VALUE -> "${kilobyte.div(1024).div(1024).toFloat()} GB"
        else -> "$this byte"
    }
}

@ColorInt
internal fun Int.colorOrNull(): Int? = this.takeIf { it != ColorManager.DEFAULT_ERROR_COLOR_VALUE }

internal operator fun IntRange.contains(subRange: IntRange): Boolean {
    // True when subRange lies inside this range with the same step. For example, 1..10 contains
    // 3..5 but not 3..12.
    return this.first <= subRange.first && this.last >= subRange.last && this.step == subRange.step
}

internal val Phonenumber.PhoneNumber.numberLength: Int
    get() = "$countryCode$nationalNumber".length

internal val FormContainer.Status.isDefault: Boolean
    get() = this == FormContainer.Status.DEFAULT

internal val FormContainer.Status.isDisabled: Boolean
    get() = this == FormContainer.Status.DISABLED

internal val FormContainer.Status.isError: Boolean
    get() = this == FormContainer.Status.ERROR

internal val FormContainer.Status.isFocused: Boolean
    get() = this == FormContainer.Status.FOCUSED

internal val FormContainer.Status.isLocked: Boolean
    get() = this == FormContainer.Status.VIEW_ONLY

internal val FormContainer.Status.isWarning: Boolean
    get() = this == FormContainer.Status.WARNING
