/*
 * Extends the weight card with a message and a weigh-in button. The parent's setupWithContent
 * first binds the weight values and the card click. This holder then sets the message text,
 * attaches the card click again with the same analytics event and navigation, and makes the button
 * open the weigh-in screen.
 */
package com.velvevia.ccm.homescreen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.databinding.HomescreenWeighInCardBinding;
import com.velvevia.ccm.db.entity.custombean.WeightCardData;
import com.velvevia.ccm.dbModels.FeedItem;
import com.velvevia.ccm.extensions.AnalyticsExtensionKt;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import kotlin.Unit;

public class HomeScreenWeighInViewHolder extends HomeScreenWeightViewHolderLegacy {

    public final Button weighInButton;
    public final TextView messageText;

    public HomeScreenWeighInViewHolder(HomescreenWeighInCardBinding binding) {
        // The parent looks up its views by id in this root, so the weigh-in layout must contain
        // the weight card ids.
        super(binding.getRoot());

        weighInButton = binding.btnWeighIn;
        messageText = binding.txtWeighInMessage;
    }

    @Override
    public void setupWithContent(@NonNull FeedItem feedItem) {
        // Must run first, so the weight fields and title are filled before this card's own parts
        // are set.
        super.setupWithContent(feedItem);

        WeightCardData cardData = (WeightCardData) feedItem;

        // Set on every bind, so a recycled holder never keeps an earlier card's message.
        messageText.setText(cardData.getMetaData().getCardMessageText());

        ViewExtensionsKt.handleOnClickListener(outerView, (view -> onCardClicked(cardData, view)));
        ViewExtensionsKt.handleOnClickListener(weighInButton, (view -> onWeighInNowClicked(view)));
    }

    private Unit onCardClicked(WeightCardData cardData, View view) {
        AnalyticsExtensionKt.sendEvent(EventsHelper.EventNames.weightHomescreenCardClicked, null);
        navigateToWeightMetricsScreen(view, cardData);
        return null;
    }

    /**
     * Static, so it needs no holder state. It logs the button click and navigates from
     * home_fragment with the weigh-in action, returning null for the Kotlin Unit type.
     */
    public static Unit onWeighInNowClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightHomescreenWeighInNowButtonClicked.getEventName(), null);
        ViewExtensionsKt.safeNavigation(view, R.id.home_fragment, HomeScreenFragmentDirections.weightInAction());
        return null;
    }

}
