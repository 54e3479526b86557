/*
 * Enumerates bus event names; each constant stores a string identical to its own name, which
 * getName returns.
 */
package com.velvevia.ccm.livedatabus;

public enum EventName {
  HTNLocationPermissionEvent("HTNLocationPermissionEvent"),
  HTNLocationServiceEvent("HTNLocationServiceEvent"),
  BLESyncEvent("BLESyncEvent");

  private final String name;

  EventName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
