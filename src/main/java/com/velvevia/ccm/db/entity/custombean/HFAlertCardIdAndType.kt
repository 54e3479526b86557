/*
 * Pairs an HFAlertCardType with a Long alert id; being a data class, two instances with the same
 * pair compare equal.
 */
package com.velvevia.ccm.db.entity.custombean

data class HFAlertCardIdAndType(val cardType: HFAlertCardType, val alertId: Long)
