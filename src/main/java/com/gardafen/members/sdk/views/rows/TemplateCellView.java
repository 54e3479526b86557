/*
 * Builds a list row from the message-center inbox layout for one row's data: the constructor
 * stores the data and list context, inflates the layout, adds an unread marker when the data is
 * not viewed, tags the view with its data and then runs performSetup. performSetup applies a fixed
 * sequence of inherited handlers to the data, covering click handling, chevron, branding,
 * thumbnails, labels, links, badge, background and ellipsizing, and ends with the shared
 * finalizing tasks using startIndex and parentLayout.
 */
package com.gardafen.members.sdk.views.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.rows.TableRowData;

public final class TemplateCellView extends TableRow {
    public MainActivity activity;
    public ListViewController listViewController;
    public int startIndex;
    public LinearLayout parentLayout;

    public TemplateCellView(MainActivity activity, TableRowData rowData, ListViewController listViewController, LinearLayout rowsContainer, int startIndex) {
        super(activity);
        this.rowData = rowData;
        this.activity = activity;
        this.listViewController = listViewController;
        // The container passed in is kept as parentLayout for the finalizing step.
        this.parentLayout = rowsContainer;
        this.startIndex = startIndex;
        this.initView();
        if (!rowData.viewed) {
            this.addUnreadMarker(listViewController);
        }
        // Stores the data under table_row_key so it can be read back from the view with
        // getTag(R.id.table_row_key).
        this.setTag(R.id.table_row_key, this.rowData);
        this.performSetup();
    }

    public final void initView() {
        // Inflated with no root, so the layout_ attributes of the layout's root element are not
        // applied; the result is then added as this view's only child.
        rowView = ((LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.gardafen_row_list_view_message_center_inbox, null);
        this.addView(this.rowView);
    }

    @Override
    public void performSetup(){
        setRowClickListener(listViewController, rowData, this);
        handleCarrot(rowData);
        handleBranding(rowData);
        handleThumbnailGlide(listViewController, rowData);
        handleRightLabel(rowData);
        handleLinks(listViewController, rowData);
        handleNameLabel(rowData);
        handleSenderNameLabel(rowData);
        handleSublabel(rowData);
        handleMessageThreadBadge(rowData);
        handleLowerSublabel(rowData, listViewController);
        handleBackgroundColor(listViewController, rowData, this.startIndex);
        handleThumbnails(listViewController, rowData);
        handleEllipsize(rowData);
        handleViewFinalizingTasks(listViewController, rowData, this.startIndex, parentLayout);
    }
}
