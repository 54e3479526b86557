/*
 * Builds header data for a field from JSON: a title, a subtitle, ConsultationAction entries from
 * "header_action_fields" and MessageDetail entries from "header_details". If an array is absent,
 * an empty list is used instead. Each array element is parsed on its own, so one bad entry is
 * logged and skipped without stopping the rest.
 */
package com.gardafen.members.sdk.data;

import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.ScreenParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FieldData {
  public Field field;
  public JSONObject rawFieldData;
  public String headerSubtitle;
  public String headerTitle;
  public ArrayList<ConsultationAction> actions;
  public ArrayList<MessageDetail> details;

  public FieldData() {
  }

  /**
   * A null field returns early and leaves every member null, including the lists. Otherwise
   * jsonObject must be non-null; optString gives "" for a missing title or subtitle.
   */
  public FieldData(JSONObject jsonObject, Field field) {
    if (field == null) {
      return;
    }

    this.rawFieldData = jsonObject;
    this.field = field;

    this.headerSubtitle = jsonObject.optString("header_subtitle");
    this.headerTitle = jsonObject.optString("header_title");
    this.actions = parseActions(jsonObject.optJSONArray("header_action_fields"));
    // The field is assigned before this call because each parsed detail receives it.
    this.details = parseMessageDetails(jsonObject.optJSONArray("header_details"));
  }

  public ArrayList<ConsultationAction> parseActions(JSONArray data) {
    ArrayList<ConsultationAction> actions = new ArrayList<>();
    if(data == null){
      return actions;
    }

    // Only elements that are not JSON objects are skipped. An object with missing keys is still
    // added, because the ConsultationAction constructor catches its own errors. For example, [obj,
    // 5, obj] yields two actions.
    for (int i = 0; i < data.length(); i++) {
      try {
        JSONObject actionData = data.getJSONObject(i);
        ConsultationAction action = new ConsultationAction(actionData);
        actions.add(action);
      } catch (JSONException e) {
        Logger.TDLogE(this, "Failed to parse field data action.");
      }
    }

    return actions;

  }

  public ArrayList<MessageDetail> parseMessageDetails(JSONArray data) {
    ArrayList<MessageDetail> messageDetails = new ArrayList<>();

    if(data == null){
      return messageDetails;
    }


    for (int i = 0; i < data.length(); i++) {
      try {
        JSONObject detailData = data.getJSONObject(i);
        MessageDetail detail = new MessageDetail(detailData, field);
        messageDetails.add(detail);
      } catch (JSONException e) {
        Logger.TDLogE(this, "Failed to parse message detail.");
      }
    }
    return messageDetails;
  }

  @Override
  public String toString() {
    return "FieldData{" +
        "field=" + field +
        ", headerSubtitle='" + headerSubtitle + '\'' +
        ", headerTitle='" + headerTitle + '\'' +
        ", actions=" + actions +
        ", details=" + details +
        '}';
  }

  /**
   * An inner (non-static) class, so each instance keeps a reference to the FieldData that created
   * it.
   */
  public class ConsultationAction {
    public JSONObject jsonObject;
    public Action action;
    public String name;
    public String title;
    public String leftImage;
    public String textColor;

    /**
     * The JSON is stored first, so it is always set. Reading stops at the first missing required
     * key (name, title, textColor or action), and the later members stay null. leftImage is
     * optional and becomes "" when absent.
     */
    public ConsultationAction(JSONObject jsonObject) {
      try {
        this.jsonObject = jsonObject;
        this.name = jsonObject.getString("name");
        this.title = jsonObject.getString("title");
        this.leftImage = jsonObject.optString("leftImage");
        this.textColor = jsonObject.getString("textColor");
        this.action = ScreenParser.parseAction(jsonObject.getJSONObject("action"));
      } catch (JSONException e) {
        Logger.TDLogE(this, "Failed to parse consultation action.");
      }
    }

    @Override
    public String toString() {
      return "ConsultationAction{" +
          "action=" + action +
          ", name='" + name + '\'' +
          ", title='" + title + '\'' +
          ", leftImage='" + leftImage + '\'' +
          ", textColor='" + textColor + '\'' +
          '}';
    }

    public Action getAction() {
      return action;
    }

    public JSONObject getJsonObject() {
      return jsonObject;
    }

    public String getLeftImage() {
      return leftImage;
    }

    public String getName() {
      return name;
    }

    public String getTextColor() {
      return textColor;
    }

    public String getTitle() {
      return title;
    }
  }

  public JSONObject getRawFieldData() {
    return rawFieldData;
  }
}
