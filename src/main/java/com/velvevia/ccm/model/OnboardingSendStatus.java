/*
 * Four onboarding outcomes, two of which are different kinds of card dismissal.
 */
package com.velvevia.ccm.model;

public enum OnboardingSendStatus {
    SKIPPED,
    COMPLETED,
    CARD_DISMISSED,
    ONEAPP_CARD_DISMISSED
}
