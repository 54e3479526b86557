// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. This machine has no Samsung Health platform, so
// connecting fails as the SDK does when the platform is not installed, and every data call needs a
// connection.
package com.samsung.android.sdk.healthdata;

import android.app.Activity;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Asks for and checks the user's permission to read data types. */
public class HealthPermissionManager {

    /** Kinds of access to a data type. */
    public enum PermissionType {
        READ
    }

    /** A data type with a kind of access. */
    public static class PermissionKey {
        private final String dataType;
        private final PermissionType permissionType;

        public PermissionKey(String dataType, PermissionType permissionType) {
            this.dataType = dataType;
            this.permissionType = permissionType;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PermissionKey)) {
                return false;
            }
            PermissionKey key = (PermissionKey) other;
            return Objects.equals(dataType, key.dataType) && permissionType == key.permissionType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(dataType, permissionType);
        }
    }

    /** Whether each asked key was granted. */
    public static class PermissionResult {
        private final Map<PermissionKey, Boolean> resultMap;

        PermissionResult(Map<PermissionKey, Boolean> resultMap) {
            this.resultMap = resultMap;
        }

        public Map<PermissionKey, Boolean> getResultMap() {
            return resultMap;
        }
    }

    private final HealthDataStore store;

    public HealthPermissionManager(HealthDataStore store) {
        this.store = store;
    }

    /** Needs a connection; nothing is granted without the platform. */
    public Map<PermissionKey, Boolean> isPermissionAcquired(Set<PermissionKey> keys) {
        store.checkConnected();
        return notGranted(keys);
    }

    /** Needs a connection; without the platform there is no screen to grant anything. */
    public HealthResultHolder<PermissionResult> requestPermissions(Set<PermissionKey> keys, Activity activity) {
        store.checkConnected();
        return new HealthResultHolder<>(new PermissionResult(notGranted(keys)));
    }

    private static Map<PermissionKey, Boolean> notGranted(Set<PermissionKey> keys) {
        Map<PermissionKey, Boolean> result = new LinkedHashMap<>();
        for (PermissionKey key : keys) {
            result.put(key, Boolean.FALSE);
        }
        return result;
    }
}
