/*
 * Holds MFA contact points in an insertion-ordered map from a type key, such as SMS or EMAIL, to
 * an address. The preferred type is SMS when present, otherwise EMAIL, whatever the insertion
 * order. getPreferredContactTypeValue applies the same rule to return the address. After
 * clearMFAContactPointData the map is null, so every lookup, getContactPoints included, returns
 * null.
 */
package com.velvevia.lvmobility.user;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class MFAContactPointData {
    public static final String SMS = "SMS";
    public static final String EMAIL = "EMAIL";

    private LinkedHashMap<String, String> mContactPointsMap = new LinkedHashMap<>();


    public void clearMFAContactPointData() {
        mContactPointsMap = null;
    }

    /**
     * A reverse lookup that scans entries in insertion order and returns the first key whose value
     * equals the argument. If two keys share an address, the earlier one wins. Objects.equals lets
     * a null argument match a null value.
     */
    public String getContactPointKey(String value) {
        if(mContactPointsMap != null) {
            for (Map.Entry<String, String> entry : mContactPointsMap.entrySet()) {
                if (Objects.equals(value, entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    public LinkedHashMap<String, String> getContactPoints() {
        return mContactPointsMap;
    }

    /**
     * This Method Returns the Preferred Type, Sms or Email
     */
    public String getPreferredContactType() {
        if(mContactPointsMap != null){

            if (mContactPointsMap.containsKey(SMS)) {
                return SMS;
            }
            if (mContactPointsMap.containsKey(EMAIL)) {
                return EMAIL;
            }
        }
        return null;
    }

    /**
     * This Method Returns the Actual Value of the preferred contact point, like a phone number or an e-mail address
     */
    public String getPreferredContactTypeValue() {
        if(mContactPointsMap != null){
            if(mContactPointsMap.containsKey(SMS)){
                return mContactPointsMap.get(SMS);
            }
            if (mContactPointsMap.containsKey(EMAIL)) {
                return mContactPointsMap.get(EMAIL);
            }
        }
        return null;
    }

    public void setContactPoints(LinkedHashMap<String, String> contactPoints) {
        mContactPointsMap = contactPoints;
    }
}
