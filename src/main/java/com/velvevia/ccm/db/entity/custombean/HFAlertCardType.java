/*
 * Two-valued card type, CONTACT or NO_CONTACT, with no other data.
 */
package com.velvevia.ccm.db.entity.custombean;

public enum HFAlertCardType {CONTACT, NO_CONTACT}
