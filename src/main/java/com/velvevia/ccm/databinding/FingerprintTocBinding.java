/*
 * Declares the typed views and the fragment variable for the fingerprint terms layout, with an
 * accept button, a decline text, a header and a body. Every static inflate and bind variant
 * reaches a ViewDataBinding helper with R.layout.fingerprint_toc, using
 * DataBindingUtil.getDefaultComponent() when no component is given. setView is left to a subclass,
 * and getView returns mView.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.login.FingerprintTOCFragment;

public abstract class FingerprintTocBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton acceptToc;

  @NonNull
  public final TextView declineToc;

  @NonNull
  public final TextView reviewHeader;

  @NonNull
  public final TextView tocReviewBody;

  /**
   * FingerprintTocBindingImpl reads this when either control is clicked and does nothing while it
   * is null.
   */
  @Bindable
  public FingerprintTOCFragment mView;

  /**
   * FingerprintTocBindingImpl calls this with 0 for _localFieldCount and the views cast from slots
   * 1 to 4 of its mapped array.
   */
  public FingerprintTocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptToc, TextView declineToc, TextView reviewHeader,
      TextView tocReviewBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptToc = acceptToc;
    this.declineToc = declineToc;
    this.reviewHeader = reviewHeader;
    this.tocReviewBody = tocReviewBody;
  }

  public abstract void setView(@Nullable FingerprintTOCFragment view);

  @Nullable
  public FingerprintTOCFragment getView() {
    return mView;
  }

  @NonNull
  public static FingerprintTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result equals the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FingerprintTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged, so attaching is up to the caller.
    return ViewDataBinding.<FingerprintTocBinding>inflateInternal(inflater, R.layout.fingerprint_toc, root, attachToRoot, component);
  }

  @NonNull
  public static FingerprintTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FingerprintTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the inflated root is not attached anywhere.
    return ViewDataBinding.<FingerprintTocBinding>inflateInternal(inflater, R.layout.fingerprint_toc, null, false, component);
  }

  public static FingerprintTocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintTocBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the general bind returns a base binding type; the layout id
    // selects which binding to build.
    return (FingerprintTocBinding)bind(component, view, R.layout.fingerprint_toc);
  }
}
