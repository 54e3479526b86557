package com.velvevia.events;

/**
 * Event sent when the keyboard is down
 */
public class KeyboardDownEvent {

  /**
   * No state, so every instance is interchangeable for receivers.
   */
  public KeyboardDownEvent() {

  }
}
