/*
 * An answer option; deep link, redirect message and response are mutable and default to null.
 */
package com.velvevia.lvmobility.db.entity

data class NudgeAnswer(
        val name: String,
        val message: String,
        var deepLink: String? = null,
        var redirectMessage: String? = null,
        var nudgeResponse: NudgeResponse? = null
)
