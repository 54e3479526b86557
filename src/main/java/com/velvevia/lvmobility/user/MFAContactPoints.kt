/*
 * Looks up types and values in a nullable contact list, returning null when the list is null or
 * nothing matches.
 */
package com.velvevia.lvmobility.user

data class MFAContactPoints(
    var contactTypes: ArrayList<ContactPoint>? = null) {

    companion object {
        const val SMS = "SMS"
        const val EMAIL = "EMAIL"
    }

    fun clearMFAContactPointData() {
        contactTypes = null
    }

    fun getContactTypeByValue(value: String): String? {
        return contactTypes?.firstOrNull { it.value == value }?.type
    }

    // SMS is preferred, EMAIL is the fallback
    fun getPreferredContactType(): String? {
        // Entries EMAIL then SMS yield SMS, because the whole list is searched for SMS first.
        return contactTypes?.firstOrNull { it.type == SMS }?.type ?: contactTypes?.firstOrNull { it.type == EMAIL }?.type
    }

    fun getPreferredContactTypeValue(): String? {
        // Two SMS entries give the first one's value.
        return contactTypes?.firstOrNull { getPreferredContactType() == it.type }?.value
    }
}
