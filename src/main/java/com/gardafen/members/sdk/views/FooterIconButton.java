/*
 * A clickable footer row built from a Field: an optional icon followed by an optional bold title
 * label, laid out side by side, with gravity, margins, colours and font taken from the field.
 * create() builds one and passes it to UIFactory.Helpers, and the constructor stores the view in
 * field.view. onTouchEvent shows a dimmed pressed look on down and move, and on up it reaches the
 * field's clickActionListener through clickListener. setEnabled and setIconTint recolour the
 * parts. As a FieldValueHandler it holds no value.
 */
package com.gardafen.members.sdk.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.ActionableLabelAccessibilityDelegate;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;


@SuppressLint("ViewConstructor")
public final class FooterIconButton extends LinearLayout implements FieldValueHandler {

    public static String TYPE = "footerIconButton";

    public Field field;
    public ImageView icon;
    public FormTextLabelTextView label;
    /**
     * Kept as a field so updateMargins can rewrite the margins on the same object and reapply it;
     * gravity is set only in the constructor.
     */
    public LinearLayout.LayoutParams layoutParams;

    /**
     * The normal label colour, restored after a press or on re-enabling; it stays black when the
     * field gives no colour string.
     */
    public int textColor = Color.BLACK;

    public Context context;

    /**
     * Returns the validity reported by addFieldWithParams; for a ConstraintLayout container, the
     * field's layout params are applied as well.
     */
    public static boolean create(Context context, ViewGroup container, Field field, int index) {
        FooterIconButton button = new FooterIconButton(context, field);
        boolean isValid = UIFactory.Helpers.addFieldWithParams(context, container, index, button, field);

        if (container instanceof ConstraintLayout) {
            UIFactory.Helpers.applyFieldLayoutParams(context, field);
        }

        return isValid;
    }

    public FooterIconButton(Context context, Field field) {
        super(context);
        this.context = context;
        this.field = field;

        this.layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The first matching option wins, so Center beats Right and Right beats Left; with none,
        // gravity keeps its LayoutParams default.
        if (field.params.contains("TDFieldOptionCenter")) {
            this.layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (field.params.contains("TDFieldOptionRight")) {
            this.layoutParams.gravity = Gravity.RIGHT;
        } else if (field.params.contains("TDFieldOptionLeft")) {
            this.layoutParams.gravity = Gravity.LEFT;
        }

        updateMargins();
        this.setGravity(Gravity.CENTER_VERTICAL);

        // The two built-in button names use bundled icons. Any other field's image name is turned
        // into a drawable name, so "Arrow-Right" becomes "arrow_right".
        if (field.name.equals("activateButton")) {
            addIcon(R.drawable.icn_activate);
        } else if (field.name.equals("loginButton")) {
            addIcon(R.drawable.icn_lock);
        } else {
            int resourceId = context.getResources().getIdentifier(field.image.toLowerCase().replace("-", "_"), "drawable", context.getPackageName());

            // getIdentifier gives 0 when no such drawable exists; the button then has no icon and
            // icon stays null.
            if (resourceId != 0) {
                addIcon(resourceId);
            }
        }

        if (!field.textColor.isEmpty()) {
            this.textColor = ColorUtils.colorForColorString(context, field.textColor);
        }

        // Without a title no label is made, so label stays null and the null checks elsewhere skip
        // it.
        if (!field.title.isEmpty()) {
            label = new FormTextLabelTextView(context, field);
            label.setText(field.title);

            if (ApiInstance.isAutomatedTesting) {
                label.setContentDescription("_FooterIconButton|" + field.title);
            }

            // Must come after label is assigned, because updateFont sets the font on this.label.
            updateFont();

            label.setPadding(
                getResources().getDimensionPixelSize(R.dimen.gardafen_footer_icon_button_label_left_padding),
                getResources().getDimensionPixelSize(R.dimen.gardafen_footer_icon_button_label_top_padding),
                0,
                0
            );

            label.setDefaultKerning();
            // Leaves the label with no click listener of its own; the row's clickListener carries
            // the field action.
            label.setOnClickListener(null);
            addView(label);

            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            label.setLayoutParams(params);
            label.setTextColor(this.textColor);
        }

        this.setFocusable(true);
        // Blocking descendant focus makes the row a single focus stop. Its content description is
        // copied from the label, and is null when there is no title.
        this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.setContentDescription(label != null ? label.getContentDescription() : null);
        this.setOnClickListener(clickListener);
        this.setBackgroundResource(R.drawable.gardafen_bg_general_focusable);
        // The delegate receives the row, the field and the label, which may be null.
        ViewCompat.setAccessibilityDelegate(this, new ActionableLabelAccessibilityDelegate(this, field, label));
        // Links the field back to this view so code holding the field can reach it.
        this.field.view = this;
    }

    /**
     * When pressed, the icon is set to 0.55 alpha and the label to the highlight variant of
     * textColor; when released, both return to full alpha and textColor. The icon's colour filter
     * is not changed here.
     */
    private void setPressedState(boolean pressed) {
        if (pressed) {
            if (this.icon != null) {
                this.icon.setAlpha(0.55f);
            }

            if (this.label != null) {
                label.setTextColor(ColorUtils.getHighlightColor(this.textColor));
            }
        } else {
            if (this.icon != null) {
                this.icon.setAlpha(1.0f);
            }
            if (this.label != null) {
                this.label.setTextColor(this.textColor);
            }
        }
    }

    /**
     * Creates the icon at its natural size, keeps it out of accessibility, tints it and appends it
     * to the row. When called from the constructor, this runs before the label is added, so the
     * icon comes first.
     */
    public final void addIcon(@DrawableRes int resourceId) {
        this.icon = new ImageView(this.context);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.icon.setLayoutParams(params);
        this.icon.setImageResource(resourceId);
        this.icon.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        setIconTint();

        this.addView(this.icon);
    }

    public final void updateMargins() {
        // Does nothing until both field and layoutParams are set.
        if (this.field == null || this.layoutParams == null) {
            return;
        }

        // Footer fields drop this horizontal margin. With density 2, padding.left 8 and a 16 px
        // margin, the left margin is 16 + 16 = 32 px.
        int horizontalFieldMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);

        if (this.field.isFooter()) {
            horizontalFieldMargin = 0;
        }

        // Added after the density scaling, so topMargin is taken as pixels; the bottom margin gets
        // only scaled padding.
        int topMargin = this.field.topMargin;

        this.layoutParams.setMargins(
                Math.round(this.field.padding.left * ApiInstance.density) + horizontalFieldMargin,
                Math.round(this.field.padding.top * ApiInstance.density) + topMargin,
                Math.round(this.field.padding.right * ApiInstance.density) + horizontalFieldMargin,
                Math.round(ApiInstance.density * this.field.padding.bottom)
        );

        // The chat style overrides both side margins from ChatBubble sizes, which replaces the
        // padding-based values above.
        if (this.field.params.contains("TDFieldOptionStyleChat")) {
            this.layoutParams.leftMargin = 2 * ChatBubble.getIconMargin() + ChatBubble.getIconSize();
            this.layoutParams.rightMargin = ChatBubble.getMarginLabel() * 2;
        }

        // Setting the params again applies the new margins in the next layout.
        this.setLayoutParams(this.layoutParams);
    }

