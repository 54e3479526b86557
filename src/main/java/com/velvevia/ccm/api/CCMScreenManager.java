/*
 * Contract for opening the CCM dashboard, the CCM chat and the BG, BP and weight metrics screens,
 * each started from the caller's Activity.
 */
package com.velvevia.ccm.api;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface CCMScreenManager {
  void openBGMetrics(@NotNull Activity activity);

  void openCCMDashboard(@NotNull Activity activity);

  void openBPMetrics(@NotNull Activity activity);

  void openWeightMetrics(@NotNull Activity activity);

  void openCCMChat(@NotNull Activity activity);
}
