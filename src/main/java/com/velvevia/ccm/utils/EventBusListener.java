/*
 * Declares a pair of no-argument calls, subscribe and unsubscribe, for implementers to provide.
 */
package com.velvevia.ccm.utils;

public interface EventBusListener {
    void subscribe();

    void unsubscribe();
}
