package com.gardafen.members.sdk.data.rows;

import com.gardafen.members.sdk.controllers.shared.BaseViewController;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A collapsible section of a sectioned list: a header over the rows listed in the section's
 * "rows" array.
 */
public class SectionTableRowData extends TableRowData {

    public String headerTitle;

    /** The section's rows, one per object in "rows". */
    public final ArrayList<TableRowData> rowData = new ArrayList<>();

    public SectionTableRowData(String title, String subtitle, JSONObject rawData, BaseViewController controller) {
        super(title, subtitle, rawData, controller);
        this.headerTitle = title;
        JSONArray rows = rawData.optJSONArray("rows");
        if (rows != null) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row != null) {
                    TableRowData child = new TableRowData(row.optString("title"), row.optString("subtitle"), row, controller);
                    // The section row adds its rows to its own container, so they don't add themselves.
                    child.doNotAddView = true;
                    rowData.add(child);
                }
            }
        }
    }
}
