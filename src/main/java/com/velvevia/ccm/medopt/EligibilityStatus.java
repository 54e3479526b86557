/*
 * Enumerates four eligibility states; their ordinals follow declaration order.
 */
package com.velvevia.ccm.medopt;

public enum EligibilityStatus {

  INELIGIBLE,

  IDENTIFIED,

  ELIGIBLE,

  GRADUATED;
}
