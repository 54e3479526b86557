/*
 * Event carrying an int type id in a public, non-final field, also returned by getTypeId.
 */
package com.velvevia.events;

public class InflateReminderActivityEvent {
  public int typeId;

  public InflateReminderActivityEvent(int meCardTypeId) {
    this.typeId = meCardTypeId;
  }

  public int getTypeId() {
    return typeId;
  }

}
