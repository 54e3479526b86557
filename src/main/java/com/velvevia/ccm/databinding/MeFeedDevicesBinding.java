/*
 * Wraps the devices card, a title and a RecyclerView for the list, with the LinearLayout root also
 * exposed as devicesContainer. inflate leads to bind, which looks up the title and then the list
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MeFeedDevicesBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView devicesCardTitle;

    @NonNull
    public final LinearLayout devicesContainer;

    @NonNull
    public final RecyclerView devicesList;

    public MeFeedDevicesBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView devicesCardTitle,
                                 @NonNull LinearLayout devicesContainer,
                                 @NonNull RecyclerView devicesList) {
        this.root = rootView;
        this.devicesCardTitle = devicesCardTitle;
        this.devicesContainer = devicesContainer;
        this.devicesList = devicesList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MeFeedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeFeedDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent supplies layout params, then adds the view only when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.me_feed_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeFeedDevicesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.devices_card_title;
            TextView devicesCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (devicesCardTitle == null) {
                break missingId;
            }

            // The container is the root itself, taken by cast, so root and devicesContainer are
            // the same object and it is never reported missing; a root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout devicesContainer = (LinearLayout) rootView;

            id = R.id.devices_list;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // RecyclerView.
            RecyclerView devicesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (devicesList == null) {
                break missingId;
            }

            return new MeFeedDevicesBinding((LinearLayout) rootView, devicesCardTitle, devicesContainer,
                    devicesList);
        }
        // id still holds the failed lookup, devices_card_title or devices_list, when this message
        // is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
