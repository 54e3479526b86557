/*
 * Builds one full-width menu row for a Field: a left accent bar that stays hidden until
 * setActive(true), an optional icon tinted with the field colour, a title, an optional circular
 * new-message indicator on the right, and separator lines. The constructor adds the children in a
 * fixed order, and addIcon must run before addTitle because the title's position depends on
 * iconViewId. A click is passed to the field's clickActionListener. onConfigurationChanged
 * reapplies the font and recomputes margins, and create builds the row and inserts it into a
 * parent.
 */
package com.gardafen.members.sdk.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.MenuButtonAccessibilityDelegate;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;

@SuppressLint("ViewConstructor")
public final class MenuButton extends RelativeLayout implements FieldValueHandler {

    public static String TYPE = "menuButton";
    /**
     * Stays -1 when no icon image resolves; addTitle treats -1 as "no icon" and positions the
     * title without a sibling anchor.
     */
    public int iconViewId = -1;

    public TextView titleView;
    public ImageView iconView;
    public View accentBar;
    /**
     * Stays null unless the field carries the new-message indicator option.
     */
    public FormTextLabelTextView newMessageIndicator;

    @ColorInt
    public int accentColor;
    public Field field;
    public LinearLayout.LayoutParams layoutParams;
    public Context context;

    public MenuButton(Context context, Field field) {
        super(context);

        this.context = context;
        this.field = field;
        // Gives the field a back-reference to the view that renders it.
        field.view = this;
        accentColor = ColorUtils.colorForColorString(context, field.color);

        // This object is created before updateLayout runs because updateLayout mutates it in
        // place.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        updateLayout();

        setBackgroundResource(R.drawable.gardafen_menu_button);
        // Child order matters: addIcon sets iconViewId, which addTitle then reads to decide
        // whether to anchor RIGHT_OF the icon.
        addAccentBar();
        addIcon();
        addTitle();
        addNewMessageIndicator();

        // The top separator is always present; a bottom one is added only for the last row, so
        // stacked rows draw each dividing line once.
        addView(createSeparator(RelativeLayout.ALIGN_PARENT_TOP));

        if (field.params.contains("TDFieldOptionIsLast")) {
            addView(createSeparator(RelativeLayout.ALIGN_PARENT_BOTTOM));
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one assigned to the field after
                // construction still fires; with no listener the click does nothing.
                ClickActionListener listener = field.clickActionListener;
                if (listener != null) {
                    listener.onFieldClicked(field);
                }
            }
        });
        // newMessageIndicator may be null here when the field lacks that option.
        ViewCompat.setAccessibilityDelegate(this, new MenuButtonAccessibilityDelegate(MenuButton.this, field, newMessageIndicator, accentBar));
    }

    /**
     * Always returns true once the button is built and added.
     */
    public static boolean create(
            Context context,
            ViewGroup parent,
            Field field,
            int rootViewIndex) {
        MenuButton menuButton = new MenuButton(context, field);

        UIFactory.Helpers.addToRootView(menuButton, parent, rootViewIndex);

        // Field-specific layout params are applied only when the parent is a ConstraintLayout.
        if (parent instanceof ConstraintLayout) {
            UIFactory.Helpers.applyFieldLayoutParams(context, field);
        }

        return true;
    }

    public final void updateLayout() {
        // Margins come from field.padding in dp scaled by ApiInstance.density, with
        // field.topMargin added unscaled on top; e.g. padding.left 8 at density 2.5 gives 20 px.
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.gardafen_menu_button_height);
        layoutParams.setMargins(Math.round(field.padding.left * ApiInstance.density),
                Math.round(field.padding.top * ApiInstance.density) + field.topMargin,
                Math.round(field.padding.right * ApiInstance.density),
                Math.round(field.padding.bottom * ApiInstance.density));
        ViewGroup.LayoutParams current = getLayoutParams();
        // Only installs its own params when none are set yet or when they are still this same
        // object; if other params are current, they stay and only the stored object is updated.
        if (current == null || current == layoutParams) {
            setLayoutParams(layoutParams);
        }
    }

    public final View createSeparator(int verticalRule) {
        View separator = new View(context);
        separator.setBackgroundColor(getResources().getColor(R.color.menu_separator));
        // Full-width line whose height is the separator dimension, inset on both sides by the menu
        // padding; verticalRule pins it to the top or bottom edge.
        RelativeLayout.LayoutParams sep = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator));
        int dp10 = getResources().getDimensionPixelSize(R.dimen.gardafen_menu_button_padding);
        sep.leftMargin = dp10;
        sep.rightMargin = dp10;
        sep.addRule(verticalRule);
        separator.setLayoutParams(sep);
        return separator;
    }

    public final void addIcon() {
        int iconResourceId = Misc.getImageResourceId(context, field.image);
        // A resource id of 0 means no image matched, so no icon is added and iconViewId keeps -1.
        if (iconResourceId == 0)
            return;

        iconView = new ImageView(context);
        iconView.setImageResource(iconResourceId);
        iconView.setColorFilter(accentColor);

        // A 25 dp square using the display metrics density, e.g. 75 px at density 3.0.
        int sizeInPx = Math.round(25.0F * getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams iconViewLayoutParams = new RelativeLayout.LayoutParams(sizeInPx, sizeInPx);
        iconViewLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_menu_button_padding);
        iconViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconView.setLayoutParams(iconViewLayoutParams);
        // A generated id lets the title attach with RIGHT_OF.
        iconViewId = View.generateViewId();
        iconView.setId(iconViewId);
        addView(iconView);
    }

    public final void addTitle() {
        titleView = new TextView(context);
        if (field.params.contains("TDFieldOptionCapitalizeCharacters")) {
            // toUpperCase() without arguments follows the default locale.
            titleView.setText(field.title.toUpperCase());
        } else {
            titleView.setText(field.title);
        }
        applyFont();
        titleView.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Without an icon the title starts at the menu padding; with one it sits 12 dp to the
        // icon's right.
        if (iconViewId == -1) {
            titleLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_menu_button_padding);
        } else {
            titleLayoutParams.leftMargin = Math.round(12.0F * getResources().getDisplayMetrics().density);
            titleLayoutParams.addRule(RelativeLayout.RIGHT_OF, iconViewId);
        }
        titleView.setLayoutParams(titleLayoutParams);
        titleView.setLetterSpacing(Misc.getDefaultLetterSpacing(getContext()));
        addView(titleView);
    }

    public final void addAccentBar() {
        accentBar = new View(context);
        RelativeLayout.LayoutParams accentBarLayoutParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.gardafen_menu_button_bar_width),
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Top and bottom margins equal one separator thickness, keeping the bar inset from the
        // row's top and bottom edges by that amount.
        accentBarLayoutParams.bottomMargin = accentBarLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator);
        accentBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        accentBar.setLayoutParams(accentBarLayoutParams);
        accentBar.setBackgroundColor(accentColor);
        // Starts INVISIBLE; setActive toggles it between visible and invisible.
        accentBar.setVisibility(INVISIBLE);
        addView(accentBar);
    }

    /**
     * If the field has the option new message indicator (TDFieldOptionNewMessageIndicator),
     * adds a text view on the right side of the menu button
     */
    public final void addNewMessageIndicator() {
        if (!field.params.contains("TDFieldOptionNewMessageIndicator")) {
            return;
        }
        newMessageIndicator = new FormTextLabelTextView(context);
        int indicatorSize = getResources().getDimensionPixelSize(R.dimen.gardafen_menu_new_message_indicator_size);
        LayoutParams indicatorLayoutParams = new LayoutParams(indicatorSize, indicatorSize);
        indicatorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        indicatorLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        indicatorLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_text_view_bottom_padding);
        newMessageIndicator.setLayoutParams(indicatorLayoutParams);
        newMessageIndicator.setBackgroundResource(R.drawable.gardafen_textview_circle_design);
        // Starts hidden; callers reach it through getNewMessageIndicator to show it.
        newMessageIndicator.setVisibility(View.GONE);
        newMessageIndicator.setGravity(Gravity.CENTER);
        addView(newMessageIndicator);
    }

    @Override
    public void onConfigurationChanged() {
        // Font first, then margins, so both pick up the new configuration, including any change in
        // ApiInstance.density.
        applyFont();
        updateLayout();
    }

    @Override
    public Object getFieldValue() {
        return null;
    }

    @Override
    public void setFieldValue(Object value) {

    }

    @Override
    public void conditionalFieldAction() {

    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public int getBottomMargin() {
        // The row adds no extra bottom margin of its own.
        return 0;
    }

    public final void applyFont() {
        // Needs titleView to exist, so it is first called from addTitle after the TextView is
        // created.
        TDFont.setFont(titleView, TDFonts.callToActionButtonFont());
    }

    public FormTextLabelTextView getNewMessageIndicator() {
        return newMessageIndicator;
    }

    public void setActive(boolean active) {
        // Throws if called before addAccentBar has run, since accentBar would still be null.
        accentBar.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }
}
