/*
 * Static constants and helpers for the device's custom protocol: the custom service and
 * characteristic UUIDs, eight-byte command frames, and the state enum kept in the reading
 * controller's machineState. Two decoders turn a reading's little-endian date bytes and the
 * device's bit-packed clock reply into epoch milliseconds. Two encoders pack the current local
 * time into a frame and fill its checksum byte, both modifying the passed array in place. All
 * times go through GregorianCalendar in the default time zone with seconds set to zero.
 */
package com.belnovel.mobile.ble;

import com.belnovel.common.ByteUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

class ForaCareBaseController {
    public static final String FORACARE_CUSTOM_SERVICE = "00001523-1212-EFDE-1523-785FEABCD123";
    public static final String FORACARE_CUSTOM_CHARACTERISTIC = "00001524-1212-EFDE-1523-785FEABCD123";

    /**
     * Each frame is CUSTOM_CONFIGURATION_DATA_LENGTH bytes long. Bytes 2 to 5 are the data slots
     * that setWriteClockData fills, and index 7 is the slot that setCheckSum overwrites.
     */
    public static final byte[] READ_CLOCK_TIME = {'Q', '#', 0x00, 0x00, 0x00, 0x00, -93, 0x17};
    public static final byte[] WRITE_CLOCK_TIME = {'Q', '3', 0x00, 0x00, 0x00, 0x00, -93, 0x00};
    public static final byte[] SHUTOFF_PERIPHERAL = {'Q', 'P', 0x00, 0x00, 0x00, 0x00, -93, 0x44};
    public static final byte[] READ_MEASUREMENT_DATE_TIME = {'Q', '%', 0x00, 0x00, 0x00, 0x00, -93, 0x00};
    public static final byte[] READ_MEASUREMENT_GLUCOSE = {'Q', '&', 0x00, 0x00, 0x00, 0x00, -93, 0x00};
    public static final byte[] READ_NUMBER_OF_MEASUREMENTS = {'Q', '+', 0x00, 0x00, 0x00, 0x00, -93, 0x1f};
    public static final byte[] READ_SERIAL_NUMBER0 = {'Q', '(', 0x00, 0x00, 0x00, 0x00, -93, 0x1c};
    public static final byte[] READ_SERIAL_NUMBER1 = {'Q', '\'', 0x00, 0x00, 0x00, 0x00, -93, 0x1b};

    /**
     * One minute, compared against clock time minus reading time.
     */
    public static final int MAX_AGE_FOR_GOOD_READING_MS = 60 * 1000;

    /**
     * The clock reply's 7-bit year field counts years from this base.
     */
    public static final int CLOCK_BASE_YEAR = 2000;
    public static final int CHECKSUM_INDEX = 7;
    public static final int TEMPERATURE_DATETIME_OFFSET = 5;
    public static final int BLOOD_PRESSURE_DATE_OFFSET = 7;
    public static final int DATA_BYTE0_INDEX = 2;
    public static final int DATA_BYTE1_INDEX = 3;
    public static final int DATA_BYTE2_INDEX = 4;
    public static final int DATA_BYTE3_INDEX = 5;
    public static final int CUSTOM_CONFIGURATION_DATA_LENGTH = 8;

    public ForaCareBaseController() {}

    /**
     * Reads six bytes from offset: a two-byte year with the low byte first, then month (1-based),
     * day, hour and minute. For example, year bytes 0xE8 and 0x03 give 3*256 + 232 = 1000. The
     * caller must supply at least offset + 6 bytes.
     */
    public static long calculateReadingTimeMs(byte[] data, int offset) {
        Calendar calendar = new GregorianCalendar();
        calendar.clear();

        int year = (ByteUtil.byteToInt(data[offset + 1]) * 256) + ByteUtil.byteToInt(data[offset]);
        int month = ByteUtil.byteToInt(data[offset + 2]);
        int day = ByteUtil.byteToInt(data[offset + 3]);
        int hours = ByteUtil.byteToInt(data[offset + 4]);
        int minutes = ByteUtil.byteToInt(data[offset + 5]);

        // Calendar months are 0-based, hence month - 1. The earlier clear() leaves seconds and
        // milliseconds at zero.
        calendar.set(year, month - 1, day, hours, minutes, 0);

        return calendar.getTimeInMillis();
    }

    public static long calculateClockTimeMs(byte[] data) {
        Calendar calendar = createClockCalendar(data);
        return calendar.getTimeInMillis();
    }

