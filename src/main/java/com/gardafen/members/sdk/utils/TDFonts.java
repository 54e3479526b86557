/*
 * Builds TDFont values for the UI from a few typeface weights and dimension resources. Each base
 * font is a new TDFont that pairs an ApiInstance Effra typeface constant with a pixel size read
 * from R.dimen. Other fonts derive from a base font through TDFont's resize or bold methods.
 * fontFromString maps style keys to these factories, and the other methods name fonts by role or
 * by weight and size. Every call reads resources through ApiInstance.getContext(), so that context
 * must be available first.
 */
package com.gardafen.members.sdk.utils;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.TDFont;

public final class TDFonts {

    // Factory methods

    public static TDFont fontFromString(String type) {
        // Switching on a null String throws NullPointerException, so type must not be null; any
        // key not listed falls back to regularFont.
        switch (type) {
            case "bold_font_medium_size":
                return boldFont().withMediumBodySize(ApiInstance.getContext());
            case "bold_font":
                return boldFont();
            case "regular_font":
                return regularFont();
            case "regular_font_medium_size":
                return regularFont().withMediumBodySize(ApiInstance.getContext());
            case "light_font":
                return lightFont();
            case "light_font_medium_size":
                return lightFont().withMediumBodySize(ApiInstance.getContext());
            case "medium_font":
                return mediumFont();
            case "medium_font_medium_size":
                return mediumFont().withMediumBodySize(ApiInstance.getContext());
            case "list_cell_title_font":
                return listCellTitleFont();
            case "list_cell_subtitle_font":
                return listCellSubtitleFont();
            case "form_cell_subtitle_font":
                return formCellSubtitleFont();
            // This exact key spelling is the one mapped to callToActionButtonFont, so callers must
            // use it as written.
            case "cell_to_action_button_font":
                return callToActionButtonFont();
            case "field_body_font":
                return fieldBodyFont();
            // This is the only key that gets its bold variant through inBold rather than from
            // boldFont.
            case "field_body_font_in_bold":
                return fieldBodyFont().inBold();
            case "field_header_font":
                return fieldHeaderFont();
            case "field_title_label_font":
                return fieldTitleLabelFont();
            case "slider_option_font":
                return sliderOptionFont();
            case "message_thread_date_font":
                return messageThreadDateFont();
            case "message_thread_name_font":
                return messageThreadNameFont();
            case "message_thread_sublabel_font":
                return messageThreadSubLabelFont();
            case "message_title_font":
                return messageTitleFont();
            case "error_font":
                return errorFont();
            case "message_header_title_font":
                return messageHeaderTitleFont();
            case "message_subtitle_font":
                return messageSubtitleFont();
            case "message_body_font":
                return messageBodyFont();
            case "dialog_title_font":
                return dialogTitleFont();
            case "dialog_text_font":
                return dialogTextFont();
            case "tag_label_font":
                return  tagLabelFont();
            case "initials_font":
                return initialsFont();
            case "dialog_button_font":
                return dialogButtonFont();
            case "pin_button_font":
                return pinButtonFont();
            default:
                return regularFont();
        }
    }

    // TDFont methods

    // old getters

