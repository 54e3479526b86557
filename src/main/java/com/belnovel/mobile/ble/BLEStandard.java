/*
 * Decodes the byte payloads of standard Bluetooth LE health characteristics (weight scale, blood
 * pressure, heart rate, glucose, health thermometer and pulse oximeter) into BigDecimal or float
 * values and into the app's record objects. It also encodes date time, current time and glucose
 * record-access commands, and keeps the 16-bit UUID codes of these services and characteristics.
 * Util decodes little-endian integers and IEEE 11073 SFLOAT and FLOAT values, and DateTime handles
 * the seven-byte date layout; the parsers build on both. Each measurement parser reads a flags
 * byte and walks an offset through the optional fields in a fixed order, so a field's position
 * depends on the flags before it, and each toRecord copies the decoded values into a record for
 * the given peripheral. Glucose measurements and their context records are parsed separately into
 * mutable holders and joined by sequence number in GlucoseReading.
 */
package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Diabetes;
import com.belnovel.mobile.record.Unit;
import com.belnovel.mobile.record.Weight;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Utility class for holding fields and methods relating to the various BLE specifications.
 */
public class BLEStandard {

    //region Utilities

    public static class Util {
        // IEEE 11073 SFLOAT special values, little endian
        public static final byte[] SFLOAT_INFINITY = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x07FE).array();
        /**
         * These are compared byte for byte against incoming pairs; putShort in little-endian order
         * puts the low byte first, which matches the order in which b0 and b1 arrive.
         */
        public static final byte[] SFLOAT_NAN = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x07FF).array();
        public static final byte[] SFLOAT_NRES = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x0800).array();
        public static final byte[] SFLOAT_FUTURE_USE = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x0801).array();
        public static final byte[] SFLOAT_NEGATIVE_INFINITY = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x0802).array();
        /**
         * These are the four-byte FLOAT counterparts of the special values above, stored low byte
         * first so they can be compared directly against b0 to b3 in the four-byte decoders.
         */
        private static final byte[] FLOAT_INFINITY = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x007FFFFE).array();
        private static final byte[] FLOAT_NAN = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x007FFFFF).array();
        private static final byte[] FLOAT_NRES = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x00800000).array();
        private static final byte[] FLOAT_FUTURE_USE = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x00800001).array();
        private static final byte[] FLOAT_NEGATIVE_INFINITY = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x00800002).array();

        /**
         * Decodes a two-byte SFLOAT given low byte first. Special values are matched first: the
         * infinities become plus or minus Float.MAX_VALUE written out with %f, because a
         * BigDecimal has no infinity. NaN, NRes and the reserved value become zero, so a caller
         * cannot tell them apart from a real zero reading.
         */
        public static BigDecimal bytesToBigDecimal(byte b0, byte b1) {
            byte[] value = new byte[]{b0, b1};
            if (Arrays.equals(SFLOAT_INFINITY, value)) {
                return new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE));
            }
            if (Arrays.equals(SFLOAT_NEGATIVE_INFINITY, value)) {
                return new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE)).negate();
            }
            if (Arrays.equals(SFLOAT_NAN, value) || Arrays.equals(SFLOAT_NRES, value)
                    || Arrays.equals(SFLOAT_FUTURE_USE, value)) {
                return BigDecimal.ZERO;
            }
            // 12-bit signed mantissa, 4-bit signed exponent
            int mantissa = unsignedToSigned(unsignedByteToInt(b0) + ((unsignedByteToInt(b1) & 0x0F) << 8), 12);
            int exponent = unsignedToSigned(unsignedByteToInt(b1) >> 4, 4);
            return new BigDecimal(mantissa).movePointRight(exponent);
        }

        /**
         * Uses the same decoding as the two-byte bytesToBigDecimal, but the special values map to
         * the matching Float infinities and NaN. The value is computed as a double power of ten
         * times the mantissa and then narrowed, so 11.4 comes back as the nearest float rather
         * than exactly.
         */
        public static float bytesToFloat(byte b0, byte b1) {
            byte[] value = new byte[]{b0, b1};
            if (Arrays.equals(SFLOAT_INFINITY, value)) {
                return Float.POSITIVE_INFINITY;
            }
            if (Arrays.equals(SFLOAT_NEGATIVE_INFINITY, value)) {
                return Float.NEGATIVE_INFINITY;
            }
            if (Arrays.equals(SFLOAT_NAN, value) || Arrays.equals(SFLOAT_NRES, value)
                    || Arrays.equals(SFLOAT_FUTURE_USE, value)) {
                return Float.NaN;
            }
            int mantissa = unsignedToSigned(unsignedByteToInt(b0) + ((unsignedByteToInt(b1) & 0x0F) << 8), 12);
            int exponent = unsignedToSigned(unsignedByteToInt(b1) >> 4, 4);
            return (float) (Math.pow(10.0, exponent) * mantissa);
        }

        /**
         * Handles only the two floating formats, and the FLOAT branch reads four bytes. No length
         * check is made, so an offset too close to the end throws ArrayIndexOutOfBoundsException,
         * which readBigDecimalFromCharacteristic does not catch.
         */
        private static BigDecimal getBigDecimalValue(int formatType, int offset, byte[] value) {
            switch (formatType) {
                case BluetoothGattCharacteristic.FORMAT_SFLOAT:
                    return bytesToBigDecimal(value[offset], value[offset + 1]);
                case BluetoothGattCharacteristic.FORMAT_FLOAT:
                    return bytesToBigDecimal(value[offset], value[offset + 1], value[offset + 2], value[offset + 3]);
                default:
                    return null;
            }
        }

        /**
         * Returns null when the format's byte length would run past the end of the array, and also
         * for a non-integer format. The signed cases reuse the unsigned little-endian reads and
         * then reinterpret the top bit of the field.
         */
        private static Integer getIntValue(int formatType, int offset, byte[] value) {
            if (getTypeLen(formatType) + offset > value.length) {
                return null;
            }
            switch (formatType) {
                case BluetoothGattCharacteristic.FORMAT_UINT8:
                    return unsignedByteToInt(value[offset]);
                case BluetoothGattCharacteristic.FORMAT_UINT16:
                    return unsignedBytesToInt(value[offset], value[offset + 1]);
                case BluetoothGattCharacteristic.FORMAT_UINT32:
                    return unsignedBytesToInt(value[offset], value[offset + 1], value[offset + 2], value[offset + 3]);
                case BluetoothGattCharacteristic.FORMAT_SINT8:
                    return unsignedToSigned(unsignedByteToInt(value[offset]), 8);
                case BluetoothGattCharacteristic.FORMAT_SINT16:
                    return unsignedToSigned(unsignedBytesToInt(value[offset], value[offset + 1]), 16);
                case BluetoothGattCharacteristic.FORMAT_SINT32:
                    return unsignedToSigned(unsignedBytesToInt(value[offset], value[offset + 1], value[offset + 2], value[offset + 3]), 32);
                default:
                    return null;
            }
        }

        /**
         * This is the little-endian reader used by the measurement parsers. For the integer
         * formats, a null from getIntValue (data too short) makes intValue throw
         * NullPointerException, which the catch turns into a logged null return; a null array ends
         * the same way. Unknown format types give zero rather than null.
         */
        public static BigDecimal readBigDecimalFromCharacteristic(byte[] value, int formatType, int offset) {
            try {
                switch (formatType) {
                    case BluetoothGattCharacteristic.FORMAT_UINT8:
                    case BluetoothGattCharacteristic.FORMAT_UINT16:
                    case BluetoothGattCharacteristic.FORMAT_UINT32:
                    case BluetoothGattCharacteristic.FORMAT_SINT8:
                    case BluetoothGattCharacteristic.FORMAT_SINT16:
                    case BluetoothGattCharacteristic.FORMAT_SINT32:
                        // A value built from an int has scale 0, so stripTrailingZeros only
                        // changes values that end in zero, turning 300 into 3E+2 with scale -2.
                        // The numeric value and intValue() stay the same, but toString and scale
                        // differ.
                        return new BigDecimal(getIntValue(formatType, offset, value).intValue()).stripTrailingZeros();
                    case BluetoothGattCharacteristic.FORMAT_SFLOAT:
                    case BluetoothGattCharacteristic.FORMAT_FLOAT:
                        return getBigDecimalValue(formatType, offset, value);
                    default:
                        return new BigDecimal("0").stripTrailingZeros();
                }
            } catch (NullPointerException e) {
                BelnovelLog.e(e);
                return null;
            }
        }

        /**
         * Combines two bytes, low byte first; for {0x2C, 0x01} this is 0x2C + (0x01 << 8) = 300.
         */
        private static int unsignedBytesToInt(byte b0, byte b1) {
            return unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8);
        }

        /**
         * When b3 has its top bit set, the shift lands in the int sign bit, so raw values of 2^31
         * or more arrive as negative ints for both the SINT32 and UINT32 paths.
         */
        private static int unsignedBytesToInt(byte b0, byte b1, byte b2, byte b3) {
            return unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8) + (unsignedByteToInt(b2) << 16)
                    + (unsignedByteToInt(b3) << 24);
        }

        /**
         * Reads the characteristic's current value as little endian.
         */
        public static BigDecimal readBigDecimalFromCharacteristic(BluetoothGattCharacteristic characteristic, int formatType,
                int offset) {
            return readBigDecimalFromCharacteristic(characteristic, formatType, offset, false);
        }

        public static BigDecimal readBigDecimalFromCharacteristic(BluetoothGattCharacteristic characteristic, int formatType,
                int offset, boolean bigEndian) {
            return readBigDecimalFromCharacteristic(characteristic.getValue(), formatType, offset, bigEndian);
        }

        /**
         * When bigEndian is true, the bytes of the field are reversed in the caller's array itself
         * before the little-endian read. The array is left changed, and reading the same field
         * twice with bigEndian set swaps it back. For example, UINT16 bytes {0x01, 0x2C} become
         * {0x2C, 0x01} and read as 300; formats not listed are read without a swap.
         */
        public static BigDecimal readBigDecimalFromCharacteristic(byte[] value, int formatType, int offset, boolean bigEndian) {
            try {
                if (bigEndian) {
                    // reverse the bytes of the value in place so it can be read as little endian
                    switch (formatType) {
                        case BluetoothGattCharacteristic.FORMAT_UINT16:
                        case BluetoothGattCharacteristic.FORMAT_SINT16:
                        case BluetoothGattCharacteristic.FORMAT_SFLOAT: {
                            byte first = value[offset];
                            value[offset] = value[offset + 1];
                            value[offset + 1] = first;
                            break;
                        }
                        case BluetoothGattCharacteristic.FORMAT_UINT32:
                        case BluetoothGattCharacteristic.FORMAT_SINT32:
                        case BluetoothGattCharacteristic.FORMAT_FLOAT: {
                            byte first = value[offset];
                            value[offset] = value[offset + 3];
                            value[offset + 3] = first;
                            byte second = value[offset + 1];
                            value[offset + 1] = value[offset + 2];
                            value[offset + 2] = second;
                            break;
                        }
                        default:
                            break;
                    }
                }
                return readBigDecimalFromCharacteristic(value, formatType, offset);
            } catch (NullPointerException e) {
                BelnovelLog.e(e);
                return null;
            }
        }

        /**
         * Decodes a four-byte FLOAT with a 24-bit mantissa in b0 to b2 and the exponent in b3.
         * Because b3 is a Java byte it is already signed and goes straight to Math.pow. For
         * example, 0x6D, 0x01, 0x00, 0xFF gives mantissa 365 and exponent -1, which is 36.5.
         */
        public static float bytesToFloat(byte b0, byte b1, byte b2, byte b3) {
            byte[] value = new byte[]{b0, b1, b2, b3};
            if (Arrays.equals(FLOAT_INFINITY, value)) {
                return Float.POSITIVE_INFINITY;
            }
            if (Arrays.equals(FLOAT_NEGATIVE_INFINITY, value)) {
                return Float.NEGATIVE_INFINITY;
            }
            if (Arrays.equals(FLOAT_NAN, value) || Arrays.equals(FLOAT_NRES, value)
                    || Arrays.equals(FLOAT_FUTURE_USE, value)) {
                return Float.NaN;
            }
            // 24-bit signed mantissa, 8-bit signed exponent
            double mantissa = unsignedToSigned(unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8)
                    + (unsignedByteToInt(b2) << 16), 24);
            return (float) (Math.pow(10.0, b3) * mantissa);
        }

        /**
         * This is the BigDecimal form of the FLOAT decoding, reached through getBigDecimalValue.
         * Special values follow the same mapping as the SFLOAT version, and movePointRight with
         * the signed exponent byte gives an exact decimal, so mantissa 365 with exponent -1 is
         * exactly 36.5.
         */
        public static BigDecimal bytesToBigDecimal(byte b0, byte b1, byte b2, byte b3) {
            byte[] value = new byte[]{b0, b1, b2, b3};
            if (Arrays.equals(FLOAT_INFINITY, value)) {
                return new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE));
            }
            if (Arrays.equals(FLOAT_NEGATIVE_INFINITY, value)) {
                return new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE)).negate();
            }
            if (Arrays.equals(FLOAT_NAN, value) || Arrays.equals(FLOAT_NRES, value)
                    || Arrays.equals(FLOAT_FUTURE_USE, value)) {
                return BigDecimal.ZERO;
            }
            int mantissa = unsignedToSigned(unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8)
                    + (unsignedByteToInt(b2) << 16), 24);
            return new BigDecimal(mantissa).movePointRight(b3);
        }

        /**
         * Android's format constants carry the value's size in bytes in their low nibble:
         * FORMAT_UINT16 is 0x12 and FORMAT_SINT32 is 0x24, so masking with 0xF gives 2 and 4.
         */
        private static int getTypeLen(int formatType) {
            return formatType & 0xF;
        }

        /**
         * Java bytes are signed, so masking with 0xFF maps -1 (0xFF) back to 255 before any shift
         * or addition.
         */
        private static int unsignedByteToInt(byte b) {
            return b & 0xFF;
        }

        /**
         * Reinterprets the low size bits as two's complement. With size 12 and unsigned 0xFFF,
         * signBit is 0x800 and the lower eleven bits are 0x7FF, so the result is -(0x800 - 0x7FF)
         * = -1. The value 0x7FF has no sign bit and stays 2047; bits above size are expected to be
         * zero already.
         */
        private static int unsignedToSigned(int unsigned, int size) {
            int signBit = 1 << (size - 1);
            if ((unsigned & signBit) != 0) {
                return -1 * (signBit - (unsigned & (signBit - 1)));
            }
            return unsigned;
        }
    }

    /**
     * Encodes and decodes the seven-byte date time layout used inside several characteristics, in
     * the default time zone. The year is a little-endian 16-bit value, followed by month 1 to 12,
     * day, hours, minutes and seconds, each one byte.
     */
    public static final class DateTime {
        /**
         * This is the length of the encoded field; parsers add it to their offset after a
         * timestamp.
         */
        public static final int BYTE_SIZE = 7;
        public static final String UUID = "2A08";

        /**
         * A null date encodes the current time. Calendar months start at 0, hence the +1, and the
         * year's high byte keeps only bits 8 to 15.
         */
        public static byte[] get(Date date) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            if (date != null) {
                calendar.setTime(date);
            }
            int year = calendar.get(Calendar.YEAR);
            return new byte[]{
                    (byte) (year & 0xFF), (byte) ((year & 0xFF00) >> 8),
                    (byte) (calendar.get(Calendar.MONTH) + 1),
                    (byte) calendar.get(Calendar.DAY_OF_MONTH),
                    (byte) calendar.get(Calendar.HOUR_OF_DAY),
                    (byte) calendar.get(Calendar.MINUTE),
                    (byte) calendar.get(Calendar.SECOND)
            };
        }

        public static Date parse(int offset, BluetoothGattCharacteristic characteristic) {
            return parse(offset, characteristic.getValue());
        }

        /**
         * Turns the all-zero rejection into a logged null. It catches only
         * IllegalArgumentException, so an array shorter than offset + 7 still throws
         * ArrayIndexOutOfBoundsException to the caller.
         */
        @Nullable
        public static Date parseOrNull(int offset, byte[] data) {
            try {
                return parse(offset, data);
            } catch (IllegalArgumentException e) {
                BelnovelLog.w(e.getMessage());
                return null;
            }
        }

        @NonNull
        public static Date parse(int offset, byte[] data) throws IllegalArgumentException {
            // A field whose seven bytes are all zero is rejected rather than being turned into a
            // date.
            boolean hasValue = false;
            for (int i = 0; i < BYTE_SIZE; i++) {
                if (data[offset + i] != 0) {
                    hasValue = true;
                    break;
                }
            }
            if (!hasValue) {
                throw new IllegalArgumentException("Must use a non 0 date");
            }
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            int year = (data[offset + 1] & 0xFF) * 256 + (data[offset] & 0xFF);
            // Month 0 is clamped to January by Math.max. Other out-of-range values are left to the
            // default lenient Calendar, which rolls them over, so day 32 becomes a day in the next
            // month.
            calendar.set(year, Math.max((data[offset + 2] & 0xFF) - 1, 0), data[offset + 3] & 0xFF,
                    data[offset + 4] & 0xFF, data[offset + 5] & 0xFF, data[offset + 6] & 0xFF);
            // Calendar.getInstance starts at the current time, so without this the milliseconds of
            // the moment of parsing would leak into the result and two parses of the same bytes
            // would differ.
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
    }

    //endregion

    //region BLE Weight Scale Specification (WSS)

    public static final class WeightService {
        public static String UUID = "181D";

        /**
         * Parses a weight measurement: a flags byte, then a UINT16 raw weight at offset 1. After
         * that come an optional 7-byte date, an optional one-byte user id, and an optional UINT16
         * BMI followed by a UINT16 height, each present only when its flag bit is set. Values are
         * kept unscaled, and the getScaled methods apply the resolutions.
         */
        @SuppressWarnings("unused")
        public static final class Measurement implements BLEStandard.Measurement {
            private final byte[] bytes;
            public static String UUID = "2A9D";
            public Unit.Weight unit;
            public boolean hasDate, hasUserId, hasHeight;
            public BigDecimal unscaledWeight, userId, bmi, height;
            private final
            @Nullable
            Date date;

            public Measurement(byte[] data) {
                this.bytes = data;
                byte measurementFlag = data[0];
                // Bit 0 chooses the unit, which also decides the scaling in getScaledWeight: clear
                // means kilograms and set means pounds.
                boolean hasUnit = (measurementFlag & 0x01) != 0;
                if (!hasUnit) {
                    unit = Unit.Weight.Kilograms;
                } else {
                    unit = Unit.Weight.Pounds;
                }
                // Optional fields start right after the weight at offset 3; a date moves the start
                // to 10 (3 + 7).
                int offset = 3;
                hasDate = (measurementFlag & 0x02) > 0;
                hasUserId = (measurementFlag & 0x04) > 0;
                hasHeight = (measurementFlag & 0x08) > 0;
                unscaledWeight = Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT16, 1);
                if (hasDate) {
                    // An all-zero or unreadable date gives null while hasDate stays true, and
                    // toRecord then falls back to the current time.
                    date = DateTime.parseOrNull(3, data);
                    offset = 10;
                } else {
                    date = null;
                }
                // Each flag that is read advances the offset, so the positions of the user id and
                // BMI depend on which earlier flags are set.
                if (hasUserId) {
                    userId = Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT8, offset);
                    offset++;
                }
                if (hasHeight) {
                    bmi = Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT16, offset);
                    offset += 2;
                    // The offset is not advanced after height because nothing further is read.
                    height = Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT16, offset);
                }
            }

            /**
             * Kilogram weights have a 0.005 kg step: 14000 times 5 is 70000, which moved three
             * places left is 70. Pound weights have a 0.01 lb step, so 15432 becomes 154.32.
             * stripTrailingZeros can return an exponent form such as 7E+1 for 70.
             */
            public BigDecimal getScaledWeight() {
                if (unit == Unit.Weight.Kilograms) {
                    return unscaledWeight.multiply(new BigDecimal("5")).movePointLeft(3).stripTrailingZeros();
                } else {
                    return unscaledWeight.movePointLeft(2).stripTrailingZeros();
                }
            }

            /**
             * BMI has a 0.1 step, so raw 225 gives 22.5. Call this and getScaledHeight only when
             * hasHeight is set, because bmi and height stay null otherwise.
             */
            public BigDecimal getScaledBMI() {
                return bmi.movePointLeft(1);
            }

            /**
             * Height has a 0.001 step, so raw 1750 gives 1.750.
             */
            public BigDecimal getScaledHeight() {
                return height.movePointLeft(3);
            }

            @NonNull
            @Override
            public byte[] getData() {
                return bytes;
            }

            @Nullable
            @Override
            public Date getTimestamp() {
                return date;
            }

            @Override
            public boolean hasTimestamp() {
                return hasDate;
            }

            /**
             * The timestamp is set only when the date flag was set, and uses the current time when
             * the date bytes could not be parsed. Height is passed as the scaled value times 100,
             * so raw 1750 becomes 175.0, together with the scaled BMI.
             */
            public Weight toRecord(BluetoothPeripheral peripheral) {
                Weight weight = new Weight(peripheral);
                weight.setWeightWithUnit(getScaledWeight(), unit);
                if (hasTimestamp()) {
                    if (getTimestamp() != null) {
                        weight.setTimestamp(getTimestamp());
                    } else {
                        weight.setTimestamp(new Date());
                    }
                }
                if (hasHeight) {
                    weight.setHeight(getScaledHeight().movePointRight(2));
                    weight.setBmi(getScaledBMI());
                }
                return weight;
            }
        }
    }

    //endregion

    //region BLE Blood Pressure Specification (BPS)

    public static class BloodPressureService {
        public static final String UUID = "1810";

        /**
         * Parses a blood pressure measurement: flags, then three SFLOAT pressures (systolic,
         * diastolic, mean arterial). These are followed by an optional timestamp, pulse rate, user
         * id and status byte, in that order. Pressures are stored in mmHg, and kPa input is
         * converted.
         */
        @SuppressWarnings("unused")
        public static class Measurement implements BLEStandard.Measurement {
            private final byte[] bytes;
            public static final String UUID = "2A35";

            /**
             * Any of these can be null when the data is too short, and pulseRate is also null when
             * its flag is clear.
             */
            public BigDecimal systolic, diastolic, meanArterialPressure, pulseRate;

            /**
             * The list is filled only when the status flag is set, and then holds four or five
             * entries.
             */
            public final List<Status> status = new ArrayList<>();

            private final
            @Nullable
            Date timestamp;

            /**
             * Only the data constructor sets this, and only when the timestamp flag is set.
             */
            @VisibleForTesting
            public boolean hasTimestamp;

            @Override
            @NonNull
            public byte[] getData() {
                return bytes;
            }

            @Nullable
            @Override
            public Date getTimestamp() {
                return timestamp;
            }

            @Override
            public boolean hasTimestamp() {
                return hasTimestamp;
            }

            /**
             * Adds range checks to the default. Systolic must be strictly between 0 and 300 and
             * diastolic strictly between 0 and 250, compared with compareTo so scale does not
             * matter. So 120 over 80 passes, a systolic of exactly 300 fails, and a missing value
             * fails.
             */
            @Override
            public boolean isValid() {
                return BLEStandard.Measurement.super.isValid() &&
                        systolic != null && diastolic != null &&
                        systolic.compareTo(new BigDecimal("300")) < 0 && systolic.compareTo(BigDecimal.ZERO) > 0 &&
                        diastolic.compareTo(BigDecimal.ZERO) > 0 && diastolic.compareTo(new BigDecimal("250")) < 0;
            }

            /**
             * Builds an empty measurement with no data and all values null, so isValid returns
             * false for it.
             */
            public Measurement() {
                this.bytes = new byte[]{};
                this.timestamp = null;
            }

            public Measurement(byte[] data) {
                this.bytes = data;
                // Every value in this characteristic is an SFLOAT, so each field advances the
                // offset by 2.
                int formatType = BluetoothGattCharacteristic.FORMAT_SFLOAT;
                byte flags = data[0];
                int offset = 1;
                if ((flags & 0x01) == 0) {
                    //mmHg
                    systolic = Util.readBigDecimalFromCharacteristic(data, formatType, offset);
                    offset += 2;
                    diastolic = Util.readBigDecimalFromCharacteristic(data, formatType, offset);
                    offset += 2;
                    meanArterialPressure = Util.readBigDecimalFromCharacteristic(data, formatType, offset);
                    offset += 2;
                } else {
                    //kPa
                    BigDecimal unitConverter = new BigDecimal("7.500617");
                    // The multiplier converts kPa to mmHg, so 16 kPa gives 120.009872. If a
                    // pressure cannot be read and comes back null, multiply throws
                    // NullPointerException out of the constructor.
                    systolic = Util.readBigDecimalFromCharacteristic(data, formatType, offset).multiply(unitConverter);
                    offset += 2;
                    diastolic = Util.readBigDecimalFromCharacteristic(data, formatType, offset).multiply(unitConverter);
                    offset += 2;
                    meanArterialPressure = Util.readBigDecimalFromCharacteristic(data, formatType, offset).multiply(unitConverter);
                    offset += 2;
                }
                if ((flags & 0x02) != 0) {
                    hasTimestamp = true;
                    // An unparseable time leaves timestamp null while hasTimestamp stays true.
                    timestamp = DateTime.parseOrNull(offset, data);
                    offset += DateTime.BYTE_SIZE;
                } else {
                    timestamp = null;
                }
                if ((flags & 0x04) != 0) {
                    pulseRate = Util.readBigDecimalFromCharacteristic(data, formatType, offset);
                    offset += 2;
                }
                // The user id byte is not kept, but it must be stepped over so that the status
                // byte is read at the right position.
                if ((flags & 0x08) != 0) {
                    // skip user id
                    offset++;
                }
                if ((flags & 0x10) != 0) {
                    // The status field is read as one sign-extended byte, but every bit tested
                    // lies in the low six bits. For example, 0x05 gives MOVEMENT, CUFF_FIT,
                    // PULSE_IRREGULAR, PULSE_IN_RANGE and PROPER_POSITION.
                    int s = data[offset];
                    status.add((s & 0x0001) == 0 ? Status.NO_MOVEMENT : Status.MOVEMENT);
                    status.add((s & 0x0002) == 0 ? Status.CUFF_FIT : Status.CUFF_LOOSE);
                    status.add((s & 0x0004) == 0 ? Status.PULSE_REGULAR : Status.PULSE_IRREGULAR);
                    // Bits 3 and 4 form a two-bit field. The value 0x18 matches no case and adds
                    // no pulse range entry, which leaves four entries in the list.
                    switch (s & 0x0018) {
                        case 0x0000: status.add(Status.PULSE_IN_RANGE); break;
                        case 0x0008: status.add(Status.PULSE_TOO_HIGH); break;
                        case 0x0010: status.add(Status.PULSE_TOO_LOW); break;
                    }
                    status.add((s & 0x0020) == 0 ? Status.PROPER_POSITION : Status.IMPROPER_POSITION);
                }
            }

            public enum Status {
                NO_MOVEMENT, MOVEMENT,
                CUFF_FIT, CUFF_LOOSE,
                PULSE_REGULAR, PULSE_IRREGULAR, PULSE_IN_RANGE, PULSE_TOO_HIGH, PULSE_TOO_LOW,
                PROPER_POSITION, IMPROPER_POSITION
            }

            /**
             * Copies the mmHg values, which may be null, into a Biometrics record, with the pulse
             * rate stored as resting heart rate. The timestamp falls back to the current time when
             * the flag is set but the bytes did not parse.
             */
            public Biometrics toRecord(BluetoothPeripheral peripheral) {
                Biometrics biometrics = new Biometrics(peripheral);
                biometrics.setDiastolic(diastolic);
                biometrics.setSystolic(systolic);
                biometrics.setMeanArterialPressure(meanArterialPressure);
                biometrics.setRestingHeartrate(pulseRate);
                if (hasTimestamp()) {
                    if (getTimestamp() != null) {
                        biometrics.setTimestamp(getTimestamp());
                    } else {
                        biometrics.setTimestamp(new Date());
                    }
                }
                return biometrics;
            }
        }

    }

    //endregion

    public static class HeartRateService {
        public static final String UUID = "180D";

        /**
         * Only the value right after the flags byte is decoded, and any later bytes are ignored.
         */
        public static class Measurement {
            public static final String UUID = "2A37";

            /**
             * Bit 0 of the flags chooses UINT8 or UINT16 at offset 1, so {0x00, 0x48} gives 72 and
             * {0x01, 0x2C, 0x01} gives 300. Any failure, including a null or empty array, returns
             * zero, so zero covers both a zero reading and a failed parse.
             */
            @NonNull
            public static BigDecimal parse(byte[] data) {
                try {
                    byte flag = data[0];
                    boolean is16Bit = (flag & 0x01) != 0; // Heart Rate Value Format. '0' = UINT8, '1' = UINT16

                    BigDecimal hr = is16Bit ?
                            Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT16, 1) :
                            Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT8, 1);
                    return hr != null ? hr : BigDecimal.ZERO;
                } catch (Exception e) {
                    BelnovelLog.e(e);
                    return BigDecimal.ZERO;
                }
            }

            public Measurement() { }
        }
    }

    //region BLE Glucose Specification (GS)

    public static class Glucose {

        /**
         * This is a mutable holder filled by parse. Parse writes into an existing object, so
         * fields it does not reach keep their earlier values, and a reused object can carry
         * glucose, unit or outOfRange over from a previous record.
         */
        public static class Measurement {
            public static final String UUID = "2A18";
            public Date date;
            /**
             * Stays null until a concentration is parsed, and is NaN or an infinity when the
             * device sent an SFLOAT special value.
             */
            public Float glucose;
            /**
             * True when the flags say no context record follows, so GlucoseReading does not need a
             * matching context.
             */
            public boolean skipContext;
            public Unit.Glucose unit;
            public int sequenceNumber;
            public Diabetes.OutOfRange outOfRange;


            public static void parse(BluetoothGattCharacteristic c, Measurement m) {
                parse(c.getValue(), m);
            }

            /**
             * Reads only the UINT16 sequence number at offset 1, without a full parse; -1 means
             * the data was null or too short.
             */
            public static int parseSequenceNumber(byte[] data) {
                try {
                    return Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT16, 1).intValue();
                } catch (Exception e) {
                    BelnovelLog.e(e);
                    return -1;
                }
            }

            public static void parse(byte[] data, Measurement m) {
                try {
                    // The layout is flags, a UINT16 sequence number, and a 7-byte base time at
                    // offset 3. These are followed by an optional SINT16 time offset, an optional
                    // SFLOAT concentration with a type and location byte, and an optional sensor
                    // status.
                    int offset = 1, flag = data[0];
                    m.sequenceNumber = Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT16, offset).intValue();
                    offset += 2;
                    // The base time is always present and always skipped by 7 bytes, even when it
                    // parses to null.
                    m.date = DateTime.parseOrNull(offset, data);
                    offset += DateTime.BYTE_SIZE;
                    if ((flag & 0x01) != 0) {
                        // The time offset is in signed minutes, so -60 becomes -3,600,000 ms. When
                        // the base time was all zero, m.date is null and this throws
                        // NullPointerException. The catch below handles it, and the later fields
                        // are not parsed.
                        long timeOffset = Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_SINT16, offset)
                                .multiply(new BigDecimal(60000)).longValue(); //minutes to milliseconds
                        m.date.setTime(m.date.getTime() + timeOffset);
                        offset += 2;
                    }
                    if ((flag & 0x02) != 0) {
                        // Bit 2 chooses the unit only when a concentration is present: clear gives
                        // KGL and set gives MOLL.
                        if ((flag & 0x04) == 0) {
                            m.unit = Unit.Glucose.KGL;
                        } else {
                            m.unit = Unit.Glucose.MOLL;
                        }
                        // Parsed as a float so the special values survive as NaN and infinities
                        // for isValid and toRecord.
                        m.glucose = Util.bytesToFloat(data[offset], data[offset + 1]);
                        offset += 2; //glucose concentration, SFLOAT, 16-bit
                        // type and sample location
                        offset++;
                    }
                    if ((flag & 0x08) != 0) {
                        // Sensor status is read as one byte. Bit 0x20 is checked before 0x40, so a
                        // byte with both set reports HIGH.
                        int sensorStatus = data[offset];
                        if ((sensorStatus & 0x20) != 0) {
                            m.outOfRange = Diabetes.OutOfRange.HIGH;
                        } else if ((sensorStatus & 0x40) != 0) {
                            m.outOfRange = Diabetes.OutOfRange.LOW;
                        } else {
                            m.outOfRange = Diabetes.OutOfRange.IN_RANGE;
                        }
                    }
                    // This is computed last, so an exception earlier leaves skipContext at its
                    // previous value.
                    m.skipContext = (flag & 0x10) == 0;
                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    BelnovelLog.e(e);
                }
            }

            public Measurement() {
            }
        }

        /**
         * A context record is matched to a measurement by sequenceNumber. The value is -1 until
         * parsed, so an unparsed context never matches a real sequence number. Parse only
         * overwrites the defaults below and never resets them.
         */
        public static final class MeasurementContext {
            public static final String UUID = "2A34";
            public int sequenceNumber = -1;
            public Diabetes.MealRelationship mealRelationship;
            public Diabetes.Event event;
            public Diabetes.OutOfRange outOfRange;

            public MeasurementContext() {
                this.mealRelationship = Diabetes.MealRelationship.NONE;
                this.event = Diabetes.Event.NONE;
                this.outOfRange = Diabetes.OutOfRange.IN_RANGE;
            }

            public static void parse(BluetoothGattCharacteristic c, MeasurementContext m) {
                parse(c.getValue(), m);
            }

            public static void parse(byte[] data, MeasurementContext m) {
                try {
                    // Fields are walked in flag order. Only the meal relationship and the event
                    // flags are kept, and the other fields are stepped over by their size.
                    int flag = data[0], offset = 1;

                    m.sequenceNumber = Util.readBigDecimalFromCharacteristic(data, BluetoothGattCharacteristic.FORMAT_UINT16, offset).intValue();
                    offset += 2;
                    // Extended flags occupy one byte after the sequence number when bit 7 is set.
                    if ((flag & 0x80) != 0) offset++; // extended flags
                    // The carbohydrate id is one byte and the carbohydrate amount is an SFLOAT,
                    // three bytes together.
                    if ((flag & 0x01) != 0) offset += 3; // carbohydrate id and carbohydrate
                    if ((flag & 0x02) != 0) {
                        byte mealRelationship = data[offset];
                        // Values 1 to 4 map to the named meal relationships, and anything else,
                        // including 0, becomes NONE.
                        switch (mealRelationship) {
                            case 0x01:
                                m.mealRelationship = Diabetes.MealRelationship.BEFORE;
                                break;
                            case 0x02:
                                m.mealRelationship = Diabetes.MealRelationship.AFTER;
                                break;
                            case 0x03:
                                m.mealRelationship = Diabetes.MealRelationship.FASTING;
                                break;
                            case 0x04:
                                m.mealRelationship = Diabetes.MealRelationship.RANDOM;
                                break;
                            default:
                                m.mealRelationship = Diabetes.MealRelationship.NONE;
                        }
                    }
                    // These checks look at flag bits only, not at field bytes. When both are set,
                    // MEDICATION wins because it is applied last.
                    if ((flag & 0x08) != 0) {
                        m.event = Diabetes.Event.EXERCISE;
                    }
                    if ((flag & 0x10) != 0) {
                        m.event = Diabetes.Event.MEDICATION;
                    }
                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    BelnovelLog.e(e);
                }

            }
        }

        /**
         * Builds Record Access Control Point requests as an opcode and an operator, plus, for
         * filtered requests, a filter type byte followed by UINT16 little-endian sequence numbers.
         * Sequence numbers above 0xFFFF lose their upper bits in the byte casts.
         */
        public static class RecordAccessControlPoint {
            public static final String UUID = "2A52";

            public static byte[] getLatestRecordCommand() {
                // Produces the two bytes {0x01, 0x06}: report stored records, last record only.
                return new byte[]{OpCode.REPORT_STORED_RECORDS, Operator.LAST_RECORD};
            }

            public static byte[] getNumberOfStoredRecords() {
                return new byte[]{OpCode.REPORT_NUMBER_OF_STORED_RECORDS, Operator.ALL_RECORDS};
            }

            /**
             * For 300 this gives {0x01, 0x03, 0x01, 0x2C, 0x01}.
             */
            public static byte[] getRecordsGreaterThanOrEqualCommand(int sequenceNumber) {
                return new byte[]{OpCode.REPORT_STORED_RECORDS, Operator.GREATER_THAN_OR_EQUAL_TO, Operand.FILTER_PARAMETERS_1, (byte) (sequenceNumber & 0xFF), (byte) (sequenceNumber >> 8)};
            }

            /**
             * Both bounds are inclusive, sent low byte first, start before end, so (10, 20) gives
             * {0x01, 0x04, 0x01, 0x0A, 0x00, 0x14, 0x00}.
             */
            public static byte[] getRecordsInRangeCommand(int startingSequence, int endingSequence) {
                return new byte[]{
                        OpCode.REPORT_STORED_RECORDS,
                        Operator.INCLUSIVE_RANGE,
                        Operand.FILTER_PARAMETERS_1,
                        (byte) (startingSequence & 0xFF), (byte) (startingSequence >> 8),
                        (byte) (endingSequence & 0xFF), (byte) (endingSequence >> 8)
                };
            }

            public static byte[] getRecordsLessThanOrEqualCommand(int sequenceNumber) {
                return new byte[]{OpCode.REPORT_STORED_RECORDS, Operator.LESS_THAN_OR_EQUAL_TO, Operand.FILTER_PARAMETERS_1, (byte) (sequenceNumber & 0xFF), (byte) (sequenceNumber >> 8)};
            }

            public static final class OpCode {
                public static final byte REPORT_STORED_RECORDS = 0x01,
                        DELETE_STORED_RECORDS = 0x02,
                        ABORT_OPERATION = 0x03,
                        REPORT_NUMBER_OF_STORED_RECORDS = 0x04,
                        NUMBER_OF_STORED_RECORDS_RESPONSE = 0x05,
                        RESPONSE_CODE = 0x06;
            }

            public static final class Operator {
                public static final byte NULL = 0x00,
                        ALL_RECORDS = 0x01,
                        LESS_THAN_OR_EQUAL_TO = 0x02,
                        GREATER_THAN_OR_EQUAL_TO = 0x03,
                        INCLUSIVE_RANGE = 0x04,
                        FIRST_RECORD = 0x05,
                        LAST_RECORD = 0x06;
            }

            public static final class Operand {
                public static final byte NA = 0x00,
                        FILTER_PARAMETERS_1 = 0x01,
                        FILTER_PARAMETERS_2 = 0x02,
                        NOT_INCLUDED = 0x03,
                        FILTER_PARAMETERS_3 = 0x04,
                        NUMBER_OF_RECORDS = 0x05,
                        REQUEST_OP_CODE = 0x06;
            }
        }

        /**
         * Pairs a measurement with its optional context. The constructor reads
         * measurement.sequenceNumber, so measurement must be non-null. The number is copied once,
         * so later changes to measurement.sequenceNumber do not change the reading's sort
         * position.
         */
        public static class GlucoseReading implements Comparable<GlucoseReading> {
            public Measurement measurement;
            public final int sequenceNumber;
            public MeasurementContext context;

            public GlucoseReading(Measurement measurement, MeasurementContext context) {
                this.measurement = measurement;
                this.sequenceNumber = measurement.sequenceNumber;
                this.context = context;
            }

            /**
             * A reading is valid when it has a real, non-zero glucose value and, if the
             * measurement expects a context, a context with the same sequence number. NaN from
             * special values fails this check, but the infinities pass and are mapped in toRecord.
             */
            public boolean isValid() {
                return measurement != null && measurement.glucose != null && !measurement.glucose.isNaN() && !(measurement.glucose == 0) && (measurement.skipContext || (context != null && measurement.sequenceNumber == context.sequenceNumber));
            }

            /**
             * measurement.glucose must be non-null here, since comparing it with the infinity
             * constants unboxes it; readings that passed isValid meet this.
             */
            public Diabetes toRecord(BluetoothPeripheral peripheral) {
                Diabetes d = new Diabetes(peripheral);
                if (measurement.glucose == Float.POSITIVE_INFINITY) {
                    d.setBloodGlucose(new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE)));
                } else if (measurement.glucose == Float.NEGATIVE_INFINITY) {
                    d.setBloodGlucose(new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE)).negate());
                } else if (measurement.glucose.isNaN()) {
                    d.setBloodGlucose(BigDecimal.ZERO);
                } else {
                    // Going through Float.toString keeps the printed digits, so 0.1f becomes 0.1
                    // instead of the long binary expansion that new BigDecimal(float) gives. The
                    // special-value branches above skip the unit-aware setter.
                    d.setBloodGlucoseWithUnit(new BigDecimal(measurement.glucose.toString()), measurement.unit);
                }
                // measurement.date may be null when the base time was all zero.
                d.setTimestamp(measurement.date);
                // Context values are applied only when a context was expected and supplied. The
                // measurement's own out-of-range flag is applied afterwards, so it replaces the
                // context's value.
                if (!measurement.skipContext && context != null) {
                    if (context.event != Diabetes.Event.NONE) {
                        d.setEvent(context.event);
                    }
                    d.setMealRelationship(context.mealRelationship);
                    if (context.outOfRange != Diabetes.OutOfRange.IN_RANGE) {
                        d.setOutOfRange(context.outOfRange);
                    }
                }
                if (measurement.outOfRange != null && measurement.outOfRange != Diabetes.OutOfRange.IN_RANGE) {
                    d.setOutOfRange(measurement.outOfRange);
                }
                return d;
            }

            @Override
            public int compareTo(GlucoseReading o) {
                // Sorts ascending by sequence number. The subtraction cannot overflow for sequence
                // numbers from UINT16 fields (0 to 65535) or for -1.
                return sequenceNumber - o.sequenceNumber;
            }
        }

        /**
         * Reverses the natural order, so sorting puts the highest sequence number first.
         */
        public static class GlucoseReadingComparator implements Comparator<GlucoseReading> {
            @Override
            public int compare(GlucoseReading o1, GlucoseReading o2) {
                return o2.compareTo(o1);
            }
        }
    }

    //endregion

    //region BLE Health Thermometer Specification (HTS)

    public static final class HealthThermometer {
        public static final String UUID = "1809";

        private HealthThermometer() {
        }

        /**
         * Parses a temperature measurement: flags, a four-byte FLOAT at offset 1, then an optional
         * 7-byte timestamp at offset 5 and an optional type byte.
         */
        @SuppressWarnings("SpellCheckingInspection")
        public static final class Measurement implements BLEStandard.Measurement {
            private final byte[] bytes;
            public static final String UUID = "2A1C";
            public final BigDecimal temperature;
            public final Unit.Temperature temperatureUnit;
            private final
            @Nullable
            Date timestamp;
            private final boolean supportsTimestamp;
            public int thermometerType;

            @Override
            @NonNull
            public byte[] getData() {
                return bytes;
            }

            @Nullable
            @Override
            public Date getTimestamp() {
                return timestamp;
            }

            @Override
            public boolean hasTimestamp() {
                return supportsTimestamp;
            }

            public Measurement(@NonNull byte[] data) {
                this.bytes = data;
                boolean supportsType;
                // Optional fields start after the flags byte and the four-byte temperature.
                int offset = 5;
                int formatType = BluetoothGattCharacteristic.FORMAT_FLOAT;
                supportsType = false;
                byte flags = data[0];

                if ((flags & 0x01) == 0) {
                    temperatureUnit = Unit.Temperature.Celsius;
                } else {
                    temperatureUnit = Unit.Temperature.Fahrenheit;
                }
                supportsTimestamp = (flags & 0x02) != 0;
                if ((flags & 0x04) != 0) {
                    supportsType = true;
                }
                // Rounding twice with HALF_UP differs from rounding once: 36.549 goes to 36.55 and
                // then 36.6, while a single rounding to one place would give 36.5. Special values
                // arrive as the decimal Float.MAX_VALUE or zero, and data shorter than five bytes
                // throws from the FLOAT read.
                temperature = Util.readBigDecimalFromCharacteristic(data, formatType, 1)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).setScale(1, BigDecimal.ROUND_HALF_UP);
                if (hasTimestamp()) {
                    // An unparseable time leaves timestamp null, and toRecord then uses the
                    // current time.
                    timestamp = DateTime.parseOrNull(offset, data);
                    offset += DateTime.BYTE_SIZE;
                } else {
                    timestamp = null;
                }
                if (supportsType) {
                    // This is a signed byte that stays 0 when the type flag is clear; toRecord
                    // stores it as an extra only when it is positive.
                    thermometerType = data[offset];
                }
            }

            public Biometrics toRecord(BluetoothPeripheral peripheral) {
                Biometrics biometrics = new Biometrics(peripheral);
                biometrics.setTemperatureWithUnit(temperature, temperatureUnit);
                if (hasTimestamp()) {
                    if (getTimestamp() != null) {
                        biometrics.setTimestamp(getTimestamp());
                    } else {
                        biometrics.setTimestamp(new Date());
                    }
                }
                if (thermometerType > 0) {
                    biometrics.getExtras().put("Thermometer Type", thermometerType);
                }
                return biometrics;
            }
        }

        /**
         * These are the codes carried in the type byte and stored in thermometerType.
         */
        public interface HealthThermometerTypes {
            int TYPE_ARMPIT = 1, TYPE_BODY = 2, TYPE_EAR = 3, TYPE_FINGER = 4,
                    TYPE_GASTRO_INTESTINAL_TRACT = 5, TYPE_MOUTH = 6, TYPE_RECTUM = 7, TYPE_TOE = 8,
                    TYPE_TYMPANUM = 9;
        }
    }

    //endregion

    //region BLE Pulse Oximeter Specification (PLXS)

    public static final class PulseOximeter {
        public static final UUID uuid = CompatBluetoothUuid.getUUIDfrom16BitCode("1822");

        /**
         * Parses SpO2 and pulse rate as two SFLOATs at offsets 1 and 3 and, when flag bit 0 is
         * set, a 7-byte timestamp at offset 5. Other flag bits are not read.
         */
        @SuppressWarnings("unused")
        public static class Measurement implements BLEStandard.Measurement {
            private final boolean hasTimestamp;
            private final byte[] bytes;
            public static final UUID UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("2A5E");
            public final BigDecimal measurement, pulse;
            @Nullable
            private final Date timestamp;

            public Measurement(byte[] data) {
                this.bytes = data;
                int offset = 1;
                boolean supportsTimestamp = false;
                byte standardFlag = data[0];

                if ((standardFlag & 0x01) != 0) {
                    supportsTimestamp = true;
                }

                //SFLOATS
                measurement = Util.bytesToBigDecimal(data[offset], data[offset + 1]);
                offset += 2;
                // bytesToBigDecimal is called directly rather than through
                // readBigDecimalFromCharacteristic, so these values are never null. Short data
                // throws ArrayIndexOutOfBoundsException, and special values become plus or minus
                // Float.MAX_VALUE or zero.
                pulse = Util.bytesToBigDecimal(data[offset], data[offset + 1]);
                offset += 2;

                this.hasTimestamp = supportsTimestamp;
                if(hasTimestamp()) {
                    timestamp = DateTime.parseOrNull(offset, data);
                } else {
                    timestamp = null;
                }
            }

            @Override
            @NonNull
            public byte[] getData() {
                return bytes;
            }

            @Nullable
            @Override
            public Date getTimestamp() {
                return timestamp;
            }

            @Override
            public boolean hasTimestamp() {
                return hasTimestamp;
            }

            public Biometrics toRecord(BluetoothPeripheral peripheral) {
                Biometrics biometrics = new Biometrics(peripheral);
                biometrics.setSpo2(measurement);
                biometrics.setRestingHeartrate(pulse);
                if (hasTimestamp()) {
                    if (getTimestamp() != null) {
                        biometrics.setTimestamp(getTimestamp());
                    } else {
                        biometrics.setTimestamp(new Date());
                    }
                }
                return biometrics;
            }
        }
    }

    //endregion


    //region Common Classes

    public static class Descriptors {
        /**
         * This descriptor is written to turn notifications or indications on for a characteristic.
         */
        public static class ClientCharacteristicConfiguration {
            public static final String UUID = "2902";
        }
    }

    public static class BatteryService {
        public static final String UUID = "180F";

        public static class Level {
            public static final String UUID = "2A19";
        }
    }

    public static class DeviceInformationService {
        public static final String UUID = "180A";

        public static class Characteristics {
            public static final String MANUFACTURER_NAME = "2A29";
            public static final String MODEL_NUMBER = "2A24";
            public static final String SERIAL_NUMBER = "2A25";
            public static final String HARDWARE_REVISION = "2A27";
            public static final String FIRMWARE_REVISION = "2A26";
            public static final String SOFTWARE_REVISION = "2A28";
            public static final String SYSTEM_ID = "2A23";
            public static final String IEEE_REGULATORY_CERTIFICATION_DATA_LIST = "2A2A";
            public static final String PNP_ID = "2A50";
        }
    }

    public static class CurrentTimeService {
        public static final String UUID = "1805";

        public static class CurrentTime {
            public static final String UUID = "2A2B";
        }

        /**
         * Returns the ten-byte current time value: the seven DateTime bytes for now, then the day
         * of the week, fractions of a second in 1/256 steps, and an adjust reason byte.
         */
        public static byte[] getCurrentTime() {
            byte[] dt = Arrays.copyOf(DateTime.get(new Date()), 10);
            Calendar calendar = Calendar.getInstance();
            // Calendar counts Sunday as 1 and Saturday as 7. Subtracting 1 gives Monday 1 through
            // Saturday 6, and Sunday's 0 is mapped to 7.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            dt[7] = (byte) (dayOfWeek == 0 ? 7 : dayOfWeek);
            // Milliseconds are scaled to 256ths, so 500 ms gives 128 and 999 ms gives 255, which
            // means the byte never overflows.
            dt[8] = (byte) (calendar.get(Calendar.MILLISECOND) * 256 / 1000);
            // Only bit 0 of the adjust reason is set.
            dt[9] = 0b00000001;
            return dt;
        }
    }

    /**
     * This is the common contract for parsed measurements that keep their raw bytes and an
     * optional device timestamp. getTimestamp can still be null when hasTimestamp is true, because
     * the bytes may not have parsed.
     */
    public interface Measurement {
        @NonNull
        byte[] getData();

        @Nullable
        Date getTimestamp();

        boolean hasTimestamp();

        /**
         * Defaults to true; among the measurements here, only the blood pressure one overrides it,
         * adding range checks.
         */
        default boolean isValid() {
            return true;
        }
    }

    //endregion
}
