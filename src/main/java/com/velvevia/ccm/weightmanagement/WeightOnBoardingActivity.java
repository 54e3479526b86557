/*
 * Runs a paged weight onboarding flow in a ViewPager2 whose pages come from
 * WeighOnboardingAdapter, with navigation driven by a bottom bar holding Back and Next/Retry
 * buttons and by a toolbar close item. Weight content from WeightViewModel fills the adapter and
 * sets weighInPosition, the page where Next starts a weight sync instead of advancing. Page
 * changes, sync results and two single-use LiveData flags in WeightOnboardingViewModel decide when
 * the bottom bar is shown, hidden or relabelled. Each flag is reset to null after it is handled.
 * Visibility changes are posted to the views, so they run later on the UI thread.
 */
package com.velvevia.ccm.weightmanagement;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseActivity;
import com.velvevia.ccm.repository.Status;
import com.velvevia.ccm.repository.WeightSyncResult;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.lvmobilitycommons.utils.Logger;

public class WeightOnBoardingActivity extends BaseActivity {

    public static final String LOG_TAG = WeightOnBoardingActivity.class.getName();
    /**
     * Joined with weighInPosition to form the fragment tag looked up in updateFragmentBeforeSync;
     * position 2, for example, gives the tag "f2".
     */
    public static final String FRAGMENT_TAG_PREFIX = "f";

    public TextView backButton;
    public TextView nextButton;
    public View bottomBar;
    public WeightViewModel weightViewModel;
    public WeightOnboardingViewModel onboardingViewModel;
    public ViewPager2 viewPager;

