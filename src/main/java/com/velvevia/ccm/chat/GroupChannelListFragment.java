/*
 * Shows a list of chat channels and keeps it current from a ChannelListViewModel. The list, its
 * adapter and the listeners are built in onCreateView. The model observers are attached in
 * onActivityCreated, and all of them are scoped to the view lifecycle owner. A change in user
 * connection state refreshes or resets the list, each new channel list is swapped into the
 * adapter, and new messages update the matching row. Connection and channel handlers are added on
 * resume and removed on pause under fixed keys. A row tap opens the care-team message center,
 * blocks multi-member channels, or launches GroupChatActivity, and every error goes through one
 * deduplicated error dialog.
 */
package com.velvevia.ccm.chat;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.dialog.BaseAlertDialogFragment;
import com.velvevia.ccm.dialog.BaseImageAckDialog;
import com.velvevia.ccm.dialog.DialogUtils;
import com.velvevia.ccm.medopt.MedOptFeature;
import com.velvevia.ccm.model.ImageContent;
import com.velvevia.ccm.repository.UserNotFoundException;
import com.velvevia.ccm.viewmodel.ChannelListViewModel;
import com.velvevia.ccm.viewmodel.LVChannelList;
import com.velvevia.ccm.viewmodel.LatestMessage;
import com.velvevia.ccm.viewmodel.UserState;
import com.velvevia.lvmobilitycommons.utils.Logger;
import com.velvevia.lvmobilitycommons.utils.Status;
import com.velvevia.protobuf.grpc.external.chat.Chat;
import com.sendbird.android.channel.GroupChannel;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChannelListFragment extends BaseFragment {
  public static String logTag = "GroupChannelListFragment";
  /**
   * Child-fragment tag for the error dialog; showErrorDialog looks it up so a second copy is never
   * stacked on top of the first.
   */
  public static final String errorDialogTag = "GROUP_CHANNEL_FETCH_LIST_ERROR_DIALOG";

  public RecyclerView recyclerView;
  public GroupChannelListAdapter adapter;
  /**
   * Overlay that is visible only while the SDK loading status is IN_PROGRESS;
   * handleSdkLoadingStatus hides it for every other status.
   */
  public ConstraintLayout loadingScreen;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the adapter already exists when the first channel list arrives,
    // and the view lifecycle owner is available for the observers.
    subscribeUi();
  }

  @Nullable
  @Override
  public View onCreateView(
    LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_group_channel_list, container, false);
    // Keeps this fragment instance across configuration changes, but the view, adapter and
    // listeners below are still rebuilt each time the view is recreated.
    setRetainInstance(true);
    recyclerView = view.findViewById(R.id.recycler_group_channel_list);
    loadingScreen = view.findViewById(R.id.loading_screen);

    // The adapter must exist before setupRecyclerView, which attaches it; row taps are routed to
    // onChannelClicked.
    adapter = new GroupChannelListAdapter(this::onChannelClicked);
    TextView footer = view.findViewById(R.id.contact_support_footer);

    footer.setOnClickListener(v -> showMemberSupportDialog());

    setupRecyclerView();
    setupListeners();
    return view;
  }

  private void onContactSupportClicked(View view) {
    showMemberSupportDialog();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    setToolBar(R.string.group_channel_toolbar_title, true, true);
    super.onViewCreated(view, savedInstanceState);
  }

  public final void showMemberSupportDialog() {
    Bundle dialogBundle = new Bundle();
    dialogBundle.putParcelable("dialog_content", DialogUtils.INSTANCE.getMemberSupportDialogContent(false, null));
    BaseAlertDialogFragment dialog = new BaseAlertDialogFragment();
    dialog.setArguments(dialogBundle);
    dialog.show(getChildFragmentManager(), "MEMBER_SUPPORT_DIALOG");
  }

  private void onSupportDialogResult(String requestKey, Bundle bundle) {
    // Both branches read the "selected_button_keyword" with an empty default, so a missing or
    // unrecognised keyword matches neither and the result is ignored.
    if (bundle.getString("selected_button_keyword", "").equals("action_member_support_call")) {
      DialogUtils.INSTANCE.showMemberSupportCall(requireActivity());
    } else if (bundle.getString("selected_button_keyword", "").equals("action_member_support_email")) {
      DialogUtils.INSTANCE.showMemberSupportEmail(requireActivity());
    }
  }

  public final void subscribeUi() {
    // Scoped to this fragment, so the same model instance survives view recreation while the
    // retained fragment lives.
    ChannelListViewModel model = ViewModelProviders.of(this).get(ChannelListViewModel.class);
    model.getSendBirdUserState().observe(getViewLifecycleOwner(), userState -> {
      // handleUserState decides whether to refresh the list, reset it, or show an error.
      handleUserState(model,userState);
    });
    model.getLvGroupChannels().observe(getViewLifecycleOwner(),lvChannelList -> {
      handleChannelList(lvChannelList);
    });
    model.addCareTeamMessaging();

    model.getSendBirdNewMessage().observe(getViewLifecycleOwner(), latestMessage -> {
      updateLastMessage(model, latestMessage);
    });

    // The add and remove calls use identical keys, so the handlers registered on resume are
    // exactly the ones dropped on pause; the observer stops getting events once the view is
    // destroyed.
    getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleObserver() {
      @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
      public void onPause() {
        model.removeConnectionManagementHandler("CONNECTION_HANDLER_GROUP_CHANNEL_LIST");
        model.removeChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_LIST");
      }

      @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
      public void onResume() {
        model.addConnectionManagementHandler("CONNECTION_HANDLER_GROUP_CHANNEL_LIST");
        model.addChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_LIST");
        // Feature data is refreshed on every resume, not only on the first one.
        MedOptFeature.Factory.get().refreshData();
      }
    });
  }


  public final void setupListeners() {
    // Receives the button choice from the member-support dialog shown on the child fragment
    // manager; the listener is bound to the view lifecycle and is cleared with the view.
    getChildFragmentManager().setFragmentResultListener("dialog_request_key", getViewLifecycleOwner(),
      (requestKey, bundle) -> onSupportDialogResult(requestKey, bundle));
    MedOptFeature.Factory.get().isSDKLoadingStatus().observe(getViewLifecycleOwner(), sdkLoadingStatus -> {
      handleSdkLoadingStatus(sdkLoadingStatus);
    });
  }

  private void handleSdkLoadingStatus(Status sdkLoadingStatus){
    // FAILED shows the error dialog and then falls through to the else branch, which hides the
    // loading screen.
    if(sdkLoadingStatus == Status.FAILED){
      showErrorDialog(R.string.gardafen_error_title, R.string.gardafen_error_description,
        R.string.gardafen_error_dismiss_action);
    }
    if (sdkLoadingStatus == Status.IN_PROGRESS) {
      loadingScreen.setVisibility(View.VISIBLE);
    } else loadingScreen.setVisibility(View.GONE);
  }

  public final void setupRecyclerView() {
    final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    final RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
    // Change animations are switched off so that in-place row updates, such as a new last message,
    // redraw without a cross-fade; any other animator type is left as is.
    if (animator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    DividerItemDecoration dividerDecoration = createDividerDecoration();
    recyclerView.addItemDecoration(dividerDecoration);
  }

  @NonNull
  public final DividerItemDecoration createDividerDecoration() {
    int[] attrs = new int[]{ android.R.attr.listDivider };
    // Reads the theme's listDivider drawable, then wraps it with a horizontal inset on both sides
    // taken from the dp_24 dimension.
    TypedArray dividerAttributes = requireContext().obtainStyledAttributes(attrs);
    Drawable divider = dividerAttributes.getDrawable(0);
    int insetAmount = getResources().getDimensionPixelSize(R.dimen.dp_24);
    InsetDrawable inset = new InsetDrawable(divider, insetAmount, 0, insetAmount, 0);
    // The TypedArray is recycled only after the drawable has been read from it.
    dividerAttributes.recycle();
    DividerItemDecoration decoration = new DividerItemDecoration(this.recyclerView.getContext(), DividerItemDecoration.VERTICAL) {
      // No divider offset for the first item
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns -1 for a view being removed, so such a view takes the
        // default branch and keeps its normal offset.
        if (parent.getChildAdapterPosition(view) == 0) {
          outRect.setEmpty();
        } else {
          super.getItemOffsets(outRect, view, parent, state);
        }

      }
    };
    decoration.setDrawable(inset);
    return decoration;
  }

  public final void onChannelClicked(@Nullable MessagesScreenViews.LVGroupChannel lvGroupChannel) {
    // The checks run in order: a null row is ignored, then offline, then care-team, then
    // multi-member. Only a row that passes all of them opens a chat.
    if (lvGroupChannel == null) {
      return;
    }
    if (!com.velvevia.ccm.core.Runtime.INSTANCE.isOnline()) {
      showErrorDialog(R.string.group_channel_retrieve_data_error_title, R.string.chat_general_error_subtitle, R.string.txt_got_it);
      return;
    }
    if (lvGroupChannel.isCareTeamMessagingChannel()) {
      MedOptFeature.Factory.get().openMessageCenterScreen();
      // The care-team row returns here, so it never reaches the GroupChannel checks or
      // openChatScreen.
      AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatScreenMessagesTapped.getEventName(), createMessagesScreenJson());
      return;
    }

    GroupChannel groupChannel = lvGroupChannel.getGroupChannel();
    if(groupChannel != null && ChatUtils.INSTANCE.hasMultipleMembers(groupChannel)){
      showErrorDialog(R.string.group_channel_multiple_members_error_title,
        R.string.group_channel_multiple_members_error_subtitle, R.string.txt_got_it);
      return;
    }
    // A non-care-team row without a GroupChannel still opens the chat, with an empty URL.
    String channelUrl = groupChannel != null ? groupChannel.getUrl() : "";
    String chatType = lvGroupChannel.getChatType();
    openChatScreen(channelUrl, chatType);
  }

  @NonNull
  public final JSONObject createMessagesScreenJson() {
    JSONObject analyticsJson = new JSONObject();
    // Produces a single attribute that sets the screen attribute name to the messages-screen
    // value. If put throws, the exception is logged and the object is returned without that
    // attribute.
    try {
      analyticsJson.put(EventsHelper.EventAttributesNames.screen.getAttributeName(), EventsHelper.EventAttributeValues.messagesScreen.getAttributeName());
    } catch (JSONException exception) {
      Logger.e(logTag, exception.getMessage());
    }
    return analyticsJson;
  }

  public final void openChatScreen(String channelUrl, String chatType) {
    // Compares the chat type case-insensitively with the enum names. Other chat types still open
    // the chat, only without a selection analytics event.
    if (Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name().equalsIgnoreCase(chatType)) {
      AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatSelection1on1Clicked.getEventName(), null);
    } else if (Chat.ChannelCustomType.Values.MEMBER_FOOD_LOGGING.name().equalsIgnoreCase(chatType)) {
      AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatSelectionFoodLoggingClicked.getEventName(), null);
    }

    Intent intent = new Intent(getActivity(), GroupChatActivity.class);
    // Extras go under plain string keys, so the receiving activity has to read the same names.
    intent.putExtra("groupChannelUrl", channelUrl);
    intent.putExtra("EXTRA_CHAT_TYPE", chatType);
    startActivity(intent);
  }

  private void handleChannelList(LVChannelList lvChannelList) {
    // Channels are swapped in even when an error is reported, so whatever list came back is shown
    // under the error dialog.
    adapter.swapData(lvChannelList.getChannels());
    if(lvChannelList.getError() != null) {
      showErrorDialog(R.string.group_channel_retrieve_data_error_title, R.string.chat_general_error_subtitle, R.string.txt_got_it);
    }
  }

  private void handleUserState(ChannelListViewModel model, UserState userState) {

    Logger.d("ldd-chat", "user state on chat list: " + userState.getConnected());

    // Connected refreshes the list. A disconnected state with an error resets the list, and a
    // disconnected state without an error does nothing.
    if(userState.getConnected()){
      model.refreshLVGroupChannelList();
    }else if(userState.getError() != null) {
      model.initiateLVChannelList();
      // UserNotFoundException still resets the list but shows no dialog.
      if(!(userState.getError() instanceof UserNotFoundException))
        showErrorDialog(R.string.group_channel_retrieve_data_error_title, R.string.chat_general_error_subtitle, R.string.txt_got_it);
    }
  }

  public final void showErrorDialog(int title, int subTitle, int action) {
    // Showing a DialogFragment after state is saved would throw on the commit, so the dialog is
    // skipped then, and also when one is already showing under errorDialogTag.
    if(!this.isStateSaved() && getChildFragmentManager().findFragmentByTag(errorDialogTag) == null) {
      BaseImageAckDialog.newInstance(new ImageContent(0, R.attr.ic_generic_error, null, null), title, subTitle, action).show(getChildFragmentManager(), errorDialogTag);

    }
  }

  public static GroupChannelListFragment newInstance() {
    return new GroupChannelListFragment();
  }

  /**
   * Static, so it uses no fragment state; it forwards the channel and message of the latest
   * message to the model.
   */
  public static void updateLastMessage(ChannelListViewModel model, LatestMessage latestMessage) {

    model.updateLastMessageInChannelList(latestMessage.getChannel(), latestMessage.getMessage());

  }
}
