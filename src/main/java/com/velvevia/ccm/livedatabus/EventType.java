/*
 * Lists four status values: started, success, error and offline.
 */
package com.velvevia.ccm.livedatabus;

public enum EventType {
  STARTED,
  SUCCESS,
  ERROR,
  OFFLINE,
}
