/*
 * Public-field holder that getSteganographyBytes in Module7Interface returns from native code.
 */
package com.belnovel.mobile.ocr;

class OCRSteganographyInfo {
    public int xCoordVsTopLeft;
    public int yCoordVsTopLeft;
    public int byteCount;
    public byte[] bytes;
    public byte maxByteValue;

    public OCRSteganographyInfo() {
    }
}
