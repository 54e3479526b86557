package com.gardafen.members.sdk.data.rows;

import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.views.rows.FilterRowView;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A filter of a filter screen: its header, the options in rawData and the options chosen.
 */
public class FilterTableRowData extends TableRowData {

    public String headerTitle;

    /** Values of the options chosen, or null when none were stored. */
    public ArrayList<String> selectedFilter;

    /** The row view showing this filter, once built. */
    public FilterRowView filterRowView;

    public FilterTableRowData(String nameLabel, CharSequence subLabel, JSONObject rawData, BaseViewController controller) {
        super(nameLabel, subLabel, rawData, controller);
    }
}
