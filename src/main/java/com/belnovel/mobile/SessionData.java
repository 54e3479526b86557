package com.belnovel.mobile;

import com.belnovel.mobile.record.Record;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The session's stored state, written as one serialized object: the user, the records waiting for
 * upload, the photos waiting for their record (by record identifier) and per-peripheral data.
 */
public class SessionData implements Serializable {
    private static final long serialVersionUID = 0L;

    private User user;
    private final ConcurrentLinkedQueue<Record> records = new ConcurrentLinkedQueue<>();
    private final ConcurrentHashMap<String, File> imageQueue = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Record> imageRecordQueue = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>>> peripheralData =
            new ConcurrentHashMap<>();

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Queue<Record> getRecords() {
        return records;
    }

    public Map<String, File> getImageQueue() {
        return imageQueue;
    }

    public Map<String, Record> getImageRecordQueue() {
        return imageRecordQueue;
    }

    /** A copy of the peripheral's data; an empty map when there is none. */
    public ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(Integer peripheralID) {
        ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> data = peripheralData.get(peripheralID);
        return data == null ? new ConcurrentHashMap<>() : new ConcurrentHashMap<>(data);
    }

    public void setDataForBluetoothPeripheral(Integer peripheralID, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> data) {
        peripheralData.put(peripheralID, new ConcurrentHashMap<>(data));
    }
}
