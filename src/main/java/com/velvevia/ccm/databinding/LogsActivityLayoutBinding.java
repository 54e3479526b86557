/*
 * Wraps the logs screen layout: it finds the fragment container, the swipe-refresh layout and the
 * included toolbar under a ConstraintLayout root and exposes them as final fields. Both inflate
 * overloads end in bind, which either returns a fully filled binding or throws an exception that
 * names the first view it could not find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class LogsActivityLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CommonBasicToolbarBinding toolbar;

    public LogsActivityLayoutBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull FragmentContainerView container,
                                      @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                      @NonNull CommonBasicToolbarBinding toolbar) {
        this.root = rootView;
        this.container = container;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LogsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot as false so the parent still supplies layout params, then adds the
        // view by hand; with attachToParent true and a null parent, the call fails at addView.
        final View root = inflater.inflate(R.layout.logs_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogsActivityLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before checking its result, so a break leaves id on the missing
        // view. If swipe_refresh_layout is absent, the exception names that id and the toolbar is
        // never looked up.
        missingId: {
            id = R.id.container;
            FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is an included layout, so it is wrapped in its own binding, and that
            // bind can fail on the toolbar's own views.
            CommonBasicToolbarBinding binding_toolbar = CommonBasicToolbarBinding.bind(toolbar);

            // The root must be a ConstraintLayout; any other type throws ClassCastException here.
            return new LogsActivityLayoutBinding((ConstraintLayout) rootView, container,
                    swipeRefreshLayout, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
