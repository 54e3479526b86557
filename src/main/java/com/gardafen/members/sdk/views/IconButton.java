/*
 * Builds a tappable row for a server-defined field: an optional drawable icon on the left, a bold
 * title label, and a caret at the right edge that a hidden progress spinner can replace while work
 * runs. The constructor first reads size, padding, color and font overrides from the field's
 * field_data. It then adds the child views in an order that lets the label anchor to the icon and
 * caret ids, and sets the background and margins. The update methods recompute layout from density
 * and dimension resources, so onConfigurationChanged can run them again. Taps go to the field's
 * click listener, and the indicator methods swap the caret and the spinner.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ButtonUtils;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.IndicatorViewActions;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.spinner.ProgressSpinner;


import org.json.JSONObject;

public class IconButton extends RelativeLayout implements FieldValueHandler, IndicatorViewActions {

    // The type code found in API responses for this view type
    public static String TYPE = "iconButton";

    /**
     * Row height in dp, used as the icon's minimum height; a "height" entry in field_data
     * overrides it before any child view is built.
     */
    public final int defaultHeight = 80;
    public int height = defaultHeight;

    /**
     * Horizontal padding in dp around the icon, caret and spinner; getHorizontalPadding turns it
     * into pixels.
     */
    public final int defaultHPadding = 10;
    public int hPadding = defaultHPadding;

    public Context context;
    public Field field;
    public TextView label;
    public ImageView icon;
    public ImageView caret;
    public ProgressSpinner spinner;

    /**
     * Outer margins for the row inside a LinearLayout parent, filled by updateMargins.
     */
    public LinearLayout.LayoutParams layoutParams;
    public RelativeLayout.LayoutParams labelLayoutParams;
    /**
     * Drawable id resolved from field.image, or 0 when no drawable matched; updateIconLayout
     * applies it again on every call.
     */
    public int iconResource;
    public RelativeLayout.LayoutParams iconLayoutParams;
    /**
     * Tint for the icon; null leaves the drawable untinted.
     */
    public Integer iconColor;
    // Color.WHITE (-1) means no custom caret color
    public int caretColor = Color.WHITE;
    public RelativeLayout.LayoutParams caretLayoutParams;
    public RelativeLayout.LayoutParams spinnerLayoutParams;

    /**
     * Label size in sp; -1 keeps the bold font's own size.
     */
    public float fontSize = -1;
    /**
     * Only "medium" and "light" change the weight; null, empty or any other value keeps bold.
     */
    public String fontWeight = null;


    public IconButton(Context context, Field field) {
        super(context);
        this.context = context;
        this.field = field;
        this.field.view = this;

        this.layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs before any child is built, since addIcon, addCaret and updateFont read the
        // overrides it sets.
        readFieldData();

        // Order is icon, spinner, caret, label
        addIcon();
        addSpinner();
        addCaret();
        // The label comes last because its RIGHT_OF and LEFT_OF rules need the icon id and, when
        // present, the caret id.
        addLabel();

        updateBackground();
        updateMargins();

        setOnClickListener(v -> notifyFieldClicked(field, v));
    }

    /**
     * Forwards a tap to the field's clickActionListener, passing only the field; when no listener
     * is set the tap is ignored.
     */
    public static void notifyFieldClicked(Field field, View view) {
        ClickActionListener clickActionListener = field.clickActionListener;
        if (clickActionListener != null) {
            clickActionListener.onFieldClicked(field);
        }
    }

    // Static function to load this view
    public static boolean create(Context context, ViewGroup parentView, Field field, int level) {
        // Constructing the view also registers it as field.view; it is then attached at the given
        // level and the field's layout parameters are applied.
        IconButton iconButton = new IconButton(context, field);
        UIFactory.Helpers.addToRootView(iconButton, parentView, level);
        UIFactory.Helpers.applyFieldLayoutParams(context, field);

        return true;
    }

    public final void updateMargins() {
        if (layoutParams == null) {
            return;
        }

        // The default side inset comes from a dimension resource; footers and fields with
        // TDFieldOptionEdgeToEdge drop it, so only the field's own padding remains.
        int edgeToEdge = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        boolean isEdgeToEdge = field.isFooter() || field.params.contains("TDFieldOptionEdgeToEdge");
        if (isEdgeToEdge) {
            edgeToEdge = 0;
        }

        // Each side is the field padding in dp scaled to pixels plus the inset, and
        // field.topMargin is added to the top unscaled. Example: padding.left 5 at density 2.0
        // with a 16 px inset gives a 26 px left margin.
        layoutParams.setMargins(Math.round(field.padding.left * ApiInstance.density) + edgeToEdge,
                Math.round(field.padding.top * ApiInstance.density) + field.topMargin,
                Math.round(field.padding.right * ApiInstance.density) + edgeToEdge,
                Math.round(field.padding.bottom * ApiInstance.density));
        setLayoutParams(layoutParams);

        // Children are laid out again as well, so one call refreshes the whole row. Caret params
        // exist only when addCaret built a caret, so the spinner and caret updates are skipped
        // without one.
        updateIconLayout();
        updateLabelLayout();
        if (caret != null) {
            updateSpinnerLayout();
            updateCaretLayout();
        }
    }

    // Add the caret icon to the right of the view
    public final void addCaret() {

        // No caret when the action shows a HUD
        if (field.action.data != null && (field.action.data.optBoolean("showHUD") || field.action.data.optInt("showHUD", 0) == 1)) {
            // showHUD counts when it is boolean true or the integer 1. Leaving caret null also
            // turns the loading indicator methods into no-ops and drops the label's LEFT_OF rule.
            return;
        }

        caret = new ImageView(context);
        caret.setId(View.generateViewId());
        // TDFieldOptionNoImage removes only the arrow drawable; the caret view still exists, so
        // the spinner can still take its place.
        if (!field.params.contains("TDFieldOptionNoImage")) {
            caret.setImageResource(R.drawable.icn_carrot_fwd_12);
        }
        // A caretColor equal to Color.WHITE, whether it is the default or white was set in
        // field_data, falls back to the brand primary color.
        if (caretColor != Color.WHITE) {
            caret.setColorFilter(caretColor);
        } else {
            caret.setColorFilter(ColorUtils.brandPrimaryColor(context));
        }

        caretLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        caretLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        caretLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        updateCaretLayout();
        addView(caret);
    }

    /**
     * The left margin is hPadding; the right margin is a fixed 15 dp, for example 30 px at density
     * 2.0.
     */
    public final void updateCaretLayout() {
        int padding = getHorizontalPadding();
        caretLayoutParams.setMargins(padding, 0, Math.round(15 * ApiInstance.density), 0);
        caret.setLayoutParams(caretLayoutParams);
    }

    public final void updateBackground() {
        // An empty field.color gives a white background; the color is wrapped in a state-list
        // drawable built by ButtonUtils.
        int bgColor = (!field.color.isEmpty()) ? ColorUtils.colorForColorString(context, field.color) : Color.WHITE;
        Drawable backgroundAnimation = ButtonUtils.createButtonAnimationStateList(bgColor, 0);
        setBackground(backgroundAnimation);
    }

    // Add the icon image to the left of the view
    public final void addIcon() {

        // Set the image
        icon = new ImageView(context);
        icon.setId(View.generateViewId());

        // The tint is set before any drawable, so it also applies to the image set below.
        if (iconColor != null) {
            icon.setColorFilter(iconColor);
        }

        if (!field.image.isEmpty()) {
            // Image names map to drawable resource names by lower-casing them and replacing
            // hyphens, so "Card-Lock" becomes "card_lock"; a name with no matching drawable leaves
            // iconResource at 0.
            String imageName = field.image.toLowerCase().replace("-", "_");
            int resIconId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            if (resIconId != 0) {
                iconResource = resIconId;
                icon.setImageResource(iconResource);
            }
        }

        iconLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        updateIconLayout();

        addView(icon);
    }

    public final void updateIconLayout() {
        // The icon's minimum height is height in dp converted to pixels (80 dp is 160 px at
        // density 2.0), which gives the row its minimum height.
        icon.setMinimumHeight(Math.round(height * ApiInstance.density));
        icon.setImageResource(iconResource);

        int padding = getHorizontalPadding();
        // Equal hPadding on both sides separates the icon from the row edge and from the label.
        iconLayoutParams.setMargins(padding, 0, padding, 0);
        icon.setLayoutParams(iconLayoutParams);
    }

    // Add the label text between the icon and the caret
    public final void addLabel() {

        label = new TextView(context);

        // Full width bounded by the RIGHT_OF and LEFT_OF rules, so long titles stay between the
        // icon and the caret.
        labelLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        labelLayoutParams.addRule(RelativeLayout.RIGHT_OF, icon.getId());

        // Keep the label left of the caret when there is one
        if (caret != null) {
            labelLayoutParams.addRule(RelativeLayout.LEFT_OF, caret.getId());
        }

        // Set the text color
        if (field.textColor.isEmpty()) {
            label.setTextColor(Color.BLACK);
        } else {
            label.setTextColor(ColorUtils.colorForColorString(context, field.textColor));
        }

        updateLabelLayout();

        label.setText(field.title);
        label.setId(View.generateViewId());
        setLabelFor(label.getId());
        updateFont();

        addView(label);
    }

    public final void updateLabelLayout() {
        int verticalMargins = getResources().getDimensionPixelSize(R.dimen.gardafen_general_label_vertical_margin);
        // Only vertical margins; horizontal spacing comes from the icon and caret margins.
        labelLayoutParams.setMargins(0, verticalMargins, 0, verticalMargins);
        label.setLayoutParams(labelLayoutParams);
    }

    // Add a hidden spinner at the right edge, where the caret sits
    public final void addSpinner() {
        spinner = new ProgressSpinner(context);
        spinner.setId(View.generateViewId());

        spinnerLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        spinnerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        spinnerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // Hidden until startActivityIndicatorView runs; GONE means it takes no space in the
        // meantime.
        spinner.setVisibility(GONE);

        updateSpinnerLayout();
        addView(spinner);
    }

    public final void updateSpinnerLayout() {
        // Square size from a dimension resource, with a right margin of hPadding.
        int spinnerSize = getResources().getDimensionPixelSize(R.dimen.gardafen_general_spinner_size);
        spinnerLayoutParams.width = spinnerSize;
        spinnerLayoutParams.height = spinnerSize;
        spinnerLayoutParams.setMargins(0, 0, getHorizontalPadding(), 0);
        spinner.setLayoutParams(spinnerLayoutParams);
    }

    public final void updateFont() {
        // Starts from TDFonts.boldFont on every call, then applies the sp size and weight
        // overrides.
        TDFont font = TDFonts.boldFont();
        if (fontSize != -1) {
            // fontSize is in sp, so 16 at a scaled density of 2.0 becomes 32.
            font.setSize(fontSize * ApiInstance.scaledDensity);
        }

        if (fontWeight != null && !fontWeight.isEmpty()) {
            switch (fontWeight) {
                case "medium":
                    font.inMedium();
                    break;
                case "light":
                    font.inLight();
                    break;
            }
        }

        TDFont.setFont(label, font);
    }

    public final void readFieldData() {
        // Anything other than a JSONObject under field_data, null included, leaves every default
        // in place.
        Object data = field.data.get("field_data");
        if (data == null || !(data instanceof JSONObject) ) {
            return;
        }
        JSONObject jsonObject = (JSONObject) data;

        // Missing keys fall back to the defaults; fontWeight becomes null when it is absent.
        height = jsonObject.optInt("height", defaultHeight);
        hPadding =  jsonObject.optInt("hPadding", defaultHPadding);
        fontWeight = jsonObject.optString("fontWeight", null);

        if (jsonObject.has("iconColor")) {
            iconColor = ColorUtils.colorForColorString(context, jsonObject.optString("iconColor"));
        }
        if (jsonObject.has("caretColor")) {
            // The color is parsed even if it is white, which addCaret then treats as no custom
            // color.
            caretColor = ColorUtils.colorForColorString(context, jsonObject.optString("caretColor"));
        }
        if (jsonObject.has("fontSize")) {
            fontSize = (float) jsonObject.optDouble("fontSize");
        }
    }

    private int getHorizontalPadding() {
        // Converts hPadding from dp to pixels; for example, 10 dp at density 2.75 is 27.5, which
        // rounds to 28.
        return Math.round(hPadding * ApiInstance.density);
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public void setFieldValue(Object fieldValue) {
        // Not implemented
    }

    @Override
    public Object getFieldValue() {
        // The row holds no value, so there is nothing to return.
        return null;
    }

    @Override
    public void conditionalFieldAction() {
        // Not implemented
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    @Override
    public void onConfigurationChanged() {
        // Applies the font size and all margins again, because density and dimension resources may
        // have changed.
        updateFont();
        updateMargins();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled row refuses the touch outright, so it shows no pressed state and fires no
        // click.
        if (!isEnabled()) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void startActivityIndicatorView() {
        // Without a caret there is no indicator to show, and the call does nothing.
        if (caret == null) {
            return;
        }

        // INVISIBLE keeps the caret's space, so the label's LEFT_OF bound does not shift while the
        // spinner shows.
        caret.setVisibility(INVISIBLE);
        if (field != null) {
            spinner.setColorByFieldColor(field.color);
        }

        spinner.setVisibility(VISIBLE);
        // Tells screen-reader users that loading has started.
        announceForAccessibility("Loading.");
    }

    @Override
    public void stopActivityIndicatorView() {
        if (caret == null) {
            return;
        }

        // Shows the caret again and takes the spinner back out of layout.
        caret.setVisibility(VISIBLE);
        spinner.setVisibility(GONE);
    }
}
