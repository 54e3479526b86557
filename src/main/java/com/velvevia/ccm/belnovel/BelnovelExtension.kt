/*
 * Translates Belnovel SDK record types into the partner record types used by this module.
 */
package com.velvevia.ccm.belnovel

import com.belnovel.mobile.record.Record

fun Record.RecordType.convertToPartnerRecordType(): PartnerRecordType? {
    return when (this) {
        Record.RecordType.None -> PartnerRecordType.NONE
        Record.RecordType.Diabetes -> PartnerRecordType.BELNOVEL_DIABETES
        // Any other Belnovel type has no partner equivalent and maps to null.
        Record.RecordType.Biometrics -> PartnerRecordType.BELNOVEL_BIOMETRICS
        else -> null
    }
}
