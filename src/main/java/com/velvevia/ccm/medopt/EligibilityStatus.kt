/*
 * Maps eligibility states to flags: IDENTIFIED means eligibility found, ELIGIBLE or GRADUATED
 * means MedOpt active, and only ELIGIBLE enables RAV.
 */
package com.velvevia.ccm.medopt

internal val EligibilityStatus.isIdentifiedAsEligible: Boolean
    get() = this == EligibilityStatus.IDENTIFIED

internal val EligibilityStatus.isMedOptActive: Boolean
    get() = this == EligibilityStatus.ELIGIBLE || this == EligibilityStatus.GRADUATED

internal val EligibilityStatus.isRAVEnabled: Boolean
    get() = this == EligibilityStatus.ELIGIBLE
