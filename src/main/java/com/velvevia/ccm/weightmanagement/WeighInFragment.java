/*
 * Runs the weigh-in step of weight onboarding. It reads a BasicItem from its arguments and
 * observes two activity-scoped view models. The action button opens the scale instructions. Sync
 * results then add or remove a progress row, show an error state, ask the user to confirm an
 * irregular reading, or move onward. Answers from child dialogs come back through a fragment
 * result listener and are matched on a button keyword. A "yes" flips the stored
 * latestWeightReading, and a successful update then downloads the weight target. The cached
 * isGoalWeightEnabled and deviceBundle fields choose the navigation target and the error artwork.
 */
package com.velvevia.ccm.weightmanagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BasicItem;
import com.velvevia.ccm.core.MetricIntroFragment;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.db.entity.Provider;
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.db.entity.WeightTarget;
import com.velvevia.ccm.dialog.BaseAlertDialogFragment;
import com.velvevia.ccm.dialog.DialogManager;
import com.velvevia.ccm.dialog.DialogUtils;
import com.velvevia.ccm.dialog.InfoDialogFragment;
import com.velvevia.ccm.model.ButtonAction;
import com.velvevia.ccm.model.ButtonContent;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.ImageContent;
import com.velvevia.ccm.repository.Status;
import com.velvevia.ccm.repository.WeightSyncResult;
import com.velvevia.ccm.user.User;
import com.velvevia.ccm.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.joda.time.DateTime;

public class WeighInFragment extends MetricIntroFragment {

    /**
     * Keyword values carried under "selected_button_keyword" in the confirmation dialog's result
     * bundle, and matched in onDialogResult.
     */
    public static final String WEIGHT_CONFIRMATION_KEYWORD_VALUE = "WEIGHT_CONFIRMATION_KEYWORD";
    public static final String WEIGHT_DECLINE_KEYWORD_VALUE = "WEIGHT_DECLINE_KEYWORD";
    public static final String SCALE_INSTRUCTION_DIALOG_TAG = "SCALE_INSTRUCTION_DIALOG";
    public static final String WEIGHT_CONFIRMATION_DIALOG_TAG = "WEIGHT_CONFIRMATION_DIALOG";
    public static final String OFFLINE_ERROR_DIALOG_TAG = "OFFLINE_ERROR_DIALOG";
    /**
     * Tag placed on the dynamically added progress row so that showProgressLayout can detect one
     * that is already present.
     */
    public static final String PROGRESS_LAYOUT_TAG = "PROGRESS_LAYOUT";

    public BasicItem basicItem;
    /**
     * Holds the reading shown in the confirmation dialog until the user answers.
     */
    public WeightReading latestWeightReading;
    public WeightOnboardingViewModel onboardingViewModel;
    public WeightViewModel weightViewModel;
    /**
     * A boxed Boolean that stays null until the goal-enabled LiveData emits. Several paths unbox
     * it.
     */
    public Boolean isGoalWeightEnabled;
    /**
     * Set only while the progress row is attached; cleared when the row is removed.
     */
    public LinearLayout progressLayout;
    public DeviceBundle deviceBundle;