    public static TDFont regularFont() { return new TDFont(ApiInstance.EFFRA_REGULAR, ApiInstance.getContext().getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size)); }

    /**
     * The four base weights share the regular body size dimension, and getDimensionPixelSize
     * converts it to whole pixels for the current screen density, so the size varies by device.
     */
    public static TDFont mediumFont() {
        return new TDFont(ApiInstance.EFFRA_MEDIUM, ApiInstance.getContext().getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size));
    }

    public static TDFont lightFont() {
        return new TDFont(ApiInstance.EFFRA_LIGHT, ApiInstance.getContext().getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size));
    }

    public static TDFont boldFont() {
        return new TDFont(ApiInstance.EFFRA_BOLD, ApiInstance.getContext().getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size));
    }

    /**
     * Starts from the light weight and swaps in the pin-button size, passed as a dimension
     * resource ID rather than as pixels.
     */
    public static TDFont pinButtonFont() {
        return lightFont().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_pin_button_size);
    }

    public static TDFont fieldHeaderFont() {
        return regularFont().withHeaderSize(ApiInstance.getContext());
    }

    /**
     * Several role fonts, this one included, return a base font unchanged, so changing a base
     * weight or size changes them too.
     */
    public static TDFont fieldBodyFont() { return regularFont(); }

    public static TDFont formCellSubtitleFont() {
        return lightFont();
    }

    public static TDFont fieldTitleLabelFont() {
        return regularFont();
    }

    public static TDFont initialsFont() { return boldFont(); }

    /**
     * The locked variants use a separate body-size dimension with the regular and bold weights.
     */
    public static TDFont regularFontLocked() {
        return new TDFont(ApiInstance.EFFRA_REGULAR, ApiInstance.getContext().getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size_locked));
    }

    public static TDFont boldFontLocked() {
        return new TDFont(ApiInstance.EFFRA_BOLD, ApiInstance.getContext().getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size_locked));
    }


    /**
     * The list cell title and subtitle differ only in weight, medium versus regular, and both use
     * the medium body size.
     */
    public static TDFont listCellTitleFont() {
        return mediumFont().withMediumBodySize(ApiInstance.getContext());
    }

    public static TDFont listCellSubtitleFont() {
        return regularFont().withMediumBodySize(ApiInstance.getContext());
    }

    /**
     * Medium weight at the small body size; fontFromString reaches it through the
     * "cell_to_action_button_font" key.
     */
    public static TDFont callToActionButtonFont() {
        return mediumFont().withSmallBodySize(ApiInstance.getContext());
    }

    public static TDFont roundTextFieldTitleFont() {
        return lightFont();
    }

    // new getters

    public static TDFont pulseRegular20() {
        // Each pulse font picks a weight through effra400, effra500 or effra700 and a
        // tdfont_pulse_rev_1 dimension, and the trailing number in each method name matches its
        // dimension, for example 20 for the 20sp resource.
        return effra400().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_pulse_rev_1_20sp);
    }

    public static TDFont pulseRegular18(){
        return  effra400().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_pulse_rev_1_18sp);
    }

    public static TDFont pulseRegular15(){
        return  effra400().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_15sp);
    }

    public static TDFont pulseBold54(){
        return effra700().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_54sp);
    }

    public static TDFont pulseBold42(){
        return effra700().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_42sp);
    }

    public static TDFont pulseMedium22(){
        return effra500().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_22sp);
    }

    public static TDFont pulseBold36(){
        return effra700().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_36sp);
    }

    public static TDFont pulseBold24(){
        return effra700().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_24sp);
    }

    /**
     * Builds the same weight and size as pulseBold24.
     */
    public static TDFont pulseBold24Alt(){
        return effra700().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_24sp);
    }

    public static TDFont pulseBold18(){
        return effra700().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_18sp);
    }

    /**
     * pulseMedium18A through pulseMedium18F all build the medium weight at the 18sp dimension, so
     * they return equal settings.
     */
    public static TDFont pulseMedium18A(){
        return effra500().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_18sp);
    }

    public static TDFont pulseMedium18B(){
        return effra500().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_18sp);
    }

    public static TDFont pulseMedium18C(){
        return effra500().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_18sp);
    }

    public static TDFont pulseMedium18D(){
        return effra500().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_18sp);
    }

    public static TDFont pulseMedium18E(){
        return effra500().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_18sp);
    }


    public static TDFont pulseMedium18F(){
        return effra500().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_18sp);
    }

    /**
     * Builds the same weight and size as pulseRegular18.
     */
    public static TDFont pulseRegular18Alt(){
        return  effra400().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_pulse_rev_1_18sp);
    }


    public static TDFont pulseBold32(){
        return effra700().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_32sp);
    }

    public static TDFont pulseMedium15(){
        return effra500().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_15sp);
    }

    public static TDFont pulseMedium12(){
        return effra500().fontWithSize(ApiInstance.getContext(),R.dimen.tdfont_pulse_rev_1_12sp);
    }

    /**
     * Delegates to fieldBodyFont, which is regularFont, so it follows any change to the field body
     * font.
     */
    public static TDFont messageBodyFont() {
        return fieldBodyFont();
    }

    public static TDFont messageHeaderTitleFont() {
        return mediumFont().withMediumBodySize(ApiInstance.getContext());
    }

    public static TDFont errorFont() {
        return mediumFont();
    }

    /**
     * The thread sublabel and thread date fonts build the same settings: regular weight at the
     * small body size.
     */
    public static TDFont messageThreadSubLabelFont() {
        return regularFont().withSmallBodySize(ApiInstance.getContext());
    }

    public static TDFont messageSubtitleFont() {
        return regularFont();
    }

    public static TDFont messageThreadDateFont() {
        return regularFont().withSmallBodySize(ApiInstance.getContext());
    }

    public static TDFont messageThreadNameFont() {
        return regularFont();
    }

    public static TDFont messageTitleFont() {
        return regularFont();
    }

    /**
     * The dialog fonts take their sizes from dedicated dimensions. The title uses the dialog title
     * size, while the text and button fonts share the dialog text size in regular and bold
     * weights.
     */
    public static TDFont dialogTitleFont() {
        return mediumFont().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_dialog_title_size);
    }

    public static TDFont dialogTextFont() {
        return regularFont().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_dialog_text_size);
    }

    public static TDFont tagLabelFont() {
        return mediumFont().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_tag_size);
    }

    public static TDFont dialogButtonFont() {
        return boldFont().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_dialog_text_size);
    }

    /**
     * The chat timestamp and date picker fonts have no fontFromString key, so they are reached
     * only by calling them directly.
     */
    public static TDFont chatBubbleTimestampFont() {
        return regularFont().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_chat_bubble_timestamp);
    }

    public static TDFont datePickerFont(){ return regularFont().fontWithSize(ApiInstance.getContext(), R.dimen.tdfont_date_picker_text_size); }

    public static TDFont sliderOptionFont() {
        return regularFont().withSmallBodySize(ApiInstance.getContext());
    }

    /**
     * effra400, effra500 and effra700 pass the same typeface constants and size as regularFont,
     * mediumFont and boldFont, under the weight-number names the pulse getters use.
     */
    public static TDFont effra400(){
        return new TDFont(ApiInstance.EFFRA_REGULAR,ApiInstance.getContext().getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size));
    }

    public static TDFont effra500(){
        return  new TDFont(ApiInstance.EFFRA_MEDIUM,ApiInstance.getContext().getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size));
    }

    public static TDFont effra700(){
        return  new TDFont(ApiInstance.EFFRA_BOLD,ApiInstance.getContext().getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size));
    }
}
