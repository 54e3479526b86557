package com.gardafen.members.sdk;

/**
 * Build constants of the SDK module. The build of this tree supplies no certificate pins, so
 * SHA_KEYS_ARRAY is empty and GardafenAPI adds no pins even when R.bool.enableSSLPinning is set.
 */
public final class BuildConfig {

    /** Certificate pins ("sha256/...") for the API host. */
    public static final String[] SHA_KEYS_ARRAY = new String[0];

    private BuildConfig() {
    }
}
