/*
 * Builds one row of the message center inbox by inflating a fixed layout, marking unread messages,
 * and running the inherited setup handlers on it. The constructor stores its inputs before calling
 * initView and performSetup, because those steps read rowView, rowData, listViewController,
 * counter and showMoreViewsContainer. handleNameLabel restyles the name as a centered gray
 * placeholder when the inbox is empty, and a MessageCenterCellAccessibilityDelegate, attached
 * last, shapes what screen readers hear.
 */
package com.gardafen.members.sdk.views.rows;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.message.list.MessageCenterCellAccessibilityDelegate;

/*
 * This class inherits from TableRow and creates a consistent layout for a Table Cell for our client message center inbox.
 *
 */
public class MessageCenterInboxCellView extends TableRow {

    public ListViewController listViewController;
    public MainActivity mainActivity;
    public int counter;
    public LinearLayout showMoreViewsContainer;
    /**
     * Set by the caller when the inbox is empty; it makes handleNameLabel show the placeholder
     * style.
     */
    public boolean noMessages;

    /**
     * rowData must be non-null; it is read for viewed and nameLabel without any check.
     */
    public MessageCenterInboxCellView(MainActivity mainActivity, TableRowData rowData, ListViewController listViewController, LinearLayout showMoreViewsContainer, int counter, boolean noMessages) {
        super(mainActivity);
        this.rowData = rowData;
        this.mainActivity = mainActivity;
        this.listViewController = listViewController;
        this.showMoreViewsContainer = showMoreViewsContainer;
        this.counter = counter;
        this.noMessages = noMessages;

        initView();

        // Only present the unread marker when we know the message has not been viewed
        if(rowData.viewed == false) {
            addUnreadMarker(listViewController);
        }
        // Stores the row data on the view under table_row_key so other code can read it back from
        // the view.
        setTag(R.id.table_row_key, this.rowData);
        performSetup();
        // Attached after setup so the delegate wraps the fully configured row.
        ViewCompat.setAccessibilityDelegate(this, createAccessibilityDelegate());
    }

    @Override
    public TextView handleNameLabel(TableRowData rowData) {
        TextView textView = super.handleNameLabel(rowData);

        // Show a different style for a placeholder, when the inbox is empty.
        if(noMessages || rowData.nameLabel.equals("YOU HAVE NO MESSAGES")) {
            TDFont.setFont(textView, TDFonts.regularFont());
            textView.setTextColor(Color.GRAY);
            textView.setGravity(Gravity.CENTER);
            textView.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            textView.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        return textView;
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not applied, and duplicates the
     * parent state so the inflated content follows the row's pressed and selected states.
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.gardafen_row_list_view_message_center_inbox, null);
        rowView.setDuplicateParentStateEnabled(true);
        addView(rowView);
    }

    @Override
    public void onConfigurationChanged() {
        if(senderNameLabel != null) {
            TDFont.setFont(senderNameLabel, TDFonts.messageThreadSubLabelFont());
        }

        if(lowerSubLabel != null) {
            TDFont.setFont(lowerSubLabel, TDFonts.messageThreadSubLabelFont());
        }

        if(threadBadge != null) {
            TDFont.setFont(threadBadge, TDFonts.messageThreadSubLabelFont());
        }

        if(subLabel != null) {
            TDFont.setFont(subLabel, TDFonts.messageThreadSubLabelFont());
        }
    }

    @Override
    public void performSetup() {
        setRowClickListener(listViewController, rowData, this);

        handleRightLabel(rowData);
        handleNameLabel(rowData);
        handleSenderNameLabel(rowData);
        handleSublabel(rowData);
        handleMessageThreadBadge(rowData);
        handleLowerSublabel(rowData, listViewController);
        handleBackgroundColor(listViewController, rowData, counter);
        handleThumbnails(listViewController, rowData);
        handleEllipsize(rowData);
        handleViewFinalizingTasks(listViewController, rowData, counter, showMoreViewsContainer);
    }

    public AccessibilityDelegateCompat createAccessibilityDelegate() {
        return new MessageCenterCellAccessibilityDelegate(this, rowData);
    }

}
