/*
 * Holds typed references to the views of the fragment_bg_edit layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind checks each
 * required child in turn and either returns a complete instance or throws NullPointerException
 * naming the first id that was not found. root and bgEditContainer refer to the same view object.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentBgEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView bgCancelButton;

    @NonNull
    public final TextView bgCharacterLimit;

    @NonNull
    public final TextView bgDate;

    @NonNull
    public final LinearLayout bgEditContainer;

    @NonNull
    public final TextView bgMealtag;

    @NonNull
    public final EditText bgNotes;

    @NonNull
    public final TextView bgSaveButton;

    @NonNull
    public final TextView bgTag;

    @NonNull
    public final TextView bgTimestamp;

    @NonNull
    public final TextView bgValue;

    public FragmentBgEditBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bgCancelButton, @NonNull TextView bgCharacterLimit,
            @NonNull TextView bgDate, @NonNull LinearLayout bgEditContainer,
            @NonNull TextView bgMealtag, @NonNull EditText bgNotes,
            @NonNull TextView bgSaveButton, @NonNull TextView bgTag, @NonNull TextView bgTimestamp,
            @NonNull TextView bgValue) {
        this.root = rootView;
        this.bgCancelButton = bgCancelButton;
        this.bgCharacterLimit = bgCharacterLimit;
        this.bgDate = bgDate;
        this.bgEditContainer = bgEditContainer;
        this.bgMealtag = bgMealtag;
        this.bgNotes = bgNotes;
        this.bgSaveButton = bgSaveButton;
        this.bgTag = bgTag;
        this.bgTimestamp = bgTimestamp;
        this.bgValue = bgValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBgEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBgEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the layout root
        // rather than the parent; attachment, when asked for, is done by hand next.
        View root = inflater.inflate(R.layout.fragment_bg_edit, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBgEditBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it names the first missing view; ids after it
        // are never checked.
        int id;
        missingId: {
            id = R.id.bg_cancel_button;
            TextView bgCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (bgCancelButton == null) {
                break missingId;
            }

            id = R.id.bg_character_limit;
            TextView bgCharacterLimit = ViewBindings.findChildViewById(rootView, id);
            if (bgCharacterLimit == null) {
                break missingId;
            }

            id = R.id.bg_date;
            TextView bgDate = ViewBindings.findChildViewById(rootView, id);
            if (bgDate == null) {
                break missingId;
            }

            // The container is the root itself, and findChildViewById never matches the root, so
            // it is taken by cast without a null check. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout bgEditContainer = (LinearLayout) rootView;

            id = R.id.bg_mealtag;
            TextView bgMealtag = ViewBindings.findChildViewById(rootView, id);
            if (bgMealtag == null) {
                break missingId;
            }

            id = R.id.bg_notes;
            // The assignment to EditText adds a cast, so a view with this id but another type
            // fails with ClassCastException rather than the missing-view error.
            EditText bgNotes = ViewBindings.findChildViewById(rootView, id);
            if (bgNotes == null) {
                break missingId;
            }

            id = R.id.bg_save_button;
            TextView bgSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (bgSaveButton == null) {
                break missingId;
            }

            id = R.id.bg_tag;
            TextView bgTag = ViewBindings.findChildViewById(rootView, id);
            if (bgTag == null) {
                break missingId;
            }

            id = R.id.bg_timestamp;
            TextView bgTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (bgTimestamp == null) {
                break missingId;
            }

            id = R.id.bg_value;
            TextView bgValue = ViewBindings.findChildViewById(rootView, id);
            if (bgValue == null) {
                break missingId;
            }

            // rootView goes in twice, as root and as bgEditContainer, so both fields hold the same
            // LinearLayout.
            return new FragmentBgEditBinding((LinearLayout) rootView, bgCancelButton,
                bgCharacterLimit, bgDate, bgEditContainer, bgMealtag, bgNotes, bgSaveButton, bgTag,
                bgTimestamp, bgValue);
        }
        // getResourceName yields "package:type/entry", for example "com.velvevia.ccm:id/bg_notes".
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without bg_save_button gets past the five earlier lookups and then
        // fails here, with the message naming bg_save_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
