/*
 * Declares the typed view fields and the factory methods for the fragment_client_migration layout,
 * which is bound through the data binding library instead of by direct id lookups. Each inflate or
 * bind overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. Those overloads reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the layout id. The library then creates the concrete subclass for
 * that layout, which passes the views to this abstract class's constructor to be stored without
 * checks.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public abstract class FragmentClientMigrationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnMigrationAction;

  @NonNull
  public final AppCompatTextView detailInfoAccount;

  @NonNull
  public final AppCompatTextView detailInfoApp;

  @NonNull
  public final Group groupMigrationDetails;

  @NonNull
  public final AppCompatImageView iconDevice;

  @NonNull
  public final AppCompatImageView iconPerson;

  /**
   * A binding object for an included layout rather than a view, so the included layout's own views
   * are reached through this field's fields.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final View logoDivider;

  @NonNull
  public final AppCompatImageView logoVelvevia;

  @NonNull
  public final AppCompatImageView logoGardafen;

  @NonNull
  public final AppCompatTextView migrationBrief;

  @NonNull
  public final AppCompatTextView migrationTitle;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields; _bindingComponent is whatever component the factory methods chose, possibly the
   * default.
   */
  public FragmentClientMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMigrationAction, AppCompatTextView detailInfoAccount,
      AppCompatTextView detailInfoApp, Group groupMigrationDetails,
      AppCompatImageView iconDevice, AppCompatImageView iconPerson,
      LoadingScreenLayoutBinding loadingScreen, View logoDivider, AppCompatImageView logoVelvevia,
      AppCompatImageView logoGardafen, AppCompatTextView migrationBrief,
      AppCompatTextView migrationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMigrationAction = btnMigrationAction;
    this.detailInfoAccount = detailInfoAccount;
    this.detailInfoApp = detailInfoApp;
    this.groupMigrationDetails = groupMigrationDetails;
    this.iconDevice = iconDevice;
    this.iconPerson = iconPerson;
    this.loadingScreen = loadingScreen;
    this.logoDivider = logoDivider;
    this.logoVelvevia = logoVelvevia;
    this.logoGardafen = logoGardafen;
    this.migrationBrief = migrationBrief;
    this.migrationTitle = migrationTitle;
  }

  @NonNull
  public static FragmentClientMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach flag through unchanged; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClientMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the single-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClientMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and the false attach flag mean the returned binding's root is detached and has
    // no layout parameters from a container.
    return ViewDataBinding.<FragmentClientMigrationBinding>inflateInternal(inflater, R.layout.fragment_client_migration, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentClientMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClientMigrationBinding>inflateInternal(inflater, R.layout.fragment_client_migration, root, attachToRoot, component);
  }

  public static FragmentClientMigrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientMigrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding class registered for
    // fragment_client_migration; the layout id tells it which class to create for view.
    return (FragmentClientMigrationBinding)bind(component, view, R.layout.fragment_client_migration);
  }
}
