/*
 * Builds image views from drawable names and works out the top margin for the next view added to a
 * form container. getResourceId turns a name into a drawable id, and both image helpers return
 * null when that id is 0. getFieldTopMargin reads the bottom margin of the view above the
 * insertion point, unwrapping tagged container views first, and falls back to the top padding for
 * an empty container or 0 for unknown cases.
 */
package com.gardafen.members.sdk.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.ui.Container;
import com.gardafen.members.sdk.views.BarImageView;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.ChatBubble;
import com.gardafen.members.sdk.views.ChatPrompt;
import com.gardafen.members.sdk.views.HeaderLabel;
import com.gardafen.members.sdk.views.ListView;
import com.gardafen.members.sdk.views.SettingsButton;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;

public final class FormFields {

    /**
     * Get Bar image view
     * @param context Context
     * @param field Field whose image names the drawable
     * @return BarImageView, or null if the drawable is not found
     */
    public static BarImageView getBarImageViewForResourceName(Context context, Field field) {
        // The field's image value is the drawable name; getResourceId calls toLowerCase on it.
        final String resourceName = field.image;
        int imageResource = getResourceId(context, resourceName);
        // getIdentifier returns 0 when no drawable matches, so callers get null and must handle
        // it.
        if (imageResource != 0) {
            BarImageView imageView = new BarImageView(context, field);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setImageResource(imageResource);
            return imageView;
        }
        return null;
    }

    /**
     * Get Image
     * @param context Activity context
     * @param resourceName Resource name
     * @return ImageView
     */
    public static ImageView getImageViewForResourceName(Context context, String resourceName) {
        int imageResource = getResourceId(context, resourceName);
        if (imageResource != 0) {
            ImageView imageView = new ImageView(context);

            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setImageResource(imageResource);
            return imageView;
        }
        return null;
    }

    /**
     * Get Resource id for image name
     * @param context Context
     * @param resourceName Resource name
     * @return Int
     */
    public static int getResourceId(Context context, String resourceName) {
        // Drawable names are matched in lower case with hyphens turned into underscores, so
        // "Arrow-Right" looks up "arrow_right" in this app's package.
        return context.getResources().getIdentifier(resourceName.toLowerCase().replace("-", "_"), "drawable", context.getPackageName());
    }


    /**
     * get field top margin
     * @param formFieldContainer View
     * @return Int
     */
    public static int getFieldTopMargin(ViewGroup formFieldContainer) {
        // -1 stands for "after the last child".
        return getFieldTopMargin(formFieldContainer, -1);
    }

    /**
     * get field top margin by field index
     * @param formFieldContainer View
     * @param index Int
     * @return int
     */
    public static int getFieldTopMargin(ViewGroup formFieldContainer, int index) {
        // A null container or a Container instance falls through to 0.
        if (formFieldContainer != null && !(formFieldContainer instanceof Container)) {
            if (formFieldContainer.getChildCount() == 0) {
                return Misc.getTopPadding(formFieldContainer.getContext());
            }

            View lastView;
            if(index == -1) {
                lastView = formFieldContainer.getChildAt(formFieldContainer.getChildCount() - 1);
            } else {
                // For an explicit index the view just before it is used; e.g. index 3 reads child
                // 2.
                lastView = formFieldContainer.getChildAt(index - 1);
            }
            // Views tagged with container_key are wrappers whose last child is the real field; an
            // empty wrapper is kept as it is.
            if (lastView.getTag(R.id.container_key) != null && lastView instanceof ViewGroup) {
                ViewGroup containerView = (ViewGroup) lastView;
                //get the last view which should be the actual view in the container
                if (containerView.getChildCount() > 0) {
                    lastView = containerView.getChildAt(containerView.getChildCount() - 1);
                }
            }
            // The first matching type wins; a SettingsButton also passes the CallToActionButton
            // test and is read through its own cast.
            if (lastView instanceof CallToActionButton) {
                if(lastView instanceof SettingsButton) {
                    return ((SettingsButton) lastView).getBottomMargin();
                } else {
                    return ((CallToActionButton) lastView).getBottomMargin();

                }
            } else if (lastView instanceof HeaderLabel) {
                return ((HeaderLabel) lastView).getBottomMargin();
            } else if (lastView instanceof ChatBubble) {
                return ((ChatBubble) lastView).getBottomMargin();
            } else if (lastView instanceof ListView) {
                return ((ListView) lastView).getBottomMargin();
            } else if (lastView instanceof FormTextLabel) {
                return ((FormTextLabel) lastView).getBottomMargin();
            } else if (lastView instanceof FormTextLabelTextView) {
                return ((FormTextLabelTextView) lastView).getBottomMargin();
            } else if (lastView instanceof FieldValueHandler) {
                return ((FieldValueHandler) lastView).getBottomMargin();
            } else if (lastView instanceof ChatPrompt) {
                return ((ChatPrompt) lastView).getBottomMargin();
            }
        }
        // Views of any other type also give 0.
        return 0;
    }
}
