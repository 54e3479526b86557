/*
 * Shows temperature readings received from the Kinsa app on a members screen, and lets the user
 * fetch them again or clear them. The readings live in the static kinsaData JSON string, which all
 * instances share. refreshKinsaState switches the bound views between a data state, rendered by
 * showKinsaData through parseKinsaEntries, and a no-data state. setupScreenWithData binds the
 * views by field key. It wires the get button to checkKinsaAppVersion, which either shows an
 * update alert or sends an intent to the Kinsa app, and it wires the delete button to a
 * confirmation alert that clears kinsaData. onStop and any parse failure also reset kinsaData to
 * null, and addParamsToUrlRequest attaches it to requests while it is non-empty.
 */
package com.gardafen.members.sdk.controllers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.HTMLTextField;

import java.util.ArrayList;
import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

public final class KinsaViewController extends BaseViewController {

   public static final String NAME = "KinsaViewController";

   /**
    * Static, so every instance of this controller reads and clears the same value. Null means no
    * data; any non-null value is treated as JSON with an "entries" array.
    */
   public static String kinsaData;

   /**
    * These four views are looked up by field key in setupScreenWithData, and any of them may be
    * null if the screen lacks that field.
    */
   public View helpTextView;
   public View kinsaDataTextView;
   public View deleteDataButton;
   public View getDataButton;
   /**
    * Title of the get button captured on each click, so showNoDataState can restore it after
    * refreshKinsaState has replaced it with the update text.
    */
   public String savedButtonTitle;

   @Override
   public void addParamsToUrlRequest(URLRequest request) {
      super.addParamsToUrlRequest(request);
      // Both null and empty strings leave the request without a kinsa_data parameter.
      if((kinsaData != null) && !kinsaData.isEmpty()) {
         request.params.put("kinsa_data", kinsaData);
      }
      return;
   }

   // Sorted newest first by time.
   public class Reading implements Comparable {
      public String degrees;
      public DateTime time;
      public String timeLabel;

      public Reading(String degrees, DateTime time, String timeLabel) {
         this.degrees = degrees;
         this.time = time;
         this.timeLabel = timeLabel;
      }

      @Override
      public int compareTo(Object obj) {
         // Compares the other reading's time to this one's, which reverses the natural order so
         // that Collections.sort puts the newest reading first. A non-Reading argument fails the
         // cast.
         return ((Reading)obj).time.compareTo(time);
      }
   }

   public final void showKinsaData() {
      StringBuilder sb;
      ArrayList<Reading> readings;
      JSONArray entries;
      try {
         sb = new StringBuilder();
         // A null or malformed kinsaData, a missing "entries" array, or a view that is not an
         // HTMLTextField all throw here or below and land in the catch block.
         JSONObject jsonObject = new JSONObject(kinsaData);
         entries = jsonObject.getJSONArray("entries");
         readings = new ArrayList<>();
         if(entries.length() == 0) {
            // An empty array is routed through the same catch path as a parse error, so the user
            // sees the error and the screen falls back to the no-data state.
            throw(new Exception("no kinsa entries"));
         }
         parseKinsaEntries(entries, readings);
         sb.append("<b>Kinsa Data:</b><ul>");
         // Lists at most the nine newest readings; the break handles lists shorter than nine.
         for(int i = 0; i < 9; i++) {
            if(i == readings.size()) {
               break;
            }
            Reading reading = readings.get(i);
            sb.append("<li>");
            sb.append(reading.degrees);
            sb.append("&deg;&nbsp;-&nbsp;");
            sb.append(reading.timeLabel);
            sb.append("</li>");
         }
         // With exactly ten readings the tenth is shown as a normal line instead of a one-entry
         // summary.
         if(readings.size() == 10) {
            Reading r = readings.get(9);
            sb.append("<li>");
            sb.append(r.degrees);
            sb.append("&deg;&nbsp;-&nbsp;");
            sb.append(r.timeLabel);
            sb.append("</li>");
         }
         else if(readings.size() > 10) {
            // For example, 12 readings give 9 listed lines and then "3 more entries since" the
            // date of the last, oldest reading.
            int count_1 = readings.size() - 9;
            sb.append("<li>");
            sb.append(count_1);
            sb.append(" more entries since ");
            sb.append(readings.get(readings.size() - 1).time.toString(DateTimeFormat.forPattern("MM/dd/YY")));
            sb.append("</li>");
         }
         sb.append("</ul>");
         ((HTMLTextField) kinsaDataTextView).setHtmlData(sb.toString());
         this.kinsaDataTextView.post(new Runnable() {
            public void run() {
            kinsaDataTextView.setVisibility(View.VISIBLE);
            return;
            }
         });
      } catch (Exception e) {
         Logger.TDLogE(this, "Unable to load Kinsa data: " + e.getMessage());
         activity.showError(ApiInstance.activityHelper.getLocalizedString("Error") + " : " + ApiInstance.activityHelper.getLocalizedString("Unable to load Kinsa data"));
         // Clearing the data means the next refresh starts in the no-data state instead of failing
         // on the same JSON again.
         kinsaData = null;
         kinsaDataTextView.post(new Runnable() {
         public void run() {
            showNoDataState();
            return;
         }
      });
     }
   }

