/*
 * Keeps multi-factor contact points as an insertion-ordered map from contact type to its address.
 * Lookups run in both directions, the preferred type favours SMS over EMAIL, and each method
 * tolerates the map being cleared to null.
 */
package com.velvevia.ccm.user;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class MFAContactPointData {

    public static final String SMS = "SMS";
    public static final String EMAIL = "EMAIL";

    private LinkedHashMap<String, String> mContactPointsMap = new LinkedHashMap<>();

    public String getContactPointKey(String contactPointValue) {
        if (mContactPointsMap != null) {
            for (Map.Entry<String, String> entry : mContactPointsMap.entrySet()) {
                // Objects.equals lets a null value match a null entry; the first match in
                // insertion order wins when two types share a value.
                if (Objects.equals(contactPointValue, entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    public String getPreferredContactType() {
        if (mContactPointsMap != null) {
            // SMS wins whatever the order: a map holding EMAIL then SMS still yields SMS.
            if (mContactPointsMap.containsKey(SMS)) {
                return SMS;
            } else {
                if (mContactPointsMap.containsKey(EMAIL)) {
                    return EMAIL;
                }
            }
        }
        return null;
    }

    public String getPreferredContactTypeValue() {
        if (mContactPointsMap != null) {
            if (mContactPointsMap.containsKey(SMS)) {
                // If SMS is present with a null value, null is returned without falling back to
                // EMAIL.
                return mContactPointsMap.get(SMS);
            } else {
                if (mContactPointsMap.containsKey(EMAIL)) {
                    return mContactPointsMap.get(EMAIL);
                }
            }
        }
        return null;
    }

    public void clearMFAContactPointData() {
        mContactPointsMap = null;
    }

    public LinkedHashMap<String, String> getContactPoints() {
        return mContactPointsMap;
    }

    public void setContactPoints(LinkedHashMap<String, String> mContactPointsMap) {
        this.mContactPointsMap = mContactPointsMap;
    }
}
