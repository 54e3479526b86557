/*
 * Stores one action of a field or option as an ActiveAndroid row in the "actions" table. The row
 * holds the action's type and value, a JSON payload, navigation step lists and references to the
 * owning field, screen and notification. The payload and the two step lists are kept in plain
 * members, with separate columns for their stored forms. deepCopy builds an unsaved copy attached
 * to a new screen and field. isNetworkAction and shouldTrackAction classify the action by its type
 * and tracking key.
 */
package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gardafen.members.sdk.data.geofencing.Notification;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
@Table(name="actions")
public final class Action extends Model {

  public static final String TYPE_KEY = "type";
  public static final String VALUE_KEY = "value";
  public static final String URL_REQUEST_DATA_KEY = "url_request_data";


  @Column(name="type")
  public String type;

  @Column(name="value")
  public String value;

  // Not a column; the byte array column below holds the payload's stored form.
  public JSONObject data;
  @Column(name="data")
  public byte[] dbData;

  // The in-memory step list; the string column below is its stored form, and the same pairing
  // applies to postNavigation.
  public ArrayList<String> preNavigation = new ArrayList<>();
  @Column(name="preNavigation")
  public String dbPreNavigation = ""; // Used for storage.

  public ArrayList<String> postNavigation = new ArrayList<>();
  @Column(name="postNavigation")
  public String dbPostNavigation = ""; // Used for storage.

  @Column(name="field")
  public Field field;

  @Column(name="trackingKey")
  public String trackingKey;

  @Column(name="screen")
  public Screen screen;

  @Column(name="notification")
  public Notification notification;

  @Column(name="needsValidation")
  public boolean needsValidation;

  @Column(name="method")
  public String method;


  public static final String TDActionNavActivateSuggestionChip = "TDActionNavActivateSuggestionChip";
  public static final String TDActionNavHighlightSuggestionChip = "TDActionNavHighlightSuggestionChip";
  public static final String TDActionNavShowPlaceholderBubble = "TDActionNavShowPlaceholderBubble";
  public static final String TDActionNavGetGeolocation = "TDActionNavGetGeolocation";
  public static final String TDActionNavForwardActionField = "TDActionNavForwardActionField";
  public static final String TDActionNavCloseModalScreen = "TDActionNavCloseModalScreen";
  public static final String TDActionNavPushViewController = "TDActionNavPushViewController";
  public static final String TDActionNavDismissDialog = "TDActionNavDismissDialog";
  public static final String TDActionNavDismissDialogAsync = "TDActionNavDismissDialogAsync";
  public static final String TDActionNavDropScreens = "TDActionNavDropScreens";
  public static final String TDActionNavForwardUrlRequestParams = "TDActionNavForwardUrlRequestParams";
  public static final String TDActionModifyUrlRequestParams = "TDActionModifyUrlRequestParams";
  public static final String TDActionNavShowHUD = "TDActionNavShowHUD";

  // The copy is a new unsaved row. The payload is copied by serializing it and parsing it again,
  // so the copy never shares the original's JSONObject; if that parse fails, the copy's data stays
  // null. The step lists get new list objects holding the same strings, and the notification is
  // shared by reference. method, dbData and the two stored step strings keep their defaults in the
  // copy.
  public Action deepCopy(Screen newScreen, Field newField) {
    Action action = new Action();

    if (data != null) {
      try {action.data = new JSONObject(data.toString());} catch (JSONException ignored) {}
    }

    action.needsValidation = needsValidation;
    action.type = type;
    action.value = value;
    action.preNavigation = new ArrayList<>(preNavigation);
    action.postNavigation = new ArrayList<>(postNavigation);
    action.trackingKey = trackingKey;
    action.field = newField;
    action.screen = newScreen;
    action.notification = notification;
    return action;
  }

  @Override
  public String toString() {
    return "Action{"
        + "type='"
        + type
        + '\''
        + ", value='"
        + value
        + '\''
        + ", data='"
        + data
        + '\''
        + '}';
  }

  // Only the types "url" and "alert_url" count; type must be non-null here, or the equals call
  // throws.
  public boolean isNetworkAction() {
    return type.equals("url") || type.equals("alert_url");
  }

  // A null or empty key means the action is not tracked.
  public boolean shouldTrackAction() {
    return trackingKey != null && !trackingKey.isEmpty();
  }
}
