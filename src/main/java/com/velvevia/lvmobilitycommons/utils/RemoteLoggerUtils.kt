/*
 * Builds bullet-prefixed log strings for successful and failed calls and shortens strings for
 * display.
 */
package com.velvevia.lvmobilitycommons.utils

object RemoteLoggerUtils {
    const val LABEL_COUNT = "Count"

    /**
     * Pairs are joined with ", ", e.g. label "Sync" with {a=1, b=2} gives "• Sync: [a: 1, b: 2]".
     */
    fun getSuccessMessage(label: String, payLoadArray: Map<String, String>) =
        "\u2022 $label: [${
            payLoadArray.keys.joinToString {
                "$it: ${payLoadArray[it]}"
            }
        }]"

    /**
     * A null errorMessage is written as the text null.
     */
    fun getFailureMessage(
        label: String, responseCode: Int, errorMessage: String?, description: String? = null
    ) = "\u2022 [$label]\n${description ?: ""}" + "\u2022 [Status Code: $responseCode, Error Message: $errorMessage]"

    /**
     * Strings over 10 characters keep their last 10; shorter ones keep the trailing half, rounded
     * down, e.g. "abcdef" gives "def" and a one-character string gives "".
     */
    fun getLast10CharactersOfString(string: String?): String {
        return when {
            string.isNullOrEmpty() -> ""
            string.length > 10 -> {
                string.takeLast(10)
            }
            else -> {
                string.takeLast(string.length / 2)
            }
        }
    }
}
