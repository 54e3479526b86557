/*
 * Runs the home-screen feed. The list is a RecyclerView, linear or a grid depending on the
 * "column-count" argument, backed by a FeedGroups view model, with a ChatHandlerViewModel for chat
 * state. onViewCreated builds both view models, the layout manager and the adapter.
 * onActivityCreated then relies on those fields to attach observers that show dialogs, navigate,
 * open web views and toggle chat handlers. The connection observer and the view-lifecycle observer
 * both read and write isConnected and isListening, so the home-screen handlers are never added
 * twice. The scroll state is kept in a static Bundle between onPause and onResume.
 */
package com.velvevia.lvmobility.homescreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.D;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvevia.lvmobility.DialogScreens;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.actionplan.ActionPlanParentActivity;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.core.ToolbarWebViewActivity;
import com.velvevia.lvmobility.coreui.BaseFragment;
import com.velvevia.lvmobility.db.entity.NudgeAnswer;
import com.velvevia.lvmobility.deeplink.ChatDeepLink;
import com.velvevia.lvmobility.deeplink.DeepLinkParser;
import com.velvevia.lvmobility.dialog.BaseImageAckDialog;
import com.velvevia.lvmobility.dialog.DialogManager;
import com.velvevia.lvmobility.events.LiveEvents;
import com.velvevia.lvmobility.extensions.FragmentExtensionKt;
import com.velvevia.lvmobility.hypertension.BPRepository;
import com.velvevia.lvmobility.model.ButtonAction;
import com.velvevia.lvmobility.model.ButtonContent;
import com.velvevia.lvmobility.model.DialogScreenContent;
import com.velvevia.lvmobility.model.ScreenType;
import com.velvevia.lvmobility.network.ApiEndpoint;
import com.velvevia.lvmobility.network.UrlBuilder;
import com.velvevia.lvmobility.user.User;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;
import com.velvevia.lvmobility.viewmodel.ChatHandlerViewModel;
import com.velvevia.lvmobility.viewmodel.ChatState;
import com.velvevia.lvmobility.viewmodel.FeedGroups;
import com.velvevia.lvmobility.viewmodel.UserEventState;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

import shared.util.DateFormatter;

import platform.core.analytics.Analytics;
import platform.core.analytics.AnalyticsEvent;
import platform.core.analytics.AnalyticsEvent2;
import platform.core.analytics.AnalyticsKey;
import platform.core.analytics.AnalyticsScreen;
import platform.core.data.remote.model.actionplan.ActionPlanStatus;
import platform.core.data.remote.model.chat.ChatChannelType;
import platform.core.data.remote.model.chat.ChatMemberRole;
import platform.core.events.ChannelEvent;
import platform.core.events.ConnectivityEvent;

import f.e.a.D0;
import f.e.a.H;
import f.e.a.z;

import i.l_2;
import i.t;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment representing a list of Items.
 */
