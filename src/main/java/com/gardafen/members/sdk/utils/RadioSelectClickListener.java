/*
 * Binds two radio buttons, three actions and an activity into one click listener, so a single view
 * click hands all six objects, plus the clicked view, to ImageUploader.handleRadioSelection.
 */
package com.gardafen.members.sdk.utils;

import android.view.View;
import android.widget.RadioButton;

import com.gardafen.members.sdk.ActivityBase;

public final class RadioSelectClickListener implements View.OnClickListener {

    public final RadioButton radioButtonFirst;
    public final Runnable actionFirst;
    public final RadioButton radioButtonSecond;
    public final Runnable actionSecond;
    public final Runnable actionThird;
    public final ActivityBase activity;

    /**
     * Stores the references exactly as given; nothing is checked for null here, so any null only
     * surfaces inside the delegated handler.
     */
    public RadioSelectClickListener(RadioButton radioButtonFirst, Runnable actionFirst, RadioButton radioButtonSecond, Runnable actionSecond, Runnable actionThird, ActivityBase activity) {
        this.radioButtonFirst = radioButtonFirst;
        this.actionFirst = actionFirst;
        this.radioButtonSecond = radioButtonSecond;
        this.actionSecond = actionSecond;
        this.actionThird = actionThird;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is passed last, after the stored collaborators, so the handler can tell
        // which view fired the click.
        ImageUploader.handleRadioSelection(radioButtonFirst, actionFirst, radioButtonSecond, actionSecond, actionThird, activity, v);
    }
}
