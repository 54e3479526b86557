package com.gardafen.members.sdk.controllers.shared

import com.gardafen.members.sdk.utils.ScreenChangesMonitoringManager

/**
 * Produces a new instance of ScreenChangesMonitoringManager on each call.
 */
object MonitoringManagerFactory : () -> ScreenChangesMonitoringManager {
  /**
   * Nothing is cached, so callers must keep the instance they receive.
   */
  override operator fun invoke() = ScreenChangesMonitoringManager()
}
