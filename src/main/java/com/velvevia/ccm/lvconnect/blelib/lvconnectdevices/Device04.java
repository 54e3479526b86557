/*
 * Collects a glucose meter's pipe-delimited ASCII transfer chunk by chunk and reports the parsed
 * results to the observer. Chunks go into rawData until one ends in a line feed; later chunks are
 * queued in packets. Each processData call joins queued packets up to a line feed or the endMarker
 * sequence, reads the meter date from rawData once, and then turns the first result line of that
 * buffer into a record. When a buffer contains endMarker, the record count and the list are
 * delivered, and dataEnd makes aggregateData ignore further chunks.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import android.content.Context;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Device04  implements LVConnectConstants {

    public static final String TAG = Device04.class.getName();
    public onAggregateResults observer;
    /**
     * Chunks received after the first line feed, consumed in order starting at startIndex.
     */
    public List<byte[]> packets = new ArrayList<byte[]>();
    public List<LVConnect.GlucometerRecord> records = new ArrayList<LVConnect.GlucometerRecord>();
    public boolean dataEnd = false;
    public int startIndex = 0;
    public int recordCount = 0;
    public boolean firstAckReached = false;
    /**
     * Kept across records, so a record whose flags name neither unit reuses the previous record's
     * unit.
     */
    public String unit = "";
    /**
     * Byte sequence whose presence anywhere in a joined buffer marks the last buffer of the
     * transfer.
     */
    public byte[] endMarker = new byte[] {(byte)0x4C, (byte)0x7C, (byte)0x31, (byte)0x7C, (byte)0x4E};
    public boolean dateParsed = false;
    public StringBuilder rawData = new StringBuilder();
    /**
     * Constructor
     * @param mObserver listener for results of data parsing
     * @param context   context of calling activity/application
     */
    public Device04(onAggregateResults mObserver, Context context) {
        // Only the observer is kept; the context is not stored.
        observer = mObserver;
    }

    /**
     * interface to receive data
     * @param noOfBytes  number of data byte array should expect
     * @param dataBuffer this is data received on characteristics set for receiving data
     * @throws UnsupportedEncodingException
     */
    public synchronized void aggregateData(int noOfBytes, byte dataBuffer[]) throws UnsupportedEncodingException {

        byte temp[] = null;
        try {
            // Only the first noOfBytes bytes of dataBuffer are passed on.
            temp = new byte[noOfBytes];
            System.arraycopy(dataBuffer, 0, temp, 0, noOfBytes);
        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }

        // Once dataEnd is set, no chunk is queued or parsed, so the records are not delivered
        // twice.
        if (!dataEnd) {
            holderData(temp);
            processData();
        } else {
            Logger.d("SAT", "inside aggregateData data end reached");
        }
    }

        /**
     * Parses the meter's date that follows "|P|1|" in the raw data and reports it to the observer.
     * @param date raw data read from meter as ascii
     * @return returns true if date can be parsed else false
     */
    public boolean checkDateOfMeter(String date) {
        // The text after the first "|P|1|" must start with twelve digits in yyyyMMddHHmm order;
        // for example "202103051430" becomes "2021/03/05 14:30".
        String[] splitData = date.split("\\|P\\|1\\|");
        String dts = splitData[1];
        String dateData = dts.substring(0, 4) + "/" + dts.substring(4, 6) + "/" + dts.substring(6, 8) + " " + dts.substring(8, 10) + ":" + dts.substring(10, 12);
        // The parse uses the default time zone, and the result reaches the observer as epoch
        // milliseconds.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            Date d = sdf1.parse(dateData);
            long mills = d.getTime();
            observer.readGlucometerTimeStamp(mills);
            Logger.d("DATE", mills + "");
            // Setting dateParsed stops processData from parsing rawData again on later buffers.
            dateParsed = true;
            return true;
        } catch (Exception e) {

        }
        return false;
    }

        public boolean findFirstAckReached(byte[] data) {
            // The first chunk ending in a line feed ends the acknowledgement phase; holderData
            // still appends it to rawData and never queues it.
            if (data[data.length - 1] == 0x0A) {
                return true;
            }
            return false;
        }

                /**
                 * Parses the first result record in the buffer.
                 * @param data ascii data received in bytes
                 */
                public void findValidDataFromBuffer(byte[] data) {
                    byte glucoseByte[] = new byte[5];
                    byte dateByte[] = new byte[10];
                    String glucoseValue = "";
                    String colorValue = "";

                    try {

                        // The scan stops at the first 0x52 byte, but that position is not used
                        // afterwards, because the whole buffer is then split on pipes.
                        for (int i = 0; i < data.length; i++) {
                            if (data[i] == 0x52) {



                                String dataa = "";
                                try {
                                    dataa = new String(data, "US-ASCII");
                                } catch (UnsupportedEncodingException e) {
                                    Logger.e(TAG, "UnsupportedEncodingException", e);
                                }
                                // Fields are taken by index from the start of the buffer: field 2
                                // is checked for GlucoseA, 3 is the value, 4 carries unit and
                                // sample flags, 6 high, low or temperature, 7 the meal tag, and 8
                                // the edit or delete marks.
                                String[] splitData = dataa.split("\\|");

                                // GlucoseA records are skipped
                                if (splitData[2].contains("GlucoseA")) {
                                    return;
                                }

                                glucoseValue = splitData[3];
                                String flags = splitData[4];
                                String pre_post = splitData[6];
                                String log_di = splitData[7];
                                String test_intervention = splitData[8];

                                // mg is tested before mmol; if neither is present, unit keeps its
                                // value from the previous record.
                                if (flags.contains("mg")) {
                                    unit = "mg/dL";
                                } else if (flags.contains("mmol")) {
                                    unit = "mmol/L";
                                }

                                // Labels accumulate in colorValue: each later group either starts
                                // it or appends ", " and its label. For example, flags containing
                                // mg and B with a > in field 6 give unit mg/dL and "Whole Blood,
                                // High".
                                if (flags.contains("B")) {
                                    colorValue = "Whole Blood";
                                } else if (flags.contains("C")) {
                                    colorValue = "Capillary";
                                } else if (flags.contains("P")) {
                                    colorValue = "Plasma";
                                }

                                // Within each group only the first matching character counts, so a
                                // field holding both > and < is marked High only.
                                if (pre_post.contains(">")) { // RESULT_HIGH
                                    if (colorValue.trim().equalsIgnoreCase("")) {
                                        colorValue = "High";
                                    } else {
                                        colorValue = colorValue + ", High";
                                    }
                                } else if (pre_post.contains("<")) { // RESULT_LOW
                                    if (colorValue.trim().equalsIgnoreCase("")) {
                                        colorValue = "Low";
                                    } else {
                                        colorValue = colorValue + ", Low";
                                    }
                                } else if (pre_post.contains("T")) { // TEMP_FLAG
                                    if (colorValue.trim().equalsIgnoreCase("")) {
                                        colorValue = "Temp Flag";
                                    } else {
                                        colorValue = colorValue + ", Temp Flag";
                                    }
                                }

                                if (log_di.contains("B")) { // Log_PRE_MEAL
                                    if (colorValue.trim().equalsIgnoreCase("")) {
                                        colorValue = "Pre-Meal";
                                    } else {
                                        colorValue = colorValue + ", Pre-Meal";
                                    }
                                } else if (log_di.contains("A")) { // Log_POST_MEAL

                                    if (colorValue.trim().equalsIgnoreCase("")) {
                                        colorValue = "Post-Meal";
                                    } else {
                                        colorValue = colorValue + ", Post-Meal";
                                    }
                                } else if (log_di.contains("D")) { // LOG_BOOK

                                    if (colorValue.trim().equalsIgnoreCase("")) {
                                        colorValue = "Log Book";
                                    } else {
                                        colorValue = colorValue + ", Log Book";
                                    }
                                }

                                // The literal is E, a backslash, then D; it is tested first
                                // because such a field also contains E and would otherwise be
                                // marked Edit Flag.
                                if (test_intervention.contains("E\\D")) { //UNKNOWN_FLAG
                                    if (colorValue.trim().equalsIgnoreCase("")) {
                                        colorValue = "Unknown Flag";
                                    } else {
                                        colorValue = colorValue + ", Unknown Flag";
                                    }
                                } else if (test_intervention.contains("E")) { // EDIT_FLAG
                                    if (colorValue.trim().equalsIgnoreCase("")) {
                                        colorValue = "Edit Flag";
                                    } else {
                                        colorValue = colorValue + ", Edit Flag";
                                    }
                                } else if (test_intervention.contains("D")) { // DELETE_FLAG
                                    if (colorValue.trim().equalsIgnoreCase("")) {
                                        colorValue = "Del Flag";
                                    } else {
                                        colorValue = colorValue + ", Del Flag";
                                    }
                                }

                                String readingTime = new String();
                                String readingDate = new String();

                                // Date and time come from the twelve bytes at index-13 to index-2
                                // before the last 0x17 byte. If those digits are 202103051430, the
                                // date holds 05, 03 and 2021 in that order and the time holds 14
                                // and 30. With no 0x17 byte, both arrays stay zero-filled.
                                for (int index = data.length - 1; index >= 0; index--) {
                                    if(data[index] == 0x17) { // End of transmission block
                                        glucoseByte[0] = data[index -5];
                                        glucoseByte[1] = data[index -4];
                                        glucoseByte[2] = 0x3a;
                                        glucoseByte[3] = data[index -3];
                                        glucoseByte[4] = data[index -2];

                                        // The date is reordered: the two pairs come first, the
                                        // second before the first, and the 4-digit group last,
                                        // with a fixed byte between each. glucoseByte receives
                                        // the time, with a fixed byte between the two pairs.
                                        dateByte[0] =  data[index -7];
                                        dateByte[1] = data[index -6];
                                        dateByte[2] = 0x2d;
                                        dateByte[3] = data[index -9];
                                        dateByte[4] = data[index -8];
                                        dateByte[5] = 0x2d;
                                        dateByte[6] = data[index -13];
                                        dateByte[7] = data[index -12];
                                        dateByte[8] = data[index -11];
                                        dateByte[9] = data[index -10];

                                        break;
                                    }
                                }

                                try {
                                    readingTime = new String(glucoseByte, "US-ASCII");
                                    readingDate = new String(dateByte, "US-ASCII");
                                } catch (UnsupportedEncodingException e) {
                                    Logger.e(TAG, "UnsupportedEncodingException", e);
                                }

                                try {
                                    // The dd-MM-yyyy pattern matches the reordered day, month,
                                    // year layout built above; unlike the other device class, no
                                    // seconds are added to the time.
                                    LVConnect.GlucometerRecord glucoseRecords = new LVConnect.GlucometerRecord(readingDate, readingTime, glucoseValue, "", "",
                                            colorValue, unit, "dd-MM-yyyy");
                                    records.add(glucoseRecords);
                                    observer.readReceivedNoOfRecords(++recordCount);
                                } catch (Exception e) {
                                    Logger.e(TAG, "Exception", e);
                                }

                                // Only one record is taken per buffer, so a buffer holding several
                                // result lines yields just the first.
                                return;
                            }
                        }
                        // Reached only when the buffer has no 0x52 byte, in which case no record
                        // is added.
                        Logger.d("DataTotal", "" + rawData);
                    } catch (Exception e) {
                        Logger.e(TAG, "Exception", e);
                    }
                }

    /**
     * @return a byte array if it contains a complete record
     */
    public byte[] getExpectedBuffer() {

        byte dataa[] = new byte[]{};

        Logger.d("SAT", "inside getExpectedBuffer startIndex " + startIndex + " " + packets.size());
        try {
            for (int i = startIndex; i < packets.size(); i++) {
                dataa = LVCreativeCommons.concat(dataa, packets.get(i));
                // Packets are joined until the last byte is a line feed or endMarker appears
                // anywhere. Otherwise null is returned and startIndex stays put, so the next call
                // rejoins them with the new packet.
                if (dataa[dataa.length - 1] == 0x0A || LVCreativeCommons.indexOf(dataa, endMarker) > -1) {
                    startIndex = i + 1;
                    return dataa;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }

        return null;
    }

    /**
     * collects raw data until the first ack is reached, then queues the packets
     * @param data input to aggrgate
     */
    public void holderData(byte[] data) {
        if (!firstAckReached) {
            firstAckReached = findFirstAckReached(data);
            Logger.d("SAT", "inside holderdata firstAck " + firstAckReached);
            for(int i = 0; i < data.length; i++) {
                // Going through the hex string keeps an ASCII byte as its own character; a
                // negative byte becomes a char from the low 16 bits of its sign-extended value.
                rawData.append((char)(Long.parseLong(Integer.toHexString(data[i]),16)));
            }
        } else {
            packets.add(data);
        }
    }

    public void processData() throws UnsupportedEncodingException {

        StringBuilder stringBuilder;
        if (firstAckReached) {
            // One completed buffer is handled per incoming chunk, so queued buffers are taken in
            // order across later calls.
            byte[] temp = getExpectedBuffer();
            if (temp != null) {
                stringBuilder = new StringBuilder("inside processData data size is ").append(temp.length);
                Logger.d("SAT", stringBuilder.toString());
                if (!dateParsed) {
                    Logger.d("DataTotalfinal", "" + rawData);
                    checkDateOfMeter(rawData.toString());
                }
                findValidDataFromBuffer(temp);
                // The end test looks only for endMarker, and the total reported is recordCount, so
                // it equals the number of records parsed rather than a count read from the meter.
                if (LVCreativeCommons.indexOf(temp, endMarker) > -1) {
                    Logger.d("SAT", "End reached ");
                    observer.readTotalNoOfRecordsReceived(recordCount);
                    observer.readGlucometerReadingsWithData(records);
                    dataEnd = true;
                }
            } else {
                Logger.d("SAT", "Yes data but data null");
            }
        } else {
            Logger.d("SAT", "inside processData FirstAck not reached");
        }
    }

}
