/*
 * Builds the detail screen for one message thread. setDataRows fills the shared tableRows list:
 * the header action rows come first, then one row for each message object in the list data.
 * addMessageHeader puts a header view and its separators at the top of the screen container, and
 * printMessage draws that container into a one-page PDF. The activeRow field tracks the row whose
 * loading indicator is running, and the click, failure, document-action, pause and start handlers
 * each stop it. A pulled refresh sends a fixed url action, and actionSuccessCompletion then
 * rebuilds this screen in place instead of passing the response to the parent.
 */
package com.gardafen.members.sdk.controllers;

import android.annotation.TargetApi;
import android.graphics.pdf.PdfDocument;
import android.location.Address;
import android.location.Geocoder;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.text.SpannableString;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldData;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.TDTextView;
import com.gardafen.members.sdk.views.rows.MessageHeaderView;
import com.gardafen.members.sdk.views.rows.TableRow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Controller class for the Message Center Detail page.
 */
public final class MessageCenterDetailViewController extends MessageCenterListViewController {
    public final static String NAME = "MessageCenterDetailViewController";

    /**
     * Joda pattern for the incoming timestamps: date and time joined by a literal T, then a
     * numeric offset parsed by Z, such as +0000 or -0500.
     */
    public static final String DATE_PATTERN = "YYYY-MM-dd'T'HH:mm:ssZ";

    /**
     * Header name view, set by addMessageHeader; onStart sends it a focus event when TalkBack is
     * on.
     */
    public TDTextView consultNameView;

    /**
     * Formats a message date string as time, time zone and date.
     * @param dateStr date string in DATE_PATTERN form
     * @return formatted date, the original dateStr value (fallback), or an empty string for empty input
     */
    public static String formatMessageDateTime(final String dateStr) {
        // Null or empty input returns this empty string without trying to parse.
        String out = "";

        if (dateStr != null && !dateStr.isEmpty()) {
            out = formatMessageDate(dateStr, false);
        }

        return out;
    }

    /**
     * Parses and formats the date/time for a message.
     * @param dateStr date string in DATE_PATTERN form
     * @param shortForm true for the short date only
     * @return formatted date or the original dateStr value (fallback)
     */
    public static String formatMessageDate(final String dateStr, final boolean shortForm) {
        // Starts as the raw input, so any parse or format failure returns dateStr unchanged after
        // logging.
        String out = dateStr;

        try {
            // The formatter defaults to UTC, and the parsed instant is then moved to the device's
            // default zone, so the printed time and zone name are local.
            final DateTimeFormatter formatter = DateTimeFormat.forPattern(DATE_PATTERN).withZoneUTC();
            final DateTime dateTime = formatter.parseDateTime(dateStr).withZone(DateTimeZone.getDefault());

            if (shortForm) {
                out = DateTimeFormat.shortDate().print(dateTime);
            } else {
                //12:01 PM EST on Jan 1, 2000
                final DateTimeFormatter timeFormat = DateTimeFormat.shortTime();
                final DateTimeFormatter dateFormat = DateTimeFormat.mediumDate();

                final StringBuilder localString = new StringBuilder();
                // Built as short time, zone name key, the localized word for "on", then the medium
                // date, following the example format above.
                localString.append(timeFormat.print(dateTime))
                        .append(" ")
                        .append(DateTimeZone.getDefault().getNameKey(dateTime.getMillis()))
                        .append(" ").append(ApiInstance.activityHelper.getLocalizedString("on"))
                        .append(" ")
                        .append(dateFormat.print(dateTime));

                out = localString.toString();
            }
        } catch (Exception e) {
            Logger.TDLogE(MessageCenterDetailViewController.class, "Failed to parse MCV2 date.");
        }

        return out;
    }

    public static String formatMessageShortDate(final String dateStr) {
        // Empty or null input gives an empty right label instead of the raw string fallback.
        String out = "";

        if (dateStr != null && !dateStr.isEmpty()) {
            out = formatMessageDate(dateStr, true);
        }

        return out;
    }

