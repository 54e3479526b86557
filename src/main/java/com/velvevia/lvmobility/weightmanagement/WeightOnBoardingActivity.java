/*
 * Drives a paged weight onboarding flow in a ViewPager2 whose pages arrive through
 * WeightViewModel.getPages(). Page index 2 is a weigh-in step hosted by WeighInFragment. Pressing
 * Next there submits it, hides the controls and sets loading, and WeighInViewModel's step result
 * then moves the pager forward or back. Load-state, retry and close events adjust button
 * visibility, labels and analytics. Each WeighInViewModel event is reset to null once handled so
 * it is not acted on twice.
 */
package com.velvevia.lvmobility.weightmanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity;
import com.velvevia.lvmobility.core.PageItem;
import com.velvevia.lvmobility.state.LoadState;
import com.velvevia.lvmobility.state.LoadStatus;
import com.velvevia.lvmobility.utils.UIHelper;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

import analytics.tracking.core.Analytics;
import analytics.tracking.core.AnalyticsEvent2;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;

public class WeightOnBoardingActivity extends BaseActivity {

    private static final String TAG = WeightOnBoardingActivity.class.getName();

    private WeightViewModel viewModel;
    private WeighInViewModel weighInViewModel;
    private TextView backButton;
    private TextView nextButton;
    private ViewPager2 pager;
    /**
     * Latest pages from the view model; while this is still null, setFragmentButtonText uses an
     * empty label.
     */
    private PageData pageData;

    /**
     * Hides back on page 0 and shows it elsewhere, then asks showMessage for the Next label.
     * showMessage skips both reveal and relabel when the container is already visible, so a
     * visible container keeps its current text.
     */
    static void updatePageState(WeightOnBoardingActivity in, int pageNumber) {
        if (pageNumber == 0) {
            in.backButton.setVisibility(View.GONE);
        } else {
            in.backButton.setVisibility(View.VISIBLE);
        }
        // show the button container with the next label if it is hidden
        in.showMessage(in.getString(R.string.weight_tracker_weight_next));
    }