   /**
    * Each text getter below follows this pattern: read the key from the screen's "screen_data"
    * JSONObject, and fall back to a localized default. optString yields an empty string for a
    * missing key, so the isEmpty check is what selects the fallback.
    */
   public final String getDeleteAlertButtonText() {

      String result = null;

      Object screenDataObj = screenData.data.get("screen_data");

      if((screenDataObj != null) && (screenDataObj instanceof JSONObject)) {
        result = ((JSONObject)screenDataObj).optString("delete_kinsa_data_alert_button");
        if((result != null) && !result.isEmpty()) {
          return result;
         }
      }

      return ApiInstance.activityHelper.getLocalizedString("Delete Kinsa Data");
   }

   public final String getDeleteAlertTitle() {

       String result = null;

       Object screenDataObj = screenData.data.get("screen_data");

       if((screenDataObj != null) && (screenDataObj instanceof JSONObject)) {
          result = ((JSONObject)screenDataObj).optString("delete_kinsa_data_alert_title");
          if((result != null) && !result.isEmpty()) {
             return result;
          }
       }

       return ApiInstance.activityHelper.getLocalizedString("Are you sure?");
    }

   public final String getUpdateDataButtonText() {

      String result = null;

      Object screenDataObj = screenData.data.get("screen_data");

      if((screenDataObj != null) && (screenDataObj instanceof JSONObject)) {
         result = ((JSONObject)screenDataObj).optString("update_kinsa_data_text");
         if((result != null) && !result.isEmpty()) {
            return result;
         }
      }

      return ApiInstance.activityHelper.getLocalizedString("Retrieve Kinsa data again");
   }

   public final String getUpdateAppButtonText() {

      String result = null;

      Object screenDataObj = screenData.data.get("screen_data");

      if((screenDataObj != null) && (screenDataObj instanceof JSONObject)) {
         result = ((JSONObject)screenDataObj).optString("update_kinsa_app_alert_button");
         if((result != null) && !result.isEmpty()) {
            return result;
         }
      }

      return ApiInstance.activityHelper.getLocalizedString("Update Kinsa App");
   }

   public final String getUpdateAppCancelButtonText() {

      String result = null;

      Object screenDataObj = screenData.data.get("screen_data");

      if((screenDataObj != null) && (screenDataObj instanceof JSONObject)) {
         result = ((JSONObject)screenDataObj).optString("update_kinsa_app_alert_cancel_button");
         if((result != null) && !result.isEmpty()) {
            return result;
         }
      }

      return ApiInstance.activityHelper.getLocalizedString("Not Now");
   }

   public final String getUpdateAppAlertMessage() {

      String result = null;

      Object screenDataObj = screenData.data.get("screen_data");

      if((screenDataObj != null) && (screenDataObj instanceof JSONObject)) {
         result = ((JSONObject)screenDataObj).optString("update_kinsa_app_alert_message");
         if((result != null) && !result.isEmpty()) {
            return result;
         }
      }

      // The fallback message fills %s with the display brand.
      return ApiInstance.activityHelper.getLocalizedString(
              "Please update the Kinsa app so it's compatible with the %s app",
               ApiInstance.activityHelper.getDisplayBrand());
   }

   public final String getUpdateAppAlertTitle() {

      String result = null;

      Object screenDataObj = screenData.data.get("screen_data");

      if((screenDataObj != null) && (screenDataObj instanceof JSONObject)) {
         result = ((JSONObject)screenDataObj).optString("update_kinsa_app_alert_title");
         if((result != null) && !result.isEmpty()) {
            return result;
         }
      }

      return ApiInstance.activityHelper.getLocalizedString("Kinsa needs to be updated");
   }

