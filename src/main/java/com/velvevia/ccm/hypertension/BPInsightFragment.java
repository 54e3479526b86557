/*
 * Shows the insight for one blood pressure reading, together with a daily lesson card and
 * challenge progress. Once the activity exists, subscribeUi asks one view model for the reading
 * named by the id argument and another for challenge step counts, observing both on the view
 * lifecycle. Reading updates go to bindInsight, which fills the value, timestamp and
 * upload-dependent acknowledgement and tip. Step updates go to showStepsProgress, which chooses
 * between the progress bar, normal card and report prompt and picks the lesson the card shows.
 * Taps open the lesson detail, the lesson list or the report.
 */
package com.velvevia.ccm.hypertension;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.BPReading;
import com.velvevia.ccm.repository.ChallengeStepsPair;
import com.velvevia.ccm.view.ProgressIndicator;
import com.velvevia.ccm.viewmodel.BPReadingViewModel;
import com.velvevia.ccm.viewmodel.ChallengeViewModel;

import java.util.Random;

public class BPInsightFragment extends Fragment {
    public static final String TAG = "ldd-BPInsightFragment";
    /**
     * Request code for the report screen; a RESULT_OK reply with it redraws progress with every
     * step complete.
     */
    public static final int REQUEST_CODE_REPORT = 1;

    public TextView timestampText;
    public TextView valueText;
    public TextView acknowledgementText;
    public TextView tipText;
    public TextView pendingText;
    public View dailyInsightLayout;
    public View dataDivider;
    public ProgressIndicator progressIndicator;
    public TextView dailyInsightTitle;
    public TextView dailyInsightContent;
    public ImageView dailyInsightImage;
    public View normalCheckLayout;
    public View reportLayout;
    public View progressLayout;

    /**
     * Start value for the change check in updateSteps, so the first update draws unless its
     * completed count is exactly -100.
     */
    public int currentSteps = -100;
    /**
     * Last max step count received, reused when the report screen returns.
     */
    public int maxSteps = 0;

    public BPInsightFragment() {
    }

    public static BPInsightFragment newInstance(Bundle bundle) {
        BPInsightFragment fragment = new BPInsightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        subscribeUi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bp_insight, container, false);
        timestampText = rootView.findViewById(R.id.txt_bp_timestamp);
        valueText = rootView.findViewById(R.id.txt_bp_value);
        acknowledgementText = rootView.findViewById(R.id.txt_acknowledgement);
        tipText = rootView.findViewById(R.id.txt_tip);
        pendingText = rootView.findViewById(R.id.txt_pending);
        dailyInsightLayout = rootView.findViewById(R.id.daily_insight_layout);
        dataDivider = rootView.findViewById(R.id.data_divider);
        View otherInsightsLabel = rootView.findViewById(R.id.txt_other_insights_label);
        progressLayout = rootView.findViewById(R.id.progress_layout);
        progressIndicator = rootView.findViewById(R.id.progress_indicator);
        dailyInsightTitle = rootView.findViewById(R.id.txt_daily_insight_title);
        dailyInsightContent = rootView.findViewById(R.id.txt_daily_insight_content);
        dailyInsightImage = rootView.findViewById(R.id.img_daily_insight_main);
        normalCheckLayout = rootView.findViewById(R.id.normal_check_layout);
        reportLayout = rootView.findViewById(R.id.report_layout);

