/*
 * Drives a blood-pressure metric screen made of a challenge goal card, a chart, a device-and-app
 * card, a coaching card and a reminder list, with subclasses supplying the summary section and the
 * goal button styling. onCreateView binds the views, onViewCreated wires the toolbar and click
 * handlers and obtains HTNViewModel, and subscribeUi observes the view model, whose metric
 * emissions flow into onMetricDataLoaded and from there into each section's update method.
 * mMetricData holds the latest snapshot and is shared by almost every method, several of which
 * return early while it is null. A SharedPreferences listener refreshes reminders between
 * subscribeUi and onDestroy, and EventBus delivers reminder events only between onResume and
 * onPause.
 */
package com.velvevia.ccm.hypertension;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.ToolbarKt;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseMetricFragment;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.db.entity.DeviceCategory;
import com.velvevia.ccm.dialog.DialogManager;
import com.velvevia.ccm.extensions.DateTimeExtensionsKt;
import com.velvevia.ccm.extensions.DeviceBundleExtensionsKt;
import com.velvevia.ccm.extensions.FragmentExtensionKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.homescreen.BPMonitorReceivedDialog;
import com.velvevia.ccm.hypertension.ht900.HT900Activity;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.hypertension.reminder.ReminderItem;
import com.velvevia.ccm.info.InfoType;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.report.SummaryReportActivity;
import com.velvevia.ccm.repository.ChallengeStepsPair;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.view.ProgressIndicator;
import com.velvevia.ccm.viewmodel.HTNViewModel;
import com.velvevia.ccm.viewmodel.MetricData;
import com.velvevia.events.InflateReminderActivityEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Subclasses must implement setupSummarySection and may override setGoalButtonText and
 * setGoalButtonInChallengeMode, which do nothing here but are still called by
 * updateChallengeSection.
 */
