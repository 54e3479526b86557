/*
 * Builds a centred row of clickable tabs from the JSON object stored under "field_data" in the
 * field's data. The constructor first reads tab_width, tab_spacing and label_top_spacing, because
 * addTab and addSpacer size their views from those fields. Each tab is a vertical container that
 * holds an icon above a title label. Tapping the container passes the tab's "url" to
 * actions.openUrl. The bar has no value of its own, so the FieldValueHandler methods return null,
 * 0 or nothing.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.IFieldControllerActions;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tab bar.
 */
public final class TabBar extends LinearLayout implements FieldValueHandler {

    public static String TYPE = "tabBar";

    public Context context;
    public Field field;
    public IFieldControllerActions actions;

    /**
     * Converts the dp values from field_data and field.padding into pixels.
     */
    public float density;
    /**
     * Keeps WRAP_CONTENT when "tab_width" is absent; otherwise the width is in dp, so 80 at
     * density 2 gives 160 px.
     */
    public int tabWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * The -1 values mean unset. Because optInt yields 0 for a missing key, both become 0
     * whenever field_data is present without them.
     */
    public int tabSpacing = -1;
    public int labelTopSpacing = -1;

    /**
     * Builds the tabs described by the field's "field_data".
     */
    public TabBar(Context context, Field field, IFieldControllerActions actions) {
        super(context);

        this.field = field;
        this.context = context;
        this.actions = actions;

        density = this.getResources().getDisplayMetrics().density;

        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // field.topMargin is added after the padding is scaled, so it is not multiplied by
        // density.
        layoutParams.setMargins(
                Math.round(field.padding.left * density),
                Math.round(field.padding.top * density) + field.topMargin,
                Math.round(field.padding.right * density),
                Math.round(field.padding.bottom * density));

        setLayoutParams(layoutParams);

        setGravity(Gravity.CENTER_HORIZONTAL);

        Object fieldData = field.data.get("field_data");

        // Anything that is not a JSONObject leaves the bar with no tabs and with the default
        // sizes.
        if (fieldData != null && fieldData instanceof JSONObject) {

            JSONObject data = (JSONObject) fieldData;

            tabWidth = data.optInt("tab_width", tabWidth);
            tabSpacing = data.optInt("tab_spacing");
            labelTopSpacing = data.optInt("label_top_spacing");

            JSONArray tabs = data.optJSONArray( "tabs" );

            if (tabs != null) {

                for (int i = 0; i < tabs.length(); i++) {

                    addTab(tabs.optJSONObject(i));

                    // A spacer goes only between tabs, so 3 tabs get 2 spacers. A null entry adds
                    // no tab but still gets its spacer. A spacing of 0 adds no spacers.
                    if (tabSpacing != 0 && i != (tabs.length() - 1)) {

                        addSpacer();
                    }
                }
            }
        }
    }

    /**
     * Inserts the bar at the given position. Field layout params are applied only when the root is
     * a ConstraintLayout.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean create(Context context, ViewGroup rootView, Field field, int position, IFieldControllerActions actions) {

        TabBar tabBar = new TabBar(context, field, actions);

        UIFactory.Helpers.addToRootView(tabBar, rootView, position);

        if ( rootView instanceof ConstraintLayout) {
            UIFactory.Helpers.applyFieldLayoutParams(context, field);
        }

        return true;
    }

    public final void addTab(final JSONObject tab) {

        if (tab == null) {
            return;
        }

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The WRAP_CONTENT sentinel is passed through unscaled; any other width is converted from
        // dp.
        LayoutParams containerParams =
                new LayoutParams( tabWidth == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : Math.round(tabWidth * density), LayoutParams.WRAP_CONTENT );
        container.setLayoutParams(containerParams);
        container.setBackgroundResource(R.drawable.gardafen_bg_general_focusable_rounded);
        addView(container);

        TextView label = new TextView(context);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Set only when field_data supplied a value. For example, 4 at density 2.5 gives a 10 px
        // margin.
        if (labelTopSpacing != -1)
            labelParams.topMargin = Math.round(labelTopSpacing * density);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.CENTER_HORIZONTAL);

        TDFont font = TDFonts.tagLabelFont();

        if (field.params.contains("TDFieldOptionBold")) {

            TDFont.setFont(label, font.inBold());
        } else {

            TDFont.setFont(label, font);
        }

        label.setText(tab.optString("title"));
        label.setTextColor(0xFF21213B);

        // Newlines become spaces so that a multi-line title is read as one phrase.
        label.setContentDescription( label.getText().toString().replace("\n", " ") );
        Misc.defineViewAsButton(label);

        container.addView(label);

        ImageView icon = new ImageView(context);
        // optString and optInt return "" and 0 for missing keys. Each icon helper below treats
        // those as "leave the default".
        loadIcon(icon, tab.optString("icon"));
        setIconSize(icon, tab.optInt("icon_width"), tab.optInt("icon_height"));
        setIconTint(icon, tab.optString("icon_tint"));
        // Inserting at index 0 places the icon above the label, even though it is added after the
        // label.
        container.addView(icon, 0);

        container.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                actions.openUrl( tab.optString("url")  );
            }

        });
    }

    public final void loadIcon( ImageView icon, String iconImageFileName ) {

        int iconResourceId = Misc.getImageResourceId(context, iconImageFileName);

        // A lookup result of 0 means no drawable was found, so the image stays empty.
        if (iconResourceId != 0) {

            icon.setImageResource(iconResourceId);
        }
    }

    public final void setIconSize( ImageView icon, int w, int h ) {

        // A custom size is applied only when both dimensions are given; otherwise the icon keeps
        // its default layout params.
        if (w != 0 && h != 0) {

            icon.setLayoutParams( new LayoutParams( Math.round(w * density), Math.round(h * density) ) );
        }
    }

    public final void setIconTint( ImageView icon, String colorName ) {

        // An empty name, such as a missing "icon_tint", leaves the icon untinted.
        if (colorName.isEmpty()) return;

        int color = ColorUtils.colorForColorString(context, colorName);
        icon.setColorFilter(color);
    }

    public final void addSpacer() {

        View spacer = new View(context);
        // The spacer is tabSpacing dp wide and fills the bar's height.
        spacer.setLayoutParams( new LayoutParams(Math.round(tabSpacing * density), LayoutParams.MATCH_PARENT) );
        addView(spacer);
    }

    public Field getField() {
        return this.field;
    }

    public Object getFieldValue() {

        return null;
    }

    public void setFieldValue( Object data ) {
    }

    public int getBottomMargin() {

        return 0;
    }

    public void onConfigurationChanged() {
    }

    @Override
    public void conditionalFieldAction() {

    }
}
