/*
 * Lists the four hypertension program modes; the enum has no fields or behavior.
 */
package com.velvevia.ccm.hypertension;

public enum HTNMode {
    ONBOARDING,
    CHALLENGE,
    MAINTENANCE,
    HF_MAINTENANCE
}