    /**
     * Creates a new instance of {@link WeighInFragment}.
     **/
    public static WeighInFragment newInstance(BasicItem item) {
        WeighInFragment fragment = new WeighInFragment();
        Bundle args = new Bundle();
        args.putParcelable("basic_item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both view models are scoped to the activity, so there is nothing to attach to without
        // one.
        if (getActivity() == null) return;

        if (getArguments() != null) {
            basicItem = getArguments().getParcelable("basic_item");
        }

        // Activity scope lets this fragment share state with other onboarding screens that use the
        // same view models.
        onboardingViewModel = new ViewModelProvider(getActivity()).get(WeightOnboardingViewModel.class);
        weightViewModel = new ViewModelProvider(getActivity()).get(WeightViewModel.class);
        // Observers are tied to the view lifecycle. They are removed when the view is destroyed
        // and re-registered, with the latest values redelivered, when onActivityCreated runs for a
        // new view.
        weightViewModel.getDeviceBundle().observe(getViewLifecycleOwner(), this::setDeviceBundle);
        weightViewModel.isWeightGoalEnabled().observe(getViewLifecycleOwner(), this::setGoalWeightEnabled);
        weightViewModel.getWeightSyncResult().observe(getViewLifecycleOwner(), this::onWeightSyncResult);
        weightViewModel.getUpdateWeightResult().observe(getViewLifecycleOwner(), this::onUpdateWeightResult);
        onboardingViewModel.getRedoWeightReading().observe(getViewLifecycleOwner(), this::onRedoReadingChanged);

        // Uses the view lifecycle owner, so this must run after the view exists, as it does here.
        registerDialogResultListener();
    }

    private void setDeviceBundle(DeviceBundle bundle) {
        this.deviceBundle = bundle;
    }

    private void setGoalWeightEnabled(Boolean isGoalWeightEnabled) {
        this.isGoalWeightEnabled = isGoalWeightEnabled;
    }

    @Override
    public void updateUi() {
        super.updateUi();
        binding.btnAction.setVisibility(View.VISIBLE);
        binding.btnAction.setBackground(null);
        binding.btnAction.setTextColor(UIHelper.getColor(getActivity(), R.color.colorPrimary));
        binding.btnAction.setText(R.string.weigh_in_action);
        binding.btnAction.setOnClickListener(this::onScaleInstructionsClick);
        UIHelper.setRoleDescriptionForView(binding.btnAction, R.string.accessibility_role_button);
        // Runs on every UI refresh, so the long-press listener is attached again whenever updateUi
        // is called.
        setupDebugLongClick();
    }

    public void updateContent(String content) {
        binding.txtContent.setText(Html.fromHtml(content));
    }

    private void onRedoReadingChanged(Boolean redoWeightReading) {
        // A null value means nothing has been emitted, so the current content is left as it is.
        if (redoWeightReading == null) {
            return;
        }
        updateRedoContent(redoWeightReading);
    }

    public final void updateRedoContent(boolean redoWeightReading) {
        // Without a BasicItem, the non-redo content becomes an empty string.
        String preferredContent = basicItem != null ? getString(basicItem.getContentResId()) : "";
        // A redo hides the action button, but the not-redo case never restores it.
        if (redoWeightReading) {
            binding.btnAction.setVisibility(View.GONE);
        }
        updateContent(redoWeightReading ? getString(R.string.weigh_in_redo_subtitle_ckd) : preferredContent);
    }

    // Internal accounts can long-press the image to insert test weight data.
    public final void setupDebugLongClick() {
        // The second test also covers an empty address, so only a non-empty address reaches the
        // suffix check.
        if (User.INSTANCE.getEmail() == null || TextUtils.isEmpty(User.INSTANCE.getEmail()))
            return;

        // Only addresses ending in one of the two listed domains get the long-press listener; all
        // others get none.
        if (User.INSTANCE.getEmail().endsWith("@company-one.example") || User.INSTANCE.getEmail().endsWith("@company-two.example"))
            binding.imgWelcome.setOnLongClickListener(this::onDebugLongClick);
    }

    /**
     * Inserts ten sample readings and a sample target, then navigates as a completed weigh-in
     * would. isGoalWeightEnabled is unboxed here, so it must already have been emitted.
     */
    private boolean onDebugLongClick(View v) {
        insertTestWeights();
        insertTestWeightTarget();
        navigateAfterOnboarding(isGoalWeightEnabled);
        return true;
    }

    public void updateUIBeforeSyncing() {
        binding.btnAction.setVisibility(View.GONE);
        showProgressLayout();
    }

    public void updateUIAfterSyncing(WeightSyncResult mResult) {

        // A null result hides the action button and leaves any progress row in place.
        if (mResult == null) {
            binding.btnAction.setVisibility(View.GONE);
        } else if (mResult.getStatus() == Status.OFFLINE) {
            showProgressLayoutRemoval();
            showWeighInError();
            showOfflineErrorDialog();
        } else if (mResult.getStatus() == Status.ERROR) {
            if (mResult.getLatestWeight() != null) {
                // Unboxes isGoalWeightEnabled, so the goal-enabled LiveData must have emitted
                // before such a result arrives.
                if (isGoalWeightEnabled) {
                    updateUIBeforeSyncing();
                    showWeightConfirmationDialog(mResult.getLatestWeight());
                } else {
                    showProgressLayoutRemoval();
                    navigateAfterOnboarding(isGoalWeightEnabled);
                }
            } else {
                showProgressLayoutRemoval();
                showWeighInError();
            }
        } else if (mResult.getStatus() == Status.SUCCESS) {
            showProgressLayoutRemoval();
            navigateAfterOnboarding(isGoalWeightEnabled);
        }
    }

    public final void showOfflineErrorDialog() {
        // The tag lookup prevents stacking a second copy when the sync result is redelivered, for
        // example after the view is recreated.
        if (getChildFragmentManager().findFragmentByTag(OFFLINE_ERROR_DIALOG_TAG) == null) {
            InfoDialogFragment dialogFragment = new InfoDialogFragment();
            Bundle args = new Bundle();
            ImageContent imageContent = new ImageContent(0, R.attr.ic_network_error, null, null);
            ButtonContent primaryContent = new ButtonContent(R.string.txt_got_it_not_caps, ButtonAction.ACTION_DISMISS, null, null, null, null);
            DialogScreenContent content = new DialogScreenContent(imageContent, new Pair<>(R.string.weight_in_screen_offline_dialog_title, null), null,
                    R.string.weight_in_screen_offline_dialog_message, null, null, null,
                    primaryContent,false, false, null, null);
            args.putParcelable("dialog_content", content);
            dialogFragment.setArguments(args);
            dialogFragment.show(getChildFragmentManager(), OFFLINE_ERROR_DIALOG_TAG);
        }
    }

    public final void showProgressLayout() {
        if (getView() == null) {
            return;
        }
        ViewGroup baseLayout = getView().findViewById(R.id.metric_intro_container);
        // Checks for the tag so that repeated calls, such as the ERROR path calling
        // updateUIBeforeSyncing again, add only one progress row.
        if (baseLayout != null && baseLayout.findViewWithTag(PROGRESS_LAYOUT_TAG) == null) {

            progressLayout = new LinearLayout(getActivity());
            progressLayout.setOrientation(LinearLayout.HORIZONTAL);
            progressLayout.setTag(PROGRESS_LAYOUT_TAG);
            progressLayout.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Places the row centred beneath txtContent, which works only because
            // metric_intro_container is laid out as a RelativeLayout parent.
            layoutParams.addRule(RelativeLayout.BELOW, binding.txtContent.getId());
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_32);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_32);
            progressLayout.setLayoutParams(layoutParams);

            ProgressBar progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleSmall);
            progressLayout.addView(progressBar);

