/*
 * Shows the "Me" menu as a list of cards held in feedItems and drawn by MeRecyclerViewAdapter.
 * onViewCreated builds a default feed, sets up navigation and observes the view model. When device
 * and chat eligibility arrives, the update methods insert, replace or remove cards in that one
 * list, finding positions through findFeedItemIndex, and then hand the list to the adapter. Card
 * taps arrive as EventBus events between onStart and onStop and lead to activities, navigation
 * destinations or view model calls. Dialog results come back as string keywords, and the
 * connection and channel handlers are toggled by resume, pause and eligibility, with
 * handlersRegistered keeping the add and remove calls paired.
 */
package com.velvevia.ccm.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.chat.GroupChannelActivity;
import com.velvevia.ccm.coaching.CoachingActivity;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.core.StripReorderTask;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.databinding.SettingsViewBinding;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.dialog.DialogUtils;
import com.velvevia.ccm.extensions.AnalyticsExtensionKt;
import com.velvevia.ccm.extensions.DeviceBundleExtensionsKt;
import com.velvevia.ccm.extensions.FragmentExtensionKt;
import com.velvevia.ccm.hypertension.BPSettings;
import com.velvevia.ccm.hypertension.ht900.HT900Activity;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.hypertension.reminder.ReminderItem;
import com.velvevia.ccm.medopt.MedOptFeature;
import com.velvevia.ccm.model.ButtonAction;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.programs.ProgramsActivity;
import com.velvevia.ccm.report.SummaryReportActivity;
import com.velvevia.ccm.viewmodel.MeViewModel;
import com.velvevia.events.InflateReminderActivityEvent;
import com.velvevia.events.OnMeCardClickEvent;
import com.velvevia.lvmobilitycommons.utils.Logger;
import com.velvevia.lvmobilitycommons.utils.Status;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_CONTACT_COACH_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_DEVICES_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_MEDICAL_INFO_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_MEMBER_SUPPORT_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_MESSAGES_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_ORDER_SUPPLIES_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_PROFILE_AND_HEALTH_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_PROGRAMS_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_PULSE_REMINDER_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_REMINDER_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_SEND_FEEDBACK;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_SETTINGS_CARD;
import static com.velvevia.ccm.settings.MeFeedItem.MeFeedType.ME_FEED_SUMMARY_REPORT_CARD;

public class MeFragment extends BaseFragment {
    public static String TAG = "MeFragment";

    /**
     * Request code for the reminder activities started from onEvent(InflateReminderActivityEvent);
     * onActivityResult matches on it to refresh the reminder card.
     */
    public static final int REMINDER_REQUEST_CODE = 5;

    /**
     * The single list that every update method changes in place and that is passed to the adapter.
     * It is null until onViewCreated, and each update method returns early while it is null.
     */
    public List<MeFeedItem> feedItems;
    public MeRecyclerViewAdapter adapter;
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;
    public SettingsViewBinding binding;
    public MeViewModel viewModel;

    /**
     * True while both handler ids are added on the view model. Both the lifecycle observer and
     * handleDevicesAndChatEligibility check it before adding or removing, so neither handler is
     * added twice or removed when absent.
     */
    public boolean handlersRegistered = false;
    /**
     * Holds the last eligibility flag from the view model. It stays false until the first
     * emission, so a resume before that registers nothing.
     */
    public boolean devicesAndChatEligible = false;

    /**
     * Attached to the fragment's own lifecycle, not the view's, in onViewCreated.
     * LifecycleRegistry ignores a second add of the same instance, so a recreated view does not
     * register it twice.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void startListening() {
            // Registers only when eligible and not yet registered. MedOpt data is refreshed only
            // on this resume path, not when the eligibility handler does the registering.
            if (devicesAndChatEligible) {
                if (!handlersRegistered) {
                    handlersRegistered = true;
                    viewModel.addConnectionManagementHandler("MENUSCREEN_CONNECTION_HANDLER_ID");
                    viewModel.addChannelHandler("MENUSCREEN_CHANNEL_HANDLER_ID");

                    MedOptFeature.Factory.get().refreshData();
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void stopListening() {
            // If eligibility has dropped to false, handleDevicesAndChatEligibility has already
            // removed the handlers, so pause has nothing to undo.
            if (devicesAndChatEligible) {
                if (handlersRegistered) {
                    handlersRegistered = false;
                    viewModel.removeConnectionManagementHandler("MENUSCREEN_CONNECTION_HANDLER_ID");
                    viewModel.removeChannelHandler("MENUSCREEN_CHANNEL_HANDLER_ID");
                }
            }
        }
    };

    /**
     * Assigned once in the constructor so that the same instance is given to
     * addOnDestinationChangedListener and to removeOnDestinationChangedListener; a new method
     * reference would not match on removal.
     */
    public NavController.OnDestinationChangedListener destinationChangedListener;

