/*
 * Reads weight from scale advertisements rather than over a connection. isCorrectPeripheral
 * accepts a scan only when its manufacturer data for the configured id holds at least nine bytes.
 * parseScan hands that data to parseRecord, which uses weightKgReadingFromData and the per-model
 * ScaleConfig to decode it into kilograms.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.belnovel.mobile.record.Record;
import com.belnovel.mobile.record.Unit;
import com.belnovel.mobile.record.Weight;

import java.math.BigDecimal;

class RxScaleAdvertisedController extends RxAdvertisedReadingController {
    public final ScaleConfig config;

    public RxScaleAdvertisedController(RxBlePeripheralScanner scanner, RxBleDevice rxBleDevice, BluetoothPeripheral peripheral, ScaleConfig config) {
        super(scanner, rxBleDevice, peripheral);
        this.config = config;
    }

    private static boolean checkScanRecord(ScanRecord scanRecord, RxAdvertisedReadingController.ScaleConfig config) {
        return scanRecord != null
                && scanRecord.getManufacturerSpecificData() != null
                && scanRecord.getManufacturerSpecificData().get(config.manufacturerId) != null
                && (scanRecord.getManufacturerSpecificData().get(config.manufacturerId)).length >= 9;
    }

    /**
     * Decodes only when bit 0 of byte 6 equals config.settledBitValue; otherwise it returns zero.
     * Bytes 7 and 8 are XORed with config.xorValue and written back into value, so the caller's
     * array is changed.
     */
    public static BigDecimal weightKgReadingFromData(byte[] value, RxAdvertisedReadingController.ScaleConfig config) {
        BigDecimal weightReading = BigDecimal.ZERO;
        byte descriptionByte = value[6];
        byte settledBit = (byte) (descriptionByte & ((byte) 0x01));

        if (settledBit == config.settledBitValue) {
            byte wB7 = value[7];
            wB7 = (byte) (wB7 ^ config.xorValue);
            value[7] = wB7;
            byte wB8 = value[8];
            wB8 = (byte) (wB8 ^ config.xorValue);
            value[8] = wB8;

            // Each nibble is a decimal digit. After the XOR, byte 8 = 0x07 and byte 7 = 0x25 give
            // a whole part of 7 and a fraction of 2*1000 + 5*100 = 2500, summing to 2507, which
            // movePointLeft(1) makes 250.7.
            double weight_whl = (((wB8 & 0xf0) >> 4) * 10) + (wB8 & 0x0f);
            double weight_fract = (((wB7 & 0xf0) >> 4) * 1000) + ((wB7 & 0x0f) * 100);

            /* scale modes (kg, lb, `stones + pounds`) */
            int unitBits = (descriptionByte & 0x06);
            // Bits 1 and 2 of byte 6 pick the unit and are matched against the config's cases.
            // Pounds and stones are converted to kilograms, and if no case matches, the result
            // stays zero.
            if (unitBits == config.kilogramsCase) {
                weightReading = new BigDecimal((weight_whl + weight_fract)).movePointLeft(1);

            } else if (unitBits == config.poundsCase) {
                BigDecimal lbsWeightReading = new BigDecimal((weight_whl + weight_fract)).movePointLeft(1);

                weightReading = Unit.Weight.Pounds.convert(lbsWeightReading, Unit.Weight.Kilograms);

            } else if (unitBits == config.stonesCase) {
                BigDecimal stoneWeightReading = new BigDecimal((weight_fract / 100) + (weight_whl / 14));

                weightReading = Unit.Weight.Stones.convert(stoneWeightReading, Unit.Weight.Kilograms);
            }

            if (weightReading != null) {
                // Rounds half-up to one decimal, which also trims the long expansion that new
                // BigDecimal(double) can produce.
                weightReading = weightReading.setScale(1, BigDecimal.ROUND_HALF_UP);

            } else {
                weightReading = new BigDecimal(0);
            }
        }

        return weightReading;
    }

    @Override
    public Record parseRecord(byte[] data) {
        Weight weight = new Weight(getBluetoothPeripheral());

        BigDecimal weightKg = weightKgReadingFromData(data, config);
        // intValue truncates, so unsettled data, an unmatched unit and any weight under 1 kg all
        // end in this exception.
        if (weightKg.intValue() == 0) {
            throw new RuntimeException("Could not evaluate weight");
        }

        weight.setWeight(weightKg);

        return weight;
    }

    @Override
    public boolean isCorrectPeripheral(PeripheralScanResult result) {
        return super.isCorrectPeripheral(result) && checkScanRecord(result.getScanRecord(), config);
    }

    @Override
    public Record parseScan(PeripheralScanResult peripheralScanResult) {
        // Indexes the manufacturer data without null checks, so it relies on the scan having
        // passed checkScanRecord.
        return parseRecord(peripheralScanResult.getScanRecord().getManufacturerSpecificData().get(config.manufacturerId));
    }
}
