package com.belnovel.mobile;

/**
 * Keeps the session's user on the device, so that a session outlives the process.
 */
interface UserStorage {
    User getStoredUser();

    void storeUser(User user);

    User removeStoredUser();
}
