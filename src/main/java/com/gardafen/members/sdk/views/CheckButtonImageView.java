/*
 * Image view for a check control that adds the checked state to its spoken content description
 * while TalkBack is on. Outside that case, including automated testing, the stored description is
 * returned unchanged.
 */
package com.gardafen.members.sdk.views;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardafen.members.sdk.ApiInstance;

public final class CheckButtonImageView extends AppCompatImageView {

    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public CharSequence getContentDescription() {
        // A null or empty description is passed through, so no state text is ever added to an
        // empty label.
        if(super.getContentDescription() == null || super.getContentDescription().toString().isEmpty()) {
            return super.getContentDescription();
        }
        String contentDescription = super.getContentDescription().toString();
        if(ApiInstance.isAutomatedTesting || !ApiInstance.isTalkbackEnabled()) return contentDescription;
        String state;
        // Inside a FormCellWithCheckMultiple the state is appended to the label; anywhere else it
        // replaces the label completely.
        if(this.getParent() instanceof FormCellWithCheckMultiple) {
            state = this.isSelected() ? " checkbox, selected. Double tap to activate." : " checkbox, not selected. Double tap to activate.";
            contentDescription += state;
        } else {
            state = this.isSelected() ? "checkbox, selected. Double tap to activate." : "checkbox, not selected. Double tap to activate.";
            contentDescription = state;
        }

        return contentDescription;
    }

    public CheckButtonImageView(Context context) {
        super(context);
    }
}
