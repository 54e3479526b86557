/*
 * Callback with a single, argument-free notice that a token has expired.
 */
package com.velvevia.ccm.api;

public interface TokenRefreshListener {
  void onTokenExpired();
}
