/*
 * Abstract binding for an order-supplies card. It holds the card's container, image, title,
 * subtitle and action-title views, plus a fragment variable that a subclass sets through setView.
 * The static inflate and bind factories all go through ViewDataBinding, either inflating the
 * bg_feed_order_supplies layout or wrapping a view that already exists. When the caller gives no
 * component, they use the default one.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;
import com.velvevia.ccm.bg.BGMetricsFragment;

public abstract class BgFeedOrderSuppliesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgFeedOrderSuppliesContainer;

  @NonNull
  public final TextView orderSuppliesActionTitle;

  @NonNull
  public final ImageView orderSuppliesImage;

  @NonNull
  public final TextView orderSuppliesSubtitle;

  @NonNull
  public final TextView orderSuppliesTitle;

  /**
   * Read by getView. Writing it directly skips the dirty flag, change notification and rebind
   * request that setView in the implementation performs.
   */
  @Bindable
  public BGMetricsFragment mView;

  /**
   * Receives views already located in the inflated tree. The implementation passes 0 for
   * _localFieldCount because it observes no fields.
   */
  public BgFeedOrderSuppliesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgFeedOrderSuppliesContainer, TextView orderSuppliesActionTitle,
      ImageView orderSuppliesImage, TextView orderSuppliesSubtitle, TextView orderSuppliesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFeedOrderSuppliesContainer = bgFeedOrderSuppliesContainer;
    this.orderSuppliesActionTitle = orderSuppliesActionTitle;
    this.orderSuppliesImage = orderSuppliesImage;
    this.orderSuppliesSubtitle = orderSuppliesSubtitle;
    this.orderSuppliesTitle = orderSuppliesTitle;
  }

  /**
   * The implementation stores the fragment, marks it dirty and requests a rebind. Null is
   * accepted, and then clicks on the card do nothing.
   */
  public abstract void setView(@Nullable BGMetricsFragment View);

  @Nullable
  public BGMetricsFragment getView() {
    return mView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view and does
   * not receive it as a child.
   */
  @NonNull
  public static BgFeedOrderSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation; the three-argument overload reaches here with the default
   * component.
   */
  @Deprecated
  @NonNull
  public static BgFeedOrderSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgFeedOrderSuppliesBinding>inflateInternal(inflater, R.layout.bg_feed_order_supplies, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left unattached for
   * the caller to add.
   */
  @NonNull
  public static BgFeedOrderSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgFeedOrderSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BgFeedOrderSuppliesBinding>inflateInternal(inflater, R.layout.bg_feed_order_supplies, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static BgFeedOrderSuppliesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BgFeedOrderSuppliesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BgFeedOrderSuppliesBinding)bind(component, view, R.layout.bg_feed_order_supplies);
  }
}