    public final void updateFont() {
        TDFont tdFont = TDFonts.fieldBodyFont().inBold();

        // When limitFontScale reports true for the field, the three-argument setFont is used with
        // 1.2; otherwise the plain call is used.
        if (TDFont.limitFontScale(this.field)) {
            TDFont.setFont(this.label, tdFont, 1.2f);
        } else {
            TDFont.setFont(this.label, tdFont);
        }
    }

    /**
     * Reapplies font and margins, since the dimension resources and font settings they read can
     * change with the configuration.
     */
    @Override
    public void onConfigurationChanged() {
        updateFont();
        updateMargins();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no click action, or while disabled, default touch handling applies (a disabled view
        // takes the touch without clicking) and the pressed look is never shown.
        if (this.field.clickActionListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }

        // Down and move show the pressed look; every other action, including up and cancel, clears
        // it.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setPressedState(true);
        } else {
            setPressedState(false);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only an up fires the click, so a cancelled gesture never calls the field action.
            callOnClick();
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Forwards a click to the field's action listener. It is reached through callOnClick on
     * touch-up or through any other performClick.
     */
    public View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (field.clickActionListener != null) {
                field.clickActionListener.onFieldClicked(field);
            }
        }
    };

    /**
     * When disabled, the label and icon are drawn light grey and the label is made non-clickable;
     * enabling restores textColor and the field tint.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            if (this.label != null) {
                this.label.setTextColor(this.textColor);
                this.label.setClickable(true);
            }
            if (icon != null) {
                setIconTint();
            }

        } else {
            if (this.label != null) {
                this.label.setTextColor(Color.LTGRAY);
                this.label.setClickable(false);
            }
            if (icon != null) {
                this.icon.setColorFilter(Color.LTGRAY);
            }
        }
    }

    /**
     * Expects icon to be non-null; the callers here run it only after creating or null-checking
     * the icon. An empty field colour leaves any existing filter as it is.
     */
    public void setIconTint() {
        if (!this.field.color.isEmpty()) {
            this.icon.setColorFilter(ColorUtils.colorForColorString(this.context, this.field.color));
        }
    }

    // ----------------------------------------------------------------------
    // FieldValueHandler
    // ----------------------------------------------------------------------

    @Override
    public Field getField() {
        return this.field;
    }

    /**
     * The button carries no value: reads give null, writes and conditional actions do nothing, and
     * the bottom margin is 0.
     */
    @Override
    public Object getFieldValue() {
        return null;
    }

    @Override
    public void setFieldValue(Object object) {
    }

    @Override
    public void conditionalFieldAction() {
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    public ImageView getIcon() {
        return icon;
    }
}
