/*
 * Builds a message-header extra-option row. The constructor stores its arguments, inflates the
 * extra-option layout, tags the row with its data and runs performSetup, which chains the
 * inherited handlers for caret, thumbnails, labels, links, background, ellipsis and final view
 * tasks. When TalkBack is on and automated testing is off, accessibility events are replaced by a
 * spoken announcement of the row name. The highlight color comes from ColorKt.highlightColor
 * instead of the inherited one.
 */
package com.gardafen.members.sdk.views.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.gardafen.graphics.ColorKt;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.rows.TableRowData;

public final class MessageHeaderExtraOptionsCellView extends TableRow {

    public MainActivity activity;
    public ListViewController listController;
    public LinearLayout container;
    public int position;
    public boolean isNextCellAlsoExtraOption;

    /**
     * initView runs before performSetup because the handlers work on the inflated layout.
     */
    public MessageHeaderExtraOptionsCellView(MainActivity activity, TableRowData rowData, ListViewController listController, LinearLayout container, int position, boolean isNextCellAlsoExtraOption) {
        super(activity);
        this.rowData = rowData;
        this.activity = activity;
        this.listController = listController;
        this.container = container;
        this.position = position;
        this.isNextCellAlsoExtraOption = isNextCellAlsoExtraOption;
        initView();
        setTag(R.id.table_row_key, this.rowData);
        performSetup();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        rowView = inflater.inflate(R.layout.gardafen_row_list_view_message_detail_header_extra_option, null);
        // Lets the inflated content follow the row's pressed and selected state for touch
        // feedback.
        rowView.setDuplicateParentStateEnabled(true);

        addView(rowView);
    }

    @Override
    public void performSetup() {
        setRowClickListener(listController, this.rowData, this);
        handleCarrot(rowData);
        handleThumbnailGlide(listController, rowData);
        handleRightLabel(rowData);
        handleLinks(listController, rowData);
        handleNameLabel(rowData);
        handleSublabel(rowData);
        handleLowerSublabel(rowData, listController);
        handleBackgroundColor(listController, rowData, position);
        handleThumbnails(listController, rowData);
        handleEllipsize(rowData);
        handleViewFinalizingTasks(listController, rowData, position, container);
    }

    /**
     * Every event type is turned into an announcement; a row with a cellAction adds "Double tap to
     * activate." after its name. Otherwise the normal event is dispatched.
     */
    @Override
    public void sendAccessibilityEvent(int eventType) {
        if ( ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting ) {
            if (rowData.cellAction != null) {
                announceForAccessibility(rowData.nameLabel + ". Double tap to activate.");
            } else {
                announceForAccessibility(rowData.nameLabel);
            }
        } else {
            super.sendAccessibilityEvent(eventType);
        }
    }

    /**
     * Returns the color produced by ColorKt.highlightColor for the given color with a factor of
     * 0.8.
     */
    @Override
    public int getHighlightColor(int color) {
        return ColorKt.highlightColor(color, 0.8f);
    }

}
