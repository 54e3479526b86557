/*
 * Shows the coaching options screen: sections for asking a question, scheduling a session and a
 * learning topic, plus a learn-more link. subscribeUi runs from onActivityCreated. It obtains the
 * view models and observes chat eligibility and a hide-coach-related flag, and that flag drives
 * setScheduleSectionVisibility. When the sections are shown, that method also observes the webinar
 * flag, which hides or shows the topic section and adjusts the option count in the description.
 * Click handlers log an analytics event and then act. Ask-question either logs into SendBird,
 * queries the user's one-on-one channel and opens GroupChatActivity, or opens EmailCoachActivity.
 * Failures on the chat path show a single error dialog.
 */
package com.velvevia.ccm.coaching;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.chat.GroupChatActivity;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.dialog.BaseImageAckDialog;
import com.velvevia.ccm.extensions.FragmentExtensionKt;
import com.velvevia.ccm.model.CCMMenuItemCTA;
import com.velvevia.ccm.model.ImageContent;
import com.velvevia.ccm.repository.UserNotFoundException;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.FeatureConfigViewModel;
import com.velvevia.ccm.viewmodel.ProgramViewModel;
import com.velvevia.ccm.viewmodel.UserState;
import com.velvevia.lvmobilitycommons.utils.Logger;
import com.velvevia.protobuf.grpc.external.chat.Chat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.params.GroupChannelListQueryParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class CoachingFragment extends BaseFragment {
    public static final String TAG = CoachingFragment.class.getName();
    /**
     * Tag used to look up an already-shown error dialog so a second one is not added.
     */
    public static final String CHAT_ERROR_DIALOG_TAG = "CHAT_ERROR_DIALOG";
    /**
     * Argument key read in addClickListener; a non-empty value becomes the analytics condition
     * attribute on the section click events.
     */
    public static final String ARG_METRIC_NAME = "metric_name";
    /**
     * Number of options named in the description text; one less is shown when the webinar option
     * is disabled.
     */
    public final int optionCount = 3;
    /**
     * Set by the eligibility LiveData and false until its first emission, so a click before then
     * opens the email coach.
     */
    public boolean eligibleForChat;
    /**
     * This field and the next two are assigned in subscribeUi and are null before it runs.
     */
    public CoachingChatViewModel chatViewModel;
    public ScreenDispatcher screenDispatcher;
    public FeatureConfigViewModel featureConfigViewModel;
    /**
     * Kept so its observer can be removed: each getShouldDisableWebinar call returns a new LiveData.
     */
    private LiveData<Boolean> shouldDisableWebinar;

    /**
     * Example: when the webinar is disabled, the description reads with optionCount - 1 = 2;
     * otherwise it uses 3. A null Boolean would throw on unboxing.
     */
    private void updateDescriptionVisibility(View learnTopicSectionView, TextView coachDescription, Boolean shouldDisableWebinar) {
        if (shouldDisableWebinar) {
            learnTopicSectionView.setVisibility(View.GONE);
            coachDescription.setText(getString(R.string.coaching_description, optionCount - 1));
        } else {
            learnTopicSectionView.setVisibility(View.VISIBLE);
            coachDescription.setText(getString(R.string.coaching_description, optionCount));
        }
    }

    /**
     * Called from an observer tied to the view lifecycle, so getView() is non-null here; calling
     * it with no view would throw.
     */
    public final void setScheduleSectionVisibility(int visibility) {
        View scheduleSection = getView().findViewById(R.id.schedule_session_section);

        TextView scheduleSubtitle = scheduleSection.findViewById(R.id.section_subtitle);

        LinearLayout.LayoutParams scheduleLayoutParams = (LinearLayout.LayoutParams) scheduleSection.getLayoutParams();
        // Visible gives an 8dp top margin with the coaching subtitle; hidden gives a 24dp margin
        // with the shared-session subtitle.
        if (visibility == View.VISIBLE) {
            scheduleLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
            scheduleSubtitle.setText(R.string.coaching_schedule_session_subtitle);
        } else {
            scheduleLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_24);
            scheduleSubtitle.setText(R.string.shared_coaching_schedule_session_subtitle);
        }

        TextView coachDescription = getView().findViewById(R.id.coaching_description);
        View askQuestionSectionView = getView().findViewById(R.id.ask_question_section);
        View learnTopicSectionView = getView().findViewById(R.id.learn_topic_section);
        TextView learnMoreButton = getView().findViewById(R.id.txt_learn_more);

        coachDescription.setVisibility(visibility);
        // Sets the full count first; when visible, the webinar observer may overwrite it with the
        // reduced count.
        coachDescription.setText(getString(R.string.coaching_description, optionCount));
        askQuestionSectionView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // The LiveData is cached because each getter call returns a new instance, and removing
            // observers only works on the same instance.
            if (shouldDisableWebinar == null) {
                shouldDisableWebinar = featureConfigViewModel.getShouldDisableWebinar();
            }
            // Removing first stops observers from piling up when VISIBLE is applied more than
            // once.
            shouldDisableWebinar.removeObservers(getViewLifecycleOwner());
            shouldDisableWebinar.observe(getViewLifecycleOwner(), shouldDisableWebinar ->
                    updateDescriptionVisibility(learnTopicSectionView, coachDescription, shouldDisableWebinar));
        } else {
            // When hidden, webinar updates are detached so they cannot show the topic section
            // again.
            if (shouldDisableWebinar != null) {
                shouldDisableWebinar.removeObservers(getViewLifecycleOwner());
            }
            learnTopicSectionView.setVisibility(visibility);
        }
        learnMoreButton.setVisibility(visibility);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coaching, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(R.string.coaching_toolbar_title, !FragmentExtensionKt.displayTopMenu(this), true);
        View askQueSection = view.findViewById(R.id.ask_question_section);
        // Each section gets a title, a subtitle and an icon resolved from a theme attribute on the
        // view.
        setupSection(askQueSection, R.string.coaching_ask_question_title, R.string.coaching_ask_question_subtitle,
                ViewExtensionsKt.getResourceIdByAttr(view, R.attr.ic_silhouette_chat_bubble));
        View scheduleSection = view.findViewById(R.id.schedule_session_section);
        setupSection(scheduleSection, R.string.coaching_schedule_session_title, R.string.coaching_schedule_session_subtitle,
                ViewExtensionsKt.getResourceIdByAttr(view, R.attr.ic_silhouette_two_people));
        View learnTopicSection = view.findViewById(R.id.learn_topic_section);
        setupSection(learnTopicSection, R.string.coaching_learn_topic_title, R.string.coaching_learn_topic_subtitle,
                ViewExtensionsKt.getResourceIdByAttr(view, R.attr.ic_coach_webinar));
        // Listeners are attached after setup so the click handlers act on sections that already
        // have their content.
        addClickListener(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // subscribeUi runs here, after onViewCreated, because it observes with
        // getViewLifecycleOwner, which needs the view to exist.
        subscribeUi();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is only requested when the top menu is displayed, matching the check in
        // onCreateOptionsMenu.
        if (FragmentExtensionKt.displayTopMenu(this)) {
            setHasOptionsMenu(true);
        }
    }

    public final void subscribeUi() {
        // Using ViewModelProvider(this) scopes all three view models to this fragment.
        ProgramViewModel programViewModel = new ViewModelProvider(this).get(ProgramViewModel.class);
        programViewModel.isEligibleForChat().observe(getViewLifecycleOwner(), this::setEligibleForChat);
        featureConfigViewModel = new ViewModelProvider(this).get(FeatureConfigViewModel.class);
        featureConfigViewModel.getHideCoachRelatedView().observe(getViewLifecycleOwner(), this::onHideCoachRelatedViewChanged);
        chatViewModel = new ViewModelProvider(this).get(CoachingChatViewModel.class);
        screenDispatcher = new ScreenDispatcher();
    }

    /**
     * Returns null as the Unit result expected by the Kotlin click callback.
     */
    private Unit onAskQuestionClicked(JSONObject properties, View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.coachingQuickQuestionOptionClicked.getEventName(), properties);
        // Eligible users go through the SendBird chat path; all others are sent to the email form.
        if (eligibleForChat)
            loginAndObserveChat();
        else
            startEmailCoach();
        return null;
    }

    private Unit onScheduleSessionClicked(JSONObject properties, View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.coachingScheculeCoachingOptionClicked.getEventName(), properties);
        startCoachSession();
        return null;
    }

    private Unit onLearnTopicClicked(JSONObject properties, View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.coachingSpecificTopicOptionClicked.getEventName(), properties);
        startCoachLearningWebinar2();
        return null;
    }

    public final void addClickListener(View view) {
        if (view == null) return;
        // properties stays null when there are no arguments, when the metric is null or empty, or
        // when the JSON put fails; events are then tracked with null properties.
        JSONObject properties = null;
        if (getArguments() != null) {
            String metricName = getArguments().getString(ARG_METRIC_NAME, null);
            if (!TextUtils.isEmpty(metricName)) {
                try {
                    properties = new JSONObject();
                    properties.put(EventsHelper.EventAttributesNames.condition.getAttributeName(), metricName);
                } catch (JSONException e) {
                    Logger.e(TAG, "fail to parse metric", e);
                }
            }
        }
        // An effectively final copy is needed because the lambdas below capture it.
        JSONObject finalProperties = properties;
        ViewExtensionsKt.handleOnClickListener(view.findViewById(R.id.ask_question_section),
                view1 -> onAskQuestionClicked(finalProperties, view1));
        ViewExtensionsKt.handleOnClickListener(view.findViewById(R.id.schedule_session_section),
                view1 -> onScheduleSessionClicked(finalProperties, view1));
        ViewExtensionsKt.handleOnClickListener(view.findViewById(R.id.learn_topic_section),
                view1 -> onLearnTopicClicked(finalProperties, view1));
        ViewExtensionsKt.handleOnClickListener(view.findViewById(R.id.txt_learn_more),
                view1 -> onLearnMoreClicked(view1));
    }

    /**
     * Unboxing a null emission here would throw.
     */
    private void setEligibleForChat(Boolean eligible) {
        this.eligibleForChat = eligible;
    }

    private void onHideCoachRelatedViewChanged(Boolean hideCoachRelatedView) {
        // true maps to GONE and false to VISIBLE.
        setScheduleSectionVisibility(hideCoachRelatedView ? View.GONE : View.VISIBLE);
    }

    public final void startEmailCoach() {
        Intent intent = new Intent(getActivity(), EmailCoachActivity.class);
        startActivity(intent);
    }

    public final void loginAndObserveChat() {
        // When offline, the error dialog is shown and no login is attempted.
        if (!com.velvevia.ccm.core.Runtime.INSTANCE.isOnline()) {
            showChatErrorDialog();
            return;
        }
        // The observer is registered before login so the state that login produces is caught.
        chatViewModel.getSendBirdUserState().observe(getViewLifecycleOwner(), userState -> {
            onSendBirdUserStateChanged(userState);
        });
        chatViewModel.loginToSendBird();
    }

    /**
     * Connected leads to a channel query. A UserNotFoundException opens chat with an empty URL,
     * and any other error shows the dialog. A state that is neither connected nor in error does
     * nothing.
     */
    private void onSendBirdUserStateChanged(UserState userState) {
        if (userState.getConnected())
            queryGroupChannel();
        else {
            if (userState.getError() != null) {
                if (userState.getError() instanceof UserNotFoundException)
                    startGroupChat("");
                else
                    showChatErrorDialog();
            }
        }
        // Prevent double handling of the same event
        chatViewModel.getSendBirdUserState().removeObservers(getViewLifecycleOwner());
    }

    public final void queryGroupChannel() {
        // Add MEMBER_ONE_ON_ONE group channel as query filter
        List<String> filter = new ArrayList<>();
        // Restricts the query to channels whose custom type is MEMBER_ONE_ON_ONE.
        filter.add(Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name());
        GroupChannelListQueryParams queryParams = new GroupChannelListQueryParams();
        queryParams.setIncludeEmpty(true); // Include empty channels
        queryParams.setCustomTypesFilter(filter); // Request group channel that contains MEMBER_ONE_ON_ONE custom type
        // next fetches one page asynchronously; the callback can arrive after the fragment is
        // detached.
        GroupChannel.createMyGroupChannelListQuery(queryParams).next((channels, e) -> {
            onGroupChannelsLoaded(channels, e);
        });
    }

    private void onGroupChannelsLoaded(List<GroupChannel> channels, SendbirdException e) {
        // Skips the result once detached, since the dialog and startActivity need an attached
        // fragment.
        if(!isAdded())
            return;
        if (e != null)
            showChatErrorDialog();
        else {
            String channelUrl = "";
            // An empty list leaves the URL empty; otherwise the first returned channel's URL is
            // used.
            if (!channels.isEmpty())
                channelUrl = channels.get(0).getUrl();
            startGroupChat(channelUrl);
        }
    }

    public final void showChatErrorDialog() {
        FragmentManager fm = getChildFragmentManager();
        // Several failures arriving close together still produce only one dialog.
        if (fm.findFragmentByTag(CHAT_ERROR_DIALOG_TAG) == null) {
            BaseImageAckDialog errorAlertDialog = BaseImageAckDialog.newInstance(
                    new ImageContent(0, R.attr.ic_generic_error, null, null),
                    R.string.group_channel_retrieve_data_error_title,
                    R.string.chat_general_error_subtitle,
                    R.string.txt_got_it);
            errorAlertDialog.show(fm, CHAT_ERROR_DIALOG_TAG);
        }
    }

    public final void startGroupChat(String channelUrl) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatCoachingScreenChatClicked.getEventName(), null);
        Intent intent = new Intent(getActivity(), GroupChatActivity.class);
        // Both extras are read by GroupChatActivity; an empty URL is passed both when no channel
        // exists and when the user was not found.
        intent.putExtra("groupChannelUrl", channelUrl);
        intent.putExtra("EXTRA_CHAT_TYPE", Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name());
        startActivity(intent);
    }

    private Unit onLearnMoreClicked(View view) {
        startCoachSession();
        return null;
    }

    /**
     * Uses its own ScreenDispatcher rather than the field, so this works even before subscribeUi
     * has run.
     */
    public final void startCoachLearningWebinar2() {
        ScreenDispatcher screenDispatcher = new ScreenDispatcher();
        screenDispatcher.startCoachLearningWebinar(getActivity());
    }

    public final void startCoachSession() {
        // Uses the field, which is null until subscribeUi has run.
        screenDispatcher.startCoachSession(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (FragmentExtensionKt.displayTopMenu(this)) {
            inflater.inflate(R.menu.sub_menu, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int i = item.getItemId();
        // Navigates to the CCM menu, passing the coaching-menu marker as the "origin" parcelable.
        if (i == R.id.sub_menu_item) {
            Bundle menuPayLoad = new Bundle();
            menuPayLoad.putParcelable("origin", CCMMenuItemCTA.CoachingMenu.INSTANCE);
            FragmentExtensionKt.safeNavigation(this, R.id.coaching_fragment, R.id.ccm_menu_action, menuPayLoad);
            return true;
        }

        // Any other item is left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    public void setupSection(View sectionView, int titleResid, int subtitleResid, int imageResid) {
        // A missing section is skipped instead of failing on findViewById.
        if (sectionView == null) return;
        ((TextView) sectionView.findViewById(R.id.section_title)).setText(titleResid);
        ((TextView) sectionView.findViewById(R.id.section_subtitle)).setText(subtitleResid);
        ((ImageView) sectionView.findViewById(R.id.section_image)).setImageResource(imageResid);
        // Makes the whole section focusable as a single item.
        sectionView.setFocusable(true);
    }
}
