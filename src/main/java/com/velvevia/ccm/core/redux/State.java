/*
 * Marker interface for state types; Reducer and Middleware bound their state type by it.
 */
package com.velvevia.ccm.core.redux;

public interface State {}
