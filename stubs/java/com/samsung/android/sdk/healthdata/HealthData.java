// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. The platform behind it is the stand-in Samsung Health
// app (com.velvevia.stubdevice.SamsungHealthApp): connecting fails as the SDK does when it is not
// installed, and every data call needs a connection.
package com.samsung.android.sdk.healthdata;

import java.util.HashMap;
import java.util.Map;

/** One record of a read or aggregate result: named values. */
public class HealthData {

    private final Map<String, Object> values = new HashMap<>();

    HealthData(Map<String, Object> values) {
        this.values.putAll(values);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    /** 0 when the record has no number under the key, as the SDK gives. */
    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
