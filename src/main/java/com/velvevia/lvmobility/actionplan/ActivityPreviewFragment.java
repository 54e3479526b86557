/*
 * Shows a preview of one action-plan activity, with its image, title, duration, description, task
 * rows and goal rows, and a button that adds it to the plan or removes it. onViewCreated reads the
 * arguments and, when an activity id is present, wires the button, the close button and three
 * view-model observers. The activity observer rebuilds the task and goal rows inside a
 * ConstraintLayout on every update, and it records the generated view ids in two lists so that the
 * next update can remove them first. The view model is obtained from the host activity's store and
 * factory. Static accessors let the observers and click handler in this package read and write the
 * fragment's state.
 */
package com.velvevia.lvmobility.actionplan;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.db.entity.actionplan.ActionPlanActivityWithTasks;
import com.velvevia.lvmobility.db.entity.actionplan.ActionPlanTask;
import com.velvevia.lvmobility.db.entity.actionplan.ActivityContent;
import com.velvevia.lvmobility.db.entity.actionplan.ActivityMetadata;
import com.velvevia.lvmobility.db.entity.actionplan.Goal;
import com.velvevia.lvmobility.db.entity.actionplan.GoalContent;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;
import com.velvevia.lvmobility.viewmodel.ActionPlanActivityViewModel;

