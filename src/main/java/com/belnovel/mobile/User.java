package com.belnovel.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

/**
 * The Belnovel user a session runs for: the partner organization, the user's ID in it and the
 * user's access token. Two users are equal when all three match.
 */
public final class User implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * The placeholder user of an SDK that has no real user set up: it may not submit records,
     * set passive peripherals or monitor devices.
     */
    public static final User DEFAULT_USER = new User("", "", "");

    private final String organizationID;
    private final String belnovelUserID;
    private final String token;

    public User(@Nullable String organizationID, @Nullable String belnovelUserID, @Nullable String token) {
        this.organizationID = organizationID;
        this.belnovelUserID = belnovelUserID;
        this.token = token;
    }

    @Nullable
    public String getOrganizationID() {
        return organizationID;
    }

    @Nullable
    public String getBelnovelUserID() {
        return belnovelUserID;
    }

    @Nullable
    public String getAccessToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        return Objects.equals(organizationID, user.organizationID)
                && Objects.equals(belnovelUserID, user.belnovelUserID)
                && Objects.equals(token, user.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(organizationID, belnovelUserID, token);
    }

    @NonNull
    @Override
    public String toString() {
        // The token is left out so it never reaches a log.
        return "User{organization=" + organizationID + ", user=" + belnovelUserID + '}';
    }
}
