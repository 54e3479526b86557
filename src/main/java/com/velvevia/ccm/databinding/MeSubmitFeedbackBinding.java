/*
 * Wraps the feedback section, a single text view inside a RelativeLayout root that is also exposed
 * as feedbackSectionContainer. inflate leads to bind, which throws a NullPointerException naming
 * feedback_text if that view is missing.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MeSubmitFeedbackBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout feedbackSectionContainer;

    @NonNull
    public final TextView feedbackText;

    public MeSubmitFeedbackBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RelativeLayout feedbackSectionContainer,
                                    @NonNull TextView feedbackText) {
        this.root = rootView;
        this.feedbackSectionContainer = feedbackSectionContainer;
        this.feedbackText = feedbackText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MeSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent supplies layout params, then adds the view only when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.me_submit_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeSubmitFeedbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before the missing-view check; root and feedbackSectionContainer
            // are the same object.
            RelativeLayout feedbackSectionContainer = (RelativeLayout) rootView;

            id = R.id.feedback_text;
            TextView feedbackText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }

            return new MeSubmitFeedbackBinding((RelativeLayout) rootView, feedbackSectionContainer,
                    feedbackText);
        }
        // feedback_text is the only view looked up, so it is the only id this message can name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
