/*
 * Binds fragment_web_view, a ConstraintLayout holding an embedded toolbar and a WebView. inflate
 * creates the tree and passes its root to bind. bind first wraps the included toolbar through
 * CommonBasicToolbarBinding.bind, then finds the WebView, and throws naming the first ID it cannot
 * find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This holds a nested binding for the included toolbar rather than the raw view.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webview;

  public FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBasicToolbarBinding toolbarLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is attached by the check below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before the WebView is searched for, so an error from the toolbar's
      // own binding is raised before any check on webview.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, binding_toolbarLayout,
          webview);
    }
    // This resolves the ID into a readable name for the message, for example
    // "com.velvevia.ccm:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
