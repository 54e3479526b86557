/*
 * Clickable row for a button field, built from the Field's image, color, title and params. The
 * constructor sets the row's own layout params first, then adds an optional tinted icon and an
 * optional title, and makes the row a single focus and click target. Clicks go to the field's
 * clickActionListener. It holds no value, so the FieldValueHandler value methods do nothing.
 * create builds the view and adds it to the root through UIFactory helpers.
 */
package com.gardafen.members.sdk.views;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.ActionableLabelAccessibilityDelegate;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;
import com.gardafen.members.sdk.views.form.text.utils.AutomationTestingUtilKt;


public final class CustomButton extends LinearLayout implements FieldValueHandler {

    public Field field;
    public FormTextLabelTextView titleView;
    public static String TYPE = "button";

    @Override
    public void onConfigurationChanged() {
        applyTitleFont();
    }

    public final void applyTitleFont() {
        if (titleView != null) {
            TDFont.setFont(titleView, TDFonts.fieldBodyFont().inBold());
        }
    }

    public CustomButton(Activity act, Field f) {
        super(act);
        field = f;
        // Back-reference from the field to this view, set before any other setup.
        field.view = this;

        Resources resources = getResources();
        float density = resources.getDisplayMetrics().density;

        // Margins and gravity depend on field.params and must be set before the children are
        // added.
        setLayoutPosition(density);

        if (!field.image.isEmpty()) {
            ImageView imageView = new ImageView(act);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The image name is turned into a drawable resource name, e.g. "Arrow-Right" becomes
            // "arrow_right"; if no such drawable exists the id is 0 and the icon is still added,
            // but empty.
            String drawableName = field.image.toLowerCase().replace("-", "_");
            int drawableId = act.getResources().getIdentifier(drawableName, "drawable", act.getPackageName());
            if (drawableId != 0) {
                imageView.setImageResource(drawableId);
            }
            if (!field.color.isEmpty()) {
                imageView.setColorFilter(ColorUtils.colorForColorString(act, field.color));
            } else {
                imageView.setColorFilter(Color.BLACK);
            }

            // The icon is kept out of accessibility, so the row's description is what is read.
            imageView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            addView(imageView);
        }

        if (!field.title.isEmpty()) {
            titleView = new FormTextLabelTextView(act, field);
            titleView.setText(field.title);
            titleView.setDefaultKerning();
            addView(titleView);

            LinearLayout.LayoutParams lpt = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpt.leftMargin = Math.round(10 * density);
            lpt.gravity = Gravity.CENTER_VERTICAL;
            titleView.setLayoutParams(lpt);
        }

        // Does nothing when there is no title.
        applyTitleFont();

        setOnClickListener(clickListener);
        setFocusable(true);
        // Children cannot take focus, so the whole row acts as one focusable and clickable
        // element.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        if (ApiInstance.isAutomatedTesting) {
            // In automated testing the description is "_Button_" + field name + "|" + screen name
            // instead of the title.
            setContentDescription(new StringBuilder().append("_Button_").append(field.name).append("|").append(AutomationTestingUtilKt.screenName(field)).toString());
        } else if (!field.title.isEmpty()) {
            setContentDescription(field.title);
        }

        setBackgroundResource(R.drawable.gardafen_bg_general_focusable);

        ViewCompat.setAccessibilityDelegate(this, new ActionableLabelAccessibilityDelegate(this, field, titleView));
    }

    /**
     * Returns the result of addFieldWithParams; for a ConstraintLayout root the field's
     * constraints are applied only after the view has been added.
     */
    public static boolean create(MainActivity act, ViewGroup rootView, Field field, int index) {
        CustomButton customButton = new CustomButton(act, field);

        UIFactory.Helpers helpers = UIFactory.Helpers;
        boolean result = helpers.addFieldWithParams(act, rootView, index, customButton, field);

        if (rootView instanceof ConstraintLayout) {
            helpers.applyFieldLayoutParams(act, field);
        }
        return result;
    }

    private LinearLayout.LayoutParams getLinearLayoutPosition() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Options are checked in this order and only the first match applies; GravityCenter sets
        // this layout's own content gravity instead of the params gravity.
        if (field.params.contains("TDFieldOptionCenter")) {
            lp.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (field.params.contains("TDFieldOptionRight")) {
            lp.gravity = Gravity.END;
        } else if (field.params.contains("TDFieldOptionLeft")) {
            lp.gravity = Gravity.START;
        } else if (field.params.contains("TDFieldOptionGravityCenter")) {
            this.setGravity(Gravity.CENTER);
        }

        return lp;
    }

    private RelativeLayout.LayoutParams getRelativeLayoutPosition() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // In inline mode, right alignment is the only option honored.
        if (field.params.contains("TDFieldOptionRight")) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        return lp;
    }

    public final boolean isInlineLayout() {
        boolean isSameLine = false;

        if (field.params.contains("TDFieldOptionSingleLine") || field.params.contains("TDFieldOptionSameLine")) {
            isSameLine = true;
        }

        return isSameLine;
    }

    private void setLayoutPosition(float density) {
        ViewGroup.MarginLayoutParams lp;
        int left;
        int right;

        // Inline buttons get no general horizontal margin; other buttons get it on the right, and
        // on the left too unless the field is a footer.
        if (isInlineLayout()) {
            lp = getRelativeLayoutPosition();

            right = 0;
            left = 0;
        } else {
            lp = getLinearLayoutPosition();

            right = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
            left = field.isFooter() ? 0 : getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        }

        // Each margin is field padding in dp times density plus the extra margin, e.g. left
        // padding 8 at density 2 with a 16 px general margin gives 32 px; field.topMargin is added
        // as-is without scaling.
        lp.setMargins(Math.round(field.padding.left * density) + left, Math.round(field.padding.top * density) + field.topMargin, Math.round(field.padding.right * density) + right, Math.round(field.padding.bottom * density));
        setLayoutParams(lp);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a listener a click does nothing.
            if (field.clickActionListener != null) {
                Field field = CustomButton.this.field;
                field.clickActionListener.onFieldClicked(field);
            }
        }
    };

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public Object getFieldValue() {
        return null;
    }

    @Override
    public void setFieldValue(Object fieldValue) {
    }

    @Override
    public void conditionalFieldAction() {
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }
}
