/*
 * Drives the screen for creating one food log entry: a photo, four meal tags, a note, an entry
 * date and time, and a done button. State lives in a FoodViewModel taken from the hosting
 * activity's ViewModelStore, and four LiveData observers (input food, image bytes, save result,
 * entry time) redraw the matching views on each change. Taps on the photo, the note and the save
 * result are routed through the hosting FoodLoggingActivity's showDestination, always with this
 * fragment's fixed request code. The date and time pickers write back through the view model's
 * entry time, whose observer copies it into the current input entry. View fields are bound in
 * onViewCreated, and the static helpers throw if a field they use is still unset.
 */
package com.velvevia.lvmobility.food;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.db.LVDataRepository;
import com.velvevia.lvmobility.db.entity.FoodEntry;
import com.velvevia.lvmobility.utils.DateUtils;
import com.velvevia.lvmobility.utils.UIHelper;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;
import com.velvevia.lvmobilitycommons.logging.LogPriority;

import format.time.DateFormatter;

import logging.core.Logger;

import tracking.data.analytics.Analytics;
import tracking.data.analytics.AnalyticsEvent;
import tracking.data.analytics.AnalyticsKey;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.base.BaseDateTime;
import org.json.JSONException;
import org.json.JSONObject;

public final class FoodCreateLogFragment extends Fragment {
   /**
    * Log tag used by every Logger call in this class.
    */
   private static String TAG = "FoodCreateLogFragment";
   /**
    * Sent with every showDestination call from this screen; set once in the constructor.
    */
   private final int requestCode;
   /**
    * Resolved on first use through requireActivity(), so the view model can only be read while the
    * fragment is attached.
    */
   private final Lazy<FoodViewModel> viewModelDelegate;
   /**
    * The one toast this screen may be showing, kept so that a new toast or onPause can cancel it.
    */
   private Toast toast;
   private ImageView foodImage;
   private ImageView cameraIcon;
   private TextView cameraText;
   private TextView retakeText;
   /**
    * Maps a MealTag id to its (icon, label) pair; built in onViewCreated and walked by
    * bindFoodEntry and setControlsEnabled.
    */
   private SparseArray<Pair<ImageView, TextView>> tagViews;
   private TextView howToView;
   private TextView addNoteHeader;
   private TextView addNoteView;
   private TextView editDateTimeHeader;
   private TextView editDateTime;
   private Button doneButton;
   /**
    * Time of day picked in the time picker; updateEntryTime joins it with the picked date string.
    * Reset to zero in onViewCreated.
    */
   private int selectedHour;
   private int selectedMinute;
   /**
    * Property metadata for the view model backed by viewModelDelegate.
    */
   static final KProperty[] delegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FoodCreateLogFragment.class), "mFoodViewModel", "getMFoodViewModel()Lcom/velvevia/lvmobility/food/FoodViewModel;"))};

   /**
    * Creates the view model lazily; the lookup runs on first access, not here.
    */
   public FoodCreateLogFragment() {
      // The view model is shared with the hosting activity.
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(FoodViewModel.class), new Function0<ViewModelStore>() {
         @Override
         public ViewModelStore invoke() {
            // requireActivity throws when the fragment is detached, so the first view model access
            // must happen after attach.
            return FoodCreateLogFragment.this.requireActivity().getViewModelStore();
         }
      }, new Function0<ViewModelProvider.Factory>() {
         @Override
         public ViewModelProvider.Factory invoke() {
            return FoodCreateLogFragment.this.requireActivity().getDefaultViewModelProviderFactory();
         }
      });
      // Fixed value, the same for every navigation started here.
      this.requestCode = 2131296681;
   }

   /**
    * A missing activity counts as not finishing, so callers go ahead when the fragment is
    * detached.
    */
   private final boolean isActivityFinishing() {
      Activity activity = this.getActivity();
      return activity != null && activity.isFinishing();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // No observers or toolbar setup while the activity is closing.
      if (this.isActivityFinishing()) {
         return;
      }
      // Observers are bound to the view lifecycle, so they are dropped in onDestroyView; views are
      // already bound because onViewCreated runs before this.
      this.getViewModel().getInputFood().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object o) {
            FoodEntry foodEntry = (FoodEntry)o;
            FoodCreateLogFragment.bindFoodEntry(FoodCreateLogFragment.this, foodEntry);
         }
      });
      this.getViewModel().getFoodImage().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object o) {
            byte[] image = (byte[])o;
            FoodCreateLogFragment.updateFoodImage(FoodCreateLogFragment.this, image);
         }
      });
      // TRUE opens the confirmation dialog and re-enables the controls. FALSE shows the error only
      // while the done button is disabled, that is, while a save is pending. Any non-null value is
      // then reset to null, so a later observer does not get the same result replayed.
      this.getViewModel().getSaveResult().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object o) {
            Boolean result = (Boolean)o;
            if (result != null) {
               if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                  // Returns before the reset, so the TRUE value stays in the LiveData if the
                  // activity is closing.
                  if (FoodCreateLogFragment.checkActivityFinishing(FoodCreateLogFragment.this)) {
                     return;
                  }

                  Bundle bundle = new Bundle();
                  String displaySeedKey = FoodCreateConfirmDialogFragment.DISPLAY_SEED_KEY;
                  if (FoodCreateLogFragment.getViewModelOf(FoodCreateLogFragment.this) == null) {
                     throw null;
                  }
                  // The dialog's arguments carry the repository's current display seed.
                  bundle.putInt("DisplaySeedKey", LVDataRepository.getInstance().getDisplaySeed());
                  FragmentActivity activity = FoodCreateLogFragment.this.getActivity();
                  // Any other host activity means no navigation at all, but the controls are still
                  // re-enabled below.
                  FoodLoggingActivity loggingActivity = activity instanceof FoodLoggingActivity ? (FoodLoggingActivity)activity : null;
                  if (loggingActivity != null) {
                     loggingActivity.showDestination(FoodViewModel.FoodLogDestination.FOODLOG_CONFIRMATION_DIALOG, FoodCreateLogFragment.access$getRequestCode$p(FoodCreateLogFragment.this), bundle);
                  }

                  FoodCreateLogFragment.setControlsEnabled(FoodCreateLogFragment.this, true);
               } else if (Intrinsics.areEqual(result, Boolean.FALSE) && !FoodCreateLogFragment.access$getDoneButton$p(FoodCreateLogFragment.this).isEnabled()) {
                  FoodEntryRepository.showError(FoodCreateLogFragment.this.getActivity());
                  FoodCreateLogFragment.setControlsEnabled(FoodCreateLogFragment.this, true);
               }

               // A null value is ignored by the check above, so this reset does not loop back into
               // the handler.
               FoodCreateLogFragment.getViewModelOf(FoodCreateLogFragment.this).setSaveResult(null);
            }
         }
      });
      // Null times are skipped. A new time is written into the current entry in place, without
      // posting the entry again, and the label becomes the formatted date, a comma, then the
      // formatted time.
      this.getViewModel().getEntryTime().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object o) {
            DateTime date = (DateTime)o;
            if (date != null) {
               FoodEntry inputFood = (FoodEntry)FoodCreateLogFragment.getViewModelOf(FoodCreateLogFragment.this).getInputFood().getValue();
               if (inputFood != null) {
                  inputFood.setFoodEntryCreateTime(date);
               }

               FoodCreateLogFragment.access$getEditDateTimeView$p(FoodCreateLogFragment.this)
                       .setText(new StringBuilder().append(DateFormatter.formatDate(date, false)).append(", ")
                       .append(DateFormatter.formatTime(date, false, false, 2)).toString());
            }
         }
      });
      FragmentActivity activity = this.getActivity();
      FoodLoggingActivity loggingActivity = activity instanceof FoodLoggingActivity ? (FoodLoggingActivity)activity : null;
      if (loggingActivity != null) {
         // The toolbar is set only when hosted by FoodLoggingActivity; all arguments come from
         // resources.
         loggingActivity.setToolbar(this.getResources().getString(2131821148), 2131099872, 0, 2131231032, 0, false);
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only logs the result; the picture reaches the screen through the foodImage observer.
      if (requestCode == 4) {
         Logger.tag(TAG).log("image returned");
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the view to the container itself.
      return inflater.inflate(2131493074, container, false);
   }

   @Override
   public void onDestroy() {
      // A configuration change keeps the view model's data for the recreated fragment. A real
      // exit, or no activity at all, clears it.
      if (this.getActivity() == null || !this.getActivity().isChangingConfigurations()) {
         this.getViewModel().clear();
      }
      super.onDestroy();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      // Cancels a pending toast so it does not stay on screen after the user leaves.
      Toast current = this.toast;
      if (current != null) {
         current.cancel();
      }

      this.toast = null;
      super.onPause();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // View ids come from the inflated layout; each view field is set here before any listener or
      // observer reads it.
      this.foodImage = (ImageView)view.findViewById(2131296880);
      this.howToView = (TextView)view.findViewById(2131296870);
      this.cameraIcon = (ImageView)view.findViewById(2131296849);
      this.cameraText = (TextView)view.findViewById(2131296852);
      this.retakeText = (TextView)view.findViewById(2131296900);
      this.editDateTimeHeader = (TextView)view.findViewById(2131296861);
      this.editDateTime = (TextView)view.findViewById(2131296862);
      this.addNoteHeader = (TextView)view.findViewById(2131296844);
      this.addNoteView = (TextView)view.findViewById(2131296843);
      ImageView image = this.foodImage;
      if (image == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mFoodImage");
      }

      // Tapping the photo opens the camera destination through the activity.
      ViewExtensionsKt.handleOnClickListener(image, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            FoodCreateLogFragment.openCamera(FoodCreateLogFragment.this);
            return Unit.INSTANCE;
         }
      });
      TextView dateTimeView = this.editDateTime;
      if (dateTimeView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mEditDateTime");
      }

      // The date label, how-to text, note and tag icons all get the same role description, for
      // accessibility services.
      UIHelper.setRoleDescriptionForView(dateTimeView, 2131820630);
      TextView howTo = this.howToView;
      if (howTo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mHowToView");
      }

      UIHelper.setRoleDescriptionForView(howTo, 2131820630);
      TextView noteView = this.addNoteView;
      if (noteView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAddNoteView");
      }

      UIHelper.setRoleDescriptionForView(noteView, 2131820630);
      TextView retake = this.retakeText;
      if (retake == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mRetakeText");
      }

      // 8 is View.GONE: "retake" stays hidden until updateFoodImage gets image bytes.
      retake.setVisibility(8);
      // Holds exactly four entries; a meal tag left out here is never drawn, selected or enabled.
      SparseArray<Pair<ImageView, TextView>> tags = new SparseArray<>();
      this.tagViews = tags;
      tags.put(FoodEntry.MealTag.BREAKFAST.getId(), new Pair<ImageView, TextView>(view.findViewById(2131296846), view.findViewById(2131296847)));
      tags.put(FoodEntry.MealTag.LUNCH.getId(), new Pair<ImageView, TextView>(view.findViewById(2131296893), view.findViewById(2131296894)));
      tags.put(FoodEntry.MealTag.DINNER.getId(), new Pair<ImageView, TextView>(view.findViewById(2131296865), view.findViewById(2131296866)));
      tags.put(FoodEntry.MealTag.SNACK.getId(), new Pair<ImageView, TextView>(view.findViewById(2131296902), view.findViewById(2131296903)));
      // Only the icon of each pair gets the click handler; the label itself is not clickable.
      this.setupTagClickListener(tags.get(FoodEntry.MealTag.BREAKFAST.getId()).first, FoodEntry.MealTag.BREAKFAST);
      this.setupTagClickListener(tags.get(FoodEntry.MealTag.LUNCH.getId()).first, FoodEntry.MealTag.LUNCH);
      this.setupTagClickListener(tags.get(FoodEntry.MealTag.DINNER.getId()).first, FoodEntry.MealTag.DINNER);
      this.setupTagClickListener(tags.get(FoodEntry.MealTag.SNACK.getId()).first, FoodEntry.MealTag.SNACK);
      TextView noteHeader = this.addNoteHeader;
      if (noteHeader == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAddNoteHeader");
      }

      // The note header and the note text both open the same note editor.
      ViewExtensionsKt.handleOnClickListener(noteHeader, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            FoodCreateLogFragment.openNoteEditor(FoodCreateLogFragment.this);
            return Unit.INSTANCE;
         }
      });
      TextView note = this.addNoteView;
      if (note == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAddNoteView");
      }

      ViewExtensionsKt.handleOnClickListener(note, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            FoodCreateLogFragment.openNoteEditor(FoodCreateLogFragment.this);
            return Unit.INSTANCE;
         }
      });
      TextView dateTimeHeader = this.editDateTimeHeader;
      if (dateTimeHeader == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mEditDateTimeHeader");
      }

      // The date header and the date text both open the date picker.
      ViewExtensionsKt.handleOnClickListener(dateTimeHeader, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            FoodCreateLogFragment.showDatePicker(FoodCreateLogFragment.this);
            return Unit.INSTANCE;
         }
      });
      TextView dateTime = this.editDateTime;
      if (dateTime == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mEditDateTime");
      }

      ViewExtensionsKt.handleOnClickListener(dateTime, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            FoodCreateLogFragment.showDatePicker(FoodCreateLogFragment.this);
            return Unit.INSTANCE;
         }
      });
      // Clears any earlier pick; showTimePicker sets real values before updateEntryTime reads
      // them.
      this.selectedHour = 0;
      this.selectedMinute = 0;
      this.doneButton = (Button)view.findViewById(2131296867);
      ViewExtensionsKt.handleOnClickListener(this.doneButton, new DoneButtonClickHandler(this));
   }

   /**
    * The first call looks up or creates the activity-scoped view model; later calls return the
    * same instance.
    */
   private final FoodViewModel getViewModel() {
      Lazy<FoodViewModel> delegate = this.viewModelDelegate;
      KProperty property = delegates[0];
      return delegate.getValue();
   }

   /**
    * Cancels the previous toast before making a new one, so at most one is ever shown. Duration 0
    * is Toast.LENGTH_SHORT.
    */
   public static final void showToast(FoodCreateLogFragment fragment, String message) {
      Toast current = fragment.toast;
      if (current != null) {
         current.cancel();
      }

      fragment.toast = null;
      Toast created = Toast.makeText(fragment.getContext(), message, 0);
      fragment.toast = created;
      if (created != null) {
         created.show();
      }

   }

   /**
    * Cannot be dismissed by tapping outside; the positive button has a null listener, so it only
    * closes the dialog.
    */
   public static final void showErrorDialog(FoodCreateLogFragment fragment, int errResource) {
      if (fragment == null) {
         throw null;
      }
      // Only a title is set; errResource is used as the title text, with no message body.
      new AlertDialog.Builder(fragment.getActivity()).setCancelable(false).setTitle(errResource)
              .setPositiveButton(2131821975, null).show();
   }

   /**
    * Tapping a tag icon sets that tag on the current input entry and hands the entry back through
    * updateInputFood, then logs an analytics event. Nothing happens while no entry exists.
    */
   private final void setupTagClickListener(ImageView tagView, final FoodEntry.MealTag mealTag) {
      tagView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            LogPriority priority = LogPriority.ERROR;
            FoodEntry inputFood = (FoodEntry)FoodCreateLogFragment.getViewModelOf(FoodCreateLogFragment.this).getInputFood().getValue();
            if (inputFood != null) {
               inputFood.mealTag = mealTag;
               FoodCreateLogFragment.getViewModelOf(FoodCreateLogFragment.this).updateInputFood(inputFood);
               // A JSON failure is logged at error priority, and the event is still sent with
               // whatever properties were set.
               JSONObject properties = new JSONObject();

               try {
                  properties.put(AnalyticsKey.mealTag.getKey(), mealTag.getDisplayName());
               } catch (JSONException e) {
                  String tag = FoodCreateLogFragment.access$getTAG$cp();
                  Logger.tag(tag).log(priority.getPriority(), "fail to parse json");
               } catch (UnsupportedOperationException e) {
                  String tag = FoodCreateLogFragment.access$getTAG$cp();
                  Logger.tag(tag).log(priority.getPriority(), "not supported operations");
               }

               Analytics.logEvent(AnalyticsEvent.foodLogCreateLabelSelected.getName(), properties, true);
            }

         }
      });
      UIHelper.setRoleDescriptionForView(tagView, 2131820630);
   }

   /**
    * Records hour and minute as the current pick, then opens a time dialog. The dialog is built
    * with the current clock time and moved to hour and minute by updateTime. Without a context no
    * dialog opens, but the pick is still recorded.
    */
   public static final void showTimePicker(FoodCreateLogFragment fragment, String date, boolean isCreation, int hour, int minute) {
      if (fragment == null) {
         throw null;
      }
      AbstractDateTime now = DateTime.now();
      Ref.IntRef currentHour = new Ref.IntRef();
      Ref.IntRef currentMinute = new Ref.IntRef();
      currentHour.element = now.getHourOfDay();
      currentMinute.element = now.getMinuteOfHour();
      // Starts true and is shared by the dialog and the OK handler, which can read or change it.
      AtomicBoolean isTimeChanged = new AtomicBoolean(true);
      fragment.selectedHour = hour;
      fragment.selectedMinute = minute;
      if (fragment.getContext() != null) {
         CustomTimePickerDialog timeDialog = new CustomTimePickerDialog(fragment, isCreation, currentHour, currentMinute, isTimeChanged, date, fragment.getContext(), new TimeSetListener(fragment, date), currentHour.element, currentMinute.element, false);
         timeDialog.updateTime(hour, minute);
         timeDialog.show();
         // Read after show(), because an AlertDialog only creates its buttons when shown; -1 is
         // DialogInterface.BUTTON_POSITIVE, whose click then goes to TimeOkClickHandler.
         Button timeOkButton = timeDialog.getButton(-1);
         ViewExtensionsKt.handleOnClickListener(timeOkButton, new TimeOkClickHandler(timeDialog, fragment, hour, minute, isTimeChanged, date));
      }

   }

   /**
    * Builds "<date> H:M:00" in Locale.US with no zero padding, so hour 9, minute 5 gives "<date>
    * 9:5:00". The string is parsed by DateUtils and stored as the entry time, which fires the
    * entry-time observer.
    */
   public static final void updateEntryTime(FoodCreateLogFragment fragment, String date) {
      if (fragment == null) {
         throw null;
      }
      String dateTimeText = String.format(Locale.US, "%s %d:%d:00",
              Arrays.copyOf(new Object[]{date, Integer.valueOf(fragment.selectedHour), Integer.valueOf(fragment.selectedMinute)}, 3));
      DateTime selectedDateTime = DateUtils.convertToJodaTimeFromString(dateTimeText);
      fragment.getViewModel().setEntryTime(selectedDateTime);
   }

   /**
    * Records a new time pick without touching the view model; updateEntryTime applies it later.
    */
   public static final void setSelectedTime(FoodCreateLogFragment fragment, int hour, int minute) {
      fragment.selectedHour = hour;
      fragment.selectedMinute = minute;
   }

   /**
    * Without image bytes, the camera icon and text are shown and "retake" is hidden; with bytes it
    * is the other way round. The photo's content description changes to match.
    */
   public static final void updateFoodImage(FoodCreateLogFragment fragment, byte[] imageData) {
      ImageView icon = fragment.cameraIcon;
      if (icon == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mCameraIcon");
      }

      // 0 is View.VISIBLE and 8 is View.GONE.
      icon.setVisibility(imageData == null ? 0 : 8);
      TextView text = fragment.cameraText;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mCameraText");
      }

      text.setVisibility(imageData == null ? 0 : 8);
      TextView retake = fragment.retakeText;
      if (retake == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mRetakeText");
      }

      retake.setVisibility(imageData != null ? 0 : 8);
      ImageView image = fragment.foodImage;
      if (image == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mFoodImage");
      }

      image.setContentDescription(imageData == null ? fragment.getString(2131820608) : fragment.getString(2131820611));
      if (imageData != null) {
         // getDimension returns pixels as a float; the cast drops the fraction.
         int radius = (int)fragment.getResources().getDimension(2131165494);
         // Glide center-crops first, then rounds the corners of the cropped result, and shows the
         // placeholder while loading.
         RequestBuilder<Drawable> request = Glide.with(fragment).load(imageData)
                 .transform(new CenterCrop(), new RoundedCorners(radius)).placeholder(2131231185);
         ImageView target = fragment.foodImage;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFoodImage");
         }

         request.into(target);
      }

   }

   /**
    * A null entry leaves the views as they are. For each tag, the tag is marked selected when its
    * key equals the entry's meal tag id; a null tag becomes -1, so none is selected.
    */
   public static final void bindFoodEntry(FoodCreateLogFragment fragment, FoodEntry foodEntry) {
      if (fragment == null) {
         throw null;
      }
      if (foodEntry != null) {
         SparseArray<Pair<ImageView, TextView>> tags = fragment.tagViews;
         if (tags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTagViews");
         }

         int size = tags.size();
         for (int index = 0; index < size; ++index) {
            if (fragment.tagViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mTagViews");
            }

            ImageView tagImage = fragment.tagViews.valueAt(index).first;
            if (tagImage != null) {
               if (fragment.tagViews == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mTagViews");
               }

               TextView tagTextView = fragment.tagViews.valueAt(index).second;
               FoodEntry.MealTag entryTag = foodEntry.mealTag;
               // -1 never matches a key, so an entry with no meal tag shows every tag as
               // unselected.
               int selectedId = entryTag != null ? entryTag.getId() : -1;
               if (fragment.tagViews == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mTagViews");
               }

               int tagId = fragment.tagViews.keyAt(index);
               // fromInt maps the key back to its enum value, whose ordinal picks the icon set
               // below.
               FoodEntry.MealTag mealTag = FoodEntry.MealTag.fromInt(tagId);
               int selected = tagId == selectedId ? 1 : 0;
               int textAppearance = selected != 0 ? 2131886449 : 2131886702;
               int iconRes;
               // Ordinals 2, 3 and 4 each have their own selected and unselected icons; any other
               // ordinal uses the default pair.
               switch (mealTag.ordinal()) {
               case 2:
                  if (selected == 1) {
                     iconRes = 2131231119;
                  } else {
                     if (selected != 0) {
                        throw new NoWhenBranchMatchedException();
                     }

                     iconRes = 2131231118;
                  }
                  break;
               case 3:
                  if (selected == 1) {
                     iconRes = 2131231123;
                  } else {
                     if (selected != 0) {
                        throw new NoWhenBranchMatchedException();
                     }

                     iconRes = 2131231122;
                  }
                  break;
               case 4:
                  if (selected == 1) {
                     iconRes = 2131231121;
                  } else {
                     if (selected != 0) {
                        throw new NoWhenBranchMatchedException();
                     }

                     iconRes = 2131231120;
                  }
                  break;
               default:
                  if (selected == 1) {
                     iconRes = 2131231125;
                  } else {
                     if (selected != 0) {
                        throw new NoWhenBranchMatchedException();
                     }

                     iconRes = 2131231124;
                  }
                  break;
               }

               // For example, a label reading "X" gives "X, " followed by the selected or
               // unselected string.
               StringBuilder description = new StringBuilder(tagTextView.getText()).append(", ");
               int descriptionRes;
               if (selected == 1) {
                  descriptionRes = 2131820623;
               } else {
                  if (selected != 0) {
                     throw new NoWhenBranchMatchedException();
                  }

                  descriptionRes = 2131820622;
               }

               tagImage.setContentDescription(description.append(fragment.getString(descriptionRes)).toString());
               // The content description is updated even while finishing; the icon and text style
               // are not.
               if (!fragment.isActivityFinishing()) {
                  tagImage.setImageResource(iconRes);
                  TextViewCompat.setTextAppearance(tagTextView, textAppearance);
               }
            }
         }

         // TextUtils.isEmpty is true for null as well as "", so both show the placeholder text and
         // its color.
         boolean isNoteEmpty = TextUtils.isEmpty(foodEntry.note);
         if (!isNoteEmpty) {
            TextView noteView = fragment.addNoteView;
            if (noteView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mAddNoteView");
            }

            noteView.setText(foodEntry.note);
            // The color comes from the application context, not the fragment's.
            noteView.setTextColor(ContextCompat.getColor(App.context, 2131099727));
         } else {
            if (!isNoteEmpty) {
               throw new NoWhenBranchMatchedException();
            }

            TextView noteView = fragment.addNoteView;
            if (noteView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mAddNoteView");
            }

            noteView.setText(fragment.getString(2131821175));
            noteView.setTextColor(ContextCompat.getColor(App.context, 2131100055));
         }

      }
   }

   /**
    * Read by the save-result observer when it opens the confirmation dialog.
    */
   public static final int access$getRequestCode$p(FoodCreateLogFragment fragment) {
      return fragment.requestCode;
   }

   public static final String access$getTAG$cp() {
      return TAG;
   }

   /**
    * Throws if the done button is not bound yet.
    */
   public static final Button access$getDoneButton$p(FoodCreateLogFragment fragment) {
      Button button = fragment.doneButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mDoneButton");
      }

      return button;
   }

   /**
    * Throws if the date label is not bound yet.
    */
   public static final TextView access$getEditDateTimeView$p(FoodCreateLogFragment fragment) {
      TextView dateTime = fragment.editDateTime;
      if (dateTime == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mEditDateTime");
      }

      return dateTime;
   }

   public static final FoodViewModel getViewModelOf(FoodCreateLogFragment fragment) {
      return fragment.getViewModel();
   }

   public static final boolean checkActivityFinishing(FoodCreateLogFragment fragment) {
      return fragment.isActivityFinishing();
   }

   /**
    * Does nothing while finishing or when the host is not a FoodLoggingActivity.
    */
   public static final void openCamera(FoodCreateLogFragment fragment) {
      if (!fragment.isActivityFinishing()) {
         FragmentActivity activity = fragment.getActivity();
         FoodLoggingActivity loggingActivity = activity instanceof FoodLoggingActivity ? (FoodLoggingActivity)activity : null;
         if (loggingActivity != null) {
            loggingActivity.showDestination(FoodViewModel.FoodLogDestination.FOODLOG_CAMERA, fragment.requestCode, null);
         }

      }
   }

   /**
    * Starts from the stored entry time, or the current time when none is set. Days are limited to
    * a range that runs from DateUtils' lower bound up to the current moment. The listener gets
    * that same moment and the start time's hour and minute.
    */
   public static final void showDatePicker(FoodCreateLogFragment fragment) {
      AbstractDateTime entryTime = (DateTime)fragment.getViewModel().getEntryTime().getValue();
      if (entryTime == null) {
         entryTime = DateTime.now();
      }

      int year = entryTime.getYear();
      int monthOfYear = entryTime.getMonthOfYear();
      int dayOfMonth = entryTime.getDayOfMonth();
      int hourOfDay = entryTime.getHourOfDay();
      int minuteOfHour = entryTime.getMinuteOfHour();
      DateTime maxDate = DateTime.now();
      BaseDateTime minDate = DateUtils.getLowerConstraintFoodLogEditDate(maxDate);
      if (fragment.getContext() != null) {
         // The analytics event is sent only when a dialog can be built.
         Analytics.logEvent(AnalyticsEvent.foodLogEditTimeClicked.getName(), null, true);
         DatePickerDialog dialog = new DatePickerDialog(fragment.getContext(),
                 new DateSetListener(fragment, maxDate, hourOfDay, minuteOfHour), year, monthOfYear, dayOfMonth);
         // Relabels the positive button; passing the dialog itself as listener keeps the normal
         // date-set callback, which DatePickerDialog fires on its positive button.
         dialog.setButton(-1, fragment.getString(2131821178), dialog);
         DatePicker datePicker = dialog.getDatePicker();
         // Both bounds are epoch milliseconds from the same moment, so future days can't be
         // picked.
         datePicker.setMinDate(minDate.getMillis());
         datePicker.setMaxDate(maxDate.getMillis());
         // Joda months are 1-based, the picker's are 0-based.
         dialog.updateDate(year, monthOfYear - 1, dayOfMonth);
         dialog.show();
      }

   }

   /**
    * Opens the note editor through the host. The analytics event is sent even when the host is not
    * a FoodLoggingActivity, but not while finishing.
    */
   public static final void openNoteEditor(FoodCreateLogFragment fragment) {
      if (!fragment.isActivityFinishing()) {
         FragmentActivity activity = fragment.getActivity();
         FoodLoggingActivity loggingActivity = activity instanceof FoodLoggingActivity ? (FoodLoggingActivity)activity : null;
         if (loggingActivity != null) {
            loggingActivity.showDestination(FoodViewModel.FoodLogDestination.FOODLOG_EDIT, fragment.requestCode, null);
         }

         Analytics.logEvent(AnalyticsEvent.foodLogNoteClicked.getName(), null, true);
      }

   }

   /**
    * Turns back navigation, the done button and every input on or off together. Tag icons change,
    * but their labels do not. Does nothing while the activity is finishing.
    */
   public static final void setControlsEnabled(FoodCreateLogFragment fragment, boolean enabled) {
      if (!fragment.isActivityFinishing()) {
         FragmentActivity activity = fragment.getActivity();
         FoodLoggingActivity loggingActivity = activity instanceof FoodLoggingActivity ? (FoodLoggingActivity)activity : null;
         if (loggingActivity != null) {
            // Back navigation follows the same flag, so the screen can't be left while the
            // controls are off.
            loggingActivity.setBackEnabled(enabled);
         }

         Button done = fragment.doneButton;
         if (done == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDoneButton");
         }

         done.setEnabled(enabled);
         ImageView image = fragment.foodImage;
         if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFoodImage");
         }

         image.setClickable(enabled);
         TextView noteHeader = fragment.addNoteHeader;
         if (noteHeader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAddNoteHeader");
         }

         noteHeader.setClickable(enabled);
         TextView noteView = fragment.addNoteView;
         if (noteView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAddNoteView");
         }

         noteView.setClickable(enabled);
         TextView howTo = fragment.howToView;
         if (howTo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHowToView");
         }

         howTo.setClickable(enabled);
         TextView dateTime = fragment.editDateTime;
         if (dateTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEditDateTime");
         }

         dateTime.setClickable(enabled);
         TextView dateTimeHeader = fragment.editDateTimeHeader;
         if (dateTimeHeader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEditDateTimeHeader");
         }

         dateTimeHeader.setClickable(enabled);
         SparseArray<Pair<ImageView, TextView>> tags = fragment.tagViews;
         if (tags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTagViews");
         }

         int size = tags.size();
         // The null check runs on each pass; entries with a null icon are skipped.
         for (int index = 0; index < size; ++index) {
            SparseArray<Pair<ImageView, TextView>> current = fragment.tagViews;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mTagViews");
            }

            ImageView tagImage = current.valueAt(index).first;
            if (tagImage != null) {
               tagImage.setClickable(enabled);
            }
         }

      }
   }
}