        otherInsightsLabel.setOnClickListener(this::onBasicsClick);
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BPInsightFragment.this.openReport();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_REPORT){
            // Passes maxSteps as the completed count, so the indicator shows every step done once
            // the report returns OK.
            showStepsProgress(maxSteps);
        }
    }

    public final void startBasicsActivity() {
        Intent intent = new Intent(getActivity(), BPBasicsListActivity.class);
        startActivity(intent);
    }

    public final void bindInsight(InsightData insightData) {
        // A null insight leaves every view as it was.
        if (insightData != null) {
            timestampText.setText(insightData.getTimestampStr());
            valueText.setText(insightData.getValueStr());

            // Not yet uploaded: the pending label and fixed pending acknowledgement and tip are
            // shown in place of any server message, and the divider is left untouched.
            if (!insightData.isUploaded()) {
                pendingText.setVisibility(View.VISIBLE);
                acknowledgementText.setText(R.string.bp_insight_pending_acknowledgement_label);
                tipText.setText(R.string.bp_insight_pending_tips_label);
                acknowledgementText.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
            } else {
                pendingText.setVisibility(View.GONE);
                if (insightData.getMessage() != null) {
                    BPReading.Message msg = insightData.getMessage();

                    if (!TextUtils.isEmpty(msg.acknowledgement)) {
                        acknowledgementText.setVisibility(View.VISIBLE);
                        acknowledgementText.setText(msg.acknowledgement);
                    } else {
                        acknowledgementText.setVisibility(View.GONE);
                    }

                    String text;
                    if (!TextUtils.isEmpty(msg.tip)) {
                        text = msg.tip;
                    } else {
                        text = "";
                    }

                    // Appends the link as an HTML anchor after a space, only when both its text
                    // and location are non-empty. For example, tip Rest with link text More at
                    // location x gives Rest <a href="x">More</a>.
                    if (msg.link != null
                            && !TextUtils.isEmpty(msg.link.text)
                            && !TextUtils.isEmpty(msg.link.location)) {
                        text += " " + "<a href=\"" + msg.link.location + "\">" + msg.link.text + "</a>";
                    }

                    if (TextUtils.isEmpty(text)) {
                        tipText.setVisibility(View.GONE);
                    } else {
                        // Html.fromHtml turns the anchor into a link span, and LinkMovementMethod
                        // is what makes taps on that span open it.
                        tipText.setText(Html.fromHtml(text));
                        tipText.setMovementMethod(LinkMovementMethod.getInstance());
                        tipText.setVisibility(View.VISIBLE);
                    }

                    dataDivider.setVisibility(View.VISIBLE);
                } else {
                    acknowledgementText.setVisibility(View.GONE);
                    tipText.setVisibility(View.GONE);
                    // With no message, the divider is hidden only in maintenance mode; otherwise
                    // it keeps its current visibility.
                    if (insightData.isInMaintenanceMode() && dataDivider.getVisibility() != View.GONE) {
                        dataDivider.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public final void subscribeUi() {
        BPReadingViewModel bpReadingViewModel = new ViewModelProvider(this).get(BPReadingViewModel.class);

        Bundle args = getArguments();
        // Missing arguments and a missing id both fall back to -1.
        long id = args != null ? args.getLong(BPInsightActivity.EXTRA_ID, -1) : -1;
        bpReadingViewModel.getBPInsightData(id);
        // Observed on the view lifecycle owner, so updates stop when the view is destroyed. This
        // works here because onActivityCreated runs after onCreateView.
        bpReadingViewModel.getBpInsight().observe(getViewLifecycleOwner(), this::onInsightChanged);

        ChallengeViewModel challengeViewModel = new ViewModelProvider(this).get(ChallengeViewModel.class);
        // Requests the combined step counts with the argument 9L; results arrive through the
        // LiveData observed on the next line.
        challengeViewModel.getCombinedChallengeSteps(9L);
        challengeViewModel.getChallengeSteps().observe(getViewLifecycleOwner(), this::updateSteps);
    }

    private void updateSteps(ChallengeStepsPair pair) {
        // Updates with an unchanged completed count are ignored, so a change to the max alone does
        // not redraw.
        if (currentSteps == pair.getCompletedSteps()) {
            return;
        }

        currentSteps = pair.getCompletedSteps();
        maxSteps = pair.getMaxSteps();

        showStepsProgress(currentSteps);
    }

    public final void showStepsProgress(int completedSteps) {
        // Popup mode means the baseline-results key has been stored, but its value says the
        // results have not yet been seen.
        boolean isMaintenancePopupMode = BPSettings.getInstance().containsKey("has_seen_baseline_results") && !BPSettings.getInstance().getHasSeenBaselineCheckResults();
        int displaySteps;

        // The plain card is used in maintenance mode outside popup mode, or when the count is -1
        // or less. The card then shows a random lesson index from 0 to 3.
        if ((BPSettings.getInstance().isInMaintenanceMode() && !isMaintenancePopupMode) || completedSteps <= -1) {
            normalCheckLayout.setVisibility(View.VISIBLE);
            reportLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            displaySteps = new Random().nextInt(4);
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            progressIndicator.setupView(completedSteps);
            // The card shows the lesson before the completed count, clamped at 0. For example, 3
            // completed steps show index 2 with img_article_lesson_3, and 0 steps show index 0.
            displaySteps = completedSteps > 0 ? completedSteps - 1 : 0;

            // In popup mode the report prompt replaces the normal card.
            if (isMaintenancePopupMode) {
                normalCheckLayout.setVisibility(View.GONE);
                reportLayout.setVisibility(View.VISIBLE);
            } else {
                normalCheckLayout.setVisibility(View.VISIBLE);
                reportLayout.setVisibility(View.GONE);
            }
        }

        dailyInsightImage.setImageResource(getLessonImage(displaySteps));
        dailyInsightTitle.setText(getLessonTitle(displaySteps, R.array.bp_basics_title_array));
        dailyInsightContent.setText(getBasicsContent(displaySteps, R.array.bp_insight_basics_content_array));
        // displaySteps is assigned once in each branch, so the lambda can capture it; tapping the
        // card opens that lesson's detail.
        dailyInsightLayout.setOnClickListener((view) -> {
            onLessonClick(displaySteps, view);
        });
    }

    private void onInsightChanged(InsightData insight) {
        bindInsight(insight);
    }

    private void onBasicsClick(View v) {
        startBasicsActivity();
    }

    /**
     * Out-of-range positions fall back to the first title. The array must have at least one entry,
     * because element 0 is read before the range check.
     */
    public final String getLessonTitle(int position, int titleArrayId) {
        String[] titles = getResources().getStringArray(titleArrayId);
        String defaultTitle = titles[0];
        return position >= 0 && position < titles.length ? titles[position] : defaultTitle;
    }

    /**
     * Same fallback as getLessonTitle, applied to the content array, which is indexed separately
     * from the titles.
     */
    public final String getBasicsContent(int position, int contentArrayId) {
        String[] contents = getResources().getStringArray(contentArrayId);
        String defaultContent = contents[0];
        return position >= 0 && position < contents.length ? contents[position] : defaultContent;
    }

    private void onLessonClick(int lessonId, View v) {
        openBasicsDetail(lessonId);
    }

    public final void openBasicsDetail(int lessonId) {
        Intent intent = new Intent(getActivity(), BPBasicsDetailActivity.class);
        // Uses the same lesson_id extra as the basics list, so the detail screen receives the same
        // index for a lesson from either path.
        intent.putExtra("lesson_id", lessonId);
        startActivity(intent);
    }

    /**
     * Maps lesson indices 1 to 4 to images 2 to 5. Index 0 and any other value, including
     * negatives, use the first image.
     */
    public final int getLessonImage(int position) {
        int resId;
        switch (position) {
            case 1:
                resId = R.drawable.img_article_lesson_2;
                break;
            case 2:
                resId = R.drawable.img_article_lesson_3;
                break;
            case 3:
                resId = R.drawable.img_article_lesson_4;
                break;
            case 4:
                resId = R.drawable.img_article_lesson_5;
                break;
            default:
                resId = R.drawable.img_article_lesson_1;
                break;
        }
        return resId;
    }

    public final void launchReport() {
        Intent intent = new Intent(getActivity(), BPReportActivity.class);
        // Started for a result so that onActivityResult can redraw progress when the report
        // finishes with RESULT_OK.
        startActivityForResult(intent, REQUEST_CODE_REPORT);
    }

    private void openReport() {
        launchReport();
    }
}
