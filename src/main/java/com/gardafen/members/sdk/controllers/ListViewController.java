/*
 * Turns the "list_data" array inside a screen's "screen_data" JSON into a scrolling list of row
 * views, with an optional header view, a footer of add and label controls, and a "Show more
 * results" button that pages in 20 more rows at a time. setupScreenWithData or reloadWithData
 * fills responseData, setDataRows turns it into tableRows, and reloadTableAnimated builds views
 * for the first rowLimit rows, with createRowCellView choosing a cell class for each row. Tapping
 * a row copies its raw JSON into selectedData, picks an action and hands it to handleAction; for
 * url and document actions a row spinner runs until a completion callback or pop transition stops
 * it. Subclasses change behaviour by overriding hooks such as isRecentData, footerAddText,
 * footerHeaderText, onFooterButtonTapped, hasHeaderSeparator and updateTableFooter.
 */
package com.gardafen.members.sdk.controllers;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.rows.FileTableRowData;
import com.gardafen.members.sdk.data.rows.FilterTableRowData;
import com.gardafen.members.sdk.data.rows.MessageInboxTableRowData;
import com.gardafen.members.sdk.data.rows.ProviderTableRowData;
import com.gardafen.members.sdk.data.rows.SectionTableRowData;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.ListViewAction;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.ScreenParser;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.FooterIconButton;
import com.gardafen.members.sdk.views.TableRowSeparator;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;
import com.gardafen.members.sdk.views.rows.BHProviderCellView;
import com.gardafen.members.sdk.views.rows.CareTeamProfileCellView;
import com.gardafen.members.sdk.views.rows.CommonCellView;
import com.gardafen.members.sdk.views.rows.FileCellView;
import com.gardafen.members.sdk.views.rows.FilterHeaderCellView;
import com.gardafen.members.sdk.views.rows.FilterRowView;
import com.gardafen.members.sdk.views.rows.MessageCenterInboxCellView;
import com.gardafen.members.sdk.views.rows.MessageDetailGenericCellView;
import com.gardafen.members.sdk.views.rows.MessageHeaderExtraOptionsCellView;
import com.gardafen.members.sdk.views.rows.MessageInboxCellView;
import com.gardafen.members.sdk.views.rows.SectionRowView;
import com.gardafen.members.sdk.views.rows.TableRow;
import com.gardafen.members.sdk.views.spinner.ProgressSpinner;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each cell view built by this controller receives the controller itself in its constructor.
 */
