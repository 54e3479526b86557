/*
 * Parses a server JSON reply into typed pieces and applies its side effects as it goes. The
 * constructor runs the parsers in a fixed order: fields, screens and actions read responseJSON,
 * while errors, response data, navigation and the unread-message count read the JSON passed in.
 * Several steps reach outside this object: screens are saved to ApiInstance.data, accepted
 * authentication is saved as a credential, navigation config goes to the activity helper and the
 * unread count to MainActivity. The has getters then let callers test what the reply contained.
 */
package com.gardafen.members.sdk.api;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Pharmacy;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.ScreenParser;
import com.gardafen.members.sdk.utils.ScreenPostProcessorKt;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Utility class for the app response
 * includes additional handy functions to read the JSON response
 */

public final class URLResponse {

    public static final String navigationKey = "navigation";
    public String url;
    public int responseCode;
    public boolean showScreens;

    @Nullable
    public Context context;
    @Nullable public JSONObject responseJSON;
    @Nullable public JSONObject responseHiddenFields;
    @Nullable public JSONObject responseData;
    @Nullable public JSONObject responseAuthentication;
    @Nullable public JSONObject responseMember;
    @Nullable public JSONArray responseTableData;
    @Nullable public Pharmacy selectedPharmacy;
    public ArrayList<Screen> responseScreens = new ArrayList<>();
    public ArrayList<Field>  responseFields  = new ArrayList<>();
    public ArrayList<Error>  responseErrors  = new ArrayList<>();
    public ArrayList<Action> responseActions = new ArrayList<>();

    /**
     * Starts out referring to nothing, so get() returns null until another SoftReference is
     * assigned.
     */
    public SoftReference sender = new SoftReference(null);

    public URLResponse(@Nullable Context context, JSONObject jsonResponse) {
        // With null JSON nothing is parsed and even context stays unset, so every list stays empty
        // and every has getter returns false.
        if (jsonResponse == null) {
            return;
        }
        // Both must be set before the parse calls below: parseScreens reads context and the first
        // three parsers read responseJSON.
        this.context = context;
        this.responseJSON = jsonResponse;
        parseFields();
        parseScreens();
        parseActions();
        this.responseHiddenFields = jsonResponse.optJSONObject("hidden_fields");

        parseErrors(jsonResponse);
        parseResponseData(context, jsonResponse);

        handleNavigation(jsonResponse);
        // This must follow parseResponseData, which fills responseData; the count defaults to 0
        // when the key holds no integer and is passed on only when context is a MainActivity.
        if (responseData != null && responseData.has("unviewed_messages")) {
            if (context instanceof MainActivity) {
                int numNewMessages = responseData.optInt("unviewed_messages", 0);
                MainActivity mainActivity = ((MainActivity) context);
                mainActivity.mcIndicatorsHelper.updateUnreadMessages(numNewMessages);
            }
        }

        // optBoolean yields false when show_screens is absent.
        this.showScreens = jsonResponse.optBoolean("show_screens");
    }



    //region parsing
    public final void parseFields() {
        JSONArray fields = responseJSON.optJSONArray("fields");
        if ( fields == null || fields.length() == 0) return;

        ScreenParser.parseFields(
                responseFields, fields, false, null, null);
    }

    public final void parseActions(){
        JSONArray actions = responseJSON.optJSONArray("actions");
        if (actions == null) return;
        for (int i = 0; i < actions.length(); i++) {
            JSONObject json = actions.optJSONObject(i);
            if (json != null) {
                responseActions.add(ScreenParser.parseAction(json));
            }
        }
    }

    public final void parseResponseData(Context context, JSONObject jsonResponse){
        responseData = jsonResponse.optJSONObject("response_data");
        if (responseData == null) return;

        // handleAuthentication decides whether responseAuthentication is set, so the credential is
        // saved only when it kept the block.
        JSONObject authenticationID = responseData.optJSONObject("authentication");
        handleAuthentication(context, authenticationID);

        if (responseAuthentication != null) ApiInstance.gardafenAPI.saveCredential(responseAuthentication);

        responseMember = responseData.optJSONObject("member");
        // primary_member overrides member whenever the key exists; if it holds something other
        // than an object, responseMember ends up null.
        if (responseData.has("primary_member"))
            responseMember = responseData.optJSONObject("primary_member");

        responseTableData = responseData.optJSONArray("pharmacies");
    }

