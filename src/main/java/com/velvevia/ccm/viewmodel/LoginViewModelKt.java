/*
 * Login string constants: the ssoAccessCode and accessCode keys and the OAuth authorization_code
 * grant type.
 */
package com.velvevia.ccm.viewmodel;

import org.jetbrains.annotations.NotNull;

public final class LoginViewModelKt {
   @NotNull
   public static final String TDOC_SSO_ACCESS_CODE = "ssoAccessCode";
   @NotNull
   public static final String TDOC_ACCESS_CODE = "accessCode";
   @NotNull
   public static final String TDOC_AUTH_GRANT_TYPE = "authorization_code";
}
