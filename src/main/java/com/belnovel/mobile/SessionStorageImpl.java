/*
 * Keeps all session state in one SessionData that the serializer loads in the constructor and that
 * then lives in memory. Record, image and peripheral mutators change only that in-memory object.
 * save, storeUser and removeStoredUser write it back. The class serves as both session storage and
 * user storage over the same object. Records and image entries are matched by record identifier.
 */
package com.belnovel.mobile;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.belnovel.common.BitmapUtil;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

final class SessionStorageImpl implements SessionStorage, UserStorage {

	private final SessionDataSerializer serializer;
	private final SessionData sessionData;
	private final Context context;

	public SessionStorageImpl(Context context, SessionDataSerializer serializer) {
		this.context = context.getApplicationContext();
		this.serializer = serializer;
		sessionData = serializer.read();
	}

	@Override
	public void clear() {
		// The image files are deleted before the map that points to them is emptied. Clearing the
		// map first would lose the paths. The serializer's file is removed without a save.
		getQueuedRecords().clear();

		// Iterate through all the files and delete them
		getImageRecordQueue().clear();
		for (File file : getRecordImageMap().values()) {
			file.delete();
		}
		getRecordImageMap().clear();
		serializer.clear();
	}

	@Override
	public boolean deleteFile(String identifier) {
		// Returns false when no image is stored for the identifier or when the file cannot be
		// deleted.
		File file = getImage(identifier);
		return file != null && file.delete();
	}

	@Override
	public Record getRecord(@NonNull String identifier) {
		// A linear scan that returns the first record whose identifier matches, or null if there
		// is none.
		for (Record record : sessionData.getRecords()) {
			if (identifier.equals(record.getIdentifier())) {
				return record;
			}
		}
		return null;
	}

	@Override
	public boolean putRecord(@NonNull Record record) {
		// Removing any record with the same identifier first keeps identifiers unique. The new
		// record then goes to the end of the queue.
		removeRecord(record);
		sessionData.getRecords().add(record);
		return false;
	}

	@Override
	public boolean removeRecord(@NonNull Record record) {
		for (Record queuedRecord : sessionData.getRecords()) {
			if (queuedRecord.getIdentifier().equals(record.getIdentifier())) {
				// Returning right after the removal means the loop never continues over the
				// changed collection. Only the first match is removed.
				return sessionData.getRecords().remove(queuedRecord);
			}
		}
		return false;
	}

	@Override
	public User removeStoredUser() {
		// Returns the user that was stored before clearing it, and saves the cleared state at
		// once.
		User storedUser = getStoredUser();
		sessionData.setUser(null);
		save();
		return storedUser;
	}

	@Override
	public void save() {

		// Serialises concurrent writes from this object. An IOException is logged and not
		// rethrown, so callers do not learn that the save failed.
		synchronized (this) {
			try {
				serializer.write(sessionData);
			} catch (IOException e) {
				BelnovelLog.e(e);
			}
		}
	}

	@Override
	public void storeUser(User user) {
		sessionData.setUser(user);
		save();
	}

	@Override
	public ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(Integer bluetoothPeripheralID) {
		return sessionData.getDataForBluetoothPeripheralID(bluetoothPeripheralID);
	}

	@Override
	public File getImage(String identifier) {
		return sessionData.getImageQueue().get(identifier);
	}

	@Override
	public Map<String, Record> getImageRecordQueue() {
		return sessionData.getImageRecordQueue();
	}

	@Override
	public Queue<Record> getQueuedRecords() {

		return sessionData.getRecords();
	}

	@Override
	public Map<String, File> getRecordImageMap() {
		return sessionData.getImageQueue();
	}

	@Override
	public User getStoredUser() {

		return sessionData.getUser();
	}

	@Override
	public File saveImageForRecord(Record record, Bitmap bitmap) {

		// Only writes the bitmap to private storage and returns the file. It does not record the
		// file in the image map; that is up to the caller.
		return BitmapUtil.saveBitmapToPrivateStorage(context, bitmap);
	}


	@Override
	public void setDataForBluetoothPeripheral(Integer bluetoothPeripheralID, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> peripheralData) {
		// Changes the in-memory data only; it reaches disk on the next save.
		sessionData.setDataForBluetoothPeripheral(bluetoothPeripheralID, peripheralData);
	}
}
