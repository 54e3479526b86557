/*
 * Wraps a feed item layout made of a title text and a divider inside a LinearLayout root, which is
 * also exposed as meBasicTextContainer. inflate leads to bind, which looks up the divider and then
 * the title and throws a NullPointerException naming the first id it cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MeFeedBasicTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout meBasicTextContainer;

    @NonNull
    public final TextView txtTitle;

    public MeFeedBasicTextBinding(@NonNull LinearLayout rootView, @NonNull View divider,
                                   @NonNull LinearLayout meBasicTextContainer,
                                   @NonNull TextView txtTitle) {
        this.root = rootView;
        this.divider = divider;
        this.meBasicTextContainer = meBasicTextContainer;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MeFeedBasicTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeFeedBasicTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent supplies layout params, then adds the view only when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.me_feed_basic_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeFeedBasicTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            // divider is held as a plain View, so a view of any type with this id passes the
            // lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The container is the root itself, so it is taken by cast rather than looked up and
            // can never be reported missing; root and meBasicTextContainer are the same object.
            LinearLayout meBasicTextContainer = (LinearLayout) rootView;

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout has already failed with ClassCastException at the
            // container cast above.
            return new MeFeedBasicTextBinding((LinearLayout) rootView, divider, meBasicTextContainer,
                    txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
