package com.gardafen.members.sdk.utils;

/**
 * Result of a credit card scan (ActivityHelper.getCreditCardInfo). The SDK has no card scanner,
 * so no scan result is ever produced.
 */
public final class CreditCardScanInfo {
}
