/*
 * Parses a glucose meter's text download, which arrives over BLE in arbitrary chunks, and reports
 * progress and results to an onAggregateResults observer. Until the header is found, chunks are
 * concatenated into buffer and rawText. findFirstAckReached takes the record count and unit from
 * that header, and processData reads the meter clock from rawText. After the header, chunks are
 * queued in receivedChunks, getExpectedBuffer joins them one line at a time, and
 * findValidDataFromBuffer turns each 60-byte 'P' record into a GlucometerRecord. Collection ends
 * when the count matches or two 0xFF bytes appear, and all records are then delivered together.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import android.content.Context;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Device01 implements LVConnectConstants {

    public static final String TAG = Device01.class.getName();

    /**
     * Chunks received after the header; entries before chunkIndex have already been joined into
     * lines.
     */
    public List<byte[]> receivedChunks;
    public List<LVConnect.GlucometerRecord> glucometerRecords;

    public onAggregateResults observer;

    /**
     * Pre-header bytes are kept across calls, so a header split over several chunks can still be
     * found.
     */
    public byte[] buffer;
    /**
     * Holds text from pre-header chunks only, so the meter date must arrive before the header
     * completes.
     */
    public StringBuilder rawText;

    public boolean dataEndReached;
    public boolean firstAckReached, dateParsed;

    /**
     * expectedRecordCount stays -1 until the header is parsed, so the count check in processData
     * cannot match before then. recordsReceivedCount also counts entries whose type contains "C",
     * which produce no record.
     */
    public int expectedRecordCount, recordsReceivedCount;
    public int chunkIndex;
    public String unit;


    public Device01(onAggregateResults mObserver, Context context) {
        observer = mObserver;
        receivedChunks = new ArrayList<>();
        glucometerRecords = new ArrayList<>();
        buffer = new byte[0];

        rawText = new StringBuilder();
        dataEndReached = false;

        chunkIndex = 0;
        recordsReceivedCount = 0;
        firstAckReached = false;

        expectedRecordCount = -1;
        unit = "";
        dateParsed = false;
    }

    /**
     * synchronized keeps concurrent calls from interleaving updates to the shared lists and
     * counters. Only the first noOfBytes bytes are copied. Once dataEndReached is set, every later
     * chunk is logged and dropped.
     */
    public synchronized void aggregateData(int noOfBytes, byte[] valueBuffer) throws UnsupportedEncodingException {
        byte[] data = null;
        try {
            data = new byte[noOfBytes];
            System.arraycopy(valueBuffer, 0, data, 0, noOfBytes);
        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }
        if (!dataEndReached) {
            holderData(data);
            processData();
        } else Logger.d("agreegateData", "inside agreegateData data end reached");
    }

    //to parse first acknowledgment: record count and unit
    public boolean findFirstAckReached(byte[] data) {
        try {
            buffer = LVCreativeCommons.concat(buffer, data);
            // The loop bound leaves room to read i+4, and only the first 'P' is used: for bytes "P
            // 012", offsets 2 to 4 give 12 records. The unit check scans the whole buffer for "MG"
            // before "MM". If neither is found, it returns false after reporting the count, so the
            // next chunk rescans and reports the count again. A non-numeric count throws, is
            // logged and also yields false.
            for (int i = 0; i < buffer.length - 4; i++) {
                if (buffer[i] == 'P') {
                    expectedRecordCount = Integer.parseInt(new String(new byte[]{buffer[i + 2], buffer[i + 3], buffer[i + 4]}, "US-ASCII"));

                    observer.readTotalNoOfRecordsReceived(expectedRecordCount);

                    String dataStr = new String(buffer, "US-ASCII");
                    if (dataStr.contains("MG")) {
                        unit = "mg/dL";
                        return true;
                    } else if (dataStr.contains("MM")) {
                        unit = "mmol/L";
                        return true;
                    } else
                        return false;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }
        return false;
    }

    public void findValidDataFromBuffer(byte[] data) {
        Logger.d("findValidDataFromBuffer", new String(data));
        // Each 'P' opens a 60-byte window, and copyOfRange pads with zero bytes past the end of
        // data. Splitting on '"' puts quoted values at odd indices, so fields 3, 5, 7, 9 and 11
        // are the second to sixth quoted values. Any failure, such as too few fields, is caught
        // and the scan resumes at the next byte.
        for (int i = 0; i < data.length; i++) {
            try {
                if (data[i] == 'P') {

                    String[] fields = new String(Arrays.copyOfRange(data, i, i + 60), "US-ASCII").split("\"");

                    String readingValue = fields[3];
                    String readingDateTime = fields[5];
                    String eventType = fields[7];
                    String mealFlagAndSymbolCode = fields[9];
                    String eventFlagCode = fields[11];
                    if (eventType.contains("C")) {
                        observer.readReceivedNoOfRecords(++recordsReceivedCount);
                        // Together with the loop increment, this moves i to the byte just after
                        // the 60-byte window.
                        i += 59;
                    } else {//type: normal, meal flag: pre/post, event: contol_flag: enough food, excersise etc.

                        String mealFlag;
                        // The flag is trimmed and compared case-insensitively; "N" means no meal
                        // flag, and any value other than "B" or "A" gives "Unknown Flag".
                        if (!mealFlagAndSymbolCode.trim().equalsIgnoreCase("N")) {
                            if (mealFlagAndSymbolCode.trim().equalsIgnoreCase("B")) {// B for before
                                mealFlag = "Pre-Meal";
                            } else if (mealFlagAndSymbolCode.trim().equalsIgnoreCase("A")) {// A for after
                                mealFlag = "Post-Meal";
                            } else {
                                mealFlag = "Unknown Flag";
                            }

                        } else {// N for none
                            mealFlag = "";
                        }

                        String comment = mealFlag;
                        // The event code is matched untrimmed and appended to the meal flag: "B"
                        // with "03" gives "Pre-Meal, Mild Exercise", while "N" with "03" gives
                        // "Mild Exercise". A code outside 01 to 11 leaves only the meal flag.
                        switch (eventFlagCode) {
                            case "01":
                                if (comment.equals(""))
                                    comment = "Not Enough Food";
                                else
                                    comment += ", " + "Not Enough Food";
                                break;
                            case "02":
                                if (comment.equals(""))
                                    comment = "Too Much Food";
                                else
                                    comment += ", " + "Too Much Food";
                                break;
                            case "03":
                                if (comment.equals(""))
                                    comment = "Mild Exercise";
                                else
                                    comment += ", " + "Mild Exercise";
                                break;
                            case "04":
                                if (comment.equals(""))
                                    comment = "Hard exercise";
                                else
                                    comment += ", " + "Hard exercise";
                                break;
                            case "05":
                                if (comment.equals(""))
                                    comment = "Medication";
                                else
                                    comment += ", " + "Medication";
                                break;
                            case "06":
                                if (comment.equals(""))
                                    comment = "Stress";
                                else
                                    comment += ", " + "Stress";
                                break;
                            case "07":
                                if (comment.equals(""))
                                    comment = "Illness";
                                else
                                    comment += ", " + "Illness";
                                break;
                            case "08":
                                if (comment.equals(""))
                                    comment = "Feel Hypo";
                                else
                                    comment += ", " + "Feel Hypo";
                                break;
                            case "09":
                                if (comment.equals(""))
                                    comment = "Menses";
                                else
                                    comment += ", " + "Menses";
                                break;
                            case "10":
                                if (comment.equals(""))
                                    comment = "Vacation";
                                else
                                    comment += ", " + "Vacation";
                                break;
                            case "11":
                                if (comment.equals(""))
                                    comment = "Other";
                                else
                                    comment += ", " + "Other";
                                break;
                            default:
                                break;
                        }

                        // Takes the last four characters of the type field. A shorter type throws,
                        // and that entry is skipped without being counted.
                        String reading = eventType.substring(eventType.length() - 4);

                        LVConnect.GlucometerRecord record = new LVConnect.GlucometerRecord(readingValue.trim(), readingDateTime.trim(), reading, "",
                                "", comment, unit, "MM/dd/yy");
                        glucometerRecords.add(record);
                        observer.readReceivedNoOfRecords(++recordsReceivedCount);
                        i += 59;
                    }
                }
            } catch (Exception e) {
                // malformed record: continue scanning from the next byte
            }
        }
    }

    /**
     * Parses with the default locale and time zone and reports epoch milliseconds, e.g. for
     * "2024/01/05 09:15". If parsing fails, nothing is reported and false is returned.
     */
    public boolean getDateOfMeter(String data) {
        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(data);
            observer.readGlucometerTimeStamp(date.getTime());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public void holderData(byte[] data) {
        if (!firstAckReached) {
            firstAckReached = findFirstAckReached(data);
            try {
                for (int count = 0; count < data.length; count++) {
                    // For bytes 0 to 127, the hex round trip yields the same character: 0x41 gives
                    // "41", then 65, then 'A'. A negative byte gives an eight-digit hex string
                    // that overflows parseInt, and the catch stops appending the rest of that
                    // chunk.
                    rawText.append((char) Integer.parseInt(Integer.toHexString(data[count]), 16));
                    Logger.d("RAWDATA", rawText.toString());
                }
            } catch (Exception e) {
                Logger.e(TAG, "Exception", e);
            }
        } else receivedChunks.add(data);
    }

    //joins received chunks until a line end or the end marker; null if none is complete yet
    public byte[] getExpectedBuffer() {
        byte[] line = new byte[0];
        try {
            Logger.d("getExpectedBuffer", "startIndex " + chunkIndex + " " + receivedChunks.size());
            // Joining restarts at chunkIndex on each call, so an incomplete line is rebuilt from
            // the same chunks plus newer ones. For example, if chunk 4 ends in '\n', chunks 2 to 4
            // are returned joined and chunkIndex becomes 5. If no chunk ends a line, chunkIndex is
            // unchanged and null is returned. An empty first chunk makes the index lookup throw,
            // which is logged and also yields null.
            for (int mCounter = chunkIndex; mCounter < receivedChunks.size(); mCounter++) {
                line = LVCreativeCommons.concat(line, receivedChunks.get(mCounter));
                if (line[line.length - 1] == '\n' || isEndReached(line)) {
                    chunkIndex = mCounter + 1;
                    return line;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }
        return null;
    }

    public boolean isEndReached(byte[] data) {
        int i;
        if (data.length > 2) {
            // Checks the last three adjacent pairs, so the two 0xFF bytes may be followed by up to
            // two other bytes: "... FF FF 0D 0A" matches at i = 3. For a three-byte array, the
            // third pair can read index -1, which is logged and returns false.
            for (i = 1; i < 4; i++) {
                try {
                    if (data[data.length - i] == -1 && data[data.length - i - 1] == -1)
                        return true;
                } catch (Exception e) {
                    Logger.e(TAG, "Exception", e);
                    return false;
                }
            }
            return false;
        } else return false;
    }

    /**
     * Each call takes at most one line from getExpectedBuffer, so any further complete lines wait
     * for later chunks.
     */
    public void processData() throws UnsupportedEncodingException {
        if (firstAckReached) {
            byte[] expectedData = getExpectedBuffer();
            /**
             * parse the meter date only once
             */
            if (!dateParsed && rawText.toString().split("/").length >= 3) {
                // The date is parsed only when rawText contains at least two '/'. For example,
                // pieces "…12", "25" and "23    14:30" give "2023/12/25
                // 14:30".
                String date[] = rawText.toString().split("/");
                String month = date[0], day = date[1], year = date[2];

                // The day is taken as is, while the month keeps only its last two characters,
                // dropping any text before them.
                month = month.length() > 2 ? month.substring(month.length() - 2) : month;
                String time = year.length() > 8 ? year.substring(6, 11) : year;
                // The year keeps its first two characters, and "20" is prefixed below.
                year = year.length() < 2 ? year : year.substring(0, 2);

                // The flag is set before parsing, so a date that fails to parse is never retried.
                dateParsed = true;
                getDateOfMeter("20" + year + "/" + month + "/" + day + " " + time);
            }
            if (expectedData != null) {
                Logger.d("processData", "inside processData data size is " + expectedData.length);


                findValidDataFromBuffer(expectedData);

                // Collection ends when either the header's count is reached or this line carries
                // the end marker. The full list is then delivered once, and dataEndReached makes
                // aggregateData drop all further chunks.
                if (expectedRecordCount == recordsReceivedCount || isEndReached(expectedData)) {
                    observer.readGlucometerReadingsWithData(glucometerRecords);
                    dataEndReached = true;
                }

            } else Logger.d("processData", "Yes data but data null");
        } else Logger.d("processData", "inside processData FirstAck not reached");
    }
}