   public final void checkKinsaAppVersion() {
      boolean isOutdated = false;
      try {
         // Minimum Kinsa app version this code requires.
         String myVersion = "5.4.0";
         String versionToCompare = null;
         PackageManager pm = activity.getPackageManager();
         // Throws if the Kinsa package is not installed; the catch then treats the app as up to
         // date, and the code goes on to try launching the intent.
         PackageInfo pInfo = pm.getPackageInfo(activity.getResources().getString(R.string.kinsa_package_name), PackageManager.GET_ACTIVITIES);
         StringBuilder str = new StringBuilder();
         // Keep only digits and dots of the installed version name.
         for(int i = 0; i < pInfo.versionName.length(); i++) {
            char c = pInfo.versionName.charAt(i);
            // The whole one-character string must match, so only digits and dots pass. For
            // example, "5.3.1-beta" becomes "5.3.1".
            if(Character.toString(c).matches("^[0-9]|[.]")) {
               str.append(c);
            }
         }
         versionToCompare = str.toString();
         // Outdated when versionCompare reports a positive result for 5.4.0 against the installed
         // version; for "5.3.1" that would show the update alert instead of launching.
         isOutdated = Misc.versionCompare(myVersion, versionToCompare) > 0;
         Logger.TDLogI(this, "kinsa app version: " + versionToCompare + ", is outdated: " + isOutdated);
      } catch (Exception e) {
         isOutdated = false;
         Logger.TDLogE(this, "error checking kinsa app version " + e.getMessage());
      }
      if(isOutdated) {
         showUpdateAlert();
         return;
      }
      // Every "com." in the package name is removed; for example, "com.example.members" gives
      // "example.members.intent.action.DATA_RECEIVED". It travels as the "action" extra.
      String action = activity.getPackageName().replace("com.", "") + ".intent.action.DATA_RECEIVED";
      Intent intent = new Intent(activity.getResources().getString(R.string.kinsa_request_intent_action));
      intent.putExtra("version", "1.0");
      intent.putExtra("action", action);

      try {
         activity.startActivity(intent);
         // The flag is set only when the Kinsa activity actually started; a missing handler skips
         // it and shows an error instead.
         mainAct.skipAuthPrompt = false;
      } catch (ActivityNotFoundException e) {
         activity.showError(ApiInstance.activityHelper.getLocalizedString("Error") + ": " + ApiInstance.activityHelper.getLocalizedString("Unable to open Kinsa app"));
      }
   }

   /**
    * Appends one Reading per entry and then sorts the whole list newest first. Any entry without
    * degreesCelsius or a parsable timestamp throws out of the loop, leaving earlier entries
    * already added.
    */
   public final void parseKinsaEntries(JSONArray entries, ArrayList<Reading> list) throws Exception {
      for(int i = 0; i < entries.length(); i++) {
         JSONObject entryObj = entries.getJSONObject(i);
         Double d = entryObj.getDouble("degreesCelsius");
         // Celsius to Fahrenheit, rounded to one decimal in the default locale; for example, 37.0
         // gives "98.6".
         String degrees = String.format("%.1f", (d * 1.8d) + 32.0d);
         DateTime dateTime = new DateTime(entryObj.getString("timestamp"));
         String timeLabel = dateTime.toString(DateTimeFormat.forPattern("MM/dd/YY h:mm aa"));
         list.add(new Reading(degrees, dateTime, timeLabel));
      }
      Collections.sort(list);
   }

   @Override
   public void onActivityResumed() {
      super.onActivityResumed();
      // Rebuilds the view state whenever the activity returns, for example after the Kinsa app has
      // been shown.
      refreshKinsaState();
   }

   public final void refreshKinsaState() {
      // Only null selects the no-data state; an empty or invalid string takes the data path, and
      // showKinsaData then fails and resets it.
      if(kinsaData == null) {
         showNoDataState();
         return;
      }
      if(deleteDataButton != null) {
         deleteDataButton.setVisibility(View.VISIBLE);
      }
      if(kinsaDataTextView != null) {
         showKinsaData();
      }
      if(helpTextView != null) {
         helpTextView.setVisibility(View.GONE);
      }
      if(getDataButton != null && getDataButton instanceof CallToActionButton) {
         ((CallToActionButton) getDataButton).setText(getUpdateDataButtonText());
      }
   }

