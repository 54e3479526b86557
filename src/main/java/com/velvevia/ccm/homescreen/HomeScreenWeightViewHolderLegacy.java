/*
 * Binds a weight card and serves as the base for the weigh-in and set-new-goal cards. Because it
 * finds its views by id in a plain item view, several layouts can share it if they contain those
 * ids. On each bind it fills the weight, timestamp and change stats, builds the accessibility
 * description, and makes the card open weight metrics. In weight monitoring mode it also passes an
 * event name to that screen.
 */
package com.velvevia.ccm.homescreen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.custombean.WeightCardData;
import com.velvevia.ccm.dbModels.FeedItem;
import com.velvevia.ccm.extensions.AnalyticsExtensionKt;
import com.velvevia.ccm.extensions.StringExtensionKt;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import kotlin.Unit;

public class HomeScreenWeightViewHolderLegacy extends HomeScreenBaseViewHolder {

    public final ConstraintLayout contentLayout;
    public TextView mWeightValue;
    public TextView mWeightTimestamp;
    public final TextView weightChangeValueText;
    public final TextView weightChangeLabelText;
    public final TextView titleText;


    public HomeScreenWeightViewHolderLegacy(View itemView) {
        super(itemView);

        // Each id must exist in the item layout; a missing title view makes the setId call below
        // throw.
        contentLayout = itemView.findViewById(R.id.home_weight_card_content);
        mWeightValue = itemView.findViewById(R.id.weight_value);
        mWeightTimestamp = itemView.findViewById(R.id.weight_timestamp);
        weightChangeValueText = itemView.findViewById(R.id.weight_change_value);
        weightChangeLabelText = itemView.findViewById(R.id.weight_change_label);
        titleText = itemView.findViewById(R.id.homescreen_card_title);
        // The new id is what the constraint below uses, so later lookups must use
        // weight_card_title, not homescreen_card_title.
        titleText.setId(R.id.weight_card_title);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning contentLayout keeps its existing constraints, and applyTo then only adds the
        // link from weight_value to the title.
        constraintSet.clone(contentLayout);
        constraintSet.connect(R.id.weight_value, ConstraintSet.TOP, R.id.weight_card_title, ConstraintSet.BOTTOM);
        constraintSet.applyTo(contentLayout);
        UIHelper.setRoleDescriptionForView(titleText, R.string.accessibility_role_card);
    }

    @Override
    public void setupWithContent(@NonNull FeedItem feedItem) {
        setupTitleView(titleText, true, R.string.homescreen_key_weight, R.attr.ic_weight);
        WeightCardData cardData = (WeightCardData) feedItem;

        // A null weight clears the value text.
        if (cardData.getWeightValue() != null) {

            mWeightValue.setText(StringExtensionKt.combineTextsWithCustomStyles(
                    cardData.getWeightValue(),
                    mWeightValue.getContext(),
                    R.style.Label_Large_FontStyle,
                    R.string.weight_unit,
                    R.style.Body_Small_FontStyle,
                    ViewExtensionsKt.getResourceIdByAttr(mWeightValue, R.attr.label_text_color)
            ));

        } else {
            // Clears the text so a recycled holder does not show the previous weight.
            mWeightValue.setText(null);
        }
        mWeightTimestamp.setText(cardData.getTimestamp());
        weightChangeValueText.setText(cardData.getWeightStatsValue());
        weightChangeLabelText.setText(cardData.getWeightStatsLabel());
        ViewExtensionsKt.handleOnClickListener(outerView, (view -> onCardClicked(cardData, view)));

        // Runs after all the setters, so the description reflects the displayed weight with its
        // unit and the change stats.
        ViewExtensionsKt.setContentDescription(contentLayout, mWeightValue.getText(), mWeightTimestamp.getText(),
                weightChangeValueText.getText(), weightChangeLabelText.getText());
    }

    private Unit onCardClicked(WeightCardData cardData, View view) {
        AnalyticsExtensionKt.sendEvent(EventsHelper.EventNames.weightHomescreenCardClicked, null);
        navigateToWeightMetricsScreen(view, cardData);
        return null;
    }

    /**
     * Public, so subclasses reuse it for their own card clicks. It builds the metrics action, adds
     * the Apptentive event name only in weight monitoring mode, and otherwise leaves the argument
     * at its default before navigating from home_fragment.
     */
    public void navigateToWeightMetricsScreen(View view, WeightCardData cardData) {
        HomeScreenFragmentDirections.WeightMetricsAction action = HomeScreenFragmentDirections.weightMetricsAction();

        if (cardData.isWeightMonitoringMode()) {
            action.setIntentApptentiveEventId(EventsHelper.ApptentiveEventNames.weightMonitoringMetricsScreenLoaded.getEventName());
        }
        ViewExtensionsKt.safeNavigation(view,R.id.home_fragment, action);
    }
}
