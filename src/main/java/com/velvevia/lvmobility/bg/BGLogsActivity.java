/*
 * Shows a scrolling feed of BG readings grouped by day, with a collapsing app bar, a sticky date
 * bar and pull-to-refresh, and swaps to an edit fragment for a single reading. fragmentId holds
 * the mode. In list mode the LiveData observer and view-tree scroll listener are wired. An
 * EditStartEvent switches to edit mode, detaches the listeners and hides the list, and
 * onBackPressed or a BackEvent restores list mode. Each delivered reading list is copied, given
 * day headers with per-day averages and separators, and handed to a FeedAdapter. Reaching the end
 * of the list raises the entry and reading limits and sets pendingLoad, which resetToolbar clears
 * once scrolling goes idle.
 */
package com.velvevia.lvmobility.bg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.core.SyncStatus;
import com.velvevia.lvmobility.db.entity.BGReading;
import com.velvevia.lvmobility.dbModels.FeedItem;
import com.velvevia.lvmobility.info.InfoActivity;
import com.velvevia.lvmobility.info.InfoType;
import com.velvevia.lvmobility.services.BGSyncService;
import com.velvevia.lvmobility.user.User;
import com.velvevia.lvmobility.utils.DateUtils;
import com.velvevia.lvmobility.utils.FragmentUtils;
import com.velvevia.lvmobility.utils.UIHelper;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;
import com.velvevia.lvmobility.viewmodel.BGReadingViewModel;

import format.datetime.DateFormatter;

import kotlin.Unit;