    /**
     * Acts only if the container exists and is hidden; an empty text reveals it but keeps the old
     * label.
     */
    private void showMessage(String text) {
        final View btnContainer = findViewById(R.id.progress_container);
        if (btnContainer != null && btnContainer.getVisibility() != View.VISIBLE) {
            btnContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(text)) {
                nextButton.setText(text);
            }
        }
    }

    private int currentPage() {
        return pager.b();
    }

    private void onNextClicked() {
        int pageIndex = currentPage();
        AppLogger.log(TAG, "current fragment index = " + pageIndex);
        // On page 2, Next submits instead of paging. The analytics event depends on which label is
        // shown, and any other label logs none.
        if (pageIndex == 2) {
            if (nextButton != null) {
                if (nextButton.getText().equals(getString(R.string.weight_tracker_weight_next))) {
                    Analytics.logEvent(AnalyticsEvent2.weightOnBoardingWeighIn1NextClicked.getValue(), null, true);
                } else if (nextButton.getText().equals(getString(R.string.weight_tracker_page_error_button_title))) {
                    Analytics.logEvent(AnalyticsEvent2.weightOnBoardingWeighInRetryClicked.getValue(), null, true);
                }
            }
            Fragment weighInFragment = getSupportFragmentManager().findFragmentByTag("f2");
            // Submits only a visible WeighInFragment under tag f2. The controls are hidden and
            // loading is set either way, and the result comes back through onStepResult.
            if (weighInFragment instanceof WeighInFragment && weighInFragment.isVisible()) {
                ((WeighInFragment) weighInFragment).submit();
            }
            if (backButton != null && backButton.getVisibility() != View.GONE) {
                backButton.setVisibility(View.GONE);
            }
            final View progressContainer = findViewById(R.id.progress_container);
            if (progressContainer != null && progressContainer.getVisibility() != View.GONE) {
                progressContainer.setVisibility(View.GONE);
            }
            viewModel.setLoading(true);
        } else {
            // Entering page 2 from page 1 (1 + 1 == 2) first sets the weigh-in button to the text
            // of page item 2.
            if (currentPage() + 1 == 2) {
                setFragmentButtonText(true);
            }
            pager.setCurrentItem(currentPage() + 1, true);
        }
    }

    private void setFragmentButtonText(boolean nextClicked) {
        WeighInFragment fragment = (WeighInFragment) getSupportFragmentManager().findFragmentByTag("f2");
        if (fragment != null) {
            String buttonText = "";
            if (pageData != null) {
                // Needs at least three pages, and the cast expects getPages to return an
                // ArrayList.
                PageItem item = ((ArrayList<PageItem>) pageData.getPages()).get(2);
                if (item != null) {
                    buttonText = item.getText();
                }
            }
            // true gives the page's own label, false the retry label.
            fragment.setButtonText(nextClicked ? buttonText : getString(R.string.weight_tracker_weight_retry));
        }
    }

    @Override
    public void onBackPressed() {
        // While a weigh-in submit has hidden back on page 2, back presses are dropped.
        if (currentPage() == 2 && backButton.getVisibility() == View.GONE) {
            return;
        }
        if (currentPage() == 2) {
            Analytics.logEvent(AnalyticsEvent2.weightOnBoardingWeighIn1BackClicked.getValue(), null, true);
        }
        if (pager.b() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(currentPage() - 1, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_onboarding);
        setupToolbar();
        backButton = findViewById(R.id.btn_back);
        nextButton = findViewById(R.id.btn_prev);
        nextButton.setOnClickListener((view) -> onNextClicked());
        backButton.setOnClickListener((view) -> onBackPressed());
        UIHelper.setRoleDescriptionForView(backButton, R.string.accessibility_button_description);
        UIHelper.setRoleDescriptionForView(nextButton, R.string.accessibility_button_description);
        pager = findViewById(R.id.content_container);
        OnBoardingPagerAdapter adapter = new OnBoardingPagerAdapter(this);
        // Swiping is off, so only the button and event handlers in this class change pages.
        pager.setUserInputEnabled(false);
        pager.i(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int position) {
                updatePageState(WeightOnBoardingActivity.this, position);
                int lastIndex = adapter.getLastIndex();
                // The lastIndex > 0 check keeps a single-page adapter from hiding the buttons on
                // its first and only page.
                if (position == lastIndex && lastIndex > 0) {
                    View progressContainer = findViewById(R.id.progress_container);
                    if (progressContainer != null && progressContainer.getVisibility() != View.GONE) {
                        progressContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
        viewModel = new ViewModelProvider(this).get(WeightViewModel.class);
        weighInViewModel = new ViewModelProvider(this).get(WeighInViewModel.class);
        viewModel.getPages().observe(this, pageData -> {
            // Kept for setFragmentButtonText; every emission sets the pages and attaches the
            // adapter again.
            this.pageData = pageData;
            adapter.setPages(pageData);
            pager.setAdapter(adapter);
        });
        BuildersKt.i(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadPagesCoroutine(viewModel, null), 3, null);
        viewModel.getLoadState().observe(this, this::onLoadStateChanged);
        weighInViewModel.getStepResult().observe(this, success -> onStepResult(adapter, success));
        weighInViewModel.getRetryEvent().observe(this, retry -> {
            if (retry == null) {
                return;
            }
            if (retry) {
                showMessage(getString(R.string.weight_tracker_page_error_button_title));
            }
            // Clearing the event after handling stops a later observer from having it replayed.
            weighInViewModel.setRetryEvent(null);
        });
        weighInViewModel.getCloseEvent().observe(this, this::onCloseClicked);
    }

    public void onLoadStateChanged(LoadState loadState) {
        if (loadState.getStatus() == LoadStatus.SUCCESS) {
            return;
        }

        // On page 2, an offline state while Next is still shown brings back the back button that
        // the submit hid.
        if ((currentPage() == 2) && (loadState.getStatus() == LoadStatus.OFFLINE)) {
            if (nextButton != null) {
                if (nextButton.getText().equals(getString(R.string.weight_tracker_weight_next))) {
                    if (backButton != null) {
                        if (backButton.getVisibility() != View.VISIBLE) {
                            backButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // With no error attached, offline reveals the container with its current label and other
        // failures reveal it with the error title. With an error set, nothing is shown.
        if (loadState.getError() == null) {
            if (loadState.getStatus() == LoadStatus.OFFLINE) {
                showMessage("");
            } else {
                showMessage(getString(R.string.weight_tracker_page_error_button_title));
            }
        }
    }

    public void onStepResult(OnBoardingPagerAdapter adapter, Boolean success) {
        if (success == null) {
            return;
        }
        // Success moves one page forward and failure one page back. For example, with last index
        // 3, a failure on page 3 (3 - 1 == 2) first switches the weigh-in button to the retry
        // label.
        if (success) {
            pager.setCurrentItem(currentPage() + 1, true);
        } else {
            if ((currentPage() == adapter.getLastIndex()) && (currentPage() - 1 == 2)) {
                setFragmentButtonText(false);
            }
            pager.setCurrentItem(currentPage() - 1, true);
        }
        // Reset to null so the handled result is ignored if it is replayed.
        weighInViewModel.setStepResult(null);
    }

    public void onCloseClicked(Boolean closeClicked) {
        if (closeClicked == null) {
            return;
        }
        if (closeClicked) {
            // Only a close on page 2 is logged; any non-null value is then cleared.
            if (currentPage() == 2) {
                Analytics.logEvent(AnalyticsEvent2.weightOnBoardingWeighIn1CloseButtonClicked.getValue(), null, true);
            }
        }
        weighInViewModel.setCloseEvent(null);
    }
}
