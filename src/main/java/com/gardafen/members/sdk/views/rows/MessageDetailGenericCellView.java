/*
 * Builds an expandable message-detail row. The constructor inflates the row layout, tags the row
 * with its data and runs performSetup, which chains the inherited handle* steps, adds one
 * call-to-action button per message action field and then installs accessibility delegates. A tap
 * toggles between expandRow and collapseRow. These show or hide the lower sub label, the
 * call-to-action buttons and every child tagged "collapsible", swap the sub label text and flip
 * the right label. Both toggles turn off ApiInstance.userInteractionEnabled and turn it back on
 * from a handler post 250 ms later, where they also move accessibility focus.
 */
package com.gardafen.members.sdk.views.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.message.MessageDetailCellAccessibilityDelegate;
import com.gardafen.members.sdk.utils.accessibility.message.MessageTextContentAccessibilityDelegate;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.TDTextView;

import java.util.ArrayList;

public final class MessageDetailGenericCellView extends TableRow {

    public MainActivity activity;
    public ListViewController listController;
    /**
     * Filled by addActionButtons and walked by collapseRow, expandRow and onConfigurationChanged
     * to toggle or restyle every button together.
     */
    public ArrayList<CallToActionButton> ctaButtons = new ArrayList<CallToActionButton>();

    /**
     * Points at this row; the delayed runnable in collapseRow sends the focus event through it.
     */
    public View cellRoot;
    public LinearLayout container;
    public int position;

    /**
     * initView must run before performSetup, because the setup handlers work on the inflated
     * views; the tag is set first so it is already present while setup runs.
     */
    public MessageDetailGenericCellView(MainActivity activity, TableRowData rowData, ListViewController listController, LinearLayout container, int position) {
        super(activity);
        this.rowData = rowData;
        this.activity = activity;
        this.listController = listController;
        this.container = container;
        this.position = position;
        this.cellRoot = this;
        initView();
        setTag(R.id.table_row_key, this.rowData);
        performSetup();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        rowView = inflater.inflate(R.layout.gardafen_row_list_view_message_detail_generic, null);
        // Lets the inflated content mirror the row's pressed and selected drawable state, so touch
        // feedback reaches its backgrounds.
        rowView.setDuplicateParentStateEnabled(true);

        addView(rowView);
    }

    /**
     * The row gets the cell-level delegate, and each text label that is set gets a content
     * delegate tied to this row; labels still null get none.
     */
    public final void applyAccessibilityDelegates(TableRowData rowData) {
        ViewCompat.setAccessibilityDelegate(this, new MessageDetailCellAccessibilityDelegate(this, rowData));

        if (nameLabel != null) {
            MessageTextContentAccessibilityDelegate delegate =
                    new MessageTextContentAccessibilityDelegate(nameLabel, this);

            ViewCompat.setAccessibilityDelegate(nameLabel, delegate);
        }

        if (lowerSubLabel != null) {
            MessageTextContentAccessibilityDelegate delegate =
                    new MessageTextContentAccessibilityDelegate(lowerSubLabel, this);

            ViewCompat.setAccessibilityDelegate(lowerSubLabel, delegate);
        }
    }

