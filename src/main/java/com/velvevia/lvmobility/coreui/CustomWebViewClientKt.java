/*
 * Scheme prefixes that CustomWebViewClient checks to send links to a mail or dialer app.
 */
package com.velvevia.lvmobility.coreui;

public final class CustomWebViewClientKt {
    public static final String EMAIL_REDIRECT_PREFIX = "mailto:";
    public static final String PHONE_REDIRECT_PREFIX = "tel:";
}
