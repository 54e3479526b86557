/*
 * Wraps the food creation screen's inflated layout and exposes each of its id-bearing views as a
 * typed, non-null field. Callers go through one of the inflate overloads or call bind directly on
 * an existing view. Both routes end in bind. bind finds every required view under the root in a
 * fixed order and then builds the binding in one constructor call. If any view is absent, bind
 * stops at the first miss and throws an exception naming that id, so a returned binding always has
 * every field set.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevia.ccm.R;

/**
 * Instances are immutable; all fields are final and assigned once. Because the constructor is
 * public it can be called with any views, and only bind checks that they really come from one
 * layout.
 */
public final class FragmentFoodCreateBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText addNoteInput;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it only gives other views an edge to
   * constrain against, set by the views it references.
   */
  @NonNull
  public final Barrier barrierNixComponents;

  /**
   * A ConstraintLayout Group; changing its visibility or elevation applies to every view it
   * references, so toggling this shows or hides them together.
   */
  @NonNull
  public final Group cameraGroup;

  /**
   * A second ConstraintLayout found below the root, distinct from rootView because the child
   * lookup in bind never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFoodCreate;

  /**
   * Typed as a plain View, so only View members are reachable here without a cast.
   */
  @NonNull
  public final View doneContainer;

  /**
   * An invisible anchor line in ConstraintLayout; it is part of the layout's constraints and is
   * not a visible widget.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextInputLayout foodAddNote;

  @NonNull
  public final TextView foodAddNoteHeader;

  @NonNull
  public final TextView foodCameraHintContent;

  @NonNull
  public final ImageView foodCameraIcon;

  @NonNull
  public final TextView foodCameraTextAddPhoto;

  @NonNull
  public final TextView foodChangeSelectedFood;

  @NonNull
  public final TextView foodCreateCustomFoodInfo;

  @NonNull
  public final TextView foodCreateEditDateHeader;

  @NonNull
  public final TextView foodCreateEditDateTime;

  @NonNull
  public final TextView foodCreateEditServingHeader;

  @NonNull
  public final EditText foodCreateEditServingQuantity;

  @NonNull
  public final TextInputLayout foodCreateEditServingQuantityTil;

  @NonNull
  public final TextInputLayout foodCreateEditServingUnitSpinner;

  @NonNull
  public final MaterialAutoCompleteTextView foodCreateEditServingUnitSpinnerSelection;

  @NonNull
  public final TextView foodCreateSingleServingUnit;

  @NonNull
  public final ImageView foodImage;

  @NonNull
  public final TextView foodManualEntryMealHeader;

  @NonNull
  public final TextInputLayout foodManualMealSpinner;

  @NonNull
  public final MaterialAutoCompleteTextView foodManualMealSpinnerSelection;

  @NonNull
  public final View foodNameServingDivider;

  @NonNull
  public final TextView foodRetakeText;

  @NonNull
  public final MaterialButton foodSave;

  @NonNull
  public final TextView foodSelectedFoodName;

  /**
   * Another ConstraintLayout Group, bound the same way as cameraGroup and controlled through its
   * own visibility.
   */
  @NonNull
  public final Group groupNutritionix;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Declared as a plain Button rather than MaterialButton, so Material-specific button methods
   * need a cast.
   */
  @NonNull
  public final Button txtSeeNutrients;

  /**
   * Stores each argument unchanged with no lookup or runtime check; bind is the path that verifies
   * every view exists before calling this.
   */
  public FragmentFoodCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addNoteInput, @NonNull Barrier barrierNixComponents,
      @NonNull Group cameraGroup, @NonNull ConstraintLayout constraintLayoutFoodCreate,
      @NonNull View doneContainer, @NonNull Guideline endGuideline,
      @NonNull TextInputLayout foodAddNote, @NonNull TextView foodAddNoteHeader,
      @NonNull TextView foodCameraHintContent, @NonNull ImageView foodCameraIcon,
      @NonNull TextView foodCameraTextAddPhoto, @NonNull TextView foodChangeSelectedFood,
      @NonNull TextView foodCreateCustomFoodInfo, @NonNull TextView foodCreateEditDateHeader,
      @NonNull TextView foodCreateEditDateTime, @NonNull TextView foodCreateEditServingHeader,
      @NonNull EditText foodCreateEditServingQuantity,
      @NonNull TextInputLayout foodCreateEditServingQuantityTil,
      @NonNull TextInputLayout foodCreateEditServingUnitSpinner,
      @NonNull MaterialAutoCompleteTextView foodCreateEditServingUnitSpinnerSelection,
      @NonNull TextView foodCreateSingleServingUnit, @NonNull ImageView foodImage,
      @NonNull TextView foodManualEntryMealHeader, @NonNull TextInputLayout foodManualMealSpinner,
      @NonNull MaterialAutoCompleteTextView foodManualMealSpinnerSelection,
      @NonNull View foodNameServingDivider, @NonNull TextView foodRetakeText,
      @NonNull MaterialButton foodSave, @NonNull TextView foodSelectedFoodName,
      @NonNull Group groupNutritionix, @NonNull ScrollView scrollview,
      @NonNull Guideline startGuideline, @NonNull Button txtSeeNutrients) {
    this.rootView = rootView;
    this.addNoteInput = addNoteInput;
    this.barrierNixComponents = barrierNixComponents;
    this.cameraGroup = cameraGroup;
    this.constraintLayoutFoodCreate = constraintLayoutFoodCreate;
    this.doneContainer = doneContainer;
    this.endGuideline = endGuideline;
    this.foodAddNote = foodAddNote;
    this.foodAddNoteHeader = foodAddNoteHeader;
    this.foodCameraHintContent = foodCameraHintContent;
    this.foodCameraIcon = foodCameraIcon;
    this.foodCameraTextAddPhoto = foodCameraTextAddPhoto;
    this.foodChangeSelectedFood = foodChangeSelectedFood;
    this.foodCreateCustomFoodInfo = foodCreateCustomFoodInfo;
    this.foodCreateEditDateHeader = foodCreateEditDateHeader;
    this.foodCreateEditDateTime = foodCreateEditDateTime;
    this.foodCreateEditServingHeader = foodCreateEditServingHeader;
    this.foodCreateEditServingQuantity = foodCreateEditServingQuantity;
    this.foodCreateEditServingQuantityTil = foodCreateEditServingQuantityTil;
    this.foodCreateEditServingUnitSpinner = foodCreateEditServingUnitSpinner;
    this.foodCreateEditServingUnitSpinnerSelection = foodCreateEditServingUnitSpinnerSelection;
    this.foodCreateSingleServingUnit = foodCreateSingleServingUnit;
    this.foodImage = foodImage;
    this.foodManualEntryMealHeader = foodManualEntryMealHeader;
    this.foodManualMealSpinner = foodManualMealSpinner;
    this.foodManualMealSpinnerSelection = foodManualMealSpinnerSelection;
    this.foodNameServingDivider = foodNameServingDivider;
    this.foodRetakeText = foodRetakeText;
    this.foodSave = foodSave;
    this.foodSelectedFoodName = foodSelectedFoodName;
    this.groupNutritionix = groupNutritionix;
    this.scrollview = scrollview;
    this.startGuideline = startGuideline;
    this.txtSeeNutrients = txtSeeNutrients;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * without a cast, for example to return from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container and the
   * returned view stays detached.
   */
  @NonNull
  public static FragmentFoodCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the type used to build the root's layout parameters from the XML; when
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentFoodCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching and makes it return the layout root itself
    // rather than parent, which bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_food_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so an inflated layout missing any id fails here
    // too.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and returns only if all are
   * present. On the first missing view, for example if food_save were absent, the lookups stop
   * there and the exception names food_save even if later ids are also missing.
   */
  @NonNull
  public static FragmentFoodCreateBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; after a break it is the id that failed, which the
    // error path turns into a name.
    int id;
    // The labelled block gives every null check one exit. A break jumps past the success return
    // straight to the throw, while falling through to the end returns the binding.
    missingId: {
      // findChildViewById searches the descendants of rootView and skips the root view itself.
      id = R.id.add_note_input;
      TextInputEditText addNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (addNoteInput == null) {
        break missingId;
      }

      id = R.id.barrier_nix_components;
      Barrier barrierNixComponents = ViewBindings.findChildViewById(rootView, id);
      if (barrierNixComponents == null) {
        break missingId;
      }

      id = R.id.cameraGroup;
      Group cameraGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraGroup == null) {
        break missingId;
      }

      id = R.id.constraint_layout_food_create;
      ConstraintLayout constraintLayoutFoodCreate = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFoodCreate == null) {
        break missingId;
      }

      id = R.id.done_container;
      View doneContainer = ViewBindings.findChildViewById(rootView, id);
      if (doneContainer == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.food_add_note;
      TextInputLayout foodAddNote = ViewBindings.findChildViewById(rootView, id);
      if (foodAddNote == null) {
        break missingId;
      }

      id = R.id.food_add_note_header;
      TextView foodAddNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (foodAddNoteHeader == null) {
        break missingId;
      }

      id = R.id.food_camera_hint_content;
      TextView foodCameraHintContent = ViewBindings.findChildViewById(rootView, id);
      if (foodCameraHintContent == null) {
        break missingId;
      }

      id = R.id.food_camera_icon;
      ImageView foodCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodCameraIcon == null) {
        break missingId;
      }

      id = R.id.food_camera_text_add_photo;
      TextView foodCameraTextAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (foodCameraTextAddPhoto == null) {
        break missingId;
      }

      id = R.id.food_change_selected_food;
      TextView foodChangeSelectedFood = ViewBindings.findChildViewById(rootView, id);
      if (foodChangeSelectedFood == null) {
        break missingId;
      }

      id = R.id.food_create_custom_food_info;
      TextView foodCreateCustomFoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (foodCreateCustomFoodInfo == null) {
        break missingId;
      }

      id = R.id.food_create_edit_date_header;
      TextView foodCreateEditDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (foodCreateEditDateHeader == null) {
        break missingId;
      }

      id = R.id.food_create_edit_date_time;
      TextView foodCreateEditDateTime = ViewBindings.findChildViewById(rootView, id);
      if (foodCreateEditDateTime == null) {
        break missingId;
      }

      id = R.id.food_create_edit_serving_header;
      TextView foodCreateEditServingHeader = ViewBindings.findChildViewById(rootView, id);
      if (foodCreateEditServingHeader == null) {
        break missingId;
      }

      id = R.id.food_create_edit_serving_quantity;
      EditText foodCreateEditServingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (foodCreateEditServingQuantity == null) {
        break missingId;
      }

      id = R.id.food_create_edit_serving_quantity_til;
      TextInputLayout foodCreateEditServingQuantityTil = ViewBindings.findChildViewById(rootView, id);
      if (foodCreateEditServingQuantityTil == null) {
        break missingId;
      }

      id = R.id.food_create_edit_serving_unit_spinner;
      TextInputLayout foodCreateEditServingUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (foodCreateEditServingUnitSpinner == null) {
        break missingId;
      }

      id = R.id.food_create_edit_serving_unit_spinner_selection;
      MaterialAutoCompleteTextView foodCreateEditServingUnitSpinnerSelection = ViewBindings.findChildViewById(rootView, id);
      if (foodCreateEditServingUnitSpinnerSelection == null) {
        break missingId;
      }

      id = R.id.food_create_single_serving_unit;
      TextView foodCreateSingleServingUnit = ViewBindings.findChildViewById(rootView, id);
      if (foodCreateSingleServingUnit == null) {
        break missingId;
      }

      id = R.id.food_image;
      ImageView foodImage = ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      id = R.id.food_manual_entry_meal_header;
      TextView foodManualEntryMealHeader = ViewBindings.findChildViewById(rootView, id);
      if (foodManualEntryMealHeader == null) {
        break missingId;
      }

      id = R.id.food_manual_meal_spinner;
      TextInputLayout foodManualMealSpinner = ViewBindings.findChildViewById(rootView, id);
      if (foodManualMealSpinner == null) {
        break missingId;
      }

      id = R.id.food_manual_meal_spinner_selection;
      MaterialAutoCompleteTextView foodManualMealSpinnerSelection = ViewBindings.findChildViewById(rootView, id);
      if (foodManualMealSpinnerSelection == null) {
        break missingId;
      }

      id = R.id.food_name_serving_divider;
      View foodNameServingDivider = ViewBindings.findChildViewById(rootView, id);
      if (foodNameServingDivider == null) {
        break missingId;
      }

      id = R.id.food_retake_text;
      TextView foodRetakeText = ViewBindings.findChildViewById(rootView, id);
      if (foodRetakeText == null) {
        break missingId;
      }

      id = R.id.food_save;
      MaterialButton foodSave = ViewBindings.findChildViewById(rootView, id);
      if (foodSave == null) {
        break missingId;
      }

      id = R.id.food_selected_food_name;
      TextView foodSelectedFoodName = ViewBindings.findChildViewById(rootView, id);
      if (foodSelectedFoodName == null) {
        break missingId;
      }

      id = R.id.group_nutritionix;
      Group groupNutritionix = ViewBindings.findChildViewById(rootView, id);
      if (groupNutritionix == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.txt_see_nutrients;
      Button txtSeeNutrients = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeNutrients == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown instead of the missing-id error.
      return new FragmentFoodCreateBinding((ConstraintLayout) rootView, addNoteInput,
          barrierNixComponents, cameraGroup, constraintLayoutFoodCreate, doneContainer, endGuideline,
          foodAddNote, foodAddNoteHeader, foodCameraHintContent, foodCameraIcon,
          foodCameraTextAddPhoto, foodChangeSelectedFood, foodCreateCustomFoodInfo,
          foodCreateEditDateHeader, foodCreateEditDateTime, foodCreateEditServingHeader,
          foodCreateEditServingQuantity, foodCreateEditServingQuantityTil,
          foodCreateEditServingUnitSpinner, foodCreateEditServingUnitSpinnerSelection,
          foodCreateSingleServingUnit, foodImage, foodManualEntryMealHeader, foodManualMealSpinner,
          foodManualMealSpinnerSelection, foodNameServingDivider, foodRetakeText, foodSave,
          foodSelectedFoodName, groupNutritionix, scrollview, startGuideline, txtSeeNutrients);
    }
    // getResourceName returns the full "package:id/entry" form, for example ending in
    // ":id/food_save", which gives more detail than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so code that
    // catches it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
