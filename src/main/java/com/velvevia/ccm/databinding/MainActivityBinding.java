/*
 * Wraps the main screen layout: it finds the bottom navigation bar and the navigation host
 * container inside a ConstraintLayout root and holds them in final fields. inflate feeds into
 * bind, which checks the bar first and the container second and throws a NullPointerException
 * naming the id it failed on.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvevia.ccm.R;

public final class MainActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BottomNavigationView bottomBar;

    @NonNull
    public final FragmentContainerView navHostContainer;

    public MainActivityBinding(@NonNull ConstraintLayout rootView,
                                @NonNull BottomNavigationView bottomBar,
                                @NonNull FragmentContainerView navHostContainer) {
        this.root = rootView;
        this.bottomBar = bottomBar;
        this.navHostContainer = navHostContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view manually only when asked, so the
        // parent's layout params still apply.
        final View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which id is reported: if both views are missing, only
            // bottom_bar is named.
            id = R.id.bottom_bar;
            BottomNavigationView bottomBar = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.nav_host_container;
            FragmentContainerView navHostContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostContainer == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // is another type.
            return new MainActivityBinding((ConstraintLayout) rootView, bottomBar, navHostContainer
            );
        }
        // getResourceName turns the int id back into its name for the message; it throws
        // Resources.NotFoundException itself if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
