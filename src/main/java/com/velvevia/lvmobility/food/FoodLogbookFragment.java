/*
 * Lists saved food entries page by page. It observes the activity-scoped FoodViewModel's paged
 * entries and meal filter, submitting each new PagedList to a FoodLogbookAdapter and retitling the
 * header and empty-state text whenever the filter changes. Tapping the filter text opens a filter
 * dialog that receives the current filter code, and the toolbar button opens the create screen.
 * Both navigate only while the current destination matches the given source id. The static getters
 * give the anonymous listeners access to the private views and adapter.
 */
package com.velvevia.lvmobility.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.utils.UIHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import tracking.events.analytics.Analytics;
import tracking.events.analytics.AnalyticsEvent2;

public final class FoodLogbookFragment extends Fragment {
  private EmptyStateRecyclerView recyclerView;
  private TextView headerView;
  private TextView filterTextView;
  private FoodLogbookAdapter adapter;
  private TextView emptyDescView;
  /**
   * Uses the same activity store, default factory and view-model class as the entry detail screen,
   * so both fragments get one shared FoodViewModel.
   */
  private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(FoodViewModel.class), new FoodLogbookViewModelStoreGetter(this),
      new FoodLogbookViewModelFactoryGetter(this));

  private final FoodViewModel getViewModel() {
    return (FoodViewModel) this.viewModelDelegate.getValue();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View recyclerView = view.findViewById(R.id.food_recycler_view);
    this.recyclerView = (EmptyStateRecyclerView) recyclerView;
    View header = view.findViewById(R.id.header);
    this.headerView = (TextView) header;
    View filterText = view.findViewById(R.id.text_filter);
    this.filterTextView = (TextView) filterText;

    UIHelper.setRoleDescriptionForView(this.filterTextView, 2131820630);

    this.filterTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clickedView) {
        FoodLogbookFragment.openFilterDialog(FoodLogbookFragment.this);
      }
    });
    // The empty-state container goes to the recycler view, and its description text is kept so the
    // filter observer can change it.
    View emptyView = view.findViewById(R.id.empty_view);
    this.recyclerView.setEmptyView(emptyView);
    View emptyDesc = emptyView.findViewById(R.id.empty_desc);
    this.emptyDescView = (TextView) emptyDesc;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(2131493077, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FoodLoggingActivity activity = (FoodLoggingActivity) this.getActivity();
    // Proceeds unless the activity is finishing, including when it is null; only the toolbar step
    // further down checks for null.
    if (activity == null || !activity.isFinishing()) {
      this.adapter = new FoodLogbookAdapter(activity);
      // Any insert, including the first page, scrolls the list back to position 0.
      this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          FoodLogbookFragment.getRecyclerView(FoodLogbookFragment.this).scrollToPosition(0);
        }
      });

      // Tied to the view lifecycle owner, so updates stop when the view is destroyed and start
      // again with a new registration on the next onActivityCreated.
      this.getViewModel().getFoodEntries().observe(this.getViewLifecycleOwner(), new Observer() {
        @Override
        public void onChanged(Object value) {
          PagedList foodEntries = (PagedList) value;
          FoodLogbookAdapter logbookAdapter = FoodLogbookFragment.getAdapter(FoodLogbookFragment.this);
          if (logbookAdapter != null) {
            logbookAdapter.submitList(foodEntries);
          }

        }
      });
      this.getViewModel().getMealFilter().observe(this.getViewLifecycleOwner(), new Observer() {
        @Override
        public void onChanged(Object value) {
          FoodLogbookFragment.MealFilter mealFilter = (FoodLogbookFragment.MealFilter) value;
          int titleId;
          int listEmptyHintId;
          boolean allMeals;
          if (mealFilter != null) {
            // Switches on ordinal, not code. Ordinals 1 to 4 (BREAKFAST, LUNCH, DINNER, SNACK)
            // each set their own header title and the shared filtered empty hint. ALL_MEALS at
            // ordinal 0 and a null value use the all-meals title and hint. For example, LUNCH at
            // ordinal 2 picks the second title and the filtered hint.
            switch (mealFilter.ordinal()) {
            case 1:
              titleId = 2131821150;
              allMeals = false;
              break;
            case 2:
              titleId = 2131821211;
              allMeals = false;
              break;
            case 3:
              titleId = 2131821190;
              allMeals = false;
              break;
            case 4:
              titleId = 2131821215;
              allMeals = false;
              break;
            default:
              titleId = 2131821201;
              allMeals = true;
              break;
            }
          } else {
            titleId = 2131821201;
            allMeals = true;
          }

          FoodLogbookFragment.getHeaderView(FoodLogbookFragment.this).setText(titleId);
          if (allMeals) {
            listEmptyHintId = 2131821194;
          } else {
            listEmptyHintId = 2131821192;
          }

          FoodLogbookFragment.getEmptyDescView(FoodLogbookFragment.this).setText(listEmptyHintId);
        }
      });

      this.recyclerView.setAdapter(this.adapter);

      // Added only when the view starts unscrolled. It logs one event on the first vertical
      // movement and then removes itself, so horizontal-only scrolls (dy 0) never count.
      if (this.recyclerView.getScrollY() == 0) {
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy != 0) {
              Analytics.logEvent(AnalyticsEvent2.foodHistoryScroll.getEventName(), null, true);
              FoodLogbookFragment.getRecyclerView(FoodLogbookFragment.this).removeOnScrollListener(this);
            }
          }
        });
      }

      if (activity != null) {
        String title = activity.getString(2131821210);
        activity.setToolbar(title, 2131099872, 2131821147, 0, 2131099740, true);
        // Replaces the back-press listener that setToolbar just installed on the toolbar button
        // with the create action.
        View.OnClickListener createClickListener = new CreateClickListener(activity);
        TextView toolbarButton = (TextView) activity.findViewById(R.id.toolbar_button);
        if (toolbarButton != null) {
          toolbarButton.setOnClickListener(createClickListener);
        }
      }

    }
  }

  /**
   * Does nothing until a filter value has been set. Otherwise it passes the filter's code under
   * "LogbookFilter" and navigates only from the same source destination the create button checks.
   */
  public static final void openFilterDialog(FoodLogbookFragment fragment) {
    FoodLoggingActivity activity = (FoodLoggingActivity) fragment.getActivity();
    if (activity == null || !activity.isFinishing()) {
      LiveData mealFilterData = fragment.getViewModel().getMealFilter();
      if (mealFilterData != null) {
        FoodLogbookFragment.MealFilter mealFilter = (FoodLogbookFragment.MealFilter) mealFilterData.getValue();
        if (mealFilter != null) {
          Bundle args = new Bundle();
          args.putInt("LogbookFilter", mealFilter.getCode());
          if (activity != null) {
            activity.navigateIfCurrent(FoodViewModel.FoodLogDestination.FOODLOG_FILTER_DIALOG, 2131296889, args);
          }
        }
      }
    }
  }

  /**
   * Static accessors for the anonymous listeners; each returns null if read before the matching
   * onViewCreated or onActivityCreated assignment.
   */
  public static final FoodLogbookAdapter getAdapter(FoodLogbookFragment fragment) {
    return fragment.adapter;
  }

  public static final TextView getEmptyDescView(FoodLogbookFragment fragment) {
    return fragment.emptyDescView;
  }

  public static final TextView getHeaderView(FoodLogbookFragment fragment) {
    return fragment.headerView;
  }

  public static final EmptyStateRecyclerView getRecyclerView(FoodLogbookFragment fragment) {
    return fragment.recyclerView;
  }

  /**
   * Each constant's code equals its ordinal (0 to 4), so the code sent to the dialog and the
   * ordinal switched on by the observer agree; reordering the constants would break that match.
   */
  public static enum MealFilter {
    ALL_MEALS(0),
    BREAKFAST(1),
    LUNCH(2),
    DINNER(3),
    SNACK(4);

    public static final Companion Companion = new Companion(null);
    private final int code;

    public final int getCode() {
      return this.code;
    }

    private MealFilter(int code) {
      this.code = code;
    }

    /**
     * Empty holder whose constructor ignores the marker argument.
     */
    public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
    }
  }
}