public class ListViewController extends BaseViewController implements ListViewAction {
    public static final String NAME = "ListViewController";
    /**
     * Starting value of rowLimit, so a fresh controller shows at most 20 rows until "Show more
     * results" is tapped.
     */
    public static final int DEFAULT_MAX_ROWS = 20;
    /**
     * Added to rowLimit on each show more tap, so the limit goes 20, 40, 60.
     */
    public static final int SHOW_MORE_INCREMENT = 20;
    /**
     * Parsed "list_data" array; null when screen_data is missing or not a JSONObject, in which
     * case setDataRows leaves tableRows empty.
     */
    public JSONArray responseData;
    /**
     * Row models in array order, built by setDataRows; can be shorter than responseData because
     * entries without a cell_data object are skipped.
     */
    public ArrayList<TableRowData> tableRows = new ArrayList<>();
    /**
     * Filter rows created during the current build; emptied on each reloadTableAnimated before any
     * row is created.
     */
    public ArrayList<FilterTableRowData> filterRows = new ArrayList<>();
    /**
     * Fallback source for totalCount and hasMoreResults when isRecentData is false or responseData
     * is null; clearTable sets it to null.
     */
    public JSONArray cachedData;
    /**
     * Current cap on rendered rows; in this class it only grows, through the show more listener.
     */
    public int rowLimit = DEFAULT_MAX_ROWS;
    /**
     * Rows rendered by the last reload, min(tableRows.size(), rowLimit); while it is zero,
     * getSeparatorView makes transparent separators, as for the header separator built before the
     * first reload.
     */
    public int displayedCount;
    /**
     * When non-null, setupScreenWithData puts this at index 0 of the container with a separator at
     * index 1.
     */
    public View headerView;
    /**
     * Cached footer; footerView builds it at most once per controller and returns the same view
     * afterwards.
     */
    public View footerView;
    /**
     * Layout behind footerView, kept so onConfigurationChanged can reach the footer's children.
     */
    public LinearLayout footerLayout;
    /**
     * Row whose spinner may be running; the completion callbacks and onStartPopTransition stop its
     * indicator.
     */
    public TableRow lastClickedRow;
    /**
     * Used by the footer label, so it and the add button both end in onFooterButtonTapped.
     */
    public View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onFooterButtonTapped();
        }
    };

    /**
     * Hook: returning true makes totalCount and hasMoreResults prefer responseData over
     * cachedData.
     */
    public boolean isRecentData() {
        return true;
    }

    /**
     * Hook run by both footer controls; does nothing in this class.
     */
    public void onFooterButtonTapped() {

    }

    /**
     * Hook for the add button title; an empty string means footerView adds no add button.
     */
    public String footerAddText() {
        return "";
    }

    /**
     * Hook for the footer label text; an empty string means no label is added.
     */
    public String footerHeaderText() {
        return "";
    }

    /**
     * screenData must be assigned before getListData reads it. The header title is chosen after
     * the super call from totalCount, where zero raw entries select the empty-state title.
     */
    @Override
    public void setupScreenWithData(Screen screenData) {
        this.screenData = screenData;
        this.responseData = getListData();
        super.setupScreenWithData(screenData);

        if (header != null) {
            if (totalCount() == 0) {
                header.setText(listTitle(true));
            } else {
                header.setText(listTitle(false));
            }
        }

        // Inserting at 0 and then 1 puts the header and its separator above everything the super
        // call added.
        if (headerView != null) {
            this.screenItemsContainer.addView(headerView, 0);
            this.screenItemsContainer.addView(getSeparatorView(false, false), 1);
        }
        // The footer is appended last, and later inserts use getChildCount() - 1 so rows,
        // separators and the show more button all land above it while it stays the final child.
        this.screenItemsContainer.addView(footerView());

        // Rows are built first, then rendered by a non-animated reload that removes existing rows
        // before creating new ones.
        setDataRows();
        reloadTable();
    }

    /**
     * Hook called on each reload that finds the container non-empty, just before
     * updateEmptyListField.
     */
    public void updateTableFooter() {
        //not needed in this base class
    }

    /**
     * Shows the "empty_list_message" field only when tableRows is empty; with rows it adds
     * TDFieldOptionIgnore once (never twice) and hides the view, and without rows it removes that
     * param. Returns at once if the screen has no such field. It checks tableRows, not
     * displayedCount.
     */
    public final void updateEmptyListField() {
        Field emptyListMessageField = Field.getFieldByName(screenData.fields, "empty_list_message");

        if (emptyListMessageField == null) {
            return;
        }

        boolean hasRows = tableRows.size() > 0;

        if (hasRows) {
            if (!emptyListMessageField.params.contains("TDFieldOptionIgnore")) {
                emptyListMessageField.params.add("TDFieldOptionIgnore");
            }
        } else {
            if (emptyListMessageField.params.contains("TDFieldOptionIgnore")) {
                emptyListMessageField.params.remove("TDFieldOptionIgnore");
            }
        }

        // The view is made on first need, and the visibility calls below depend on the field
        // holding a view after this.
        if (emptyListMessageField.view == null) {
            createViewForField(screenItemsContainer, null, emptyListMessageField);
        }
        if (hasRows) {
            emptyListMessageField.view.setVisibility(View.GONE);
        } else {
            emptyListMessageField.view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty-state title is used only when empty is true and the value under
     * "emtpy_state_screen_title" is a String; any other value falls back to screenData.title.
     */
    public String listTitle(boolean empty) {
        Object emptyStateTitle = screenData.data.get("emtpy_state_screen_title");
        if (empty && emptyStateTitle instanceof String) {
            return (String) emptyStateTitle;
        }
        return screenData.title;
    }

    /**
     * Returns null for missing or non-JSONObject screen_data; optJSONArray also gives null when
     * "list_data" is absent or not an array.
     */
    public JSONArray getListData() {
        Object retrievedObject = this.screenData.data.get("screen_data");
        if (retrievedObject == null || !(retrievedObject instanceof JSONObject)) {
            return null;
        }

        return ((JSONObject) retrievedObject).optJSONArray("list_data");
    }

    // Builds the footer once and reuses it, detaching it from any previous parent
    public final View footerView() {
        if (footerView != null) {
            ViewParent parent = footerView.getParent();
            // A View may have only one parent, so the cached footer must be detached before a
            // caller adds it again, or addView throws IllegalStateException.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(footerView);
            }
            return footerView;
        }

        footerLayout = new LinearLayout(mainAct);
        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // MessageCenterDetail gets a 5dp top margin and other screens 20dp; at density 2.0 that is
        // 10px against 40px.
        if (getScreen() != null && getScreen().name != null && !getScreen().name.isEmpty()
                && getScreen().name.equals("MessageCenterDetail")) {
            footerParams.setMargins(0, Math.round(ApiInstance.density * 5), 0, 0);
        } else {
            footerParams.setMargins(0, Math.round(ApiInstance.density * 20), 0, 0);
        }
        footerLayout.setLayoutParams(footerParams);
        footerLayout.setOrientation(LinearLayout.VERTICAL);

        // Side padding comes from the general margin resource and is set to zero on
        // MessageCenterDetail, so the footer spans the full width there.
        int generalHorizontalMargin = mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        if (getScreen().name.equals("MessageCenterDetail")) {
            generalHorizontalMargin = 0;
        }
        footerLayout.setPadding(generalHorizontalMargin, 0, generalHorizontalMargin, 0);

        // With both text hooks empty, the footer is an empty vertical layout that is still added
        // to the container.
        if (!footerHeaderText().isEmpty()) {
            FormTextLabelTextView footerHeaderView = new FormTextLabelTextView(mainAct);
            footerHeaderView.setText(footerHeaderText());
            TDFont.setFont(footerHeaderView, TDFonts.fieldBodyFont());
            footerHeaderView.setDefaultKerning();
            footerHeaderView.setOnClickListener(footerClickListener);
            footerLayout.addView(footerHeaderView);
        }

        if (!footerAddText().isEmpty()) {
            // The add button is described by a Field made here rather than one from screenData,
            // and its listener calls the same hook as the label.
            Field addField = new Field();
            addField.title = footerAddText();
            addField.color = "purple";
            addField.textColor = "black";
            addField.image = "cta-add-manually";
            addField.clickActionListener = new ClickActionListener() {
                @Override
                public void onFieldClicked(Field field) {
                    onFooterButtonTapped();
                }
            };
            FooterIconButton addButton = new FooterIconButton(mainAct, addField);
            footerLayout.addView(addButton);
        }

        footerView = footerLayout;
        return footerView;
    }

    /**
     * Each entry that is a JSONObject with a "cell_data" object gives one TableRowData; for
     * example [{"cell_data":{"title":"A"}}, "x", {}] yields one row, with optString giving "" for
     * the missing subtitle.
     */
    public void setDataRows() {
        // The previous rows are cleared first, so a null responseData leaves no rows in place.
        tableRows.clear();
        if (responseData == null) {
            return;
        }

        for (int i = 0; i < responseData.length(); i++) {
            JSONObject rowData = responseData.optJSONObject(i);

            if (rowData == null) {
                continue;
            }

            JSONObject cellData = rowData.optJSONObject("cell_data");

            if (cellData == null) {
                continue;
            }
            // The whole entry object is passed along with the title and subtitle taken from
            // cell_data.
            TableRowData tableRowData = new TableRowData(cellData.optString("title"), cellData.optString("subtitle"), rowData, this);
            tableRows.add(tableRowData);
        }
    }

    public void openDetailView(JSONObject rowData) {

    }

    /**
     * Stops the spinner on the last tapped row as the transition starts, so it does not stay in a
     * loading state.
     */
    @Override
    public void onStartPopTransition() {
        if (lastClickedRow != null) {
            stopRowActivityIndicatorView(lastClickedRow);
        }
    }

    public void onListRowClicked(TableRow clickedRow) {

        // All row spinners are stopped first, so at most the newly tapped row shows one.
        stopActivityIndicatorViewForAllRows();
        lastClickedRow = clickedRow;

        // The row model is read back from the view tag R.id.table_row_key.
        TableRowData rowData = (TableRowData) clickedRow.getTag(R.id.table_row_key);
        Logger.TDLogI(this, "row clicked: " + rowData.rawData);

        if (rowData.rawData != null) {
            try {
                // selectedData is replaced by a shallow copy of the raw row's top-level keys; an
                // exception during the copy is swallowed, keeping the keys copied before it.
                selectedData.clear();
                Iterator<String> kIter = rowData.rawData.keys();
                while (kIter.hasNext()) {
                    String key = kIter.next();
                    Object value = rowData.rawData.get(key);
                    selectedData.put(key, value);
                }

            } catch (Exception e) {
                //do nothing
            }
        }

        // The screen's action is the default, and a JSONObject under the row's "runAction" key
        // replaces it through ScreenParser.parseAction.
        Action actionInstance = this.screenData.action;
        Object runAction = selectedData.get("runAction");
        if (runAction instanceof JSONObject) {
            actionInstance = ScreenParser.parseAction((JSONObject) runAction);
        }

        // An empty selectedData, as from a raw row with no keys, shows a localized error alert
        // instead of running any action.
        if (selectedData.size() > 0) {
            try {
                // With no runAction override, this writes onto screenData.action itself, replacing
                // its data with {"selectedData": raw row}.
                actionInstance.data = new JSONObject();
                actionInstance.data.put("selectedData", rowData.rawData);
                // The spinner starts only for url and document actions; if put throws, the spinner
                // is skipped but handleAction still runs.
                if (isLoadingAction(actionInstance)) {
                    startRowActivityIndicatorView(clickedRow);
                }
            } catch (Exception e) {
            }
            handleAction(actionInstance, null);
        } else {
            this.activity.showAlertView(ApiInstance.activityHelper.getLocalizedString("Error"), null, ApiInstance.activityHelper.getLocalizedString("Something went wrong, please try again or reload this screen."),
                    activity.getString(android.R.string.ok), null, false, null);
        }

    }

    /**
     * True only for the "url" and "document" action types.
     */
    public static boolean isLoadingAction(Action actionInstance) {
        return actionInstance.type.equals("url") || actionInstance.type.equals("document");
    }

    /**
     * Uses the same title rule as setupScreenWithData, then rebuilds rows and reloads without
     * animation; rowLimit is not reset, so a list expanded to 40 keeps showing up to 40 rows.
     */
    public void setResponseData(JSONArray aData) {
        this.responseData = aData;
        if (this.header != null) {
            if (totalCount() == 0) {
                this.header.setText(listTitle(true));
            } else {
                this.header.setText(listTitle(false));
            }
        }

        setDataRows();

        this.reloadTable();
    }

    /**
     * Null is ignored. Otherwise the object becomes the new screen_data, so a payload without
     * "list_data" leaves responseData null and the list empty.
     */
    @Override
    public void reloadWithData(JSONObject reloadData) {
        if (reloadData == null) {
            return;
        }

        this.screenData.data.put("screen_data", reloadData);

        this.setResponseData(getListData());

    }

    /**
     * The row's expanded flag picks expandRow or collapseRow; null data collapses the row.
     */
    public void checkExpandOrCollapseRow(TableRow row, TableRowData rowData) {
        if (rowData != null && rowData.expanded) {
            row.expandRow();
        } else {
            row.collapseRow();
        }
    }

    /**
     * The plain reloads rebuild all rows from scratch; only the show more listener uses the
     * animated path.
     */
    public void reloadTable() {
        reloadTableAnimated(false, null);
    }

    public void reloadTable(Runnable runnableBlock) {
        reloadTableAnimated(false, runnableBlock);
    }

    public final void reloadTableAnimated(boolean animate) {
        reloadTableAnimated(animate, null);
    }

    public final void reloadTableAnimated(boolean animate, Runnable runnableBlock) {

        // rootView is made visible for the build; if it was GONE on entry, each exit path posts
        // hideRootViewThen, which sets it back to GONE and then posts runnableBlock.
        boolean isHidden = rootView.getVisibility() == View.GONE;

        rootView.setVisibility(View.VISIBLE);

        LinearLayout extraRowContainer = null;

        // In animated mode startingRow counts rows already shown, leaving out the show more row,
        // so only the rest are made; with 20 shown, limit 40 and 45 rows, rows 20 to 39 are built.
        int startingRow = 0;
        if (!animate) {
            clearTable();
        } else {

            for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
                if (screenItemsContainer.getChildAt(i) instanceof TableRow && !isShowMoreRow(screenItemsContainer.getChildAt(i))) {
                    startingRow++;
                }
            }

            // New rows go into an invisible holder, which appendLayoutWithAnimation slides in and
            // then flattens into the container.
            extraRowContainer = new LinearLayout(this.activity);
            extraRowContainer.setOrientation(LinearLayout.VERTICAL);
            extraRowContainer.setVisibility(View.INVISIBLE);

            // The old show more button is taken out so a new one can be added after the new rows
            // if more remain.
            for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
                View rowView = screenItemsContainer.getChildAt(i);
                if (rowView.getTag(R.id.more_results_button_key) != null) {
                    screenItemsContainer.removeView(rowView);
                }
            }
        }

        // With no children at all, the method returns before the footer hooks or any row work, but
        // still restores the hidden state and runs runnableBlock.
        if (screenItemsContainer.getChildCount() == 0) {

            if (isHidden) {
                mainAct.getHandler().post(() -> hideRootViewThen(runnableBlock));
            } else if (runnableBlock != null) {
                mainAct.getHandler().post(runnableBlock);
            }
            return;
        }

        updateTableFooter();
        updateEmptyListField();

        // For example, 45 rows with rowLimit 20 give 20, and 8 rows give 8.
        displayedCount = tableRows.size();

        if (displayedCount > this.rowLimit) {
            displayedCount = this.rowLimit;
        }

        // The top separator is added only in non-animated builds, when hasHeaderSeparator is true
        // and the first row is neither a message cell nor an extra header cell; displayedCount is
        // already above zero here, so it is gray.
        if (displayedCount > 0 && !tableRows.get(0).useMessageCell && !tableRows.get(0).useMessageHeaderExtraCell) {
            if (hasHeaderSeparator() && !animate) {
                screenItemsContainer.addView(getSeparatorView(true, false), screenItemsContainer.getChildCount() - 1);
            }
        }

        // Emptied on every reload, so in animated mode it ends up holding only the filter rows
        // created in that pass.
        filterRows.clear();
        if (displayedCount == 0) {
            if (isHidden) {
                mainAct.getHandler().post(() -> hideRootViewThen(runnableBlock));
            } else if (runnableBlock != null) {
                mainAct.getHandler().post(runnableBlock);
            }
            return;
        }

        for (int i = startingRow; i < displayedCount; i++) {
            TableRowData rowData = tableRows.get(i);
            // extraRowContainer is null in non-animated builds and the holder in animated ones;
            // each cell gets it along with the absolute row index i.
            createRowCellView(extraRowContainer, i, rowData);
        }

        if (extraRowContainer != null) {
            appendLayoutWithAnimation(extraRowContainer);
        }

        // The show more row goes in just above the footer whenever more built rows remain than are
        // displayed.
        if (hasMoreResults()) {
            screenItemsContainer.addView(createShowMoreRow(), screenItemsContainer.getChildCount() - 1);
        }

        // One-shot listener: it runs checkBrandedImpressions after the next layout and removes
        // itself, and each reload adds a new one.
        rootScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                rootScrollView.checkBrandedImpressions();
                rootScrollView.removeOnLayoutChangeListener(this);
            }
        });

        if (isHidden) {
            mainAct.getHandler().post(() -> hideRootViewThen(runnableBlock));
        } else if (runnableBlock != null) {
            mainAct.getHandler().post(runnableBlock);
        }
    }

    /**
     * The show more row is recognised by a non-null more_results_button_key tag, which
     * createShowMoreRow sets.
     */
    public final boolean isShowMoreRow(View rowView) {
        return rowView.getTag(R.id.more_results_button_key) != null;
    }

    /**
     * Each tap raises rowLimit by SHOW_MORE_INCREMENT and reloads with animation, adding rows
     * after those already shown; the button uses the screen's bar color.
     */
    public final View createShowMoreRow() {

        TableRow moreCell = new TableRow(this.mainAct);
        LinearLayout.LayoutParams moreCellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int generalHorizontalMargin = mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        moreCellParams.setMargins(generalHorizontalMargin, 0, generalHorizontalMargin, 0);
        moreCell.setLayoutParams(moreCellParams);
        // The value 0 only needs to be non-null for isShowMoreRow to match.
        moreCell.setTag(R.id.more_results_button_key, 0);
        moreCell.setPadding(0, Math.round(ApiInstance.density * 20), 0, 0);

        Field moreField = new Field();
        moreField.title = ApiInstance.activityHelper.getLocalizedString("Show more results");

        moreField.color = screenData.barColor;
        moreField.image = "icn-show-more";
        moreField.clickActionListener = new ClickActionListener() {
            @Override
            public void onFieldClicked(Field field) {
                rowLimit = rowLimit + SHOW_MORE_INCREMENT;
                reloadTableAnimated(true);
            }
        };

        CallToActionButton moreView = new CallToActionButton(this.mainAct, moreField);
        moreCell.addView(moreView);

        return moreCell;

    }

    /**
     * Inserts the holder just above the footer; once it is laid out, the holder is shown, its
     * first rows slide from -175dp to 0 over 150 ms with deceleration, and at the end its children
     * move into the container in order at the holder's position.
     */
    public final void appendLayoutWithAnimation(final LinearLayout layout) {

        this.screenItemsContainer.addView(layout, this.screenItemsContainer.getChildCount() - 1);
        layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                layout.setVisibility(View.VISIBLE);

                // At density 3.0 the slide starts at -525px.
                ValueAnimator animator = ValueAnimator.ofFloat(-ApiInstance.density * 175, 0);
                animator.setDuration(150);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        // At most the first three new rows are moved, so with 20 new rows only
                        // rows 0 to 2 slide and the rest sit in place.
                        int newRowCount = 3;
                        if (layout.getChildCount() < newRowCount) {
                            newRowCount = layout.getChildCount();
                        }

                        for (int i = 0; i < newRowCount; i++) {
                            View currentRowView = layout.getChildAt(i);
                            currentRowView.setTranslationY((Float) animation.getAnimatedValue());
                        }

                    }
                });

                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // The index is read before the holder is removed, so the rows take its
                        // exact slot, above the show more row and footer inserted after it.
                        int indexToInsert = screenItemsContainer.indexOfChild(layout);

                        ArrayList<View> allRows = new ArrayList<>();
                        for (int i = 0; i < layout.getChildCount(); i++) {
                            allRows.add(layout.getChildAt(i));
                        }

                        // Children must leave the holder before re-adding, since a view can have
                        // only one parent.
                        layout.removeAllViews();
                        screenItemsContainer.removeView(layout);

                        for (View view : allRows) {
                            screenItemsContainer.addView(view, indexToInsert);
                            indexToInsert++;
                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                // The listener is removed only once the holder has non-zero height; a layout pass
                // with zero height keeps it attached.
                if (layout.getHeight() != 0) {
                    layout.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * Counts raw array entries, including any that setDataRows skipped; for example, with
     * isRecentData true but responseData null, cachedData's length is used, or 0 if that is null
     * too.
     */
    public int totalCount() {
        if (isRecentData() && responseData != null) {
            return responseData.length();
        } else if (this.cachedData != null) {
            return cachedData.length();
        }
        return 0;
    }

    public boolean hasMoreResults() {
        int total;
        // Picks its source the same way as totalCount.
        if (isRecentData() && responseData != null) {
            total = responseData.length();
        } else {
            total = cachedData != null ? cachedData.length() : 0;
        }

        // The raw JSON array length also counts entries that setDataRows skipped, so it is capped
        // at the number of built rows. With 45 rows and 20 displayed, this returns true.
        return Math.min(total, tableRows.size()) > displayedCount;

    }

    /**
     * Type checks come before the message flags, so a section, filter or provider row never
     * reaches the message branches. This method never adds a view to a parent itself; each cell
     * constructor receives the container and row number.
     */
    public void createRowCellView(LinearLayout container, int rowNumber, TableRowData rowData) {

        // Null data still gets a CommonCellView.
        if (rowData == null) {
            new CommonCellView(this.mainAct, rowData, this, container, rowNumber);
            return;
        }

        TableRow rowView = null;
        if (rowData instanceof SectionTableRowData) {
            SectionRowView sectionRowView = new SectionRowView(this.mainAct, (SectionTableRowData) rowData, this, container, rowNumber);
            rowView = sectionRowView;
            checkExpandOrCollapseRow(rowView, rowData);
        } else if (rowData instanceof FilterTableRowData) {
            FilterTableRowData filterRowData = (FilterTableRowData) rowData;
            FilterRowView filterRowView = new FilterRowView(this.mainAct, filterRowData, this, container, rowNumber);
            rowView = filterRowView;
            filterRowData.filterRowView = filterRowView;
            filterRows.add(filterRowData);
            if (filterRowView.hasSuperHeader) {
                new FilterHeaderCellView(this.mainAct, filterRowData, this, container, rowNumber);
            }
        } else if (rowData instanceof ProviderTableRowData) {

            // Care team controllers get profile cells for provider rows, and all other controllers
            // get BH provider cells.
            if (this instanceof CareTeamMembersListController) {
                ProviderTableRowData providerTableRowData = (ProviderTableRowData) rowData;
                rowView = new CareTeamProfileCellView(this.mainAct, providerTableRowData, this, container, rowNumber);
            } else {
                rowView = new BHProviderCellView(this.mainAct, rowData, this, container, rowNumber);
            }
        } else if (rowData.useMessageCell) {
            if (this instanceof MessageCenterDetailViewController) {
                MessageDetailGenericCellView messageDetailView = new MessageDetailGenericCellView(this.mainAct, rowData, this, container, rowNumber);
                rowView = messageDetailView;
                checkExpandOrCollapseRow(rowView, rowData);
            } else if (this instanceof MessageCenterListViewController) {
                if (rowData instanceof MessageInboxTableRowData) {
                    // A first inbox row with non-empty V2 messages gets a separator with a 25dp
                    // top margin and no side margins above it.
                    if (rowNumber == 0 && !((MessageInboxTableRowData) rowData).getTdMessageV2().isEmpty()) {
                        screenItemsContainer.addView(getSeparatorView(true, true), this.screenItemsContainer.getChildCount() - 1);
                    }
                    rowView = new MessageInboxCellView(this.mainAct, (MessageInboxTableRowData) rowData, this, container, rowNumber);
                } else {
                    boolean isLast = false;
                    // isLast is set when the first row's messageID is the literal string "null".
                    if (rowNumber == 0 && rowData.tdMessage.messageID.equals("null")) {
                        isLast = true;
                    }
                    if (rowNumber == 0) {
                        String messageId = rowData.tdMessage.messageID;
                        if (messageId != null && !messageId.equals("null")) {
                            screenItemsContainer.addView(getSeparatorView(true, true), screenItemsContainer.getChildCount() - 1);
                        }
                    }
                    rowView = new MessageCenterInboxCellView(this.mainAct, rowData, this, container, rowNumber, isLast);
                }
            }

        } else if (rowData.useMessageHeaderExtraCell || (rowData.subLabelLower != null && !rowData.subLabelLower.toString().isEmpty())) {
            // Taken when the row sets useMessageHeaderExtraCell or has a non-empty subLabelLower.
            TableRowData nextRow = null;
            try {
                // The next row is looked up so the cell knows whether another extra-options cell
                // follows; the last row gets null, which isExtraOptionsCell treats as false.
                nextRow = tableRows.get(rowNumber + 1);
            } catch (IndexOutOfBoundsException ignored) {
            }
            MessageHeaderExtraOptionsCellView messageHeaderExtraOptionsCellView = new MessageHeaderExtraOptionsCellView(this.mainAct, rowData, this, container, rowNumber, isExtraOptionsCell(nextRow));
            checkExpandOrCollapseRow(messageHeaderExtraOptionsCellView, rowData);
            rowView = messageHeaderExtraOptionsCellView;
        } else if (rowData instanceof FileTableRowData) {
            FileCellView fileCellView = new FileCellView(this.mainAct, rowData, this, container, rowNumber);
            rowView = fileCellView;
        } else {
            CommonCellView commonCellView = new CommonCellView(this.mainAct, rowData, this, container, rowNumber);
            rowView = commonCellView;
            checkExpandOrCollapseRow(rowView, rowData);
        }

        if (rowView != null) {
            Logger.TDLogI(this, "Adding row of type: "  + rowView.getClass().getSimpleName());
        }
    }

    /**
     * Matches the routing in createRowCellView: not a filter, provider or message cell, and either
     * the extra header flag or a non-empty subLabelLower.
     */
    public boolean isExtraOptionsCell(TableRowData rowData) {
        return  rowData != null && !(rowData instanceof FilterTableRowData) && !(rowData instanceof ProviderTableRowData)
                && !rowData.useMessageCell && (rowData.useMessageHeaderExtraCell || (rowData.subLabelLower != null && !rowData.subLabelLower.toString().isEmpty()));
    }

    /**
     * Hook: returning false stops reloadTableAnimated from adding the top separator.
     */
    public boolean hasHeaderSeparator() {
        return true;
    }

    /**
     * Transparent while displayedCount is zero, else secondaryGrayColor; height comes from a
     * resource, showMargins adds a 25dp top margin (50px at density 2.0), and noMargins sets the
     * side margins to zero.
     */
    public View getSeparatorView(boolean showMargins, boolean noMargins) {
        TableRowSeparator separator = new TableRowSeparator(this.mainAct);
        if (displayedCount == 0) {
            separator.setBackgroundColor(Color.TRANSPARENT);
        } else {
            separator.setBackgroundColor(mainAct.getResources().getColor(R.color.secondaryGrayColor));
        }

        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator));
        int leftRightMargin = mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        int topMargin = 0;
        if (showMargins) {
            topMargin = Math.round(25 * ApiInstance.density);
        }
        if (noMargins) {
            leftRightMargin = 0;
        }
        separatorParams.setMargins(leftRightMargin, topMargin, leftRightMargin, 0);
        separator.setLayoutParams(separatorParams);
        // This tag marks the separator for the no-print handling keyed on
        // gardafen_separator_no_print.
        separator.setTag(R.id.gardafen_separator_no_print, Boolean.TRUE);
        return separator;
    }

    /**
     * The given color replaces whatever background the base overload chose.
     */
    public View getSeparatorView(boolean showMargins, int color, boolean noMargins) {
        View separator = getSeparatorView(showMargins, noMargins);
        separator.setBackgroundColor(color);
        return separator;
    }

    /**
     * Removes every TableRow and TableRowSeparator child, stepping i back after each removal so
     * the child shifted into slot i is not skipped; other views, such as a non-separator header or
     * the footer, stay, and cachedData is reset.
     */
    public void clearTable() {

        for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
            View rowView = screenItemsContainer.getChildAt(i);
            if (rowView instanceof TableRow || rowView instanceof TableRowSeparator ) {
                this.screenItemsContainer.removeView(rowView);
                i--;
            }
        }
        this.cachedData = null;
    }

    /**
     * Hides the row's arrow view and shows its spinner with a localized "Loading" accessibility
     * announcement; a row lacking either view is left as it is for that part.
     */
    public static void startRowActivityIndicatorView(TableRow row) {
        View carrotView = row.findViewById(R.id.common_row_carrot);
        if (carrotView != null) {
            carrotView.setVisibility(View.INVISIBLE);
        }
        ProgressSpinner progressBar = (ProgressSpinner) row.findViewById(R.id.common_row_progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("Loading"));
        }
    }

    /**
     * Reverses startRowActivityIndicatorView, without any announcement.
     */
    public static void stopRowActivityIndicatorView(TableRow row) {
        View carrotView = row.findViewById(R.id.common_row_carrot);
        if (carrotView != null) {
            carrotView.setVisibility(View.VISIBLE);
        }
        ProgressSpinner progressBar = (ProgressSpinner) row.findViewById(R.id.common_row_progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only direct TableRow children of the container are reached; rows still inside an animation
     * holder are not.
     */
    public void stopActivityIndicatorViewForAllRows() {

        for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
            View rowView = screenItemsContainer.getChildAt(i);
            if (rowView instanceof TableRow) {
                ListViewController.stopRowActivityIndicatorView((TableRow) rowView);
            }
        }
    }

    /**
     * The spinner on the last tapped row is stopped before handing off to the base handling, here
     * and on failure.
     */
    @Override
    public void actionSuccessCompletion(URLResponse response) {
        if (lastClickedRow != null) {
            stopRowActivityIndicatorView(lastClickedRow);
        }
        super.actionSuccessCompletion(response);
    }

    @Override
    public void actionFailureCompletion(com.gardafen.members.sdk.api.Error error) {
        if (lastClickedRow != null) {
            stopRowActivityIndicatorView(lastClickedRow);
        }
        super.actionFailureCompletion(error);
    }

    /**
     * The change is passed to every direct TableRow child and to each footer child that is a
     * FieldValueHandler.
     */
    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();

        for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
            View rowView = screenItemsContainer.getChildAt(i);
            if (rowView instanceof TableRow) {
                ((TableRow) rowView).onConfigurationChanged();
            }
        }

        if (footerLayout != null) {
            for (int i = 0; i < footerLayout.getChildCount(); i++) {
                View child = footerLayout.getChildAt(i);
                if (child instanceof FieldValueHandler) {
                    ((FieldValueHandler)child).onConfigurationChanged();
                }
            }
        }

    }

    /**
     * The runnable is posted rather than run inline, so it runs in a later handler message after
     * rootView is hidden.
     */
    private void hideRootViewThen(Runnable runnable) {
        this.rootView.setVisibility(View.GONE);
        if (runnable != null) {
            mainAct.getHandler().post(runnable);
        }
    }
}