   public final void showNoDataState() {
      if(deleteDataButton != null) {
         deleteDataButton.setVisibility(View.GONE);
      }
      if(kinsaDataTextView != null) {
         kinsaDataTextView.setVisibility(View.GONE);
      }
      if(helpTextView != null) {
         helpTextView.setVisibility(View.VISIBLE);
      }
      // The title is only restored once a click has saved it, so before the first click the button
      // keeps its configured text.
      if(getDataButton != null && getDataButton instanceof CallToActionButton && savedButtonTitle != null) {
         ((CallToActionButton)getDataButton).setText(savedButtonTitle);
      }
   }

   public final void showDeleteAlert() {
       ArrayList<Field> buttons = new ArrayList<>();

       // The single action button, which deletes the data despite its variable name; the platform
       // Cancel label is passed separately to showAlertView.
       Field cancel = new Field();
       cancel.title = getDeleteAlertButtonText();

       String color = null;
       if((getDataButton != null) && (getDataButton instanceof FieldValueHandler)) {
           Field field = ((FieldValueHandler) getDataButton).getField();
           if(field != null) {
              color = field.color;
           }
        }

        // The button takes the get button's field color when there is one, and otherwise the top
        // controller's bar color.
        if(color != null) {
           cancel.color = color;
        }
        else {
           cancel.color = navigationController.getTopController().screenData.barColor;
        }

        cancel.clickActionListener = new ClickActionListener() {
           @Override
           public void onFieldClicked(Field field) {
               // The data is cleared only after the alert has finished dismissing, and the views
               // are then switched to the no-data state.
               mainAct.dismissAlertView(true, new ActivityBase.AlertViewAction() {
                   @Override
                   public void onAlertViewDismissed() {
                       kinsaData = null;
                       refreshKinsaState();
                   }
               });
           }
        };

       buttons.add(cancel);

       activity.showAlertView(getDeleteAlertTitle(), null, null, activity.getResources().getString(android.R.string.cancel), buttons, false, null);
    }

   public final void showUpdateAlert() {
       ArrayList<Field> buttons = new ArrayList<>();

       Field update = new Field();
       update.title = getUpdateAppButtonText();
       String color = null;

       if((getDataButton != null) && (getDataButton instanceof FieldValueHandler)) {
          Field field = ((FieldValueHandler) getDataButton).getField();
          if(field != null) {
            color = field.color;
          }
       }

       if(color != null) {
          update.color = color;
       }
       else {
          update.color = navigationController.getTopController().screenData.barColor;
       }

       update.clickActionListener = new ClickActionListener() {
          @Override
          public void onFieldClicked(Field field) {
             mainAct.dismissAlertView(true, new ActivityBase.AlertViewAction() {
                 @Override
                 public void onAlertViewDismissed() {
                    // Opens the store page of the Kinsa package only after the alert has been
                    // dismissed.
                    Misc.launchPlayStore(activity, activity.getResources().getString(R.string.kinsa_package_name));
                 }
            });
          }
       };

       buttons.add(update);

       activity.showAlertView(getUpdateAppAlertTitle(), null, getUpdateAppAlertMessage(), getUpdateAppCancelButtonText(), buttons, false, null);
   }

   @Override
   public void setupScreenWithData(Screen screen) {
      super.setupScreenWithData(screen);
      deleteDataButton = fields.get("delete_kinsa_data_button");
      getDataButton = fields.get("get_kinsa_data_button");
      kinsaDataTextView = fields.get("kinsa_data_text");
      helpTextView = fields.get("kinsa_help_text");
      // Sets the initial views before the listeners exist, so the screen reflects any kinsaData
      // already present.
      refreshKinsaState();
      if(getDataButton != null) {
         getDataButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

               if(getDataButton instanceof FieldValueHandler) {
                  Field field = ((FieldValueHandler)getDataButton).getField();
                  if(field != null) {
                     savedButtonTitle = field.title;
                  }
               }

               if(getDataButton instanceof CallToActionButton) {
                  ((CallToActionButton) getDataButton).startActivityIndicatorView();
                  // The spinner is stopped after 500 ms regardless of whether the Kinsa app opens.
                  getDataButton.postDelayed(new Runnable() {
                     public void run() {
                     ((CallToActionButton)getDataButton).stopActivityIndicatorView();
                     }
                  }, 500);
               }

               // Runs right after the spinner starts; it either shows the update alert or launches
               // the Kinsa app.
               checkKinsaAppVersion();
            }
         });
      }
      if(deleteDataButton != null) {
         deleteDataButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            showDeleteAlert();
            return;
         }
      });
      return;
     }
  }

   @Override
   public void onStop() {
      // Leaving the screen discards the readings, so the next resume or setup shows the no-data
      // state.
      kinsaData = null;
  }
}
