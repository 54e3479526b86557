/*
 * Shows a profile feed as a RecyclerView of FeedCard entries. The `cards` list is shared with
 * FeedAdapter. onViewCreated creates a base list of seven cards. onActivityCreated observes
 * MeViewModel's feed, and each emission runs updateCards. updateCards adds or removes the devices,
 * order-supplies, reminder and summary-report cards next to anchor cards, and keeps send-feedback
 * last. Card taps arrive as FeedCardEvent in the onEvent handlers and start activities, show a
 * dialog or post EditStartEvents. Reminder events open a device activity with request code 5, and
 * its OK result refreshes the reminder card.
 */
package com.velvevia.lvmobility.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.R;
import com.velvevia.lvmobility.coaching.CoachingActivity;
import com.velvevia.lvmobility.core.ContactRefresher;
import com.velvevia.lvmobility.coreui.BaseFragment;
import com.velvevia.lvmobility.db.entity.DeviceBundle;
import com.velvevia.lvmobility.dialog.ContactSupportDialog;
import com.velvevia.lvmobility.hypertension.BPRepository;
import com.velvevia.lvmobility.hypertension.ht900.HT900Activity;
import com.velvevia.lvmobility.hypertension.htn.HTNActivity;
import com.velvevia.lvmobility.hypertension.reminder.state.ReminderState;
import com.velvevia.lvmobility.programs.ProgramsActivity;
import com.velvevia.lvmobility.report.SummaryReportActivity;
import com.velvevia.lvmobility.settings.FeedCard.FeedCardType;
import com.velvevia.lvmobility.viewmodel.MeViewModel;
import com.velvevia.lvmobility.utils.FragmentUtils;

import de.greenrobot.event.EventBus;

