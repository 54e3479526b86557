/*
 * Shows one action-plan activity. onViewCreated wires three RecyclerView adapters, the click
 * handlers and a dialog-result listener, and reads activityId from the arguments. It then observes
 * the view model's member item and redraws the title, end date, tasks, goals and resources on each
 * emission. Task buttons and calls to action call the view model, open a URL, navigate, or open a
 * dialog through showDialog; the buttons of those dialogs carry a "selected_button_keyword" value,
 * and onDialogResult dispatches on it. The static accessors share fields such as currentTaskIndex,
 * pendingAnimations and animatedCount with TaskItemAnimator, which is how each emission steers the
 * scroll to the current task.
 */
package com.velvevia.lvmobility.actionplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvevia.lvmobility.DialogScreens;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.db.entity.actionplan.CallToAction;
import com.velvevia.lvmobility.extensions.FragmentExtensionKt;
import com.velvevia.lvmobility.homescreen.goals.GoalListAdapter;
import com.velvevia.lvmobility.model.ActionPlanMemberItem;
import com.velvevia.lvmobility.model.ActionPlanMemberTaskItem;
import com.velvevia.lvmobility.model.ButtonAction;
import com.velvevia.lvmobility.model.ButtonContent;
import com.velvevia.lvmobility.model.CustomActionButtonStatus;
import com.velvevia.lvmobility.model.DialogScreenContent;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;
import com.velvevia.lvmobility.viewmodel.ActionPlanDetailViewModel;

import analytics.client.events.helper.EventSender;
import analytics.tracking.model.AnalyticsEvent;
import analytics.tracking.model.AnalyticsKey;
import analytics.tracking.model.AnalyticsScreen;
import web.links.WebLinkLauncher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONObject;

