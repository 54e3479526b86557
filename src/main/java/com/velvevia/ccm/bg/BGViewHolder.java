/*
 * Fills one reading's card: the value or an out-of-range label, a range tag whose text and colours
 * come from BGUtils, the time, the meal and feeling text, and a notes area with an add or edit
 * button. The constructor looks up the child views once. setupWithBG first calls clearViews so
 * that a reused holder keeps no text from an earlier reading, then writes each field for the new
 * one. The note button's click handler logs an analytics event and opens the edit screen for the
 * reading's id.
 */
package com.velvevia.ccm.bg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.ViewKt;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.db.entity.BGReading;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;

/**
 * Shows title and value of the BG card.
 */
@SuppressWarnings("StringBufferMayBeStringBuilder")
public class BGViewHolder extends NonStickyViewHolder {

    /**
     * outerView is the item view itself, kept alongside the child views found inside it.
     */
    public final View outerView;
    public final TextView bgValueView;
    public final TextView bgMealTagView;
    public final TextView bgTimestampView;
    public final TextView bgNoteTextView;
    public final TextView bgNoteButtonTextView;
    public final TextView bgTagView;

    /**
     * Resolves every child view once, by id, so that later binds only set text, colour and
     * visibility without searching the layout again.
     */
    public BGViewHolder(View itemView) {
        super(itemView);
        outerView = itemView;
        bgValueView = itemView.findViewById(R.id.bg_value);
        bgMealTagView = itemView.findViewById(R.id.bg_mealtag);
        bgNoteTextView = itemView.findViewById(R.id.bg_notes);
        bgNoteButtonTextView = itemView.findViewById(R.id.note_button);
        bgTimestampView = itemView.findViewById(R.id.bg_timestamp);
        bgTagView = itemView.findViewById(R.id.bg_tag);

    }

    /**
     * Blanks only the fields a bind may leave unset, such as the timestamp when the reading has
     * none; the tag and note-button text are not cleared because setupWithBG always overwrites
     * them.
     */
    public final void clearViews() {
        bgValueView.setText(null);
        bgMealTagView.setText(null);
        bgTimestampView.setText(null);
        bgNoteTextView.setText(null);
    }

