/*
 * Progress states for a load: none, started, completed or error.
 */
package com.velvevia.ccm.viewmodel;

public enum LoadingState {
   NONE,
   STARTED,
   COMPLETED,
   ERROR;
}
