/*
 * Binds a blood pressure feed item to a home screen card. The constructor pulls the views out of
 * the generated binding, gives the title a fixed id and re-anchors the value view beneath it.
 * setupWithContent casts the item to BPCardData and fills the message, value, timestamp and
 * average texts. It then wires the check button to open HTNActivity and builds the card's content
 * description from the texts it has just set.
 */
package com.velvevia.ccm.homescreen;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velvevia.ccm.R;
import com.velvevia.ccm.databinding.HomescreenBpCheckCardBinding;
import com.velvevia.ccm.db.entity.custombean.BPCardData;
import com.velvevia.ccm.dbModels.FeedItem;
import com.velvevia.ccm.extensions.StringExtensionKt;
import com.velvevia.ccm.hypertension.HTNMode;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import kotlin.Unit;

public class HomeScreenBPCheckViewHolder extends HomeScreenBaseViewHolder {

    public final Button checkButton;
    public final TextView messageText;
    public final TextView titleView;
    public final ConstraintLayout cardContainer;

    public final TextView bpValueView;

    public final TextView timestampView;

    public final TextView avgLabelView;

    public final TextView avgValueView;

    public HomeScreenBPCheckViewHolder(@NonNull HomescreenBpCheckCardBinding binding) {
        super(binding.getRoot());
        this.checkButton = binding.btnCheck;
        this.messageText = binding.txtBpMessage;
        this.titleView = binding.homescreenCardTitleLayout.homescreenCardTitle;
        this.bpValueView = binding.bpCardContent.bpValue;
        this.timestampView = binding.bpCardContent.bpTimestamp;
        this.avgLabelView = binding.bpCardContent.bpAvgLabel;
        this.avgValueView = binding.bpCardContent.bpAvgValue;

        // Set before the constraint below is built, because that constraint anchors to
        // R.id.bp_card_title; setting it later would leave the value view pointing at an id that
        // no view carries yet.
        titleView.setId(R.id.bp_card_title);
        this.cardContainer = binding.bpCardContent.cardContainer;

        // Clones the container's current constraints and moves only the value view's top edge to
        // the title's bottom. Writing the set back keeps every other constraint as it was.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(cardContainer);
        constraintSet.connect(bpValueView.getId(), ConstraintSet.TOP, R.id.bp_card_title, ConstraintSet.BOTTOM);
        constraintSet.applyTo(cardContainer);

        UIHelper.setRoleDescriptionForView(titleView, R.string.accessibility_role_card);
    }

    /**
     * Click callback for the check button: it starts HTNActivity in maintenance mode using the
     * holder's context and returns null where the Kotlin callback expects Unit.
     */
    private Unit openHtnActivity(View view) {
        Intent htnIntent = new Intent(context, HTNActivity.class);
        htnIntent.putExtra("EXTRA_HTN_MODE", HTNMode.MAINTENANCE);
        context.startActivity(htnIntent);
        return null;
    }

    @Override
    public void setupWithContent(@NonNull FeedItem feedItem) {

        setupTitleView(titleView, true, R.string.homescreen_key_bloodpressure, R.attr.ic_blood_pressure);

        BPCardData content = (BPCardData)feedItem;
        messageText.setText(content.getMetaData().getCardMessageText());

        // A missing reading clears the text, so a value from an earlier bind is not left showing.
        if(content.getBpValue() != null) {
            bpValueView.setText(StringExtensionKt.combineTextsWithCustomStyles(content.getBpValue(), bpValueView.getContext(),
                    R.style.Label_Large_FontStyle, R.string.bp_unit,
                    R.style.Body_Small_FontStyle, ViewExtensionsKt.getResourceIdByAttr(bpValueView, R.attr.label_text_color)));
        } else {
            bpValueView.setText("");
        }
        timestampView.setText(content.getTimestamp());
        avgLabelView.setText(content.getAvgLabel());
        avgValueView.setText(content.getAvgValue());

        ViewExtensionsKt.handleOnClickListener(checkButton, this::openHtnActivity);
        // Runs after all four texts are set, so the description reads the values shown for this
        // item.
        ViewExtensionsKt.setContentDescription(cardContainer, bpValueView.getText(), timestampView.getText(), avgValueView.getText(), avgLabelView.getText());

    }
}