    public final void addActionButtons(TableRowData rowData) {
        // Resets the list so it holds only the buttons created by this call.
        ctaButtons.clear();

        if (rowData.messageActionFields.size() > 0) {
            TableRow internalContainer = (TableRow) findViewById(R.id.row_internal_container);
            // each button is placed below the previous view, starting with the last existing child
            int id = internalContainer.getChildAt(internalContainer.getChildCount() - 1).getId();

            for (Field field : rowData.messageActionFields) {
                // Each button's click goes to listController.handleAction with that field's
                // action.
                field.clickActionListener = new ClickActionListener() {
                    @Override
                    public void onFieldClicked(Field field) {
                        listController.handleAction(field.action, field);
                    }
                };

                CallToActionButton ctaButton = new CallToActionButton(listController.activity,field);
                internalContainer.addView(ctaButton);
                ctaButtons.add(ctaButton);

                // Params are read after addView so the container has already assigned them; the
                // cast requires RelativeLayout params.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ctaButton.getLayoutParams();
                params.addRule(RelativeLayout.BELOW,id);
                params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.gardafen_field_vertical_margin), getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin),0);
                // Chains the anchors: the first button goes below the last original child A, the
                // second below the first button, and so on.
                id = ctaButton.getId();
            }
        }
    }

    @Override
    public void collapseRow() {
        super.collapseRow();
        // Blocks other interaction during the 250 ms transition; the posted runnable re-enables
        // it.
        ApiInstance.userInteractionEnabled = false;

        // Looked up by id here, separately from the inherited label fields.
        TDTextView lowerSubLabel = (TDTextView) findViewById(R.id.common_row_sub_label_two);

        if (lowerSubLabel != null ) {
            lowerSubLabel.setVisibility(View.GONE);
            lowerSubLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        TDTextView subLabel = (TDTextView) findViewById(R.id.common_row_sub_label);

        if (subLabel != null ) {
            // The non-greedy pattern removes each tag from "<" to the nearest ">", so "<b>Hi</b>
            // there" becomes "Hi there"; a null subLabelLower would throw here.
            subLabel.setText(rowData.subLabelLower.toString().replaceAll("\\<.*?>", "")); // strip html tags
            subLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        TDTextView rightLabel = (TDTextView) findViewById(R.id.common_row_right_label);

        if ( rightLabel != null ) {
            rightLabel.setVisibility(View.VISIBLE);
            rightLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        if (ctaButtons.size() > 0) {

            for ( CallToActionButton btn : ctaButtons ) {
                btn.setVisibility(View.GONE);
                btn.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

        }

        TableRow internalContainer = (TableRow) findViewById(R.id.row_internal_container);

        for (int idx = 0; idx < internalContainer.getChildCount(); idx++) {
            View view = internalContainer.getChildAt(idx);

            // The tag is cast to String, so a child with a non-String tag throws
            // ClassCastException.
            if ( view.getTag() != null && ((String)view.getTag()).contains("collapsible")) {
                view.setVisibility(View.GONE);
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }

        // After the delay, the row is made accessible again, since expandRow marked it not
        // important, and focus is announced on the row.
        listController.activity.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiInstance.userInteractionEnabled = true;

                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                cellRoot.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 250);

    }

    @Override
    public void expandRow() {
        super.expandRow();
        ApiInstance.userInteractionEnabled = false;

        TDTextView lowerSubLabel = (TDTextView) findViewById(R.id.common_row_sub_label_two);

        if (lowerSubLabel != null ) {
            lowerSubLabel.setVisibility(View.VISIBLE);
            // A very high line cap and no ellipsis show the full body text while expanded.
            lowerSubLabel.setMaxLines(999);
            lowerSubLabel.setEllipsize(null);
            lowerSubLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        TDTextView subLabel = (TDTextView) findViewById(R.id.common_row_sub_label);

        if (subLabel != null ) {
            subLabel.setText(rowData.subLabel);
            subLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // Screen readers then read the title and sub label as one phrase, "name. subLabel".
            nameLabel.setContentDescription(rowData.nameLabel + ". " + rowData.subLabel);
        }

        TDTextView rightLabel = (TDTextView) findViewById(R.id.common_row_right_label);

        if ( rightLabel != null ) {
            rightLabel.setVisibility(View.GONE);
            rightLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        if (ctaButtons.size() > 0) {

            for (CallToActionButton btn : ctaButtons ) {
                btn.setVisibility(View.VISIBLE);
                btn.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }

        }

        TableRow internalContainer = (TableRow) findViewById(R.id.row_internal_container);

        for (int idx = 0; idx < internalContainer.getChildCount(); idx++) {
            View view = internalContainer.getChildAt(idx);

            if ( view.getTag() != null && ((String)view.getTag()).contains("collapsible")) {
                view.setVisibility(View.VISIBLE);
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }

        // Takes the row itself out of accessibility so focus moves to its inner content; the
        // runnable then focuses nameLabel.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        listController.activity.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiInstance.userInteractionEnabled = true;
                nameLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 250);

    }

    /**
     * Fonts are fetched from TDFonts on every call and reapplied to each label that is set and to
     * each call-to-action button.
     */
    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();

        if (rightLabel != null) {
            TDFont.setFont(rightLabel, TDFonts.messageThreadDateFont());
        }

        if (nameLabel != null) {
            TDFont.setFont(nameLabel, TDFonts.messageTitleFont());
        }

        for ( CallToActionButton ctaButton : ctaButtons) {
            ctaButton.onConfigurationChanged();
        }

        if (lowerSubLabel != null) {
            TDFont.setFont(lowerSubLabel, TDFonts.messageBodyFont());
        }

    }

    /**
     * Accessibility delegates come last because they wrap nameLabel and lowerSubLabel, which only
     * exist once the earlier handlers have run.
     */
    @Override
    public void performSetup() {
        setRowClickListener(listController, this.rowData, this);
        handleCarrot(rowData);
        handleRightLabel(rowData);
        handleLinksV2(listController, rowData);
        handleNameLabel(rowData);
        handleMessageSenderThumbnail(listController, rowData);
        handleSublabel(rowData);
        handleLowerSublabel(rowData, listController);
        handleBackgroundColor(listController, rowData, position);
        handleEllipsize(rowData);
        addActionButtons(rowData);
        handleViewFinalizingTasks(listController, rowData, position, container);
        applyAccessibilityDelegates(rowData);
    }

    /**
     * The parameters are ignored; a tap only toggles between states based on the inherited
     * isCollapsed value.
     */
    @Override
    public void setRowClickListener(final ListViewController listViewController, TableRowData rowData, TableRow rowView) {
        /**
         * Set an on click listener on row
         */
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCollapsed()) {
                    expandRow();
                } else {
                    collapseRow();
                }
            }
        });
    }

}
