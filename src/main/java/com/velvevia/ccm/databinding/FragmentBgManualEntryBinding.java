/*
 * Holds typed references to the views of the fragment_bg_manual_entry layout, so callers use
 * fields instead of repeated id lookups. A caller gets an instance either from inflate, which
 * inflates the layout and then delegates to bind, or by calling bind on a view that is already
 * inflated. bind looks up each required view by id in a fixed order and wraps the two included
 * layouts in their own binding objects. It then passes everything to the constructor; the first id
 * it cannot find aborts with a NullPointerException naming that id. All fields are final and set
 * once, so an instance reflects the view tree it was bound to.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevia.ccm.R;
import com.velvevia.ccm.view.DrawableLeftTopAlignedTextView;

/**
 * bind reaches the constructor only after every lookup returned non-null, so callers can
 * dereference these fields without checks.
 */
public final class FragmentBgManualEntryBinding implements ViewBinding {
  /**
   * Top of the inflated layout; bind casts the view it received to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bgManualEntryDateHeader;

  @NonNull
  public final TextView bgManualEntryDateView;

  @NonNull
  public final TextView bgManualEntryFeelingHeader;

  @NonNull
  public final MaterialAutoCompleteTextView bgManualEntryFeelingTextView;

  @NonNull
  public final TextView bgManualEntryMealHeader;

  @NonNull
  public final MaterialAutoCompleteTextView bgManualEntryMealTextView;

  @NonNull
  public final MaterialButton bgManualEntrySaveButton;

  @NonNull
  public final ScrollView bgManualEntryScrollView;

  @NonNull
  public final EditText bgManualEntryValue;

  @NonNull
  public final TextView bgManualEntryValueHeader;

  @NonNull
  public final DrawableLeftTopAlignedTextView bgManualEntryWarningMessage;

  @NonNull
  public final TextInputLayout bgManualFeelingSpinner;

  @NonNull
  public final TextInputLayout bgManualMealSpinner;

  /**
   * Not a view but the binding object for the included loading-screen layout, built by
   * LoadingScreenLayoutBinding.bind on the view found under R.id.loading_screen; its own views are
   * reached through it.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  /**
   * Binding for the included toolbar layout, found under R.id.toolbarLayout (camel case, unlike
   * the snake_case ids of the other views), so the include in the layout must keep that exact id.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  @NonNull
  public final TextView txtBgManualRequired;

  /**
   * Stores the given references without checking them; bind is the path that makes sure they are
   * non-null and come from the same tree.
   */
  public FragmentBgManualEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgManualEntryDateHeader, @NonNull TextView bgManualEntryDateView,
      @NonNull TextView bgManualEntryFeelingHeader,
      @NonNull MaterialAutoCompleteTextView bgManualEntryFeelingTextView,
      @NonNull TextView bgManualEntryMealHeader,
      @NonNull MaterialAutoCompleteTextView bgManualEntryMealTextView,
      @NonNull MaterialButton bgManualEntrySaveButton, @NonNull ScrollView bgManualEntryScrollView,
      @NonNull EditText bgManualEntryValue, @NonNull TextView bgManualEntryValueHeader,
      @NonNull DrawableLeftTopAlignedTextView bgManualEntryWarningMessage,
      @NonNull TextInputLayout bgManualFeelingSpinner, @NonNull TextInputLayout bgManualMealSpinner,
      @NonNull LoadingScreenLayoutBinding loadingScreen,
      @NonNull CommonBasicToolbarBinding toolbarLayout, @NonNull TextView txtBgManualRequired) {
    this.rootView = rootView;
    this.bgManualEntryDateHeader = bgManualEntryDateHeader;
    this.bgManualEntryDateView = bgManualEntryDateView;
    this.bgManualEntryFeelingHeader = bgManualEntryFeelingHeader;
    this.bgManualEntryFeelingTextView = bgManualEntryFeelingTextView;
    this.bgManualEntryMealHeader = bgManualEntryMealHeader;
    this.bgManualEntryMealTextView = bgManualEntryMealTextView;
    this.bgManualEntrySaveButton = bgManualEntrySaveButton;
    this.bgManualEntryScrollView = bgManualEntryScrollView;
    this.bgManualEntryValue = bgManualEntryValue;
    this.bgManualEntryValueHeader = bgManualEntryValueHeader;
    this.bgManualEntryWarningMessage = bgManualEntryWarningMessage;
    this.bgManualFeelingSpinner = bgManualFeelingSpinner;
    this.bgManualMealSpinner = bgManualMealSpinner;
    this.loadingScreen = loadingScreen;
    this.toolbarLayout = toolbarLayout;
    this.txtBgManualRequired = txtBgManualRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and stays detached for the
   * caller to attach.
   */
  @NonNull
  public static FragmentBgManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgManualEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, lets the inflater use parent only to
    // build layout params, while the addView below does the attaching; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_bg_manual_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBgManualEntryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // lookup that failed, for the message below.
    int id;
    // Each lookup that returns null breaks out of this block to the throw, and only a run where
    // all sixteen lookups succeed reaches the return; they are checked in this order, so when
    // several views are missing only the first is reported.
    missingId: {
      id = R.id.bg_manual_entry_date_header;
      TextView bgManualEntryDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryDateHeader == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_date_view;
      TextView bgManualEntryDateView = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryDateView == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_feeling_header;
      TextView bgManualEntryFeelingHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryFeelingHeader == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_feeling_text_view;
      MaterialAutoCompleteTextView bgManualEntryFeelingTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryFeelingTextView == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_meal_header;
      TextView bgManualEntryMealHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryMealHeader == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_meal_text_view;
      MaterialAutoCompleteTextView bgManualEntryMealTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryMealTextView == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_save_button;
      MaterialButton bgManualEntrySaveButton = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntrySaveButton == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_scroll_view;
      ScrollView bgManualEntryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryScrollView == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_value;
      EditText bgManualEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryValue == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_value_header;
      TextView bgManualEntryValueHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryValueHeader == null) {
        break missingId;
      }

      id = R.id.bg_manual_entry_warning_message;
      DrawableLeftTopAlignedTextView bgManualEntryWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (bgManualEntryWarningMessage == null) {
        break missingId;
      }

      id = R.id.bg_manual_feeling_spinner;
      TextInputLayout bgManualFeelingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bgManualFeelingSpinner == null) {
        break missingId;
      }

      id = R.id.bg_manual_meal_spinner;
      TextInputLayout bgManualMealSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bgManualMealSpinner == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      // Looked up as a plain View because the binding wraps it below;
      // LoadingScreenLayoutBinding.bind runs only after this null check.
      View loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      LoadingScreenLayoutBinding binding_loadingScreen = LoadingScreenLayoutBinding.bind(loadingScreen);

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      id = R.id.txt_bg_manual_required;
      TextView txtBgManualRequired = ViewBindings.findChildViewById(rootView, id);
      if (txtBgManualRequired == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new FragmentBgManualEntryBinding((ConstraintLayout) rootView,
          bgManualEntryDateHeader, bgManualEntryDateView, bgManualEntryFeelingHeader,
          bgManualEntryFeelingTextView, bgManualEntryMealHeader, bgManualEntryMealTextView,
          bgManualEntrySaveButton, bgManualEntryScrollView, bgManualEntryValue,
          bgManualEntryValueHeader, bgManualEntryWarningMessage, bgManualFeelingSpinner,
          bgManualMealSpinner, binding_loadingScreen, binding_toolbarLayout, txtBgManualRequired);
    }
    // Reached only via break; getResourceName turns the numeric id into its package:type/entry
    // name, for example one ending in id/bg_manual_entry_value when that view is absent, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
