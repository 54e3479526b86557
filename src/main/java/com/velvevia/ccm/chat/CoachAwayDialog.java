/*
 * Shows a two-choice dialog whose title and subtitle come from the fragment arguments set by
 * newInstance. The positive action logs an analytics event, posts a result bundle with KEY_RESULT
 * set to true under COACH_AWAY_DIALOG_REQUEST_CODE through the fragment result API, then
 * dismisses. The negative action logs its own event and dismisses without posting anything, so a
 * caller listening under that key hears only about a yes.
 */
package com.velvevia.ccm.chat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;

public class CoachAwayDialog extends DialogFragment {

    /**
     * Only true is ever stored under this key.
     */
    public static final String KEY_RESULT = "RESULT";
    public static final String COACH_AWAY_DIALOG_REQUEST_CODE = "COACH_AWAY_DIALOG_REQUEST_CODE";
    public static final String PARAM_TITLE = "PARAM_TITLE";
    public static final String PARAM_SUBTITLE = "PARAM_SUBTITLE";

    private void onPositiveClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatScreenAwayMessageYesClicked.getEventName(), null);
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean(KEY_RESULT, true);
        FragmentKt.setFragmentResult(this, COACH_AWAY_DIALOG_REQUEST_CODE, resultBundle);
        this.dismiss();
    }

    private void onNegativeClicked(View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.chatScreenAwayMessageNoClicked.getEventName(), null);
        this.dismiss();
    }

    /**
     * Arguments go in the fragment bundle, so the text survives the framework recreating the
     * dialog.
     */
    public static CoachAwayDialog newInstance(String title, String subtitle) {
        CoachAwayDialog coachAwayDialog = new CoachAwayDialog();
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_SUBTITLE, subtitle);
        coachAwayDialog.setArguments(args);
        return coachAwayDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, as the AlertDialog supplies its own container.
        View dialogContent = LayoutInflater.from(getActivity())
                .inflate(R.layout.coach_away_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // If inflation yields null, the builder still creates a dialog, just with no custom
        // content or listeners.
        if (dialogContent != null) {
            builder.setView(dialogContent);
            final TextView title = dialogContent.findViewById(R.id.txt_coach_away_title);
            final TextView subtitle = dialogContent.findViewById(R.id.txt_coach_away_subtitle);
            final TextView positiveAction = dialogContent.findViewById(R.id.txt_positive_action);
            final TextView negativeAction = dialogContent.findViewById(R.id.txt_negative_action);
            Bundle arguments = getArguments();
            // Without arguments the layout's own text stays; a missing key gives an empty string.
            if (arguments != null) {
                title.setText(arguments.getString(PARAM_TITLE, ""));
                subtitle.setText(arguments.getString(PARAM_SUBTITLE, ""));
            }
            positiveAction.setOnClickListener(this::onPositiveClicked);
            negativeAction.setOnClickListener(this::onNegativeClicked);
        }
        return builder.create();
    }
}
