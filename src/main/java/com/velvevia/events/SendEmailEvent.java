/*
 * Event carrying one message string in a public field, with no getter.
 */
package com.velvevia.events;

public class SendEmailEvent {
  public String message;

  public SendEmailEvent(String message) {
    this.message = message;
  }
}