import shared.app.analytics.Analytics;
import shared.app.analytics.AnalyticsEvent;
import shared.app.analytics.AnalyticsEvent2;
import shared.app.analytics.AnalyticsScreen;
import shared.app.events.EditStartEvent;
import shared.app.events.FeedCardEvent;
import shared.app.events.OrderTestStripsEvent;
import shared.app.events.ProfileEvent;
import shared.app.events.ReminderEvent;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment {

    /**
     * The adapter is built on the same list as `cards`, and updateCards hands the changed list
     * back through setCards.
     */
    private FeedAdapter adapter;
    private List<FeedCard> cards;
    @BindView(R.id.list)
    RecyclerView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.me_fragment_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Base order. Later inserts are placed relative to the programs, settings and
        // profile-and-health cards. Removing or reordering these cards moves where the optional
        // cards land.
        cards = new ArrayList<>();
        cards.add(new FeedCard(FeedCardType.ME_FEED_INTRO_CARD.id));
        cards.add(new FeedCard(FeedCardType.ME_FEED_PROFILE_AND_HEALTH_CARD.id));
        cards.add(new FeedCard(FeedCardType.ME_FEED_SETTINGS_CARD.id));
        cards.add(new FeedCard(FeedCardType.ME_FEED_CONTACT_COACH_CARD.id));
        cards.add(new FeedCard(FeedCardType.ME_FEED_MEMBER_SUPPORT_CARD.id));
        cards.add(new FeedCard(FeedCardType.ME_FEED_PROGRAMS_CARD.id));
        cards.add(new FeedCard(FeedCardType.ME_FEED_SEND_FEEDBACK.id));

        adapter = new FeedAdapter(cards);
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The ViewModel is scoped to this fragment. Observing with the view lifecycle owner ties
        // each update to the current view.
        MeViewModel meViewModel = new ViewModelProvider(this).get(MeViewModel.class);
        meViewModel.getFeed().observe(getViewLifecycleOwner(), devicesList -> updateCards(meViewModel, devicesList));
        meViewModel.load();
    }

    /**
     * Runs four steps in order: the devices card, the supplies card, the reminder card with the
     * feedback move, then the summary card. Each step looks indices up again with indexOfCard,
     * because earlier inserts and removals shift positions.
     */
    public void updateCards(MeViewModel meViewModel, List devicesList) {

        FeedCardType devicesCardType = FeedCardType.ME_FEED_DEVICES_CARD;
        // A null or empty list counts as having no devices.
        boolean hasDevices = (devicesList != null) && !devicesList.isEmpty();

        if (cards != null) {
            int ind = indexOfCard(devicesCardType.id);
            ReminderCard reminderCard = null;
            // When absent and devices exist, a ReminderCard is inserted just after the programs
            // card. In the base list, programs sits at index 5, so the new card goes to index 6,
            // ahead of send-feedback. If there is no programs card, -1 + 1 puts it at index 0.
            if (ind == -1) {
                if (hasDevices) {
                    reminderCard = new ReminderCard(devicesCardType.id);
                    int insertAt = indexOfCard(FeedCardType.ME_FEED_PROGRAMS_CARD.id) + 1;
                    cards.add(insertAt, reminderCard);
                }
            } else if (ind > -1) {
                if (!hasDevices) {
                    cards.remove(ind);
                } else {
                    // The cast holds because updateCards only ever creates a ReminderCard for the
                    // devices type.
                    reminderCard = (ReminderCard) cards.get(ind);
                }
            }

            if (reminderCard != null) {
                reminderCard.setItems(devicesList);
            }
        }

        int insertCardAt;
        boolean hasOrderSupplies = meViewModel.hasOrderSupplies();
        boolean hasReminder = meViewModel.hasReminder();

        FeedCardType suppliesCardType = FeedCardType.ME_FEED_ORDER_SUPPLIES_CARD;
        if (cards != null) {
            // The supplies slot is the position just after the settings card, which is index 3 in
            // the base list. The size check keeps get() in range when settings is the last card,
            // and in that case nothing changes. The card is inserted only if the slot does not
            // already hold it, and removed only if it does.
            insertCardAt = indexOfCard(FeedCardType.ME_FEED_SETTINGS_CARD.id) + 1;
            if (cards.size() > insertCardAt) {
                if (hasOrderSupplies) {
                    if (cards.get(insertCardAt).getType() != suppliesCardType.id) {
                        cards.add(insertCardAt, new FeedCard(suppliesCardType.id));
                    }
                } else if (cards.get(insertCardAt).getType() == suppliesCardType.id) {
                    cards.remove(insertCardAt);
                }
            }
        }

        FeedCardType feedbackCardType = FeedCardType.ME_FEED_SEND_FEEDBACK;
        int ind;

        FeedCardType reminderCardType = FeedCardType.ME_FEED_REMINDER_CARD;
        if (cards != null) {
            ind = indexOfCard(reminderCardType.id);
            // The reminder card is appended to the end. Send-feedback is then removed and appended
            // again, so it stays last. For example, [..., feedback, reminder] becomes [...,
            // reminder, feedback].
            if (hasReminder && ind == -1) {
                cards.add(new FeedCard(reminderCardType.id));
            } else if (!hasReminder && ind > -1) {
                cards.remove(ind);
            }

            ind = indexOfCard(feedbackCardType.id);
            if (ind > -1) {
                cards.remove(ind);
                cards.add(new FeedCard(feedbackCardType.id));
            }
        }

        // The summary card shows when either supplies or a reminder is available. It is inserted
        // right after profile-and-health, which is index 2 in the base list.
        boolean summaryCardVisible = hasOrderSupplies || hasReminder;
        FeedCardType summaryReportCardType = FeedCardType.ME_FEED_SUMMARY_REPORT_CARD;
        if (cards != null) {
            ind = indexOfCard(summaryReportCardType.id);
            if (summaryCardVisible && ind == -1) {
                insertCardAt = indexOfCard(FeedCardType.ME_FEED_PROFILE_AND_HEALTH_CARD.id) + 1;
                cards.add(insertCardAt, new FeedCard(summaryReportCardType.id));
            } else if (!summaryCardVisible && ind > -1) {
                cards.remove(ind);
            }
        }

        // The guard is needed because updateCards is public and may run before onViewCreated has
        // created the adapter.
        if (adapter != null) {
            adapter.setCards(cards);
        }
    }

    /**
     * Linear scan that returns the first index whose type matches. It returns -1 when the card is
     * absent or `cards` is null. Callers that add 1 for the slot after an anchor therefore get 0
     * when the anchor is missing.
     */
    private int indexOfCard(int cardType) {
        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).getType() == cardType) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        FeedCardType reminderCardType = FeedCardType.ME_FEED_REMINDER_CARD;

        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 5 and a true EXTRA_REMINDER_CHANGED flag refreshes
        // anything. The view-type check confirms the found position holds the reminder card before
        // just that item is rebound.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5: // request code used when opening reminder management
                    if (data != null) {
                        boolean isReminderChanged = data.getBooleanExtra("EXTRA_REMINDER_CHANGED", false);
                        if (isReminderChanged && adapter != null) {
                            int position = indexOfCard(reminderCardType.id);
                            if (adapter.getItemViewType(position) == reminderCardType.id) {
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                    break;
            }
        }
    }

    public void onEvent(ProfileEvent event) {
        // Always fails with a NullPointerException.
        throw null;
    }

    /**
     * Dispatches on the card id. Ids not matched here are ignored. Order supplies calls
     * ContactRefresher.refresh, then sync, and logs no analytics. Profile-and-health and settings
     * post an EditStartEvent with the matching fragment id on the default EventBus.
     */
    public void onEvent(FeedCardEvent event) {

        if (event.getId() == FeedCardType.ME_FEED_CONTACT_COACH_CARD.id) {
            Analytics.logEvent(AnalyticsEvent2.profileScheduleCoachingClicked.getValue(), null, true);
            Analytics.getInstance().logScreenView(AnalyticsEvent.profileScheduleCoachingClicked.getValue());
            startActivity(new Intent(getActivity(), CoachingActivity.class));

        } else if (event.getId() == FeedCardType.ME_FEED_MEMBER_SUPPORT_CARD.id) {
            Analytics.logEvent(AnalyticsEvent2.profileMemberSupportClicked.getValue(), null, true);
            ContactSupportDialog.Companion.show(getActivity());

        } else if (event.getId() == FeedCardType.ME_FEED_ORDER_SUPPLIES_CARD.id) {
            ContactRefresher.refresh(getActivity());
            ContactRefresher.sync();

        } else if (event.getId() == FeedCardType.ME_FEED_PROFILE_AND_HEALTH_CARD.id) {
            Analytics.logEvent(AnalyticsEvent2.profileHealthInfoClicked.getValue(), null, true);
            EventBus.getDefault().post(new EditStartEvent(FragmentUtils.PROFILE_FRAGMENT.fragmentId));

        } else if (event.getId() == FeedCardType.ME_FEED_SETTINGS_CARD.id) {
            EventBus.getDefault().post(new EditStartEvent(FragmentUtils.ABOUT_FRAGMENT.fragmentId));

        } else if (event.getId() == FeedCardType.ME_FEED_SUMMARY_REPORT_CARD.id) {
            Analytics.logEvent(AnalyticsEvent2.profileHealthsummaryreportClicked.getValue(), null, true);
            Intent intent = new Intent(getActivity(), SummaryReportActivity.class);
            // The origin extra tells SummaryReportActivity that the profile screen opened it.
            intent.putExtra("origin", AnalyticsScreen.profileScreen.getValue());
            startActivity(intent);

        } else if (event.getId() == FeedCardType.ME_FEED_PROGRAMS_CARD.id) {
            startActivity(new Intent(getActivity(), ProgramsActivity.class));

        }
    }

    public void onEvent(ReminderEvent event) {
        // Only the NONE and ON reminder states open reminder management. An HT900 bundle opens
        // HT900Activity, and any other bundle opens HTNActivity. Request code 5 must match the
        // case in onActivityResult.
        if ((event.getId() == ReminderState.REMINDER_NONE.id) || (event.getId() == ReminderState.REMINDER_ON.id)) {
            DeviceBundle deviceBundle = BPRepository.getInstance().getDeviceBundle();
            Intent intent;
            if (DeviceBundle.HT900 == deviceBundle) {
                intent = new Intent(getActivity(), HT900Activity.class);
            } else {
                intent = new Intent(getActivity(), HTNActivity.class);
            }
            intent.putExtra("EXTRA_MANAGE_REMINDER", true);
            startActivityForResult(intent, 5);
        }
    }

    /**
     * Only records a screen view, with no navigation.
     */
    public void onEvent(OrderTestStripsEvent event) {
        Analytics.getInstance().logScreenView(AnalyticsEvent.profileOrderTestStripsClicked.getValue());
    }

}
