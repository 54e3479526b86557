/*
 * Binds the feed_bg layout, a RelativeLayout holding six required text views, into a holder of
 * final fields. bind checks each child ID in a fixed order and builds the holder only when all six
 * are found. Each inflate overload inflates the layout, optionally adds it to a parent, and then
 * goes through bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FeedBgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bgMealtag;

  @NonNull
  public final TextView bgNotes;

  @NonNull
  public final TextView bgTag;

  @NonNull
  public final TextView bgTimestamp;

  @NonNull
  public final TextView bgValue;

  @NonNull
  public final TextView noteButton;

  public FeedBgBinding(@NonNull RelativeLayout rootView, @NonNull TextView bgMealtag,
      @NonNull TextView bgNotes, @NonNull TextView bgTag, @NonNull TextView bgTimestamp,
      @NonNull TextView bgValue, @NonNull TextView noteButton) {
    this.rootView = rootView;
    this.bgMealtag = bgMealtag;
    this.bgNotes = bgNotes;
    this.bgTag = bgTag;
    this.bgTimestamp = bgTimestamp;
    this.bgValue = bgValue;
    this.noteButton = noteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBgBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There are six lookups in a row, and the first null jumps past the constructor with id still
    // naming that view. A layout lacking both bg_notes and bg_value therefore reports bg_notes.
    missingId: {
      id = R.id.bg_mealtag;
      TextView bgMealtag = ViewBindings.findChildViewById(rootView, id);
      if (bgMealtag == null) {
        break missingId;
      }

      id = R.id.bg_notes;
      TextView bgNotes = ViewBindings.findChildViewById(rootView, id);
      if (bgNotes == null) {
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

      id = R.id.note_button;
      TextView noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of the wrong type shows
      // up as ClassCastException only when every child was found.
      return new FeedBgBinding((RelativeLayout) rootView, bgMealtag, bgNotes, bgTag, bgTimestamp,
          bgValue, noteButton);
    }
    // This is reached only through a break; the message ends with the resource name of id, for
    // example one ending in id/bg_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
