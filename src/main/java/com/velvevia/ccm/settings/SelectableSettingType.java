/*
 * Names five selectable setting entries, from language choice through signing out.
 */
package com.velvevia.ccm.settings;

public enum SelectableSettingType {
  LANGUAGE,
  PRIVACY_POLICY,
  TERMS_CONDITIONS,
  MANUFACTURER,
  SIGN_OUT;
}
