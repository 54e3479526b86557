/*
 * Collects a glucose meter's ASCII transfer chunk by chunk and reports what it parses to the
 * observer. aggregateData copies each chunk and hands it to holderData. Until a CR LF
 * acknowledgement is found, holderData keeps each chunk as raw text and searches it for the record
 * count; after that it queues each chunk in packets. processData then joins queued packets into
 * one CR LF terminated buffer, reads the meter date from the raw text once, parses fixed-width
 * records and finally delivers the record list. Once dataEnd is set, further chunks are ignored.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import android.content.Context;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Device02 implements LVConnectConstants {

    public static final String TAG = Device02.class.getName();
    public onAggregateResults observer;
    public List<byte[]> packets = new ArrayList<byte[]>();
    public List<LVConnect.GlucometerRecord> records = new ArrayList<LVConnect.GlucometerRecord>();
    /**
     * Bytes received before the acknowledgement, joined across chunks so that a count line split
     * over two notifications can still be found.
     */
    public byte buffer[] = new byte[]{};
    public boolean dataEnd = false;
    /**
     * Index in packets of the first packet not yet returned by getExpectedBuffer.
     */
    public int startIndex = 0;
    public int recordCount = 0;
    public boolean firstAckReached = false;
    /**
     * Stays -1 until the count is read; since recordCount starts at 0, the equality test in
     * processData cannot end the transfer before then.
     */
    public int totalRecords = -1;
    public boolean dateParsed = false;
    public StringBuilder rawData = new StringBuilder();
    public String monthNames[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public Context context;

    /**
     * Constructor
     * @param mObserver listener for results of data parsing
     * @param context   context of calling activity/application
     */
    public Device02(onAggregateResults mObserver, Context context) {
        observer = mObserver;
        this.context = context;
    }

    /**
     * interface to receive data
     * @param noOfBytes  number of data byte array should expect
     * @param dataBuffer this is data received on characteristics set for receiving data
     * @throws UnsupportedEncodingException
     */
    public synchronized void aggregateData(int noOfBytes, byte dataBuffer[]) throws UnsupportedEncodingException {

        // Only the first noOfBytes bytes of dataBuffer are passed on.
        byte temp[] = null;
        try {
            temp = new byte[noOfBytes];
            System.arraycopy(dataBuffer, 0, temp, 0, noOfBytes);
        } catch (Exception e) {
            Logger.e(TAG, "UnsupportedEncodingException", e);
        }

        // Once the end has been delivered, dataEnd stops later chunks from being queued or parsed,
        // so records are not delivered twice.
        if (!dataEnd) {
            holderData(temp);
            processData();
        } else {
            Logger.d("aggregateData", "inside aggregateData data end reached");
        }
    }

    /**
     * Parses the meter's date from the fourth line of the raw data and reports it to the observer.
     * @param date unused, the collected raw data is read instead
     * @return returns true if date can be parsed else false
     */
    public boolean checkDateOfMeter(String date) {
        // The date comes from the fourth line of rawData, not from the argument. Fewer than four
        // lines, or a line under 18 characters, returns false.
        String[] splitData = rawData.toString().split("\\n");
        if (splitData.length < 4 || splitData[3].length() < 18) {
            return false;
        }
        // A line shaped like "Mar  05 2021 14:30" has the month name at 0-2, the day at 5-6, the
        // year at 8-11 and the time at 13-17, giving "2021/03/05 14:30".
        String dts = splitData[3];
        String mnth = "";

        // Months are matched by their three-letter prefix and zero-padded to two digits, so Mar
        // gives 03 and Nov gives 11; an unmatched prefix leaves mnth empty, the parse below fails
        // and false is returned.
        for (int i = 0; i < monthNames.length; i++) {
            if (dts.substring(0, 3).equals(monthNames[i])) {
                if (i < 9) {
                    mnth = "0" + (i + 1);
                } else {
                    mnth = (i + 1) + "";
                }
            }
        }

        String dateData = dts.substring(8, 12) + "/" + mnth + "/" + dts.substring(5, 7) + " " + dts.substring(13, 18);
        Logger.d("DATES", dateData);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            Date date1 = sdf1.parse(dateData);
            long mills = date1.getTime();
            // The date reaches the observer as epoch milliseconds, read in the default time zone
            // because SimpleDateFormat uses it when none is set.
            observer.readGlucometerTimeStamp(mills);
            Logger.d("DATE", mills + "");
            dateParsed = true;
            return true;
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Buffers data until a CR LF pair is found and reads the total record count that follows a line feed.
     * @param data received bytes
     * @return true once the total record count has been read
     */
    public boolean findFirstAckReached(byte[] data) {

        try {
            // A joined buffer shorter than three bytes throws on the index check below, and the
            // outer catch turns that into false.
            buffer = LVCreativeCommons.concat(buffer, data);

            // The acknowledgement counts as complete only when CR LF sits just before the final
            // byte of the joined buffer.
            if (buffer[buffer.length - 3] == 0x0D && buffer[buffer.length - 2] == 0x0A) {

                // The three ASCII digits after each line feed are tried as the count, so "\n025"
                // gives 25; a non-numeric triple is skipped and the next line feed is tried.
                for (int i = 0; i < buffer.length - 3; i++) {
                    if (buffer[i] == 0x0A) {
                        try {
                            Logger.d("findFirstAckReached ", ""  + new String(buffer));
                            byte[] temp = new byte[3];
                            temp[0] = buffer[i + 1];
                            temp[1] = buffer[i + 2];
                            temp[2] = buffer[i + 3];
                            totalRecords = Integer.parseInt(new String(temp, "US-ASCII"));
                            Logger.d("TotalRecords", "" + new String(temp));
                            observer.readTotalNoOfRecordsReceived(totalRecords);
                            return true;
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Parses glucose records from a CR LF terminated buffer.
     * @param data ascii data received in bytes
     */
    public void findValidDataFromBuffer(byte[] data) {

        Logger.d("findValidDataFromBuffer", new String(data));

        String errorString = new String("");
        String glucoseValue = new String("");
        String date = new String("");
        String time = new String("");

        try {
            int i = 0;
            while (i < data.length) {
                try {
                    // Records are read only when the whole buffer ends in CR LF; otherwise i just
                    // steps to the end without parsing anything.
                    if (data[data.length - 1] == 0x0A && data[data.length - 2] == 0x0D) {

                        byte[] dataRecordNumber = new byte[3];
                        byte[] dataTime = new byte[5];
                        byte[] dataDateTime = new byte[12];
                        byte[] dataErrorCode = new byte[4];

                        // Each record is fixed-width from offset i: bytes 0-2 become the value,
                        // 5-16 the date, 18-22 the time and 27-30 the four-character flag.
                        int it = i + 5;
                        do {
                            dataDateTime[it - (i + 5)] = data[it];
                            it++;
                        } while (it < i + 17);

                        it = i + 18;
                        do {
                            dataTime[it - (i + 18)] = data[it];
                            it++;
                        } while (it < i + 23);

                        dataRecordNumber[0] = data[i + 0];
                        dataRecordNumber[1] = data[i + 1];
                        dataRecordNumber[2] = data[i + 2];

                        it = i + 27;
                        do {
                            dataErrorCode[it - (i + 27)] = data[it];
                            it++;
                        } while (it < i + 31);

                        try {
                            glucoseValue = new String(dataRecordNumber, "US-ASCII");
                            time = new String(dataTime, "US-ASCII");
                            date = new String(dataDateTime, "US-ASCII");
                            errorString = new String(dataErrorCode, "US-ASCII");
                        } catch (UnsupportedEncodingException e) {
                            Logger.e(TAG, "UnsupportedEncodingException", e);
                        }

                        String errorMsg = "";
                        // A flag of "0x01" is counted toward the total but adds no record; "0x00"
                        // adds a record with no message, "0x02" one marked Temp Flag and any other
                        // flag one marked Unknown Flag.
                        if (errorString.equalsIgnoreCase("0x01")) {
                            observer.readReceivedNoOfRecords(++recordCount);
                        } else {
                            if (errorString.equalsIgnoreCase("0x00")) {
                                errorMsg = "";
                            } else if (errorString.equalsIgnoreCase("0x02")) {
                                errorMsg = "Temp Flag";
                            } else {
                                errorMsg = "Unknown Flag";
                            }

                            date = LVCreativeCommons.getParsableDate(date);

                            // Seconds are appended to the time; the date pattern is chosen by
                            // whether the fourth character of the parsed date is whitespace,
                            // picking the abbreviated or the full month form.
                            LVConnect.GlucometerRecord glucoseRecords = new LVConnect.GlucometerRecord(date, time + ":00", glucoseValue, "", "",
                                    errorMsg, "mg/dL", Character.isWhitespace(date.charAt(3)) ? "MMM  dd yyyy" : "MMMM dd yyyy");
                            records.add(glucoseRecords);
                            observer.readReceivedNoOfRecords(++recordCount);
                        }
                        // Together with the i++ below, the next record starts 33 bytes later. A
                        // read past the end throws, and the catch then moves i one byte at a time
                        // until the loop ends.
                        i += 32;
                    }
                    i++;
                } catch (Exception e) {
                    i++;
                }
            }

        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }
    }

    /**
     *
     * @return a byte array if it contains a complete record
     */
    public byte[] getExpectedBuffer() {

        byte dataa[] = new byte[]{};

        try {
            Logger.d("getExpectedBuffer", "inside getExpectedBuffer startIndex " + startIndex + " " + packets.size());

            // Packets are joined from startIndex until they end with CR LF or hold the end marker.
            // If none do, null is returned and startIndex stays put, so the next call rejoins the
            // same packets plus the new one.
            for (int i = startIndex; i < packets.size(); i++) {

                dataa = com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.LVCreativeCommons.concat(dataa, packets.get(i));

                if (dataa.length >= 2 && ((dataa[dataa.length -2] == 0x0D
                        && dataa[dataa.length -1] == 0x0A) || isEndReached(dataa))) {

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
        Logger.d("Holderdata", "" + new String(data));
        // Before the acknowledgement, each chunk goes into rawData rather than packets, including
        // the chunk that completes it, so its bytes are never parsed as records.
        if (!firstAckReached) {
            firstAckReached = findFirstAckReached(data);
            for(int i = 0; i < data.length; i++) {
                // Going through the hex string keeps an ASCII byte as its own character; a
                // negative byte becomes a char from the low 16 bits of its sign-extended value.
                rawData.append((char)(Long.parseLong(Integer.toHexString(data[i]),16)));
            }
        } else {
            Logger.d("elseHolderdata ", "" + new String(data));
            packets.add(data);
        }
    }

    // Two consecutive 0xFF bytes near the end of the buffer mark the end of data
    public boolean isEndReached(byte[] data) {

        // Pairs ending at the last, second-last or third-last byte count, so up to two bytes may
        // follow the marker. With exactly three bytes, the third check reads index -1 and the
        // catch returns false.
        if (data.length > 2) {

            for (int i = 1; i < 4; i++) {
                try {
                    if (data[data.length - i] == (byte) 0xFF && data[data.length - i - 1] == (byte) 0xFF) {
                        return true;
                    }
                } catch(Exception e) {
                    Logger.e(TAG, "Exception", e);
                    return false;
                }
            }
        }
        return false;
    }

    public void processData() throws UnsupportedEncodingException {

        StringBuilder stringBuilder;
        if (firstAckReached) {
            // Only one completed buffer is handled per incoming chunk, so queued buffers are taken
            // in order across later calls.
            byte[] temp = getExpectedBuffer();
            if (temp != null) {
                stringBuilder = new StringBuilder("inside processData data size is ").append(temp.length);
                Logger.d("processData", stringBuilder.toString());
                if (!dateParsed) {
                    checkDateOfMeter(rawData.toString());
                }
                findValidDataFromBuffer(temp);
                // The transfer ends when the counted records, including those flagged 0x01, reach
                // the announced total, or when the buffer carries the 0xFF pair; the whole list is
                // then delivered once.
                if (totalRecords == recordCount || isEndReached(temp)) {
                    Logger.d("processData", "End reached ");
                    observer.readGlucometerReadingsWithData(records);
                    dataEnd = true;
                }
            } else {
                Logger.d("processData", "Yes data but data null");
            }
        } else {
            Logger.d("processData", "inside processData FirstAck not reached");
        }
    }
}
