/*
 * Shows an action plan's selected goals and current activities, with links to edit the goals or
 * browse all activities. onViewCreated looks up the views and attaches an ActivitiesAdapter.
 * onActivityCreated then observes two LiveData streams from the view model, sending each change to
 * updateSelectedGoals or updateActivities. Each of these switches between an empty-state view and
 * the content. The goal chips are rebuilt from scratch on every change, while activities go to the
 * adapter.
 */
package com.velvevia.lvmobility.actionplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.db.entity.actionplan.Goal;
import com.velvevia.lvmobility.db.entity.actionplan.GoalContent;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Iterator;
import java.util.List;

import ext.common.Extensions;
import images.GoalImages;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ActionPlanBrowsingFragment extends Fragment {
    // Property metadata for the delegated "viewModel" property.
    static final /* synthetic */ KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActionPlanBrowsingFragment.class), "viewModel", "getViewModel()Lcom/velvevia/lvmobility/actionplan/ActionPlanBrowsingViewModel;"))};
    /**
     * These view fields are assigned in onViewCreated and read by the static update helpers, so
     * the observers that call those helpers must not be registered before the view exists.
     */
    private ActivitiesAdapter currentActivitiesAdapter;
    private View emptyActivitiesView;
    private View emptyGoalsView;
    private TextView editGoalsView;
    private RecyclerView activitiesRecyclerView;

    private ChipGroup selectedGoalsGroup;

    private TextView allActivitiesView;
    /**
     * Resolved on the first getValue call in onActivityCreated, so the view model is created only
     * once the fragment is attached.
     */
    private final Lazy viewModelLazy;

    public ActionPlanBrowsingFragment() {
        // The layout is inflated from the resource id passed to the Fragment constructor, so no
        // onCreateView override is needed.
        super(2131492894);
        Function0<Fragment> ownerProducer = () -> this;
        // The view model is kept in this fragment's own ViewModelStore.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActionPlanBrowsingViewModel.class), () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), null);
    }

    /**
     * Static accessor that the anonymous selected-goals observer uses to reach the private field.
     */
    public static final TextView getEditGoalsView(ActionPlanBrowsingFragment fragment) {
        return fragment.editGoalsView;
    }

    /**
     * The list must not be null because isEmpty is called on it directly. When it is empty the
     * adapter is not updated and keeps its previous list, which is hidden along with the
     * RecyclerView.
     */
    public static final void updateActivities(ActionPlanBrowsingFragment fragment, List list) {
        if (list.isEmpty()) {
            fragment.emptyActivitiesView.setVisibility(View.VISIBLE);
            fragment.activitiesRecyclerView.setVisibility(View.GONE);
        } else {
            fragment.emptyActivitiesView.setVisibility(View.GONE);
            fragment.activitiesRecyclerView.setVisibility(View.VISIBLE);
            fragment.currentActivitiesAdapter.submitList(list);
        }
    }

    public static final void updateSelectedGoals(ActionPlanBrowsingFragment fragment, List list) {
        // Previous chips are removed first, so each update fully replaces the group instead of
        // appending duplicates.
        fragment.selectedGoalsGroup.removeAllViews();
        // A null list is treated the same as an empty one and shows the empty-goals view.
        if (list == null || list.isEmpty()) {
            fragment.emptyGoalsView.setVisibility(View.VISIBLE);
            fragment.selectedGoalsGroup.setVisibility(View.GONE);
        } else {
            fragment.selectedGoalsGroup.setVisibility(View.VISIBLE);
            fragment.emptyGoalsView.setVisibility(View.GONE);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Goals without content are skipped. For example, a list of three goals where one
                // has null content yields two chips, and if every goal lacks content the group is
                // visible but empty.
                GoalContent goalContent = ((Goal) iterator.next()).getGoalContent();
                if (goalContent != null) {
                    LayoutInflater layoutInflater = fragment.getLayoutInflater();
                    // Inflated with attachToRoot false so that the single addView call at the end
                    // attaches it exactly once.
                    View view = layoutInflater.inflate(2131492901, fragment.selectedGoalsGroup, false);
                    TextView goalTitle = (TextView) view.findViewById(R.id.goal_title);
                    goalTitle.setText(goalContent.getTitle());
                    String imageFileName = goalContent.getImageFileName();
                    // With no image file name, the image view keeps whatever its layout provides.
                    if (imageFileName != null) {
                        // Loads the goal image with Glide, using a per-goal default image.
                        ((com.bumptech.glide.h_2) com.bumptech.glide.c.q((RoundedImageView) view.findViewById(R.id.goal_image))
                                .r(GoalImages.getImagePath(imageFileName)).V(GoalImages.getDefaultImage(goalContent.getGoalId())))
                                .n0((RoundedImageView) view.findViewById(R.id.goal_image));
                    }
                    fragment.selectedGoalsGroup.addView(view);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            FragmentActivity af = getActivity();
            // The app bar and close-button settings apply only when the host is an
            // ActionPlanParentActivity; any other host is left unchanged.
            if (af instanceof ActionPlanParentActivity) {
                ((ActionPlanParentActivity) af).setAppBarVisible(true);
                ((ActionPlanParentActivity) af).setCloseButtonVisibility(View.GONE);
            }
            ((ActionPlanBrowsingViewModel) viewModelLazy.getValue()).getSelectedGoals().observe(getViewLifecycleOwner(), new Observer<List<? extends Goal>>() {
                @Override
                public void onChanged(List<? extends Goal> list) {
                    // The button label is picked from two string resources depending on whether
                    // any goals are selected. The chips are then rebuilt from the same list.
                    ActionPlanBrowsingFragment.getEditGoalsView(ActionPlanBrowsingFragment.this).setText(list == null || list.isEmpty() ? ActionPlanBrowsingFragment.this.getString(2131820686) : ActionPlanBrowsingFragment.this.getString(2131821076));
                    ActionPlanBrowsingFragment.updateSelectedGoals(ActionPlanBrowsingFragment.this, (List) list);
                }
            });
            ((ActionPlanBrowsingViewModel) viewModelLazy.getValue()).getCurrentActivities().observe(getViewLifecycleOwner(), new Observer<List>() {
                @Override
                public void onChanged(List list) {
                    ActionPlanBrowsingFragment that = ActionPlanBrowsingFragment.this;
                    ActionPlanBrowsingFragment.updateActivities(that, (List) list);
                }
            });
        }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            emptyGoalsView = view.findViewById(2131296785);
            emptyActivitiesView = view.findViewById(2131296777);

            selectedGoalsGroup = (ChipGroup) view.findViewById(2131297404);

            activitiesRecyclerView = (RecyclerView) view.findViewById(2131296359);
            allActivitiesView = (TextView) view.findViewById(2131296384);
            editGoalsView = (TextView) view.findViewById(2131296766);
            // A new adapter is created for every view, so submitted lists do not carry over
            // between view instances.
            ActivitiesAdapter adapter = new ActivitiesAdapter();
            currentActivitiesAdapter = adapter;
            activitiesRecyclerView.setAdapter(adapter);
            ViewExtensionsKt.handleOnClickListener(allActivitiesView, it -> {
                // Each click goes through the nav controller found for this fragment, passing
                // false and null as the direction's arguments.
                Extensions.findNavController(this).navigate(new AllActivitiesDirections(false, null));
                return Unit.INSTANCE;
            });
            ViewExtensionsKt.handleOnClickListener(editGoalsView, it -> {
                Extensions.findNavController(this).navigate(new EditGoalsDirections(false, null));
                return Unit.INSTANCE;
            });
        }

    @Override
    public void onDestroyView() {
            super.onDestroyView();
        }

}
