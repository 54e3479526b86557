package com.velvevia.ccm.user

data class MFAContactPoints(
    var contactTypes: ArrayList<ContactPoint>? = null
) {
    /**
     * Returns the type of the first contact point whose value matches exactly, or null when the
     * list is null or nothing matches.
     */
    fun getContactTypeByValue(value:String):String?{
        contactTypes?.let {
            for(contactPoint in contactTypes!!){
                if(value == contactPoint.value){
                    return contactPoint.type
                }
            }
        }
        return null
    }
    /**
     * Gets mfa preferred contact type
     *
     * @return preferred contact type
     */
    fun getPreferredContactType(): String? {
        // SMS wins over EMAIL, and no other type is ever returned.
        val contactSMS = contactTypes?.firstOrNull { it.type == "SMS" }
        contactSMS?.let {
            return contactSMS.type
        }
        return contactTypes?.firstOrNull { it.type == "EMAIL" }?.type
    }

    /**
     * Gets the value of the mfa preferred contact type
     *
     * @return preferred contact type value
     */
    fun getPreferredContactTypeValue(): String? {

        var mfaContactType = getPreferredContactType()
        // Matches on type only, so with two SMS entries the first one's value is used.
        var contactType = contactTypes?.firstOrNull { mfaContactType == it.type }
        return contactType?.value
    }

    fun clearMFAContactPointData() {
        contactTypes = null
    }

}
