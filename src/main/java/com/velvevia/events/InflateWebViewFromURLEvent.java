/*
 * Event carrying one URL string in a public, writable field.
 */
package com.velvevia.events;

public class InflateWebViewFromURLEvent {
  public String url;

  public InflateWebViewFromURLEvent(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
