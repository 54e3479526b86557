/*
 * Shows one tappable photo slot that stacks a placeholder icon, a spinner and a preview image,
 * keeping exactly one of them visible according to FormPhotoTakerItemState. Touches while enabled
 * make the item the parent's active item and move it to the loading state. setPreviewImage later
 * moves it to showing the image, and reset returns it to the placeholder. Items start disabled
 * until enable is called.
 */
package com.gardafen.members.sdk.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.views.spinner.ProgressSpinner;

public final class FormPhotoTakerItem extends RelativeLayout {
    public Field field;
    public FormPhotoTaker photoTaker;

    public FormPhotoTakerItemState itemState;
    public ImageView placeholderImage;
    public ProgressSpinner spinner;
    public ImageView previewImage;
    public MainActivity mainActivity;
    /**
     * Starts false, so touches are ignored until enable() is called, for example through the
     * parent's enableTakerItems.
     */
    public boolean enabled = false;
    public Object previewCard;


    public FormPhotoTakerItem(Activity activity, Field field, FormPhotoTaker photoTaker) {
        super(activity);

        this.field = field;
        this.mainActivity = (MainActivity) activity;
        this.photoTaker = photoTaker;

        // Runs after photoTaker is assigned, so the new item registers itself as the parent's
        // active item.
        setAsActiveItem();

        // The field's color string drives both the slot background and the spinner color.
        String colorStr = field.color;
        int color = ColorUtils.colorForColorString(activity, colorStr);

        // Layout parameters for this Layout
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Set background color from the field
        this.setBackgroundColor(color);

        // Default view
        placeholderImage = new ImageView(activity);
        RelativeLayout.LayoutParams placeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        placeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        placeholderImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.icn_add_photo_white));
        placeholderImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.addView(placeholderImage, placeParams);

        // add the spinner
        spinner = new ProgressSpinner(activity);
        int spinnerSize = activity.getResources().getDimensionPixelSize(R.dimen.gardafen_general_spinner_size);
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        spinner.setVisibility(GONE);
        this.addView(spinner, spinnerParams);
        spinner.setColorByFieldColor(colorStr);

        // add the image preview
        previewImage = new ImageView(activity);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        previewImage.setVisibility(GONE);
        this.addView(previewImage, imageParams);

        // set the default state
        setItemState(FormPhotoTakerItem.FormPhotoTakerItemState.FORM_PHOTO_TAKER_ITEM_STATE_DEFAULT);
    }

    /**
     * Hides all three views first, then shows the one matching the state: the spinner for loading,
     * the placeholder for default and the preview for any other state. It then records the state.
     */
    private void setItemState(FormPhotoTakerItem.FormPhotoTakerItemState state) {

        hideAllViews();

        if (state == FormPhotoTakerItem.FormPhotoTakerItemState.FORM_PHOTO_TAKER_ITEM_STATE_LOADING) {
            spinner.setVisibility(VISIBLE);

            // Envision that you are replacing a photo, you take the photo and show the spinner
            // but we need to hide the existing preview image if it is active
            if (previewImage.getVisibility() == VISIBLE) {
                previewImage.setVisibility(GONE);
            }
        } else if (state == FormPhotoTakerItem.FormPhotoTakerItemState.FORM_PHOTO_TAKER_ITEM_STATE_DEFAULT) {
            placeholderImage.setVisibility(VISIBLE);
        } else {
            previewImage.setVisibility(VISIBLE);
        }

        this.itemState = state;
    }

    public final void hideAllViews() {

        placeholderImage.setVisibility(GONE);
        spinner.setVisibility(GONE);
        previewImage.setVisibility(GONE);
    }

    public FormPhotoTakerItemState getItemState() {
        return this.itemState;
    }

    public final void setAsActiveItem() {

        if (this.photoTaker != null) {
            this.photoTaker.setActivePhotoTakerItem(this);
        }
    }

    /**
     * The switch runs on any event type, not just taps. A touch while loading changes nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (enabled) {
            setAsActiveItem();

            switch (getItemState()) {

                case FORM_PHOTO_TAKER_ITEM_STATE_DEFAULT:
                    setItemState(FormPhotoTakerItem.FormPhotoTakerItemState.FORM_PHOTO_TAKER_ITEM_STATE_LOADING);
                    break;

                case FORM_PHOTO_TAKER_ITEM_STATE_LOADING:
                    break;

                case FORM_PHOTO_TAKER_ITEM_STATE_DISPLAYING_IMAGE:
                    setItemState(FormPhotoTakerItem.FormPhotoTakerItemState.FORM_PHOTO_TAKER_ITEM_STATE_LOADING);
                    break;
            }
        }


        // Returning false leaves the event unconsumed, so after a down event this view receives no
        // further events of that gesture and the state change happens on the down event.
        return false;
    }

    /**
     * Goes back to the placeholder and drops the old bitmap from the preview view.
     */
    public void reset() {
        setItemState(FormPhotoTakerItem.FormPhotoTakerItemState.FORM_PHOTO_TAKER_ITEM_STATE_DEFAULT);

        previewImage.setImageBitmap(null);
    }

    /**
     * Shows the bitmap and keeps the given object, which getPreviewCard returns later.
     */
    public void setPreviewImage(Object object, Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
        setItemState(FormPhotoTakerItem.FormPhotoTakerItemState.FORM_PHOTO_TAKER_ITEM_STATE_DISPLAYING_IMAGE);

        // Keep the preview card
        this.previewCard = object;
    }

    /**
     * Same as the two-argument form, but leaves any previously stored preview card in place.
     */
    public void setPreviewImage(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
        setItemState(FormPhotoTakerItem.FormPhotoTakerItemState.FORM_PHOTO_TAKER_ITEM_STATE_DISPLAYING_IMAGE);
    }

    public Object getPreviewCard() {
        return previewCard;
    }

    public void disable() {
        this.enabled = false;
    }

    public void enable() {
        this.enabled = true;
    }

    /**
     * Default shows the placeholder, loading shows the spinner and displaying image shows the
     * preview.
     */
    public enum FormPhotoTakerItemState {
        FORM_PHOTO_TAKER_ITEM_STATE_DEFAULT,
        FORM_PHOTO_TAKER_ITEM_STATE_LOADING,
        FORM_PHOTO_TAKER_ITEM_STATE_DISPLAYING_IMAGE,
    }
}
