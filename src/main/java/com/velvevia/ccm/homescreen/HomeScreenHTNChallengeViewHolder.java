/*
 * Binds a blood-pressure challenge card in the home feed and routes its action button to one of
 * four screens. The constructor re-anchors the content block below the title once. On each bind,
 * setupWithContent draws the title, fills the views through bindCardData, and attaches a click
 * handler. That handler picks a destination from the step progress, the device family and whether
 * a reading was taken today. The completed and maximum step counts are captured when the card is
 * bound, so a click acts on the data from the last bind.
 */
package com.velvevia.ccm.homescreen;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.databinding.HomescreenHtnChallengeCardBinding;
import com.velvevia.ccm.db.entity.custombean.BPCardData;
import com.velvevia.ccm.dbModels.FeedItem;
import com.velvevia.ccm.extensions.DeviceBundleExtensionsKt;
import com.velvevia.ccm.extensions.StringExtensionKt;
import com.velvevia.ccm.hypertension.BPBasicsListActivity;
import com.velvevia.ccm.hypertension.BPDeviceSpecificEventsKt;
import com.velvevia.ccm.hypertension.BPReportActivity;
import com.velvevia.ccm.hypertension.HTNMode;
import com.velvevia.ccm.hypertension.ht900.HT900Activity;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import kotlin.Unit;

public class HomeScreenHTNChallengeViewHolder extends HomeScreenBaseViewHolder {

    public HomescreenHtnChallengeCardBinding binding;
    public TextView mValueText;
    public TextView titleText;
    public TextView mMessageText;
    public final ConstraintLayout cardContainer;

    public HomeScreenHTNChallengeViewHolder(HomescreenHtnChallengeCardBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        mValueText = binding.htnChallengeCardContent.bpValue;
        mMessageText = binding.cardMessage;
        titleText = binding.homescreenCardTitleLayout.homescreenCardTitle;
        cardContainer = binding.htnChallengeCardContent.cardContainer;
        // The title gets a card-specific id because the constraint below names R.id.bp_card_title,
        // and both must change together or the content block loses its top anchor.
        titleText.setId(R.id.bp_card_title);
        ConstraintLayout parent = binding.cardContainer;
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the parent's existing constraints first, so applyTo only adds the top
        // link instead of replacing every other constraint in the card.
        constraintSet.clone(parent);
        constraintSet.connect(cardContainer.getId(), ConstraintSet.TOP, R.id.bp_card_title, ConstraintSet.BOTTOM);
        constraintSet.applyTo(parent);
        UIHelper.setRoleDescriptionForView(titleText, R.string.accessibility_role_card);
    }

    /**
     * Sets every text before building the content description, because that description reads the
     * texts back from the views.
     */
    public final void bindCardData(BPCardData cardData) {
        HomeFeedItemMetaData metaData = cardData.getMetaData();
        // A null BP value clears the value text.
        if (cardData.getBpValue() != null) {

            // Styles the value and the bp_unit string separately, with the value in the large
            // label style and the unit in the small body style.
            mValueText.setText(StringExtensionKt.combineTextsWithCustomStyles(
                    cardData.getBpValue(),
                    mValueText.getContext(),
                    R.style.Label_Large_FontStyle,
                    R.string.bp_unit,
                    R.style.Body_Small_FontStyle,
                    ViewExtensionsKt.getResourceIdByAttr(mValueText, R.attr.label_text_color)
            ));
        } else {
            mValueText.setText("");
        }
        binding.htnChallengeCardContent.bpTimestamp.setText(cardData.getTimestamp());
        binding.htnChallengeCardContent.cardGoal.setText(cardData.getChallengeGoalText());

        // GONE rather than INVISIBLE, so a card without a message takes no space for it.
        if (metaData.getCardMessageText() != null) {
            mMessageText.setText(metaData.getCardMessageText());
            mMessageText.setVisibility(View.VISIBLE);
        } else {
            mMessageText.setVisibility(View.GONE);
        }
        // With no text id the button keeps whatever text it already had, including text from an
        // earlier bind of a recycled holder.
        if (metaData.getActionButtonTextId() != null) {
            binding.htnChCardActionButton.setText(metaData.getActionButtonTextId());
        }
        binding.htnChallengeCardContent.progressIndicator.setupView(cardData.getSteps().getCompletedSteps());
        // Reads the value, timestamp and goal back from their views, so the styled value and unit
        // are included exactly as displayed.
        ViewExtensionsKt.setContentDescription(cardContainer,
                binding.htnChallengeCardContent.bpValue.getText(),
                binding.htnChallengeCardContent.bpTimestamp.getText(),
                binding.htnChallengeCardContent.cardGoal.getText());
    }

    @Override
    public void setupWithContent(@NonNull FeedItem feedItem) {
        super.setupWithContent(feedItem);
        setupTitleView(titleText, true, R.string.homescreen_key_bloodpressure, R.attr.ic_blood_pressure);
        BPCardData cardData = (BPCardData) feedItem;
        // Read before binding and kept in the lambda below, so a click uses these counts and not
        // any later state of cardData.
        int maxSteps = cardData.getSteps().getMaxSteps();

        bindCardData(cardData);

        int completedSteps = cardData.getSteps().getCompletedSteps();

        ViewExtensionsKt.handleOnClickListener(binding.htnChCardActionButton, view -> handleActionClick(completedSteps, maxSteps, cardData, view));
    }

    /**
     * Checks run in a fixed order, so the first match wins: with 5 of 5 steps done the report
     * opens even for an HT9-family device. Returns null to satisfy the Kotlin Unit-returning
     * listener type.
     */
    private Unit handleActionClick(int completedSteps, int maxSteps, BPCardData cardData, View view) {
        Intent intent;
        if (completedSteps == maxSteps) {
            intent = new Intent(context, BPReportActivity.class);
            AnalyticsHelper.trackEvent(BPDeviceSpecificEventsKt.bpHomescreenSeereportClicked(cardData.getCurrentDeviceBundle()), null);
        } else if(DeviceBundleExtensionsKt.isHT9Family(cardData.getCurrentDeviceBundle())){
            intent = new Intent(context, HT900Activity.class);
            intent.putExtra("EXTRA_HTN_MODE", HTNMode.CHALLENGE);
            intent.putExtra("EXTRA_DEVICE_BUNDLE", cardData.getCurrentDeviceBundle());
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpHomescreenStepByStepClicked.getEventName(), null);
        } else if (cardData.getCheckedToday()) {
            intent = new Intent(context, BPBasicsListActivity.class);
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpHomescreenBPbasicsClicked.getEventName(), null);
        } else {
            intent = new Intent(context, HTNActivity.class);
            intent.putExtra("EXTRA_HTN_MODE", HTNMode.CHALLENGE);
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpHomescreenChecknowClicked.getEventName(), null);
        }
        // context comes from the base holder, and each branch above assigns intent, so this line
        // always has one to start.
        context.startActivity(intent);
        return null;
    }
}