    /**
     * Only a reply of exactly 8 bytes is decoded. Any other length returns the cleared calendar,
     * whose time is the epoch as seen in the default time zone.
     */
    public static Calendar createClockCalendar(byte[] data) {
        Calendar calendar = new GregorianCalendar();
        calendar.clear();
        if (data.length == CUSTOM_CONFIGURATION_DATA_LENGTH) {
            // Byte 3 holds the year in its top 7 bits and the month's high bit in bit 0. Byte 2
            // holds the month's low 3 bits above a 5-bit day. For example, byte 3 = 42 gives year
            // 21 and high bit 0, and byte 2 = 143 gives month 0*8 + 4 = 4 and day 15.
            int year = (ByteUtil.byteToInt(data[DATA_BYTE1_INDEX]) >> 1 );
            int month = (((ByteUtil.byteToInt(data[DATA_BYTE1_INDEX]) & 1) << 3) + (ByteUtil.byteToInt(data[DATA_BYTE0_INDEX]) >> 5) );
            int day = (ByteUtil.byteToInt(data[DATA_BYTE0_INDEX]) & 31);
            // Hour uses the low 5 bits of byte 5 and minute the low 6 bits of byte 4, so the hour
            // is already on a 24-hour scale.
            int hour = (ByteUtil.byteToInt(data[DATA_BYTE3_INDEX]) & 31) ;
            int minute = (ByteUtil.byteToInt(data[DATA_BYTE2_INDEX]) & 63);
            calendar.set(CLOCK_BASE_YEAR + year, month - 1, day, hour, minute, 0);
        }
        return calendar;
    }

    /**
     * Zeroes the last byte, sums all bytes as unsigned values, and stores the low 8 bits at index
     * 7. For an 8-byte frame this drops the old checksum from the sum; a total of 0x1A3 is stored
     * as 0xA3. Arrays shorter than 2 are returned untouched.
     */
    public static byte[] setCheckSum(byte[] data) {
        if (data.length < 2) {
            return data;
        }

        data[data.length - 1] = (byte)0;
        int sum = 0;
        for (byte aData : data) {
            sum += (int) aData & 0xFF;
        }
        data[CHECKSUM_INDEX] = (byte)sum;
        return data;
    }

    /**
     * Encodes the current local time using the same bit layout that createClockCalendar decodes.
     * For example, month index 10 gives month + 1 = 11, whose low bits 3 << 5 go into byte 2 and
     * whose high bit 1 goes into bit 0 of byte 3.
     */
    public static byte[] setWriteClockData(byte[] data) {
        Calendar calendar = new GregorianCalendar();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR);
        int ap = calendar.get(Calendar.AM_PM);

        data[DATA_BYTE0_INDEX] = (byte) (((byte) ((((byte) 0x07) & (month + 1)) << 5)) + (byte) (((byte) 0x1F) & day));
        data[DATA_BYTE1_INDEX] = (byte) (((byte) (calendar.get(Calendar.YEAR) - CLOCK_BASE_YEAR << 1)) + (byte) ((((byte) 0x08) & (month + 1)) >> 3));
        data[DATA_BYTE2_INDEX] = (byte) minute;
        // HOUR runs from 0 to 11, so adding 12 for PM gives a 24-hour value; 3 PM becomes 15.
        data[DATA_BYTE3_INDEX] = (byte) (hour + ((ap == Calendar.PM) ? 12 : 0));

        return data;
    }

    /**
     * Each label equals its constant's name and is returned by getText for log lines.
     */
    public enum BelnovelBluetoothForaCareReadingControllerStates {
        LISTEN_FOR_READING_NOTIFICATION_RECEIVED("LISTEN_FOR_READING_NOTIFICATION_RECEIVED"),
        LISTEN_FOR_READING("LISTEN_FOR_READING"),
        SEND_CUSTOM_INDICATION_COMMAND("SEND_CUSTOM_INDICATION_COMMAND"),
        SEND_WRITE_CLOCK_TIME_REQUEST("SEND_WRITE_CLOCK_TIME_REQUEST"),
        SEND_READ_CLOCK_TIME_REQUEST("SEND_READ_CLOCK_TIME_REQUEST"),
        LISTEN_FOR_CLOCK_TIME("LISTEN_FOR_CLOCK_TIME"),
        SEND_SERIAL_NUMBER0_REQUEST("SEND_SERIAL_NUMBER0_REQUEST"),
        LISTEN_FOR_SERIAL_NUMBER0("LISTEN_FOR_SERIAL_NUMBER0"),
        SEND_SERIAL_NUMBER1_REQUEST("SEND_SERIAL_NUMBER1_REQUEST"),
        LISTEN_FOR_SERIAL_NUMBER1("LISTEN_FOR_SERIAL_NUMBER1"),
        SEND_NUMBER_OF_MEASUREMENTS_REQUEST("SEND_NUMBER_OF_MEASUREMENTS_REQUEST"),
        LISTEN_FOR_NUMBER_OF_MEASUREMENTS("LISTEN_FOR_NUMBER_OF_MEASUREMENTS"),
        SEND_READ_MEASUREMENT_DATE_TIME("SEND_READ_MEASUREMENT_DATE_TIME"),
        LISTEN_FOR_MEASUREMENT_DATE_TIME("LISTEN_FOR_MEASUREMENT_DATE_TIME"),
        SEND_READ_MEASUREMENT_RESULT("SEND_READ_MEASUREMENT_RESULT"),
        LISTEN_FOR_MEASUREMENT_RESULT("LISTEN_FOR_MEASUREMENT_RESULT"),
        SEND_SHUTOFF_PERIPHERAL_REQUEST("SEND_SHUTOFF_PERIPHERAL_REQUEST"),
        LISTEN_FOR_SHUTOFF_PERIPHERAL_REQUEST("LISTEN_FOR_SHUTOFF_PERIPHERAL_REQUEST"),
        DONE("DONE");

        public String text;

        BelnovelBluetoothForaCareReadingControllerStates(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }
    }
}
