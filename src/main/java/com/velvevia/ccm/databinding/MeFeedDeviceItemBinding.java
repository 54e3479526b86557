/*
 * Wraps one device row, an image and a name inside a LinearLayout root. inflate leads to bind,
 * which looks up the image and then the name and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MeFeedDeviceItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView deviceImage;

    @NonNull
    public final TextView deviceName;

    public MeFeedDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceImage,
                                    @NonNull TextView deviceName) {
        this.root = rootView;
        this.deviceImage = deviceImage;
        this.deviceName = deviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MeFeedDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeFeedDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent supplies layout params, then adds the view only when
        // attachToParent is true; a null parent with true fails at addView.
        final View root = inflater.inflate(R.layout.me_feed_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeFeedDeviceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is checked first, so if both views are missing the message names
            // device_image.
            id = R.id.device_image;
            ImageView deviceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deviceImage == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new MeFeedDeviceItemBinding((LinearLayout) rootView, deviceImage, deviceName);
        }
        // The id left by the last lookup is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
