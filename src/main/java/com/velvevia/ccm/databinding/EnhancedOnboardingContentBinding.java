/*
 * Wraps the onboarding content screen: twelve ID lookups, one of which becomes a nested top-bar
 * binding, plus the root exposed again as onboardingStaticContainer. bind resolves them in a fixed
 * order, stopping at the first absent ID and reporting its resource name. The top bar is bound by
 * handing its view to EnhancedOnboardingFlowTopBarBinding.bind, so that class's checks run inside
 * this one's and its own errors can surface from here.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class EnhancedOnboardingContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bufferArea;

  @NonNull
  public final TextView onboardingBodyText;

  @NonNull
  public final TextView onboardingBodyText2;

  @NonNull
  public final TextView onboardingBulletList;

  @NonNull
  public final TextView onboardingHeader2;

  @NonNull
  public final TextView onboardingHeaderTitle;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final ConstraintLayout onboardingStaticContainer;

  @NonNull
  public final TextView optionalMemberSupportLink;

  @NonNull
  public final TextView optionalVideoLink;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EnhancedOnboardingFlowTopBarBinding topBar;

  @NonNull
  public final ImageView videoLinkPlayButton;

  /**
   * Takes fourteen arguments in field order; topBar is already a binding, not a raw view.
   */
  public EnhancedOnboardingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bufferArea, @NonNull TextView onboardingBodyText,
      @NonNull TextView onboardingBodyText2, @NonNull TextView onboardingBulletList,
      @NonNull TextView onboardingHeader2, @NonNull TextView onboardingHeaderTitle,
      @NonNull ImageView onboardingImage, @NonNull ConstraintLayout onboardingStaticContainer,
      @NonNull TextView optionalMemberSupportLink, @NonNull TextView optionalVideoLink,
      @NonNull Toolbar toolbar, @NonNull EnhancedOnboardingFlowTopBarBinding topBar,
      @NonNull ImageView videoLinkPlayButton) {
    this.rootView = rootView;
    this.bufferArea = bufferArea;
    this.onboardingBodyText = onboardingBodyText;
    this.onboardingBodyText2 = onboardingBodyText2;
    this.onboardingBulletList = onboardingBulletList;
    this.onboardingHeader2 = onboardingHeader2;
    this.onboardingHeaderTitle = onboardingHeaderTitle;
    this.onboardingImage = onboardingImage;
    this.onboardingStaticContainer = onboardingStaticContainer;
    this.optionalMemberSupportLink = optionalMemberSupportLink;
    this.optionalVideoLink = optionalVideoLink;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.videoLinkPlayButton = videoLinkPlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnhancedOnboardingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnhancedOnboardingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates enhanced_onboarding_content without attaching; when attachToParent is true the root
    // is added to the parent afterwards, then bound.
    View root = inflater.inflate(R.layout.enhanced_onboarding_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnhancedOnboardingContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order of lookups decides which missing view gets reported: with both
    // onboarding_body_text and toolbar absent, the break happens at onboarding_body_text and the
    // toolbar is never searched.
    missingId: {
      id = R.id.buffer_area;
      TextView bufferArea = ViewBindings.findChildViewById(rootView, id);
      if (bufferArea == null) {
        break missingId;
      }

      id = R.id.onboarding_body_text;
      TextView onboardingBodyText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBodyText == null) {
        break missingId;
      }

      id = R.id.onboarding_body_text_2;
      TextView onboardingBodyText2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBodyText2 == null) {
        break missingId;
      }

      id = R.id.onboarding_bullet_list;
      TextView onboardingBulletList = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBulletList == null) {
        break missingId;
      }

      id = R.id.onboarding_header_2;
      TextView onboardingHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeader2 == null) {
        break missingId;
      }

      id = R.id.onboarding_header_title;
      TextView onboardingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      // The root cast sits between the image and the links, so a root that is not a
      // ConstraintLayout only fails here, after the first seven lookups succeed.
      ConstraintLayout onboardingStaticContainer = (ConstraintLayout) rootView;

      id = R.id.optional_member_support_link;
      TextView optionalMemberSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (optionalMemberSupportLink == null) {
        break missingId;
      }

      id = R.id.optional_video_link;
      TextView optionalVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (optionalVideoLink == null) {
        break missingId;
      }

      // Searched from the content root like the others, so a toolbar anywhere below the root
      // satisfies it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind requires the top-bar view to be a ConstraintLayout containing its own four
      // children; a missing one there, such as skip_button, throws from that bind before
      // video_link_play_button is checked here.
      EnhancedOnboardingFlowTopBarBinding binding_topBar = EnhancedOnboardingFlowTopBarBinding.bind(topBar);

      id = R.id.video_link_play_button;
      ImageView videoLinkPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkPlayButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as
      // onboardingStaticContainer.
      return new EnhancedOnboardingContentBinding((ConstraintLayout) rootView, bufferArea,
          onboardingBodyText, onboardingBodyText2, onboardingBulletList, onboardingHeader2,
          onboardingHeaderTitle, onboardingImage, onboardingStaticContainer,
          optionalMemberSupportLink, optionalVideoLink, toolbar, binding_topBar, videoLinkPlayButton);
    }
    // id holds whichever lookup broke out; errors raised by the nested top-bar bind never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
