// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. The platform behind it is the stand-in Samsung Health
// app (com.velvevia.stubdevice.SamsungHealthApp): connecting fails as the SDK does when it is not
// installed, and every data call needs a connection.
package com.samsung.android.sdk.healthdata;

import android.app.Activity;

import com.velvevia.stubdevice.SamsungHealthApp;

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

    /** Needs a connection; whether the user has let this app read each key's data type. */
    public Map<PermissionKey, Boolean> isPermissionAcquired(Set<PermissionKey> keys) {
        store.checkConnected();
        return granted(keys);
    }

    /** Needs a connection; the app's permission screen grants the keys when the user allows them. */
    public HealthResultHolder<PermissionResult> requestPermissions(Set<PermissionKey> keys, Activity activity) {
        store.checkConnected();
        if (SamsungHealthApp.userAllows()) {
            for (PermissionKey key : keys) {
                SamsungHealthApp.grant(key.dataType);
            }
        }
        return new HealthResultHolder<>(new PermissionResult(granted(keys)));
    }

    private static Map<PermissionKey, Boolean> granted(Set<PermissionKey> keys) {
        Map<PermissionKey, Boolean> result = new LinkedHashMap<>();
        for (PermissionKey key : keys) {
            result.put(key, SamsungHealthApp.isGranted(key.dataType));
        }
        return result;
    }
}
