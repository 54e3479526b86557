package com.gardafen.concurrency;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A thread that runs its own Looper. Other threads can block in getLooper() until the looper
 * exists and then post work through getThreadHandler().
 */
public class NamedHandlerThread extends Thread {
    /**
     * @return The {@link Looper} attached to this thread.
     */
    public Looper getLooper() {
        // Before start() or after the thread has ended there is no looper to wait for, so this
        // returns null instead of blocking forever.
        if (!isAlive()) {
            return null;
        }

        // If the thread has been started, wait until the looper has been created.
        boolean wasInterrupted = false;
        synchronized (this) {
            // isAlive() is checked again on each wakeup, so a thread that dies before preparing
            // its looper cannot leave callers waiting.
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // An interrupt does not end the wait. It is only remembered and restored
                    // below, so the caller still sees it.
                    wasInterrupted = true;
                }
            }
        }

        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }

        return looper;
    }

    @NonNull
    public Handler getThreadHandler() {
        if (threadHandler == null) {
            // Created on first use and reused after that. The first call may block in getLooper()
            // until the looper exists.
            threadHandler = new Handler(getLooper());
        }
        return threadHandler;
    }

    /**
     * Returns false when there is no looper. quit() drops pending messages, while quitSafely()
     * still runs messages that are already due.
     */
    public boolean quit() {
        boolean result = false;
        Looper loop = getLooper();
        if (loop != null) {
            loop.quit();
            result = true;
        }
        return result;
    }

    public boolean quitSafely() {
        boolean result = false;
        Looper loop = getLooper();
        if (loop != null) {
            loop.quitSafely();
            result = true;
        }
        return result;
    }

    public int getThreadId() {
        return threadId;
    }

    /**
     * Call back method that can be explicitly overridden if needed to execute some
     * setup before Looper loops.
     */
    @SuppressWarnings({"EmptyMethod"})
    public void onLooperPrepared() {
    }

    /**
     * @param name Used to name the thread internally.
     */
    public NamedHandlerThread(@NonNull String name) {
        super();
        // On API level Q the name is not set, and the thread keeps its default name.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.Q) {
            setName("td__" + name);
        }
        mPriority = Process.THREAD_PRIORITY_DEFAULT;
    }

    /**
     * @param name     Used to name the thread internally.
     * @param priority See {@link Process#setThreadPriority(int)}.
     */
    public NamedHandlerThread(@NonNull String name, int priority) {
        super();
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.Q) {
            setName("td__" + name);
        }
        mPriority = priority;
    }

    public void run() {
        // Record thread ID
        threadId = Process.myTid();

        Looper.prepare();

        // The looper is published under the lock and notifyAll() wakes every thread waiting in
        // getLooper().
        synchronized (this) {
            looper = Looper.myLooper();
            notifyAll();
        }

        // This sets the priority of the calling thread, so it must run here on the looper thread.
        Process.setThreadPriority(mPriority);
        onLooperPrepared();
        Looper.loop();

        // Reached only after the looper quits.
        threadId = -1;
    }

    public Looper looper;

    @Nullable
    public Handler threadHandler;

    public int threadId = -1;

    /**
     * See {@link Process#setThreadPriority(int)}
     */
    public int mPriority;

}
