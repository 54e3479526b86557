/*
 * Holds typed references to the views of the coaching fragment layout, built either by inflating
 * that layout or by looking up the children of an already inflated root. Both inflate overloads
 * end in bind, which looks up each required child by ID in a fixed order and throws on the first
 * one absent. Three child sections are wrapped in CoachingBasicSectionBinding objects rather than
 * kept as raw views. All fields are final and set once by the constructor, so an instance stays
 * tied to one view tree.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentCoachingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same object for nestedScrollView, so both fields
   * point at one view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CoachingBasicSectionBinding askQuestionSection;

  @NonNull
  public final TextView coachingDescription;

  @NonNull
  public final LinearLayout coachingMain;

  @NonNull
  public final CoachingBasicSectionBinding learnTopicSection;

  /**
   * Same reference as rootView: the layout's scroll view is its root, so bind casts the root
   * instead of searching for it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CoachingBasicSectionBinding scheduleSessionSection;

  @NonNull
  public final TextView txtLearnMore;

  /**
   * Does no null checks of its own; bind calls it only after every lookup has returned a view.
   */
  public FragmentCoachingBinding(@NonNull NestedScrollView rootView,
      @NonNull CoachingBasicSectionBinding askQuestionSection,
      @NonNull TextView coachingDescription, @NonNull LinearLayout coachingMain,
      @NonNull CoachingBasicSectionBinding learnTopicSection,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull CoachingBasicSectionBinding scheduleSessionSection,
      @NonNull TextView txtLearnMore) {
    this.rootView = rootView;
    this.askQuestionSection = askQuestionSection;
    this.coachingDescription = coachingDescription;
    this.coachingMain = coachingMain;
    this.learnTopicSection = learnTopicSection;
    this.nestedScrollView = nestedScrollView;
    this.scheduleSessionSection = scheduleSessionSection;
    this.txtLearnMore = txtLearnMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false lets the inflater build layout params for
    // that parent type while the adding is left to the code below; a true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_coaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the error message.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, so control falls
    // through to the throw with id still holding the ID that was not found.
    missingId: {
      id = R.id.ask_question_section;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      View askQuestionSection = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionSection == null) {
        break missingId;
      }
      // The section view is wrapped through CoachingBasicSectionBinding.bind; the learn-topic and
      // schedule-session sections below are handled the same way.
      CoachingBasicSectionBinding binding_askQuestionSection = CoachingBasicSectionBinding.bind(askQuestionSection);

      id = R.id.coaching_description;
      TextView coachingDescription = ViewBindings.findChildViewById(rootView, id);
      if (coachingDescription == null) {
        break missingId;
      }

      id = R.id.coaching_main;
      LinearLayout coachingMain = ViewBindings.findChildViewById(rootView, id);
      if (coachingMain == null) {
        break missingId;
      }

      id = R.id.learn_topic_section;
      View learnTopicSection = ViewBindings.findChildViewById(rootView, id);
      if (learnTopicSection == null) {
        break missingId;
      }
      CoachingBasicSectionBinding binding_learnTopicSection = CoachingBasicSectionBinding.bind(learnTopicSection);

      // Cast rather than looked up because findChildViewById never matches the root itself; a root
      // that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.schedule_session_section;
      View scheduleSessionSection = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSessionSection == null) {
        break missingId;
      }
      CoachingBasicSectionBinding binding_scheduleSessionSection = CoachingBasicSectionBinding.bind(scheduleSessionSection);

      id = R.id.txt_learn_more;
      TextView txtLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnMore == null) {
        break missingId;
      }

      return new FragmentCoachingBinding(nestedScrollView, binding_askQuestionSection,
          coachingDescription, coachingMain, binding_learnTopicSection, nestedScrollView,
          binding_scheduleSessionSection, txtLearnMore);
    }
    // Reached only through a break: if the description is missing, id is R.id.coaching_description
    // even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
