package com.velvevia.lvmobilitycommons.utils;

/**
 * Enum for different status
 */
public enum Status {
  /**
   * Operation in Progress
   */
  IN_PROGRESS,
  /**
   * This is a separate type from BleConnectEvent.Status despite the shared name.
   */
  DONE,
  FAILED
}
