/*
 * Horizontal line view for a divider field. It is colored from the field, is as thick as its text
 * says in dp, and spans the parent width within margins. create adds it to the root and applies
 * constraints when the root is a ConstraintLayout. It holds no value.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Misc;


public final class Divider extends View implements FieldValueHandler {

    public static String TYPE = "divider";
    public Field field;

    public Divider(Context context, Field f) {
        super(context);
        field = f;
        field.view = this;

        if (!f.color.isEmpty()) {
            setBackgroundColor(ColorUtils.colorForColorString(context, f.color));
        } else {
            setBackgroundColor(Color.BLACK);
        }

        Resources resources = getResources();
        float density = resources.getDisplayMetrics().density;

        // The field text gives the thickness in dp; e.g. "3" at density 2.5 gives round(7.5) = 8
        // px, and a result of -1 falls back to 1 dp.
        int height = Misc.parseInt(f.text);

        if (height == -1) {
            height = Math.round(density);
        } else {
            height = Math.round(height * density);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        int margins = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);

        // The edge-to-edge option drops the general horizontal margin, leaving only the field's
        // own padding.
        if (f.params.contains("TDFieldOptionEdgeToEdge")) {
            margins = 0;
        }

        lp.setMargins(Math.round(f.padding.left * density) + margins, Math.round(f.padding.top * density) + f.topMargin, Math.round(f.padding.right * density) + margins, Math.round(f.padding.bottom * density));
        setLayoutParams(lp);
    }

    public static boolean create(Context activity, ViewGroup rootView, Field field, int index) {
        Divider view = new Divider(activity, field);
        UIFactory.Helpers.addToRootView(view, rootView, index);

        if (rootView instanceof ConstraintLayout) {
            UIFactory.Helpers.applyFieldLayoutParams(activity, field);
        }

        // Always reports success, whatever happens when the view is added.
        return true;
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public Object getFieldValue() {
        return null;
    }

    @Override
    public void onConfigurationChanged() {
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