    /**
     * Determine if a valid address
     *
     * @param address address that user wants to navigate to
     * @return true when address is valid
     */
    public final boolean isValidAddress(final String address) {
        // Stays false when the address is null or empty, when no Geocoder is present, when there
        // are no results or the first result has no coordinates, or when the lookup throws
        // IOException.
        boolean validAddress = false;

        // Geocoder may not be available on the device
        if (address != null && !address.isEmpty() && Geocoder.isPresent()) {
            final Geocoder coder = new Geocoder(activity, Locale.ENGLISH);
            List<Address> addressList;
            try {
                // Asks for a single result; getFromLocationName is a synchronous lookup, so the
                // calling thread waits for it.
                addressList = coder.getFromLocationName(address,1);
                if (addressList.size() > 0) {
                    final Address match = addressList.get(0);
                    if (match.hasLatitude() && match.hasLongitude()) {
                        validAddress = true;
                    }
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return validAddress;
    }

    /**
     * Adds message row.
     * @param messageObj message data
     * @return new row object
     */
    public final TableRowData addMessageRow(final JSONObject messageObj) {
        final String senderName = messageObj.optString("sender_name");
        // Both a missing body (optString gives "") and a JSON null (optString gives "null") become
        // a single space, so the row always gets a non-empty body.
        String body = messageObj.optString("body");
        if (body.isEmpty() || body.equals("null")) {
            body = " ";
        }
        // The updated_at value supplies both the full date under the sender name and the short
        // date in the right label.
        final String createdStr = messageObj.optString("updated_at", "");

        final String dateTimeStr = formatMessageDateTime(createdStr);

        final TableRowData newRow = new TableRowData(
                senderName,
                new SpannableString(dateTimeStr),
                new SpannableString(body),
                messageObj,
                true,
                this);
        // Message rows have no disclosure arrow and are disabled, and they are always marked
        // viewed.
        newRow.showCarrot = false;
        newRow.enabled = false;
        newRow.viewed = true;  // thread details should all be in "viewed" state
        newRow.disableEllipsize = true;
        newRow.rightLabel = formatMessageShortDate(createdStr);
        newRow.useHTMLBody = messageObj.optBoolean("html", false);

        tableRows.add(newRow);
        return newRow;
    }

    public final void addHeaderActionRows() {
        // Header actions come from the field_data object of the messageHeaderView field; a missing
        // field, or field_data that is not a JSONObject, adds no rows.
        final Field field = Field.getFieldByName(screenData.fields, "messageHeaderView");
        if (field != null && field.data.get("field_data") != null
                && field.data.get("field_data") instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) field.data.get("field_data");
            final FieldData fieldData = new FieldData(jsonObject, field);

            if (fieldData.actions != null && fieldData.actions.size() > 0) {
                for (final FieldData.ConsultationAction action : fieldData.actions) {
                    final String title = action.getTitle();
                    // Each action becomes a tappable row with an arrow. It is hidden from printing
                    // and carries the action that onListRowClicked later runs.
                    final TableRowData rowData =
                            new TableRowData(title, "", action.getJsonObject(), this);
                    rowData.showCarrot = true;
                    rowData.enabled = true;
                    rowData.useMessageHeaderExtraCell = true;
                    rowData.hideFromPrinting = true;
                    if (action.getLeftImage() != null && !action.getLeftImage().isEmpty()) {
                        // The image name is lowercased and hyphens become underscores before the
                        // drawable lookup, so "Chat-Icon" looks up "chat_icon"; getIdentifier
                        // returns 0 when no such drawable exists.
                        rowData.storedImageID =
                                activity
                                        .getResources()
                                        .getIdentifier(action.getLeftImage().toLowerCase().replace("-", "_"),
                                                "drawable",
                                                activity.getPackageName());
                    }
                    rowData.cellAction = action.getAction();
                    tableRows.add(rowData);
                }
            }
        }
    }

    //Print and share message details
    @TargetApi(19)
    public final void printMessage() {
        try {
            // The PDF always goes to the same file name in the shared documents directory, and any
            // older copy is deleted first.
            final File file = new File(Misc.getSharedDocumentsDir(activity), "consult_details.pdf");
            if (file.exists()) {
                file.delete();
            }
            final FileOutputStream fos = new FileOutputStream(file);

            final PrintAttributes printAttr = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(new PrintAttributes.Margins(5, 5, 5, 5))
                    .setResolution(new PrintAttributes.Resolution("blank", "blank", 600, 600))
                    .build();

            // Only one page is ever produced, so the whole container is scaled onto a single
            // letter page.
            int numberOfPages = 1;
            final int itemCount = this.screenItemsContainer.getChildCount();
            View item;
            final PrintedPdfDocument document = new PrintedPdfDocument(mainAct, printAttr);

            final List<View> exclude = new ArrayList<>();

            // Collects the visible children tagged as not for printing; children that are already
            // hidden are left out, so none of them is made visible later.
            for (int i = 0; i < itemCount; i++) {
                item = this.screenItemsContainer.getChildAt(i);

                boolean doNotPrint = false;

                final Object tag = item.getTag(R.id.gardafen_separator_no_print);
                if (tag != null && (Boolean) tag) {
                    doNotPrint = true;
                }

                if (doNotPrint && item.getVisibility() == View.VISIBLE) {
                    exclude.add(item);
                }
            }

            // We write new page for each print output page.
            for (int i = 0; i < numberOfPages; i++) {
                final PdfDocument.Page page = document.startPage(i);
                // Raises the page canvas density fourfold before drawing.
                page.getCanvas().setDensity(page.getCanvas().getDensity() * 4);

                final View v = this.screenItemsContainer;
                // Uses the smaller of the height and width ratios so the whole container fits. For
                // example, a 1000x3000 px container on a 612x792 pt letter page gives 0.264 and
                // 0.612, and 0.264 is used.
                float scale = (float) page.getCanvas().getHeight() / v.getHeight();
                float widthScale = (float) page.getCanvas().getWidth() / v.getWidth();
                scale = scale <= widthScale ? scale : widthScale;
                page.getCanvas().scale(scale, scale);
                for (final View excluded : exclude) {
                    // INVISIBLE rather than GONE keeps the layout unchanged while drawing. The
                    // finally block restores VISIBLE even if draw throws.
                    excluded.setVisibility(View.INVISIBLE);
                }
                try {
                    v.draw(page.getCanvas());
                } finally {
                    for (final View excluded : exclude) {
                        excluded.setVisibility(View.VISIBLE);
                    }
                }

                document.finishPage(page);
            }

            // The document and the stream are closed even when writeTo fails. The viewer intent
            // only runs after a successful write.
            try {
                document.writeTo(fos);
            } finally {
                document.close();
                fos.close();
            }

            Misc.actionViewIntent(mainAct, file, "application/pdf", null);
        } catch (final Exception e) {
            // Any failure is only logged, so the user sees no PDF and no error.
            Logger.TDLogE(this, "Error creating message PDF");
        }
    }
    /**
     * Each insert goes at index 0, so after the three adds the order is the top separator, the
     * header view, the second separator, then the existing content.
     */
    public final void addMessageHeader(final Screen screenData) {
        final Field field = Field.getFieldByName(screenData.fields, "messageHeaderView");
        if (field != null) {
            final MessageHeaderView headerView = new MessageHeaderView(mainAct, field, this);
            screenItemsContainer.addView(getSeparatorView(false, true), 0);
            screenItemsContainer.addView(headerView, 0);

            final View topSeparator = getSeparatorView(false, true);
            final LinearLayout.LayoutParams separatorParams =
                    ((LinearLayout.LayoutParams) topSeparator.getLayoutParams());
            // Turns 4 dp into pixels; with a density of 2.0 the top margin is 8 px.
            separatorParams.topMargin = Math.round(ApiInstance.density * 4.0F);
            screenItemsContainer.addView(topSeparator, 0);

            consultNameView = headerView.consultNameTV;
        }
    }

    @Override
    public void actionFailureCompletion(final com.gardafen.members.sdk.api.Error error) {
        //Stop the loading indicator when showing an error
        if (activeRow != null) {
            ListViewController.stopRowActivityIndicatorView(activeRow);
        }

        super.actionFailureCompletion(error);
    }

    @Override
    public void actionSuccessCompletion(final URLResponse urlResponse) {
        // A refresh in progress means the response is for this screen. The last screen named
        // MessageCenterDetail replaces screenData; if there is none, the current data is rebuilt
        // as it is.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            // On pull to refresh, update the details screen in place
            for (final Screen screen : urlResponse.responseScreens) {
                if (screen.name.equals("MessageCenterDetail")) {
                    screenData = screen;
                }
            }

            screenDataWasUpdated();
            // The header is added again after screenDataWasUpdated rebuilds the screen from the
            // new data.
            addMessageHeader(screenData);
        } else {
            super.actionSuccessCompletion(urlResponse);
        }
    }

    @Override
    public void handleDocumentAction(final Action action, final Field field, final Runnable callback) {
        // Wraps the callback so the active row's spinner stops first. A null callback is allowed.
        super.handleDocumentAction(action, field, new Runnable() {
            @Override
            public void run() {
                //Stop the loading indicator once the document action completes
                if (activeRow != null) {
                    ListViewController.stopRowActivityIndicatorView(activeRow);
                }
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    @Override
    public void invokeSelector(final String selectorValue) {
        // The printData selector is handled here by building the PDF; all other selectors go to
        // the parent.
        if (selectorValue.equals("printData")) {
            printMessage();
        } else {
            super.invokeSelector(selectorValue);
        }
    }

    @Override
    public void onActivityPaused() {
        // stop the row's activity indicator when the activity pauses
        if (activeRow != null) {
            ListViewController.stopRowActivityIndicatorView(activeRow);
        }

        super.onActivityPaused();
    }

    @Override
    public void onListRowClicked(final TableRow row) {
        // Clicks are ignored while interaction is disabled, for example while an earlier loading
        // action is still running.
        if (!ApiInstance.userInteractionEnabled) {
            return;
        }

        // Clears spinners on other rows before this row becomes activeRow, so at most one row
        // shows an indicator.
        stopActivityIndicatorViewForAllRows();

        activeRow = row;

        final TableRowData rowData = (TableRowData) row.getTag(R.id.table_row_key);

        // A row whose rawData is null does nothing when clicked.
        if (rowData.rawData != null) {
            if (rowData.cellAction != null) {
                if (ListViewController.isLoadingAction(rowData.cellAction)) {
                    // For loading actions, interaction is disabled and this row's spinner starts
                    // before the action is sent.
                    ApiInstance.userInteractionEnabled = false;
                    ListViewController.startRowActivityIndicatorView(row);
                }

                handleAction(rowData.cellAction, null);
            } else {
                // Rows without their own cellAction, such as message rows, use the parent's click
                // handling.
                super.onListRowClicked(row);
            }
        }
    }

    @Override
    public void onPause() {
        if (activeRow != null) {
            ListViewController.stopRowActivityIndicatorView(activeRow);
        }

        super.onPause();
    }

    @Override
    public void onStart(@NonNull final ScreenActivityType transitionType,
                        @Nullable final HashMap<ScreenTransitionDataKey, Object> transitionData) {
        super.onStart(transitionType, transitionData);

        if (swipeRefresh != null) {
            //Re-enable pull to refresh
            swipeRefresh.setRefreshEnabled(true);
        }

        // Returning to this screen clears a spinner that was started before navigating away.
        if (activeRow != null) {
            //Stop the loading indicator if it was shown on navigate away and back
            ListViewController.stopRowActivityIndicatorView(activeRow);
        }

        // if we are in talkback then focus on the consult name
        if (!ApiInstance.isAutomatedTesting && ApiInstance.isTalkbackEnabled() && consultNameView != null) {
            consultNameView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    public void refreshWasPulled(final boolean refreshPulled) {
        final Action action = new Action();
        action.type = "url";
        // Refresh always reloads the thread details through this fixed url action. The reply
        // arrives in actionSuccessCompletion.
        action.value = "/screens/message_center/thread_details_for_consult";

        handleAction(action, null);

        // The refresh timer starts only when the refresh was actually pulled.
        if (refreshPulled) {
            activateRefreshTimer();
        }
    }

    @Override
    public void setDataRows() {
        // Rows are rebuilt from scratch on each call. Header action rows are added before the
        // messages, so they appear above them.
        tableRows.clear();
        final JSONArray data = getListData();
        addHeaderActionRows();
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject rowData = data.optJSONObject(i);
                addMessageRow(rowData);
            }
        }
    }

    @Override
    public void setupScreenWithData(final Screen screenData) {
        // The row limit is raised before the parent setup runs, so long threads are not cut short
        // by the default limit.
        this.rowLimit = 9999;

        super.setupScreenWithData(screenData);

        // The header is added after the parent has built the container, so it sits above the rows.
        addMessageHeader(screenData);

        //Enable swipe to refresh
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshEnabled(true);
        }
    }
}
