/*
 * Declares paired subscribe and unsubscribe calls that implementing classes must provide.
 */
package com.velvevia.lvmobility.utils;

public interface EventBusListener {
    void subscribe();
    void unsubscribe();
}
