/*
 * Decodes glucose meter notification packets into GlucometerRecord objects and reports progress to
 * an onAggregateResults observer. aggregateData is the entry point for each packet. holderData
 * sends the first packets to findFirstAckReached, which reads the meter clock and then the record
 * count, and it buffers every later packet. processData then takes one buffered packet per call
 * through getExpectedBuffer and parses it in findValidDataFromBuffer. All counters and lists are
 * instance state shared across calls, and once endReached is set, later packets are ignored.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import android.content.Context;
import android.util.Log;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DeviceFlex implements LVConnectConstants {

    public onAggregateResults observer;
    public static final String TAG = DeviceFlex.class.getName();
    /**
     * Packets received after the header stage, read in order by getExpectedBuffer through
     * startIndex.
     */
    public List<byte[]> mBufferedData = new ArrayList<>();
    public List<LVConnect.GlucometerRecord> glucometerRecords = new ArrayList<LVConnect.GlucometerRecord>();
    public boolean endReached = false;
    public int startIndex = 0;
    /**
     * Counts down from totalRecords by one for each parsed packet of at least 4 bytes; processData
     * compares it with totalRecords - recordsToRead to detect the end.
     */
    public int remainingRecords = 0;
    /**
     * totalRecords capped at maxRecords; for example, 300 stored records give 250, so reading
     * stops when remainingRecords reaches 50.
     */
    public int recordsToRead = 0;
    public int maxRecords = 250;
    /**
     * Stays -1 until the count packet has been parsed.
     */
    public int totalRecords = -1;
    public byte[] accumulatedBuffer= new byte[0];
    public boolean firstAckReached=false;
    public boolean ackSeen=false;
    /**
     * Seconds added to the meter's raw second counts before they are converted to milliseconds.
     */
    public long epochOffset=946684800L;

    public DeviceFlex(onAggregateResults observer, Context context) {
        this.observer = observer;
    }

    /**
     * Copies the first numBytes bytes into a new array before buffering it. The method is
     * synchronized so that packets from concurrent callbacks update the shared counters one at a
     * time.
     */
    public  synchronized  void aggregateData(int numBytes ,byte[] data) throws UnsupportedEncodingException {
        byte[] buffer=null;

        try{
            buffer = new byte[numBytes];
            System.arraycopy(data, 0, buffer, 0, numBytes);
        }catch (Exception e){
            Logger.e(TAG, "Exception", e);
        }
        // After the end has been reported, packets are dropped, so the observer receives the final
        // list once.
        if(!endReached) {
            holderData(buffer);
            processData();
        }else{
            Logger.d("SAT","inside aggregateData data end reached");
        }
    }

    /**
     * Handles the packets that come before record data in two steps driven by ackSeen. The first
     * packet of at least 3 bytes yields the meter clock and returns false; the next yields the
     * record count and returns true, which holderData stores in firstAckReached. Empty or shorter
     * packets return false and change no state.
     */
    public boolean findFirstAckReached(byte[] mBuffer) {
        accumulatedBuffer=LVCreativeCommons.concat(accumulatedBuffer,mBuffer);
        Logger.d("findFirstAckReached ","" + new String(accumulatedBuffer));
        if(mBuffer!=null && mBuffer.length >0){
        try {
            final StringBuilder stringBuilder =
                    new StringBuilder(mBuffer.length);
            for (byte byteChar : mBuffer) {
                stringBuilder.append(String.format("%02X", byteChar));
            }

           // The clock needs 10 bytes and the count 8; a shorter packet makes substring throw, and
           // the catch below logs it and returns false. ackSeen is set before the clock is parsed,
           // so even a failed clock packet sends the next packet to the count branch.
           if(stringBuilder.toString().length()>5){

               if(ackSeen) {
                   // Bytes 6 and 7 are read as a little-endian count: bytes 2C 01 give "012C" =
                   // 300, so recordsToRead becomes 250.
                   String recordCountHex = "" + stringBuilder.substring(14, 16) + stringBuilder.substring(12, 14);
                   totalRecords = Integer.parseInt(recordCountHex, 16);
                   remainingRecords = totalRecords;
                   recordsToRead = totalRecords > maxRecords ? maxRecords : totalRecords;
                   Log.d("noofreadings", "" + totalRecords);
                   observer.readTotalNoOfRecordsReceived(totalRecords);
                   return true;
               }else{
                   ackSeen=true;
                   // Bytes 6 to 9 are read little-endian as seconds, then epochOffset is added and
                   // the sum is scaled to milliseconds for the observer.
                   String timestampHex=""+stringBuilder.substring(18, 20) + stringBuilder.substring(16, 18) + stringBuilder.substring(14, 16) + stringBuilder.substring(12, 14);
                   long time_epoch=Long.parseLong(timestampHex,16);
                   time_epoch+=epochOffset;
                   time_epoch*=1000;
                   observer.readGlucometerTimeStamp(time_epoch);
                   return false;
               }
           }


        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }
    }
    return false;
    }


    /**
     * Parses one record packet. If byte 2 is 8, or the packet is under 13 bytes, it is counted but
     * yields no record. Otherwise the value comes from bytes 10-11 and the time from bytes 6-9,
     * both little-endian, and a byte 12 of 1 marks control solution. Packets under 4 bytes are
     * skipped without being counted.
     */
    public void findValidDataFromBuffer(byte[] mBuffer) {

        if (mBuffer != null && mBuffer.length > 0) {

            final StringBuilder stringBuilder =
                    new StringBuilder(mBuffer.length);
            for (byte byteChar : mBuffer) {
                stringBuilder.append(String.format("%02X", byteChar));
            }
            if(stringBuilder.toString().length()>6) {
                String dataValid = stringBuilder.toString().substring(4, 6);
                Logger.d("ValidInvalid", "" + Integer.parseInt(dataValid, 16));
                if (Integer.parseInt(dataValid, 16) != 8 && stringBuilder.length() >= 26) {
                    Logger.d("Valid ", " Readings");
                    String glucoseHex = "";

                    // Takes the hex pairs at characters 22-24 and then 20-22, which reverses bytes
                    // 10 and 11: bytes 78 00 give "0078" = 120.
                    for (int i = 24; i > 20; i = i - 2) {
                        glucoseHex = glucoseHex + stringBuilder.substring(i - 2, i);
                    }
                    int glucoseMgdl = Integer.parseInt(glucoseHex, 16);
                    Logger.d("digits", "" + glucoseMgdl + " " + glucoseHex);
                    Logger.d("Time : ", stringBuilder.substring(12, 20));
                    String time_epoch_string = "";
                    // Reverses bytes 6 to 9 the same way: bytes 10 27 00 00 give "00002710" =
                    // 10000 seconds, then epochOffset is added and the result multiplied by 1000.
                    for (int j = 20; j > 12; j = j - 2) {
                        time_epoch_string = time_epoch_string + stringBuilder.substring(j - 2, j);
                    }
                    Logger.d("Time : ", time_epoch_string + "   " + Integer.parseInt(time_epoch_string, 16));
                    long time_epoch = Long.parseLong(time_epoch_string, 16);
                    time_epoch += epochOffset;
                    time_epoch *= 1000;
                    Logger.d("timeinmiliseconds", "" + time_epoch);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(time_epoch);
                    Logger.d("Date,Time: ", calendar.get(Calendar.DATE) + ":" + calendar.get(Calendar.MONTH) + ":" + calendar.get(Calendar.YEAR) + " " + calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE));

                    // Both formatters use UTC, so the stored date and time strings render the
                    // computed instant in UTC whatever the device zone is; the Calendar log above
                    // uses the default zone.
                    SimpleDateFormat dateFormaton=new SimpleDateFormat("MM/dd/yyyy");
                    dateFormaton.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
                    SimpleDateFormat timeFormaton=new SimpleDateFormat("HH:mm:ss");
                    timeFormaton.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
                    Logger.d("Date , Time",dateFormaton.format(calendar.getTime())+"  "+timeFormaton.format(calendar.getTime()));
                    String status="";
                    if (Integer.parseInt(stringBuilder.substring(24, 26), 16) == 1){
                        Logger.d("Control", "Solution");
                        status=CONTROL_SOLUTION;
                    }
                    else
                        Logger.d("Normal", "Solution");
                    // Zero readings and control-solution readings are kept out of
                    // glucometerRecords but still lower remainingRecords below.
                    if(!String.valueOf(Integer.parseInt(glucoseHex,16)).equals("0") && !status.equals(CONTROL_SOLUTION)) {
                        LVConnect.GlucometerRecord tempGlucometerRecord = new LVConnect.GlucometerRecord(dateFormaton.format(calendar.getTime()), timeFormaton.format(calendar.getTime()), String.valueOf(Integer.parseInt(glucoseHex, 16)), "", "",status, MGDL, DATE_FORMAT2);
                        glucometerRecords.add(tempGlucometerRecord);
                    }
                    observer.readReceivedNoOfRecords(--remainingRecords);
                }else{
                    observer.readReceivedNoOfRecords(--remainingRecords);
                }
            }

        }
    }

    /**
     * Returns a copy of the next unread buffered packet and advances startIndex. It returns null
     * when every buffered packet has been read, or when an exception is logged, and processData
     * treats null as nothing to parse.
     */
    public byte[] getExpectedBuffer() {
        byte[] mBuffer = new byte[0];
        try {
            Logger.d("SAT","inside getExpectedBuffer startIndex "+startIndex+" "+mBufferedData.size());
            if(startIndex < mBufferedData.size()) {
                mBuffer = LVCreativeCommons.concat(mBuffer, mBufferedData.get(startIndex));
                startIndex++;
                return mBuffer;
            }else{
                Logger.d("SAT",mBuffer.toString());
            }
        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }
        return null;

    }
    /**
     * Until findFirstAckReached returns true, packets go to header parsing and are not buffered;
     * the packet carrying the count is not buffered either.
     */
    public void holderData(byte[] buffer) {
        if (firstAckReached == false) {
            firstAckReached = findFirstAckReached(buffer);
        }else{
            mBufferedData.add(buffer);
            Logger.d("SAT","inside HolderData mBufferedData "+mBufferedData.size());

        }

    }
    /**
     * Parses at most one buffered packet per call, matching the one packet aggregateData adds per
     * call. With zero records, the count packet itself reaches the recordsToRead == 0 branch,
     * because nothing is buffered yet and getExpectedBuffer returns null.
     */
    public void processData() throws UnsupportedEncodingException {

            if(firstAckReached) {
                byte[] finalData = getExpectedBuffer();
                if (finalData != null) {
                    Logger.d("SAT", "inside processData data size is " + finalData.length);
                    findValidDataFromBuffer(finalData);
                    if (totalRecords - recordsToRead == remainingRecords) {
                        Logger.d("SAT", "End reached ");
                        observer.readGlucometerReadingsWithData(glucometerRecords);
                        endReached = true;
                    }
                } else if (recordsToRead == 0) {
                    Logger.d("SAT", "End reached ");
                    observer.readGlucometerReadingsWithData(glucometerRecords);
                    endReached = true;
                } else {
                    Logger.d("SAT", "Yes data but data null");
                }
            }else{
                Logger.d("SAT","inside processData FirstAck not reached");
            }
    }
}
