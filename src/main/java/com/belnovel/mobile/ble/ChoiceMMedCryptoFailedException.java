/*
 * Unchecked exception that pairs an error message with the byte array involved, readable through
 * the public field or getBytes.
 */
package com.belnovel.mobile.ble;

class ChoiceMMedCryptoFailedException extends RuntimeException
{

    //=========================================================================
    // Instance Properties
    //=========================================================================

    public byte[] bytes;


    //=========================================================================
    // Constructors()
    //=========================================================================

    public ChoiceMMedCryptoFailedException(String message, byte[] bytes) {
        super(message);
        // The array reference is kept as given, not copied, so later changes to it show through.
        this.bytes = bytes;
    }


    public byte[] getBytes() { return bytes; }
}
