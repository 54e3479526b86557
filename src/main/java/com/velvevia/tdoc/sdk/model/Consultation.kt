/*
 * Gson maps the JSON consultation record onto this class, and the class adds helpers that derive a
 * provider display name, a video check and the requested time in local terms. The cancel and
 * reschedule checks both call the local-time conversion, so both depend on requestedDate matching
 * its fixed pattern.
 */
package com.velvevia.tdoc.sdk.model

import com.google.gson.annotations.SerializedName

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

data class Consultation(
    @SerializedName(value = "consult_type") val consultType: String,
    val status: ConsultStatus?,
    @SerializedName("consult_id") val consultId: Int,
    @SerializedName("communication_method") val communicationMethod: CommunicationMethod,
    @SerializedName("consult_request_reason") val consultRequestReason: String,
    @SerializedName("is_negotiable") val isNegotiable: Boolean,
    val state: String,
    @SerializedName("requested_date") val requestedDate: String,
    @SerializedName("is_on_demand") val isOnDemand: Boolean,
    val member: Member,
    @SerializedName("deny_cancel_interval") val denyCancelInterval: Int,
    @SerializedName("deny_reschedule_interval") val denyRescheduleInterval: Int,
    val provider: Provider?
) {

    fun getVisitDescription(): String? {
        // Returns null when there is no provider; otherwise it joins the first and last name with
        // one space.
        return if (provider != null) provider.firstName + " " + provider.lastName else null
    }

    fun isVideoConsult(): Boolean {
        return this.communicationMethod == CommunicationMethod.VIDEO
    }

    // The requested date is given in GMT; convert it to the device's time zone.
    fun getRequestedLocalDateTime(): LocalDateTime {
        // The pattern needs a literal trailing Z with no fractional seconds or numeric offset; any
        // other string makes parse throw DateTimeParseException.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        return LocalDateTime.parse(requestedDate, formatter).atZone(ZoneId.of("GMT"))
            .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }

    fun isCancelable():Boolean {
        val now = LocalDateTime.now()
        // The interval is in seconds. Example: with a request at 14:00 local and
        // denyCancelInterval 3600, this is true only before 13:00. With zero, it is true until the
        // requested time.
        return now.isBefore(getRequestedLocalDateTime().minusSeconds(denyCancelInterval.toLong()))
    }

    fun isReschedulable():Boolean {
        val now = LocalDateTime.now()
        // This uses the same rule as isCancelable, but measured with denyRescheduleInterval.
        return now.isBefore(getRequestedLocalDateTime().minusSeconds(denyRescheduleInterval.toLong()))
    }
}
