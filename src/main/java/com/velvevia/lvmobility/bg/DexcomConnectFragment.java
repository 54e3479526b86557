/*
 * Shows a connect screen whose views follow two LiveData streams: the shared ConnectState and the
 * AuthState of an activity-scoped view model. onActivityCreated wires the back button and hides
 * the host's app bar when the host is BGMetricsActivity. It then registers both observers on the
 * view lifecycle, hooks the action text and finally requests a fresh connect state. Each
 * ConnectState goes through updateConnectUi, which picks texts and an icon. Each non-null
 * AuthState goes through handleConnectState and is then reported back through onAuthStateHandled.
 * Views are looked up through findCachedViewById, whose cache lives from the first lookup until
 * onDestroyView clears it.
 */
package com.velvevia.lvmobility.bg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.dexcom.DexcomConnectModels;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;
import com.velvevia.lvmobility.viewmodel.DexcomConnectViewModel;

import common.platform.analytics.Analytics;
import common.platform.analytics.AnalyticsEvent2;

import ext.ui.UiExtensions;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class DexcomConnectFragment extends Fragment {
    static final KProperty[] delegatedProperties;
    private final Lazy dexcomViewModelDelegate;
    /**
     * Maps view ids to found views; it is created on the first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Static accessor that lets the anonymous auth observer reach the private view-model getter.
     */
    public static final DexcomConnectViewModel getDexcomViewModelOf(DexcomConnectFragment fragment) {
        return fragment.getDexcomViewModel2();
    }

    /**
     * Picks content and description texts, and an end-side icon only for position 0, from the
     * state. Every case then hides the progress bar and re-enables the action text, undoing the
     * PROCESSING look set by handleConnectState.
     */
    public static final void updateConnectUi(final DexcomConnectFragment fragment, final DexcomConnectModels.ConnectState connectState) {
        if (fragment == null) {
            throw null;
        }
        int txtContent;
        int txtAction;
        // Stays 0 outside case 0. A 0 passed to setCompoundDrawablesWithIntrinsicBounds means no
        // drawable, so other states clear any earlier icon.
        int imageRes = 0;

        // Cases follow enum position, so reordering the ConnectState constants changes which texts
        // each state gets.
        switch (connectState.ordinal()) {
            // Position 0 logs the auth-success event each time this state arrives, and it hides
            // the action text.
            case 0:
                txtContent = 2131821045;
                txtAction = 2131821049;
                imageRes = 2131231037;
                Analytics.logEvent(AnalyticsEvent2.dexcomAuthSuccess.getEventName());
                final TextView txtAction2 = (TextView) fragment.findCachedViewById(R.id.txt_action);
                Intrinsics.checkExpressionValueIsNotNull(txtAction2, "txt_action");
                txtAction2.setVisibility(View.GONE);
                break;
            // Position 1 also replaces the action text's label.
            case 1:
                txtContent = 2131821064;
                txtAction = 2131821057;
                ((TextView) fragment.findCachedViewById(R.id.txt_action)).setText(2131821817);
                break;
            case 2:
                txtContent = 2131820988;
                txtAction = 2131821055;
                break;
            // Any other position reuses the texts of position 0, but it sets no icon, logs no
            // event and leaves the action text's visibility as it is.
            default:
                txtContent = 2131821045;
                txtAction = 2131821049;
                break;
        }
        ((TextView) fragment.findCachedViewById(R.id.txt_content)).setText(txtContent);
        ((TextView) fragment.findCachedViewById(R.id.txt_desc)).setText(txtAction);
        ((TextView) fragment.findCachedViewById(R.id.txt_content)).setCompoundDrawablesWithIntrinsicBounds(0, 0, imageRes, 0);
        final ProgressBar connect_progress = (ProgressBar)fragment.findCachedViewById(R.id.connect_progress);
        Intrinsics.checkExpressionValueIsNotNull(connect_progress, "connect_progress");
        connect_progress.setVisibility(View.GONE);
        final TextView txt_action = (TextView)fragment.findCachedViewById(R.id.txt_action);
        Intrinsics.checkExpressionValueIsNotNull(txt_action, "txt_action");
        txt_action.setEnabled(true);
    }

    public DexcomConnectFragment() {
        super();
        // The store and factory both come from the host activity, so the first getValue creates
        // the view model or fetches the one already in that activity's store.
        dexcomViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DexcomConnectViewModel.class), new DexcomConnectFragment$ViewModelStoreGetter(this), new DexcomConnectFragment$ViewModelFactoryGetter(this));
    }

    /**
     * Caches views per id. While the fragment has no view it returns null and caches nothing. An
     * id missing from the layout caches null, and because get then returns null, the next call
     * looks it up again.
     */
    public View findCachedViewById(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View o;
        if ((o = (View)this.viewCache.get(n)) == null) {
            final View view = this.getView();
            if (view == null) {
                return null;
            }
            o = view.findViewById(n);
            this.viewCache.put(n, o);
        }
        return o;
    }

    /**
     * Reads the Lazy; the first call builds or fetches the activity-scoped view model.
     */
    private final DexcomConnectViewModel getDexcomViewModel2() {
        final Lazy dexcomViewModelDelegate = this.dexcomViewModelDelegate;
        final KProperty property = DexcomConnectFragment.delegatedProperties[0];
        return (DexcomConnectViewModel)dexcomViewModelDelegate.getValue();
    }

    /**
     * For PROCESSING it shows progress and disables the action. For any other state it reverses
     * that and navigates to a result dialog whose icon, title, description and button text are
     * chosen here.
     */
    public static final void handleConnectState(final DexcomConnectFragment dexcomConnectFragment, final DexcomConnectModels.AuthState authState) {
        if (authState == DexcomConnectModels.AuthState.PROCESSING) {
            final ProgressBar connect_progress = (ProgressBar)dexcomConnectFragment.findCachedViewById(R.id.connect_progress);
            Intrinsics.checkExpressionValueIsNotNull(connect_progress, "connect_progress");
            connect_progress.setVisibility(View.VISIBLE);
            final TextView txt_action = (TextView)dexcomConnectFragment.findCachedViewById(R.id.txt_action);
            Intrinsics.checkExpressionValueIsNotNull(txt_action, "txt_action");
            txt_action.setEnabled(false);
        }
        else {
            final ProgressBar connect_progress2 = (ProgressBar)dexcomConnectFragment.findCachedViewById(R.id.connect_progress);
            Intrinsics.checkExpressionValueIsNotNull(connect_progress2, "connect_progress");
            connect_progress2.setVisibility(View.GONE);
            final TextView txt_action2 = (TextView)dexcomConnectFragment.findCachedViewById(R.id.txt_action);
            Intrinsics.checkExpressionValueIsNotNull(txt_action2, "txt_action");
            txt_action2.setEnabled(true);
            // Directions to the auth result dialog; every field is filled below before navigate is
            // called.
            final ActionAuthResultDialog directions = new ActionAuthResultDialog(null);
            Intrinsics.checkExpressionValueIsNotNull(directions, "DexcomConnectFragmentDir\u2026.actionAuthResultDialog()");
            AnalyticsEvent2 analyticsEvent2 = null;
            int titleRes = 0;
            int descriptionRes = 0;
            int imageRes = 0;
            // Positions here: 1 gives one text set with the decline event, and 3 gives another set
            // with no event. Every other non-PROCESSING position gets the error texts and the
            // error event.
            switch (authState.ordinal()) {
                case 1:
                    imageRes = 2131230858;
                    titleRes = 2131821052;
                    descriptionRes = 2131821051;
                    analyticsEvent2 = AnalyticsEvent2.dexcomDeclineModal;
                    break;
                case 3:
                    imageRes = 2131231260;
                    titleRes = 2131821676;
                    descriptionRes = 2131821677;
                    break;
                default:
                    imageRes = 2131230859;
                    titleRes = 2131821046;
                    descriptionRes = 2131821053;
                    analyticsEvent2 = AnalyticsEvent2.dexcomErrorModal;
                    break;
            }
            directions.setIcon(imageRes);
            // Each string is resolved only while a context is attached; when detached, that dialog
            // field is set to null.
            final Context context = dexcomConnectFragment.getContext();
            String title;
            if (context != null) {
                title = context.getString(titleRes);
            }
            else {
                title = null;
            }
            directions.setTitle(title);
            final Context context2 = dexcomConnectFragment.getContext();
            String description;
            if (context2 != null) {
                description = context2.getString(descriptionRes);
            }
            else {
                description = null;
            }
            directions.setDescription(description);
            final Context context3 = dexcomConnectFragment.getContext();
            String buttonText;
            if (context3 != null) {
                buttonText = context3.getString(2131821970);
            }
            else {
                buttonText = null;
            }
            directions.setButtonText(buttonText);
            // Position 3 leaves the event null, so nothing is logged for it.
            if (analyticsEvent2 != null) {
                Analytics.logEvent(analyticsEvent2.getEventName());
            }
            Intrinsics.checkParameterIsNotNull(dexcomConnectFragment, "$this$findNavController");
            // NavHostFragment.findNavController throws if this fragment is not inside a navigation
            // host.
            final NavController navController = NavHostFragment.findNavController(dexcomConnectFragment);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            navController.navigate(directions);
        }
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // The click goes through the activity's onBackPressed, so any back handling there applies;
        // it is skipped once the activity is finishing.
        final ImageView back_btn = (ImageView)this.findCachedViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final FragmentActivity activity = DexcomConnectFragment.this.getActivity();
                if (activity != null) {
                    if (!activity.isFinishing()) {
                        activity.onBackPressed();
                    }
                }
            }
        });
        final FragmentActivity activity = this.getActivity();
        // Only a BGMetricsActivity host has its app bar hidden; other hosts are left unchanged.
        final BGMetricsActivity bgMetricsActivity = (activity instanceof BGMetricsActivity) ? (BGMetricsActivity) activity : null;
        if (bgMetricsActivity != null) {
            bgMetricsActivity.setAppBarVisible(false);
        }
        // Holds the latest ConnectState for the action click to choose its analytics event; it
        // stays null until the first update.
        final Ref.ObjectRef<DexcomConnectModels.ConnectState> lastState = new Ref.ObjectRef<>();
        lastState.element = null;
        if (this.getDexcomViewModel2() == null) {
            throw null;
        }
        // Bound to the view lifecycle, so delivery stops at onDestroyView and a new view
        // subscribes again and receives the current value.
        DexcomConnectModels.instance.getConnectState().observe(this.getViewLifecycleOwner(), (Observer<? super DexcomConnectModels.ConnectState>)new Observer<DexcomConnectModels.ConnectState>() {
            @Override
            public final void onChanged(final DexcomConnectModels.ConnectState connectState) {
                lastState.element = connectState;
                final DexcomConnectFragment fragment = DexcomConnectFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(connectState, "it");
                DexcomConnectFragment.updateConnectUi(fragment, connectState);
            }
        });
        this.getDexcomViewModel2().getAuthState().observe(this.getViewLifecycleOwner(), (Observer<? super DexcomConnectModels.AuthState>)new Observer<DexcomConnectModels.AuthState>() {
            @Override
            public final void onChanged(final DexcomConnectModels.AuthState authState) {
                // Null values are ignored. Each non-null state is handled first and then reported
                // to the view model.
                if (authState != null) {
                    DexcomConnectFragment.handleConnectState(DexcomConnectFragment.this, authState);
                    DexcomConnectFragment.getDexcomViewModelOf(DexcomConnectFragment.this).onAuthStateHandled();
                }
            }
        });
        final TextView txt_action = (TextView)this.findCachedViewById(R.id.txt_action);
        Intrinsics.checkExpressionValueIsNotNull(txt_action, "txt_action");
        // With a network it logs connect or reconnect and navigates by action id. Without one it
        // shows the network-error dialog directly, without going through the view model.
        final Function1<View, Unit> onActionClick = new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View view) {
                Intrinsics.checkParameterIsNotNull(view, "it");
                final SessionManager instance = SessionManager.INSTANCE;
                if (instance.isNetworkConnected()) {
                    final DexcomConnectModels.ConnectState connectState = lastState.element;
                    AnalyticsEvent2 analyticsEvent2;
                    // Only position 2 counts as a first connect. Null, meaning no update yet, and
                    // every other state log reconnect.
                    if (connectState != null && connectState.ordinal() == 2) {
                        analyticsEvent2 = AnalyticsEvent2.dexcomConnectClicked;
                    }
                    else {
                        analyticsEvent2 = AnalyticsEvent2.dexcomReConnectClicked;
                    }
                    Analytics.logEvent(analyticsEvent2.getEventName());
                    final NavController navController = UiExtensions.findNavController(DexcomConnectFragment.this);
                    final ActionOnlyNavDirections directions = new ActionOnlyNavDirections(2131296324);
                    navController.navigate(directions);
                }
                else {
                    DexcomConnectFragment.handleConnectState(DexcomConnectFragment.this, DexcomConnectModels.AuthState.NETWORK_ERROR);
                }
                return Unit.INSTANCE;
            }
        };
        ViewExtensionsKt.handleOnClickListener(txt_action, onActionClick);
        if (this.getDexcomViewModel2() == null) {
            throw null;
        }
        // Runs after both observers are registered, so any value this refresh produces reaches
        // them.
        DexcomConnectModels.instance.refreshConnectState();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned view itself.
        return layoutInflater.inflate(2131493025, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            // Clearing the cache makes a later view find its own views instead of returning ones
            // from the destroyed hierarchy.
            viewCache.clear();
        }
    }

    static {
        // Single entry describing the view-model property; it is index 0 read by
        // getDexcomViewModel2.
        delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DexcomConnectFragment.class), "dexcomViewModel", "getDexcomViewModel()Lcom/velvevia/lvmobility/viewmodel/DexcomConnectViewModel;")) };
    }
}
