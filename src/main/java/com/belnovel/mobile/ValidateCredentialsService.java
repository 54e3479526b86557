package com.belnovel.mobile;

/**
 * The upload API's credential check. The SDK builds it with the other services; nothing in this
 * app calls it.
 */
public interface ValidateCredentialsService {
}