    /**
     * Logs the add-note click, then navigates with the NavController that owns the clicked view,
     * passing the reading's id; the same edit action runs whether or not the reading already has a
     * note.
     */
    public static void onNoteButtonClick(BGReading bgReading, View view) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bgAddNoteClicked.getEventName(), null);
        ViewKt.findNavController(view).navigate(BGLogsFragmentDirections.actionBgLogEdit(bgReading.id));
    }

    /**
     * Strings and colours come from the application context in ChronicCare rather than from the
     * item view.
     */
    public void setupWithBG(final BGReading bgReading) {
        final Context context = ChronicCare.appContext;
        clearViews();
        // The numeric value is written first and then replaced by an out-of-range string when the
        // reading is past the low or high limit; the low check runs first.
        bgValueView.setText(String.valueOf(bgReading.value));

        if (BGUtils.isHypoOutOfRange(bgReading)) {
            bgValueView.setText(BGUtils.LVLowOutOfRangeBGString);
        } else if (BGUtils.isHyperOutOfRange(bgReading)) {
            bgValueView.setText(BGUtils.LVHighOutOfRangeBGString);
        }

        // Meal timing feeds both the range code used for colours and the range text used for the
        // tag label, so the same value can fall in a different band before and after a meal.
        boolean isPremeal = BGUtils.isPreMealBG(bgReading);
        int rangeCode = BGUtils.getBgRangeByEatCode(bgReading.value, isPremeal);

        // mutate() gives this view its own copy of the background, so the colour and stroke
        // changes below don't reach other views that share the drawable; the casts below need it
        // to be a GradientDrawable.
        Drawable background = bgTagView.getBackground().mutate();

        int currentTextRange = BGUtils.getBGRangeText(bgReading.value, isPremeal);

        //Set the tag text as per the range
        if (currentTextRange == BGUtils.LVBGRangeText.VERYLOW.getLVBGRange()) {
            bgTagView.setText(context.getString(R.string.bg_card_very_low_range_text));
        } else if (currentTextRange == BGUtils.LVBGRangeText.LOW.getLVBGRange()) {
            bgTagView.setText(context.getString(R.string.bg_card_low_range_text));
        } else if (currentTextRange == BGUtils.LVBGRangeText.HIGH.getLVBGRange()) {
            bgTagView.setText(context.getString(R.string.bg_card_high_range_text));
        } else if (currentTextRange == BGUtils.LVBGRangeText.VERYHIGH.getLVBGRange()) {
            bgTagView.setText(context.getString(R.string.bg_card_very_high_range_text));
        } else {
            // Any range text that matches none of the four named bands gets the in-range label.
            bgTagView.setText(context.getString(R.string.bg_card_in_range_text));
        }

        // Colours follow the range code, which is computed apart from the tag text; each branch
        // colours the value and the tag text the same and uses one colour for both the fill and
        // the stroke.
        if (rangeCode == BGUtils.ADATargetRangeStatus.High.getStatusCode()) {
            bgValueView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_low));
            bgTagView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_low));
            ((GradientDrawable) background).setColor(ContextCompat.getColor(context, R.color.bg_very_out_of_range_tag_background));
            ((GradientDrawable) background)
                    .setStroke((int) context.getResources().getDimension(R.dimen.bg_tag_background_stroke_width)
                            , ContextCompat.getColor(context, R.color.bg_very_out_of_range_tag_background));
        } else if (rangeCode == BGUtils.ADATargetRangeStatus.Low.getStatusCode()) {
            bgValueView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_high));
            bgTagView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_high));
            ((GradientDrawable) background).setColor(ContextCompat.getColor(context, R.color.bg_out_of_range_tag_background));
            ((GradientDrawable) background)
                    .setStroke((int) context.getResources().getDimension(R.dimen.bg_tag_background_stroke_width)
                            , ContextCompat.getColor(context, R.color.bg_out_of_range_tag_background));
        } else {
            bgValueView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_normal));
            bgTagView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_normal));
            ((GradientDrawable) background).setColor(ContextCompat.getColor(context, R.color.bg_in_range_tag_background));
            ((GradientDrawable) background)
                    .setStroke((int) context.getResources().getDimension(R.dimen.bg_tag_background_stroke_width)
                            , ContextCompat.getColor(context, R.color.bg_in_range_tag_background));

        }

        // With no timestamp the field stays blank from clearViews; otherwise it shows only the
        // time of day.
        if (bgReading.timestamp != null)
            bgTimestampView.setText(JodaDateTimeConverterKt.timeOnlyDisplay(bgReading.timestamp.toDateTime()));
        // An empty string counts as no note, so the button offers to add rather than edit.
        if (bgReading.note != null && bgReading.note.length() > 0) {
            bgNoteButtonTextView.setText(context.getResources().getString(R.string.bg_edit_notes_text));
        } else {
            bgNoteButtonTextView.setText(context.getResources().getString(R.string.bg_add_notes_text));
        }

        // The listener is replaced on every bind, so a recycled holder opens the current reading
        // rather than an earlier one.
        bgNoteButtonTextView.setOnClickListener((view) -> onNoteButtonClick(bgReading, view));
        if (bgReading.note != null && bgReading.note.length() > 0) {
            bgNoteTextView.setVisibility(View.VISIBLE);
            bgNoteTextView.setText(bgReading.note);
            // The accessibility description embeds the note text in a formatted string.
            bgNoteTextView.setContentDescription(context.getResources().getString(R.string.accessibility_bg_note, bgReading.note));
        } else {
            // GONE, unlike INVISIBLE, also removes the space the note would take.
            bgNoteTextView.setVisibility(View.GONE);
        }

        // The line-break string goes between meal and feeling only when the meal text is
        // non-empty; an empty meal text gives just the feeling text, with no leading break.
        String mealText = BGUtils.getMealFromEatCode(bgReading.eatCode);

        if (mealText.length() > 0)
            mealText += context.getResources().getString(R.string.new_line);

        mealText += BGUtils.getFeelingFromCode(Integer.valueOf(bgReading.feelingCode));

        bgMealTagView.setText(mealText);
    }
}
