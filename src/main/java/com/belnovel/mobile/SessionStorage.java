package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.belnovel.mobile.record.Record;

import java.io.File;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the session keeps on the device: the records waiting for upload, the meter photos waiting
 * for their record's upload, and per-peripheral data.
 */
interface SessionStorage {
    void clear();

    boolean deleteFile(String identifier);

    Record getRecord(@NonNull String identifier);

    boolean putRecord(@NonNull Record record);

    boolean removeRecord(@NonNull Record record);

    void save();

    ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(Integer bluetoothPeripheralID);

    File getImage(String identifier);

    Map<String, Record> getImageRecordQueue();

    Queue<Record> getQueuedRecords();

    Map<String, File> getRecordImageMap();

    File saveImageForRecord(Record record, Bitmap bitmap);

    void setDataForBluetoothPeripheral(Integer bluetoothPeripheralID, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> peripheralData);
}
