/*
 * Turns each JSON object in responseData into a section row built from its section_title and
 * section_subtitle, replacing the existing rows; nothing changes when no response is loaded.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.data.rows.SectionTableRowData;

import org.json.JSONObject;

public final class SectionedListViewController extends ListViewController {

    public static final String NAME = "SectionedListViewController";

    @Override
    public void setDataRows() {

        if (responseData == null)
            return;

        tableRows.clear();

        for (int i = 0 ; i < responseData.length() ; ++i) {
            // optJSONObject yields null for non-object entries, which are skipped, and optString
            // gives an empty string for a missing title or subtitle.
            JSONObject thisObject = responseData.optJSONObject(i);
            if (thisObject != null) {
                String title = thisObject.optString("section_title");
                String subtitle = thisObject.optString("section_subtitle");
                SectionTableRowData thisData = new SectionTableRowData(title, subtitle, thisObject, this);
                tableRows.add(thisData);
            }
        }
    }

}
