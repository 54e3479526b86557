/*
 * Binds a fragment layout whose LinearLayout root holds a single WebView. inflate builds the tree
 * and bind finds settings_webview by ID, throwing with its resource name if it is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * A view binding for the {@link com.velvevia.ccm.R.layout#document_frag} layout.
 */
public final class DocumentFragBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView settingsWebview;

  public DocumentFragBinding(@NonNull LinearLayout rootView, @NonNull WebView settingsWebview) {
    this.rootView = rootView;
    this.settingsWebview = settingsWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout params. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.document_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_webview;
      // This is the only required child. If it is absent, the root cast below is never reached, so
      // the failure is a NullPointerException rather than a ClassCastException.
      WebView settingsWebview = ViewBindings.findChildViewById(rootView, id);
      if (settingsWebview == null) {
        break missingId;
      }

      return new DocumentFragBinding((LinearLayout) rootView, settingsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
