/*
 * Builds a vertical form block with a header label above one photo item, records itself as the
 * field's view, and lets callers switch all its items between enabled and disabled. The item list
 * and the active item reference are shared with FormPhotoTakerItem, which marks itself active when
 * created or touched.
 */
package com.gardafen.members.sdk.views;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel;

import java.util.ArrayList;

public final class FormPhotoTaker extends LinearLayout implements FieldValueHandler {
    public static String TYPE = "photoTaker";

    public Field field;
    public FormTextLabel label;
    public FormPhotoTakerItem activePhotoTakerItem;
    public ArrayList<FormPhotoTakerItem> takerItems;

    public FormPhotoTaker(Activity activity, Field field) {
        super(activity);

        this.field = field;
        float density = this.getResources().getDisplayMetrics().density;

        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // item height is two thirds of the padded screen width
        int photoTakerItemHeight = Math.round((screenWidth - field.padding.left * 2.0F * density) * 2.0F / 3.0F);

        // setup the layout parameters
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutParams photoTakerLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(photoTakerLayoutParams);

        // add the header text
        this.label = new FormTextLabel(activity, field);
        this.addView(this.label);

        // build the photo items
        takerItems = new ArrayList<>();

        // The loop runs once, so exactly one item is created and it becomes the active item.
        for (int i = 0; i < 1; i++) {

            // create the photo item
            FormPhotoTakerItem photoTakerItem = new FormPhotoTakerItem(activity, field, this);
            activePhotoTakerItem = photoTakerItem;

            LinearLayout.LayoutParams photoTakerItemLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    photoTakerItemHeight);
            photoTakerItem.setLayoutParams(photoTakerItemLayoutParams);

            this.addView(photoTakerItem);
            takerItems.add(photoTakerItem);
        }

        // assign the field view
        field.view = this;
    }

    /**
     * Adds the view to rootView at index and applies the field's layout parameters. Always returns
     * true.
     */
    public static boolean create(Activity activity, ViewGroup rootView, Field field, int index) {
        FormPhotoTaker photoTaker = new FormPhotoTaker(activity, field);
        UIFactory.Helpers.addToRootView(photoTaker, rootView, index);
        UIFactory.Helpers.applyFieldLayoutParams(activity, field);
        return true;
    }

    /**
     * Items start disabled, so they ignore touches until enableTakerItems is called.
     */
    public void disableTakerItems() {
        if (takerItems.size() > 0) {
            for (FormPhotoTakerItem takerItem : takerItems) {
                takerItem.disable();
            }
        }
    }

    public void enableTakerItems() {
        if (takerItems.size() > 0) {
            for (FormPhotoTakerItem takerItem : takerItems) {
                takerItem.enable();
            }
        }
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public void setFieldValue(Object value) {
        // Unused; no need to implement
    }

    /**
     * Always null; this block reports no field value of its own.
     */
    @Override
    public Object getFieldValue() {
        return null;
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    @Override
    public void onConfigurationChanged() {
//unused
    }

    public FormPhotoTakerItem getActivePhotoTakerItem() {
        return activePhotoTakerItem;
    }

    public void setActivePhotoTakerItem(FormPhotoTakerItem item) {
        this.activePhotoTakerItem = item;
    }

    @Override
    public void conditionalFieldAction() {
        // do nothing
    }
}
