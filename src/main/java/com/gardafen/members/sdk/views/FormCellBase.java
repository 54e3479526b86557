/*
 * Builds the shared base for form rows that show a title label beside an optional check button,
 * with separator lines above and below, all tied to one Field. The constructor links the field
 * back to this view. Subclasses then add children in a fixed order: the check button first, so
 * addTitleLabel can place the title to its left, then the title, then the borders. The bottom
 * border aligns to the title's id, and setHighlighted recolors both borders. Focus changes drive
 * the highlight, which tints the borders with the field's screen bar color, and setLayoutParams
 * turns the field's padding and option flags into the row's margins.
 */
package com.gardafen.members.sdk.views;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;


public abstract class FormCellBase extends RelativeLayout implements FieldValueHandler {

    // MARK: Properties

    public Field field;
    public MainActivity mainAct;
    public TextView titleLabel;
    public ImageView checkButton;
    public View topBorder, bottomBorder;
    /**
     * Screen density, used to scale the field's padding values into pixels.
     */
    public float density;

    public FormCellBase(MainActivity activity, Field field) {
        super(activity);
        density = activity.getResources().getDisplayMetrics().density;

        this.mainAct = activity;
        this.field = field;
        // Gives the Field a reference to this row, so from here on the row and the field point at
        // each other.
        field.view = this;

        // Below API 26 the row gets the text-field background drawable; on 26 and up no background
        // is set here.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 26)
            this.setBackgroundResource(R.drawable.gardafen_bg_text_field);
    }

    // MARK: Common layout methods
    // ---------------------------
    public void addTitleLabel() {
        this.addTitleLabel(Color.BLACK);
    }
    /**
     * Must run after checkButton is created and given its id, because the LEFT_OF rule reads that
     * id; with no check button the label keeps a 20 dp right margin instead (40 px at density 2).
     */
    public void addTitleLabel(int color) {
        titleLabel = new TextView(mainAct);
        titleLabel.setMinimumHeight(mainAct.pixDimen(R.dimen.gardafen_cell_height));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        if (checkButton != null) {
            params.addRule(RelativeLayout.LEFT_OF, checkButton.getId());
        }
        else {
            params.rightMargin = (int)Math.round(20f * density);
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.gardafen_cell_title_padding);
        titleLabel.setPadding(padding, padding, padding, padding);
        titleLabel.setEllipsize(TextUtils.TruncateAt.END);

        // addBottomBorder aligns to this id, so the title must exist before the bottom border is
        // added.
        titleLabel.setId(R.id.cell_check_title_label);
        titleLabel.setLayoutParams(params);
        // Applies the field body font; onConfigurationChanged calls the same method to reapply it.
        setTextSize();
        titleLabel.setTextColor(color);
        titleLabel.setGravity(Gravity.CENTER_VERTICAL);
        titleLabel.setLetterSpacing(Misc.getDefaultLetterSpacing(getContext()));

        this.addView(titleLabel);
    }
    public void addTopBorder() {
        topBorder = new View(mainAct);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.gardafen_general_separator));
        topBorder.setLayoutParams(params);
        topBorder.setBackgroundColor(getResources().getColor(R.color.secondaryGrayColor));

        this.addView(topBorder);
    }
    /**
     * Needs titleLabel, since the border aligns to the title's bottom edge; setHighlighted also
     * expects both borders to have been added.
     */
    public void addBottomBorder() {
        bottomBorder = new View(mainAct);
        bottomBorder.setId(R.id.cell_bottom_border);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.gardafen_general_separator));
        params.addRule(RelativeLayout.ALIGN_BOTTOM, titleLabel.getId());
        bottomBorder.setLayoutParams(params);
        bottomBorder.setBackgroundColor(getResources().getColor(R.color.secondaryGrayColor));

        this.addView(bottomBorder);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Losing focus always clears the highlight, while gaining focus highlights only outside
        // touch mode, such as keyboard or D-pad navigation, so a tap alone never tints the row.
        if (!gainFocus) {
            setHighlighted(false);
        }
        else if (!isInTouchMode()) {
            setHighlighted(true);
        }
    }
    public void setHighlighted(boolean isHighlighted) {
        int color = getBorderColor(isHighlighted);
        topBorder.setBackgroundColor(color);
        bottomBorder.setBackgroundColor(color);
    }
    /**
     * Highlighted rows use the screen's bar color when the field has a screen and light green
     * otherwise; unhighlighted rows use the same secondary gray the borders start with.
     */
    public int getBorderColor(boolean isHighlighted) {
        if (isHighlighted) {
            int color;
            if (field != null && field.screen != null)
                color = ColorUtils.colorForColorString(mainAct, field.screen.barColor);
            else
                color = getResources().getColor(R.color.lightGreenColor);
            return color;
        }
        else
            return getResources().getColor(R.color.secondaryGrayColor);
    }

    @Override
    public int getBottomMargin() {
        // Only fields whose params contain "TDFieldOptionIsLast" get the extra text-field bottom
        // padding; all others return 0.
        return field.params.contains("TDFieldOptionIsLast")
                ? getResources().getDimensionPixelSize(R.dimen.gardafen_text_field_bottom_padding)
                : 0;
    }

    /**
     * Worked example at density 2 with padding left 10 and a 16 px horizontal margin: indent
     * doubles the margin to 32, giving a left margin of 20 + 32 = 52; a footer field drops the
     * horizontal part, leaving 20.
     */
    public void setLayoutParams() {
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        // The separator thickness is subtracted from the scaled bottom padding, so bottom 8 at
        // density 2 with a 1 px separator gives 15.
        int bottomMargin = Math.round(field.padding.bottom * density) - getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator);

        if (field.params.contains("TDFieldOptionIndent"))
            horizontalMargin *= 2;

        if (field.isFooter())
            horizontalMargin = 0;

        // Conditional-switch dropdown rows ignore padding.bottom and use the fixed vertical
        // margin. Their top margin is written into field.topMargin, so it stays on the field and
        // is read below.
        if(field.params.contains("TDFieldOptionDropdownConditionalSwitch")){
            if(field.params.contains("TDFieldOptionDropdownFirst") && !field.params.contains("TDFieldOptionSkipVerticalPadding"))
                field.topMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_form_text_field_vertical_margin);
            else field.topMargin = 0;
            bottomMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_form_text_field_vertical_margin);
        }
        
        // LinearLayout.LayoutParams are built here, with width matching the parent and height
        // wrapping the content.
        ViewGroup.MarginLayoutParams margin = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        margin.setMargins(Math.round(field.padding.left * density) + horizontalMargin,
                Math.round(field.padding.top * density) + field.topMargin,
                Math.round(field.padding.right * density) + horizontalMargin,
                bottomMargin);
        this.setLayoutParams(margin);
    }
    public void setTextSize() {
        TDFont titleFont = TDFonts.fieldBodyFont();
        TDFont.setFont(titleLabel, titleFont);
    }

    @Override
    public void onConfigurationChanged() {
        setTextSize();
    }

    @Override
    public Field getField() {
        return field;
    }
}
