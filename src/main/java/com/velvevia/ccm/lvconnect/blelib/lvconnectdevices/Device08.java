/*
 * Reassembles a glucose meter's download from byte chunks and turns it into glucometer records,
 * which it reports through the onAggregateResults callback. Each chunk enters aggregateData, which
 * passes it to holderData and then to processData. Until the header is complete, chunks build up
 * in receivedBuffer, and findFirstAckReached scans them for the meter clock, unit and total record
 * count. After that, chunks queue in bufferedData, getExpectedBuffer joins them into one frame at
 * a time, and findValidDataFromBuffer parses that frame. When the received count matches the
 * total, or the 0xFF 0xFF end marker appears, the list is delivered and later chunks are dropped.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All session state lives in public mutable fields and no member resets them, so each instance
 * serves a single download.
 */
public class Device08 implements LVConnectConstants {

    public static final String TAG = Device08.class.getName();
    public List<byte[]> bufferedData = new ArrayList<>();
    /**
     * Holds one entry per stored record, in arrival order, and is handed over whole once the end
     * is reached.
     */
    public List<LVConnect.GlucometerRecord> records = new ArrayList<>();

    /**
     * Grows with every chunk received before the header is complete, and findFirstAckReached
     * rescans it from index 0 on each call.
     */
    public byte[] receivedBuffer = {};

    /**
     * Holds the meter clock as two-digit hex text: slots 0–5 come from the third 0x02 block and
     * slots 6–9 from the fourth.
     */
    public List<String> hexValues = new ArrayList<>();

    public boolean endReached = false;
    public onAggregateResults onAggregateResults;
    public int startIndex = 0;
    public int receivedRecordCount = 0;
    /**
     * Starts at -1 so the count comparison in processData cannot match before the header supplies
     * a real count.
     */
    public int totalRecords = -1;
    /**
     * These two bytes are 0xFF 0xFF, and their presence in a frame ends the download.
     */
    public byte[] endMarker = {-1, -1};
    public boolean firstAckReached = false;
    /**
     * These flags make each header field be captured once, even though the growing buffer is
     * rescanned on every call.
     */
    public boolean dateParsed = false, valuesParsed =
            false, unitParsed = false;
    public String unit = "";
    public Device08(onAggregateResults onAggregateResults) {
        this.onAggregateResults = onAggregateResults;
    }

    /**
     * Always returns two lowercase hex digits. Negative bytes are shifted by 0x100, so -1 becomes
     * 255 and gives "ff", while 5 is padded to "05".
     */
    public final String toHex(byte value) {

        if (value < 0) {
            int hex = value;
            hex = hex + 0x100;
            String temp = Integer.toHexString(hex);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            return temp;
        } else {

            String temp = Integer.toHexString(value);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            return temp;
        }
    }

    /**
     * Synchronized so chunks from concurrent callbacks are handled one at a time; only the first
     * length bytes of buffer are used.
     */
    public synchronized void aggregateData(int length, byte[] buffer) throws UnsupportedEncodingException {
        byte[] tempBuffer = null;
        try {
            tempBuffer = new byte[length];
            System.arraycopy(buffer, 0, tempBuffer, 0, length);
        } catch (Exception ex) {
            Logger.e(TAG, "Exception", ex);
        }
        // Once the end is reached, further chunks are only logged.
        if (!endReached) {
            holderData(tempBuffer);
            processData();
        } else {
            Logger.d("SAT", "inside aggregateData data end reached");
        }

    }


