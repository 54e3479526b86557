/*
 * Shows an acknowledgement dialog with an image, a title, a subtitle and one action text.
 * newInstance packs these into fragment arguments. onCreateDialog inflates a fixed layout and
 * applies whichever arguments are present. A click on the action goes to onActionClicked, which
 * dismisses by default and which subclasses can override to act first.
 */
package com.velvevia.ccm.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.Runtime;
import com.velvevia.ccm.model.ImageContent;
import com.velvevia.ccm.utils.ViewExtensionsKt;

public class BaseImageAckDialog extends DialogFragment {
    public static final String PARAM_IMAGE_RESOURCE = "PARAM_IMAGE_RESOURCE";
    public static final String PARAM_TITLE_RESOURCE_ID = "PARAM_TITLE_RESOURCE_ID";
    public static final String PARAM_SUBTITLE_RESOURCE_ID = "PARAM_SUBTITLE_RESOURCE_ID";
    public static final String PARAM_ACTION_TEXT_RESOURCE_ID = "PARAM_ACTION_TEXT_RESOURCE_ID";

    public BaseImageAckDialog() {
    }

    public static BaseImageAckDialog newInstance(
            ImageContent imageResource,
            int titleResId,
            int subtitleResId,
            int actionTextResId) {
        BaseImageAckDialog dialog = new BaseImageAckDialog();
        Bundle args = new Bundle();
        // The ImageContent is stored as a Parcelable and read back in onCreateDialog.
        args.putParcelable(PARAM_IMAGE_RESOURCE, imageResource);
        args.putInt(PARAM_TITLE_RESOURCE_ID, titleResId);
        args.putInt(PARAM_SUBTITLE_RESOURCE_ID, subtitleResId);
        args.putInt(PARAM_ACTION_TEXT_RESOURCE_ID, actionTextResId);
        dialog.setArguments(args);

        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The theme is set on the context before inflation so the layout's theme attributes
        // resolve against it.
        requireContext().setTheme(Runtime.INSTANCE.getThemeId());
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View view = inflater.inflate(R.layout.base_image_ack_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        if (view != null) {
            builder.setView(view);

            ImageView imageView = view.findViewById(R.id.dialog_image);
            TextView titleText = view.findViewById(R.id.dialog_title);
            TextView subtitleText = view.findViewById(R.id.dialog_subtitle);
            TextView actionText = view.findViewById(R.id.dialog_action);

            Bundle args = getArguments();
            // Without arguments every view keeps its layout default, but the action still gets its
            // dismiss listener below.
            if (getArguments() != null) {
                ImageContent imageResource = args.getParcelable(PARAM_IMAGE_RESOURCE);

                if(imageResource != null) {
                    // Only positive ids are applied, so 0 leaves the image unchanged.
                    if (imageResource.getImageResId() > 0) {
                        imageView.setImageResource(imageResource.getImageResId());
                    }

                    int imageAttrId = imageResource.getImageAttrId();
                    // Applied after the direct id, so when both ids are positive the
                    // attribute-resolved drawable wins.
                    if (imageAttrId > 0) {
                        imageView.setImageResource(ViewExtensionsKt.getResourceIdByAttr(imageView, imageAttrId));
                    }
                }


                // The empty-string default applies only when a key is missing, and newInstance
                // writes all three keys.
                titleText.setText(args.getInt(PARAM_TITLE_RESOURCE_ID, R.string.empty_string));
                subtitleText.setText(args.getInt(PARAM_SUBTITLE_RESOURCE_ID, R.string.empty_string));
                actionText.setText(args.getInt(PARAM_ACTION_TEXT_RESOURCE_ID, R.string.empty_string));
            }

            actionText.setOnClickListener(this::onActionViewClicked);
        }

        return builder.create();
    }

    private void onActionViewClicked(View view) {
        onActionClicked();
    }

    /**
     * Override point for the action, which by default only closes the dialog.
     */
    public void onActionClicked() {
        dismiss();
    }
}
