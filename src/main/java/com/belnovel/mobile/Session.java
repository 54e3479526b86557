package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Belnovel user session: who the SDK works for, the records submitted for that user (stored on
 * the device and uploaded by the session queue), and per-peripheral data (pairing passwords, user
 * slots). One instance per process, {@link SessionImpl}; the user is kept on the device, so a
 * session outlives the process.
 */
public abstract class Session {

    /**
     * Hears sessions start and stop. On stop it gets the records that were still queued.
     */
    public interface SessionConnectionListener {
        void onSessionStarted(@NonNull User user);

        void onSessionStopped(@NonNull User user, @Nullable List<Record> unsentRecords);
    }

    private static volatile Session instance;

    @NonNull
    protected final AppComponent appComponent;
    @NonNull
    protected WeakReference<SessionListener> sessionListener = new WeakReference<>(null);
    /** The running session's user part; null when no session runs. */
    @Nullable
    protected volatile UserComponent userComponent;
    private volatile boolean silenced;
    private final List<SessionConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    protected Session(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
        // A user stored by an earlier process resumes its session.
        this.userComponent = appComponent.getUserComponentBuilder().build();
    }

    /**
     * @throws IllegalStateException before {@link BelnovelMobile#initialize} has run
     */
    @NonNull
    public static Session getInstance() {
        if (instance == null) {
            synchronized (Session.class) {
                if (instance == null) {
                    AppComponent appComponent = BelnovelMobile.getInstance().getAppComponent();
                    if (appComponent == null) {
                        throw new IllegalStateException("Must call BelnovelMobile#initialize(context) first");
                    }
                    instance = new SessionImpl(appComponent);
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
    public User getUser() {
        return userComponent == null ? null : appComponent.getUserStorage().getStoredUser();
    }

    public void setSessionListener(@Nullable SessionListener listener) {
        sessionListener = new WeakReference<>(listener);
    }

    /** True while a session ends: the records it drops are not reported one by one. */
    protected boolean callbacksAreSilenced() {
        return silenced;
    }

    /**
     * Ends any running session for another user, then starts one for this user.
     */
    public void startSessionWithUser(@NonNull User newUser) {
        if (userComponent != null && newUser.equals(getUser())) {
            return;
        }
        endSession();
        synchronized (this) {
            appComponent.getUserStorage().storeUser(newUser);
            userComponent = appComponent.getUserComponentBuilder().bindUser(newUser).build();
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
            if (userComponent == null) {
                return;
            }
            silenced = true;
            unsent = getQueuedRecords();
            appComponent.getSessionQueue().clear();
            synchronized (appComponent.getSessionQueue().lock) {
                appComponent.getAppStorage().clear();
            }
            endedUser = appComponent.getUserStorage().removeStoredUser();
            appComponent.getUserComponentBuilder().bindUser(null);
            userComponent = null;
            silenced = false;
        }
        BelnovelLog.i("Ended Belnovel session");
        if (endedUser != null) {
            for (SessionConnectionListener listener : connectionListeners) {
                listener.onSessionStopped(endedUser, unsent);
            }
        }
    }

    public void addSessionConnectionListener(@NonNull SessionConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * Queues the record for upload for the session's user.
     */
    public abstract void submitRecord(@NonNull Record record);

    /**
     * Queues the record and its meter photo for upload for the session's user.
     */
    public abstract void submitRecord(@NonNull Record record, @Nullable Bitmap bitmap);

    public abstract void submitRecords(@NonNull Collection<Record> records);

    /**
     * A snapshot of the records submitted in this session and not yet sent.
     */
    @NonNull
    public abstract List<Record> getQueuedRecords();

    /**
     * The data stored for a peripheral, by key; an empty map when there is none. The map returned
     * is a copy: store changes with {@link #setDataForBluetoothPeripheral}.
     */
    @NonNull
    public ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(int peripheralID) {
        return appComponent.getAppStorage().getDataForBluetoothPeripheralID(peripheralID);
    }

    public void setDataForBluetoothPeripheral(int peripheralID, @NonNull ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> data) {
        synchronized (appComponent.getSessionQueue().lock) {
            appComponent.getAppStorage().setDataForBluetoothPeripheral(peripheralID, data);
            appComponent.getAppStorage().save();
        }
    }
}
