/*
 * Renders a non-input heading in a form: dark text in the header font, horizontal margins from a
 * dimension, and an accessibility delegate that marks it as a heading. It implements the field
 * handler interface but has no field and no value, returning null for both and ignoring set
 * values. On configuration changes it reapplies the font and margins, which reuse one layout
 * params object.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.TDFonts;

public final class HeaderLabel extends AppCompatTextView implements FieldValueHandler {

    /**
     * Created in init and reused by applyMargins, so a margin update changes these same params and
     * reassigns them.
     */
    public LinearLayout.LayoutParams layoutParams;

    public HeaderLabel(Context context) {
        super(context);
        init();
    }

    public final void init() {
        setTextColor(0xff181919);
        applyFont();
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        applyMargins();

        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Accessibility services announce this label as a heading.
                info.setHeading(true);
            }
        });
    }

    @Override
    public void onConfigurationChanged() {
        applyFont();
        applyMargins();
    }

    @Override
    public Field getField() {
        return null;
    }

    @Override
    public int getBottomMargin() {
        return getResources().getDimensionPixelSize(R.dimen.gardafen_header_bottom_padding);
    }

    @Override
    public void conditionalFieldAction() {
        // do nothing
    }

    @Override
    public void setFieldValue(Object value) {

    }

    @Override
    public String getFieldValue() {
        return null;
    }
    public final void applyFont() {
        TDFont.setFont(this, TDFonts.fieldHeaderFont());
    }

    /**
     * Sets only horizontal margins; top and bottom stay 0.
     */
    public final void applyMargins() {
        final int margin = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);

        layoutParams.setMargins(margin, 0, margin, 0);
        setLayoutParams(layoutParams);
    }
}
