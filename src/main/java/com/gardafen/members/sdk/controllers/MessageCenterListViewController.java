/*
 * Runs a message center list screen in one of two modes: a thread list (or thread details) built
 * from TDMessage, or a "my inbox" list built from TDMessageV2. The inbox mode is used when screen
 * data holds a my_inbox array and the segmented selector is on it. setupScreenWithData first
 * detects the mode, then binds the controls, builds rows from the chosen JSON array, and finally
 * starts PubNub and pagination. A row tap stores activeRow and selectedMessage, which the
 * completion callbacks later use to stop the row spinner and mark the message read in the saved
 * screen JSON. Decrypted live messages and paged room fetches insert inbox rows directly, and
 * unreadMessages feeds the unread badge.
 */
package com.gardafen.members.sdk.controllers;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.message.TDMessage;
import com.gardafen.members.sdk.data.message.TDMessageBase;
import com.gardafen.members.sdk.data.message.TDMessageV2;
import com.gardafen.members.sdk.data.palette.TDPalette;
import com.gardafen.members.sdk.data.pubnub.PubNubSettings;
import com.gardafen.members.sdk.data.rows.MessageInboxTableRowData;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.MCIndicatorsHelper;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.ScreenParser;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.colormanager.ColorSet;
import com.gardafen.members.sdk.utils.messaging.MessageListPaginationHelper;
import com.gardafen.members.sdk.utils.messaging.PaginationHelper;
import com.gardafen.members.sdk.utils.messaging.PaginationListener;
import com.gardafen.members.sdk.utils.palette.PaletteManager;
import com.gardafen.members.sdk.utils.pubnub.BaseDecryptedPubNubListener;
import com.gardafen.members.sdk.utils.pubnub.BasePubNubListener;
import com.gardafen.members.sdk.utils.pubnub.MessageDecryptManager;
import com.gardafen.members.sdk.utils.pubnub.PubNubHelper;
import com.gardafen.members.sdk.views.SegmentedControlField;
import com.gardafen.members.sdk.views.TDTextView;
import com.gardafen.members.sdk.views.rows.MessageInboxCellView;
import com.gardafen.members.sdk.views.rows.TableRow;
import com.gardafen.members.sdk.views.spinner.SwipeRefreshActions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterListViewController extends ListViewController implements PaginationListener<JSONObject> {

    public static final String NAME = "MessageCenterListViewController";

    // ---------------------------------------
    // Keys
    // ---------------------------------------
    public final String consultationIdKey = "consultation_id";

    // ---------------------------------------
    // My Inbox
    // ---------------------------------------
    public final String myInboxKey = "my_inbox"; // Screen Key
    public final String threadsListKey = "threads_list"; // Screen Key
    public final String threadDetailsKey = "thread_details"; // Screen Key
    /**
     * Has the same value as myInboxKey. It is also the selector segment value that
     * isMyInboxSelected compares against, and the key that saveMyInboxArray writes under.
     */
    public final String myInboxDataKey = "my_inbox"; // Message Key

    /**
     * Set in onListRowClicked. It holds either a TDMessage taken from threadMessages or the
     * TDMessageV2 of an inbox row. buildURLRequest, the read-marking methods and hideRowLoading
     * read it.
     */
    public TDMessageBase selectedMessage;
    public final ArrayList<TDMessage> threadMessages = new ArrayList<>();
    public final ArrayList<TDMessageV2> inboxMessages = new ArrayList<>();
    /**
     * Entries are added by collectUnreadMessages and removed only by markArrayMessagesRead. Its
     * size is the count sent to the badge helper.
     */
    public final HashSet<TDMessageBase> unreadMessages = new HashSet<>();
    public SegmentedControlField viewSelector;
    public boolean isRowLoading = false;
    /**
     * Turned off only by detectScreenMode when screen data carries thread_details; getListData
     * then reads the details array instead of the thread list.
     */
    public boolean showThreadList = true;
    /**
     * True when screen_data holds a my_inbox JSON array. Every isMyInboxSelected check, the
     * selector binding and the help button binding depend on it.
     */
    public boolean isVpcInboxAvailable = false;
    /**
     * The last tapped row. Both success callbacks and the failure callback use it to stop its
     * spinner and restore or keep its unread indicator.
     */
    public TableRow activeRow;
    /**
     * Id of the inbox message opened by the last tap, cleared to "" in onStart. resetViewedState
     * skips the message with this id, so a live update for the open message does not mark it
     * unread again.
     */
    public String selectedMessageId = "";
    /**
     * Created only when screen data has a pagination object, so every use outside setup checks it
     * for null.
     */
    public PaginationHelper paginationHelper = null;
    /**
     * True from the moment onLoadMore sends the fetch action until that request succeeds or fails.
     * While true, buildURLRequest uses the default request and success responses are appended as
     * inbox rooms.
     */
    public boolean isLoadingPage = false;
    @Nullable
    public BasePubNubListener pubNubListener;

    /**
     * Picks the help action for the visible tab; nothing happens when the screen data entry is not
     * a JSONObject.
     */
    private void onHelpClicked(View view) {
        Object helpData;
        if (isMyInboxSelected()) {
            helpData = Misc.screenDataObject(this.screenData, "vpc_inbox_help_controller");
        } else {
            helpData = Misc.screenDataObject(this.screenData, "message_center_help_controller");
        }

        if (helpData instanceof JSONObject) {
            handleAction(ScreenParser.parseAction((JSONObject) helpData), null);
        }
    }

    /**
     * Replaces the list's contents. A null array leaves the list empty, and entries that are not
     * objects are skipped.
     */
    public static void setMessagesList(JSONArray jaMessages, ArrayList<TDMessage> messages) {
        messages.clear();
        if (jaMessages == null)
            return;
        for (int i = 0; i < jaMessages.length(); i++) {
            JSONObject message = jaMessages.optJSONObject(i);
            if (message != null) {
                messages.add(new TDMessage(message));
            }
        }
    }

    /**
     * Same as setMessagesList, but builds TDMessageV2 items for the inbox tab.
     */
    public static void setMyInboxMessagesList(JSONArray jaMessages, ArrayList<TDMessageV2> messages) {
        messages.clear();
        if (jaMessages == null) {
            return;
        }

        for (int i = 0; i < jaMessages.length(); i++) {
            JSONObject message = jaMessages.optJSONObject(i);
            if (message != null) {
                messages.add(new TDMessageV2(message));
            }
        }
    }

    // ---------------------------------------
    // Row Data
    // ---------------------------------------

    public final void appendInboxRooms(JSONArray items) {
        // isLoadingPage is cleared on this path as well as after the loop, so onLoadMore can fire
        // again even when the response had no message_rooms.
        if (items == null) {
            isLoadingPage = false;
            return;
        }

        for (int i = 0; i < items.length(); i++) {
            try {
                final TDMessageV2 tdMessage = new TDMessageV2(((JSONObject) items.get(i)));
                // Each room is inserted at childCount - 1, just before the container's last child.
                // With 5 children the room lands at index 4, so rooms keep their response order
                // above that final child.
                final int index = screenItemsContainer.getChildCount() - 1;
                addInboxRow(tdMessage, index);
            } catch (JSONException e) {
                Logger.TDLogE(this, e.getMessage());
            }
        }
        isLoadingPage = false;
    }

    /**
     * Handles one incoming inbox message. It drops the empty placeholder, removes any existing
     * copy, inserts the message at the top of the inbox rows, writes it first into the saved
     * my_inbox array, then refreshes the badge.
     */
    public final void updateInboxMessage(@NotNull final TDMessageV2 message) {
        removeEmptyPlaceholder();
        // Computed before the old copy is removed. That copy sits at or after this index, so the
        // index still marks the top inbox slot.
        int insertionIndex = findFirstInboxCellIndex();

        if (inboxMessages.contains(message)) {
            inboxMessages.remove(message);
            removeInboxRow(message);
        }

        resetViewedState(message);
        addInboxRow(message, insertionIndex);
        persistInboxMessage(message);
        updateUnreadBadge();
    }

    /**
     * buildInboxRowData also appends the row data to tableRows through addRowData, so the row must
     * not be added there again.
     */
    public final void addInboxRow(@NotNull final TDMessageV2 message, int index) {
        MessageInboxTableRowData rowData = buildInboxRowData(message, index);

        inboxMessages.add(message);
        createRowCellView(null, index, rowData);
    }

    public final boolean isMyInboxSelected() {
        // When no selector is bound but the inbox exists, the inbox counts as selected. Otherwise
        // the selector's value must equal "my_inbox".
        return isVpcInboxAvailable && (viewSelector == null || (viewSelector.getFieldValue() != null && viewSelector.getFieldValue().equals(myInboxDataKey)));
    }

    /**
     * Checks if the given JSONArray contains a JSONObject that is equal
     * to the current selectedMessage. If the JSONObject is found,
     * it sets the given key to true within that JSONObject,
     * then removes the selectedMessage from the unread messages set.
     *
     * @param key         the key to be associated with the value true
     * @param messageList the JSONArray to check for the selectedMessage
     */
    public final void markArrayMessagesRead(String key, JSONArray messageList) {
        if (messageList == null)
            return;

        // Every matching entry is flagged, not only the first one.
        for (int i = 0; i < messageList.length(); i++) {
            final JSONObject message = messageList.optJSONObject(i);
            if (message != null && message.equals(selectedMessage.getRawData())) {
                try {
                    message.put(key, true);
                } catch (JSONException e) {
                    Logger.TDLogE(this, e.getMessage());
                }
                unreadMessages.remove(selectedMessage);
            }
        }
    }

    /**
     * Marks an incoming message unread, both in the object and in its raw JSON "read" flag, unless
     * it is the message the user currently has open. A null message is ignored.
     */
    public final void resetViewedState(@Nullable TDMessageV2 message) {
        if (message != null && !selectedMessageId.equals(message.getId())) {
            message.setViewed(false);
            try {
                message.getRawData().put("read", false);
            } catch (JSONException e) {
                Logger.TDLogE(this, e.getMessage());
            }
        }
    }

    /**
     * Updates the styling of the row the user last selected and marks the selected message
     * as read in the screen data.
     *
     * @param row The visual view selected/touched by the user in order to retrieve row data
     */
    public final void refreshRowAfterRead(@Nullable TableRow row) {
        if (row == null || selectedMessage == null || screenData == null) {
            return;
        }

        //Hide the unread indicator of the clicked row
        View thumbnailView = row.findViewById(R.id.common_row_thumbnail);
        // The thumbnail doubles as the unread indicator, so hiding it shows the row as read.
        thumbnailView.setVisibility(View.INVISIBLE);

        // Only thread-list rows change their title and sub-label fonts; inbox rows only lose the
        // indicator.
        if(!isMyInboxSelected()){

            TDTextView messageTitleView = row.findViewById(R.id.common_row_name_label);
            if(messageTitleView != null) {
                TDFont.setFont(messageTitleView, TDFonts.messageThreadNameFont());
            }

            TDTextView messageDateView = row.findViewById(R.id.common_row_name_sender_label);
            if(messageDateView != null) {
                TDFont.setFont(messageDateView, TDFonts.messageThreadSubLabelFont());
            }
        }


        // getScreenJsonArray falls back to responseData when a key is absent, so both arrays may
        // be the same responseData array.
        JSONArray threadListObject = getScreenJsonArray(threadsListKey);
        JSONArray myInboxObject = getScreenJsonArray(myInboxKey);

        // Thread entries record reading under "viewed", while inbox entries use "read".
        markListsRead(threadListObject, "viewed");
        markListsRead(myInboxObject, "read");

        //Manually re-save screen data
        screenData = ApiInstance.data.reSaveScreen(screenData);
    }

    /**
     * Marks the selected message in the given list and in responseData, then recounts unread
     * messages for the badge.
     */
    public final void markListsRead(@Nullable JSONArray first, String viewedKey) {
        markArrayMessagesRead(viewedKey, first);
        markArrayMessagesRead(viewedKey, responseData);
        updateUnreadBadge();
    }

    public final void onSegmentChanged() {
        if (viewSelector == null) return;

        if (isMyInboxSelected()) {
            if (paginationHelper != null) {
                // The inbox tab disables paging, while the thread tab restores the pagination
                // state from screen data. Afterwards the list for the newly selected tab becomes
                // the response data.
                paginationHelper.disablePagination();
            }
        } else {
            resetPaginationState();
        }

        setResponseData(getListData());
    }

    /**
     * Removes only the first cell whose room id matches, together with the sibling view right
     * after it.
     */
    public final void removeInboxRow(@NotNull final TDMessageV2 message) {
        for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
            View child = screenItemsContainer.getChildAt(i);

            if (!(child instanceof MessageInboxCellView)) continue;

            MessageInboxCellView cellView = (MessageInboxCellView) child;
            MessageInboxTableRowData rowData = cellView.getTableRowData();

            if (rowData.getTdMessageV2().getMessageRoomId() == message.getMessageRoomId()) {
                tableRows.remove(rowData);
                // The following sibling is removed before the cell itself; removing the cell first
                // would shift that sibling's index down by one.
                screenItemsContainer.removeViewAt(screenItemsContainer.indexOfChild(cellView) + 1);
                screenItemsContainer.removeView(cellView);
                return;
            }
        }
    }

    public final void removeFromMyInboxArray(TDMessageV2 message) {
        final JSONArray arr = getScreenJsonArray(myInboxDataKey);

        // Deletes the first entry that equals the message or is an empty placeholder, then stops.
        // For example, [Empty] becomes [].
        for (int i = 0; i < arr.length(); i++) {
            final JSONObject jo = arr.optJSONObject(i);
            final TDMessageV2 newMessage = new TDMessageV2(jo);
            if (newMessage.equals(message) || newMessage.isEmpty()) {
                arr.remove(i);
                break;
            }
        }
    }

    public final void removeEmptyPlaceholder() {
        // Acts only when the placeholder is the sole inbox entry, so a real message never sits
        // beside it.
        if (inboxMessages.size() == 1 && inboxMessages.get(0).isEmpty()) {
            final TDMessageV2 emptyMessage = inboxMessages.get(0);
            inboxMessages.remove(emptyMessage);
            removeInboxRow(emptyMessage);
        }
    }

    public final void resetPaginationState() {
        final JSONObject screenPagination = getPaginationJson();
        if (paginationHelper != null && screenPagination != null) {
            paginationHelper.resetPagination(screenPagination);
        }
    }

    public final void detectScreenMode() {
        // When thread_details is present, details mode is set and the inbox flag is left
        // unchanged. Otherwise the inbox is available only if my_inbox parses as a JSONArray,
        // because getJSONArray throws on a missing or non-array value.
        if (screenData != null && screenData.data.containsKey("screen_data")) {
            final Object data = screenData.data.get("screen_data");
            if (data instanceof JSONObject && ((JSONObject) data).has(threadDetailsKey)) {
                showThreadList = false;
            } else if (data instanceof JSONObject) {
                try {
                    ((JSONObject) data).getJSONArray(myInboxKey);
                    isVpcInboxAvailable = true;
                } catch (JSONException e) {
                    Logger.TDLogE(this, e.getMessage());
                    isVpcInboxAvailable = false;
                }
            }
        }
    }

    public final void showRowLoading(@NonNull final TableRow row) {
        ListViewController.startRowActivityIndicatorView(row);
        isRowLoading = true;
        // The unread indicator is hidden while the spinner occupies the row.
        View threadImage = row.findViewById(R.id.common_row_thumbnail);
        if (threadImage != null) {
            threadImage.setVisibility(View.INVISIBLE);
        }
    }

    public final void hideRowLoading(@NonNull final TableRow row, boolean stayVisible) {
        ListViewController.stopRowActivityIndicatorView(row);
        isRowLoading = false;
        // stayVisible is true on success, which keeps the indicator hidden. On failure it is
        // false, and the indicator returns only if the message is still unread.
        if (!stayVisible) {
            View threadImage = row.findViewById(R.id.common_row_thumbnail);

            // Show the unread indicator again when the selected message is still unread
            if (threadImage != null
                    && selectedMessage != null
                    && !selectedMessage.getViewed()) {
                threadImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a new array rather than changing the stored one. With stored [A, B] and message M the
     * result is [M, A, B].
     */
    public final JSONArray prependToMyInbox(TDMessageV2 message) {
        final JSONArray responseData = getScreenJsonArray(myInboxDataKey);
        final JSONArray sortedMessages = new JSONArray();
        sortedMessages.put(message.getRawData());
        for (int i = 0; i < responseData.length(); i++) {
            final JSONObject jo = responseData.optJSONObject(i);
            sortedMessages.put(jo);
        }
        return sortedMessages;
    }

    public final void saveMyInboxArray(@NotNull JSONArray dataToSave) {
        Object screenObj = this.screenData.data.get("screen_data");
        // If screen_data is not a JSONObject, nothing is written, but the screen is still
        // re-saved.
        if (screenObj instanceof JSONObject) {
            JSONObject screenData = (JSONObject) screenObj;
            try {
                screenData.put(myInboxDataKey, dataToSave);
            } catch (JSONException e) {
                Logger.TDLogE(this, e.getMessage());
            }
        }
        this.screenData = ApiInstance.data.reSaveScreen(this.screenData);
    }

    public final void updateUnreadBadge() {
        // Unread messages are collected before counting. The helper may be absent, in which case
        // no badge is updated.
        collectUnreadMessages();
        final MCIndicatorsHelper helper = mainAct.mcIndicatorsHelper;
        if (helper != null) {
            helper.updateUnreadMessages(unreadMessages.size());
        }
    }

    @Override
    public void actionFailureCompletion(com.gardafen.members.sdk.api.Error error) {
        // Stops the pull-to-refresh spinner and restores the tapped row's indicator before the
        // base class handles the error.
        this.swipeRefresh.setRefreshing(false);
        if (activeRow != null) {
            this.hideRowLoading(activeRow, false);
        }

        super.actionFailureCompletion(error);

        // A failed page fetch is reported to the helper, and the flag is cleared so the next
        // scroll can retry.
        if (isLoadingPage) {
            paginationHelper.onLoadError();
            isLoadingPage = false;
        }
    }

    @Override
    public void actionSuccessCompletion(URLResponse urlResponse, BaseViewController.PostRefreshStackTask resumeImmediately) {
        super.actionSuccessCompletion(urlResponse, resumeImmediately);

        // A page response supplies the next pagination object and the rooms to append.
        if (isLoadingPage) {
            final JSONObject responseJO = urlResponse.responseJSON;
            paginationHelper.onLoadSuccess(responseJO.optJSONObject("pagination"));
            appendInboxRooms(responseJO.optJSONArray("message_rooms"));
        } else if (activeRow != null) {
            TableRowData rowData = (TableRowData) activeRow.getTag(
                    R.id.table_row_key
            );

            hideRowLoading(activeRow, true);
            if (rowData.rawData != null) {
                rowData.viewed = true;
                if (selectedMessage != null) {
                    selectedMessage.setViewed(true);
                }
            }
        }
    }

    @Override
    public void addParamsToUrlRequest(URLRequest urlRequest) {
        super.addParamsToUrlRequest(urlRequest);
        if (selectedData.containsKey(consultationIdKey)) {
            urlRequest.params.put(consultationIdKey, selectedData.get(consultationIdKey));
        }
    }

    @Override
    public URLRequest buildURLRequest() {
        // Thread taps and page fetches use the default request. An inbox tap instead sends every
        // key of the selected message's url_request_data as a param; for example {"a":1,"b":"x"}
        // gives params a and b.
        if (!isMyInboxSelected() || isLoadingPage) {
            return super.buildURLRequest();
        }
        try {
            final JSONObject urlRequestData = selectedMessage.getRawData().getJSONObject("url_request_data");
            final Iterator<?> keys = urlRequestData.keys();
            final URLRequest urlRequest = new URLRequest();
            final HashMap<String, Object> params = new HashMap<>();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                params.put(key, urlRequestData.get(key));
            }
            urlRequest.params = params;
            return urlRequest;
        } catch (Exception e) {
            Logger.TDLogE(this, e.getMessage());
        }

        return super.buildURLRequest();
    }

    @Override
    @Nullable
    public JSONArray getListData() {
        final Object screenData = this.screenData.data.get("screen_data");

        if (screenData instanceof JSONObject) {
            final JSONObject screenDataJO = ((JSONObject) screenData);

            // Checked in order: my_inbox when the inbox is selected, then threads_list when thread
            // mode is on and the key exists, otherwise thread_details. optJSONArray yields null
            // for a missing or non-array value.
            if (this.isMyInboxSelected()) {
                return screenDataJO.optJSONArray(this.myInboxKey);
            } else if (this.showThreadList && screenDataJO.has(this.threadsListKey)) {
                return screenDataJO.optJSONArray(this.threadsListKey);
            } else {
                return screenDataJO.optJSONArray(this.threadDetailsKey);
            }
        } else {
            return null;
        }
    }

    public final void setupInboxControls() {
        // Runs again on each refresh through screenDataWasUpdated, so the listeners are bound to
        // the current fields.
        if (isVpcInboxAvailable) {
            bindViewSelector();
            bindHelpButton();
        }
    }

    public final void bindHelpButton() {
        View helpButton = fields.get("messageCenterHelp");

        if (helpButton == null) {
            return;
        }

        helpButton.setOnClickListener(view -> onHelpClicked(view));
    }

    /**
     * No helper is created when screen data has no pagination object. Otherwise a new helper
     * replaces any earlier one and drives onLoadMore from the scroll view.
     */
    public final void setupPagination() {
        final JSONObject screenPagination = getPaginationJson();
        if (screenPagination == null) {
            return;
        }

        paginationHelper = new MessageListPaginationHelper(rootScrollView, this, screenItemsContainer, mainAct);
        paginationHelper.setPaginationJSON(screenPagination);
    }

    @Override
    public void onActivityDestroyed() {
        // The PubNub listener is dropped here as well as in onStop, so no listener outlives the
        // activity.
        super.onActivityDestroyed();
        unsubscribePubNubListener();
    }

    @Override
    public void onListRowClicked(TableRow row) {
        // Taps are ignored while the shared flag is off, and this tap turns it off until it is set
        // true again.
        if (!ApiInstance.userInteractionEnabled) return;

        ApiInstance.userInteractionEnabled = false;
        final TableRowData rowData = (TableRowData) row.getTag(R.id.table_row_key);

        // Rows without raw data skip selection and go straight to the base handler.
        if (rowData.rawData != null) {
            activeRow = row;
            showRowLoading(row);

            if (isMyInboxSelected() && rowData instanceof MessageInboxTableRowData) {
                this.selectedMessage = ((MessageInboxTableRowData) rowData).getTdMessageV2();
                selectedMessageId = selectedMessage.getId();
            } else {
                // Thread rows got rowIndex = tableRows.size() while tableRows and threadMessages
                // were filled in the same order, so the index selects the matching message.
                final TDMessage message = this.threadMessages.get(rowData.rowIndex);
                this.selectedMessage = message;
            }
        }

        super.onListRowClicked(row);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (paginationHelper != null) {
            paginationHelper.dispose();
        }
    }

    @Override
    public void onStart(@NonNull ScreenActivityType screenActivityType, @Nullable HashMap<ScreenTransitionDataKey, Object> screenTransitionData) {
        // On each start, pull-to-refresh is enabled, the badge is recounted, no message counts as
        // open, and the scroll listener and PubNub listener are restored.
        super.onStart(screenActivityType, screenTransitionData);
        final SwipeRefreshActions swipeRefresh = this.swipeRefresh;

        if (swipeRefresh != null) {
            swipeRefresh.setRefreshEnabled(true);
            swipeRefresh.setOnRefreshListener(() -> swipeRefreshActivated());
        }

        this.updateUnreadBadge();
        this.selectedMessageId = "";

        if (paginationHelper != null) {
            paginationHelper.attachScrollListener();
        }

        if (screenData != null) {
            subscribePubNubListener();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unsubscribePubNubListener();
    }

    /**
     * Without PubNub settings nothing is initialised here. subscribePubNubListener still runs from
     * onStart whenever screen data exists.
     */
    public final void initPubNub() {
        final PubNubSettings settings = PubNubHelper.obtainPubNubSettings(screenData);
        if (settings == null) {
            return;
        }

        PubNubHelper.init(settings);
        subscribePubNubListener();
    }

    public final void bindViewSelector() {
        final View segmentedControl = fields.get("viewSelector");
        if (segmentedControl instanceof SegmentedControlField) {
            viewSelector = (SegmentedControlField) segmentedControl;
            // Each selection change rebuilds the response data for the chosen tab.
            viewSelector.setOnSelectionChangeListener(this::onSegmentChanged);
        }
    }

    public final void addRowData(TableRowData tableRowData, String rawTitle) {
        tableRows.add(tableRowData);
        // The literal title marks the "no messages" placeholder row. It gets no carrot, counts as
        // read, ignores taps and shows a blank lower sub-label.
        if (rawTitle.equals("YOU HAVE NO MESSAGES")) {
            // If we want to hide the carrot, we also want to remove any clicking action. We
            // also want to remove any read indicators that may be active
            tableRowData.showCarrot = false;
            tableRowData.viewed = true;
            tableRowData.enabled = false;
            tableRowData.hideBottomDivider = true;
            tableRowData.subLabelLower = new SpannableString(" ");
        }
    }

    @Override
    public void refreshWasPulled(boolean wasPulled) {
        // A pull refresh always posts to the fixed message center refresh path; the refresh timer
        // runs only when the user actually pulled.
        final Action action = new Action();
        action.type = "url";
        action.value = "/screens/message_center/refresh";
        handleAction(action, null);
        if (wasPulled) {
            this.activateRefreshTimer();
        }
    }

    /**
     * Only adds entries; the set avoids duplicates through the messages' equality and is not
     * cleared here.
     */
    public final void collectUnreadMessages() {

        for (final TDMessage message : threadMessages) {
            if (!message.getViewed()) unreadMessages.add(message);
        }

        for (final TDMessageV2 message : inboxMessages) {
            if (!message.getViewed()) unreadMessages.add(message);
        }
    }

    @Override
    public void actionSuccessCompletion(final URLResponse urlResponse) {

        // If several screens are named MessageCenter, the last one wins.
        for (final Screen screen : urlResponse.responseScreens) {
            if (screen.name.equals("MessageCenter")) {
                this.screenData = screen;
            }
        }

        // During a pull refresh, only the list is rebuilt, instead of the base success handling.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            this.screenDataWasUpdated();
        } else {
            super.actionSuccessCompletion(urlResponse);
        }

        // After a tap, the spinner stops and the opened message is marked read in the saved screen
        // data.
        if (this.activeRow != null) {
            this.hideRowLoading(this.activeRow, true);
            this.refreshRowAfterRead(this.activeRow);
        }
    }

    // PaginationListener<JSONObject> interface method
    @Override
    public void onLoadMore(@NotNull JSONObject objects) {
        // The flag prevents overlapping fetches. The pagination object from the helper becomes the
        // fetch action's data, and nothing is sent when screen data lacks a fetch_action object.
        if (!isLoadingPage) {
            final Object fetchObject = Misc.screenDataObject(screenData, "fetch_action");
            if (fetchObject instanceof JSONObject) {
                final Action action = ScreenParser.parseAction((JSONObject) fetchObject);
                action.data = objects;
                this.handleAction(action, null);
                isLoadingPage = true;
            }
        }
    }

    @Override
    public boolean isRecentData() {
        return false;
    }

    /**
     * Does nothing when already subscribed or when screen data has no
     * websocket_refresh_room_action.
     */
    public final void subscribePubNubListener() {
        if (pubNubListener != null) {
            return;
        }

        final Action action = PubNubHelper.obtainDecryptionAction(screenData, "websocket_refresh_room_action");
        if (action == null) {
            return;
        }

        pubNubListener = createDecryptedListener(action);

        PubNubHelper.addListener(pubNubListener);
    }

    public final BasePubNubListener createDecryptedListener(@NotNull Action action) {
        // The decrypt manager is paired with the controller's current urlRequest when the listener
        // is created.
        final MessageDecryptManager decryptManager = new MessageDecryptManager(action, urlRequest);

        return new DecryptedMessageListener(decryptManager);
    }

    public final void unsubscribePubNubListener() {
        if (pubNubListener != null) {
            PubNubHelper.removeListener(pubNubListener);
            // Cleared so that the next onStart can subscribe again.
            pubNubListener = null;
        }
    }

    @Override
    public void setupScreenWithData(@NonNull Screen screen) {
        // Set before the base setup so it applies while the screen is built.
        rowLimit = 9999;

        super.setupScreenWithData(screen);

        // Order matters: the mode must be known before binding controls and choosing the list.
        // Rows exist before the table reload, and pagination is attached to the populated
        // container last.
        detectScreenMode();
        setupInboxControls();
        setDataRows();
        reloadTable();

        initPubNub();
        setupPagination();
    }

    /**
     * The refresh path rebuilds controls and rows but keeps the detected mode, the PubNub listener
     * and the existing pagination helper.
     */
    public void screenDataWasUpdated() {
        this.swipeRefresh.setRefreshing(false);
        resetPaginationState();
        setupInboxControls();
        setDataRows();
        reloadTable();
    }

    public void selectVPCInboxTab() {
        // Does nothing when the inbox is already showing or no selector is bound.
        if (!this.isMyInboxSelected() && this.viewSelector != null) {
            this.viewSelector.selectSegment(myInboxDataKey);
        }
    }

    @Override
    public void setDataRows() {
        JSONArray list = null;

        if (screenData.data.containsKey("screen_data")) {
            list = getListData();
        }

        // When screen data yields no list, the previous response data is used instead.
        if (list == null)
            list = responseData;

        tableRows.clear();

        if (this.isMyInboxSelected()) {
            setMyInboxMessagesList(list, inboxMessages);

            for (TDMessageV2 data : inboxMessages) {
                // A null position makes each row take the next tableRows index, and
                // buildInboxRowData registers the row itself.
                buildInboxRowData(data, null);
            }
        } else {
            setMessagesList(list, threadMessages);
            for (TDMessage data : threadMessages) {
                // Prefers thread_title, then subject; optString gives "" when both are missing.
                data.subject = data.getRawData().optString("thread_title", data.getRawData().optString("subject"));
                TableRowData tableRowData = new TableRowData(
                        data.subject,
                        new SpannableString(data.updatedAtCleanStr),
                        new SpannableString(data.latestMessage),
                        data,
                        true,
                        this
                );

                tableRowData.rowIndex = tableRows.size();
                addRowData(tableRowData, data.subject);
            }
        }

        // The badge is recounted only when some message was loaded.
        if (!threadMessages.isEmpty() || !inboxMessages.isEmpty()) {
            updateUnreadBadge();
        }
    }

    @NonNull
    public final MessageInboxTableRowData buildInboxRowData(@NotNull TDMessageV2 data, Integer rowPosition) {
        final JSONObject rawData = data.getRawData();
        // Colors come from the palette named by paletteId plus per-message avatar colors and the
        // screen tint.
        final TDPalette palette = PaletteManager.getPalette(rawData.optString("paletteId"));
        MessageInboxTableRowData rowData = new MessageInboxTableRowData(
                data,
                this,
                rowPosition,
                new MessageInboxCellView.MessageV2ColorManager(
                        ColorSet.Companion.create(activity, null, palette),
                        activity, getTintColor(),
                        rawData.optString("avatar_color"),
                        rawData.optString("avatar_text_color")
                )
        );
        rowData.rightLabel = data.getUpdatedAt();

        // An explicit position becomes rowIndex; otherwise the row takes the next index in
        // tableRows.
        if (rowData.getRowPosition() != null) {
            rowData.rowIndex = rowData.getRowPosition();
        } else {
            rowData.rowIndex = tableRows.size();
        }

        addRowData(rowData, data.getTitle());
        return rowData;
    }

    public final void persistInboxMessage(@NotNull TDMessageV2 message) {
        JSONArray array;
        // The empty placeholder replaces the whole saved array with just itself. A real message
        // has its old copy, or a lone empty placeholder, removed and is then put first: [A, M, B]
        // becomes [M, A, B].
        if (message.isEmpty()) {
            array = new JSONArray();
            array.put(message.getRawData());
        } else {
            removeFromMyInboxArray(message);
            array = prependToMyInbox(message);
        }
        saveMyInboxArray(array);
    }

    @Nullable
    public final JSONObject getPaginationJson() {
        Object screenPaginationObj = Misc.screenDataObject(screenData, "pagination");
        if (screenPaginationObj instanceof JSONObject) {
            return (JSONObject) screenPaginationObj;
        }
        return null;
    }

    public final JSONArray getScreenJsonArray(String key) {
        final Object value = Misc.screenDataObject(screenData, key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        } else {
            // Falls back to responseData, so callers may end up reading or changing that array.
            return responseData;
        }
    }

    public final int findFirstInboxCellIndex() {
        for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
            View child = screenItemsContainer.getChildAt(i);
            if (child instanceof MessageInboxCellView) {
                return i;
            }
        }
        // With no inbox cell, the slot before the container's last child is returned, which
        // matches where appendInboxRooms inserts.
        return screenItemsContainer.getChildCount() - 1;
    }

    @Nullable
    public final String getTintColor() {
        final Object colorString = Misc.screenDataObject(screenData, "tint_color");
        if (colorString instanceof String) {
            return colorString.toString();
        }
        return null;
    }

    /**
     * Turns each decrypted payload into a TDMessageV2 and passes it to updateInboxMessage.
     * Decryption errors go through the controller's normal failure handling.
     */
    public class DecryptedMessageListener extends BaseDecryptedPubNubListener {

        public DecryptedMessageListener(@NotNull MessageDecryptManager messageDecryptManager) {
            super(messageDecryptManager);
        }

        @Override
        public void onDecryptedMessageReceived(@NotNull JSONObject object) {
            final TDMessageV2 message = new TDMessageV2(object);

            handleDecryptedMessage(MessageCenterListViewController.this, message);
        }

        @Override
        public void onDecryptionError(@NotNull com.gardafen.members.sdk.api.Error error) {
            MessageCenterListViewController.this.actionFailureCompletion(error);
        }
    }

    public static void handleDecryptedMessage(@NotNull MessageCenterListViewController instance, @NotNull TDMessageV2 message) {
        instance.updateInboxMessage(message);
    }

}
