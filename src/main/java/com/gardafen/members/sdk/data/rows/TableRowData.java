/*
 * Holds what one table row needs to be drawn: labels, flags choosing the cell layout, the JSON the
 * row came from, and an accessibility label. Each constructor stores the row's JSON and takes the
 * brand colour from the controller's screen data. Each then finishes by looking for a prepared
 * label at cell_data.accessibility.label. For pharmacy rows, applyAccessibilityLabel instead
 * builds the label from the store and the row's own flags, overwriting what was read. The richest
 * constructor also accepts a TDMessage and reads the sender, viewed, expanded, thumbnail and
 * action fields from its raw JSON.
 */
package com.gardafen.members.sdk.data.rows;

import android.text.Spannable;
import android.text.SpannableString;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Pharmacy;
import com.gardafen.members.sdk.data.message.TDMessage;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.ScreenParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableRowData
{

   /**
    * Keys for the nested path cell_data.accessibility.label read by checkAccessibilityLabel; they
    * are non-final statics, so reassigning one affects every row built afterwards.
    */
   public static String ACCESSIBILITY_DATA_KEY = "accessibility";
   public static String ACCESSIBILITY_LABEL_KEY = "label";

   public static String CELL_DATA_KEY = "cell_data";

   public String nameLabel;
   /**
    * -1 marks a row with no index assigned; the member, attachment and stored image ids below use
    * the same sentinel.
    */
   public int rowIndex = -1;
   public Action cellAction;
   public Spannable subLabel;
   public Spannable subLabelLower;
   public boolean is24hr;
   public boolean isMailOrder;
   public boolean isBranded;
   public String rightLabel;
   public String iconPath;
   public JSONObject rawData;
   public boolean enabled = true;
   public boolean viewed = false;
   public boolean disableEllipsize = false;
   public boolean hideBottomDivider = false;
   public boolean hideFromPrinting = false;
   public boolean useHTMLBody = false;
   public String brandColor;
   public boolean showCarrot = true;
   public boolean expanded = false;
   public TDMessage tdMessage;
   public String messageSenderLabel;
   public boolean useMessageCell = false;
   public boolean doNotAddView = false;
   public boolean useMessageHeaderExtraCell = false;
   public int memberID = -1;
   public int attachmentID = -1;
   public int storedImageID = -1;
   public int storedImageID2 = -1;
   public ArrayList<Field> messageActionFields = new ArrayList<>();
   public String accessibilityLabel;
   public String thumbnail;

   public TableRowData(JSONObject rawData, BaseViewController controller)
   {
      this.rawData = rawData;

      // Every constructor dereferences controller.screenData, so a null controller or null screen
      // data throws here.
      this.brandColor = controller.screenData.barColor;
      checkAccessibilityLabel(rawData);
   }

   /**
    * Leaves accessibilityLabel untouched when cell_data or accessibility is absent; if either is
    * present but not an object, or label is missing, the JSONException is printed and the label
    * keeps its previous value.
    */
   private void checkAccessibilityLabel(JSONObject rawData) {
      if (rawData.has(CELL_DATA_KEY))
      {
         try
         {
            JSONObject cellData = rawData.getJSONObject(CELL_DATA_KEY);
            if (cellData.has(ACCESSIBILITY_DATA_KEY))
            {
               JSONObject accessData = cellData.getJSONObject(ACCESSIBILITY_DATA_KEY);
               accessibilityLabel = accessData.getString(ACCESSIBILITY_LABEL_KEY);
            }
         }
         catch (JSONException e)
         {
            e.printStackTrace();
         }

      }
   }

   public void applyAccessibilityLabel(Pharmacy pharmacy)
   {
      // Builds, e.g., Button, a newline, store name, address, then Distance: 0.4 mi when
      // rightLabel is set, at most one location note, a newline and Double tap to activate, with
      // each fixed phrase passed through getLocalizedString.
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(ApiInstance.activityHelper.getLocalizedString("Button"));
      stringBuilder.append("\n");
      stringBuilder.append(pharmacy.storeName);
      stringBuilder.append(", ");
      stringBuilder.append(pharmacy.addressForAccessibilityString);
      stringBuilder.append(". ");

      if (rightLabel != null && !rightLabel.isEmpty())
      {
         stringBuilder.append(ApiInstance.activityHelper.getLocalizedString("Distance: "));
         stringBuilder.append(rightLabel);
         stringBuilder.append(". ");
      }

      // The 24-hour note wins over mail order when both flags are true; with neither flag set, no
      // location note is added.
      if (is24hr)
      {
         stringBuilder.append(ApiInstance.activityHelper.getLocalizedString("Twenty four hour location."));
      }
      else if (isMailOrder)
      {
         stringBuilder.append(ApiInstance.activityHelper.getLocalizedString("Mail order location."));
      }

      stringBuilder.append("\n");
      stringBuilder.append(ApiInstance.activityHelper.getLocalizedString("Double tap to activate"));

      accessibilityLabel = stringBuilder.toString();
   }

   public TableRowData(String nameLabel, CharSequence subLabel, JSONObject rawData, BaseViewController controller)
   {
      this.nameLabel = nameLabel;
      this.subLabel = new SpannableString(subLabel);
      this.rawData = rawData;

      this.brandColor = controller.screenData.barColor;

      // optString with an empty default means a missing subject just leaves useMessageCell false.
      if(rawData.optString("subject", "").contains("A note from your doctor:"))
      {
         useMessageCell = true;
      }

      checkAccessibilityLabel(rawData);
   }

   public TableRowData(String nameLabel, Spannable subLabel, JSONObject rawData, BaseViewController controller)
   {
      this.nameLabel = nameLabel;
      this.subLabel = subLabel;
      this.rawData = rawData;
      this.brandColor = controller.screenData.barColor;

      checkAccessibilityLabel(rawData);
   }

   /**
    * rawData must be a TDMessage or a JSONObject. A TDMessage supplies its raw JSON and is kept in
    * tdMessage; anything else is cast, which throws ClassCastException if it is not a JSONObject.
    */
   public TableRowData(String nameLabel, Spannable subLabel, Spannable subLabelLower, Object rawData, boolean useMessageCell, BaseViewController controller)
   {
      this.nameLabel = nameLabel;
      this.brandColor = controller.screenData.barColor;
      this.subLabel = new SpannableString(subLabel);
      if(rawData instanceof TDMessage)
      {
         TDMessage tdMessage = (TDMessage) rawData;
         this.rawData = tdMessage.getRawData();
         this.tdMessage = tdMessage;
      }
      else
      {
         this.rawData = (JSONObject) rawData;
      }

      this.useMessageCell = useMessageCell;

      if (subLabelLower != null && subLabelLower.toString().isEmpty())
      {
         // an empty lower label is replaced by a single space
         subLabelLower = new SpannableString(" ");
      }

      // Defaults apply when keys are missing: the sender label is Gardafen, viewed and expanded
      // are false, and thumbnail is empty.
      this.messageSenderLabel = this.rawData.optString("latest_message_sender", "Gardafen");
      this.subLabelLower = subLabelLower;
      this.viewed = this.rawData.optBoolean("viewed", false);
      this.expanded = this.rawData.optBoolean("expanded", false);
      this.thumbnail = this.rawData.optString("thumbnail");

      if(this.rawData.has("message_action_fields"))
      {
         // The list is emptied before parsing so it holds only this message's fields; if
         // message_action_fields is not an array, getJSONArray throws before parsing, the list
         // stays empty and the failure is only logged.
         messageActionFields.clear();
         try
         {
            JSONArray fields = this.rawData.getJSONArray("message_action_fields");
            ScreenParser.parseFields(messageActionFields, fields, false, controller.screenData, null);
         }
         catch (JSONException e)
         {
            Logger.TDLogE(this, "Failed to parse action fields.");
         }
      }

      // Reads from this.rawData, the JSON resolved above, so a TDMessage row uses its message's
      // raw JSON.
      checkAccessibilityLabel(this.rawData);
   }

   public String getAccessibilityLabel()
   {
      // Never returns null: a row without any label gives an empty string.
      return accessibilityLabel == null ? "" : accessibilityLabel;
   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("TableRowData{");
      sb.append("useHTMLBody=");
      sb.append(useHTMLBody);
      sb.append(", nameLabel='");
      sb.append(nameLabel);
      sb.append('\'');
      sb.append(", rawData=");
      sb.append(rawData);
      sb.append(", messageSenderLabel='");
      sb.append(messageSenderLabel);
      sb.append('\'');
      sb.append(", useMessageCell=");
      sb.append(useMessageCell);
      sb.append(", useMessageHeaderExtraCell=");
      sb.append(useMessageHeaderExtraCell);
      sb.append(", subLabel=");
      sb.append(subLabel);
      sb.append(", subLabelLower=");
      sb.append(subLabelLower);
      sb.append('}');
      return sb.toString();
   }
}
