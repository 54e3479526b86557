/*
 * Drives the start-video button and its caption on an upcoming consult screen from how far away
 * the consult is. setupScreenWithData finds the button, shows the pending state, and reads the
 * consult id from hidden fields. If an id is found, it recomputes the state with
 * updateCountdownState and caches the video auth details for that consult from the raw screen
 * data. updateCountdownState reads the consult time from "when", or from amos_date_time plus
 * timezone. It then subtracts a safety margin (ten minutes unless enable_delay_minutes overrides
 * it) and chooses between the pending and join-waiting-room states. Caption text names the
 * member's first name only when getFirstNameForCaption allows it.
 */
package com.gardafen.members.sdk.controllers;

import android.view.View;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.FormTextLabelContainer;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;

import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.json.JSONObject;

public class UpcomingConsultViewController extends BaseViewController {
    public static final String NAME = "UpcomingConsultViewController";

    // Time in minutes before consult can start for video auth or "join waiting room"
    private static final int ENABLE_START_VIDEO_MINUTES_SAFETY = 10;

    /**
     * -1 means no consult_id hidden field was found; updateCountdownState does nothing for that
     * value.
     */
    public long consultId;
    public CallToActionButton startVideoButton;
    /**
     * Holds the auth object for consultId, or null; it is reassigned on every getVideoAuthDetails
     * call.
     */
    public JSONObject videoAuthDetails;

    /**
     * The button is disabled. Its label becomes "Pending video visit" unless the screen hides
     * titles, in which case the current label stays.
     */
    public final void showPendingVideoState() {
        if (startVideoButton != null) {
            startVideoButton.setEnabled(false);
            if ( !screenData.params.contains("TDScreenOptionHideTitle") ) {
                startVideoButton.setText(ApiInstance.activityHelper.getLocalizedString("Pending video visit"));
            }

        }
        Field caption = Field.getFieldByName(screenData.fields, "startVideoCaption");
        if (caption != null && caption.view != null) {
            String text;
            String name = getFirstNameForCaption();
            if( name != null ) {
                // The minute count is concatenated before localization, so the lookup key contains
                // the literal number and changes whenever the constant changes.
                text = ApiInstance.activityHelper.getLocalizedString("You will be able to enter %s's video visit "+ENABLE_START_VIDEO_MINUTES_SAFETY+" minutes before it's scheduled to start.", name);
            } else {
                text = ApiInstance.activityHelper.getLocalizedString("You will be able to enter your video visit "+ENABLE_START_VIDEO_MINUTES_SAFETY+" minutes before it's scheduled to start.");
            }
            // Only these two label view types receive the text; any other view type behind the
            // caption field is left unchanged.
            if( caption.view instanceof FormTextLabelContainer ) {
                ((FormTextLabelContainer) caption.view).setText(text);
            } else if( caption.view instanceof FormTextLabelTextView ) {
                ((FormTextLabelTextView) caption.view).setText(text);
            }
        }
    }

    /**
     * Unlike the pending state, the label is always replaced here, whether or not the screen hides
     * titles.
     */
    public final void showJoinWaitingRoomState(){
        if (startVideoButton != null) {
            startVideoButton.setEnabled(true);
            startVideoButton.setText(ApiInstance.activityHelper.getLocalizedString("Join Waiting Room"));
        }
        Field caption = Field.getFieldByName(screenData.fields, "startVideoCaption");
        if (caption != null && caption.view != null) {
            String text;
            String name = getFirstNameForCaption();
            if( name != null ) {
                text = ApiInstance.activityHelper.getLocalizedString("%s's consult is scheduled to begin in "+ENABLE_START_VIDEO_MINUTES_SAFETY+" minutes.", name);
            } else {
                text = ApiInstance.activityHelper.getLocalizedString("Your consult is scheduled to begin in "+ENABLE_START_VIDEO_MINUTES_SAFETY+" minutes.");
            }
            if( caption.view instanceof FormTextLabelContainer ) {
                ((FormTextLabelContainer) caption.view).setText(text);
            } else if( caption.view instanceof FormTextLabelTextView ) {
                ((FormTextLabelTextView) caption.view).setText(text);
            }
        }
    }

