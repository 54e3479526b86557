/*
 * Binds a daily-steps card in the home feed. The constructor places the content block below the
 * title once. On each bind, setupWithContent fills the step count, timestamp, progress and goal,
 * makes the whole card open the steps metrics screen, and builds an accessibility description from
 * the texts just set.
 */
package com.velvevia.ccm.homescreen;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.databinding.HomescreenStepsCardBinding;
import com.velvevia.ccm.databinding.HomescreenStepsCardContentBinding;
import com.velvevia.ccm.db.entity.custombean.StepCardData;
import com.velvevia.ccm.dbModels.FeedItem;
import com.velvevia.ccm.extensions.StringExtensionKt;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import kotlin.Unit;

public class HomeScreenStepsViewHolder extends HomeScreenBaseViewHolder {
    public final ConstraintLayout cardContainer;

    public final TextView stepsValueText;
    public final TextView stepsTimestampText;
    public final ProgressBar stepProgressBar;
    public final TextView dailyGoalValueText;
    public final TextView dailyGoalLabelText;
    public final TextView titleText;

    public HomeScreenStepsViewHolder(HomescreenStepsCardBinding binding) {
        super(binding.getRoot());

        HomescreenStepsCardContentBinding contentLayout = binding.stepsCardContent;
        stepsValueText = contentLayout.stepsValue;
        stepsTimestampText = contentLayout.stepsTimestamp;
        stepProgressBar = binding.stepProgressBar;
        dailyGoalValueText = contentLayout.stepsDailyGoalValue;
        dailyGoalLabelText = contentLayout.stepsDailyGoalLabel;
        titleText = binding.homescreenCardTitleLayout.homescreenCardTitle;
        cardContainer = contentLayout.cardContainer;

        // The card-specific id lets the constraint below name the title, so the id and the connect
        // call must change together.
        titleText.setId(R.id.steps_card_title);
        ConstraintLayout cardLayout = binding.cardContainer;
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning keeps the card's existing constraints, so applyTo only adds the top link of the
        // content block.
        constraintSet.clone(cardLayout);
        constraintSet.connect(cardContainer.getId(), ConstraintSet.TOP, R.id.steps_card_title, ConstraintSet.BOTTOM);
        constraintSet.applyTo(cardLayout);

        UIHelper.setRoleDescriptionForView(titleText, R.string.accessibility_role_card);
    }

    /**
     * Null or empty input hides the timestamp with INVISIBLE, which keeps its space so the
     * surrounding layout does not shift between cards.
     */
    public final void setTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            stepsTimestampText.setVisibility(View.INVISIBLE);
        } else {
            stepsTimestampText.setVisibility(View.VISIBLE);
            stepsTimestampText.setText(timestamp);
        }
    }

    @Override
    public void setupWithContent(@NonNull FeedItem feedItem) {
        setupTitleView(titleText, true, R.string.homescreen_card_steps, R.attr.ic_steps);
        StepCardData cardData = (StepCardData) feedItem;

        // A null count clears the previous value text.
        if (cardData.getFormattedStepCount() != null) {
            stepsValueText.setText(StringExtensionKt.combineTextsWithCustomStyles(
                    cardData.getFormattedStepCount(),
                    stepsValueText.getContext(),
                    R.style.Label_Large_FontStyle,
                    R.string.step_unit,
                    R.style.Body_Small_FontStyle,
                    ViewExtensionsKt.getResourceIdByAttr(stepsValueText, R.attr.label_text_color)
            ));
        } else {
            // Clearing the text stops a recycled holder from showing the previous card's count.
            stepsValueText.setText(null);
        }
        setTimestamp(cardData.getTimestamp());

        // The progress value is passed unchanged, so it must already be on the bar's scale.
        stepProgressBar.setProgress(cardData.getProgress());

        // Inserts the goal into a string resource using the application context rather than the
        // view's context.
        dailyGoalValueText.setText(ChronicCare.appContext.getString(R.string.daily_steps_goal_value, cardData.getGoal()));

        // The whole card is clickable, not just one button.
        ViewExtensionsKt.handleOnClickListener(outerView, view -> navigateToStepsMetrics(view));
        // Runs after every setter above, so the description matches what is on screen, including
        // the daily goal label.
        ViewExtensionsKt.setContentDescription(cardContainer, stepsValueText.getText(),
                stepsTimestampText.getText(), dailyGoalValueText.getText(), dailyGoalLabelText.getText());
    }

    /**
     * Static, so it needs no holder state. It logs the click, then navigates from home_fragment
     * with the steps metrics action. Returns null for the Kotlin Unit listener type.
     */
    public static Unit navigateToStepsMetrics(View v) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.stepsHomescreenCardClicked.getEventName(), null);
        ViewExtensionsKt.safeNavigation(v, R.id.home_fragment, HomeScreenFragmentDirections.stepsMetricsAction());
        return null;
    }
}
