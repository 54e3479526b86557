/*
 * Event with no fields, so its type alone is the signal.
 */
package com.velvevia.events;

public class InvalidAccessTokenEvent {

}
