package com.gardafen.members.sdk.data;

import com.google.android.gms.maps.model.Marker;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A pharmacy from a pharmacy search or list response. Text fields are never null ("" when
 * absent); lat and lng stay -1 when the response has no coordinates.
 */
public class Pharmacy implements Serializable {

    /** The pharmacy's JSON as received; not serialized. */
    public transient JSONObject rawData;

    public String storeName = "";
    public String addressLine1 = "";
    public String addressLine2 = "";
    public String city = "";
    /** State code, e.g. "CA". */
    public String state = "";
    /** Full state name, used for accessibility. */
    public String stateName = "";
    public String zip = "";
    public String primaryPhone = "";
    public String pharmacy_id = "";
    public String erxVendorId = "";
    public String erxVendorCode = "";
    /** Distance in miles, as sent. */
    public String distance = "";
    public String isBranded = "";
    /** True when twenty_four_hour_flg is "Y". */
    public boolean is24hr;
    public String is24hrLabel = "";
    /** True when mail_order_flg is "Y". */
    public boolean isMailOrder;
    /** "(555) 123-4567" form of primaryPhone; "" when the number is too short to format. */
    public String formattedPhoneNumber = "";
    public String formattedFaxNumber = "";

    public double lat = -1.0;
    public double lng = -1.0;
    /** The map marker shown for this pharmacy (PharmacyMapTemplatedViewController); not serialized. */
    public transient Marker marker;

    /** The display address (built when any address part is present). */
    public final StringBuilder addressString = new StringBuilder();
    public String addressStringRaw = "";
    public String addressForAccessibilityString = "";

    public Pharmacy() {
    }
}
