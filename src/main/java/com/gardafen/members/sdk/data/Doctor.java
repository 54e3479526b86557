package com.gardafen.members.sdk.data;

import android.text.SpannableStringBuilder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A doctor (provider) on the member's care team, as built from a doctors list response.
 * subLabel is the row text under the name: specialties, work phone and primary-care note.
 */
public class Doctor {

    public JSONObject rawData;

    public String firstName = "";
    public String lastName = "";
    public String fullName = "";

    /** Specialty names joined with spaces. */
    public String speciality = "";
    public final List<DoctorSpecialty> specialities = new ArrayList<>();
    public int primarySpecialityID = -1;

    public String formattedPhoneNumber = "";
    public String extensionPhoneNumber = "";
    public String phoneNumberID = "";

    public String formattedFaxNumber = "";
    public String extensionFaxNumber = "";
    public String faxNumberID = "";

    public int providerId;
    public int memberProviderRelationId;
    public boolean isPrimary;

    public final SpannableStringBuilder subLabel = new SpannableStringBuilder();

    public Doctor() {
    }
}
