/*
 * Stores a consult as an ActiveAndroid row in the "consults" table; only methodRaw, consultId and
 * statusRaw are columns. The other members are in-memory display values, and most default to empty
 * strings.
 */
package com.gardafen.members.sdk.data;

import android.text.SpannableStringBuilder;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.json.JSONObject;

@Table(name="consults")
public final class Consult extends Model {

  public boolean hasExcuse;

  /**
   * Unlike the other display strings, this one has no default, so it starts as null.
   */
  public String specialtyFlavorName;
  public SpannableStringBuilder diagnosis = new SpannableStringBuilder();
  public String rxPrescribed = "";
  public String patientName = "";
  public String doctorsName = "";
  public String doctorsSpecialty = "";
  public String formattedDate = "";

  @Column(name="methodRaw")
  public int methodRaw;

  @Column(name="consultId")
  public String consultId = "";

  @Column(name="statusRaw")
  public int statusRaw;

  // Temporary field, not stored to or loaded from db
  public JSONObject rawData;

  public String specialtyName = "";

}
