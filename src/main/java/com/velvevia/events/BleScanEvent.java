/*
 * Immutable event that pairs a scan Status with a BluetoothDevice. Both final fields are set once
 * in the constructor and exposed through getters.
 */
package com.velvevia.events;

import android.bluetooth.BluetoothDevice;

public class BleScanEvent {

  public enum Status {
    STARTED, ONSCAN, COMPLETED
  }

  public final Status status;
  public final BluetoothDevice device;

  public BleScanEvent(Status status, BluetoothDevice device) {
    this.status = status;
    this.device = device;
  }

  public BluetoothDevice getDevice() {
    return device;
  }

  public Status getStatus() {
    return status;
  }
}
