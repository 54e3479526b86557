/*
 * Binds a LinearLayout that holds a Spinner and a TimePicker. inflate builds R.layout.timeview and
 * passes its root to bind. bind looks up each required child by id in a fixed order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class TimeviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TimePicker timePicker;

  public TimeviewBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.timeview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the view that was not found. For example, if spinner is found but timePicker is not,
    // id equals R.id.timePicker when the break happens.
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new TimeviewBinding((LinearLayout) rootView, spinner, timePicker);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
