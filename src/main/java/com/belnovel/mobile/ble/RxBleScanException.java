/*
 * A Throwable that carries an integer status code alongside the message; it subclasses Throwable
 * directly, so it is checked.
 */
package com.belnovel.mobile.ble;

class RxBleScanException extends Throwable {
    private int statusCode;

    public RxBleScanException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
