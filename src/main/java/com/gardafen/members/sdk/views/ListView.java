/*
 * Renders a field's options as a vertical list: an optional colored title, then one ListItemView
 * per option, each marked with a dot or, under TDFieldOptionNumber, a number. TDFieldOptionBold
 * and the field text color are applied to each item after it is built, and updateLayout runs again
 * when the bullet text or font changes. Margins come from the field padding plus a general
 * horizontal margin. onConfigurationChanged applies fonts, item spacing and item layout again.
 */
package com.gardafen.members.sdk.views;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.IFieldControllerActions;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;


import java.util.ArrayList;

final public class ListView extends LinearLayout implements FieldValueHandler {

    // The type code found in API responses for this view type
    public static String TYPE = "list";
    public Field field;

    // Accounts for the margins that are applied to each field
    public LinearLayout.LayoutParams layoutParams;

    public FormTextLabelTextView titleLabel;

    public ArrayList<ListItemView> items = new ArrayList<>();

    public ListView(ActivityBase activityBase, Field field, IFieldControllerActions controllerActions) {
        super(activityBase);

        this.field = field;
        field.view = this;
        this.setOrientation(LinearLayout.VERTICAL);

        this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The field is assigned before this call because the margins read field.padding.
        updateLayoutParams();

        // Header label
        if (!field.title.isEmpty()) {
            // Created only for a non-empty title, so titleLabel may stay null.
            titleLabel = new FormTextLabelTextView(activityBase);
            titleLabel.setFormTextLabelAccessibilityDelegate(field);
            addView(titleLabel);
            titleLabel.setText(field.title);
            if (!field.textColor.isEmpty()) {
                titleLabel.setTextColor(ColorUtils.colorForColorString(activityBase, field.textColor));
            }
        }

        // Items
        for (FieldOption item : field.options) {
            // In automated testing mode each option is renamed and given the list's screen before
            // the item view copies them. The name is the list name followed by the option's index,
            // so "plans" and index 2 give "plans2". indexOf returns the first equal option, so
            // names match positions only while the options are distinct.
            if (ApiInstance.isAutomatedTesting) {
                // Unique item names for automated testing
                item.name = field.name + field.options.indexOf(item);
                // Items share the list's screen
                if (item.field == null) { item.field = new Field(); }
                item.field.screen = field.screen;
            }
            ListItemView itemView = new ListItemView(activityBase, item, controllerActions);

            // Optionally bold
            if (field.params.contains("TDFieldOptionBold")) {
                TDFont.setFont(itemView.content, TDFonts.boldFont());
                itemView.updateLayout();
            }

            // Bullet or number field option
            if (field.params.contains("TDFieldOptionNumber")) {
                // Numbers start at 1, so the third option reads "3.".
                String text = String.format("%d.", (field.options.indexOf(item) + 1));
                itemView.bullet.setText(text);
                itemView.updateLayout();
            }

            // Apply color to text and bullets
            if (!field.textColor.isEmpty()) {
                // One parsed color is used for both the bullet and the text.
                int color = ColorUtils.colorForColorString(activityBase, field.textColor);
                itemView.bullet.setTextColor(color);
                itemView.content.setTextColor(color);
            }

            // The item is added first because addView supplies the LinearLayout params whose top
            // margin is then set to the item spacing dimension.
            addView(itemView);

            ((LayoutParams)itemView.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_list_item_view_bottom_padding);
            items.add(itemView);
        }
    }

    // static function to load this view
    static public boolean create(ActivityBase activityBase, ViewGroup rootView, Field field, int level, IFieldControllerActions controllerActions) {
        // Constructing the list registers it as field.view; it is then attached at the given level
        // and the field's layout parameters are applied.
        ListView listView = new ListView(activityBase, field, controllerActions);
        UIFactory.Helpers.addToRootView(listView, rootView, level);

        UIFactory.Helpers.applyFieldLayoutParams(activityBase, field);

        return true;
    }

    // Accounts for a possible custom layout from field defined padding
    public final void updateLayoutParams() {
        // Left and right get the field padding in pixels plus the general horizontal margin; top
        // and bottom get only the padding. Example: padding.left 4 at density 3.0 with a 16 px
        // margin gives 28 px.
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        layoutParams.setMargins(
                Math.round(ApiInstance.density * field.padding.left) + horizontalMargin,
                Math.round(ApiInstance.density * field.padding.top),
                Math.round(ApiInstance.density * field.padding.right) + horizontalMargin,
                Math.round(ApiInstance.density * field.padding.bottom));
        setLayoutParams(layoutParams);
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public void setFieldValue(Object fieldValue) {
        // not defined for this class
    }

    @Override
    public Object getFieldValue() {
        return null;
    }

    @Override
    public void conditionalFieldAction() {
    }

    @Override
    public int getBottomMargin() {
        // Space below the list, read from a dimension resource on each call.
        return getResources().getDimensionPixelSize(R.dimen.gardafen_list_view_bottom_padding);
    }

    @Override
    public void onConfigurationChanged() {

        // Bold lists use the bold font for the title too; other lists use the standard field title
        // font.
        if (titleLabel != null) {
            if (field.params.contains("TDFieldOptionBold")) {
                TDFont.setFont(titleLabel, TDFonts.boldFont());
            } else {
                TDFont.setFont(titleLabel, TDFonts.fieldTitleLabelFont());
            }
        }

        // Only ListItemView children are updated; the type check skips the title label.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListItemView) {
                ListItemView itemView = (ListItemView)getChildAt(i);
                if (itemView.content != null) {
                    if (field.params.contains("TDFieldOptionBold")) {
                        TDFont.setFont(itemView.content, TDFonts.boldFont());
                    } else {
                        // Items that are not bold let the text view apply its own font again.
                        itemView.content.onConfigurationChanged();
                    }

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)itemView.getLayoutParams();
                    // Spacing and bullet widths are recomputed, since the dimension and density
                    // may differ after the change.
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_list_item_view_bottom_padding);
                    itemView.setLayoutParams(layoutParams);
                    itemView.updateLayout();
                }
            }
        }
    }
}
