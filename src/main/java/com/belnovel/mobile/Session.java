package com.belnovel.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Belnovel user session: who the SDK works for, the records submitted for that user and
 * waiting to be sent, and per-peripheral data (pairing passwords, user slots) kept while the
 * session lasts. One instance per process.
 */
public class Session {

    /**
     * Hears sessions start and stop. On stop it gets the records that were still queued.
     */
    public interface SessionConnectionListener {
        void onSessionStarted(@NonNull User user);

        void onSessionStopped(@NonNull User user, @Nullable List<Record> unsentRecords);
    }

    private static volatile Session instance;

    @Nullable
    private User user;
    private final List<Record> queuedRecords = new ArrayList<>();
    private final ConcurrentHashMap<Integer, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>>> peripheralData =
            new ConcurrentHashMap<>();
    private final List<SessionConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    protected Session() {
    }

    @NonNull
    public static Session getInstance() {
        if (instance == null) {
            synchronized (Session.class) {
                if (instance == null) {
                    instance = new Session();
                }
            }
        }
        return instance;
    }

    /**
     * True when a session runs for a real user (not none, not the default user).
     */
    public static boolean isValid() {
        User current = getInstance().getUser();
        return current != null && !User.DEFAULT_USER.equals(current);
    }

    @Nullable
    public synchronized User getUser() {
        return user;
    }

    /**
     * Ends any running session for another user, then starts one for this user.
     */
    public void startSessionWithUser(@NonNull User newUser) {
        synchronized (this) {
            if (newUser.equals(user)) {
                return;
            }
        }
        endSession();
        synchronized (this) {
            user = newUser;
        }
        BelnovelLog.i("Started Belnovel session");
        for (SessionConnectionListener listener : connectionListeners) {
            listener.onSessionStarted(newUser);
        }
    }

    /**
     * Forgets the user, the queued records and the peripheral data. Listeners get the records
     * that had not been sent. Does nothing when no session runs.
     */
    public void endSession() {
        User endedUser;
        List<Record> unsent;
        synchronized (this) {
            if (user == null) {
                return;
            }
            endedUser = user;
            unsent = new ArrayList<>(queuedRecords);
            user = null;
            queuedRecords.clear();
            peripheralData.clear();
        }
        BelnovelLog.i("Ended Belnovel session");
        for (SessionConnectionListener listener : connectionListeners) {
            listener.onSessionStopped(endedUser, unsent);
        }
    }

    public void addSessionConnectionListener(@NonNull SessionConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * Queues the record for the session's user. Without a real user the record is refused and
     * logged.
     */
    public void submitRecord(@NonNull Record record) {
        submitRecords(Collections.singletonList(record));
    }

    public synchronized void submitRecords(@NonNull Collection<Record> records) {
        if (user == null || User.DEFAULT_USER.equals(user)) {
            BelnovelLog.w("No valid user: %d record(s) not submitted", records.size());
            return;
        }
        queuedRecords.addAll(records);
        BelnovelLog.d("Queued records size is " + queuedRecords.size());
    }

    /**
     * A snapshot of the records submitted in this session and not yet sent.
     */
    @NonNull
    public synchronized List<Record> getQueuedRecords() {
        return new ArrayList<>(queuedRecords);
    }

    /**
     * The data stored for a peripheral, by key; an empty map when there is none. The map returned
     * is a copy: store changes with {@link #setDataForBluetoothPeripheral}.
     */
    @NonNull
    public ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(int peripheralID) {
        ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> data = peripheralData.get(peripheralID);
        return data == null ? new ConcurrentHashMap<>() : new ConcurrentHashMap<>(data);
    }

    public void setDataForBluetoothPeripheral(int peripheralID, @NonNull ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> data) {
        peripheralData.put(peripheralID, new ConcurrentHashMap<>(data));
    }
}
