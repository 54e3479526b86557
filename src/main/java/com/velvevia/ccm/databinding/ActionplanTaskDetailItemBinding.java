/*
 * Declares the data binding for a task detail item: final references to the layout's views,
 * including ConstraintLayout helpers such as barriers, a guideline and groups, plus two bindable
 * variables, the task item and the ActionPlanDetailFragment. The variable setters are abstract, so
 * a concrete subclass decides how setting them updates the views; the getters here only return the
 * stored fields. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with the actionplan_task_detail_item layout id, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.actionplan.ActionPlanDetailFragment;
import com.velvevia.ccm.model.ActionPlanMemberTaskItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActionplanTaskDetailItemBinding extends ViewDataBinding {
  /**
   * A Barrier moves with the farthest edge of the views it references, so views constrained to it
   * stay clear of whichever of them is largest.
   */
  @NonNull
  public final Barrier bottomButtonBarrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final Space dividerSpace;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references at once.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final Space editSpace;

  @NonNull
  public final View editTextBg;

  @NonNull
  public final Barrier progressBarrier;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final Button seeMoreView;

  @NonNull
  public final Barrier skipEditBarrier;

  @NonNull
  public final Button skipEditTask;

  @NonNull
  public final Group systemAlertViewGroup;

  @NonNull
  public final Barrier taskBgBarrier;

  @NonNull
  public final RoundedImageView taskBgView;

  @NonNull
  public final TextView taskBody;

  @NonNull
  public final MaterialCardView taskCardView;

  @NonNull
  public final ImageView taskCompletedImg;

  @NonNull
  public final ImageView taskImgView;

  @NonNull
  public final MaterialButton taskPrimaryCta;

  @NonNull
  public final TextView taskProgressIndicator;

  @NonNull
  public final MaterialButton taskSecondaryCta;

  @NonNull
  public final TextView taskTitleView;

  @NonNull
  public final Button warnView;

  /**
   * Read back by getTaskDetailItem; nothing in this class assigns it, so it stays null until a
   * subclass does.
   */
  @Bindable
  public ActionPlanMemberTaskItem mTaskDetailItem;

  /**
   * Holds the ActionPlanDetailFragment variable; getView returns this field, not an Android View.
   */
  @Bindable
  public ActionPlanDetailFragment mView;

  public ActionplanTaskDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomButtonBarrier, View bottomDivider, Guideline bottomGuideline,
      TextView commentTextView, ConstraintLayout detailContainer, Space dividerSpace,
      Group editGroup, Space editSpace, View editTextBg, Barrier progressBarrier,
      ProgressBar progressCircular, Button seeMoreView, Barrier skipEditBarrier,
      Button skipEditTask, Group systemAlertViewGroup, Barrier taskBgBarrier,
      RoundedImageView taskBgView, TextView taskBody, MaterialCardView taskCardView,
      ImageView taskCompletedImg, ImageView taskImgView, MaterialButton taskPrimaryCta,
      TextView taskProgressIndicator, MaterialButton taskSecondaryCta, TextView taskTitleView,
      Button warnView) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the remaining arguments
    // are stored as given, one per field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonBarrier = bottomButtonBarrier;
    this.bottomDivider = bottomDivider;
    this.bottomGuideline = bottomGuideline;
    this.commentTextView = commentTextView;
    this.detailContainer = detailContainer;
    this.dividerSpace = dividerSpace;
    this.editGroup = editGroup;
    this.editSpace = editSpace;
    this.editTextBg = editTextBg;
    this.progressBarrier = progressBarrier;
    this.progressCircular = progressCircular;
    this.seeMoreView = seeMoreView;
    this.skipEditBarrier = skipEditBarrier;
    this.skipEditTask = skipEditTask;
    this.systemAlertViewGroup = systemAlertViewGroup;
    this.taskBgBarrier = taskBgBarrier;
    this.taskBgView = taskBgView;
    this.taskBody = taskBody;
    this.taskCardView = taskCardView;
    this.taskCompletedImg = taskCompletedImg;
    this.taskImgView = taskImgView;
    this.taskPrimaryCta = taskPrimaryCta;
    this.taskProgressIndicator = taskProgressIndicator;
    this.taskSecondaryCta = taskSecondaryCta;
    this.taskTitleView = taskTitleView;
    this.warnView = warnView;
  }

  public abstract void setView(@Nullable ActionPlanDetailFragment view);

  @Nullable
  public ActionPlanDetailFragment getView() {
    // Returns mView as stored, which is null if nothing has assigned it.
    return mView;
  }

  @Nullable
  public ActionPlanMemberTaskItem getTaskDetailItem() {
    return mTaskDetailItem;
  }

  public abstract void setTaskDetailItem(@Nullable ActionPlanMemberTaskItem taskDetailItem);

  @NonNull
  public static ActionplanTaskDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionplanTaskDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActionplanTaskDetailItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionplanTaskDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding for its
    // root; attachToRoot is passed through unchanged, unlike the view binding classes that always
    // inflate unattached.
    return inflateInternal(inflater, R.layout.actionplan_task_detail_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionplanTaskDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any view
    // group.
    return inflateInternal(inflater, R.layout.actionplan_task_detail_item, null, false, component);
  }

  @Deprecated
  public static ActionplanTaskDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding, so the cast narrows it to this type; the
    // layout id tells it which layout the view came from.
    return (ActionplanTaskDetailItemBinding) bind(component, view, R.layout.actionplan_task_detail_item);
  }
}
