/*
 * Parses one JSON object into a title, a value, a full-line flag and the links attached to the
 * given field.
 */
package com.gardafen.members.sdk.data;

import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.ScreenParser;
import com.gardafen.members.sdk.utils.extensions.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageDetail {

    public String title;
    public String value;
    public boolean isFullLine;
    public ArrayList<Link> links;

    public MessageDetail(JSONObject screen, Field field) {
        // Created before parsing so links is never null, even when parsing fails.
        links = new ArrayList<>();

        try {
            // title and value are required and throw when absent, while isFullLine and links are
            // optional. A missing title leaves value null, isFullLine false and links empty, with
            // only an error logged.
            title = screen.getString("title");
            value = screen.getString("value");
            isFullLine = screen.optBoolean("isFullLine");

            JSONArray linksJson = screen.optJSONArray("links");
            if (linksJson != null) {
                links.addAll(ScreenParser.parseLinks(JSONUtils.asJsonObjectList(linksJson), null, field));
            }

        } catch (JSONException e) {
            Logger.TDLogE(MessageDetail.this, "Failed to parse message details.");
        }
    }

    @Override
    public String toString() {
        return "MessageDetail{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", links=" + links +
                ", isFullLine=" + isFullLine +
                '}';
    }

    public boolean isFullLine() {
        return isFullLine;
    }
}