public abstract class BaseBPMetricFragment extends BaseMetricFragment {
    public TextView goalMessageText;
    public ProgressIndicator progressIndicator;
    public TextView goalCompletedText;
    public View goalContainer;
    public Button mGoalButton;
    /**
     * Latest snapshot from the view model, set in onMetricDataLoaded; updateChallengeSection and
     * onEvent read it without a null check, so they expect data to have arrived already.
     */
    public MetricData mMetricData;
    /**
     * Assigned in onViewCreated, so subscribeUi and the coaching click handler depend on that
     * having run first.
     */
    public HTNViewModel htnViewModel;
    /**
     * Created only by setupReminderSection when the pulse flag is false; while it is null,
     * preference changes do not rebuild reminders.
     */
    public BPMetricReminderAdapter reminderAdapter;
    public TextView logsLink;
    public TextView reportsLink;
    public View deviceAndAppContainer;
    public TextView deviceAndAppTitle;
    public TextView deviceAndAppSubtitle;
    public TextView sectionNote;
    public ImageView deviceAndAppImage;
    public TextView deviceAndAppAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_bp_metric, container, false);

        goalContainer = rootView.findViewById(R.id.bp_goal_container);
        goalCompletedText = rootView.findViewById(R.id.txt_goal_completed);
        goalMessageText = rootView.findViewById(R.id.txt_goal_message);
        mGoalButton = rootView.findViewById(R.id.btn_goal);
        progressIndicator = rootView.findViewById(R.id.progress_indicator);
        logsLink = rootView.findViewById(R.id.txt_bp_logs);
        reportsLink = rootView.findViewById(R.id.txt_bp_reports);
        // The field is declared further down; onMetricDataLoaded later passes it to
        // setupReminderSection.
        reminderContainer = rootView.findViewById(R.id.bp_reminder_container);

        ConstraintLayout basicsContainer = rootView.findViewById(R.id.contact_coach_container);
        // The ids given to setupIds are the same ones that setupSection then fills with the
        // coaching title, subtitle, action label and image.
        setupIds(basicsContainer, R.id.txt_coaching_title, R.id.txt_coaching_subtitle, R.id.btn_coaching_action, R.id.img_coaching_image);
        setupSection(basicsContainer, R.string.metric_coaching_card_title, R.id.txt_coaching_title,
                R.string.metric_coaching_card_subtitle, R.id.txt_coaching_subtitle, R.string.metric_coaching_card_action,
                R.id.btn_coaching_action, R.drawable.img_coaching, R.id.img_coaching_image);

        // Only binds the card's views here; its content is filled in by updateDeviceAndAppSection
        // once metric data exists.
        setupDeviceAndAppSection(rootView.findViewById(R.id.device_and_app_container));

        UIHelper.setRoleDescriptionForView(rootView.findViewById(R.id.txt_bp_content_title), R.string.accessibility_role_card);
        UIHelper.setRoleDescriptionForView(rootView.findViewById(R.id.txt_bp_content_action), R.string.accessibility_role_button);
        UIHelper.setRoleDescriptionForView(logsLink, R.string.accessibility_role_button);
        UIHelper.setRoleDescriptionForView(reportsLink, R.string.accessibility_role_button);
        UIHelper.setRoleDescriptionForView(rootView.findViewById(R.id.txt_reminders), R.string.accessibility_role_button);

        return rootView;
    }

    public final void setupToolbar() {
        // getView() is non-null only after onCreateView has returned, which is why onViewCreated
        // is where this method is called.
        Toolbar toolbar = getView().findViewById(R.id.toolbarLayout);
        toolbar.inflateMenu(R.menu.info_menu);
        toolbar.setOnMenuItemClickListener(item -> handleMenuItem(item));

        setNavToolBar(toolbar, R.string.blood_pressure_title, true);

        // When the NavController has no destination to go back to, the up button finishes the
        // hosting activity instead of doing nothing.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(() -> {
                    FragmentExtensionKt.finishActivity(this);
                    return true;
                })
                .build();
        ToolbarKt.setupWithNavController(toolbar, FragmentKt.findNavController(this), appBarConfiguration);
    }


    public final void setupDeviceAndAppSection(ConstraintLayout deviceAndAppContainer) {
        setupIds(deviceAndAppContainer, R.id.txt_device_and_app_title, R.id.txt_device_and_app_subtitle, R.id.btn_device_and_app_action, R.id.img_device_and_app_image);

        this.deviceAndAppContainer = deviceAndAppContainer;
        deviceAndAppTitle = deviceAndAppContainer.findViewById(R.id.txt_device_and_app_title);
        deviceAndAppTitle.setText(R.string.metric_device_and_app_title);
        deviceAndAppSubtitle = this.deviceAndAppContainer.findViewById(R.id.txt_device_and_app_subtitle);
        sectionNote = this.deviceAndAppContainer.findViewById(R.id.section_note);
        deviceAndAppAction = this.deviceAndAppContainer.findViewById(R.id.btn_device_and_app_action);
        deviceAndAppImage = this.deviceAndAppContainer.findViewById(R.id.img_device_and_app_image);

        UIHelper.setRoleDescriptionForView(deviceAndAppTitle, R.string.accessibility_role_card);
        UIHelper.setRoleDescriptionForView(deviceAndAppAction, R.string.accessibility_role_button);
    }

    /**
     * Returns Unit to fit the Kotlin function type that ViewExtensionsKt.handleOnClickListener
     * takes; the returned value is null.
     */
    private Unit onCoachingClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpMetricsScheduleCoachingClicked.getEventName(), null);

        // Passes the view model's current emphasized-coaching flag, so htnViewModel must already
        // be set.
        startCoachingActivity(ProgramName.HYPERTENSION.name, htnViewModel.isEmphasizedCoachingEnabled());
        return null;
    }

    /**
     * Only the info item is reported as handled; returning false for any other item lets the
     * toolbar treat it as unhandled.
     */
    private boolean handleMenuItem(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.info) {
            new ScreenDispatcher().openInfoActivity(getActivity(), InfoType.INFO_BP_METRIC);
            return true;
        }
        return false;
    }

    /**
     * A null pair is ignored. The second value of the pair is passed both as isDataAvailable to
     * the summary and as isPulseEnabled to the reminders, so a pair of (data, true) fills the
     * summary as having data and hides the reminder container. updateUi runs only after
     * mMetricData is assigned because it reads that field.
     */
    private void onMetricDataLoaded(Pair<MetricData, Boolean> pair) {
        if (pair != null) {
            mMetricData = pair.getFirst();
            updateUi();
            showMetricChart(mMetricData.getBundle());
            setupSummarySection(mMetricData.isConnected(), pair.getSecond());
            updateDeviceAndAppSection();
            setupReminderSection(reminderContainer, pair.getSecond());
        }
    }

    private void onCoachingEnabledChanged(Boolean isEnabled) {
        updateCoachingCard(isEnabled);
    }

    public LinearLayout reminderContainer;
    /**
     * Kept in a final field so the same listener instance is registered in subscribeUi and
     * unregistered in onDestroy; a fresh lambda at unregister time would not match the registered
     * one.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            (sharedPreferences, key) -> onPreferenceChanged(sharedPreferences, key);

    /**
     * Bound by updateDeviceAndAppSection for HT9-family bundles.
     */
    private Unit onDeviceClicked(View view) {
        startDeviceDetailActivity(DeviceCategory.BP_MONITOR);

        return null;
    }

    /**
     * Bound when no meter address is paired; openHtnActivity picks the flow mode from the
     * connection state.
     */
    private Unit onPairDeviceClicked(View view) {
        openHtnActivity();

        return null;
    }

    /**
     * Bound for non-HT9 bundles that already have a paired meter address.
     */
    private Unit onDeviceDetailClicked(View view) {
        startDeviceDetailActivity(DeviceCategory.BP_MONITOR);
        return null;
    }

    private void onGetStartedClicked(View view) {
        startFirstCheckFlow();
    }

    private void onSeeResultsClicked(View view) {
        openBpReport();

        // Viewing the final results also switches the stored maintenance mode to the simplified
        // type.
        BPSettings.getInstance().setMaintenanceMode(BPSettings.maintenanceMode.SIMPLIFIED.type);
    }

    private Unit onLogsClicked(View view) {
        openBpLogs();
        return null;
    }

    private Unit onReportsClicked(View view) {
        openSummaryReport();
        return null;
    }

    private Unit onBasicsClicked(View view) {
        startBasicsActivity();
        return null;
    }

    private void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key except initial_alarm_time rebuilds the single reminder item; when reminders are
        // hidden the adapter is null and nothing happens.
        if (!"initial_alarm_time".equals(key) && reminderAdapter != null) {
            reminderAdapter.setData(buildReminderItems());
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration done in subscribeUi.
        BPAlarmManager.getBPAlarmSettings().unregisterOnSharedPreferenceChangeListener(preferenceListener);

        super.onDestroy();
    }

    /**
     * Found by greenrobot EventBus through the onEvent method name and delivered only while the
     * fragment is registered, between onResume and onPause. Only the none and on reminder types
     * open reminder management; HT9-family bundles open HT900Activity with the bundle attached,
     * any other bundle opens HTNActivity.
     */
    public void onEvent(InflateReminderActivityEvent event) {
        if (event.getTypeId() == ReminderItem.ReminderType.REMINDER_NONE.typeId ||
                event.getTypeId() == ReminderItem.ReminderType.REMINDER_ON.typeId) {
            Intent intent;
            if (DeviceBundleExtensionsKt.isHT9Family(mMetricData.getBundle())) {
                intent = new Intent(getActivity(), HT900Activity.class);
                intent.putExtra("EXTRA_DEVICE_BUNDLE", mMetricData.getBundle());
            } else {
                intent = new Intent(getActivity(), HTNActivity.class);
            }
            intent.putExtra("EXTRA_MANAGE_REMINDER", true);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isRegistered checks keep the fragment from being registered twice or unregistered
        // when it is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The second argument carries the same flag that setupReminderSection receives as
     * isPulseEnabled.
     */
    public abstract void setupSummarySection(boolean isConnected, boolean isDataAvailable);

    @Override
    public void onStart() {
        super.onStart();

        // Re-run whenever the fragment becomes visible, so a pairing done in another activity
        // shows up on return.
        updateDeviceAndAppSection();

        // Calls updateUi only once the report for the current step counts has been seen, which
        // makes updateUi hide the goal card; for example, after returning from the results report
        // with 5 of 5 steps, the card disappears.
        if (mMetricData != null && BPSettings.getInstance().hasSeenHTNReport(mMetricData.getChallengeSteps().getCompletedSteps(), mMetricData.getChallengeSteps().getMaxSteps())) {
            updateUi();
        }
    }

    /**
     * Chooses one of three states for the card: HT9-family bundle, other bundle with a paired
     * meter, or other bundle with no paired meter, and binds a different click handler for each.
     */
    public final void updateDeviceAndAppSection() {
        // Does nothing before the view exists or data has loaded; onStart can reach this early,
        // and onMetricDataLoaded calls it again once data arrives.
        if (getView() != null && mMetricData != null) {
            if (DeviceBundleExtensionsKt.isHT9Family(mMetricData.getBundle())) {
                deviceAndAppImage.setImageResource(ViewExtensionsKt.getResourceIdByAttr(deviceAndAppImage, BPDeviceSpecificResourcesKt.deviceIconAttr(mMetricData.getBundle())));
                deviceAndAppSubtitle.setText(R.string.metric_device_and_app_subtitle);

                if (mMetricData.isConnected()) {
                    sectionNote.setVisibility(View.VISIBLE);
                    // The last sync note uses the metric time in an abbreviated month, day and
                    // time form.
                    String lastSync = JodaDateTimeConverterKt.abbrMonthDayTime(mMetricData.getTime(), true, false, null);
                    sectionNote.setText(getString(R.string.metric_device_and_app_last_sync_timestamp, lastSync));
                } else {
                    sectionNote.setVisibility(View.GONE);
                }
                deviceAndAppAction.setText(R.string.weight_metric_device_and_app_action);
                // The whole container is the click target, not just the action label.
                ViewExtensionsKt.handleOnClickListener(deviceAndAppContainer, this::onDeviceClicked);
            } else {
                deviceAndAppImage.setImageResource(ViewExtensionsKt.getResourceIdByAttr(deviceAndAppImage, R.attr.htn_icon));
                if (BPSettings.getInstance().hasPairedMeterAddress()) {
                    deviceAndAppSubtitle.setTextColor(UIHelper.getColor(getActivity(), R.color.black));
                    // setTextSize takes scaled pixels, so this is 18sp versus 16sp in the unpaired
                    // branch.
                    deviceAndAppSubtitle.setTextSize(18);
                    deviceAndAppSubtitle.setText(R.string.metric_device_and_app_subtitle);

                    if (mMetricData.isConnected()) {
                        sectionNote.setVisibility(View.VISIBLE);
                        String lastSync = JodaDateTimeConverterKt.abbrMonthDayTime(mMetricData.getTime(), true, false, null);
                        sectionNote.setText(getString(R.string.metric_device_and_app_last_sync_timestamp, lastSync));
                    } else {
                        sectionNote.setVisibility(View.GONE);
                    }
                    deviceAndAppAction.setText(R.string.metric_device_and_app_action);
                    ViewExtensionsKt.handleOnClickListener(deviceAndAppContainer, this::onDeviceDetailClicked);
                } else {
                    deviceAndAppSubtitle.setTextColor(UIHelper.getColor(getActivity(), R.color.deep_gray));
                    deviceAndAppSubtitle.setTextSize(16);
                    deviceAndAppSubtitle.setText(R.string.metric_device_and_app_no_device_subtitle);
                    sectionNote.setVisibility(View.GONE);
                    deviceAndAppAction.setText(R.string.metric_device_and_app_no_device_action);
                    ViewExtensionsKt.handleOnClickListener(deviceAndAppContainer, this::onPairDeviceClicked);
                }
            }
        }
    }

    /**
     * Expects mMetricData to be non-null; updateUi checks this before calling.
     */
    public final void updateChallengeSection() {
        int numStepsCompleted = mMetricData.getChallengeSteps().getCompletedSteps();
        int maxStepsInTheChallenge = mMetricData.getChallengeSteps().getMaxSteps();

        // A connected user with 0 completed steps goes to the active branch and shows a progress
        // of 0 rather than the welcome text.
        if (numStepsCompleted < 1 && !mMetricData.isConnected()) {  // First time challenge - no data
            if (DeviceBundleExtensionsKt.isHT9Family(mMetricData.getBundle())) {
                goalMessageText.setText(R.string.htn_welcome_card_subtitle);
                goalMessageText.setTextSize(18);
                goalMessageText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            } else {
                goalMessageText.setText(R.string.bp_detail_content_no_data);
            }
            // Progress and completed-count views are hidden until the first check exists, and the
            // button starts the first-check flow.
            progressIndicator.setVisibility(View.GONE);
            goalCompletedText.setVisibility(View.GONE);
            setGoalButtonText(R.string.bp_detail_get_started);
            mGoalButton.setOnClickListener(view -> startFirstCheckFlow());
        } else {  // Active participation of the challenge
            progressIndicator.setVisibility(View.VISIBLE);
            goalCompletedText.setVisibility(View.VISIBLE);

            // Update goal area
            progressIndicator.setupView(numStepsCompleted);

            // The completed count is inserted into the goal text, for example 3 for three
            // completed checks.
            String completedMessage = String.format(getString(R.string.htn_challenge_card_goal_text), numStepsCompleted);
            goalCompletedText.setText(completedMessage);

            // Update goal message
            goalMessageText.setTextSize(22);
            // The size and typeface are set again here because the HT9 first-time branch changes
            // them to 18 and sans-serif-medium.
            goalMessageText.setTypeface(Typeface.DEFAULT_BOLD);

            if (DeviceBundleExtensionsKt.isHT9Family(mMetricData.getBundle())) {
                goalMessageText.setText(new BPContent().getHT900ChallengeMessage(new ChallengeStepsPair(maxStepsInTheChallenge, numStepsCompleted)));
            } else {
                goalMessageText.setText(getChallengeMessage(numStepsCompleted, maxStepsInTheChallenge));
            }

            // With a maximum of 5, 3 completed steps keep challenge mode and 5 completed switch
            // the button to the results report.
            if (numStepsCompleted < maxStepsInTheChallenge) { // Challenge in progress
                setGoalButtonInChallengeMode();
            } else {    // Challenge ended - see your results
                setGoalButtonText(R.string.bp_detail_see_your_results_button_text);
                mGoalButton.setOnClickListener(view -> onSeeResultsClicked(view));
            }
        }
    }

    /**
     * The list holds exactly one item: either the on state with next alarm time and interval, or a
     * bare none item.
     */
    public final List<ReminderItem> buildReminderItems() {
        ArrayList<ReminderItem> items = new ArrayList<>();
        ReminderItem alarmStatus;
        if (BPAlarmManager.isAlarmOn()) {
            alarmStatus = new ReminderItem();
            alarmStatus.setType(ReminderItem.ReminderType.REMINDER_ON.typeId);
            alarmStatus.setReminderTime(BPAlarmManager.getNextAlarmTimeStr());
            alarmStatus.setReminderInterval(BPAlarmManager.getAlarmInterval());
            items.add(alarmStatus);
        } else {
            alarmStatus = new ReminderItem();
            alarmStatus.setType(ReminderItem.ReminderType.REMINDER_NONE.typeId);
            items.add(alarmStatus);
        }
        return items;
    }

    /**
     * Wires the logs link, reports link, basics card and coaching card; the two links must already
     * be bound by onCreateView.
     */
    public void addClickListener(View rootView) {
        ViewExtensionsKt.handleOnClickListener(logsLink, this::onLogsClicked);
        ViewExtensionsKt.handleOnClickListener(reportsLink, this::onReportsClicked);
        ViewExtensionsKt.handleOnClickListener(rootView.findViewById(R.id.bp_content_container), this::onBasicsClicked);
        ViewExtensionsKt.handleOnClickListener(rootView.findViewById(R.id.contact_coach_container), this::onCoachingClicked);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();
        addClickListener(view);

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // of this fragment.
        htnViewModel = new ViewModelProvider(this).get(HTNViewModel.class);
    }

    public void updateUi() {
        if (mMetricData == null) {
            return;
        }

        // The goal card shows only while the report for the current completed and maximum step
        // counts has not been seen; once it has, the card is hidden.
        if (mMetricData.getChallengeSteps().getCompletedSteps() >= 0
                && !BPSettings.getInstance().hasSeenHTNReport(mMetricData.getChallengeSteps().getCompletedSteps(), mMetricData.getChallengeSteps().getMaxSteps())) {
            goalContainer.setVisibility(View.VISIBLE);
            updateChallengeSection();
        } else {
            goalContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The assignment requires HT900MetricChartFragment to be a subtype of HTNMetricChartFragment.
     */
    public final void showMetricChart(DeviceBundle deviceBundle) {
        HTNMetricChartFragment fragment;
        if (DeviceBundleExtensionsKt.isHT9Family(deviceBundle)) {
            fragment = new HT900MetricChartFragment();
        } else {
            fragment = new HTNMetricChartFragment();
        }

        // replace swaps out any earlier chart in the container, so repeated data emissions do not
        // stack charts; commit runs asynchronously.
        getChildFragmentManager().beginTransaction().replace(R.id.bp_graph_container, fragment).commit();
    }

    public void setupReminderSection(View parentView, boolean isPulseEnabled) {
        if (parentView == null) {
            return;
        }

        // The reminder section is hidden when the pulse flag is true and shown otherwise.
        parentView.setVisibility(isPulseEnabled ? View.GONE : View.VISIBLE);

        if (!isPulseEnabled) {
            RecyclerView reminderListView = parentView.findViewById(R.id.bp_reminder_list);
            // A new adapter is built on each call from the current alarm state.
            reminderAdapter = new BPMetricReminderAdapter(buildReminderItems());
            reminderListView.setAdapter(reminderAdapter);

            View reminderTitle = parentView.findViewById(R.id.reminder_title);
            UIHelper.setRoleDescriptionForView(reminderTitle, R.string.accessibility_role_card);
        }
    }

    public void startBasicsActivity() {
        startActivity(new Intent(getActivity(), BPBasicsListActivity.class));
    }

    public void startCheckingFlow() {
        if (mMetricData == null) {
            return;
        }
        DeviceBundle bundle = mMetricData.getBundle();

        Intent intent;
        if (DeviceBundleExtensionsKt.isHT9Family(bundle)) {
            intent = new Intent(getActivity(), HT900Activity.class);
            intent.putExtra("EXTRA_DEVICE_BUNDLE", bundle);
        } else {
            intent = new Intent(getActivity(), HTNActivity.class);
        }
        // Both device paths open in challenge mode; only the HT9 path also gets the device bundle.
        intent.putExtra("EXTRA_HTN_MODE", HTNMode.CHALLENGE);
        startActivity(intent);
    }

    public void startFirstCheckFlow() {
        if (mMetricData == null) {
            return;
        }
        DeviceBundle bundle = mMetricData.getBundle();

        // The analytics event name depends on the device bundle.
        AnalyticsHelper.trackEvent(BPDeviceSpecificEventsKt.bpMetricsGetStartedClicked(bundle), null);

        // Only the HTNAND bundle with a bonded device goes straight to onboarding; every other
        // case shows the monitor-received dialog instead.
        if (DeviceBundle.HTNAND == bundle && BPSettings.getInstance().getBondedDevice(getActivity()) != null) {
            Intent intent = new Intent(getActivity(), HTNActivity.class);
            intent.putExtra("EXTRA_HTN_MODE", HTNMode.ONBOARDING);
            startActivity(intent);
        } else {
            DialogManager.INSTANCE.show(getActivity(), new BPMonitorReceivedDialog(), "BP_MONITOR_RECEIVED_DIALOG");
        }
    }

    /**
     * Looks up a rank label for in-range counts, for example 2 completed steps uses the second
     * entry of bp_detail_check_rank inside bp_detail_content. A count outside 1 to the array
     * length gives the complete-all message if it equals the maximum, else the default text; 0
     * steps with a maximum above 0 yields the default.
     */
    public final String getChallengeMessage(final int numStepsCompleted, final int maxStepsInTheChallenge) {
        String[] rankList = getResources().getStringArray(R.array.bp_detail_check_rank);
        String rankLabel;
        if (numStepsCompleted > 0 && numStepsCompleted <= rankList.length) {
            rankLabel = rankList[numStepsCompleted - 1];
            return getString(R.string.bp_detail_content, rankLabel);
        } else {
            if (numStepsCompleted == maxStepsInTheChallenge) {
                return getString(R.string.bp_detail_content_complete_all_five_checks);
            }
        }
        return getString(R.string.check_completed_default);
    }

    /**
     * Left empty so each subclass styles the goal button in its own way; without an override the
     * button keeps its previous text.
     */
    public void setGoalButtonText(int resourceId) {
        //implemented in subclasses
    }

    public void setGoalButtonInChallengeMode() {
        //implemented in subclasses
    }

    /**
     * A null time counts as not checked; otherwise it compares the calendar day with the current
     * time.
     */
    public boolean hasCheckedToday(DateTime lastResultTime) {
        return lastResultTime != null && DateTimeExtensionsKt.isSameDay(lastResultTime, DateTime.now());
    }

    @Override
    public void subscribeUi() {
        // Observing with the view lifecycle owner removes the observers when the view is
        // destroyed; both observers are attached before observeMetricData starts loading.
        htnViewModel.getMetricLiveData().observe(getViewLifecycleOwner(), this::onMetricDataLoaded);
        htnViewModel.getEmphasizedCoachingEnabled().observe(getViewLifecycleOwner(), this::onCoachingEnabledChanged);

        htnViewModel.observeMetricData();

        // Registered here and removed in onDestroy, so reminder refreshes follow alarm preference
        // changes for the fragment's lifetime.
        BPAlarmManager.getBPAlarmSettings().registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    public final void openSummaryReport() {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpMetricsReportsClicked.getEventName(), null);

        Intent intent = new Intent(getActivity(), SummaryReportActivity.class);
        // The origin extra identifies this metrics screen as the source of the report.
        intent.putExtra("origin", EventsHelper.EventAttributeValues.bpMetricsScreen.getAttributeName());
        startActivity(intent);
    }

    public final void openBpReport() {
        startActivity(new Intent(getActivity(), BPReportActivity.class));
    }

    public final void openHtnActivity() {
        Intent intent = new Intent(getActivity(), HTNActivity.class);
        intent.putExtra("EXTRA_PAIR_DEVICE_ONLY", true);

        // Defaults to onboarding when no data is loaded or the device is not connected; once
        // connected, the stored maintenance flag chooses maintenance or challenge.
        HTNMode mode = HTNMode.ONBOARDING;
        if (mMetricData != null && mMetricData.isConnected()) {
            mode = BPSettings.getInstance().isInMaintenanceMode() ? HTNMode.MAINTENANCE : HTNMode.CHALLENGE;
        }
        intent.putExtra("EXTRA_HTN_MODE", mode);
        startActivity(intent);
    }

    public final void openBpLogs() {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpMetricsLogsClicked.getEventName(), null);

        // Logs the click event before opening the blood-pressure log list.
        startActivity(new Intent(getActivity(), BPLogsActivity.class));
    }
}
