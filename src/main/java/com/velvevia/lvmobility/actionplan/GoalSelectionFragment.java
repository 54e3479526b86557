/*
 * Goal-picking screen that shows goals from ActionPlanGoalActivityViewModel in a two-column grid.
 * When opened with the fromOnboarding argument it continues to an interstitial; otherwise it saves
 * the selection. onViewCreated binds the views, attaches four ClickHandler listeners and several
 * LiveData observer objects built with this fragment, then starts fetchGoals. Fetched goals and
 * states come back through handleGoals and renderViewState, while setNextEnabled and
 * setNotNowVisible gate the two action controls. onActivityCreated registers a BackPressCallback
 * on the parent activity, and onDestroyView releases it, dismisses any snackbar and writes
 * showGoalsInterstitial back to the view model.
 */
package com.velvevia.lvmobility.actionplan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.snackbar.Snackbar;
import com.velvevia.lvmobility.DialogScreens;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.data.status.FetchStatus;
import com.velvevia.lvmobility.model.ButtonAction;
import com.velvevia.lvmobility.model.ButtonContent;
import com.velvevia.lvmobility.model.DialogScreenContent;
import com.velvevia.lvmobility.model.GoalContentItem;
import com.velvevia.lvmobility.model.InfoContent;
import com.velvevia.lvmobility.model.ScreenType;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;
import com.velvevia.lvmobility.viewmodel.ActionPlanGoalActivityViewModel;

import analytics.core.events.AnalyticsEvent;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import tracking.helpers.EventSender;

import java.util.List;

