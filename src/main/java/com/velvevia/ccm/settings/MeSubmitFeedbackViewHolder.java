/*
 * Wires the ME feed's send-feedback card so that tapping its container opens an e-mail through
 * ContentSendAndShareUtils. The address and subject come from string resources. The Context passed
 * at construction is kept for reading those strings when the card is tapped, and the click
 * listener is attached only once setupWithContent runs.
 */
package com.velvevia.ccm.settings;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.utils.ContentSendAndShareUtils;
import com.velvevia.ccm.utils.UIHelper;

/**
 * This class deals with showing the layout for the Send feedback view in the ME feed and sending the feedback by e-mail.
 */



public class MeSubmitFeedbackViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout feedbackContainer;
    public Context context;

    public MeSubmitFeedbackViewHolder(View itemView, Context context) {
        super(itemView);
        feedbackContainer = itemView.findViewById(R.id.feedback_section_container);
        this.context = context;
        // Marks the feedback text as a button for accessibility services, while the click handler
        // itself sits on the container.
        UIHelper.setRoleDescriptionForView(itemView.findViewById(R.id.feedback_text), R.string.accessibility_role_button);
    }


    /**
     * Takes a View so it fits View.OnClickListener when used as the method reference in
     * setupWithContent.
     */
    private void sendFeedbackEmail(View view) {
        ContentSendAndShareUtils.sendEmail(context, context.getString(R.string.settings_feedback_email),
                context.getString(R.string.settings_feedback_email_title));
    }

    /**
     * Returns the same type id that the adapter maps to this holder.
     */
    public int getMeFeedType() {
        return MeFeedItem.MeFeedType.ME_FEED_SEND_FEEDBACK.typeId;
    }

    public void setupWithContent() {
        feedbackContainer.setOnClickListener(this::sendFeedbackEmail);
    }
}
