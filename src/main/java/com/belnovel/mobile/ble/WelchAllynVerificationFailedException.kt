package com.belnovel.mobile.ble

/**
 * The Welch Allyn device dropped the link while its pairing code was being verified.
 */
internal class WelchAllynVerificationFailedException :
    Exception("Welch Allyn pairing verification failed")