public final class ActionPlanDetailFragment extends Fragment
{
    /**
     * Kotlin property metadata for the delegated viewModel; the view model instance itself comes
     * from viewModelDelegate.
     */
    static final KProperty[] viewModelProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(ActionPlanDetailFragment.class), "viewModel",
            "getViewModel()Lcom/velvevia/lvmobility/viewmodel/ActionPlanDetailViewModel;"))};

    /**
     * Taken from the "activityId" argument; while it is null, onViewCreated observes and loads
     * nothing, and navigateWithAction and the stop_activity result do nothing.
     */
    private String activityId;
    /**
     * Id of the last member item rendered; it stays null until the first emission, and that null
     * is what limits the screen-viewed event to once per fragment instance.
     */
    private String loadedActivityId;
    private boolean fromHomescreen;
    /**
     * Assigned in onViewCreated; showDialog, closeScreen and navigateWithAction silently do
     * nothing while it is still null.
     */
    private NavController navController;

    private boolean isAnimating;
    /**
     * Cleared to false on every member-item emission.
     */
    private boolean isTaskScrollPending;
    /**
     * Current task position from the latest member item; while it is null, TaskItemAnimator
     * neither scrolls nor counts animations.
     */
    private Integer currentTaskIndex;
    /**
     * Counter that TaskItemAnimator.w raises and TaskItemAnimator.v lowers; the member-item
     * observer resets it to 0 or 100, and the v call that brings it to exactly 0 launches
     * AnimationFinishedCoroutine.
     */
    private int pendingAnimations;
    /**
     * Number of TaskItemAnimator.r calls made while currentTaskIndex was non-null; the scroll to
     * the current task happens only while it is 0.
     */
    private int animatedCount;

    /**
     * Latest item's motivation text, read by buildMotivationDialog; it is null before the first
     * emission.
     */
    private String motivationText;

    /**
     * View id to View map, created on first use by findViewCached and emptied in onDestroyView.
     */
    private HashMap viewCache;
    private final Lazy viewModelDelegate;
    private TaskAdapter taskAdapter;
    private GoalListAdapter goalAdapter;
    private ResourceAdapter resourceAdapter;
    /**
     * Created once per fragment instance and attached to each newly created taskListView, so its
     * counters live in this fragment rather than in the view.
     */
    private final TaskItemAnimator taskItemAnimator;

    public ActionPlanDetailFragment() {
        // The int passed to Fragment is the layout resource that the framework inflates as this
        // fragment's view.
        super(2131492895);
        FragmentOwnerProvider fragmentOwner = new FragmentOwnerProvider(this);
        // FragmentOwnerProvider is a Function0, so the producer constructor of
        // ViewModelStoreProvider is used and the view model lives in this fragment's own
        // ViewModelStore, not in the activity's.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ActionPlanDetailViewModel.class),
                new ViewModelStoreProvider(fragmentOwner), null);
        this.taskItemAnimator = new TaskItemAnimator(this);
    }

    /**
     * Looks a view up by id once per view hierarchy and serves later calls from viewCache. A
     * lookup that finds nothing stores null, and the next call simply searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // With no view yet, or after it is destroyed, this returns null and caches nothing.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Only when the host is an ActionPlanParentActivity, shows its toolbar and hides its bottom
     * bar; any other host is left unchanged.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ActionPlanParentActivity actionPlanParentActivity;
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (!(activity instanceof ActionPlanParentActivity)) {
            actionPlanParentActivity = null;
        }
        else {
            actionPlanParentActivity = (ActionPlanParentActivity)activity;
        }
        if (actionPlanParentActivity != null) {
            actionPlanParentActivity.setToolbarShown(true);
            // 8 is the value of View.GONE.
            actionPlanParentActivity.setBottomBarVisibility(8);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this clear, a recreated view would be served views from the destroyed hierarchy.
        HashMap viewCache2 = this.viewCache;
        if (viewCache2 != null) {
            viewCache2.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned first because every click, dialog and navigation path below depends on it.
        this.navController = NavHostFragment.findNavController(this);
        this.taskAdapter = new TaskAdapter(this);
        this.goalAdapter = new GoalListAdapter(null);
        this.resourceAdapter = new ResourceAdapter();
        final ItemSpacingDecoration spacing = new ItemSpacingDecoration(this, this.getContext(), 1);
        final RecyclerView view2 = (RecyclerView)findViewCached(R.id.resourceListView);
        view2.setAdapter(this.resourceAdapter);
        view2.addItemDecoration(spacing);
        final RecyclerView view3 = (RecyclerView)findViewCached(R.id.taskListView);
        view3.setAdapter(this.taskAdapter);
        RecyclerView.ItemAnimator o = this.taskItemAnimator;
        o.p(0L);
        // The fragment-owned TaskItemAnimator is installed here so that its callbacks can update
        // pendingAnimations and animatedCount and scroll to the current task.
        view3.setItemAnimator(o);
        ((RecyclerView)findViewCached(R.id.taskListView)).setAdapter(this.taskAdapter);
        ((RecyclerView)findViewCached(R.id.goalListView)).setAdapter(this.goalAdapter);
        final Button button = (Button)findViewCached(R.id.recommendTextView);
        ViewExtensionsKt.handleOnClickListener(button, new DetailButtonClickAction(0, this));
        final MaterialButton button2 = (MaterialButton)findViewCached(R.id.stopActivityButton);
        ViewExtensionsKt.handleOnClickListener(button2, new DetailButtonClickAction(1, this));
        ((NestedScrollView)findViewCached(R.id.nestedScrollContainer))
                .setOnScrollChangeListener(new DetailScrollChangeListener(this));
        // Listens for the "selected_button_keyword" result; the values that the dialogs built in
        // this class attach under that key are exactly the cases that onDialogResult switches on.
        FragmentExtensionKt.setDialogResultListener(this, 2131296367, "selected_button_keyword",
                new DialogResultCallback(this));
        // When there are no arguments, activityId keeps its previous value, which is null on a
        // fresh instance.
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.activityId = arguments.getString("activityId");
            this.fromHomescreen = arguments.getBoolean("fromHomescreen");
        }
        final String activityId2 = this.activityId;
        // With no activityId, no observer is registered and nothing is loaded, so the inflated
        // layout stays as it is.
        if (activityId2 != null) {
            ActionPlanDetailViewModel vm = getViewModel();
            // Bound to the view lifecycle, so the observer is removed when the view is destroyed
            // and added again by the next onViewCreated.
            vm.getMemberItem().observe(
                this.getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        // onChanged cannot declare checked exceptions, but JSONObject.put can
                        // throw JSONException, so the whole body is wrapped and the exception
                        // rethrown as it is.
                        try {
                            ActionPlanMemberItem item = (ActionPlanMemberItem) o;
                            TextView activityTitleView =
                                    (TextView) ActionPlanDetailFragment.this.findViewCached(R.id.activityTitleView);
                            activityTitleView.setText(item.getActivityTitle());
                            TextView activityEndDateView =
                                    (TextView) ActionPlanDetailFragment.this.findViewCached(R.id.activityEndDateView);
                            activityEndDateView.setText(item.getActivityEndDateStr());
                            // The screen-viewed event is only sent for the first loaded item
                            if (getLoadedActivityId(ActionPlanDetailFragment.this) == null) {
                                JSONObject object = new JSONObject();
                                object.put(AnalyticsKey.apActivityId.getValue(), item.getActivityId());
                                EventSender.sendEvent(AnalyticsEvent.apActivityDetailsScreenViewed, "$this$sendEvent",
                                        object, true);
                            }
                            // Stored after the check, and onDestroyView does not clear it, so
                            // later emissions and recreated views do not send the event again.
                            setLoadedActivityId(ActionPlanDetailFragment.this, item.getActivityId());
                            Integer previousTaskIndex = getCurrentTaskIndex(ActionPlanDetailFragment.this);
                            // Runs only when an earlier emission had a task index. For example,
                            // previous 2 and new 2 set pendingAnimations to 100; previous 2 and
                            // new 3, or a new null index, set it to 0.
                            if (previousTaskIndex != null) {
                                int intValue = previousTaskIndex.intValue();
                                Integer newTaskIndex = item.getCurrentTaskIndex();
                                setPendingAnimations(ActionPlanDetailFragment.this,
                                        newTaskIndex == null || intValue != newTaskIndex.intValue() ? 0 : 100);
                            }
                            setCurrentTaskIndex(ActionPlanDetailFragment.this, item.getCurrentTaskIndex());
                            setIsTaskScrollPending(ActionPlanDetailFragment.this, false);
                            Button stopActivityButton =
                                    (MaterialButton) ActionPlanDetailFragment.this.findViewCached(R.id.stopActivityButton);
                            // The stop button and the recommendation group become visible only
                            // once data has arrived.
                            stopActivityButton.setVisibility(View.VISIBLE);
                            View recommendationGroup =
                                    (Group) ActionPlanDetailFragment.this.findViewCached(R.id.recommendationGroup);
                            recommendationGroup.setVisibility(View.VISIBLE);
                            getTaskAdapter(ActionPlanDetailFragment.this).submitList(item.getTaskItem());
                            Collection goals = item.getGoals();
                            // The divider is hidden first and shown again only when there are no
                            // goals, no internal CTAs and at least one resource CTA. For example,
                            // 0 goals, 0 internal and 2 resource CTAs show it, while 1 internal
                            // CTA keeps it hidden.
                            ActionPlanDetailFragment.this.findViewCached(R.id.goalDividerView).setVisibility(View.GONE);
                            if (goals == null || goals.isEmpty()) {
                                View goalGroup = (Group) ActionPlanDetailFragment.this.findViewCached(R.id.goalGroup);
                                goalGroup.setVisibility(View.GONE);
                                List<CallToAction> internalCTAs = item.getInternalCTAs();
                                if ((internalCTAs != null ? internalCTAs.size() : 0) == 0) {
                                    List<CallToAction> resourceCTAs = item.getResourceCTAs();
                                    if ((resourceCTAs != null ? resourceCTAs.size() : 0) > 0) {
                                        View goalDividerView =
                                                ActionPlanDetailFragment.this.findViewCached(R.id.goalDividerView);
                                        goalDividerView.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                View goalGroup = (Group) ActionPlanDetailFragment.this.findViewCached(R.id.goalGroup);
                                goalGroup.setVisibility(View.VISIBLE);
                                getGoalAdapter(ActionPlanDetailFragment.this).submitList(item.getGoals());
                            }
                            // A null list becomes empty so that the isEmpty check and the plus
                            // below both work.
                            List resourceCTAs = item.getResourceCTAs();
                            if (resourceCTAs == null) {
                                resourceCTAs = new ArrayList<>();
                            }
                            TextView resourceTitleView =
                                    (TextView) ActionPlanDetailFragment.this.findViewCached(R.id.resourceTitleView);
                            // The title follows the resource CTAs alone, so with 0 resource CTAs
                            // and 2 internal CTAs the list shows 2 rows but no title.
                            resourceTitleView.setVisibility(resourceCTAs.isEmpty() ? View.GONE : View.VISIBLE);
                            ResourceAdapter resources = getResourceAdapter(ActionPlanDetailFragment.this);
                            List<CallToAction> internalCTAs = item.getInternalCTAs();
                            // Resource CTAs come first and internal CTAs after them; for example,
                            // 2 resource and 1 internal give 3 rows with the internal one last.
                            resources.submitList(CollectionsKt.plus(resourceCTAs,
                                    internalCTAs == null ? new ArrayList<>() : internalCTAs));
                            setMotivationText(ActionPlanDetailFragment.this, item.getMotivationText());
                        } catch (Throwable throwable) {
                            throw sneakyThrow(throwable);
                        }
                    }

                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            // The load is requested only when isLoaded() returns false; either way the observer
            // above renders whatever memberItem emits.
            if (!getViewModel().isLoaded()) {
                getViewModel().loadActivity(activityId2, false);
            }

            getViewModel().getTaskState().observe(
                this.getViewLifecycleOwner(),
                new TaskStateObserver<>(this)
            );
            getViewModel().getActivityState().observe(
                this.getViewLifecycleOwner(),
                new ActivityStateObserver<>(this)
            );
        }
    }

    /**
     * Returns the view model from the Lazy delegate: the first call builds it, and later calls
     * return the same instance.
     */
    private final ActionPlanDetailViewModel getViewModel() {
        final Lazy viewModelDelegate2 = this.viewModelDelegate;
        final KProperty viewModelProperty = ActionPlanDetailFragment.viewModelProperties[0];
        return (ActionPlanDetailViewModel)viewModelDelegate2.getValue();
    }

    /**
     * Makes the view open an information dialog with one OK button that only dismisses it; the
     * button has no keyword pair, so the dialog sends no result to onDialogResult.
     */
    public final void setupInfoClick(View view)
    {
        final class InfoClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                final Context context = App.context;
                String title = context.getString(2131820696);
                String message = context.getString(2131821043);
                ButtonContent okButton = new ButtonContent(context.getString(R.string.ok),
                        ButtonAction.ACTION_DISMISS, null, null, 8, null);
                DialogScreenContent content = new DialogScreenContent(null, title, message, okButton, null, null,
                        Boolean.FALSE);
                ActionPlanDetailFragment.showDialog(ActionPlanDetailFragment.this, content);
                return Unit.INSTANCE;
            }

            InfoClickAction() {
                super(0);
            }
        }
        ViewExtensionsKt.handleOnClickAction(view, new InfoClickAction());
    }

    /**
     * Dispatches on the ordinal of the call-to-action's action. 0 opens the URL externally, 1 and
     * 2 mark the task complete, 3 navigates with memberTaskId, and 4 opens the URL in the in-app
     * browser. Any other ordinal does nothing.
     */
    public final void bindCallToAction(final View view, final String memberTaskId, final CallToAction callToAction)
    {
        final class CallToActionClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Ordinals follow the enum's declaration order, so reordering that enum changes
                // which branch runs.
                int ordinal = callToAction.getAction().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal == 4 && !TextUtils.isEmpty(callToAction.getActionUrl())) {
                                Context context = ActionPlanDetailFragment.this.getContext();
                                // A detached fragment has no context, and the click is then
                                // ignored.
                                if (context != null) {
                                    WebLinkLauncher.openInAppBrowser(context, callToAction.getActionUrl(), null,
                                            false, true);
                                }
                            }
                        } else {
                            ActionPlanDetailFragment.navigateWithAction(ActionPlanDetailFragment.this, memberTaskId);
                        }
                    } else {
                        ActionPlanDetailFragment.getViewModelOf(ActionPlanDetailFragment.this)
                                .markTaskComplete(memberTaskId);
                    }
                } else if (!TextUtils.isEmpty(callToAction.getActionUrl())) {
                    Context context = ActionPlanDetailFragment.this.getContext();
                    if (context != null) {
                        WebLinkLauncher.openExternalUrl(context, callToAction.getActionUrl());
                    }
                }
                return Unit.INSTANCE;
            }

            CallToActionClick() {
                super(0);
            }
        }
        ViewExtensionsKt.handleOnClickAction(view, new CallToActionClick());
    }

    /**
     * Dispatches on the button status ordinal. 0 asks to confirm a skip, 1 navigates to the task,
     * and 2 opens the task's review URL in the in-app browser when it has one. Any other ordinal
     * does nothing.
     */
    public final void bindTaskButton(final View view, final CustomActionButtonStatus buttonAction,
        final ActionPlanMemberTaskItem memberTaskItem)
    {
        final class TaskButtonClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                int ordinal = buttonAction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            String reviewUrl = memberTaskItem.getReviewUrl();
                            if (reviewUrl != null) {
                                Context context = ActionPlanDetailFragment.this.getContext();
                                if (context != null) {
                                    WebLinkLauncher.openInAppBrowser(context, reviewUrl, null, false, true);
                                }
                            }
                        }
                    } else {
                        ActionPlanDetailFragment.navigateWithAction(ActionPlanDetailFragment.this,
                                memberTaskItem.getMemberTaskId());
                    }
                } else {
                    // The skip id is stored before the dialog opens, because the "skip_task"
                    // result calls skipTask() with no argument and the "cancel_skip_task" result
                    // clears the id again.
                    ActionPlanDetailFragment.getViewModelOf(ActionPlanDetailFragment.this)
                            .setSkipTaskId(memberTaskItem.getMemberTaskId());
                    ActionPlanDetailFragment fragment = ActionPlanDetailFragment.this;
                    final Context context = App.context;
                    String title = context.getString(2131821917);
                    String message = context.getString(2131821916);
                    // The keyword values "skip_task" and "cancel_skip_task" must match the cases
                    // in onDialogResult.
                    ButtonContent skipButton = new ButtonContent(context.getString(R.string.yes_skip_label),
                            ButtonAction.ACTION_DISMISS, null,
                            new Pair<>("selected_button_keyword", "skip_task"), 4, null);
                    ButtonContent continueButton = new ButtonContent(context.getString(R.string.no_continue_label),
                            ButtonAction.ACTION_DISMISS, null,
                            new Pair<>("selected_button_keyword", "cancel_skip_task"), 4, null);
                    ActionPlanDetailFragment.showDialog(fragment,
                            new DialogScreenContent(null, title, message, null, skipButton, continueButton,
                                    Boolean.FALSE));
                }
                return Unit.INSTANCE;
            }

            TaskButtonClick() {
                super(0);
            }
        }
        ViewExtensionsKt.handleOnClickAction(view, new TaskButtonClick());
    }

    /**
     * The message is the motivationText from the latest emission, and it is null if no member item
     * has arrived yet.
     */
    public static final DialogScreenContent buildMotivationDialog(
        final ActionPlanDetailFragment actionPlanDetailFragment)
    {
        final Context context = App.context;
        return new DialogScreenContent(
            2131230973,
            context.getString(2131821819),
            actionPlanDetailFragment.motivationText,
            new ButtonContent(context.getString(R.string.ok),
                    ButtonAction.ACTION_DISMISS, null, null, 12,
                    null
            ), null, null, false
        );
    }

    /**
     * The confirm and cancel buttons return "stop_activity" and "cancel_stop_activity";
     * onDialogResult acts only on the first.
     */
    public static final DialogScreenContent buildStopActivityDialog(
        final ActionPlanDetailFragment actionPlanDetailFragment)
    {
        final Context context = App.context;
        return new DialogScreenContent(
            2131230972, context.getString(2131821943),
            context.getString(2131821942), null,
            new ButtonContent(context.getString(R.string.yes_stop_label),
                    ButtonAction.ACTION_DISMISS, null,
                    new Pair<>("selected_button_keyword", "stop_activity"), 4, null
            ), new ButtonContent(
                context.getString(R.string.no_continue_label),
                ButtonAction.ACTION_DISMISS, null,
                new Pair<>("selected_button_keyword", "cancel_stop_activity"), 4,
                null
            ), false
        );
    }

    /**
     * These static accessors let TaskItemAnimator and the member-item observer read and write the
     * fragment's private state.
     */
    public static final String getLoadedActivityId(final ActionPlanDetailFragment actionPlanDetailFragment) {
        return actionPlanDetailFragment.loadedActivityId;
    }

    public static final boolean isAnimating(final ActionPlanDetailFragment actionPlanDetailFragment) {
        return actionPlanDetailFragment.isAnimating;
    }

    public static final NavController getNavController(final ActionPlanDetailFragment actionPlanDetailFragment) {
        return actionPlanDetailFragment.navController;
    }

    public static final Integer getCurrentTaskIndex(final ActionPlanDetailFragment actionPlanDetailFragment) {
        return actionPlanDetailFragment.currentTaskIndex;
    }

    public static final void setLoadedActivityId(final ActionPlanDetailFragment actionPlanDetailFragment,
        final String loadedActivityId)
    {
        actionPlanDetailFragment.loadedActivityId = loadedActivityId;
    }

    public static final boolean isFromHomescreen(final ActionPlanDetailFragment actionPlanDetailFragment) {
        return actionPlanDetailFragment.fromHomescreen;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onViewCreated has assigned
     * the adapter; getResourceAdapter and getTaskAdapter behave the same way.
     */
    public static final GoalListAdapter getGoalAdapter(final ActionPlanDetailFragment actionPlanDetailFragment) {
        GoalListAdapter goalListAdapter = actionPlanDetailFragment.goalAdapter;
        if (goalListAdapter != null) {
            return goalListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("goalAdapter");
        throw null;
    }

    public static final String getActivityId(final ActionPlanDetailFragment actionPlanDetailFragment) {
        return actionPlanDetailFragment.activityId;
    }

    public static final int getAnimatedCount(final ActionPlanDetailFragment actionPlanDetailFragment) {
        return actionPlanDetailFragment.animatedCount;
    }

    public static final int getPendingAnimations(final ActionPlanDetailFragment actionPlanDetailFragment) {
        return actionPlanDetailFragment.pendingAnimations;
    }

    public static final ResourceAdapter getResourceAdapter(final ActionPlanDetailFragment actionPlanDetailFragment) {
        ResourceAdapter resourceAdapter = actionPlanDetailFragment.resourceAdapter;
        if (resourceAdapter != null) {
            return resourceAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resourceAdapter");
        throw null;
    }

    public static final TaskAdapter getTaskAdapter(final ActionPlanDetailFragment actionPlanDetailFragment) {
        TaskAdapter taskAdapter = actionPlanDetailFragment.taskAdapter;
        if (taskAdapter != null) {
            return taskAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("taskAdapter");
        throw null;
    }

    public static final boolean isTaskScrollPending(final ActionPlanDetailFragment actionPlanDetailFragment) {
        return actionPlanDetailFragment.isTaskScrollPending;
    }

    public static final void setAnimatedCount(final ActionPlanDetailFragment actionPlanDetailFragment, final int n) {
        actionPlanDetailFragment.animatedCount = n;
    }

    public static final void setCurrentTaskIndex(final ActionPlanDetailFragment actionPlanDetailFragment,
        final Integer currentTaskIndex)
    {
        actionPlanDetailFragment.currentTaskIndex = currentTaskIndex;
    }

    public static final void setIsAnimating(final ActionPlanDetailFragment actionPlanDetailFragment,
        final boolean isAnimating)
    {
        actionPlanDetailFragment.isAnimating = isAnimating;
    }

    public static final void setIsTaskScrollPending(
        final ActionPlanDetailFragment actionPlanDetailFragment, final boolean isTaskScrollPending)
    {
        actionPlanDetailFragment.isTaskScrollPending = isTaskScrollPending;
    }

    public static final void setMotivationText(
        final ActionPlanDetailFragment actionPlanDetailFragment, final String motivationText)
    {
        actionPlanDetailFragment.motivationText = motivationText;
    }

    public static final void setPendingAnimations(
        final ActionPlanDetailFragment actionPlanDetailFragment, final int pendingAnimations)
    {
        actionPlanDetailFragment.pendingAnimations = pendingAnimations;
    }

    /**
     * Navigates to a dialog screen built from the content, unless the check below reports that a
     * dialog is already shown, so repeated taps do not stack dialogs.
     */
    public static final void showDialog(final ActionPlanDetailFragment actionPlanDetailFragment,
        final DialogScreenContent dialogScreenContent)
    {
        if (!FragmentExtensionKt.isDialogShown(actionPlanDetailFragment, 2131296732)) {
            final NavController navController = actionPlanDetailFragment.navController;
            if (navController != null) {
                navController.navigate(DialogScreens.toDialogScreen(dialogScreenContent));
            }
        }
    }

    /**
     * Finishes the host activity only when navController.p() returns false; with a null
     * navController it does nothing.
     */
    public static final void closeScreen(final ActionPlanDetailFragment actionPlanDetailFragment) {
        final NavController navController = actionPlanDetailFragment.navController;
        if (navController != null && !navController.p()) {
            final Activity activity = actionPlanDetailFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Navigates with the given task id, activityId and the loaded activity id, and needs both
     * activityId and navController to be non-null.
     */
    public static final void navigateWithAction(final ActionPlanDetailFragment actionPlanDetailFragment,
        final String s)
    {
        final String activityId = actionPlanDetailFragment.activityId;
        if (activityId != null) {
            final NavController navController = actionPlanDetailFragment.navController;
            if (navController != null) {
                final String loadedActivityId = actionPlanDetailFragment.loadedActivityId;
                String s2;
                // Before any member item has loaded, an empty string is passed instead of null.
                if (loadedActivityId == null) {
                    s2 = "";
                }
                else {
                    s2 = loadedActivityId;
                }
                navController.navigate(new ActivityDetailDirections(s, activityId, s2, null));
            }
        }
    }

    /**
     * Handles the keyword value returned by a dialog button; any value not listed is ignored.
     */
    public static final void onDialogResult(final ActionPlanDetailFragment actionPlanDetailFragment,
        final String s)
    {
        try {
            switch (s) {
                case "cancel_skip_task":
                    // Clears the skip id that bindTaskButton stored before showing the
                    // confirmation.
                    actionPlanDetailFragment.getViewModel().setSkipTaskId(null);
                    break;
                case "cancel_stop_activity":
                    // Cancelling the stop only dismisses the dialog; no state needs undoing.
                    break;
                case "stop_activity": {
                    // The stop event records the screen and loadedActivityId, and it is sent even
                    // when activityId is null and no stop follows.
                    JSONObject object = new JSONObject();
                    object.put(AnalyticsKey.screen.getValue(), AnalyticsScreen.apActivityDetailScreen.getValue());
                    object.put(AnalyticsKey.apActivityId.getValue(), actionPlanDetailFragment.loadedActivityId);
                    EventSender.sendEvent(AnalyticsEvent.apActivityStopButtonTapped, "$this$sendEvent", object, true);
                    final String activityId = actionPlanDetailFragment.activityId;
                    if (activityId != null) {
                        actionPlanDetailFragment.getViewModel().stopActivity(activityId);
                    }
                    break;
                }
                case "close_screen": {
                    final NavController navController = actionPlanDetailFragment.navController;
                    // Same steps as closeScreen.
                    if (navController != null && !navController.p()) {
                        final Activity activity = actionPlanDetailFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    break;
                }
                case "skip_task":
                    // Skips the task whose id bindTaskButton stored with setSkipTaskId.
                    actionPlanDetailFragment.getViewModel().skipTask();
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static route to the lazily created view model, used by the click handler classes.
     */
    public static final ActionPlanDetailViewModel getViewModelOf(
        final ActionPlanDetailFragment actionPlanDetailFragment)
    {
        return actionPlanDetailFragment.getViewModel();
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