    /**
     * Parses in the default time zone and reports milliseconds; any parse failure returns false
     * without calling the callback.
     */
    public boolean checkDateOfMeter(String str) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            Date date = format.parse(str);
            onAggregateResults.readGlucometerTimeStamp(date.getTime());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counts 0x02 bytes that have at least nine bytes after them. The third, fourth, fifth and
     * sixth such blocks carry the clock date, the clock time, the unit and the record count, each
     * starting four bytes past the 0x02. It returns true only once the sixth block is seen.
     */
    public boolean findFirstAckReached(byte[] data) {
        receivedBuffer = LVCreativeCommons.concat(receivedBuffer, data);
        Logger.d("findFirstAckReached ", new String(receivedBuffer) + "");
        // Nothing is scanned until more than ten bytes have arrived.
        if (receivedBuffer.length > 10) {
            int counter = 0;
            try {
                for (int i = 0; i < receivedBuffer.length; i++) {
                    if (receivedBuffer[i] == 0x02 && receivedBuffer.length >= i + 10) {
                        counter++;
                        if (counter == 3 && !dateParsed) {
                            hexValues.add(0, toHex(receivedBuffer[i + 4]));
                            hexValues.add(1, toHex(receivedBuffer[i + 5]));
                            hexValues.add(2, toHex(receivedBuffer[i + 6]));
                            hexValues.add(3, toHex(receivedBuffer[i + 7]));
                            hexValues.add(4, toHex(receivedBuffer[i + 8]));
                            hexValues.add(5, toHex(receivedBuffer[i + 9]));
                            dateParsed = true;
                        }
                        if (counter == 4 && !valuesParsed) {
                            hexValues.add(6, toHex(receivedBuffer[i + 4]));
                            hexValues.add(7, toHex(receivedBuffer[i + 5]));
                            hexValues.add(8, toHex(receivedBuffer[i + 6]));
                            hexValues.add(9, toHex(receivedBuffer[i + 7]));
                            valuesParsed = true;
                        }
                        if (counter == 5 && !unitParsed) {
                            // The unit is two ASCII characters: "mg" becomes mg/dL, "mm" becomes
                            // mmol/L, and any other pair is kept as received.
                            unit += (String.valueOf((char) receivedBuffer[i + 4]));
                            unit += (String.valueOf((char) receivedBuffer[i + 5]));
                            if (unit.equalsIgnoreCase("mg")) {
                                unit = "mg/dL";
                            } else if (unit.equalsIgnoreCase("mm")) {
                                unit = "mmol/L";
                            }
                            unitParsed = true;
                        }
                        if (counter == 6) {
                            byte[] actualData = new byte[3];
                            actualData[0] = receivedBuffer[i + 4];
                            actualData[1] = receivedBuffer[i + 5];
                            actualData[2] = receivedBuffer[i + 6];
                            Logger.d("RecordCount", new String(actualData));
                            // The count is three ASCII digits, so "045" gives 45. A non-digit
                            // throws, the catch below logs it, and the method returns false, so
                            // the next chunk retries the whole scan.
                            totalRecords = Integer.parseInt(new String(actualData, "US-ASCII"));
                            onAggregateResults.readTotalNoOfRecordsReceived(totalRecords);
                            // Each stored hex string is turned back into its character, for
                            // example byte 0x35 becomes "35", then 53, then '5'. This builds
                            // "20yy/MM/dd HH:mm" for checkDateOfMeter.
                            checkDateOfMeter("20" + (char) Integer.parseInt(hexValues.get(0), 16) + (char) Integer.parseInt(hexValues.get(1), 16) + "/" + (char) Integer.parseInt(hexValues.get(2), 16) + (char) Integer.parseInt(hexValues.get(3), 16) + "/" + (char) Integer.parseInt(hexValues.get(4), 16) + (char) Integer.parseInt(hexValues.get(5), 16) + " " + (char) Integer.parseInt(hexValues.get(6), 16) + (char) Integer.parseInt(hexValues.get(7), 16) + ":" + (char) Integer.parseInt(hexValues.get(8), 16) + (char) Integer.parseInt(hexValues.get(9), 16));
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "UnsupportedEncodingException", e);
            }
        }
        return false;
    }

    /**
     * Scans the frame for a 0x02 '1' 'B' header and reads ASCII fields at fixed offsets from it:
     * three digits at 4–6, the time at 8–11, the date at 13–18 and an eight-character flag at
     * 20–27.
     */
    public void findValidDataFromBuffer(byte[] data) {

        byte[] yearBytes = new byte[3], timeBoytes = new byte[5], dateBytes = new byte[8], flagBytes = new byte[8];

        String year = new String(), time = new String(), dateRecord = new String(), flag = new String();

        // The bound keeps i + 27, the last flag byte, inside data.
        for (int i = 0; i < data.length - 27; i++) {
            if (data[i] == 0x02 && data[i + 1] == '1' && data[i + 2] == 'B') {

                yearBytes[0] = data[i + 4];
                yearBytes[1] = data[i + 5];
                yearBytes[2] = data[i + 6];

                timeBoytes[0] = data[i + 8];
                timeBoytes[1] = data[i + 9];
                timeBoytes[2] = ':';
                timeBoytes[3] = data[i + 10];
                timeBoytes[4] = data[i + 11];

                // The date is assembled from offsets 15–16, then 17–18, then 13–14, separated by
                // slashes.
                dateBytes[0] = data[i + 15];
                dateBytes[1] = data[i + 16];
                dateBytes[2] = '/';

                dateBytes[3] = data[i + 17];
                dateBytes[4] = data[i + 18];
                dateBytes[5] = '/';

                dateBytes[6] = data[i + 13];
                dateBytes[7] = data[i + 14];

                flagBytes[0] = data[i + 20];
                flagBytes[1] = data[i + 21];
                flagBytes[2] = data[i + 22];
                flagBytes[3] = data[i + 23];
                flagBytes[4] = data[i + 24];
                flagBytes[5] = data[i + 25];
                flagBytes[6] = data[i + 26];
                flagBytes[7] = data[i + 27];


                try {
                    year = new String(yearBytes, "US-ASCII");
                    time = new String(timeBoytes, "US-ASCII");
                    dateRecord = new String(dateBytes, "US-ASCII");
                    flag = new String(flagBytes, "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                    Logger.e(TAG, "UnsupportedEncodingException", e);
                }
                /*
                00000000- No Flag
                00004000- Control Record
                00080000- Post-meal
                00040000 - Pre-meal
                00008000- Deleted record
                * */

                if (!flag.equalsIgnoreCase("00008000")) {
                    String flagName = "";
                    if (flag.equalsIgnoreCase("00000000")) {
                        flagName = "";
                    } else if (flag.equalsIgnoreCase("00004000")) {
                        flagName = "*";
                    } else if (flag.equalsIgnoreCase("00080000")) {
                        flagName = "Post-Meal";
                    } else if (flag.equalsIgnoreCase("00040000")) {
                        flagName = "Pre-Meal";
                    } else {
                        flagName = "Unknown Flag";
                    }
                    // Integer.parseInt drops leading zeros, so "095" is passed as "95". A
                    // non-digit throws NumberFormatException, which this method does not catch.
                    // The time gains ":00" seconds.
                    LVConnect.GlucometerRecord record = new LVConnect.GlucometerRecord(dateRecord, time + ":00",
                            "" + Integer.parseInt(year), "", "", flagName, unit, "dd-MM-yy");
                    records.add(record);
                    receivedRecordCount++;
                    onAggregateResults.readReceivedNoOfRecords(receivedRecordCount);
                    // Stops after the first stored record, so each frame yields at most one
                    // record.
                    break;
                } else {
                    receivedRecordCount++;
                    onAggregateResults.readReceivedNoOfRecords(receivedRecordCount);
                }
            }
        }
    }

    /**
     * Joins queued chunks from startIndex until the frame ends in 0x03 or 0x04, or contains the
     * end marker, then moves startIndex past the last chunk used. If no frame is complete it
     * returns null and leaves startIndex as it was, so the next call rebuilds the same frame with
     * the newer chunk appended.
     */
    public byte[] getExpectedBuffer() {
        byte[] expectedData = {};
        try {
            Logger.d("SAT", "inside getExpectedBuffer startIndex " + startIndex + " " + bufferedData.size());
            for (int i = startIndex; i < bufferedData.size(); i++) {
                expectedData = LVCreativeCommons.concat(expectedData, bufferedData.get(i));
                if (expectedData[expectedData.length - 1] == 0x03 || expectedData[expectedData.length - 1] == 0x04 || LVCreativeCommons.indexOf(expectedData, endMarker) > -1) {
                    startIndex = i + 1;
                    return expectedData;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }
        return null;
    }

    /**
     * The chunk that completes the header is consumed by the header scan and never queued; only
     * later chunks reach bufferedData.
     */
    public void holderData(byte[] temp) {
        if (!firstAckReached) {
            firstAckReached = findFirstAckReached(temp);
        } else {
            bufferedData.add(temp);
        }
    }

    /**
     * Handles at most one frame per incoming chunk, so frames that arrive together wait for later
     * calls. On the call that completes the header the queue is still empty and the null branch
     * runs.
     */
    public void processData() throws UnsupportedEncodingException {
        if (firstAckReached) {
            byte[] expectedData = getExpectedBuffer();
            if (expectedData != null) {
                Logger.d("SAT", "inside processData data size is " + expectedData.length);
                findValidDataFromBuffer(expectedData);
                // The end is reached when the count matches or the frame carries 0xFF 0xFF,
                // whichever comes first.
                if (totalRecords == receivedRecordCount || LVCreativeCommons.indexOf(expectedData, endMarker) > -1) {
                    Logger.d("SAT", "End reached ");
                    onAggregateResults.readGlucometerReadingsWithData(records);
                    endReached = true;
                }
            } else {
                Logger.d("SAT", "Yes data but data null");
            }
        } else {
            Logger.d("SAT", "inside processData FirstAck not reached");
        }
    }

}
