/*
 * Collects a glucose meter's binary download from byte chunks into glucometer records, which it
 * reports through the onAggregateResults callback. agrregateData hands each chunk to holderData
 * and then to processData. Before the header is found, every byte is kept as hex text in RAW, and
 * the accumulated buffer is searched for the 0x0A 0x02 0x05 0x0F header that holds the record
 * count. After that, chunks queue in bufferedData. processData first reads the unit and meter
 * clock from fixed RAW positions, then parses one block per call, and delivers the list once the
 * received count equals the total.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import android.content.Context;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Device0C implements LVConnectConstants {
    public static final String TAG = Device0C.class.getName();
    public List<byte[]> bufferedData = new ArrayList<>();
    public List<LVConnect.GlucometerRecord> records;
    public boolean endReached;
    public onAggregateResults onAggregateResults;
    public int startIndex;
    public int receivedRecordCount;
    public int totalRecords;
    public byte[] receivedBuffer = {};
    public boolean firstAckReached = false;
    public boolean unitParsed;
    public String unit;
    /**
     * Holds one two-digit hex string per byte received before the header completed, in arrival
     * order; index is the next slot.
     */
    public ArrayList<String> RAW = new ArrayList<>();
    public int index = 0;
    public boolean dateParsed;

    /**
     * Applies only once. Code 0 gives mg/dL and code 1 gives mmol/L; any other value leaves unit
     * empty but still marks it parsed.
     */
    public final void setUnit(String unitHex) {
        if (!unitParsed) {
            int unitCode = Integer.parseInt(unitHex, 16);
            if (unitCode == 0) {
                unit = "mg/dL";
            } else if (unitCode == 1) {
                unit = "mmol/L";
            }
            unitParsed = true;
        }
    }


    public Device0C(onAggregateResults onAggregateResults, Context context) {
        records = new ArrayList<>();
        endReached = false;
        receivedRecordCount = 0;
        totalRecords = -1;
        unitParsed = false;
        unit = "";
        dateParsed = false;
        startIndex = 0;
        this.onAggregateResults = onAggregateResults;
    }

    /**
     * Synchronized so chunks are handled one at a time; after the end is reached, chunks are only
     * logged.
     */
    public synchronized void agrregateData(int bytesRead, byte[] buffer) throws UnsupportedEncodingException {
        byte[] tempBuffer = null;
        try {
            tempBuffer = new byte[bytesRead];
            System.arraycopy(buffer, 0, tempBuffer, 0, bytesRead);
        } catch (Exception ex) {
            Logger.e(TAG, "Exception", ex);
        }

        if (!endReached) {
            holderData(tempBuffer);
            processData();
        } else {
            Logger.d("aggregateData", "end reached");
        }
    }

    /**
     * Always yields two lowercase hex digits, for example -1 gives "ff" and 10 gives "0a".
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
     * The two bytes after the header form a little-endian count: 0x2C then 0x01 give "01" + "2c" =
     * "012c", which is 300. Any exception during the scan is logged and the method returns false,
     * so the next chunk retries.
     */
    public boolean findFirstAckReached(byte[] data) {


        receivedBuffer = LVCreativeCommons.concat(receivedBuffer, data);

        Logger.d("findFirstAckReached ", new String(receivedBuffer) + "");
        // No scan happens until more than six bytes have arrived.
        if (receivedBuffer.length > 6) {
            String hex = "";
            try {
                for (int i = 0; i < receivedBuffer.length; i++) {
                    if (receivedBuffer[i] == 0x0A && receivedBuffer[i + 1] == 0x02 && receivedBuffer[i + 2] == 0x05 && receivedBuffer[i + 3] == 0x0F && receivedBuffer.length >= i + 6) {
                        hex += toHex(receivedBuffer[i + 5]);
                        hex += toHex(receivedBuffer[i + 4]);
                        totalRecords = Integer.parseInt(hex, 16);
                        onAggregateResults.readTotalNoOfRecordsReceived(totalRecords);
                        return true;
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Exception", e);
            }
        }
        return false;
    }

    /**
     * Looks for a block matching 0x02 0x06 ? 0x03. Bytes 11–14 are little-endian seconds since the
     * epoch, and bytes 15–18 are a little-endian value passed as the third record field. For
     * example, 0x78 00 00 00 becomes "00000078", which is 120.
     */
    public void findValidDataFromBuffer(byte[] data) {
        Logger.d("findValidDataFromBuffer", new String(data));

        StringBuffer year = new StringBuffer(), time = new StringBuffer();
        try {
            // The bound keeps i + 18, the last byte read, inside data.
            for (int i = 0; i < data.length - 18; i++) {
                if (data[i] == 0x02 && data[i + 1] == 0x06 && data[i + 3] == 0x03) {
                    time.append(toHex(data[i + 14]));
                    time.append(toHex(data[i + 13]));
                    time.append(toHex(data[i + 12]));
                    time.append(toHex(data[i + 11]));

                    year.append(toHex(data[i + 18]));
                    year.append(toHex(data[i + 17]));
                    year.append(toHex(data[i + 16]));
                    year.append(toHex(data[i + 15]));

                    int readings = 0;
                    long secs = 0;
                    try {
                        // A parse failure leaves 0, so a bad time becomes the epoch start.
                        readings = Integer.parseInt(year.toString(), 16);
                        secs = Long.parseLong(time.toString(), 16);
                    } catch (Exception e) {
                        Logger.e(TAG, "Exception", e);
                    }

                    // The date and time are formatted in UTC as MM/dd/yyyy and HH:mm:ss.
                    Date date = new Date(secs * 1000);
                    DateFormat formatDate = new SimpleDateFormat("MM/dd/yyyy");
                    formatDate.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));

                    DateFormat formatTime = new SimpleDateFormat("HH:mm:ss");
                    formatTime.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));

                    LVConnect.GlucometerRecord record = new LVConnect.GlucometerRecord(formatDate.format(date), formatTime.format(date), "" + readings, "", "", "", unit, "dd-MM-yyyy");
                    records.add(record);
                    receivedRecordCount++;
                    onAggregateResults.readReceivedNoOfRecords(receivedRecordCount);
                    // Stops after the first block, so each call adds at most one record.
                    break;
                }
            }
        } catch (Exception e1) {
            Logger.e(TAG, "Exception", e1);
        }
    }

    /**
     * Expects eight hex digits already in big-endian order. Integer.parseInt rejects values above
     * 7fffffff, which returns false and leaves dateParsed false, so processData retries later. The
     * time is formatted in UTC and reparsed in the default zone, so the reported milliseconds are
     * UTC wall-clock time read as local time, with seconds dropped.
     */
    public boolean getDateOfMeter(String dateStr) {
        try {
            long secs = Integer.parseInt(dateStr, 16);
            Date date = new Date(secs * 1000);

            DateFormat formatTime = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            formatTime.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            String actualDate = formatTime.format(date);

            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            Date date1 = format.parse(actualDate);
            onAggregateResults.readGlucometerTimeStamp(date1.getTime());
            dateParsed = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Joins whole chunks from startIndex until at least 22 bytes are gathered. Any surplus stays
     * in the returned block instead of carrying over. With fewer than 22 bytes it returns null and
     * startIndex is unchanged.
     */
    public byte[] getExpectedBuffer() {
        byte[] expectedData = {};
        try {

            Logger.d("getExpectedBuffer", "startIndex " + startIndex + " " + bufferedData.size());
            for (int i = startIndex; i < bufferedData.size(); i++) {
                expectedData = LVCreativeCommons.concat(expectedData, bufferedData.get(i));
                if (expectedData.length >= 22) {
                    startIndex = i + 1;
                    return expectedData;
                }
            }
            Logger.d("getExpectedBuffer", expectedData.toString());
        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }
        return null;
    }

    /**
     * RAW records every pre-header byte, including those of the chunk that completes the header,
     * which is not queued.
     */
    public void holderData(byte[] temp) {
        if (!firstAckReached) {
            firstAckReached = findFirstAckReached(temp);
            for (int i = 0; i < temp.length; i++) {
                RAW.add(String.format("%02x", temp[i]));
                Logger.d("RAW", index + "      " + RAW.get(index));
                index++;
            }
        } else {
            bufferedData.add(temp);
            Logger.d("holderData", "inside HolderData mBufferedData " + bufferedData.size());
        }
    }

    public void processData() throws UnsupportedEncodingException {
        if (firstAckReached) {
            byte[] expectedData = getExpectedBuffer();
            if (expectedData != null) {
                Logger.d("processData", "data size is " + expectedData.length);
                // Reads RAW positions 37–40 and 19–22 in reverse, so each gives a little-endian
                // 32-bit value. This needs at least 41 bytes captured before the header; otherwise
                // RAW.get throws out of this method.
                if (!dateParsed) {
                    getDateOfMeter(RAW.get(40) + RAW.get(39) + RAW.get(38) + RAW.get(37));
                    setUnit(RAW.get(22) + RAW.get(21) + RAW.get(20) + RAW.get(19));
                }

                findValidDataFromBuffer(expectedData);
                // The end is reached only by count: totalRecords is -1 until the header sets it.
                if (totalRecords == receivedRecordCount) {
                    Logger.d("processData", "End reached");
                    onAggregateResults.readGlucometerReadingsWithData(records);
                    endReached = true;
                }
            } else {
                Logger.d("processData", "Received null data");
            }
        } else {
            Logger.d("processData", "FirstAck not reached");
        }
    }


}