    /**
     * Returns first_name only when a member_id hidden field exists and either no user is logged in
     * or that id differs from the current user's. Example: first_name "Ana" with member_id equal
     * to the logged-in member gives null, so the caption says "your". A missing member_id also
     * gives null, even when first_name is present.
     */
    public final String getFirstNameForCaption() {
        String ret = null;
        Field f = Field.getFieldByName(screenData.hiddenFields, "first_name");
        if ( f != null ) {
            ret = f.text;
        }

        f = Field.getFieldByName(screenData.hiddenFields, "member_id");
        if ( f != null ) {
            if( ApiInstance.currentUser == null || !ApiInstance.currentUser.getMemberID().equals(f.text) ) {
                // if this is the current user, dont use their first name
                if( ret != null ) {
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * Example with the default margin of 10: a consult 25 minutes away gives mins = 15, so the
     * pending state shows. At 5 minutes away, mins = -5 and the join state shows. A consult
     * already past also shows the join state. Both non-pending branches produce the same result.
     */
    public final void updateCountdownState(){
        Field when = Field.getFieldByName(screenData.fields,"when");
        if( when == null ) {
            return;
        }

        DateTime dateTime;
        try {
            // A null result from the first format falls through to the amos_date_time plus
            // timezone pair; both of those fields must be present.
            dateTime = Misc.dateFromPlusRawFormat(when.text);
            if ( dateTime == null ) {
                Field amos_date_time = Field.getFieldByName(screenData.hiddenFields,"amos_date_time");
                Field timezone = Field.getFieldByName(screenData.fields,"timezone");
                if( amos_date_time != null && timezone != null ) {
                    dateTime = Misc.dateFromAmosFormat(amos_date_time.text, timezone.text);
                }
            }
        }catch (Exception e){
            // Any parse exception leaves the button and caption in whatever state they already
            // had.
            return;
        }
        if (dateTime != null && consultId != -1){
            DateTime now = new DateTime(System.currentTimeMillis());
            // Joda counts whole minutes and returns a positive value while the consult is still in
            // the future.
            Minutes m = Minutes.minutesBetween(now, dateTime);
            int timeSafety = ENABLE_START_VIDEO_MINUTES_SAFETY;

            // Check if we have an enable delay for video override
            Field f = Field.getFieldByName(screenData.hiddenFields, "enable_delay_minutes");
            if ( f != null ){
                int timeOverrideEnableDelay = Misc.parseInt(f.text);
                // Only non-negative overrides apply; 0 enables joining only once the scheduled
                // time is reached.
                if ( timeOverrideEnableDelay >= 0){
                    timeSafety = timeOverrideEnableDelay;
                }
            }

            int mins = m.getMinutes() - timeSafety;
            if ( mins > 0 ) { // more than the time safety from now
                showPendingVideoState();
            } else if ( m.getMinutes() > 0 ) { // 0 minutes from now and before time safety
                showJoinWaitingRoomState();
            } else {
                showJoinWaitingRoomState();
            }
        } else if( dateTime == null && consultId != -1 ) {
            // no time for this consult
            showJoinWaitingRoomState();
        }
    }

    /**
     * Scans every hidden field, so the last consult_id wins; returns -1 when none exists.
     */
    public int getConsultIdFromHiddenFields(){
        int id = -1;
        for (Field f : screenData.hiddenFields) {
            if (f.name.equals("consult_id"))
                id = Misc.parseInt(f.text);
        }
        return id;
    }

    /**
     * Reads screen_data.video_auth_details, keyed by the consult id as a string. Returns null, and
     * clears the cached value, when any level is missing or is not a JSON object.
     */
    public JSONObject getVideoAuthDetails(long consultId) {
        videoAuthDetails = null;

        Object obj = screenData.data.get("screen_data");
        if ( obj != null && obj instanceof JSONObject ) {
            JSONObject jsonObj = (JSONObject)obj;
            JSONObject authDetails = jsonObj.optJSONObject("video_auth_details");
            if ( authDetails != null ) {
                videoAuthDetails = authDetails.optJSONObject(""+consultId);
            }
        }
        return videoAuthDetails;
    }

    @Override
    public void setupScreenWithData(Screen scrData) {
        // The base setup builds the fields map, which must be done before start_video can be
        // looked up.
        super.setupScreenWithData(scrData);
        View startVideo = fields.get("start_video");
        if( startVideo instanceof CallToActionButton ){
            startVideoButton = (CallToActionButton)startVideo;
        }

        if( startVideoButton != null ) {
            // The button starts disabled; updateCountdownState may switch it to the join state
            // once a consult id is known.
            showPendingVideoState();
        }

        consultId = getConsultIdFromHiddenFields();
        Logger.TDLogI(this, "consult_id: "+consultId);

        if (consultId != -1) {
            updateCountdownState();
            videoAuthDetails = getVideoAuthDetails(consultId);
        }
    }

}