public class HomeScreenFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so every instance of this fragment shares one Bundle. onPause replaces it each time,
     * and onResume reads it, so a new instance can restore the list state saved by an earlier one.
     */
    private static Bundle savedState;
    /**
     * Created in onViewCreated with this fragment as a collaborator. It is released in
     * onDestroyView.
     */
    private HomeAdapter adapter;
    private FeedGroups viewModel;
    private ChatHandlerViewModel chatHandler;
    /**
     * Package-visible so the static scrollToTopIfAtTop helper can scroll it.
     */
    RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NavController navController;

    /**
     * Values of 1 or less select a LinearLayoutManager. Larger values become the GridLayoutManager
     * span count, so 3 gives a three-column grid.
     */
    private int columnCount = 1;
    /**
     * Holds the latest value from the chat-connection LiveData. The lifecycle observer reads it to
     * decide whether handlers should be attached on resume or removed on pause.
     */
    private boolean isConnected = false;
    /**
     * True while both home-screen chat handlers are registered. Every add path sets it before
     * adding and every remove path clears it, which keeps registration and removal paired.
     */
    private boolean isListening = false;
    /**
     * Captured just before each feed update, together with scrollOffset, and read by
     * scrollToTopIfAtTop.
     */
    private int firstVisiblePosition = 0;
    private int scrollOffset = 0;
    /**
     * Set by onPause and onRefresh, and cleared at the start of onEvent(ChannelEvent).
     */
    private boolean needsRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, and 0 still falls into the linear-layout
            // branch.
            columnCount = getArguments().getInt("column-count");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout must contain the recycler_view and main_content ids that
        // onViewCreated looks up.
        return inflater.inflate(2131493086, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Analytics.logEvent(AnalyticsEvent2.homescreenLoadCompleted.getValue(), null,
                false);

        // Stored for the dialog and navigation callbacks below. Several of them skip navigation
        // while this is still null.
        navController = NavHostFragment.findNavController(this);

        // Before the adapter receives new items, the current first position and pixel offset are
        // recorded, so later code knows whether the list was at the very top. The cast also covers
        // GridLayoutManager, which extends LinearLayoutManager.
        viewModel.getFeedItems().observe(getViewLifecycleOwner(), items -> {
            if (recyclerView != null) {
                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    firstVisiblePosition = linearLayoutManager.s1();
                    scrollOffset = recyclerView.computeVerticalScrollOffset();
                }

            }
            adapter.setItems(items);
        });

        if (recyclerView.getItemAnimator() != null) {
            ((D)
                    recyclerView.getItemAnimator()).x(false);
        }

        // Registered on each view creation, after the feed observer is attached.
        adapter.registerAdapterDataObserver(new HomeAdapterDataObserver(this));

        viewModel.loadFeed();
        // Bound to the view lifecycle, so view resume and pause drive startListening and
        // stopListening for as long as this view exists.
        getViewLifecycleOwner().getLifecycle().addObserver(lifecycleObserver);
        // On true, registers the two handlers unless they are already registered. On false,
        // removes them only if they were registered. This path does not call chatHandler.release,
        // unlike stopListening.
        viewModel.getChatConnected().observe(getViewLifecycleOwner(), connected -> {
            isConnected = connected;
            if (isConnected) {
                if (!isListening) {
                    isListening = true;
                    // Start chat listeners again.
                    chatHandler.addConnectionHandler("CONNECTION_HANDLER_HOME_SCREEN");
                    chatHandler.addChannelHandler("CHANNEL_HANDLER_HOME_SCREEN");

                }
            } else if (isListening) {
                isListening = false;
                // Stop chat listeners
                chatHandler.removeConnectionHandler("CONNECTION_HANDLER_HOME_SCREEN");
                chatHandler.removeChannelHandler("CHANNEL_HANDLER_HOME_SCREEN");
            }
        });

        viewModel.getShowHt900Upgrade().observe(getViewLifecycleOwner(), this::showHt900UpgradeDialog);
        viewModel.getShowWm1500Upgrade().observe(getViewLifecycleOwner(), this::showWm1500UpgradeDialog);
        // The emitted value is ignored, and any emission triggers both a weight refresh and a goal
        // check.
        viewModel.getWeightUpdated().observe(getViewLifecycleOwner(), weightRefreshed -> {
            viewModel.refreshWeight();
            viewModel.checkWeightGoal();
        });
        viewModel.getWeightGoalReached().observe(getViewLifecycleOwner(), this::showWeightGoalDialog);
        // The URL is cleared only after the activity starts. An empty value, or a finishing or
        // detached activity, leaves the LiveData untouched and nothing opens.
        viewModel.getWebViewUrl().observe(getViewLifecycleOwner(), url -> {
            if (getActivity() != null && !getActivity().isFinishing()
                    && !TextUtils.isEmpty(url)) {
                Intent intent = new Intent(getActivity(), ToolbarWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("hide_back_button", true);
                intent.putExtra("title", getResources().getString(2131821957));
                startActivity(intent);
                viewModel.clearWebViewUrl();
            }
        });
        // Channels load only when the user state reports active, and an inactive state is just
        // logged.
        chatHandler.getUserState().observe(getViewLifecycleOwner(), userEventState -> {
            AppLogger.debug("ldd-chat",
                    "user state on home screen : " + userEventState.isActive());
            if (userEventState.isActive()) {
                chatHandler.loadChannels();
            }
        });
        chatHandler.getUnreadMessages().observe(getViewLifecycleOwner(), this::onUnreadMessageChanged);
        chatHandler.getUserEvents().observe(getViewLifecycleOwner(), this::onUserStateChanged);
        // Only a false value stops the pull-to-refresh spinner, and true values are ignored.
        viewModel.getLoading().observe(getViewLifecycleOwner(), isLoaded -> {
            if (!isLoaded) {
                stopRefreshAnimation();
            }
        });

        // Receives the keyword that the new-feature dialog's button returns through its pair
        // ("selected_button_keyword" to "new_feature"). Only that exact value reports the
        // dismissal to the view model. The callback returns null because its function type expects
        // a return value.
        FragmentExtensionKt.observeResult(this, R.id.homeToBpFragment,
                "selected_button_keyword", (result) -> {
                    if (result != null && "new_feature".equals((String) result)) {
                        viewModel.onNewFeatureDismissed();
                    }
                    return null;
                });
        viewModel.getShowNewFeature().observe(getViewLifecycleOwner(), this::showNewFeatureDialog);
        viewModel.getShowFeatureScreen().observe(getViewLifecycleOwner(),
                this::navigateToFeatureScreen);

        // The request is cleared only after the smooth scroll starts, so it stays pending while
        // recyclerView is null.
        viewModel.getScrollToTop().observe(getViewLifecycleOwner(), shouldScroll -> {
            if (shouldScroll && recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
                viewModel.clearScrollToTop();
            }
        });
        // These bus observers use the view lifecycle, so each created view adds them once. Comparing by
        // reference to Boolean.TRUE matches autoboxed true values, because boxing yields the
        // cached instance. False and null are ignored.
        LiveEventBus.get().with(LiveEvents.WeighInEvent.getName(), Boolean.class)
                .observe(getViewLifecycleOwner(), (data) -> {
                    if (data == Boolean.TRUE) {
                        showAddWeighInDialog();
                    }
                });
        LiveEventBus.get().with(LiveEvents.ScaleReceivedEvent.getName(), Boolean.class)
                .observe(getViewLifecycleOwner(), (data) -> {
                    if (data == Boolean.TRUE) {
                        showScaleReceivedDialog();
                    }
                });
        LiveEventBus.get().with(LiveEvents.BPMonitorReceivedEvent.getName(), Boolean.class)
                .observe(getViewLifecycleOwner(), (data) -> {
                    if (data == Boolean.TRUE) {
                        showBpMonitorDialog();
                    }
                });
    }

    /**
     * Shown through DialogManager under a fixed tag.
     */
    private void showBpMonitorDialog() {
        DialogManager.INSTANCE.showDialog(getActivity(),
                new BpMonitorDialog(), "BP_MONITOR_RECEIVED_DIALOG");
    }

    private void showScaleReceivedDialog() {
        DialogManager.INSTANCE.showDialog(getActivity(), new ScaleReceivedDialog(),
                "SCALE_RECEIVED_DIALOG");
    }


    /**
     * Skipped once the fragment state is saved, because FragmentManager rejects transactions after
     * that point. Also skipped while a CHAT_DIALOG is already attached, so repeated nudge taps do
     * not stack dialogs.
     */
    private void showChatDialog(int icon, String title, String desc) {
        if (!isStateSaved() && getChildFragmentManager().findFragmentByTag(
                "CHAT_DIALOG") == null) {
            BaseImageAckDialog dialog = BaseImageAckDialog.newInstance(icon, title, desc, getString(2131821970));
            dialog.show(getChildFragmentManager(), "CHAT_DIALOG");
        }
    }

    /**
     * Shows nothing when show is false, or when the uspStepsIntroDialog destination is reported
     * present. The button's keyword pair is what the observeResult callback in onActivityCreated
     * matches to call onNewFeatureDialogDismissed.
     */
    public void showNewFeatureDialog(Boolean show) {

        if (show && !FragmentExtensionKt.hasDestination(this, R.id.uspStepsIntroDialog)) {
            DialogScreenContent content =
                    new DialogScreenContent(2131231297, App.context.getString(2131821668),
                            App.context.getString(2131821667), new ButtonContent(
                            App.context.getString(2131821679),
                            ButtonAction.ACTION_DISMISS, null,
                            new l_2<String, String>("selected_button_keyword",
                                    "new_feature")),
                            null, null, false);
            navController.navigate(
                    DialogScreens.toInfoDialog(content));
        }
    }

    /**
     * A true value navigates to the nightscoutFragment destination, and false does nothing.
     */
    public void navigateToFeatureScreen(Boolean show) {
        if (show) {
            navController.navigate(
                    new ActionOnlyNavDirections(
                            R.id.nightscoutFragment));

        }
    }

    /**
     * The preference flag is cleared just before navigating, so the prompt is marked as seen only
     * when it is actually shown. With a null navController, the flag stays set and the view event
     * is not logged.
     */
    public void showHt900UpgradeDialog(Boolean show) {
        if (show) {
            DialogScreenContent content = new DialogScreenContent(2131231168, getString(2131820837),
                    getString(2131820836), new ButtonContent(
                    getString(2131821679), ButtonAction.ACTION_DISMISS, null,
                    null),
                    null, null, false);

            if (navController != null) {
                BPRepository.getInstance().getPreferences().edit()
                        .putBoolean("show_ht900_device_upgrade_dialog", false).apply();
                navController.navigate(DialogScreens.toHt900UpgradeDialog(content));
                Analytics.logViewEvent(AnalyticsEvent2.bpHomescreenHT900upgradeViewed.getValue());
            }
        }
    }

    /**
     * Follows the same pattern as the HT900 prompt, but the flag lives in the "weight_settings"
     * preferences file.
     */
    public void showWm1500UpgradeDialog(Boolean show) {
        if (show) {
            DialogScreenContent content = new DialogScreenContent(2131231357, getString(2131822015),
                    getString(2131822014), new ButtonContent(
                    getString(2131821679), ButtonAction.ACTION_DISMISS, null,
                    null),
                    null, null, false);

            if (navController != null) {
                SharedPreferences sharedPreferences =
                        App.context.getSharedPreferences("weight_settings", Context.MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("show_wm1500_device_upgrade_dialog", false).apply();
                navController.navigate(DialogScreens.toWm1500UpgradeDialog(content));
                Analytics.logViewEvent(AnalyticsEvent2.weightHomescreenWM1500UpgradeViewed.getValue());
            }
        }
    }

    /**
     * Resetting the LiveData to false keeps the stored true from being redelivered when an
     * observer attaches again, which would reopen the dialog.
     */
    public void showWeightGoalDialog(Boolean show) {
        if (show) {
            DialogManager.INSTANCE.showDialog(getActivity(), new WeightGoalDialogListener(),
                    "WEIGHT_GOAL_REACHED_DIALOG");
            viewModel.getWeightGoalReached().setValue(false);
        }
    }

    /**
     * Delegates to handleOnClickAction with navigateToBpCard as the action.
     */
    public void onCardClick(View view) {
        ViewExtensionsKt.handleOnClickAction(view, () -> navigateToBpCard(view));
    }

    /**
     * Logs the card click under both analytics event sets, then navigates with safeNavigation from
     * homeToBpFragment. It returns null because callers use it as a value-returning function.
     */
    static t navigateToBpCard(View view) {
        Analytics.logClickEvent(AnalyticsEvent.bpHomescreenCardClicked.getValue());
        Analytics.logEvent(AnalyticsEvent2.bpHomescreenCardClicked.getValue(), null, true);
        ViewExtensionsKt.safeNavigation(view, R.id.homeToBpFragment,
                new ActionOnlyNavDirections(
                        R.id.wearable_device_fragment));
        return null;
    }

    /**
     * The registration URL gets the user's access token appended under the "authToken" parameter.
     * The resulting DialogNavigationAction then carries that URL into safeNavigation.
     */
    public static t navigateToBpOnboarding(View view) {
        Analytics.logEvent(AnalyticsEvent2.bpHomescreenRegisterClicked.getValue(),
                null, true);
        String url =
                new UrlBuilder("authToken", User.INSTANCE.getAccessToken()).appendTo(
                        ApiEndpoint.HtnRegistration.getUrl());
        NavigationHelper.DialogNavigationAction action = new NavigationHelper.DialogNavigationAction(true, true, "bp_onboarding_event", null);
        action.setUrl(url);

        ViewExtensionsKt.safeNavigation(view, R.id.homeToBpFragment, action);
        return null;
    }

    /**
     * Logs the chat-icon click, then performs an action-only navigation from homeToBpFragment to a
     * destination given by raw id.
     */
    public static t navigateToChat(View view) {
        Analytics.logEvent(AnalyticsEvent2.chatHomescreenIconClicked.getValue(), null, true);
        ViewExtensionsKt.safeNavigation(view, R.id.homeToBpFragment,
                new ActionOnlyNavDirections(2131296955));
        return null;
    }

    /**
     * Acts only if the list sat exactly at the top before the last update. For example, position 0
     * with offset 0 scrolls to item 0, while position 0 with offset 40 leaves the list where the
     * user left it.
     */
    static void scrollToTopIfAtTop(HomeScreenFragment fragment) {
        if ((fragment.firstVisiblePosition <= 0) &&
                (fragment.scrollOffset == 0)) {
            fragment.recyclerView.scrollToPosition(0);
            fragment.scrollOffset = 0;
        }
    }

    /**
     * Raising needsRefresh here and saving the layout manager's state lets onResume restore the
     * scroll position after returning.
     */
    @Override
    public void onPause() {
        needsRefresh = true;
        savedState = new Bundle();
        Parcelable recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
        savedState.putParcelable("recycler_state", recyclerViewState);
        super.onPause();
    }

    /**
     * Restores any saved state, including one written by an earlier instance, since savedState is
     * static.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.onScreenResumed();

        if (savedState != null) {
            Parcelable recyclerViewState = savedState.getParcelable("recycler_state");
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * Both view models are scoped to this fragment. The instanceof test also rejects a null
     * lookup, in which case no layout manager, adapter or refresh listener is set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        viewModel = new ViewModelProvider(this).get(FeedGroups.class);
        chatHandler = new ViewModelProvider(this).get(ChatHandlerViewModel.class);
        if (recyclerView instanceof RecyclerView) {
            Context context = view.getContext();
            if (columnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
            }
            // Attach the adapter
            adapter = new HomeAdapter(viewModel, this);
            recyclerView.setAdapter(adapter);
            swipeRefreshLayout = view.findViewById(R.id.main_content);
            // Add Swipe Listener
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Acts only while the spinner is showing. It reloads the user, feed, devices and chat, and the
     * loading observer later stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            Analytics.logEvent(AnalyticsEvent2.homescreenHardRefreshed.getValue(), null, true);
            User.INSTANCE.loadUserInfo();
            // we are using livedata abstractions, these calls will refresh live data and when observers received it this
            // swipe to refresh indicator will be disappeared
            viewModel.reloadFeed();
            viewModel.reloadDevices();
            chatHandler.refresh();
            needsRefresh = true;
        }
    }

    /**
     * Returns early when no refresh is running. Otherwise it posts to the view's queue so the
     * spinner reset runs on the main thread after the current work.
     */
    private void stopRefreshAnimation() {
        if (!swipeRefreshLayout.isRefreshing()) {
            return;
        }
        swipeRefreshLayout.post(
                () -> {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.destroyDrawingCache();
                    swipeRefreshLayout.clearAnimation();
                });
    }

    /**
     * Clearing the scroll-to-top request keeps a stale request from scrolling the next view when
     * it is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onViewDestroyed();
        viewModel.clearScrollToTop();
        adapter.release();
    }

    /**
     * Any connectivity change ends a refresh animation that is still running.
     */
    @SuppressWarnings("unused")
    public void onEvent(ConnectivityEvent event) {
        if (swipeRefreshLayout.isRefreshing()) {
            stopRefreshAnimation();
        }
    }


    /**
     * Nudges with a non-empty deep link starting with the app's scheme prefix start an ACTION_VIEW
     * activity, and all other nudges are just dismissed. For chat links, extras carry the redirect
     * message and the "channel_type" query value. If the chat session or channel loading is not
     * complete, a loading dialog appears and the method returns without dismissing, so the nudge
     * stays available. The same nudge is dismissed after the alert, or after the activity starts.
     */
    public void onNudgeClicked(int position) {
        NudgeAnswer nudgeAnswer = viewModel.getNudgeAnswer(position);
        if (nudgeAnswer != null) {
            String deepLinkUrl = nudgeAnswer.getDeepLink();
            if (!TextUtils.isEmpty(deepLinkUrl) && deepLinkUrl.startsWith("lvgomobile")) {
                Uri deepLinkUri = Uri.parse(deepLinkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = null;
                // Extras are built only when this link parses as a ChatDeepLink, and they stay
                // null otherwise.
                NudgeAnswer redirectAnswer = viewModel.getNudgeAnswer(position);
                if (redirectAnswer != null) {
                    String redirectUrl = redirectAnswer.getDeepLink();
                    if (redirectUrl != null) {
                        Uri redirectUri = Uri.parse(redirectUrl);
                        DeepLinkParser deepLinkParser = new DeepLinkParser();
                        Object deepLink = deepLinkParser.parse(redirectUri, null);
                        if (deepLink instanceof ChatDeepLink) {
                            extras = new Bundle();
                            NudgeAnswer redirectAnswer1 =
                                    viewModel.getNudgeAnswer(position);
                            extras.putString("extra_message",
                                    redirectAnswer1 != null ? redirectAnswer1.getRedirectMessage() : null);
                            extras.putString("EXTRA_CHAT_TYPE",
                                    redirectUri.getQueryParameter("channel_type"));
                        }
                    }
                }

                if (extras != null) {
                    intent.putExtras(extras);
                }

                // The link is parsed again, this time with the extras, to decide the chat branch.
                DeepLinkParser deepLinkParser = new DeepLinkParser();
                Object deepLink = deepLinkParser.parse(deepLinkUri, extras);
                if (deepLink instanceof ChatDeepLink) {
                    AppLogger.debug("ldd-chat",
                            "loading state : " + chatHandler.getLoadingState());
                    if (!SessionManager.INSTANCE.isChatReady()
                            || chatHandler.getLoadingState() != ChatState.COMPLETED) {
                        // Show loading dialog
                        showChatDialog(2131231145,
                                getString(2131821261),
                                getString(2131820920));
                        return;
                    }

                    ChatChannelType type = ChatChannelType.MEMBER_ONE_ON_ONE;
                    // Falls back to the MEMBER_ONE_ON_ONE name when the link had no "channel_type"
                    // value.
                    String groupType = extras.getString("EXTRA_CHAT_TYPE", type.name());
                    z groupChannel = chatHandler.getGroupChannel(groupType);
                    // The alert path is taken only when a group channel exists and more than one
                    // of its entries passes the MEMBER role filter. Exactly one passing entry, or
                    // none, continues to launch.
                    boolean shouldShowDialog =
                            groupChannel != null && groupChannel.p()
                                    .stream().filter(
                                            member -> i.G.a.l(ChatMemberRole.MEMBER.name(),
                                                    member.b("user_type"),
                                                    true)).count() > 1;
                    if (shouldShowDialog) {
                        // Show alert
                        showChatDialog(0, getString(2131821348),
                                getString(2131821347));
                        viewModel.dismissNudge(position);
                        return;
                    }
                    // An empty string is sent when no group channel was found.
                    intent.putExtra("groupChannelUrl",
                            groupChannel != null ? groupChannel.d() :
                                    "");
                }


                intent.setData(deepLinkUri);
                // With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top receives the intent
                // instead of a new copy being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }

        viewModel.dismissNudge(position);
    }

    /**
     * Forwards the flag to the view model, which drives the unread indicator.
     */
    public void onUnreadMessageChanged(Boolean hasUnReadMessage) {
        AppLogger.debug("ldd-chat",
                "unread user message : " + hasUnReadMessage);

        final boolean hasUnread = hasUnReadMessage;
        viewModel.setHasUnreadMessages(hasUnread);
    }

    /**
     * When the two ids compared here differ, the unread flag is set to true. A match leaves the
     * flag alone, and this method never clears it.
     */
    public void onUserStateChanged(UserEventState userEventState) {
        D0 sbUser = userEventState.getMessage().k();
        String userID = sbUser != null ? sbUser.f() : null;
        D0 currentUser = H.X();
        if (!i.A.c.j_2.a(userID, currentUser.f())) {
            viewModel.setHasUnreadMessages(true);
        }
    }

    private void showAddWeighInDialog() {
        DialogManager.INSTANCE.showDialog(getActivity(),
                new AddMenuDialog(), "ADD_WEIGH_IN_DIALOG");
    }

    /**
     * startListening always resumes view-model updates, and adds handlers only when connected and
     * not yet listening. stopListening always stops updates, but removes the handlers and releases
     * chatHandler only when connected and listening. If the connection drops first, the connection
     * observer has already removed the handlers, and release is then skipped.
     */
    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {

        @SuppressWarnings("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void startListening() {
            viewModel.startUpdates();
            if (isConnected) {
                if (!isListening) {
                    isListening = true;
                    // add Chat Listeners
                    chatHandler.addConnectionHandler("CONNECTION_HANDLER_HOME_SCREEN");
                    chatHandler.addChannelHandler("CHANNEL_HANDLER_HOME_SCREEN");
                }
            }
        }

        @SuppressWarnings("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void stopListening() {
            viewModel.stopUpdates();
            if (isConnected) {
                if (isListening) {
                    isListening = false;
                    // remove Chat Listeners
                    chatHandler.removeConnectionHandler("CONNECTION_HANDLER_HOME_SCREEN");
                    chatHandler.removeChannelHandler("CHANNEL_HANDLER_HOME_SCREEN");
                    chatHandler.release();
                }
            }
        }

    };

    /**
     * runOnUiThread runs the spinner stop immediately on the main thread and posts it from any
     * other thread.
     */
    @SuppressWarnings("unused")
    public void onEvent(ChannelEvent event) {
        needsRefresh = false;
        viewModel.onChannelChanged();
        if (!needsRefresh) {
            getActivity().runOnUiThread(this::stopRefreshAnimation);
        }
    }

    /**
     * Maps the plan status to a screen. NOT_STARTED opens the intro with both ids, IN_PROGRESS
     * opens the detail view, and ACHIEVED, COMPLETE or INCOMPLETE open the summary. Any other
     * status, including null, starts ActionPlanParentActivity on the preview screen for a result
     * instead, and no navigation action is built. A null navController makes the whole call do
     * nothing.
     */
    public t openActionPlan(HomeItem.ActionPlanItem item, View view) {
        if (navController == null) {
            return null;
        }
        String activityId = item.getActivityId();
        String recommendationId = item.getRecommendationId();
        ActionPlanStatus planStatus = item.getStatus();
        NavigationHelper.NavigationAction navigationAction = null;
        if (planStatus == ActionPlanStatus.NOT_STARTED) {
            navigationAction = NavigationHelper.actionToActionPlan(
                    ScreenType.ACTION_PLAN_ACTIVITY_INTRO)
                    .setActivityId(activityId)
                    .setRecommendationId(recommendationId);
        } else {
            if (planStatus == ActionPlanStatus.IN_PROGRESS) {
                navigationAction = NavigationHelper.actionToActionPlan(
                        ScreenType.ACTION_PLAN_ACTIVITY_DETAIL)
                        .setRecommendationId(recommendationId);
            } else {
                if (planStatus == ActionPlanStatus.ACHIEVED ||
                        planStatus == ActionPlanStatus.COMPLETE ||
                        planStatus == ActionPlanStatus.INCOMPLETE) {

                    navigationAction = NavigationHelper.actionToActionPlan(
                            ScreenType.ACTION_PLAN_ACTIVITY_SUMMARY)
                            .setRecommendationId(recommendationId);
                } else {
                    Activity activity;
                    if ((activity = getActivity()) != null && !activity.isFinishing()) {
                        // TextUtils.isEmpty treats null as empty. A present recommendationId
                        // therefore counts as coming from a recommendation, and only that case
                        // logs the learn-more event.
                        final boolean fromRecommendation =
                                !TextUtils.isEmpty(recommendationId);
                        Intent intent = new Intent(activity, ActionPlanParentActivity.class);
                        intent.putExtra("startDestinationType",
                                ScreenType.ACTION_PLAN_ACTIVITY_PREVIEW);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("fromRecommendation", fromRecommendation);
                        // Request code 125 is the one onActivityResult checks to show the
                        // follow-up dialog.
                        startActivityForResult(intent, 125);
                        if (fromRecommendation) {
                            //analytics
                            JSONObject properties = new JSONObject();
                            try {
                                properties.put(AnalyticsKey.screen.getValue(),
                                        AnalyticsScreen.homescreen.getValue());
                                properties.put(AnalyticsKey.apActivityId.getValue(),
                                        activityId);
                                // The properties name the home screen and the activity id, and are
                                // sent with the learn-more event.
                                DateFormatter.sendEvent(AnalyticsEvent2.apActivityLearnMoreButtonTapped, properties);

                            } catch (JSONException exception) {
                                // A JSON failure is logged, and the event is then dropped.
                                AppLogger.error("HomeScreenFragment", "can't create json",
                                        exception);
                            }
                        }
                    }
                }
            }
        }
        if (navigationAction != null) {
            ViewExtensionsKt.safeNavigation(view, R.id.homeToBpFragment,
                    navigationAction);
        }
        return null;
    }

    /**
     * Only a RESULT_OK from the preview started with request 125 shows the info dialog. Other
     * codes or results are ignored, and so is a null navController.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 125 &&
                resultCode == Activity.RESULT_OK) {
            DialogScreenContent dialogScreenContent =
                    new DialogScreenContent(2131230814, App.context.getString(2131820658),
                            App.context.getString(2131820657), new ButtonContent(
                            App.context.getString(2131821679), ButtonAction.ACTION_DISMISS,
                            null, null), null, null, false);

            if (navController != null) {
                navController.navigate(
                        DialogScreens.toInfoDialog(dialogScreenContent));
            }
        }
    }
}
