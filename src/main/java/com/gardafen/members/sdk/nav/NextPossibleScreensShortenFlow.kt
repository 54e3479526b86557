package com.gardafen.members.sdk.nav

/**
 * Possible next screens of the shortened payment flow, by screen name.
 */
internal enum class NextPossibleScreensShortenFlow(val screenName: String) {
    /**
     * Each screenName is the constant name in PascalCase without underscores.
     */
    PAYMENT_PAYPAL_SHORTEN("PaymentPaypalShorten"),
    PAYMENT_CARD_SHORTEN("PaymentCardShorten"),
    PAYMENT_NO_CARD_SHORTEN("PaymentNoCardShorten")
}
