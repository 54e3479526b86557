/*
 * Lays out one list entry as a FrameLayout: a right-aligned bullet in a fixed-width column, with
 * the entry text indented past it. The text view gets its own Field built from the option's text,
 * links, name and screen. updateLayout recomputes both widths from the display density and is
 * called again whenever the bullet text or font changes.
 */
package com.gardafen.members.sdk.views;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.controllers.IFieldControllerActions;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldOption;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;

public final class ListItemView extends FrameLayout
{
    public FormTextLabelTextView bullet;
    public FormTextLabelTextView content;

    public ListItemView(@NonNull ActivityBase activityBase, FieldOption option, IFieldControllerActions controllerActions) {
        super(activityBase);

        // Bullet
        bullet = new FormTextLabelTextView(getContext());
        bullet.setText("•");
        // The bullet is decorative, so screen readers skip it.
        bullet.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        addView(bullet);

        // Content
        Field field = new Field();
        field.title = option.text;
        field.links = option.links;
        field.name = option.name;
        // The screen is copied only when the option carries a field.
        if (option.field != null) {
            field.screen = option.field.screen;
        }
        content = new FormTextLabelTextView(activityBase, field, controllerActions);
        addView(content);

        updateLayout();
    }

    public void updateLayout() {
        // Content
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Content starts 40 dp in, made of the 30 dp bullet column plus 10 dp of padding; that is
        // 80 px at density 2.0.
        float margin = iconWidth() + listItemPadding();
        layoutParams.leftMargin = Math.round(margin * density);
        content.setLayoutParams(layoutParams);

        // Bullet
        // indent the bullet

        float bulletDensity = getContext().getResources().getDisplayMetrics().density;
        int width = Math.round(iconWidth() * bulletDensity);
        FrameLayout.LayoutParams bulletLayoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        bullet.setLayoutParams(bulletLayoutParams);
        bullet.setGravity(Gravity.RIGHT);

        // Bullet point needs adjustment
        if (bullet.getText().equals("•")) {
            // A dot bullet loses 3 dp of column width, which with right gravity moves it 3 dp
            // left; at density 2.0 the column goes from 60 px to 54 px. Number bullets such as
            // "2." keep the full width.
            int point = Math.round(3.0f * getContext().getResources().getDisplayMetrics().density);
            bullet.getLayoutParams().width = width - point;
        }
    }

    public float iconWidth() {
        return 30.0f;
    }

    public float listItemPadding() {
        return 10.0f;
    }
}
