/*
 * Shows blood glucose readings in a pull-to-refresh list. It observes readings from a
 * fragment-scoped view model and the repository's fetching state, then starts a fetch. A pull
 * starts a background sync. An observer on the view lifecycle shows the host's app bar and
 * registers on the EventBus on resume, and on pause it unregisters and stops the refresh spinner.
 * Views are found through a per-view cache. Static accessors expose the adapter and saved position
 * to code outside the class.
 */
package com.velvevia.lvmobility.bg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.db.LVDataRepository;
import com.velvevia.lvmobility.services.BGSyncService;
import com.velvevia.lvmobility.user.User;
import com.velvevia.lvmobility.utils.EventBusListener;
import com.velvevia.lvmobility.viewmodel.BGReadingViewModel;

import de.greenrobot.event.EventBus;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import lv.tracking.analytics.Analytics;
import lv.tracking.analytics.AnalyticsEvent;
import lv.tracking.analytics.TrackedEvent;
import lv.tracking.events.OrderTestStripsClickedEvent;

import java.util.HashMap;

public final class BGMetricsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, EventBusListener {
    /**
     * Maps view ids to views found under the fragment's root view; created on first lookup and
     * cleared when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    /**
     * Returns the cached view if present, else searches the current root view and caches the
     * result. With no root view it returns null and caches nothing. A lookup that found null is
     * cached as null but still fails the check, so it is searched again next time.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    /**
     * The view model is kept in this fragment's own ViewModelStore (owner from
     * FragmentOwnerProvider, store from ViewModelStoreProvider). The null factory producer leaves
     * the fragment's default factory in use. It is created on the first getViewModel call.
     */
    private final Lazy<BGReadingViewModel> viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BGReadingViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);
    private BGMetricsAdapter adapter;
    /**
     * Starts at 0 and is only read or written through the static accessors below.
     */
    private int savedPosition;
    
    /**
     * Added to the view lifecycle in onActivityCreated, so these callbacks follow the view's
     * resume and pause rather than the fragment's.
     */
    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public final void registerEvent() {
            final FragmentActivity activity = getActivity();
            // Cast only when the host is a BGMetricsActivity; any other host gives null and the
            // app bar step is skipped.
            BGMetricsActivity mAppBarVisibility = (BGMetricsActivity) (!(activity instanceof BGMetricsActivity) ? null : activity);
            if (mAppBarVisibility != null) {
                mAppBarVisibility.setAppBarVisible(true);
            }
            subscribe();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public final void stopEvent() {
            unsubscribe();
            // Ends any refresh in progress when pausing, so the spinner is not left running while
            // events are no longer received.
            stopRefreshing(BGMetricsFragment.this);
        }
    };
    
    private final BGReadingViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    /**
     * Both lookups go through the view cache, so the fragment's view must still exist when this is
     * called.
     */
    public static final void stopRefreshing(BGMetricsFragment fragment) {
        SwipeRefreshLayout swipe_refresh_layout = (SwipeRefreshLayout) fragment._$_findCachedViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setRefreshing(false);
        ((SwipeRefreshLayout) fragment._$_findCachedViewById(R.id.swipe_refresh_layout)).clearAnimation();
    }

    public static final BGMetricsAdapter getAdapter(BGMetricsFragment fragment) {
        return fragment.adapter;
    }

    public static final int getSavedPosition(BGMetricsFragment fragment) {
        return fragment.savedPosition;
    }

    public static final void setSavedPosition(BGMetricsFragment fragment, int savedPosition) {
        fragment.savedPosition = savedPosition;
    }

    @Override
    public void onRefresh() {
        // Logged on every pull, whether or not a sync is started.
        Analytics.logEvent(TrackedEvent.bgMetricsHardRefreshed.getEventName(), null, true);
        SwipeRefreshLayout swipe_refresh_layout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_layout);
        // A sync starts only while the layout reports refreshing, as it does after a user pull.
        if (swipe_refresh_layout.isRefreshing()) {
            BGSyncService.startSync(App.context);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        adapter = new BGMetricsAdapter();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list);
        recyclerView.setAdapter(adapter);
        // With no item animator, list updates apply without change animations.
        recyclerView.setItemAnimator(null);
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh_layout)).setOnRefreshListener(this);
        
        // A zero value means no first session has been recorded yet, so it is set only once.
        if (User.INSTANCE.getFirstBgViewSession() == 0) {
            User.INSTANCE.setFirstBgViewSession();
        }
        
        final FragmentActivity activity = getActivity();
        if (activity instanceof BGMetricsActivity) {
            
            BGMetricsActivity bGMetricsActivity = (BGMetricsActivity) activity;
            // The header is configured only when the host is a BGMetricsActivity.
            bGMetricsActivity.updateHeader(R.drawable.icon_battery_confirm, bGMetricsActivity.getString(R.string.test_history_title), true, R.drawable.icon_white_plus_sign, R.color.white);
        } 
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        viewLifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        // Tied to the view lifecycle owner, so reading updates stop once the view is destroyed.
        getViewModel().getReadings().observe(getViewLifecycleOwner(), new BGReadingsObserver<>(this));
        LVDataRepository repository = LVDataRepository.getInstance();
        LiveData fetchingBGReadings = repository.isFetchingBGReadings();
        // Watches the repository singleton's fetching flag.
        fetchingBGReadings.observe(getViewLifecycleOwner(), new FetchingStateObserver<>(this));
        // The fetch is requested only after both observers are attached.
        getViewModel().fetchReadings();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_bg_metrics, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view, so they are dropped before a new view can be
        // created.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * EventBus delivers this only while the fragment is registered, that is between resume and
     * pause.
     */
    public final void onEvent(OrderTestStripsClickedEvent event) {
        Analytics.trackEvent(AnalyticsEvent.bgMetricsOrderTeststripsClicked.getEventName());
    }

    @Override
    public void subscribe() {
        // The isRegistered check lets repeated resumes call this safely, since EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unsubscribe() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