import common.analytics.events.AnalyticsEvent2;
import common.analytics.events.AnalyticsKey;
import common.generated.shared.helpers.Outlines;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityPreviewFragment extends Fragment {
    /**
     * Resolved on first getViewModel() call. The store and factory lambdas come from the host
     * activity, so the view model is shared with it and outlives this fragment's view.
     */
    private final Lazy viewModelDelegate;
    private NavController navController;
    private String activityId;
    private ActionPlanActivityWithTasks activityWithTasks;
    /**
     * Written only by ActivityIdsObserver as a sum of two counts. AddActivityClickHandler refuses
     * to add an activity once this reaches 3.
     */
    private int attemptCount;
    /**
     * Ids of the goal rows currently in containerView, in the order they were added. The list is
     * cleared and refilled on each activity update.
     */
    private final List<Integer> goalViewIds;
    /**
     * Ids of the task rows currently in containerView. These are also removed and rebuilt on each
     * activity update.
     */
    private final List<Integer> taskViewIds;
    private ConstraintLayout containerView;
    /**
     * Created lazily by findCachedViewById and emptied in onDestroyView, because the cached views
     * belong to a view hierarchy that no longer exists at that point.
     */
    private HashMap viewCache;

    public ActivityPreviewFragment() {
        // Passing the layout to the Fragment constructor lets the framework inflate it, so the
        // fragment needs no onCreateView.
        super(R.layout.fragment_activity_preview);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ActionPlanActivityViewModel.class),
                new ViewModelStoreLambda(this), new ViewModelFactoryLambda(this));
        this.goalViewIds = new ArrayList<>();
        this.taskViewIds = new ArrayList<>();
    }

    /**
     * Inflates a row for one goal, tags it "goal" plus its index, and loads its image. It then
     * appends the row's id to goalViewIds and constrains the row below its anchor. A goal with
     * null content adds nothing. The index is the goal's position in the full list, so tags can
     * have gaps.
     */
    public static final void addGoalView(ActivityPreviewFragment fragment, int index, Goal goal) {
        GoalContent goalContent = goal.getGoalContent();
        if (goalContent != null) {
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            View view = layoutInflater.inflate(2131493108, fragment.containerView, false);
            // A generated id is needed because ConstraintSet addresses views by id and every row
            // comes from the same layout.
            view.setId(View.generateViewId());
            // The tag is how the next goal finds this row as its anchor.
            view.setTag("goal" + index);
            ((TextView) view.findViewById(R.id.goal_name)).setText(goalContent.getTitle());
            String imageFileName = goalContent.getImageFileName();
            if (imageFileName != null) {
                ImageView goalImageView = (ImageView) view.findViewById(2131296935);
                Glide.with(goalImageView).r(ActionPlanFormatter.INSTANCE.getImageUri(imageFileName))
                        .V(ActionPlanFormatter.INSTANCE.getDefaultGoalImage(goalContent.getGoalId()))
                        .i0_2(new com.bumptech.glide.p.e_2().e()).n0(goalImageView);
            }
            // The id is recorded before the anchor is chosen, so the size used below counts this
            // row too.
            fragment.goalViewIds.add(Integer.valueOf(view.getId()));
            fragment.containerView.addView(view);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.c(fragment.containerView);
            // Each goal is placed below the previous one, the first one below the goal header. A
            // goal without content has no row, so the row added before this one is the anchor then.
            int anchorId;
            if (index > 0) {
                View previousGoal = fragment.containerView.findViewWithTag("goal" + (index - 1));
                // Example: if the goals at positions 0 and 2 have content and position 1 does not,
                // then at index 2 "goal1" is not found and added is 2. The anchor is then
                // goalViewIds.get(0), the row for goal 0. Rows from an earlier update are removed
                // before rebuilding, so the tag lookup cannot find a stale row.
                int added = fragment.goalViewIds.size();
                anchorId = previousGoal != null ? previousGoal.getId()
                        : added > 1 ? fragment.goalViewIds.get(added - 2) : R.id.goal_header_view;
            } else {
                anchorId = R.id.goal_header_view;
            }
            // top of the goal view to the bottom of the anchor
            constraintSet.connect(view.getId(), 3, anchorId, 4,
                    fragment.getResources().getDimensionPixelSize(2131165465));
            // wrap content height
            constraintSet.g(view.getId(), -2);
            constraintSet.a(fragment.containerView);
        }
    }

    /**
     * These static accessors expose private state to ActivityLoadingObserver, ActivityIdsObserver
     * and AddActivityClickHandler. The lists are returned directly, not copied.
     */
    public static final ConstraintLayout getContainerView(ActivityPreviewFragment fragment) {
        return fragment.containerView;
    }

    public static final ActionPlanActivityWithTasks getActivityWithTasks(ActivityPreviewFragment fragment) {
        return fragment.activityWithTasks;
    }

    public static final List getGoalViewIds(ActivityPreviewFragment fragment) {
        return fragment.goalViewIds;
    }

    public static final NavController getNavController(ActivityPreviewFragment fragment) {
        return fragment.navController;
    }

    public static final int getAttemptCount(ActivityPreviewFragment fragment) {
        return fragment.attemptCount;
    }

    public static final List getTaskViewIds(ActivityPreviewFragment fragment) {
        return fragment.taskViewIds;
    }

    public static final ActionPlanActivityViewModel getViewModelOf(ActivityPreviewFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void setActivityWithTasks(ActivityPreviewFragment fragment,
            ActionPlanActivityWithTasks activityWithTasks) {
        fragment.activityWithTasks = activityWithTasks;
    }

    public static final void setAttemptCount(ActivityPreviewFragment fragment, int attemptCount) {
        fragment.attemptCount = attemptCount;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The navController field stays null until this runs, and every user of it checks for null
        // and skips navigation in that case.
        this.navController = NavHostFragment.findNavController(this);
        FragmentActivity activity = this.getActivity();
        // The app bar is hidden only when the host is an ActionPlanParentActivity. Any other host
        // is left unchanged.
        ActionPlanParentActivity parentActivity = activity instanceof ActionPlanParentActivity
                ? (ActionPlanParentActivity) activity : null;
        if (parentActivity != null) {
            parentActivity.setAppBarVisible(false);
        }

    }

    @Override
    public void onDestroyView() {
        // The view model is activity-scoped, so its activity id and loaded activity are cleared
        // here. Otherwise the next preview shown in the same host would start with this one's
        // data.
        this.getViewModel().setActivityId(null);
        this.getViewModel().clearActivity();
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // containerView is the parent of every task and goal row added at runtime, and addGoalView
        // also reads it. It must be set before any observer fires.
        this.containerView = (ConstraintLayout) view.findViewById(R.id.contents_layout);
        ImageView activityImageView = (ImageView) view.findViewById(R.id.activity_image);
        TextView activityTitleView = (TextView) view.findViewById(R.id.activity_title);
        TextView activityDurationView = (TextView) view.findViewById(R.id.activity_duration);
        TextView activityDescView = (TextView) view.findViewById(R.id.activity_desc);
        Button addActivityView = (Button) view.findViewById(R.id.add_to_plan_btn);
        View taskHeaderView = view.findViewById(R.id.task_header_view);
        TextView goalHeaderView = (TextView) view.findViewById(R.id.goal_header_view);
        View closeBtn = view.findViewById(R.id.btn_close);
        Bundle arguments = this.getArguments();
        // With no arguments or no "activityId", the id is null and the whole block below is
        // skipped. The screen then has no listeners and no observers.
        this.activityId = arguments != null ? arguments.getString("activityId") : null;
        boolean fromRecommendation;
        Bundle args;
        if ((args = this.getArguments()) != null) {
            fromRecommendation = args.getBoolean("fromRecommendation");
        } else {
            fromRecommendation = false;
        }

        boolean createActivityImmediately;
        if ((args = this.getArguments()) != null) {
            createActivityImmediately = args.getBoolean("createActivityImmediately");
        } else {
            createActivityImmediately = false;
        }

        String activityId = this.activityId;
        if (activityId != null) {
            JSONObject properties = new JSONObject();
            try {
                // JSONObject.put declares the checked JSONException, which sneakyThrow rethrows
                // unchanged and unwrapped.
                properties.put(AnalyticsKey.apActivityId.getKey(), activityId);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            Outlines.sendEvent(AnalyticsEvent2.apActivityListPreviewScreenViewed, "$this$sendEvent", properties, true);
            // alreadyAdded is read once, here. Both the click handler and the button label keep
            // this value for as long as this view exists.
            boolean alreadyAdded = this.getViewModel().isActivityAdded(activityId);
            ViewExtensionsKt.handleOnClickListener(addActivityView, new AddActivityClickHandler(alreadyAdded, activityId,
                    this, addActivityView, fromRecommendation, createActivityImmediately, closeBtn, activityImageView,
                    activityTitleView, activityDurationView, activityDescView, taskHeaderView, goalHeaderView));
            addActivityView.setText(alreadyAdded ? R.string.remove_from_plan : R.string.add_to_plan);
            // Keeps attemptCount current so that the click handler's limit check sees the latest
            // counts.
            this.getViewModel().getActivityCounts().observe(this.getViewLifecycleOwner(),
                    new ActivityIdsObserver(this, addActivityView, fromRecommendation, createActivityImmediately,
                            closeBtn, activityImageView, activityTitleView, activityDurationView, activityDescView,
                            taskHeaderView, goalHeaderView));
            ViewExtensionsKt.handleOnClickListener(closeBtn, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    NavController navController = ActivityPreviewFragment.this.navController;
                    // Close the whole screen when there is nothing to go back to
                    if (navController != null && !navController.p()) {
                        Activity activity = ActivityPreviewFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }

                    return Unit.INSTANCE;
                }
            });
            // Rebuilds the preview on each emission. A null value is still stored in
            // activityWithTasks but leaves the views as they were.
            this.getViewModel().getActivityWithTasks().observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object value) {
                    // The field is stored first so that ActivityLoadingObserver can build its
                    // summary from the latest activity.
                    ActivityPreviewFragment.this.activityWithTasks = (ActionPlanActivityWithTasks) value;
                    ActionPlanActivityWithTasks activityWithTasks = ActivityPreviewFragment.this.activityWithTasks;
                    if (activityWithTasks != null) {
                        ActivityContent activityContent = activityWithTasks.getActivityContent();
                        ActivityMetadata activityMetadata = activityWithTasks.getActivityMetadata();
                        if (activityContent != null) {
                            String imageFileName = activityContent.getImageFileName();
                            if (imageFileName != null) {
                                Glide.with(activityImageView)
                                        .r(ActionPlanFormatter.INSTANCE.getImageUri(imageFileName)).d()
                                        .n0(activityImageView);
                            }

                            activityTitleView.setText(activityContent.getTitle());
                            // The duration text is formatted from durationInDays and placed into
                            // the duration_label string.
                            activityDurationView.setText(App.context.getString(R.string.duration_label,
                                    ActionPlanFormatter.INSTANCE.formatDuration(activityMetadata.getDurationInDays())));
                            activityDescView.setText(activityContent.getDescription());

                            // Old task rows are removed before new ones are added, so repeated
                            // emissions do not stack duplicate rows.
                            for (Integer taskViewId : taskViewIds) {
                                containerView.removeView(containerView.findViewById(taskViewId.intValue()));
                            }

                            taskViewIds.clear();
                            boolean hasTasks = false;
                            Iterable tasks = activityWithTasks.getTasks();
                            if (tasks != null) {
                                int index = 0;
                                for (Object item : tasks) {
                                    ActionPlanTask task = (ActionPlanTask) item;
                                    // ActionPlanFormatter positions each task row using its index
                                    // and the ids of both headers. Its returned view's id is what
                                    // gets tracked.
                                    View taskView = ActionPlanFormatter.INSTANCE.addTaskView(containerView, index,
                                            task, R.id.task_header_view, R.id.goal_header_view);
                                    taskViewIds.add(Integer.valueOf(taskView.getId()));
                                    index++;
                                    hasTasks = true;
                                }
                            }

                            // The task header is GONE when there are no tasks, including when the
                            // task list itself is null.
                            taskHeaderView.setVisibility(hasTasks ? View.VISIBLE : View.GONE);

                            for (Integer goalViewId : goalViewIds) {
                                containerView.removeView(containerView.findViewById(goalViewId.intValue()));
                            }

                            goalViewIds.clear();
                            boolean hasGoals = false;
                            Iterable goals = activityMetadata.getGoals();
                            if (goals != null) {
                                int index = 0;
                                for (Object item : goals) {
                                    Goal goal = (Goal) item;
                                    // Goals without content are skipped, but the index still
                                    // advances, so each row's tag matches the goal's position in
                                    // the list that addGoalView anchors against.
                                    if (goal.getGoalContent() != null) {
                                        ActivityPreviewFragment.addGoalView(ActivityPreviewFragment.this, index, goal);
                                        hasGoals = true;
                                    }
                                    index++;
                                }
                            }

                            // The goal header is made INVISIBLE rather than GONE when no goal has
                            // content, so it still takes up its place in the layout.
                            goalHeaderView.setVisibility(hasGoals ? View.VISIBLE : View.INVISIBLE);
                        }
                    }

                }
            });
            // Handles the result of adding or removing this activity. See ActivityLoadingObserver.
            this.getViewModel().getAddActivityStatus().observe(this.getViewLifecycleOwner(),
                    new ActivityLoadingObserver(activityId, this, addActivityView, fromRecommendation,
                            createActivityImmediately, closeBtn, activityImageView, activityTitleView,
                            activityDurationView, activityDescView, taskHeaderView, goalHeaderView));
            // With createActivityImmediately set, the activity is created as soon as the view is
            // ready, without waiting for a click.
            if (createActivityImmediately) {
                this.getViewModel().setActivityId(activityId);
                this.getViewModel().createActivity();
            }
        }

    }

    private final ActionPlanActivityViewModel getViewModel() {
        return (ActionPlanActivityViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Returns null when the fragment has no view. A null lookup result is also stored, but because
     * a stored null reads back like a missing entry, it is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) this.viewCache.get(id)) == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T means the compiler does not force callers to declare the
        // exception. The RuntimeException return type lets callers write "throw sneakyThrow(e)" so
        // the compiler sees the path end there.
        throw (T) thrown;
    }
}
