/*
 * Shows one saved food entry. It observes the entry whose id arrives in the "FoodID" argument and
 * rebinds the image, meal tag and note views on each change. Binding also restyles the activity
 * toolbar and wires the edit-note link, which sends the same id back through the activity's
 * navigation. The static helpers take the fragment explicitly so the anonymous listeners can reach
 * its private views.
 */
package com.velvevia.lvmobility.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.db.LVDataRepository;
import com.velvevia.lvmobility.db.entity.FoodEntry;
import com.velvevia.lvmobility.utils.UIHelper;
import com.velvevia.lvmobilitycommons.logging.LogLevel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import tracking.events.analytics.Analytics;
import tracking.events.analytics.AnalyticsEvent2;

import util.date.DateFormatter;

public final class FoodLogFragment extends Fragment {
  private static final String TAG = FoodLogFragment.class.getName();
  private ImageView foodImageView;
  private TextView mealTagView;
  private TextView foodNoteView;
  private TextView foodEditNoteView;
  /**
   * Resolved on first getValue through the host activity's ViewModelStore and default factory, so
   * the FoodViewModel is scoped to the activity; first access needs the fragment attached.
   */
  private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(FoodViewModel.class), new ViewModelStoreGetter(this),
      new ViewModelFactoryGetter(this));

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View imageView = view.findViewById(R.id.food_image);
    this.foodImageView = (ImageView) imageView;
    View mealTag = view.findViewById(R.id.food_mealtag);
    this.mealTagView = (TextView) mealTag;
    View notes = view.findViewById(R.id.food_notes);
    this.foodNoteView = (TextView) notes;
    View editNotes = view.findViewById(R.id.food_edit_notes);
    this.foodEditNoteView = (TextView) editNotes;

    UIHelper.setRoleDescriptionForView(this.foodEditNoteView, 2131820630);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(2131493076, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((RequestBuilder) ((RequestBuilder) Glide.with(this).load("")).placeholder(2131231185)).into(this.foodImageView);
    FoodLoggingActivity activity = (FoodLoggingActivity) this.getActivity();
    if (activity != null && !activity.isFinishing()) {
      Observer entryObserver = new Observer() {
        @Override
        public void onChanged(Object value) {
          FoodEntry foodEntry = (FoodEntry) value;
          // Emissions that arrive while the fragment is not visible are skipped, not queued.
          if (FoodLogFragment.this.isVisible()) {
            FoodLogFragment.bindEntry(FoodLogFragment.this, foodEntry);
          }
        }
      };
      Bundle arguments = this.getArguments();
      // A missing argument bundle and a missing key both yield 0, which is treated as no entry id.
      int foodEntryId = arguments != null ? arguments.getInt("FoodID", 0) : 0;
      if (foodEntryId == 0) {
        String tag = TAG;
        Timber.tag(tag).log(LogLevel.ERROR.getPriority(), "Invalid input food entry id");
      } else {
        LVDataRepository.getInstance().getFoodEntry(foodEntryId).observe(this.getViewLifecycleOwner(), entryObserver);
      }

    }
  }

  /**
   * Re-run on every emission, replacing the toolbar and edit-note listeners each time; a null
   * entry leaves everything as it was.
   */
  public static final void bindEntry(final FoodLogFragment fragment, final FoodEntry foodEntry) {
    if (foodEntry == null) {
      return;
    }
    FoodLoggingActivity activity = (FoodLoggingActivity) fragment.getActivity();
    if (activity != null && !activity.isFinishing()) {
      String timeString = DateFormatter.formatDateTime(foodEntry.getDisplayTime(), false, false, 2);
      // setToolbar installs a back-press listener on the toolbar button, so the entry-specific
      // listener must be set after this call to replace it.
      activity.setToolbar(timeString, 2131099872, 2131821967, 0, 2131099676, true);
      FoodLogToolbarClickListener toolbarClickListener = new FoodLogToolbarClickListener(fragment, activity, foodEntry);
      TextView toolbarButton = (TextView) activity.findViewById(R.id.toolbar_button);
      if (toolbarButton != null) {
        toolbarButton.setOnClickListener(toolbarClickListener);
      }
      // The dimension comes back as a float in pixels and the cast truncates it, so 12.75 becomes
      // 12; cropping runs before rounding the corners.
      int cornerRadius = (int) fragment.getResources().getDimension(2131165494);
      ((RequestBuilder) ((RequestBuilder) Glide.with(fragment).load(foodEntry.getAuthorizedImageUrl())
          .transform(new CenterCrop(), new RoundedCorners(cornerRadius))).placeholder(2131231185)).into(fragment.foodImageView);

      fragment.mealTagView.setText(foodEntry.mealTag.getDisplayName());

      fragment.foodNoteView.setText(foodEntry.note);

      View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          FoodLogFragment.openEditNote(fragment, foodEntry);
        }
      };
      fragment.foodEditNoteView.setOnClickListener(listener);
    }
  }

  /**
   * The analytics event is logged for any non-null entry, even if the activity then proves to be
   * finishing; the id travels under the same "FoodID" key that onActivityCreated reads.
   */
  public static final void openEditNote(FoodLogFragment fragment, FoodEntry foodEntry) {
    if (foodEntry != null) {
      Analytics.logEvent(AnalyticsEvent2.foodHistoryEditNote.getEventName(), null, true);
      FoodLoggingActivity activity = (FoodLoggingActivity) fragment.getActivity();
      if (activity != null && !activity.isFinishing()) {
        Bundle args = new Bundle();
        args.putInt("FoodID", foodEntry.id);
        activity.navigateIfCurrent(FoodViewModel.FoodLogDestination.FOODLOG_EDIT, 2131296885, args);
      }
    }
  }

  /**
   * Passes the host activity, which is null when the fragment is detached.
   */
  public static final void notifyActivity(FoodLogFragment fragment) {
    FoodEntryRepository.notifyActivity(fragment.getActivity());
  }

  /**
   * Forces the lazy delegate, creating the activity-scoped view model on first call.
   */
  public static final FoodViewModel getViewModel(FoodLogFragment fragment) {
    return (FoodViewModel) fragment.viewModelDelegate.getValue();
  }
}
