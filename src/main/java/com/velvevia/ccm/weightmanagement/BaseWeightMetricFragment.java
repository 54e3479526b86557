/*
 * Weight metrics screen: it builds a coaching card, a devices-and-apps card, summary links and a
 * floating action button, embeds a weight chart child fragment, and sends taps to analytics events
 * and follow-up screens. onCreateView finds views and wires click listeners, onViewCreated gets
 * the activity-scoped WeightReadingViewModel and sets up refresh and toolbar, and subscribeUi
 * observes both view models to render data. Pull-to-refresh asks WeightViewModel to sync, and the
 * spinner stops when a sync result arrives. The hasLatestReading flag, fed by the latest-reading
 * observer, decides whether the goal link opens the goal screen or a weigh-in dialog.
 */
package com.velvevia.ccm.weightmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.ToolbarKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseMetricFragment;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.db.entity.DeviceCategory;
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.dialog.DialogManager;
import com.velvevia.ccm.extensions.FragmentExtensionKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.info.InfoType;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.report.SummaryReportActivity;
import com.velvevia.ccm.repository.WeightSyncResult;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.WeightReadingViewModel;

import kotlin.Pair;

import org.joda.time.DateTime;

public class BaseWeightMetricFragment extends BaseMetricFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Fragment tag under which openGoalWeightScreen shows the weigh-in dialog.
     */
    public static final String WEIGH_IN_DIALOG_TAG = "WEIGH_IN_DIALOG";

    /**
     * Picks the theme attribute for the devices card image from a device bundle.
     */
    public final WeightContent weightContent = new WeightContent();
    /**
     * Set only in subscribeUi, so onRefresh and onWeightCardClicked need subscribeUi to have run
     * first.
     */
    public WeightViewModel weightViewModel;
    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so the instance is shared by
     * fragments of the same activity; subscribeUi and the coaching click read it.
     */
    public WeightReadingViewModel weightReadingViewModel;
    public ConstraintLayout deviceAndAppContainer;
    public View logsAndGoalDivider;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View floatingButtonContainer;
    public TextView weightLogsText;
    public View emptyPlaceholder;
    public TextView setGoalText;
    public TextView summaryReportsText;
    public Button actionButton;
    /**
     * False until the latest-reading observer reports a non-null reading; read by
     * openGoalWeightScreen.
     */
    public boolean hasLatestReading;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as onCreateView requires; the fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_weight_metric, container, false);
        // The transaction commit is asynchronous, so the chart fragment is added after this view
        // has been returned and attached.
        showWeightGraph();

        ConstraintLayout coachingContainer = view.findViewById(R.id.contact_coach_container);
        // The coaching card gets fixed ids and then fixed title, subtitle, action label and image
        // resources.
        setupIds(coachingContainer, R.id.txt_coaching_title, R.id.txt_coaching_subtitle, R.id.btn_coaching_action, R.id.img_coaching_image);
        setupSection(
                coachingContainer,
                R.string.metric_coaching_card_title,
                R.id.txt_coaching_title,
                R.string.metric_coaching_card_subtitle,
                R.id.txt_coaching_subtitle,
                R.string.metric_coaching_card_action,
                R.id.btn_coaching_action,
                R.drawable.img_coaching,
                R.id.img_coaching_image
        );

        //Devices and Apps Card
        deviceAndAppContainer = view.findViewById(R.id.device_and_app_container);
        // Only ids are set here; texts and image are filled by renderDeviceBundle when a device
        // bundle is observed, and the subtitle and padding are restyled in
        // styleDeviceAndAppSection.
        setupIds(deviceAndAppContainer, R.id.txt_device_and_app_title, R.id.txt_device_and_app_subtitle, R.id.btn_device_and_app_action, R.id.img_device_and_app_image);

        weightLogsText = view.findViewById(R.id.txt_weight_logs);
        setGoalText = view.findViewById(R.id.txt_weight_set_goal);
        logsAndGoalDivider = view.findViewById(R.id.logs_and_goal_divider);
        summaryReportsText = view.findViewById(R.id.txt_summary_reports);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        floatingButtonContainer = view.findViewById(R.id.floating_btn_container);
        actionButton = view.findViewById(R.id.action_btn);
        emptyPlaceholder = view.findViewById(R.id.empty_placeholder);

        // These TextViews get click listeners, so accessibility services are told they play the
        // button role.
        UIHelper.setRoleDescriptionForView(weightLogsText, R.string.accessibility_role_button);
        UIHelper.setRoleDescriptionForView(setGoalText, R.string.accessibility_role_button);
        UIHelper.setRoleDescriptionForView(summaryReportsText, R.string.accessibility_role_button);
        UIHelper.setRoleDescriptionForView(view.findViewById(R.id.txt_reminders), R.string.accessibility_role_button);

        // Must run after the lookups above, because the listeners are attached to the fields they
        // set.
        addClickListener(view);
        return view;
    }

    public void addClickListener(final View view) {
        // Every handler below logs an analytics event first, except the action button's.
        deviceAndAppContainer.setOnClickListener(this::onDevicesClicked);

        // No field holds the coaching card, so it is looked up again from the root view.
        view.findViewById(R.id.contact_coach_container).setOnClickListener(this::onScheduleCoachingClicked);

        weightLogsText.setOnClickListener(this::onLogsClicked);

        setGoalText.setOnClickListener(this::onGoalWeightClicked);

        summaryReportsText.setOnClickListener(this::onReportsClicked);

        actionButton.setOnClickListener(this::onWeightCardClicked);
    }

    @Override
    public void onRefresh() {
        // Logs a hard-refresh event, then starts a sync; the spinner is stopped in
        // onSyncResultReceived once the sync result LiveData emits.
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightMetricsHardRefreshed.getEventName(), null);
        weightViewModel.syncWeights(false);
    }

    public final void showWeightGraph() {
        // replace, rather than add, means a recreated view gets one fresh chart instead of a
        // stacked second one.
        getChildFragmentManager().beginTransaction()
            .replace(R.id.weight_graph_container, new WeightMetricChartFragment())
            .commit();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // subscribeUi observes this field at once, so it has to be set before subscribeUi runs.
        weightReadingViewModel = new ViewModelProvider(getActivity()).get(WeightReadingViewModel.class);
        styleDeviceAndAppSection();
        swipeRefreshLayout.setOnRefreshListener(this);
        setupToolbar();
    }

    private void updateHasLatestReading(@Nullable WeightReading latestReading) {
        // Any non-null reading counts; its value is not examined.
        hasLatestReading = latestReading != null;
    }

    public final void styleDeviceAndAppSection() {
        // Skips styling when there is no view to style.
        if (getView() == null) return;

        TextView deviceAndAppDescription = deviceAndAppContainer.findViewById(R.id.txt_device_and_app_subtitle);
        deviceAndAppDescription.setTextColor(UIHelper.getColor(getActivity(), R.color.black));
        // The one-argument setTextSize uses sp units, so this is 18sp.
        deviceAndAppDescription.setTextSize(18);

        // Left, top and right share one dimension and the bottom uses another;
        // getDimensionPixelSize turns each into whole pixels.
        deviceAndAppContainer.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_24), getResources().getDimensionPixelSize(R.dimen.dp_24), getResources().getDimensionPixelSize(R.dimen.dp_24), getResources().getDimensionPixelSize(R.dimen.dp_56));
    }

    public final void setupToolbar() {
        // getView() is used without a null check, so this may only run while the view exists, as
        // it does from onViewCreated.
        Toolbar toolbar = getView().findViewById(R.id.toolbarLayout);
        toolbar.inflateMenu(R.menu.info_menu);
        toolbar.setOnMenuItemClickListener(this::onInfoMenuItemClicked);

        setNavToolBar(toolbar, R.string.weight_activity_title, true);

        // When the nav controller has no destination to go up to, the fallback finishes the
        // hosting activity and reports the up action as handled.
        AppBarConfiguration appBarConfig = new AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(new AppBarConfiguration.OnNavigateUpListener() {
                    @Override
                    public boolean onNavigateUp() {
                        FragmentExtensionKt.finishActivity(BaseWeightMetricFragment.this);
                        return true;
                    }
                }).build();
        // Links the toolbar title and up button to this fragment's NavController;
        // findNavController throws if the fragment is not inside a navigation host.
        ToolbarKt.setupWithNavController(toolbar, FragmentKt.findNavController(BaseWeightMetricFragment.this), appBarConfig);
    }

    /* Click handlers */

    private boolean onInfoMenuItemClicked(@NonNull MenuItem item) {
        // Returns true only for the info item, so any other item falls through to default
        // handling.
        if (item.getItemId() == R.id.info) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightMetricsInfoButtonClicked.getEventName(), null);
            ScreenDispatcher screenDispatcher = new ScreenDispatcher();
            screenDispatcher.openInfoActivity(getActivity(), InfoType.INFO_WEIGHT_METRIC);
            return true;
        }
        return false;
    }

    private void onScheduleCoachingClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightMetricsScheduleCoachingClicked.getEventName(), null);
        // Coaching is opened for the weight management program, with the emphasized flag read from
        // the reading view model at tap time.
        startCoachingActivity(ProgramName.WEIGHT_MANAGEMENT.name, weightReadingViewModel.isEmphasizedCoachingEnabled());
    }

    private void onLogsClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightMetricsLogsClicked.getEventName(), null);
        openWeightLogs();
    }

    private void onDevicesClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightMetricsDevicesClicked.getEventName(), null);
        startDeviceDetailActivity(DeviceCategory.WEIGHT_SCALE);
    }

    private void onGoalWeightClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightMetricsGoalWeightClicked.getEventName(), null);
        openGoalWeightScreen();
    }

    private void onReportsClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightMetricsReportsClicked.getEventName(), null);
        openSummaryReport();
    }

    private void onWeightCardClicked(View view) {
        // Nothing happens while the card data is still null.
        if (weightViewModel.getWeightCardData() != null) {
            new ScreenDispatcher().displayWeightScreen(weightViewModel.getWeightCardData(), getActivity(), null, false);
        }
    }

    public final void openGoalWeightScreen() {
        // With no latest reading, WeighInDialog is shown under WEIGH_IN_DIALOG_TAG instead of the
        // goal screen.
        if (hasLatestReading) {
            startActivity(new Intent(getActivity(), SetGoalWeightActivity.class));
        } else {
            DialogManager.INSTANCE.show(getActivity(), new WeighInDialog(), WEIGH_IN_DIALOG_TAG);
        }
    }

    public final void openWeightLogs() {
        startActivity(new Intent(getActivity(), WeightLogsActivity.class));
    }

    public final void openSummaryReport() {
        Intent intent = new Intent(getActivity(), SummaryReportActivity.class);
        // Extras carry the weight metrics screen's attribute name as origin and a true
        // force_multicondition_hsr flag.
        intent.putExtra("origin", EventsHelper.EventAttributeValues.weightMetricsScreen.getAttributeName());
        intent.putExtra("force_multicondition_hsr", true);
        startActivity(intent);
    }

    public void stopRefresh() {
        // The null check covers calls before the view is built; acting only while refreshing makes
        // repeated sync results harmless.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void subscribeUi() {
        // Both view models are scoped to the activity, so without one nothing is observed.
        if (getActivity() == null) return;

        // Observed with the view lifecycle as owner, like the observers below.
        weightReadingViewModel.getLatestReading().observe(getViewLifecycleOwner(), this::updateHasLatestReading);
        weightReadingViewModel.getEmphasizedCoachingEnabled().observe(getViewLifecycleOwner(), this::updateCoachingCard);
        // The only place this field is assigned, and it happens before its LiveData are observed
        // below.
        weightViewModel = new ViewModelProvider(getActivity()).get(WeightViewModel.class);

        // Tied to the view lifecycle, these observers stop with the view, so a recreated view does
        // not keep stale ones.
        weightViewModel.getWeightMetricData().observe(getViewLifecycleOwner(), this::renderMetricData);
        weightViewModel.getDeviceBundle().observe(getViewLifecycleOwner(), this::renderDeviceBundle);
        weightViewModel.getWeightSyncResult().observe(getViewLifecycleOwner(), this::onSyncResultReceived);
        weightViewModel.getBtnResContent().observe(getViewLifecycleOwner(), this::updateActionButton);
    }

    private void onSyncResultReceived(WeightSyncResult result) {
        // Whatever the result holds, it only ends the refresh spinner.
        stopRefresh();
    }

    private void renderMetricData(WeightMetricData metricData) {
        // metricData is dereferenced without a null check, so this LiveData must not emit null.
        setupSummarySection(metricData);
        showLastSyncTime(metricData.getLatestReadingTime());
    }

    private void renderDeviceBundle(DeviceBundle deviceBundle) {
        // Without a view the card keeps its earlier content.
        if (getView() != null) {
            // Title, subtitle and action label are fixed strings; only the image changes, resolved
            // from the theme attribute weightContent picks for this bundle.
            setupSection(
                    deviceAndAppContainer,
                    R.string.metric_device_and_app_title,
                    R.id.txt_device_and_app_title,
                    R.string.scale_name,
                    R.id.txt_device_and_app_subtitle,
                    R.string.weight_metric_device_and_app_action,
                    R.id.btn_device_and_app_action,
                    ViewExtensionsKt.getResourceIdByAttr(getView(), weightContent.getDeviceBundleImage(deviceBundle)),
                    R.id.img_device_and_app_image
            );
        }
    }

    // The pair's second value is the string resource for the action button's label
    private void updateActionButton(Pair<?, Integer> pair) {
        // A null pair hides both the floating button container and the empty placeholder; a pair
        // shows both and sets the button label.
        if (pair == null) {
            floatingButtonContainer.setVisibility(View.GONE);
            emptyPlaceholder.setVisibility(View.GONE);
        } else {
            floatingButtonContainer.setVisibility(View.VISIBLE);
            emptyPlaceholder.setVisibility(View.VISIBLE);
            actionButton.setText(pair.getSecond());
        }
    }

    public void setupSummarySection(WeightMetricData metricData) {
        if (getView() == null) return;

        // The goal link and its divider are shown or hidden together, both from getGoalEnabled.
        setGoalText.setVisibility(metricData.getGoalEnabled() ? View.VISIBLE : View.GONE);
        logsAndGoalDivider.setVisibility(!metricData.getGoalEnabled() ? View.GONE : View.VISIBLE);
    }

    public final void showLastSyncTime(DateTime dateTime) {
        if (getView() == null) return;

        TextView txtNote = deviceAndAppContainer.findViewById(R.id.section_note);
        // A non-null time fills and shows the note, while null hides it; visibility is changed
        // only when it differs from the wanted state.
        if (dateTime != null) {
            txtNote.setText(getString(R.string.metric_device_and_app_last_sync_timestamp, JodaDateTimeConverterKt.abbrMonthDayTime(dateTime, true, false, null)));
            if (txtNote.getVisibility() != View.VISIBLE) {
                txtNote.setVisibility(View.VISIBLE);
            }
        } else {
            if (txtNote.getVisibility() != View.GONE) {
                txtNote.setVisibility(View.GONE);
            }
        }
    }
}
