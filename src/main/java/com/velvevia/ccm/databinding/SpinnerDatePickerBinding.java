/*
 * Wraps the spinner_date_picker layout, whose root is itself a DatePicker with no children to look
 * up. bind therefore just checks and casts the root, and the binding has no missing-view path.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class SpinnerDatePickerBinding implements ViewBinding {
  @NonNull
  public final DatePicker rootView;

  @NonNull
  public final DatePicker spinnerDatePicker;

  public SpinnerDatePickerBinding(@NonNull DatePicker rootView,
      @NonNull DatePicker spinnerDatePicker) {
    this.rootView = rootView;
    this.spinnerDatePicker = spinnerDatePicker;
  }

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDatePickerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with an exception named
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // spinnerDatePicker and rootView end up as the same object; a root of another class fails with
    // ClassCastException.
    DatePicker spinnerDatePicker = (DatePicker) rootView;

    return new SpinnerDatePickerBinding((DatePicker) rootView, spinnerDatePicker);
  }
}
