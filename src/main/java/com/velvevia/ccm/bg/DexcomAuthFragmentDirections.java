/*
 * Offers two dialog actions from the Dexcom auth screen; each static method hands its
 * DialogContentBase unchanged to the matching BgMetricsNavigationDirections factory and returns
 * the directions object it gets back.
 */
package com.velvevia.ccm.bg;

import androidx.annotation.NonNull;

import com.velvevia.ccm.BgMetricsNavigationDirections;
import com.velvevia.ccm.model.DialogContentBase;

@SuppressWarnings("all")
public class DexcomAuthFragmentDirections {
  @NonNull
  public static BgMetricsNavigationDirections.BgMetricsScreenStripReorderDialog bgMetricsScreenStripReorderDialog(
      @NonNull DialogContentBase dialogContentBase) {
    return BgMetricsNavigationDirections.bgMetricsScreenStripReorderDialog(dialogContentBase);
  }

  @NonNull
  public static BgMetricsNavigationDirections.MemberSupportAlertDialog memberSupportAlertDialog(
      @NonNull DialogContentBase dialogContentBase) {
    return BgMetricsNavigationDirections.memberSupportAlertDialog(dialogContentBase);
  }
}
