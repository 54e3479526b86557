/*
 * Builds one message summary from a JSON object. The base class receives the raw object, then the
 * constructor reads the consultation id, update time, subject, message id, viewed flag and thread
 * count. It also precomputes updatedAtCleanStr, a short label for when the message was last
 * updated. Required keys are read in order with getString, so a missing key stops parsing there
 * and leaves every later field at its default; the error is only logged.
 */
package com.gardafen.members.sdk.data.message;

import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public final class TDMessage extends TDMessageBase
{
    public String consultationID = "";
    public String messageID;
    public DateTime updatedAtClean;
    public String updatedAtCleanStr;
    public String latestMessage = "";
    public String subject = "";
    public int numThreads = 0;
    private final String ID_PREFIX = "M";

    public TDMessage(JSONObject rawData)
    {
        super(rawData);

        messageID = "";
        try
        {
            consultationID = rawData.getString("consultation_id");
            setUpdatedAt(rawData.getString("updated_at"));
            updatedAtClean = Misc.dateTimeFromRawFormatMCV2(getUpdatedAt());

            DateTime now = new DateTime();
            // Time of day is shown only when the update is under 24 hours old and falls on the
            // same weekday as now; e.g. at 09:00 on a Tuesday, an update from 20:00 Monday fails
            // the weekday test and gets the weekday name instead.
            if(now.minusDays(1).isBefore(updatedAtClean) && now.dayOfWeek().equals(updatedAtClean.dayOfWeek()))
            {
                // Same day
                updatedAtCleanStr = sameDayDateFormat();
            }
            else if(now.minusDays(7).isBefore(updatedAtClean))
            {
                // same week
                updatedAtCleanStr = sameWeekDateFormat();
            }
            else
            {
                // more than a week ago
                updatedAtCleanStr = shortDateFormat();
            }

            latestMessage = rawData.optString("latest_message");

            subject = rawData.getString("subject");
            messageID = rawData.getString("message_id");
            setViewed(rawData.getBoolean("viewed"));
            // A message_id holding the literal text "null" gives no id, and a missing one throws
            // before this point, so setId is skipped in both cases.
            if (messageID != null && !messageID.equals("null"))
                setId(ID_PREFIX + messageID);

            // thread count
            if (rawData.has("thread_count"))
            {
                try {
                    // A thread_count that is not a whole number is ignored and numThreads stays 0;
                    // a JSONException from getString here is not caught by the inner block and is
                    // handled by the outer catch.
                    numThreads = Integer.parseInt(rawData.getString("thread_count"));
                }catch(NumberFormatException ignored){};
            }
        }
        catch (JSONException e)
        {
            Logger.TDLogE(this, "Error parsing TD Message " + e.getMessage());
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TDMessage{");
        sb.append("rawData=");
        sb.append(getRawData());
        sb.append(", subject='");
        sb.append(subject);
        sb.append('\'');
        sb.append(", latestMessage='");
        sb.append(latestMessage);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    private String sameDayDateFormat()
    {
        // Joda's short time style for the default locale, giving an hours and minutes form.
        DateTimeFormatter timeFormatter = DateTimeFormat.shortTime();
        return timeFormatter.print(updatedAtClean);
    }

    private String sameWeekDateFormat()
    {
        // Full weekday name in the default locale.
        return updatedAtClean.dayOfWeek().getAsText();
    }

    private String shortDateFormat()
    {
        StringBuilder stringBuilder = new StringBuilder();
        if(updatedAtClean.getMonthOfYear() < 10)
        {
            stringBuilder.append("0");
        }
        stringBuilder.append(updatedAtClean.getMonthOfYear()).append("/");

        if(updatedAtClean.getDayOfMonth() < 10)
        {
            stringBuilder.append("0");
        }
        stringBuilder.append(updatedAtClean.getDayOfMonth()).append("/");
        // The year's text keeps everything after its first two characters, so a four-digit year
        // gives its last two digits; month 3 and day 7 put 03/07/ in front of it.
        stringBuilder.append(updatedAtClean.year().getAsShortText().substring(2));
        return stringBuilder.toString();
    }

}