    private void handleDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Skipped when the fragment is detached or the destination has no parent graph. Returning
        // to settings_fragment resets the toolbar title to the user name, and the settings dialog
        // leaves the toolbar as it is.
        if (getActivity() != null && destination.getParent() != null) {
            if (destination.getId() == R.id.settings_dialog_fragment) {
                return;
            }

            if (destination.getId() == R.id.settings_fragment) {
                setNavToolBar(binding.toolbarLayout.toolbar, viewModel.getUserName(), false);
            }
        }
    }

    /**
     * Receives the value stored under "selected_button_keyword" when navigation resumes at
     * settings_fragment and matches it by string; a null or unknown value does nothing. It returns
     * Unit because it is passed as a Kotlin function. "shipping_address_verified" starts the strip
     * reorder, whose outcome returns through getStripContent to handleStripOrderResult.
     */
    private Unit handleNavigationResult(Object result) {
        if ("shipping_address_verified".equals(result)) {
            reorderStrips();
        } else if ("reorder_strips".equals(result)) {
            AnalyticsHelper.trackApptentiveEvents(EventsHelper.ApptentiveEventNames.profileOrderTestStripsClicked.getEventName());
        } else if ("action_member_support_call".equals(result)) {
            DialogUtils.INSTANCE.showMemberSupportCall(requireActivity());
        } else if ("action_member_support_email".equals(result)) {
            DialogUtils.INSTANCE.showMemberSupportEmail(requireActivity());
        } else if ("SHOW_COACH_OPTION_MODAL_KEYWORD".equals(result)) {
            navController.navigate(
                    MeFragmentDirections.generalDialog(DialogUtils.INSTANCE.getCoachOptionDialogContent())
            );
        } else if ("SCHEDULE_A_COACH_SCREEN_KEYWORD".equals(result)) {
            new ScreenDispatcher().startCoachSession(getActivity());
        }

        return Unit.INSTANCE;
    }

    private void handleStripOrderResult(StripReorderTask.StripOrderResult result) {
        // A null result returns before viewModel.clear(); every non-null result reaches the clear
        // call, including a subtype that is neither Success nor Error.
        if (result == null) {
            return;
        }

        if (result instanceof StripReorderTask.StripOrderResult.Success) {
            DialogContentBase content = ((StripReorderTask.StripOrderResult.Success) result).getData();
            navigateToStripReorderDialog(content);
        } else if (result instanceof StripReorderTask.StripOrderResult.Error) {

            // The toast uses the application context, so it does not depend on this fragment still
            // being attached.
            Toast.makeText(
                    ChronicCare.appContext,
                    ((StripReorderTask.StripOrderResult.Error) result).getMessage(),
                    Toast.LENGTH_SHORT
            ).show();
        }

        viewModel.clear();
    }

    /**
     * Called for each eligibility emission. The cards are updated in a fixed order because later
     * steps look up positions after earlier inserts. From the default feed [Profile 0, Settings 1,
     * MemberSupport 2, Programs 3, SendFeedback 4], a non-empty device list puts Devices at 4,
     * pushing SendFeedback to 5. BG on with DeviceFlex off then inserts OrderSupplies at 2, right
     * after Settings.
     */
    private void handleDevicesAndChatEligibility(Pair<List<DeviceItem>, Boolean> devicesAndChatEligibility) {
        devicesAndChatEligible = devicesAndChatEligibility.getSecond();

        if (devicesAndChatEligible) {
            if (!handlersRegistered) {
                handlersRegistered = true;
                viewModel.addConnectionManagementHandler("MENUSCREEN_CONNECTION_HANDLER_ID");
                viewModel.addChannelHandler("MENUSCREEN_CHANNEL_HANDLER_ID");
            }
        } else {
            if (handlersRegistered) {
                handlersRegistered = false;
                viewModel.removeConnectionManagementHandler("MENUSCREEN_CONNECTION_HANDLER_ID");
                viewModel.removeChannelHandler("MENUSCREEN_CHANNEL_HANDLER_ID");
            }
        }

        // The device list comes straight from the emission, while the metric flags below are read
        // from the view model at this moment.
        updateDevicesCard(devicesAndChatEligibility.getFirst());

        boolean isBGActive = viewModel.isBGMetricsEnabled();
        boolean isDeviceFlexActive = viewModel.isDeviceFlexEnabled();
        boolean isBPActive = viewModel.isBPMetricsEnabled();
        boolean isPulseActive = viewModel.isPulseMetricsEnabled();
        updateBgAndDeviceFlexCards(isBGActive, isDeviceFlexActive);
        updateBpAndPulseCards(isBPActive, isPulseActive);
        updateSummaryReportCard(viewModel.getHasActivePrograms());
        updatePulseReminderCard(isPulseActive);
        updateMessagesCard(viewModel.isMedOptActive(), viewModel.getUnreadMessageCount());
        updateCoachingCard(viewModel.getEmphasizedCoachingEnabled());

        // The adapter is created in onViewCreated before observeViewModel runs, so it is normally
        // set here. setData receives the same list the update methods just changed.
        if (adapter != null) {
            adapter.setData(feedItems);
        }
    }

    private void handleDoYouHaveMeter(Boolean shouldShowDoYouHaveMeter) {
        // When true, the dialog is shown, and false is reported back to the view model right after
        // navigating.
        if (shouldShowDoYouHaveMeter) {
            navController.navigate(
                    MeFragmentDirections.generalDialog(DialogUtils.INSTANCE.getDoYouHaveMeterDialogContent(R.id.bg_metrics_activity, null))
            );
            viewModel.shouldShowDFDoYouHaveMeter(false);
        }
    }

    private void handleLoadingStatus(Status currentStatus) {
        // A FAILED status also opens the error dialog through safeNavigation from
        // settings_fragment.
        if (currentStatus == Status.FAILED) {
            FragmentExtensionKt.safeNavigation(
                    this,
                    R.id.settings_fragment,
                    MeFragmentDirections.generalDialog(DialogUtils.INSTANCE.generateErrorScreenContent(
                            R.string.gardafen_error_description,
                            null,
                            ButtonAction.ACTION_DISMISS,
                            R.string.gardafen_error_title
                    ))
            );
        }

        // The loading overlay is visible only for IN_PROGRESS; FAILED and every other status hide
        // it.
        binding.loadingScreen.loadingContainerView.setVisibility(currentStatus == Status.IN_PROGRESS ? View.VISIBLE : View.GONE);
    }

    /**
     * Every observer is bound to the view lifecycle owner, so each one stops when the view is
     * destroyed. The handlers use viewModel, navController, binding and feedItems, so
     * onViewCreated sets all of these before calling this.
     */
    public final void observeViewModel() {
        FragmentExtensionKt.handleNavigationResume(
                this,
                R.id.settings_fragment,
                "selected_button_keyword",
                this::handleNavigationResult
        );
        viewModel.getStripContent().observe(getViewLifecycleOwner(), this::handleStripOrderResult);
        viewModel.getDevicesAndChatEligibility().observe(getViewLifecycleOwner(), this::handleDevicesAndChatEligibility);
        viewModel.getShowDeviceFlexDoYouHaveMeter().observe(getViewLifecycleOwner(), this::handleDoYouHaveMeter);
        MedOptFeature.Factory.get().isSDKLoadingStatus().observe(getViewLifecycleOwner(), this::handleLoadingStatus);
    }

    /**
     * Called once per view from onViewCreated. The destination listener added here is removed in
     * onDestroyView.
     */
    public final void setupNavigation() {
        navController = NavHostFragment.findNavController(this);
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(binding.toolbarLayout.toolbar, navController);
        navController.addOnDestinationChangedListener(destinationChangedListener);
    }

    /**
     * Goes through safeNavigation with settings_fragment as the expected current destination, like
     * the other dialogs opened here.
     */
    public final void navigateToStripReorderDialog(DialogContentBase dialogScreenContent) {
        FragmentExtensionKt.safeNavigation(
                this,
                R.id.settings_fragment,
                MeFragmentDirections.meScreenStripReorderDialog(dialogScreenContent)
        );
    }

    public final void navigateTo(final NavDirections destination) {
        FragmentExtensionKt.safeNavigation(this,R.id.settings_fragment, destination);
    }

    /**
     * Passes the current emphasized coaching flag so the coaching screen matches the card shown
     * here.
     */
    public final void startCoachingActivity() {
        Intent intent = new Intent(getActivity(), CoachingActivity.class);
        intent.putExtra("emphasized_coaching_enabled", viewModel.getEmphasizedCoachingEnabled());
        startActivity(intent);
    }

    public final void requestPersonalData() {
        viewModel.getPersonalData();
    }

    public final void openMessages() {
        // The messagesTapped event is sent twice, once before and once after startActivity, with
        // the same screen attribute each time.
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.messagesTapped.getEventName(), buildMenuScreenAttributes());

        startActivity(new Intent(getActivity(), GroupChannelActivity.class));

        AnalyticsHelper.trackEvent(EventsHelper.EventNames.messagesTapped.getEventName(), buildMenuScreenAttributesAfter());
    }

    public final void openMedicalInfo() {
        // When offline, a network error dialog with a dismiss action is shown instead of opening
        // the MedOpt screen.
        if (com.velvevia.ccm.core.Runtime.INSTANCE.isOnline()) {
            MedOptFeature.Factory.get().openMedicalInfoScreen();
        } else {

            FragmentExtensionKt.safeNavigation(
                    this,
                    R.id.settings_fragment,
                    MeFragmentDirections.generalDialog(DialogUtils.INSTANCE.generateNetworkErrorScreenContent(ButtonAction.ACTION_DISMISS))
            );
        }
    }

    public final void openPrograms() {
        startActivity(new Intent(getActivity(), ProgramsActivity.class));
    }

    public final void openSummaryReport() {
        Intent intent = new Intent(getActivity(), SummaryReportActivity.class);
        // Marks the profile screen as the origin of the report.
        intent.putExtra("origin", EventsHelper.EventAttributeValues.profileScreen.getAttributeName());
        startActivity(intent);
    }

    public final void reorderStrips() {
        viewModel.reorderStrips();
    }

    public final void updateBgAndDeviceFlexCards(boolean isBGActive, boolean isDeviceFlexActive) {
        if (feedItems == null) {
            return;
        }

        // Keeps the OrderSupplies card in the slot right after the Settings card, and only that
        // slot is checked. With Settings at 1, baseIndex is 2. If Settings is missing, -1 + 1
        // gives 0. When Settings is the last card, size is not greater than baseIndex and nothing
        // changes.
        int baseIndex = findFeedItemIndex(ME_FEED_SETTINGS_CARD.typeId) + 1;
        int size = feedItems.size();

        if (size > baseIndex) {

            // The card is wanted only for BG on with DeviceFlex off. Any other combination removes
            // it, but only when it sits in that exact slot.
            if (isBGActive && !isDeviceFlexActive) {
                if (feedItems.get(baseIndex).getType() != ME_FEED_ORDER_SUPPLIES_CARD.typeId) {
                    MeFeedItem orderSuppliesFeedItem = createFeedItem(ME_FEED_ORDER_SUPPLIES_CARD.typeId);
                    feedItems.add(baseIndex, orderSuppliesFeedItem);
                }
            } else {

                if (feedItems.get(baseIndex).getType() == ME_FEED_ORDER_SUPPLIES_CARD.typeId) {
                    feedItems.remove(baseIndex);
                }
            }
        }
    }

    public final void updateBpAndPulseCards(boolean isBPActive, boolean isPulseActive) {
        if (feedItems == null) {
            return;
        }

        int reminderIndex = findFeedItemIndex(ME_FEED_REMINDER_CARD.typeId);

        // The reminder card is appended at the end only when BP is on and Pulse is off. BP off or
        // Pulse on removes it. A pulse reminder card is handled separately by
        // updatePulseReminderCard.
        if (isBPActive && reminderIndex == -1 && !isPulseActive) {
            feedItems.add(createFeedItem(ME_FEED_REMINDER_CARD.typeId));
        } else if ((!isBPActive || isPulseActive) && reminderIndex > -1) {
            feedItems.remove(reminderIndex);
        }

        // SendFeedback is removed and a new item is appended, so it stays last even after the
        // reminder card above was appended.
        int sendFeedbackIndex = findFeedItemIndex(ME_FEED_SEND_FEEDBACK.typeId);
        if (sendFeedbackIndex > -1) {
            feedItems.remove(sendFeedbackIndex);
            feedItems.add(createFeedItem(ME_FEED_SEND_FEEDBACK.typeId));
        }
    }

    public final void updateCoachingCard(boolean emphasized) {
        if (feedItems == null) {
            return;
        }

        int coachingIndex = findFeedItemIndex(ME_FEED_CONTACT_COACH_CARD.typeId);

        // The action text defaults to the metric coaching string and switches to the emphasized
        // string when the flag is set.
        int actionResId = R.string.metric_coaching_card_action;
        if (emphasized) {
            actionResId = R.string.emphasized_coaching_card_action;
        }

        if (coachingIndex > -1) {
            // An existing coach item is replaced only when its action id differs. The cast relies
            // on the coach card always being a MeCoachItem, which holds for every coach item
            // created here.
            if (((MeCoachItem)feedItems.get(coachingIndex)).getActionResId() != actionResId) {
                feedItems.set(coachingIndex, new MeCoachItem(ME_FEED_CONTACT_COACH_CARD.typeId, actionResId));
            }
        } else {
            // A missing coach card is inserted at the Member Support card's position, which puts
            // it just before that card.
            int index = findFeedItemIndex(ME_FEED_MEMBER_SUPPORT_CARD.typeId);
            feedItems.add(index, new MeCoachItem(ME_FEED_CONTACT_COACH_CARD.typeId, actionResId));
        }
    }

    public final void updateDevicesCard(List<DeviceItem> deviceItems) {
        // The devices card is wanted only for a non-null, non-empty device list.
        boolean featureEnabled = deviceItems != null && !deviceItems.isEmpty();

        if (feedItems == null) {
            return;
        }

        MeDevicesFeedItem devicesFeedItem = null;

        int deviceIndex = findFeedItemIndex(ME_FEED_DEVICES_CARD.typeId);
        if (deviceIndex == -1) {
            // If not present...
            if (featureEnabled) {
                devicesFeedItem = new MeDevicesFeedItem(ME_FEED_DEVICES_CARD.typeId);
                int programIndex = findFeedItemIndex(ME_FEED_PROGRAMS_CARD.typeId);
                // The card goes right after Programs. With the default feed, Programs at 3 gives
                // position 4. If Programs is missing, -1 + 1 gives 0.
                feedItems.add(programIndex + 1, devicesFeedItem);
            }
        } else if (deviceIndex > -1) {
            // If present...
            if (featureEnabled) {
                // An existing card is reused as it is, and only its device list is refreshed
                // below.
                devicesFeedItem = ((MeDevicesFeedItem) feedItems.get(deviceIndex));
            } else {
                feedItems.remove(deviceIndex);
            }
        }

        // devicesFeedItem stays null when the card was removed or never needed, so no device list
        // is set.
        if (devicesFeedItem != null) {
            devicesFeedItem.setCurrentDeviceItems(deviceItems);
        }
    }

    public final void updateMessagesCard(boolean isMedOptActive, int unreadMessages) {
        if (feedItems == null) {
            return;
        }

        int messagesIndex = findFeedItemIndex(ME_FEED_MESSAGES_CARD.typeId);
        // Each call builds a new messages item so that the current unread count is shown. An
        // existing item is replaced by set, and the card is removed when MedOpt is off.
        if (isMedOptActive && messagesIndex == -1) {
            MeFeedItem messagesItem = createMessagesItem(
                    ME_FEED_MESSAGES_CARD.typeId,
                    R.string.me_messages,
                    R.drawable.ic_message,
                    unreadMessages
            );
            // The insert position is the numeric typeId of the messages type, not a position taken
            // from another card, so that value must be between 0 and the list size.
            feedItems.add(ME_FEED_MESSAGES_CARD.typeId, messagesItem);
        } else if (isMedOptActive && messagesIndex > -1) {
            MeFeedItem messagesItem = createMessagesItem(
                    ME_FEED_MESSAGES_CARD.typeId,
                    R.string.me_messages,
                    R.drawable.ic_message,
                    unreadMessages
            );
            feedItems.set(messagesIndex, messagesItem);
        } else if (!isMedOptActive && messagesIndex > -1) {
            feedItems.remove(messagesIndex);
        }

        int medicalInfoIndex = findFeedItemIndex(ME_FEED_MEDICAL_INFO_CARD.typeId);
        // The medical info card uses its own typeId as the insert position in the same way. It is
        // added or removed but never replaced, because it carries no changing data.
        if (isMedOptActive && medicalInfoIndex == -1) {
            MeFeedContent medInfoItem = createContentItem(
                    ME_FEED_MEDICAL_INFO_CARD.typeId,
                    R.string.me_medical_information,
                    R.attr.ic_medical_information
            );
            feedItems.add(ME_FEED_MEDICAL_INFO_CARD.typeId, medInfoItem);
        } else if (!isMedOptActive && medicalInfoIndex > -1) {
            feedItems.remove(medicalInfoIndex);
        }
    }

    public final void updatePulseReminderCard(boolean isPulseActive) {
        if (feedItems == null) {
            return;
        }

        int pulseReminderIndex = findFeedItemIndex(ME_FEED_PULSE_REMINDER_CARD.typeId);
        if (isPulseActive && pulseReminderIndex == -1) {
            MeFeedContent pulseReminderItem = createContentItem(
                    ME_FEED_PULSE_REMINDER_CARD.typeId,
                    R.string.me_pulse_reminders,
                    R.attr.ic_reminder
            );

            // Inserting at the Settings index places the pulse reminder just before Settings. In
            // the handler, the summary report is inserted first, so both being added gives
            // summary, pulse reminder, Settings, with OrderSupplies still right after Settings.
            int index = findFeedItemIndex(ME_FEED_SETTINGS_CARD.typeId);
            feedItems.add(index, pulseReminderItem);
        } else if (!isPulseActive && pulseReminderIndex > -1) {
            feedItems.remove(pulseReminderIndex);
        }
    }

    public final void updateSummaryReportCard(boolean shouldAddSummaryReportsCards) {
        if (feedItems == null) {
            return;
        }

        int summaryIndex = findFeedItemIndex(ME_FEED_SUMMARY_REPORT_CARD.typeId);
        if (shouldAddSummaryReportsCards && summaryIndex == -1) {
            MeFeedContent summaryFeedItem = createContentItem(
                    ME_FEED_SUMMARY_REPORT_CARD.typeId,
                    R.string.me_summary_report_title,
                    R.attr.ic_report
            );

            // Also inserted at the Settings index, which puts the summary report card just before
            // Settings.
            int index = findFeedItemIndex(ME_FEED_SETTINGS_CARD.typeId);
            feedItems.add(index, summaryFeedItem);
        } else if (!shouldAddSummaryReportsCards && summaryIndex > -1) {
            feedItems.remove(summaryIndex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the reminder request is handled, and only when the reminder
        // activity reports a change.
        if (resultCode == Activity.RESULT_OK && requestCode == REMINDER_REQUEST_CODE) {
            if (data != null) {
                boolean isReminderChanged = data.getBooleanExtra("EXTRA_REMINDER_CHANGED", false);
                if (isReminderChanged && adapter != null) {
                    int remindersFeedIndex = findFeedItemIndex(ME_FEED_REMINDER_CARD.typeId);
                    // The adapter's view type for that position is checked before notifying, so a
                    // different row is never refreshed when the reminder card is not where the
                    // lookup points.
                    int remindersFeedType = adapter.getItemViewType(remindersFeedIndex);

                    if (remindersFeedType == ME_FEED_REMINDER_CARD.typeId) {
                        adapter.notifyItemChanged(remindersFeedIndex);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without attaching it to the container, and it is cleared again
        // in onDestroyView.
        binding = SettingsViewBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The destination listener is removed here before super, so handleDestinationChanged
        // cannot reach the binding once it has been set to null.
        viewModel.clear();
        binding = null;
        navController.removeOnDestinationChangedListener(destinationChangedListener);
        super.onDestroyView();
    }

    @SuppressWarnings("unused")
    public void onEvent(OnMeCardClickEvent event) {
        // Card types with no branch here, such as SendFeedback, Devices or Reminder, are ignored
        // by this handler.
        if (event.getMeFeedType() == ME_FEED_CONTACT_COACH_CARD.typeId) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.profileScheduleCoachingClicked.getEventName(), null);
            AnalyticsHelper.trackApptentiveEvents(EventsHelper.ApptentiveEventNames.profileScheduleCoachingClicked.getEventName());

            startCoachingActivity();
        } else if (event.getMeFeedType() == ME_FEED_MEMBER_SUPPORT_CARD.typeId) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.profileMemberSupportClicked.getEventName(), null);

            // This branch calls navController.navigate directly, while most other destinations go
            // through safeNavigation.
            navController.navigate(MeFragmentDirections.memberSupportAlertDialog(DialogUtils.INSTANCE.getMemberSupportDialogContent(true, null)));
        } else if (event.getMeFeedType() == ME_FEED_ORDER_SUPPLIES_CARD.typeId) {
            // Order Supplies only asks the view model for personal data; any next step depends on
            // what the view model does with it.
            requestPersonalData();
        } else if (event.getMeFeedType() == ME_FEED_PROFILE_AND_HEALTH_CARD.typeId) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.profileHealthInfoClicked.getEventName(), null);
            navigateTo(MeFragmentDirections.profileAction());
        } else if (event.getMeFeedType() == ME_FEED_SETTINGS_CARD.typeId) {
            navigateTo(MeFragmentDirections.aboutAction());
        } else if (event.getMeFeedType() == ME_FEED_SUMMARY_REPORT_CARD.typeId) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.profileHealthsummaryreportClicked.getEventName(), null);
            openSummaryReport();
        }
        else if (event.getMeFeedType() == ME_FEED_PROGRAMS_CARD.typeId) {
            openPrograms();
        } else if (event.getMeFeedType() == ME_FEED_MEDICAL_INFO_CARD.typeId) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.medOptMedicalInformationTapped.getEventName(), buildMenuScreenAttributes());

            openMedicalInfo();
        } else if (event.getMeFeedType() == ME_FEED_MESSAGES_CARD.typeId) {
            openMessages();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The registration check avoids the exception greenrobot EventBus throws on a double
        // register. Card events therefore reach this fragment only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: viewModel and navController are set and feedItems and the adapter are
        // built before observeViewModel, so every handler finds non-null fields.
        getLifecycle().addObserver(lifecycleObserver);
        viewModel = new ViewModelProvider(this).get(MeViewModel.class);
        setupNavigation();
        feedItems = buildDefaultFeed();

        adapter = new MeRecyclerViewAdapter(feedItems);
        binding.settingsListview.setAdapter(adapter);
        observeViewModel();

        // The screen view is reported once per created view.
        AnalyticsExtensionKt.sendEvent(EventsHelper.EventNames.profileScreenViewed, null);

        // These view model requests start after the observers are in place.
        viewModel.loginToSendBird();
        viewModel.refreshUnreadMessages();
        viewModel.fetchTotalUnreadMessageCount();
        viewModel.mapDevicesAndMetricVariants();
    }

    public final List<MeFeedItem> buildDefaultFeed() {
        // The five base cards act as anchors for later inserts. Settings anchors OrderSupplies,
        // SummaryReport and PulseReminder, Member Support anchors the coach card, Programs anchors
        // Devices, and SendFeedback is kept last.
        ArrayList<MeFeedItem> items = new ArrayList<>();

        items.add(createContentItem(
                ME_FEED_PROFILE_AND_HEALTH_CARD.typeId,
                R.string.me_profile_and_health_title,
                R.attr.ic_profile
        ));
        items.add(createContentItem(
                ME_FEED_SETTINGS_CARD.typeId,
                R.string.me_settings_title,
                R.attr.ic_settings_gear
        ));
        items.add(createFeedItem(ME_FEED_MEMBER_SUPPORT_CARD.typeId));
        items.add(createFeedItem(ME_FEED_PROGRAMS_CARD.typeId));
        items.add(createFeedItem(ME_FEED_SEND_FEEDBACK.typeId));

        return items;
    }

    /**
     * Plain cards carry only their type. Cards with a title and icon use createContentItem, and
     * the messages card uses createMessagesItem.
     */
    public final MeFeedItem createFeedItem(int feedType) {
        return new MeFeedItem(feedType);
    }

    /**
     * The icon is a theme attribute, not a drawable id. The messages card uses a drawable instead.
     */
    public final MeFeedContent createContentItem(int feedType, int title, @AttrRes int icon) {
        return new MeFeedContent(feedType, title, icon);
    }

    public final MeMessagesContent createMessagesItem(
            int feedType,
            int title,
            @DrawableRes int icon,
            int unreadMessages
    ) {
        return new MeMessagesContent(feedType, title, icon, unreadMessages);
    }

    /**
     * A linear scan that returns the first card with the type. It returns -1 when the type is
     * absent or the list is null, and several callers use the result directly as an insert
     * position.
     */
    public final int findFeedItemIndex(int feedType) {
        if (feedItems == null) {
            return -1;
        }

        for (int i = 0; i < feedItems.size(); i++) {
            if (feedItems.get(i).getType() == feedType) {
                return i;
            }
        }

        return -1;
    }

    @NonNull
    public final JSONObject buildMenuScreenAttributes() {
        JSONObject params = new JSONObject();

        // If put fails, the error is logged and the object is returned without the attribute.
        try {
            params.put(EventsHelper.EventAttributesNames.screen.getAttributeName(), EventsHelper.EventAttributeValues.menuScreen.getAttributeName());
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        return params;
    }

    @NonNull
    public final JSONObject buildMenuScreenAttributesAfter() {
        // Builds the same single screen attribute as buildMenuScreenAttributes; openMessages uses
        // it for the event sent after startActivity.
        JSONObject params = new JSONObject();

        try {
            params.put(EventsHelper.EventAttributesNames.screen.getAttributeName(), EventsHelper.EventAttributeValues.menuScreen.getAttributeName());
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        return params;
    }

    public MeFragment() {
        // Creating the listener here gives it one identity for the fragment's whole lifetime,
        // which removeOnDestinationChangedListener needs.
        destinationChangedListener = this::handleDestinationChanged;
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    // region EventBus
    @SuppressWarnings("unused")
    public void onEvent(InflateReminderActivityEvent event) {
        // Only the NONE and ON reminder types open the reminder screen; any other type is ignored.
        // HT9 family bundles open HT900Activity with the bundle attached, and all others open
        // HTNActivity. The result returns through onActivityResult under REMINDER_REQUEST_CODE.
        if (
            (event.getTypeId() == ReminderItem.ReminderType.REMINDER_NONE.typeId)
            || (event.getTypeId() == ReminderItem.ReminderType.REMINDER_ON.typeId)
        ) {
            DeviceBundle deviceBundle = BPSettings.getInstance().getCurrentDeviceBundle();

            Intent intent;
            if (DeviceBundleExtensionsKt.isHT9Family(deviceBundle)) {
                intent = new Intent(getActivity(), HT900Activity.class);
                intent.putExtra("EXTRA_DEVICE_BUNDLE", deviceBundle);
            } else {
                intent = new Intent(getActivity(), HTNActivity.class);
            }

            intent.putExtra("EXTRA_MANAGE_REMINDER", true);

            startActivityForResult(intent, REMINDER_REQUEST_CODE);
        }
    }
    // endregion
}
