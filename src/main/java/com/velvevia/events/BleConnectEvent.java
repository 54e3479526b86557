/*
 * Immutable event holding one Status value, set once in the constructor and returned by getStatus.
 */
package com.velvevia.events;

public class BleConnectEvent {
  public final Status status;

  public BleConnectEvent(Status status) {
    this.status = status;
  }

  public enum Status {
    STARTED, FAILED, BONDED, CONNECTED, TIMESYNCED, COMPLETED, ERROR
  }

  public Status getStatus() {
    return status;
  }
}
