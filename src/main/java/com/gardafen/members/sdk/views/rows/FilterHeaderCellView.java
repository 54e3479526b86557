/*
 * Builds a fixed-height header row for a filter list that shows the filter_super_header text from
 * the row's raw data. performSetup fills the label, then calls handleViewFinalizingTasks,
 * overridden here to insert the row into the parent layout, or into the controller's screen
 * container ahead of its last three children. handleBottomDivider then adds a divider the same
 * way, unless the data hides it.
 */
package com.gardafen.members.sdk.views.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.controllers.MessageCenterDetailViewController;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.rows.FilterTableRowData;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.TDTextView;

public final class FilterHeaderCellView extends TableRow {

    public MainActivity activity;
    public TDTextView headerLabel;
    public LinearLayout parentLayout;
    public int position;
    public ListViewController listController;


    public FilterHeaderCellView(MainActivity activity, FilterTableRowData inRowData,
                                ListViewController controller, LinearLayout parentLayout, int position) {
        super(activity);
        this.rowData = inRowData;
        this.activity = activity;
        this.listController = controller;
        this.parentLayout = parentLayout;
        this.position = position;
        this.initView();
        this.performSetup();
    }

    @Override
    public void handleBottomDivider(ListViewController listController, TableRowData cellData, LinearLayout parentLayout) {
        if (cellData != null && !cellData.hideBottomDivider) {
            // On MessageCenterDetailViewController screens the separator is requested with true as
            // its second argument.
            boolean smallLabel = listController instanceof MessageCenterDetailViewController;
            View divider = listController.getSeparatorView(false, smallLabel);
            if (parentLayout != null) {
                parentLayout.addView(divider);
            } else {
                ViewGroup screenView = listController.screenItemsContainer;
                // Counting from the end keeps the divider ahead of the container's last three
                // children; with 10 children it goes in at index 7.
                screenView.addView(divider, screenView.getChildCount() - 3);
            }
        }
    }

    @Override
    public void handleViewFinalizingTasks(ListViewController listController, TableRowData cellData, int position, LinearLayout parentLayout) {

        // The row is added before its divider, so with no parent layout the divider lands right
        // after it: 10 children puts the row at 7, then 11 children puts the divider at 8.
        if (parentLayout != null) {
            parentLayout.addView(this);
        } else {
            ViewGroup screenView = listController.screenItemsContainer;
            screenView.addView(this, screenView.getChildCount() - 3);
        }
        this.handleBottomDivider(listController, cellData, parentLayout);
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.gardafen_row_list_filter_header, null);

        // Height is 55 dp rounded to pixels, for example density 3.0 gives 165 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(55.0F * ApiInstance.density));

        this.setLayoutParams(params);
        this.addView(rowView);

    }

    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();
        // The font is re-applied only when performSetup found the header label.
        if (this.headerLabel != null) {
            TDFont.setFont(this.headerLabel, TDFonts.lightFont());
        }
    }

    @Override
    public void performSetup() {
        this.headerLabel = findViewById(R.id.filter_header_label_textview);
        if (headerLabel != null) {
            // optString yields an empty string when the key is missing, so the header then shows
            // blank.
            headerLabel.setText(this.rowData.rawData.optString("filter_super_header"));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        handleViewFinalizingTasks(this.listController, this.rowData, this.position, parentLayout);
    }
}
