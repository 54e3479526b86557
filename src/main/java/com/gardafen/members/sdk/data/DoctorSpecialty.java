/*
 * Reads a doctor specialty from JSON in a fixed order: taxonomy code, name, id. If a key is
 * missing, the stack trace is printed and the remaining members keep their defaults. For example,
 * if "specialty_nm" is absent, the taxonomy code is set, the name is null and the id is 0.
 */
package com.gardafen.members.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoctorSpecialty {

  public String specialtyName;
  public String providerTaxonomyCd;
  public int providerSpecialtyId;

  public DoctorSpecialty(JSONObject jdata) {
    try {
      providerTaxonomyCd = jdata.getString("provider_taxonomy_cd");
      specialtyName = jdata.getString("specialty_nm");
      providerSpecialtyId = jdata.getInt("provider_specialty_id");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public int getProviderSpecialtyId() {
    return providerSpecialtyId;
  }

  public String getSpecialtyName() {
    return specialtyName;
  }
}
