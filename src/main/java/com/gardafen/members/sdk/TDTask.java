package com.gardafen.members.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Handle on one SDK request (a route call, a data call). The request checks isCancelled() before it
 * acts on the response, and marks the task completed or failed.
 */
public class TDTask {

    public enum Status {
        RUNNING,
        COMPLETED,
        ERROR,
        CANCELLED
    }

    @NonNull
    private final String name;

    private volatile Status status = Status.RUNNING;

    private int errorCode;

    @Nullable
    private String errorString;

    public TDTask(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Status getStatus() {
        return status;
    }

    /** Stops a running task; its response is then ignored. Has no effect once it has finished. */
    public synchronized void cancel() {
        if (status == Status.RUNNING) {
            status = Status.CANCELLED;
        }
    }

    public boolean isCancelled() {
        return status == Status.CANCELLED;
    }

    public boolean isRunning() {
        return status == Status.RUNNING;
    }

    public synchronized void complete() {
        if (status == Status.RUNNING) {
            status = Status.COMPLETED;
        }
    }

    public void setError() {
        setError(0, null);
    }

    public synchronized void setError(int code, @Nullable String message) {
        if (status == Status.RUNNING) {
            status = Status.ERROR;
            errorCode = code;
            errorString = message;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorString() {
        return errorString;
    }

    @NonNull
    @Override
    public String toString() {
        return "TDTask(" + name + ", " + status + ")";
    }
}