            TextView txtSyncing = new TextView(getActivity());
            txtSyncing.setText(R.string.weigh_in_syncing);
            txtSyncing.setTextColor(UIHelper.getColor(getActivity(),R.color.deep_gray));
            txtSyncing.setTextSize(16);
            txtSyncing.setTypeface(Typeface.DEFAULT_BOLD);
            txtSyncing.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_12), 0, 0, 0);
            progressLayout.addView(txtSyncing);

            baseLayout.addView(progressLayout);
        }
    }

    public final void showProgressLayoutRemoval() {
        if (getView() == null) {
            return;
        }

        ViewGroup baseLayout = getView().findViewById(R.id.metric_intro_container);
        // Removes only the row this instance created and tracks in progressLayout, then clears the
        // field so a later showProgressLayout can add a fresh one.
        if (baseLayout != null && progressLayout != null) {
            baseLayout.removeView(progressLayout);
            progressLayout = null;
        }
    }

    private void onMemberSupportClick(View view) {
        showMemberSupportDialog();
    }

    public final void showMemberSupportDialog() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_content", DialogUtils.INSTANCE.getMemberSupportDialogContent(false, null));
        BaseAlertDialogFragment baseAlertDialogFragment = new BaseAlertDialogFragment();
        baseAlertDialogFragment.setArguments(bundle);
        baseAlertDialogFragment.show(getChildFragmentManager(), "MEMBER_SUPPORT_DIALOG");
    }

    private void onScaleInstructionsClick(View view) {
        showScaleInstructions();
    }

    public final void showScaleInstructions() {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightOnBoardingHowToUseScaleClicked.getEventName(), null);
        ScaleInstructionDialog dialog = new ScaleInstructionDialog();
        // Shown on the activity through DialogManager rather than through this fragment's child
        // manager.
        DialogManager.INSTANCE.show(getActivity(), dialog , SCALE_INSTRUCTION_DIALOG_TAG);
    }

    private void onWeightSyncResult(WeightSyncResult weightSyncResult) {
        updateUIAfterSyncing(weightSyncResult);
        // The redo flag is cleared only once a real result arrives; a null result leaves it set.
        if (weightSyncResult != null) {
            onboardingViewModel.clearRedoReading();
        }
    }

    private void onUpdateWeightResult(Boolean success) {
        // The result is unboxed. Success goes on to fetch the weight target; failure shows the
        // same error state as declining the confirmation.
        if (success) {
            weightViewModel.downloadWeightTarget();
        } else {
            showProgressLayoutRemoval();
            showWeighInError();
            onboardingViewModel.updateBottomBarView(true);
        }
    }

    public final void showWeightConfirmationDialog(WeightReading weightReading) {
        // Stored even when the dialog is already showing, so a "yes" flips the most recent reading
        // passed in.
        this.latestWeightReading = weightReading;
        if (getChildFragmentManager().findFragmentByTag(WEIGHT_CONFIRMATION_DIALOG_TAG) == null) {
            InfoDialogFragment dialogFragment = new InfoDialogFragment();
            Bundle args = new Bundle();
            ImageContent imageContent = new ImageContent(0, R.attr.ic_generic_error, null, null);
            // Both buttons just dismiss the dialog. They differ only in the keyword pair they
            // report back, which onDialogResult reads.
            ButtonContent primaryContent = new ButtonContent(R.string.txt_yes, ButtonAction.ACTION_DISMISS, null,
                    new Pair<>("selected_button_keyword", WEIGHT_CONFIRMATION_KEYWORD_VALUE), null, null);
            ButtonContent secondaryContent = new ButtonContent(R.string.txt_no, ButtonAction.ACTION_DISMISS, null,
                    new Pair<>("selected_button_keyword", WEIGHT_DECLINE_KEYWORD_VALUE), null, null);

            DialogScreenContent content = new DialogScreenContent(imageContent,
                    new Pair<>(R.string.weigh_in_irregular_reading_confirmation_dialog_title, null),
                    new Pair<>(null, String.valueOf(weightReading.getWeight())),
                    R.string.weigh_in_irregular_reading_confirmation_dialog_subtitle,
                    null, primaryContent, null, secondaryContent, false, false, null, null);

            args.putParcelable("dialog_content", content);
            dialogFragment.setArguments(args);
            dialogFragment.show(getChildFragmentManager(), WEIGHT_CONFIRMATION_DIALOG_TAG);
        }
    }

    private void onDialogResult(String requestKey, Bundle bundle) {
        // Confirmation answers and the two member-support keywords all arrive through
        // "dialog_request_key". A missing keyword defaults to the empty string and matches no
        // case, so it is ignored.
        switch (bundle.getString("selected_button_keyword", "")) {
            case WEIGHT_CONFIRMATION_KEYWORD_VALUE:
                // Sends the stored reading for update. The outcome comes back through
                // onUpdateWeightResult.
                weightViewModel.flipIrregularReading(latestWeightReading);
                break;
            case WEIGHT_DECLINE_KEYWORD_VALUE:
                showProgressLayoutRemoval();
                showWeighInError();
                onboardingViewModel.updateBottomBarView(true);
                break;
            case "action_member_support_call":
                DialogUtils.INSTANCE.showMemberSupportCall(requireActivity());
                break;
            case "action_member_support_email":
                DialogUtils.INSTANCE.showMemberSupportEmail(requireActivity());
                break;
        }
    }

    public final void navigateAfterOnboarding(boolean isGoalWeightEnabled) {
        Activity activity = getActivity();
        // Skips navigation when the activity is gone or already finishing.
        if(activity != null && !activity.isFinishing()){
            // With goals enabled, the onboarding weigh-in flag is saved, SetGoalWeightActivity is
            // opened, and this activity is closed. Otherwise the shared onboarding view model is
            // told to advance to the next step.
            if (isGoalWeightEnabled) {
                WeightSettings.INSTANCE.saveOnBoardingWeighInFlag();
                Intent setGoalWeightIntent = new Intent(activity, SetGoalWeightActivity.class);
                startActivity(setGoalWeightIntent);
                activity.finish();
            } else {
                onboardingViewModel.updateMoveToNextFragment(true);
            }
        }
    }

    public final void showWeighInError() {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightOnBoardingWeighInErrorViewed.getEventName(), null);
        // Any bundle other than WM1000, including a null one that has not loaded yet, gets the
        // WM1500 artwork and subtitle.
        binding.imgWelcome.setImageResource(this.deviceBundle == DeviceBundle.WM1000 ? R.drawable.scale_sync_wm1000 : R.drawable.scale_sync_wm1500);
        binding.txtTitle.setText(R.string.weigh_in_error_title);
        binding.txtContent.setText(this.deviceBundle == DeviceBundle.WM1000 ? R.string.weigh_in_error_subtitle : R.string.weigh_in_error_wm1500_subtitle);
        binding.btnAction.setText(R.string.weigh_in_error_action);
        binding.btnAction.setVisibility(View.VISIBLE);
        // In the error state, btnAction is repurposed from opening the scale instructions to
        // opening the member-support dialog.
        binding.btnAction.setOnClickListener(this::onMemberSupportClick);
    }

    public final void registerDialogResultListener() {
        // Registered on the child fragment manager, where the info and member-support dialogs are
        // shown.
        getChildFragmentManager().setFragmentResultListener("dialog_request_key", getViewLifecycleOwner(),
                this::onDialogResult);
    }

    public final void insertTestWeights() {
        List<WeightReading> weightReadings = new ArrayList<>();
        long id = 0l;
        double weight = 200.0;
        boolean flagged;
        DateTime dateTime = DateTime.now();

        for (int i = 0; i < 10; i++) {
            // The subtraction compounds, so the readings fall 0, 1, 3, 6, 10, 15, 21, 28, 36 and
            // 45 days back.
            dateTime = dateTime.minusDays(i);

            // The weight also compounds. The first eight readings rise from 200.0 to about 233.6.
            // Then i = 8 adds 40 (about 273.6) and i = 9 adds 45 (about 318.6), and those last two
            // are marked flagged.
            if (i < 8) {
                weight += i * 1.20;
                flagged = false;
            } else {
                weight += i * 5;
                flagged = true;
            }
            weightReadings.add(new WeightReading(id, weight, dateTime, Provider.SELF_ENTRY,
                    flagged, false, true));
            // Gives the readings ids 0 through 9.
            id += 1;
        }
        weightViewModel.insertWeights(weightReadings);
    }

    public final void insertTestWeightTarget() {
        WeightTarget weightTarget = new WeightTarget();
        // A suggested target of 190 with a lowest target of 120.
        weightTarget.type = WeightTarget.WeightTargetType.suggestedTarget;
        weightTarget.weight = 190;
        weightTarget.lowestTarget = 120;
        weightViewModel.insertWeightTarget(weightTarget);
    }
}
