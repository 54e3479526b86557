/*
 * Offers the activity two dialog actions, the strip reorder dialog and the member support alert,
 * each built by delegating to the matching factory in BgMetricsNavigationDirections, so callers
 * here and there get the same direction types.
 */
package com.velvevia.ccm.bg;

import androidx.annotation.NonNull;

import com.velvevia.ccm.BgMetricsNavigationDirections;
import com.velvevia.ccm.model.DialogContentBase;

public class BGMetricsActivityDirections {

  @NonNull
  public static BgMetricsNavigationDirections.BgMetricsScreenStripReorderDialog bgMetricsScreenStripReorderDialog(
      @NonNull DialogContentBase dialogContent) {
    return BgMetricsNavigationDirections.bgMetricsScreenStripReorderDialog(dialogContent);
  }

  @NonNull
  public static BgMetricsNavigationDirections.MemberSupportAlertDialog memberSupportAlertDialog(
      @NonNull DialogContentBase dialogContent) {
    return BgMetricsNavigationDirections.memberSupportAlertDialog(dialogContent);
  }
}