    public final void parseErrors(JSONObject jsonResponse) {
        JSONArray errors = jsonResponse.optJSONArray("errors");
        if (errors == null) return;

        for (int i = 0; i < errors.length(); i++) {
            String errorMsg = errors.optString(i);
            if (errorMsg != null) {
                // Each array element becomes an Error with the fixed code 4000, whatever its
                // message.
                Error err = new Error(4000, errorMsg);
                responseErrors.add(err);
            }
        }
    }

    public final void parseScreens(){
        JSONArray screens = responseJSON.optJSONArray("screens");
        if ( screens == null)  return;

        for (int i=0; i < screens.length(); i++) {

            JSONObject json = screens.optJSONObject(i);
            Screen screen =  null;
            if (json != null) {
                int version = 0;
                // The build version code is passed to the screen parser; outside an ActivityBase
                // it is Misc.parseInt of an empty string.
                if(context instanceof ActivityBase) {
                    version = Misc.parseInt(((ActivityBase)context).getBuildVersionCode());
                }else {
                    version = Misc.parseInt("");
                }
                screen = ScreenParser.parseScreenJson(json, null, version);
            }
            if (screen != null) {

                String action = "[no screen action]";
                if (screen.action != null) {
                    action = " action: " + screen.action.type + " : " + screen.action.value;
                    }

                Logger.TDLogI(this,
                        " received screen: " + screen.name + " | " + screen.identifier + " | " +
                        screen.osController + " | " + action + " | " + screen.hashCode);

                responseScreens.add(screen);
                ScreenPostProcessorKt.process(screen);
            }
        }

        // Runs whenever a screens array is present, even an empty one, and saves the whole list
        // accumulated in responseScreens.
        ApiInstance.data.saveScreens(responseScreens);
    }
    //endregion


    //region Helpers

    public final void handleAuthentication(Context context, final JSONObject responseAuthentication){
        if (responseAuthentication == null) return;
        final Pair<Integer, String> handled = GardafenAPI.handleResponse(responseAuthentication);
        // When handleResponse gives a first value other than -1 and context is an ActivityBase,
        // its message is shown on the UI thread and the block is not kept, so hasAuthentication
        // stays false.
        if (context instanceof ActivityBase && handled.first != -1) {
            final ActivityBase activity = (ActivityBase)context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showError(handled.second);
                }
            });
        } else {
            // Every other case keeps the block, including a non-activity context where
            // handleResponse returned a first value other than -1.
            this.responseAuthentication = responseAuthentication;
        }
    }

    public final void handleNavigation(JSONObject jsonResponse) {
        JSONObject navigationResponse = jsonResponse.optJSONObject(navigationKey);
        if (navigationResponse != null) {
            ApiInstance.activityHelper.onNavigationConfigurationReceived(navigationResponse);
        }
    }
    //endregion

    //region getters

    public boolean hasError() {
        return (responseErrors.size() > 0);
    }

    public boolean hasAuthentication() {
        return responseAuthentication != null;
    }

    public boolean hasMember() {
        return responseMember != null;
    }

    public boolean hasFields() {
        return responseFields.size() > 0;
    }

    public boolean hasHiddenFields() { return responseHiddenFields != null; }

    public boolean hasScreens() {
        return responseScreens.size() > 0;
    }

    /**
     * Always false, whatever was parsed.
     */
    public boolean hasData() {
        return false;
    }

    public boolean hasActions() {
        return responseActions.size() > 0;
    }

    /**
     * Needs both the show_screens flag and at least one parsed screen.
     */
    public boolean shouldShowScreens(){
        return showScreens && hasScreens();
        }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Only the raw JSON is printed, not the parsed lists.
        return "URLResponse{" +
                "responseJSON=" + responseJSON +
                '}';
    }

    //endregion

    public void setUrl(String url) {
        this.url = url;
    }

}
