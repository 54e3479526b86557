package com.velvevia.ccm.utils

import android.util.Patterns
import java.util.Locale

object StringUtils {
    const val EMPTY_SPACE = " "
    const val NEW_LINE = "\n"
    private const val MASK = "***"
    private const val VISIBLE_EMAIL_PREFIX = 2

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** Groups thousands with the locale's separator, e.g. 12345 gives "12,345" in en-US. */
    @JvmStatic
    fun formatNumberWithCommas(value: Int): String = String.format(Locale.getDefault(), "%,d", value)

    @JvmStatic
    fun validateEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /**
     * Hides the local part of an address after its first two characters, e.g.
     * "jane.doe@example.com" gives "ja***@example.com". Text without "@" is masked the same way.
     */
    @JvmStatic
    fun getMaskedEmail(email: String): String {
        val at = email.indexOf('@')
        val local = if (at >= 0) email.substring(0, at) else email
        val domain = if (at >= 0) email.substring(at) else ""
        return local.take(VISIBLE_EMAIL_PREFIX) + MASK + domain
    }
}
