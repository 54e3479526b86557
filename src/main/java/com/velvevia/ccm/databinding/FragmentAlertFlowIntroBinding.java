/*
 * Holds typed references to the views of the fragment_alert_flow_intro layout so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id and wraps the toolbar view in its own binding.
 * It then returns a fully filled instance, or throws naming the first id it could not find. Every
 * field is set once in the constructor and never reassigned.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentAlertFlowIntroBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView descriptionTextview;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton startBtn;

    @NonNull
    public final TextView titleTextview;

    @NonNull
    public final CommonBasicToolbarBinding toolbar;

    @NonNull
    public final View transGradientView;

    public FragmentAlertFlowIntroBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionTextview, @NonNull ScrollView scrollView,
            @NonNull MaterialButton startBtn, @NonNull TextView titleTextview,
            @NonNull CommonBasicToolbarBinding toolbar, @NonNull View transGradientView) {
        this.root = rootView;
        this.descriptionTextview = descriptionTextview;
        this.scrollView = scrollView;
        this.startBtn = startBtn;
        this.titleTextview = titleTextview;
        this.toolbar = toolbar;
        this.transGradientView = transGradientView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAlertFlowIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlertFlowIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. Passing the parent still lets it build layout params. Attaching, when asked for,
        // is done by hand below.
        View root = inflater.inflate(R.layout.fragment_alert_flow_intro, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException, so
        // callers must pass a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlertFlowIntroBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so after a break this still holds the id of the
        // view that was not found, and the error message reports it.
        int id;
        missingId: {
            id = R.id.description_textview;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null when nothing matches.
            TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextview == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.start_btn;
            MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.title_textview;
            TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Only the included toolbar's root is checked here; the views inside it are resolved
            // by CommonBasicToolbarBinding.bind.
            CommonBasicToolbarBinding toolbar = CommonBasicToolbarBinding.bind(toolbarView);

            id = R.id.transGradientView;
            View transGradientView = ViewBindings.findChildViewById(rootView, id);
            if (transGradientView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type raises
            // ClassCastException here rather than the missing-view error.
            return new FragmentAlertFlowIntroBinding((ConstraintLayout) rootView,
                descriptionTextview, scrollView, startBtn, titleTextview, toolbar,
                transGradientView);
        }
        // Reached only through a break. For example, when start_btn is absent, id is
        // R.id.start_btn and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