import shared.core.events.BackEvent;
import shared.core.events.EditStartEvent;
import shared.core.events.ScrollTopEvent;
import shared.core.events.SyncStatusEvent;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class BGLogsActivity extends BaseActivity implements AppBarLayout.c, SwipeRefreshLayout.OnRefreshListener {


    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout summaryLayout;
    ImageButton backButton;

    TextView titleView;
    private TextView subtitleView;
    /**
     * Sticky date bar holding dateLabel and subtitleView; viewScrollListener slides it in below
     * the app bar and hideStickyHeader slides it back out.
     */
    View floatingBar;
    TextView dateLabel;
    RecyclerView recyclerView;
    Toolbar toolbar;
    ImageButton refreshButton;

    /**
     * titleVisible and summaryVisible record the current fade state, so b() starts each fade only
     * when the 0.5 threshold is crossed; they start out matching the invisible title and the shown
     * summary.
     */
    private boolean titleVisible = false;
    private boolean summaryVisible = true;
    /**
     * While true, onScrolled raises no further limits; only resetToolbar sets it back to false.
     */
    private boolean pendingLoad = false;

    /**
     * Each time the end of the list is reached, a limit grows by its step while still below its
     * max: readingLimit goes 50, 60, … up to 5000, and entryLimit goes 15, 25, … ending at 405,
     * since 395 is still below 400.
     */
    private int readingLimit = 50, readingLimitStep = 10, maxReadingLimit = 5000;
    private int entryLimit = 15, entryLimitStep = 10, maxEntryLimit = 400;

    private DateTime currentSession = DateTime.now();
    int fragmentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_logs);

        // With no id in the intent this is -1, which matches neither mode, so no readings are
        // observed, the view-tree listener is not added and resetToolbar does nothing.
        fragmentId = getIntent().getIntExtra(FragmentUtils.ARG_FRAGMENT_ID, -1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupToolbar();

        appBarLayout = findViewById(R.id.appbar_layout);
        appBarLayout.a(this);

        swipeRefresh = findViewById(R.id.refresh_layout);
        // Without scaling, the refresh spinner travels from offset 0 to 200 px.
        swipeRefresh.setProgressViewOffset(false, 0, 200);
        swipeRefresh.setOnRefreshListener(this);

        summaryLayout = findViewById(R.id.fl_trendView);

        backButton = findViewById(R.id.backButton);
        backButton.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        backButton.setColorFilter(Color.argb(255, 255, 255, 255));
        // Routing through onBackPressed means this button also unwinds edit mode back to the list.
        backButton.setOnClickListener(view -> onBackPressed());

        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        collapsingToolbar.setBackgroundColor(UIHelper.getColor(this, R.color.white));
        this.toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.title_text);

        floatingBar = findViewById(R.id.dateHeader);
        floatingBar.setBackgroundColor(UIHelper.getColor(this, R.color.white));
        dateLabel = floatingBar.findViewById(R.id.header_text);
        subtitleView = floatingBar.findViewById(R.id.header_subtext);
        recyclerView = findViewById(R.id.rvFeed);


        ImageView divider1 = findViewById(R.id.legend_div1);
        ImageView divider2 = findViewById(R.id.legend_div2);

        // Starts invisible, in step with titleVisible being false.
        titleView.setVisibility(View.INVISIBLE);

        refreshButton = findViewById(R.id.bg_refresh_button);
        refreshButton.setImageResource(R.drawable.ic_cloud_connected);
        ViewExtensionsKt.handleOnClickListener(refreshButton, this::openInfo);

        // Both calls must follow the findViewById assignments and the fragmentId read above, since
        // they use recyclerView, appBarLayout, collapsingToolbar, toolbar, titleView and the mode.
        attachScrollListeners();
        resetToolbar();

        // The activity-scoped view model is obtained in every mode, but its readings are only
        // observed in list mode.
        BGReadingViewModel viewModel = ViewModelProviders.of(this).get(BGReadingViewModel.class);

        if (fragmentId == FragmentUtils.BG_FRAGMENT.fragmentId) {
            viewModel.getReadings().observe(this, list -> {
                // A null delivery is skipped and the adapter keeps whatever it showed before.
                if (list == null) {
                    return;
                }
                // Headers and separators are inserted into this new list, so the list delivered by
                // LiveData is not modified.
                ArrayList<FeedItem> feedItems = new ArrayList<>();
                feedItems.addAll(list);
                insertDateHeaders(feedItems);
                // The first delivery creates the adapter; later ones hand the rebuilt list to the
                // existing adapter and redraw everything.
                if (recyclerView.getAdapter() == null) {
                    FeedAdapter adapter = new FeedAdapter(feedItems, getApplicationContext());
                    recyclerView.setAdapter(adapter);
                } else {
                    ((FeedAdapter) recyclerView.getAdapter()).updateItems(feedItems);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                if (swipeRefresh.e()) {
                    swipeRefresh.m(false);
                    swipeRefresh.destroyDrawingCache();
                    swipeRefresh.clearAnimation();
                }
            });
        }
    }

    /**
     * Finds the run's header at i - count - headerCount - 1, because count readings and
     * headerCount separators sit between that header and position i, then writes the rounded
     * average there. An out-of-range index or an item that is not a header leaves everything
     * unchanged.
     */
    private void setAverageForGroup(List<FeedItem> feedItems, int i, int count, int total, int headerCount) {
        int index = i - count - headerCount - 1;
        if (index >= 0 && index < feedItems.size()) {
            FeedItem feedItem = feedItems.get(index);
            if (feedItem instanceof DateHeaderItem) {
                // Division is done in double: a total of 221 over a count of 2 gives 110.5, which
                // rounds to 111. Results below 20 or above 600 are shown as <20 or >600.
                int average = (int) Math.round((double) total / count);
                String averageText = average + "";
                if (average < 20) {
                    averageText = "<20";
                } else if (average > 600) {
                    averageText = ">600";
                }
                ((DateHeaderItem) feedItem).setAverageText(averageText);
            }
        }
    }

    /**
     * Rewrites the list in place, putting a DateHeaderItem before each run of same-day readings
     * and a SeparatorItem between neighbouring readings, then labels each header with its run's
     * average. Example: A1=100 and A2=120 (day A) plus B1=80 (day B) become H_A, A1, S, A2, H_B,
     * B1. When B1 is reached, setAverageForGroup(list, 4, 2, 220, 1) finds H_A at 4-2-1-1=0 and
     * writes 110; the final call (6, 1, 80, 0) finds H_B at 4 and writes 80. An empty list gets no
     * header, and the final index is -1, so nothing is written.
     */
    private void insertDateHeaders(List<FeedItem> feedItems) {
        LocalDate currentDate = null;
        int value = 0;
        int count = 0;
        // headerCount counts the separators inserted in the current day's run, not headers, and
        // resets to 0 with each new header.
        int headerCount = 0;
        int i = 0;
        // Leading items that are not readings are skipped and stay ahead of the first header.
        while (i < feedItems.size() && !(feedItems.get(i) instanceof BGReading)) {
            i++;
        }
        if (i < feedItems.size() && feedItems.get(i) instanceof BGReading) {
            BGReading bgReading = (BGReading) feedItems.get(i);
            currentDate = bgReading.timestamp.toLocalDate();
            feedItems.add(i, new DateHeaderItem(DateFormatter.formatDateHeader(bgReading.dateTime, true, false), DateUtils.isSameDateOfYear(currentDate, LocalDate.now())));
            // Steps past the new header and the first reading, which already seeded value and
            // count.
            i += 2;
            value = bgReading.value;
            count++;
        }

        for (; i < feedItems.size(); i++) {
            if (feedItems.get(i) instanceof BGReading) {
                boolean insertSeparator = false;
                BGReading bgReading = (BGReading) feedItems.get(i);
                LocalDateTime timestamp = bgReading.timestamp;
                // A reading with a null timestamp never starts a new day; it is added to the
                // current run's total instead.
                if (timestamp != null && (currentDate == null || !timestamp.toLocalDate().isEqual(currentDate))) {
                    insertSeparator = true;
                }

                if (insertSeparator) {
                    // The previous run is closed before the new header goes in, because the index
                    // math expects i to point at this reading with nothing inserted before it.
                    setAverageForGroup(feedItems, i, count, value, headerCount);
                    currentDate = bgReading.timestamp.toLocalDate();
                    feedItems.add(i, new DateHeaderItem(DateFormatter.formatDateHeader(bgReading.dateTime, true, false), DateUtils.isSameDateOfYear(currentDate, LocalDate.now())));
                    // Moves past the new header so i points at the reading again.
                    i++;
                    value = bgReading.value;
                    count = 1;
                    headerCount = 0;
                } else {
                    value += bgReading.value;
                    count++;
                }

                // A separator is only inserted when the item just before this reading is another
                // reading, so none ever follows a header.
                if (i - 1 >= 0 && i - 1 < feedItems.size() && feedItems.get(i - 1) instanceof BGReading) {
                    feedItems.add(i, new SeparatorItem());
                    insertSeparator = true;
                } else {
                    insertSeparator = false;
                }

                if (insertSeparator) {
                    // Stepping past the separator keeps i on the reading; the loop's own i++ then
                    // moves on to the next item.
                    i++;
                    headerCount++;
                }
            }
        }
        // Closes the last run, with i now equal to the list size.
        setAverageForGroup(feedItems, i, count, value, headerCount);
    }

    /**
     * Runs on every view-tree scroll change in list mode and syncs the sticky date bar with the
     * holder at position layoutManager.w1(). A reading holder supplies the time and an optional
     * subtitle, and the bar slides down by the app bar's height if it was invisible; with no
     * holder at that position the bar is hidden.
     */
    ViewTreeObserver.OnScrollChangedListener viewScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(layoutManager.w1());
                dateLabel.setVisibility(View.VISIBLE);
                if (viewHolder != null) {
                    if (viewHolder instanceof ReadingViewHolder) {
                        dateLabel.setText(((ReadingViewHolder) viewHolder).getTime());
                        if (((ReadingViewHolder) viewHolder).isSubtitleHidden()) {
                            subtitleView.setText("");
                        } else {
                            subtitleView.setText(getString(R.string.bg_subtextText, ((ReadingViewHolder) viewHolder).getSubtitleValue()));
                        }
                    }
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                    if (headerViewHolder.header != null) {
                        // The bar takes the app bar's elevation so both draw at the same height.
                        UIHelper.setViewElevation(floatingBar, UIHelper.getElevation(appBarLayout));
                        // The slide-in only starts from INVISIBLE, so repeated scroll callbacks
                        // while the bar is shown do not restart the animation.
                        if (floatingBar.getVisibility() == View.INVISIBLE) {
                            floatingBar.clearAnimation();
                            floatingBar.animate().translationY((float) appBarLayout.getHeight()).setDuration(400);
                            floatingBar.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    hideStickyHeader();
                }
            }
        }
    };

    /**
     * Returns early if there is no list view. The end-of-list listener is added in every mode but
     * the view-tree listener only in list mode; onBackPressed calls this again after
     * EditStartEvent has removed both.
     */
    private void attachScrollListeners() {
        if (recyclerView == null) return;

        recyclerView.addOnScrollListener(recyclerScrollListener);

        if (fragmentId == FragmentUtils.BG_FRAGMENT.fragmentId) {
            recyclerView.getViewTreeObserver().addOnScrollChangedListener(viewScrollListener);
        }
    }

    /**
     * Slides the bar up by the app bar's height and marks it INVISIBLE, the state the slide-in
     * check in viewScrollListener waits for.
     */
    private void hideStickyHeader() {
        floatingBar.clearAnimation();
        floatingBar.animate().translationY((float) appBarLayout.getHeight() * -1).setDuration(400);
        floatingBar.setVisibility(View.INVISIBLE);
    }

    RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int numRows = recyclerView.getAdapter().getItemCount();

            // Lists of 5 or fewer rows never raise the limits, and a pending raise blocks another
            // until scrolling stops.
            if (numRows > 5 && !pendingLoad && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.B();
                int totalItemCount = layoutManager.N();
                int firstVisibleItemPosition = layoutManager.w1();

                // The end counts as reached when B() plus w1() covers N(): for example 8 + 42 >=
                // 50.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                    if (fragmentId == FragmentUtils.BG_FRAGMENT.fragmentId) {
                        // Raise the limits and mark a reset for when scrolling stops
                        if (entryLimit < maxEntryLimit) {
                            entryLimit += entryLimitStep;
                            pendingLoad = true;
                        }
                        if (readingLimit < maxReadingLimit) {
                            readingLimit += readingLimitStep;
                            pendingLoad = true;
                        }
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only a change to idle with a raise pending calls resetToolbar, which is what clears
            // pendingLoad.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingLoad) {
                runOnUiThread(() -> resetToolbar());
            }
        }
    };

    /**
     * Acts in list mode only: sets the app bar's height to the toolbar's, applies the collapsing
     * toolbar's params, records the first BG view session once, clears pendingLoad and restores
     * the title text and its description. Called from onCreate and each time scrolling stops with
     * a limit raise pending.
     */
    private void resetToolbar() {
        if (fragmentId == FragmentUtils.BG_FRAGMENT.fragmentId) {
            appBarLayout.p(false);
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).height = toolbar.getLayoutParams().height;
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            params.a(0);
            collapsingToolbar.setLayoutParams(params);
            // Only a stored value of 0 lets setFirstBgViewSession run, so later opens keep the
            // first session.
            if (User.INSTANCE.getFirstBgViewSession() == 0) {
                // Set the session that the BG logs view was first opened in
                User.INSTANCE.setFirstBgViewSession();
            }
            pendingLoad = false;
            final String title = getString(R.string.bg_allMenuTitle);
            titleView.setText(title);
            String titleDescription = getString(R.string.bg_logsDescription);
            titleView.setContentDescription(titleDescription);
        }
    }

    /**
     * A VISIBLE value of 0, which is View.VISIBLE, fades from alpha 0 to 1; any other value fades
     * from 1 to 0. setFillAfter keeps the final alpha, and the view's visibility flag itself is
     * never changed here.
     */
    public static void fadeView(final View view, final long TRANS_DURATION, final int VISIBLE) {
        AlphaAnimation anim;
        if (VISIBLE == 0)
            anim = new AlphaAnimation(0.0f, 1.0f);
        else
            anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(TRANS_DURATION);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Divides |verticalOffset| by appBarLayout.i(): 180 over 300 gives 0.6, so the title fades in,
     * the back icon turns black and the summary fades out; below 0.5 the reverse happens with a
     * white icon. If i() is 0 or less, the fraction is 1 and the fades have zero duration.
     */
    @Override
    public void b(AppBarLayout appBarLayout, int verticalOffset) {
        final int scrollRange = appBarLayout.i();
        float percentage = 1;
        long animation_duration = 0;
        if (scrollRange > 0) {
            percentage = (float) Math.abs(verticalOffset) / (float) scrollRange;
            animation_duration = 150;
        }

        if (percentage >= 0.5f) {
            if (!titleVisible) {
                fadeView(titleView, animation_duration, View.VISIBLE);
                backButton.setColorFilter(Color.argb(0xff, 0, 0, 0));
                titleVisible = true;
            }
            if (summaryVisible) {
                fadeView(summaryLayout, animation_duration, View.INVISIBLE);
                summaryVisible = false;
            }
        } else {
            if (titleVisible) {
                fadeView(titleView, animation_duration, View.INVISIBLE);
                backButton.setColorFilter(Color.argb(0xff, 0xff, 0xff, 0xff));
                titleVisible = false;
            }
            if (!summaryVisible) {
                fadeView(summaryLayout, animation_duration, View.VISIBLE);
                summaryVisible = true;
            }
        }
    }

    /**
     * Starts a BG sync when the logs list is pulled to refresh.
     */
    @Override
    public void onRefresh() {
        // Nothing starts unless swipeRefresh.e() is true and the activity is in list mode.
        if (swipeRefresh.e()) {
            if (fragmentId == FragmentUtils.BG_FRAGMENT.fragmentId) {
                BGSyncService.startSync(getApplicationContext());
            }
        }
    }

    /**
     * Opens InfoActivity with the BG logs info type id. It returns Unit, as null, so it can be
     * passed as this::openInfo to the Kotlin click helper in onCreate.
     */
    public Unit openInfo(View view) {
        Intent intent = new Intent(this, InfoActivity.class);
        intent.putExtra("info_type_id", InfoType.INFO_BG_LOGS.id);
        startActivity(intent);
        return null;
    }


    /**
     * On leaving the edit fragment, the list mode is restored and the scroll listeners removed on
     * edit start are attached again. The scroll callback is then run once so the date bar matches
     * the list again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // fragmentId is switched back before attachScrollListeners, because that method only
        // re-adds the view-tree listener when the mode is already list mode.
        if (fragmentId == FragmentUtils.BG_EDIT_FRAGMENT.fragmentId) {
            fragmentId = FragmentUtils.BG_FRAGMENT.fragmentId;
            attachScrollListeners();
            viewScrollListener.onScrollChanged();
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The app bar is shown in every case, undoing the GONE set when editing started.
        appBarLayout.setVisibility(View.VISIBLE);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled by returning true; only home acts, and it goes through
        // onBackPressed so edit mode is unwound too.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    public void onEvent(SyncStatusEvent event) {
        if (fragmentId == FragmentUtils.BG_FRAGMENT.fragmentId
                && (event.getStatus() == SyncStatus.DOWNLOADED || event.getStatus() == SyncStatus.EMPTY)
                && SessionManager.INSTANCE == null) {
            throw new NullPointerException();
        }

        // runOnUiThread runs the call at once on the UI thread, or posts it there from whichever
        // thread delivers the event.
        runOnUiThread(() -> swipeRefresh.m(false));
    }


    /**
     * Acts only on events for the edit fragment id. The listeners are removed while fragmentId
     * still holds the old mode, because the view-tree listener is only removed when that mode is
     * list mode; switching the mode first would leave it attached.
     */
    public void onEvent(EditStartEvent event) {
        if (event.getFragmentId() == FragmentUtils.BG_EDIT_FRAGMENT.fragmentId) {
            hideStickyHeader();
            if (recyclerView != null) {
                recyclerView.removeOnScrollListener(recyclerScrollListener);
                if (fragmentId == FragmentUtils.BG_FRAGMENT.fragmentId) {
                    recyclerView.getViewTreeObserver().removeOnScrollChangedListener(viewScrollListener);
                }
            }
            fragmentId = FragmentUtils.BG_EDIT_FRAGMENT.fragmentId;
            // The event's reading id selects which reading the edit fragment is built for.
            Long bgReadingId = event.getBgReadingId();
            showFragment(FragmentUtils.getFragmentAtIndexWithBGReadingId(FragmentUtils.BG_EDIT_FRAGMENT.fragmentId, bgReadingId), FragmentUtils.BG_EDIT_FRAGMENT.tag, Boolean.TRUE, Boolean.TRUE);
            getSupportActionBar().s(FragmentUtils.getCurrentTag(FragmentUtils.BG_EDIT_FRAGMENT.fragmentId));
            // Both are set GONE here; onBackPressed makes them VISIBLE again.
            appBarLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * onBackPressed sets fragmentId back to the list mode and re-attaches the scroll listeners.
     */
    public void onEvent(BackEvent event) {
        // In list mode a BackEvent does nothing, so it never reaches onBackPressed from here.
        if (fragmentId == FragmentUtils.BG_EDIT_FRAGMENT.fragmentId) {
            onBackPressed();
        }
    }

    public void onEvent(ScrollTopEvent event) {
        // Position 0 is the first day's header whenever the list begins with a reading.
        recyclerView.smoothScrollToPosition(0);
    }
}
