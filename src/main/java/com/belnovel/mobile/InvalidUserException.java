package com.belnovel.mobile;

import androidx.annotation.Nullable;

/**
 * Raised when the session has no user, or only the default user, for an action that needs a real
 * one.
 */
public class InvalidUserException extends Exception {

    @Nullable
    private final User user;

    public InvalidUserException(String message) {
        this(message, null);
    }

    public InvalidUserException(String message, @Nullable User user) {
        super(message);
        this.user = user;
    }

    @Nullable
    public User getUser() {
        return user;
    }
}
