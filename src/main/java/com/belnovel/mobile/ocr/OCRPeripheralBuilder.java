/*
 * Hands the peripheral factory OCRPeripheral's static lookups. Each build for an ID therefore
 * returns the same cached instance, or null for an unknown ID, after the same OCR access check.
 */
package com.belnovel.mobile.ocr;

import com.belnovel.mobile.PeripheralFactory;

import java.util.List;

class OCRPeripheralBuilder implements PeripheralFactory.PeripheralBuilder<OCRPeripheral> {

    public OCRPeripheralBuilder() {

    }

    @Override
    public OCRPeripheral buildPeripheral(int peripheralID) {
        // Don't need to return a new version, use cached OCRPeripheral
        return OCRPeripheral.getPeripheralForID(peripheralID);
    }

    @Override
    public List<OCRPeripheral> getSupportedPeripherals() {
        return OCRPeripheral.getSupportedPeripherals();
    }
}