    /**
     * Stays -1 until weight content arrives; the pager's current index is never negative, so until
     * then Next always just advances and no weigh-in analytics are sent.
     */
    public int weighInPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weight_onboarding);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        initToolBar(toolbar);
        setToolBar(null, false, true);

        bottomBar = findViewById(R.id.bottom_bar);
        backButton = findViewById(R.id.txt_back);
        nextButton = findViewById(R.id.txt_next);
        nextButton.setOnClickListener(this::onNextButtonClick);
        backButton.setOnClickListener(this::onBackButtonClick);
        UIHelper.setRoleDescriptionForView(backButton, R.string.accessibility_role_button);
        UIHelper.setRoleDescriptionForView(nextButton, R.string.accessibility_role_button);

        viewPager = findViewById(R.id.container);
        WeighOnboardingAdapter adapter = new WeighOnboardingAdapter(this);
        // Swiping is turned off, so pages change only through the buttons, the back key and the
        // navigation LiveData below.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int weightValidationFragmentPosition = adapter.getWeightValidationFragmentItemPosition();
                // The position > 0 guard means a reported position of 0 or less never matches, so
                // the first page always gets the normal bottom bar.
                if (position == weightValidationFragmentPosition && weightValidationFragmentPosition > 0) {
                    weightViewModel.clearWeightSyncResult();
                    hideBottomBar();
                } else {
                    updateBottomBar();
                }
            }
        });

        // weightViewModel must be assigned before any page-selection callback or posted
        // updateBottomBarView runs, since both dereference it.
        weightViewModel = new ViewModelProvider(this).get(WeightViewModel.class);
        onboardingViewModel = new ViewModelProvider(this).get(WeightOnboardingViewModel.class);

        viewPager.setAdapter(adapter);

        // Each content update replaces the adapter items and recomputes weighInPosition.
        weightViewModel.getWeightContent().observe(this, weightContent -> applyWeightContent(adapter, weightContent));
        weightViewModel.getWeightSyncResult().observe(this, weightSyncResult -> {
            if (weightSyncResult == null)
                return;
            // startWeightSync hides the bar; a non-success result brings it back so the user can
            // act again, while a success leaves it hidden.
            if (weightSyncResult.getStatus() != Status.SUCCESS) {
                updateBottomBar();
            }
        });
        // True moves forward and false moves back. Resetting to null afterwards stops a
        // re-delivered value, for example to a new observer after recreation, from navigating a
        // second time.
        onboardingViewModel.getMoveToNextFragmentLiveData().observe(this, moveToNextFragment -> {
            if (moveToNextFragment == null)
                return;
            if (moveToNextFragment) {
                moveToNextFragment();
            } else {
                moveToPreviousFragment();
            }
            onboardingViewModel.updateMoveToNextFragment(null);
        });
        onboardingViewModel.getBottomBarViewLiveData().observe(this, bottomBarProperties -> {
            if (bottomBarProperties == null)
                return;
            // Only true shows the bar; false is consumed without changing anything.
            if (bottomBarProperties) {
                updateBottomBar();
            }
            onboardingViewModel.updateBottomBarView(null);
        });
    }

    public final void updateBottomBar() {
        if (bottomBar != null) {
            bottomBar.post(this::updateBottomBarView);
        }
    }

    /**
     * Shows Retry when the last sync produced no latest weight or the retry flag is true. Back is
     * hidden on page 0 and shown on ordinary pages. On the weigh-in page it is only ever shown,
     * never hidden, so after a failed sync the non-null result makes shouldRedo false, and Back
     * stays hidden as startWeightSync left it.
     */
    private void updateBottomBarView() {
        bottomBar.setVisibility(View.VISIBLE);
        WeightSyncResult weightSyncResult = weightViewModel.getWeightSyncResult().getValue();
        Boolean showRetry = onboardingViewModel.getBottomBarViewLiveData().getValue();
        if ((weightSyncResult != null && weightSyncResult.getLatestWeight() == null) || (showRetry != null && showRetry)) {
            nextButton.setText(R.string.txt_retry);
        } else {
            nextButton.setText(R.string.txt_next);
        }
        int currentFragmentIndex = getCurrentFragmentIndex();
        if (currentFragmentIndex == 0) {
            disableBackButton();
        } else if (currentFragmentIndex == weighInPosition) {
            boolean shouldRedo = shouldRedoWeightReading(weightSyncResult);
            if (shouldRedo) {
                showBackButton();
            }
        } else {
            showBackButton();
        }
    }

    /**
     * True only when no sync result is stored and the member has not asked to redo the reading, as
     * on a first arrival at the weigh-in page.
     */
    public final boolean shouldRedoWeightReading(WeightSyncResult currentResult) {
        return currentResult == null && !onboardingViewModel.isRedoWeightReadingRequestedByMember();
    }

    public final void hideBottomBar() {
        if (bottomBar != null) {
            bottomBar.post(this::hideBottomBarView);
        }
    }

    private void hideBottomBarView() {
        bottomBar.setVisibility(View.GONE);
    }

    public final void showBackButton() {
        if (backButton != null) {
            backButton.post(this::showBackButtonView);
        }
    }

    private void showBackButtonView() {
        backButton.setVisibility(View.VISIBLE);
    }

    public final void disableBackButton() {
        if (backButton != null) {
            backButton.post(this::hideBackButtonView);
        }
    }

    private void hideBackButtonView() {
        backButton.setVisibility(View.GONE);
    }


    private void onNextButtonClick(View view) {
        onNextClicked();
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * If no fragment has that tag, or it is not a visible WeighInFragment, nothing happens.
     */
    public final void updateFragmentBeforeSync() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + weighInPosition);
        if (currentFragment instanceof WeighInFragment && currentFragment.isVisible()) {
            ((WeighInFragment) currentFragment).updateUIBeforeSyncing();
        }
    }

    public final void onNextClicked() {

        int currentFragmentIndex = getCurrentFragmentIndex();
        Logger.d(LOG_TAG, "current fragment index = " + currentFragmentIndex);

        // On the weigh-in page, Next always starts a sync. The analytics event is picked by
        // comparing the button's current label with the Next and Retry strings.
        if (currentFragmentIndex == weighInPosition) {
            if (nextButton != null && nextButton.getText().equals(getString(R.string.txt_next))) {
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightOnBoardingWeighIn1NextClicked.getEventName(), null);
            } else if (nextButton != null && nextButton.getText().equals(getString(R.string.txt_retry))) {
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightOnBoardingWeighInRetryClicked.getEventName(), null);
            }
            startWeightSync();
        } else {
            // redoWeightReading(false) is called only when the next page is the weigh-in page.
            if (currentFragmentIndex + 1 == weighInPosition) {
                onboardingViewModel.redoWeightReading(false);
            }
            moveToNextFragment();
        }

    }

    /**
     * On page 0, back gets the default handling. Elsewhere it steps back only while both the
     * bottom bar and the Back button are visible, so it does nothing while they are hidden, for
     * example during a sync.
     */
    @Override
    public void onBackPressed() {
        int fragmentPosition = getCurrentFragmentIndex();
        if (fragmentPosition == 0) {
            super.onBackPressed();
        } else if (bottomBar.getVisibility() == View.VISIBLE && backButton.getVisibility() == View.VISIBLE) {
            if (getCurrentFragmentIndex() == weighInPosition) {
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightOnBoardingWeighIn1BackClicked.getEventName(), null);
            }
            if (fragmentPosition > 0) {
                moveToPreviousFragment();
            }
        }
    }

    /**
     * ViewPager2 clamps setCurrentItem to the adapter range, so calling this on the last page
     * keeps the same page.
     */
    public final void moveToNextFragment() {
        int nextFragment = getCurrentFragmentIndex() + 1;
        viewPager.setCurrentItem(nextFragment, true);
    }

    /**
     * On page 0 the target is -1, which ViewPager2 clamps to 0.
     */
    public final void moveToPreviousFragment() {
        int prevFragment = getCurrentFragmentIndex() - 1;
        viewPager.setCurrentItem(prevFragment, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.close_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Close always finishes the activity; analytics are sent only on the weigh-in page.
        if (id == R.id.close) {
            if (getCurrentFragmentIndex() == weighInPosition) {
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightOnBoardingWeighIn1CloseButtonClicked.getEventName(), null);
            }
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final int getCurrentFragmentIndex() {
        return viewPager.getCurrentItem();
    }

    /**
     * The weigh-in fragment is updated while it is still visible, and Back and the bar are hidden
     * so the user cannot navigate during the sync. The bar returns through the sync-result
     * observer or a later page change.
     */
    public final void startWeightSync() {
        updateFragmentBeforeSync();
        disableBackButton();
        hideBottomBar();
        weightViewModel.syncWeights(true);
    }

    private void applyWeightContent(WeighOnboardingAdapter adapter, WeightContent weightContent) {
        adapter.setItems(weightContent);
        // Must run after setItems, because the position is read from the adapter's new items.
        weighInPosition = adapter.getWeighInFragmentItemPosition();
    }

}