public final class GoalSelectionFragment extends Fragment {
    // Property metadata for the lazily created view model.
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.b(GoalSelectionFragment.class), "viewModel",
            "getViewModel()Lcom/velvevia/lvmobility/viewmodel/ActionPlanGoalActivityViewModel;"))};
    /**
     * Set only when the host is an ActionPlanParentActivity, and dropped in onDestroyView.
     */
    private OnBackPressedCallback backPressCallback;
    private Button buttonNext;
    private Group contentsGroup;
    private View errorView;
    private TextView errorTitleView;
    private TextView errorDescView;
    private ImageView errorImageView;
    private View goalContainer;
    private GoalAdapter goalAdapter;
    /**
     * handleGoals reads this field, not its list argument, so goals must be stored through
     * access$setGoals$p before a non-empty list can be shown.
     */
    private List<GoalContentItem> goals;
    private RecyclerView goalsList;
    /**
     * Only stored and read through access$setSaving$p and access$isSaving$p; nothing in this class
     * reads it directly.
     */
    private boolean isSaving;
    private View loadingContainerView;
    private NavController navController;
    private View notNowView;
    /**
     * True only when opened from onboarding and the view model reports that goal selection is not
     * required. It controls whether "not now" can appear and whether the next button follows the
     * nextEnabled LiveData.
     */
    private boolean showNotNow;
    /**
     * Starts true, is replaced by the view model's value in onViewCreated, turns false once the
     * interstitial is opened, and is written back to the view model in onDestroyView so a
     * recreated view picks it up.
     */
    private boolean showGoalsInterstitial;
    private Snackbar snackbar;
    private TextView supportView;
    /**
     * Null until set through access$setViewState$p. setNextEnabled checks it for IN_PROGRESS.
     */
    private FetchStatus viewState;
    private final Lazy viewModelLazy;
    /**
     * Read from the arguments in onViewCreated, which runs before onActivityCreated uses it for
     * the close button.
     */
    private boolean fromOnboarding;

    public static final void access$navigateToInterstitial(GoalSelectionFragment fragment) {
        fragment.navigateToInterstitial();
    }

    public GoalSelectionFragment() {
        // The layout resource id is passed to Fragment, which inflates that layout as this
        // fragment's view.
        super(2131493109);
        ViewModelFactoryProvider parameter = new ViewModelFactoryProvider(this);
        // The view model is created on first access. Its factory is the host activity's default
        // factory, supplied by ViewModelFactoryProvider, and its store comes from
        // ViewModelStoreProvider.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(ActionPlanGoalActivityViewModel.class), new ViewModelStoreProvider(this), parameter);
        this.showGoalsInterstitial = true;
    }

    /**
     * Returns the same view model instance on every call once the lazy value has been created.
     */
    private final ActionPlanGoalActivityViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = delegatedProperties[0];
        return (ActionPlanGoalActivityViewModel) lazy.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intrinsics.c(this, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(this);
        this.navController = controller;
        FragmentActivity activity = getActivity();
        // App-bar setup and back handling happen only when the host is an
        // ActionPlanParentActivity; any other host gets neither.
        final ActionPlanParentActivity actionPlanParentActivity = activity instanceof ActionPlanParentActivity ? (ActionPlanParentActivity) activity : null;
        if (actionPlanParentActivity != null) {
            actionPlanParentActivity.setAppBarVisible(true);
            actionPlanParentActivity.setBackButtonVisibility(0);
            // The close button is visible (0) only from onboarding and gone (8) otherwise. The
            // back button is always made visible.
            actionPlanParentActivity.setCloseButtonVisibility(this.fromOnboarding ? 0 : 8);
            BackPressCallback callback = new BackPressCallback(true, this);
            this.backPressCallback = callback;
            if (callback != null) {
                // Passing the activity as lifecycle owner keeps the callback registered until
                // onDestroyView calls d() on it or the activity is destroyed.
                actionPlanParentActivity.getOnBackPressedDispatcher().addCallback(actionPlanParentActivity, callback);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Saving the flag here lets the next view instance restore it in onViewCreated, so a shown
        // interstitial is not offered again.
        getViewModel().setShowGoalsInterstitial(this.showGoalsInterstitial);
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.z();
        }
        // Clearing the snackbar reference keeps ClickHandler from reaching a snackbar left over
        // from the destroyed view.
        this.snackbar = null;
        OnBackPressedCallback callback = this.backPressCallback;
        if (callback != null) {
            callback.d();
        }
        this.backPressCallback = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.c(view, "view");
        super.onViewCreated(view, savedInstanceState);
        EventSender.sendEvent(AnalyticsEvent.apEditGoalsScreenViewed, null, 1);
        Bundle arguments = getArguments();
        // With no arguments, or no fromOnboarding key, the screen behaves as the non-onboarding
        // edit flow.
        boolean z = arguments != null ? arguments.getBoolean("fromOnboarding") : false;
        this.fromOnboarding = z;
        this.showGoalsInterstitial = getViewModel().getShowGoalsInterstitial();
        // Must be computed before setNotNowVisible and before the nextEnabled observer choice
        // below, both of which read it.
        this.showNotNow = z && !getViewModel().isGoalSelectionRequired();
        View findViewById = view.findViewById(2131296567);
        Intrinsics.b(findViewById, "view.findViewById((R.id.buttonNext))");
        this.buttonNext = (Button) findViewById;
        View findViewById2 = view.findViewById(2131296931);
        Intrinsics.b(findViewById2, "view.findViewById(R.id.goal_container)");
        this.goalContainer = findViewById2;
        TextView notNow = (TextView) view.findViewById(2131297228);
        // Index 0 selects the "not now" branch of ClickHandler.
        ViewExtensionsKt.handleOnClickListener(notNow, new ClickHandler(0, this));
        Intrinsics.b(notNow, "view.findViewById<TextVi\u2026)\n            }\n        }");
        this.notNowView = notNow;
        View findViewById3 = view.findViewById(2131296796);
        Intrinsics.b(findViewById3, "view.findViewById(R.id.error_full_view)");
        this.errorView = findViewById3;
        TextView textView = (TextView) view.findViewById(2131297607);
        // Index 1 selects the retry branch; the retry view is not kept in a field.
        ViewExtensionsKt.handleOnClickListener(textView, new ClickHandler(1, this));
        Intrinsics.b(textView, "view.findViewById<TextVi\u2026)\n            }\n        }");
        TextView retry = textView;
        TextView support = (TextView) view.findViewById(2131296917);
        // Index 2 selects the support branch, which opens the contact-support dialog.
        ViewExtensionsKt.handleOnClickListener(support, new ClickHandler(2, this));
        Intrinsics.b(support, "view.findViewById<TextVi\u2026}\n            }\n        }");
        this.supportView = support;
        View findViewById4 = view.findViewById(2131296799);
        Intrinsics.b(findViewById4, "view.findViewById(R.id.error_title)");
        this.errorTitleView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131296795);
        Intrinsics.b(findViewById5, "view.findViewById(R.id.error_desc)");
        this.errorDescView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(2131296678);
        Intrinsics.b(findViewById6, "view.findViewById(R.id.contents_group)");
        this.contentsGroup = (Group) findViewById6;
        View findViewById7 = view.findViewById(2131296797);
        Intrinsics.b(findViewById7, "view.findViewById(R.id.error_image)");
        this.errorImageView = (ImageView) findViewById7;
        View view2 = view.findViewById(2131297093);
        // The loading container starts hidden; renderViewState shows it for the state with ordinal
        // 0.
        view2.setVisibility(8);
        Intrinsics.b(view2, "view.findViewById<View>(\u2026ity = View.GONE\n        }");
        this.loadingContainerView = view2;
        // Runs only after notNowView is assigned, because setNotNowVisible fails on an unset view.
        // It shows the view only when showNotNow is true.
        setNotNowVisible(true);
        GoalAdapter goalAdapter = new GoalAdapter();
        ActionPlanGoalActivityViewModel viewModel = getViewModel();
        Intrinsics.c(viewModel, "viewModel");
        goalAdapter.viewModel = viewModel;
        this.goalAdapter = goalAdapter;
        // Two columns, so for example five goals fill three rows with the last row half empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131296926);
        // INVISIBLE (4) rather than GONE keeps the list's layout space while it waits;
        // renderViewState makes it visible for the state with ordinal 1.
        recyclerView.setVisibility(4);
        Intrinsics.b(recyclerView, "this");
        GoalAdapter goalAdapter2 = this.goalAdapter;
        if (goalAdapter2 == null) {
            Intrinsics.i("goalAdapter");
            throw null;
        }
        recyclerView.setAdapter(goalAdapter2);
        recyclerView.setLayoutManager(gridLayoutManager);
        GoalAdapter goalAdapter3 = this.goalAdapter;
        if (goalAdapter3 == null) {
            Intrinsics.i("goalAdapter");
            throw null;
        }
        recyclerView.setAdapter(goalAdapter3);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // With change animations off, an item update such as a selection toggle redraws in place
        // instead of cross-fading. The setting is skipped if the animator is not a
        // SimpleItemAnimator.
        if (!(itemAnimator instanceof SimpleItemAnimator)) {
            itemAnimator = null;
        }
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        Intrinsics.b(recyclerView, "view.findViewById<Recycl\u2026mations = false\n        }");
        this.goalsList = (RecyclerView) recyclerView;
        Button button = this.buttonNext;
        if (button == null) {
            Intrinsics.i("buttonNext");
            throw null;
        }
        // The label switches between two string resources depending on whether the screen came
        // from onboarding.
        button.setText(getString(this.fromOnboarding ? 2131821972 : 2131821977));
        // Index 3 selects the next/save branch of ClickHandler.
        ViewExtensionsKt.handleOnClickListener(button, new ClickHandler(3, this));
        getViewModel().getGoals().observe(getViewLifecycleOwner(), new GoalsObserver<>(this));
        getViewModel().getViewState().observe(getViewLifecycleOwner(), new ViewStateObserver<>(this));
        // When "not now" is offered, the next button follows the view model's nextEnabled
        // LiveData. Otherwise it is enabled at once; viewState is still null here, so the
        // IN_PROGRESS guard does not block this.
        if (this.showNotNow) {
            getViewModel().getNextEnabled().observe(getViewLifecycleOwner(), new NextEnabledObserver<>(this));
        } else {
            setNextEnabled(true);
        }
        getViewModel().getSelectionState().observe(getViewLifecycleOwner(), new SelectionObserver<>(0, this));
        // Save results are observed only outside onboarding, matching ClickHandler, which calls
        // saveGoals only in that case.
        if (!this.fromOnboarding) {
            getViewModel().getSaveState().observe(getViewLifecycleOwner(), new SelectionObserver<>(1, this));
        }
        // The fetch starts last so every observer is already registered when results arrive.
        getViewModel().fetchGoals();
    }

    public static final ActionPlanGoalActivityViewModel 	access$getViewModelFor(GoalSelectionFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Static entry point for code outside the class; it still respects setNextEnabled's
     * IN_PROGRESS guard.
     */
    public static final void updateNextEnabled(GoalSelectionFragment fragment, boolean z) {
        fragment.setNextEnabled(z);
    }

    public static final Snackbar 	access$getSnackbar$p(GoalSelectionFragment fragment) {
        return fragment.snackbar;
    }

    public static final boolean 	access$getFromOnboarding$p(GoalSelectionFragment fragment) {
        return fragment.fromOnboarding;
    }

    public static final List 	access$getGoals$p(GoalSelectionFragment fragment) {
        return fragment.goals;
    }

    public static final NavController 	access$getNavController$p(GoalSelectionFragment fragment) {
        return fragment.navController;
    }

    /**
     * Ends in throw null when buttonNext is unset, that is, before onViewCreated or with no view.
     */
    public static final Button access$getButtonNext$p(GoalSelectionFragment goalSelectionFragment) {
        Button button = goalSelectionFragment.buttonNext;
        if (button != null) {
            return button;
        }
        Intrinsics.i("buttonNext");
        throw null;
    }

    public static final void access$renderState(GoalSelectionFragment goalSelectionFragment, FetchStatus fetchStatus) {
        goalSelectionFragment.renderViewState(fetchStatus);
    }

    public static final View access$getLoadingContainerView$p(GoalSelectionFragment fragment) {
        View view = fragment.loadingContainerView;
        if (view != null) {
            return view;
        }
        Intrinsics.i("loadingContainerView");
        throw null;
    }

    public static final boolean access$isSaving$p(GoalSelectionFragment fragment) {
        return fragment.isSaving;
    }

    public static final void access$setGoals$p(GoalSelectionFragment fragment, List list) {
        fragment.goals = list;
    }

    /**
     * An empty list is treated as a load failure. From onboarding it renders the failure layout
     * in-screen, choosing image, title, text and support link by connectivity; outside onboarding
     * it opens a server-load-error dialog with a close action. A non-empty list shows the stored
     * goals field instead. For example, if the argument has five items but goals is still null,
     * nothing is rendered.
     */
    public static final void handleGoals(GoalSelectionFragment fragment, List list) {
        if (list.isEmpty()) {
            if (fragment.fromOnboarding) {
                fragment.renderViewState(FetchStatus.FAILURE);
                // Online failures keep the support link visible (0); offline failures hide it (8)
                // and use offline wording.
                if (SessionManager.INSTANCE.isOnline()) {
                    EventSender.sendEvent(AnalyticsEvent.apError, null, 1);
                    ImageView imageView = fragment.errorImageView;
                    if (imageView == null) {
                        Intrinsics.i("errorImageView");
                        throw null;
                    }
                    imageView.setImageResource(2131230971);
                    TextView textView = fragment.errorTitleView;
                    if (textView == null) {
                        Intrinsics.i("errorTitleView");
                        throw null;
                    }
                    textView.setText(2131821097);
                    TextView textView2 = fragment.errorDescView;
                    if (textView2 == null) {
                        Intrinsics.i("errorDescView");
                        throw null;
                    }
                    textView2.setText(2131821106);
                    TextView textView3 = fragment.supportView;
                    if (textView3 == null) {
                        Intrinsics.i("supportView");
                        throw null;
                    }
                    textView3.setVisibility(0);
                } else {
                    EventSender.sendEvent(AnalyticsEvent.apOffline, null, 1);
                    ImageView imageView2 = fragment.errorImageView;
                    if (imageView2 == null) {
                        Intrinsics.i("errorImageView");
                        throw null;
                    }
                    imageView2.setImageResource(2131230970);
                    TextView textView4 = fragment.errorTitleView;
                    if (textView4 == null) {
                        Intrinsics.i("errorTitleView");
                        throw null;
                    }
                    textView4.setText(2131821676);
                    TextView textView5 = fragment.errorDescView;
                    if (textView5 == null) {
                        Intrinsics.i("errorDescView");
                        throw null;
                    }
                    textView5.setText(2131821228);
                    TextView textView6 = fragment.supportView;
                    if (textView6 == null) {
                        Intrinsics.i("supportView");
                        throw null;
                    }
                    textView6.setVisibility(8);
                }
            } else {
                String string = App.context.getString(2131821865);
                Intrinsics.b(string, "App.context.getString(R.string.server_load_error)");
                fragment.showDialog(string, ButtonAction.ACTION_CLOSE);
            }
        } else {
            List<GoalContentItem> list2 = fragment.goals;
            if (list2 != null) {
                GoalAdapter goalAdapter = fragment.goalAdapter;
                if (goalAdapter == null) {
                    Intrinsics.i("goalAdapter");
                    throw null;
                }
                goalAdapter.setGoals(list2);
                fragment.renderViewState(FetchStatus.SUCCESS);
                // Without "not now" the next button is enabled as soon as goals show. With it,
                // nextEnabled alone decides.
                if (!fragment.showNotNow) {
                    fragment.setNextEnabled(true);
                }
            }
        }
    }

    public static final void access$setViewState$p(GoalSelectionFragment fragment, FetchStatus state) {
        fragment.viewState = state;
    }

    /**
     * Opens a dialog whose single OK button carries ACTION_DESTINATION with a destination id.
     * Nothing happens if the NavController was never found.
     */
    public static final void showNavigationDialog(GoalSelectionFragment fragment) {
        String string = App.context.getString(2131821234);
        String string2 = App.context.getString(2131821233);
        String string3 = App.context.getString(2131821679);
        Intrinsics.b(string3, "context.getString(R.string.ok)");
        ButtonContent buttonContent = new ButtonContent(string3, ButtonAction.ACTION_DESTINATION, 2131296362, null, 8, null);
        Boolean notCancellable = Boolean.FALSE;
        DialogScreenContent dialogScreenContent = new DialogScreenContent(2131230814, string, string2, buttonContent, null, null, notCancellable);
        NavController controller = fragment.navController;
        if (controller != null) {
            NavDirections dialog = DialogScreens.toDialog(dialogScreenContent);
            controller.navigate(dialog);
        }
    }

    public static final View access$getErrorView$p(GoalSelectionFragment fragment) {
        View view = fragment.errorView;
        if (view != null) {
            return view;
        }
        Intrinsics.i("errorView");
        throw null;
    }

    public static final void access$setSaving$p(GoalSelectionFragment fragment, boolean z) {
        fragment.isSaving = z;
    }

    public static final View access$getGoalContainer$p(GoalSelectionFragment fragment) {
        View view = fragment.goalContainer;
        if (view != null) {
            return view;
        }
        Intrinsics.i("goalContainer");
        throw null;
    }

    public static final void access$setSnackbar$p(GoalSelectionFragment fragment, Snackbar snackbar) {
        fragment.snackbar = snackbar;
    }

    public static final void access$showDialogFor(GoalSelectionFragment goalSelectionFragment, String str, ButtonAction buttonAction) {
        goalSelectionFragment.showDialog(str, buttonAction);
    }

    /**
     * The analytics event (apError or apOffline) is sent even when no NavController exists.
     * Offline, the dialog uses fixed offline title and text and ignores the title argument,
     * keeping only buttonAction.
     */
    private final void showDialog(String title, ButtonAction buttonAction) {
        // Shows "not now" again only when showNotNow is true; setNotNowVisible ANDs both flags.
        setNotNowVisible(true);
        if (SessionManager.INSTANCE.isOnline()) {
            EventSender.sendEvent(AnalyticsEvent.apError, null, 1);
            final NavController controller = this.navController;
            if (controller != null) {
                Intrinsics.c(title, "message");
                Intrinsics.c(buttonAction, "buttonAction");
                Context context = App.context;
                String string = context.getString(2131821231);
                String string2 = context.getString(2131821679);
                Intrinsics.b(string2, "context.getString(R.string.ok)");
                ButtonContent buttonContent = new ButtonContent(string2, buttonAction, null, null, 12, null);
                DialogScreenContent dialogScreenContent = new DialogScreenContent(2131230972, string, title, null, null, buttonContent, Boolean.FALSE);
                NavDirections dialog = DialogScreens.toDialog(dialogScreenContent);
                controller.navigate(dialog);
            }
        } else {
            EventSender.sendEvent(AnalyticsEvent.apOffline, null, 1);
            final NavController controller2 = this.navController;
            if (controller2 != null) {
                Intrinsics.c(buttonAction, "buttonAction");
                Context context = App.context;
                String string3 = context.getString(2131821676);
                String string4 = context.getString(2131821677);
                String string5 = context.getString(2131821971);
                Intrinsics.b(string5, "context.getString(R.string.txt_got_it_not_caps)");
                ButtonContent buttonContent = new ButtonContent(string5, buttonAction, null, null, 12, null);
                DialogScreenContent dialogScreenContent = new DialogScreenContent(2131231261, string3, string4, null, null, buttonContent, Boolean.FALSE);
                NavDirections dialog2 = DialogScreens.toDialog(dialogScreenContent);
                controller2.navigate(dialog2);
            }
        }
    }

    /**
     * Marks the interstitial as shown in the view model and clears showGoalsInterstitial before
     * navigating. Both happen even when navController is null and no navigation takes place.
     */
    private final void navigateToInterstitial() {
        getViewModel().setInterstitialShown(true);
        final NavDirections action = new InterstitialScreenContent(new InfoContent(2131231289, App.context.getString(2131820652), App.context.getString(2131820651), null, true, false), ScreenType.ACTION_PLAN_INTERSTITIAL, null);
        this.showGoalsInterstitial = false;
        final NavController controller = this.navController;
        if (controller != null) {
            controller.navigate(action);
        }
    }

    /**
     * Enabling is ignored while viewState is IN_PROGRESS, but disabling always applies. For
     * example, setNextEnabled(true) during a fetch leaves a disabled button disabled.
     */
    private final void setNextEnabled(boolean enabled) {
        if (enabled && this.viewState == FetchStatus.IN_PROGRESS) {
            return;
        }
        Button button = this.buttonNext;
        if (button != null) {
            button.setEnabled(enabled);
        } else {
            Intrinsics.i("buttonNext");
            throw null;
        }
    }

    private final void setNotNowVisible(boolean visible) {
        View view = this.notNowView;
        if (view != null) {
            // Visible only when both flags are true; with showNotNow false the view is GONE
            // whatever is passed.
            view.setVisibility(this.showNotNow && visible ? 0 : 8);
        } else {
            Intrinsics.i("notNowView");
            throw null;
        }
    }

    /**
     * Switches on the FetchStatus ordinal. 0 shows the loading container and the content group
     * with the list INVISIBLE, hides "not now" and disables next. 1 hides loading and error and
     * shows the list and "not now". 2 shows the error view and hides content. Any other ordinal
     * changes nothing.
     */
    private final void renderViewState(FetchStatus fetchStatus) {
        int ordinal = fetchStatus.ordinal();
        if (ordinal == 0) {
            View view = this.errorView;
            if (view == null) {
                Intrinsics.i("errorView");
                throw null;
            }
            view.setVisibility(8);
            View view2 = this.loadingContainerView;
            if (view2 == null) {
                Intrinsics.i("loadingContainerView");
                throw null;
            }
            view2.setVisibility(0);
            Group group = this.contentsGroup;
            if (group == null) {
                Intrinsics.i("contentsGroup");
                throw null;
            }
            group.setVisibility(0);
            RecyclerView recyclerView = this.goalsList;
            if (recyclerView == null) {
                Intrinsics.i("goalsList");
                throw null;
            }
            recyclerView.setVisibility(4);
            setNotNowVisible(false);
            setNextEnabled(false);
        } else if (ordinal == 1) {
            View view3 = this.errorView;
            if (view3 == null) {
                Intrinsics.i("errorView");
                throw null;
            }
            view3.setVisibility(8);
            View view4 = this.loadingContainerView;
            if (view4 == null) {
                Intrinsics.i("loadingContainerView");
                throw null;
            }
            view4.setVisibility(8);
            Group group2 = this.contentsGroup;
            if (group2 == null) {
                Intrinsics.i("contentsGroup");
                throw null;
            }
            group2.setVisibility(0);
            setNotNowVisible(true);
            RecyclerView recyclerView2 = this.goalsList;
            if (recyclerView2 == null) {
                Intrinsics.i("goalsList");
                throw null;
            }
            recyclerView2.setVisibility(0);
        } else if (ordinal == 2) {
            View view5 = this.errorView;
            if (view5 == null) {
                Intrinsics.i("errorView");
                throw null;
            }
            view5.setVisibility(0);
            View view6 = this.loadingContainerView;
            if (view6 == null) {
                Intrinsics.i("loadingContainerView");
                throw null;
            }
            view6.setVisibility(8);
            Group group3 = this.contentsGroup;
            if (group3 == null) {
                Intrinsics.i("contentsGroup");
                throw null;
            }
            group3.setVisibility(8);
        }
    }
}
