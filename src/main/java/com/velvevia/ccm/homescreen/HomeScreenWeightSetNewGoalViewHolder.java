/*
 * Reuses the weigh-in card layout to show a set-new-goal prompt. The parent binds the weight
 * values first. This holder then sets the message, relabels the shared button, points it at the
 * goal-setting activity, and attaches the card click that opens weight metrics.
 */
package com.velvevia.ccm.homescreen;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.databinding.HomescreenWeighInCardBinding;
import com.velvevia.ccm.db.entity.custombean.WeightCardData;
import com.velvevia.ccm.dbModels.FeedItem;
import com.velvevia.ccm.extensions.AnalyticsExtensionKt;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.weightmanagement.SetGoalWeightActivity;

import kotlin.Unit;

public class HomeScreenWeightSetNewGoalViewHolder extends HomeScreenWeightViewHolderLegacy {

    public HomescreenWeighInCardBinding binding;


    public HomeScreenWeightSetNewGoalViewHolder(HomescreenWeighInCardBinding binding) {
        super(binding.getRoot());

        // Kept because this holder reaches the message and button through the binding rather than
        // through fields of its own.
        this.binding = binding;


    }

    @Override
    public void setupWithContent(@NonNull FeedItem feedItem) {
        super.setupWithContent(feedItem);

        WeightCardData cardData = (WeightCardData) feedItem;

        binding.txtWeighInMessage.setText(cardData.getMetaData().getCardMessageText());

        // The layout is the same one the weigh-in card uses, so the button label is replaced on
        // each bind instead of keeping that card's text.
        binding.btnWeighIn.setText(R.string.homescreen_weight_set_new_goal_action);
        ViewExtensionsKt.handleOnClickListener(binding.btnWeighIn, (view -> onSetNewGoalButtonClicked(view)));


        ViewExtensionsKt.handleOnClickListener(outerView, (view -> onCardClicked(cardData, view)));
    }


    /**
     * Adapts the public method to the Kotlin Unit listener type by returning null.
     */
    private Unit onSetNewGoalButtonClicked(View view) {
        onSetNewGoalClicked();
        return null;
    }

    /**
     * Public and free of any view, so it can run without a click. It logs the event, then starts
     * SetGoalWeightActivity with the inherited context.
     */
    public final void onSetNewGoalClicked(){
        AnalyticsExtensionKt.sendEvent(EventsHelper.EventNames.weightHomescreenSetNewGoalButtonClicked,null);

        Intent intent = new Intent(context, SetGoalWeightActivity.class);
        context.startActivity(intent);
    }

    private Unit onCardClicked(WeightCardData cardData, View view) {
        AnalyticsExtensionKt.sendEvent(EventsHelper.EventNames.weightHomescreenCardClicked, null);
        navigateToWeightMetricsScreen(view, cardData);
        return null;
    }

}
