/*
 * Screen for writing or changing the note on one food entry. onActivityCreated picks the entry
 * source from the FoodID argument, and each emitted entry is cached and passed to bindEntry, which
 * fills in the meal tag, time, note, photo and keyboard focus. Typing updates the counter and
 * keeps a draft in the activity-scoped FoodViewModel; bindEntry prefers that draft and
 * onDestroyView clears it. Save either hands an unstored entry back to the view model or sends the
 * note through FoodEntryRepository.updateNote, stores the returned entry and then goes back.
 */
package com.velvevia.lvmobility.food;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.r.d.z;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.db.LVDataRepository;
import com.velvevia.lvmobility.db.entity.FoodEntry;
import com.velvevia.lvmobility.utils.UIHelper;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

import util.time.DateFormatter;

import common.analytics.Analytics;
import common.analytics.AnalyticsEvent2;
import common.api.food.FoodLogDto;

import java.util.Locale;

public class FoodEditNoteFragment extends Fragment {
    private static final String TAG = FoodEditNoteFragment.class.getName();
    // Maximum note length shown in the character counter
    private static int MAX_NOTE_LENGTH = 500;


    private TextView mealTagView;
    private ImageView photoView;
    private TextView timeView;
    private EditText noteInput;
    private TextView charCountView;
    private TextView cancelButton;
    private TextView saveButton;

    /**
     * Obtained from the host activity in onActivityCreated, so any other fragment of that activity
     * asking for FoodViewModel gets this same instance; it is null before that call.
     */
    private FoodViewModel viewModel;
    /**
     * Latest entry emitted by the observed LiveData; it stays null until the first emission, and
     * the save button ignores taps while it is null.
     */
    private FoodEntry entry;

    /**
     * Rebuilds the counter and its spoken description from the input length; for example, 42 typed
     * characters show "42/500". Locale.US keeps Western digits in any device locale. The method
     * does nothing before charCountView is bound.
     */
    static void updateCharCount(FoodEditNoteFragment fragment) {
        if (fragment.charCountView != null) {
            int count = fragment.noteInput == null ? 0 : fragment.noteInput.getText().length();
            fragment.charCountView.setText(String.format(Locale.US, "%d/%d", count, MAX_NOTE_LENGTH));
            fragment.charCountView.setContentDescription(App.context.getString(2131820612, count, MAX_NOTE_LENGTH));
        }
    }

    /**
     * Leaves through the activity's back handling. This is skipped when the fragment is detached
     * or the activity is already finishing.
     */
    static void goBack(FoodEditNoteFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    /**
     * Passes the host activity, which may be null, to FoodEntryRepository.onUpdateFailed; the save
     * request's failure callback calls this.
     */
    static void hideKeyboard(FoodEditNoteFragment fragment) {
        FoodEntryRepository.onUpdateFailed(fragment.getActivity());
    }

    /**
     * A null entry, or a detached or finishing activity, leaves every view unchanged.
     */
    static void bindEntry(FoodEditNoteFragment fragment, FoodEntry entry) {
        Activity activity;
        if (entry != null && (activity = fragment.getActivity()) != null && !activity.isFinishing()) {
            // Reset to visible first so that a tag hidden by an earlier bind reappears for a known
            // meal; any other tag hides it again in the default branch.
            fragment.mealTagView.setVisibility(View.VISIBLE);
            switch (entry.mealTag) {
                case BREAKFAST:
                    fragment.mealTagView.setText(2131821150);
                    break;
                case LUNCH:
                    fragment.mealTagView.setText(2131821211);
                    break;
                case DINNER:
                    fragment.mealTagView.setText(2131821190);
                    break;
                case SNACK:
                    fragment.mealTagView.setText(2131821215);
                    break;
                default:
                    fragment.mealTagView.setVisibility(View.GONE);
                    break;
            }
            fragment.timeView.setText(DateFormatter.formatTime(entry.getDisplayTime(), false, true));

            // Prioritize what is being typed over the previous saved note
            String note = fragment.viewModel.getNoteDraft() == null ? entry.note : fragment.viewModel.getNoteDraft();
            // Setting the text fires the TextWatcher, so the counter refreshes and the shown note
            // is written back as the draft.
            fragment.noteInput.setText(note, TextView.BufferType.NORMAL);
            fragment.noteInput.setSelection(fragment.noteInput.getText().length());

            // Focus is requested only if the input is not already focused, so later emissions
            // don't reopen the keyboard. The keyboard is shown only when focus is granted, and
            // flag 1 is InputMethodManager.SHOW_IMPLICIT.
            if (!fragment.noteInput.hasFocus()) {
                if (fragment.noteInput.requestFocus()) {
                    InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (mgr != null) {
                        mgr.showSoftInput(fragment.noteInput, 1);
                    } else {
                        AppLogger.log(TAG, "Can't access Input Method Service");
                    }
                }
            }

            int cornerRadiusPx = (int) fragment.getResources().getDimension(2131165494);
            com.bumptech.glide.load.q.g_2 url = entry.getAuthorizedImageUrl();
            byte[] photoData = fragment.viewModel.getPhotoData().getValue();
            // Image source order: the entry's authorized URL first, then photo bytes held in the
            // view model, otherwise the drawable resource itself.
            if (url != null) {
                Glide.with(fragment).load(url)
                        .f0(new com.bumptech.glide.load.r.d.i_2(), new z(cornerRadiusPx))
                        .V(2131231184)
                        .into(fragment.photoView);
            } else if (photoData != null) {
                Glide.with(fragment).load(photoData)
                        .f0(new com.bumptech.glide.load.r.d.i_2(), new z(cornerRadiusPx))
                        .V(2131231184)
                        .into(fragment.photoView);
            } else {
                Glide.with(fragment).load(2131231184)
                        .f0(new com.bumptech.glide.load.r.d.r(), new z(cornerRadiusPx))
                        .into(fragment.photoView);
            }
        }
    }

    /**
     * Casts the host to FoodLoggingActivity, so a host of any other type makes the cast throw.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Observer observer;
        int entryId = 0;
        super.onActivityCreated(savedInstanceState);
        FoodLoggingActivity activity = (FoodLoggingActivity) this.getActivity();
        if (activity != null && !activity.isFinishing()) {
            Bundle args = this.getArguments();
            if (args != null) {
                // A missing bundle or FoodID key leaves entryId at 0, which selects the entry held
                // in the view model instead of a stored one read by id.
                entryId = args.getInt("FoodID", 0);
            }

            activity.setToolbar(entryId == 0 ? App.context.getString(2131821149) : App.context.getString(2131821191), 2131099872, 0, 0, 0, false);
            this.viewModel = ViewModelProviders.of(FoodEditNoteFragment.this.getActivity()).get(FoodViewModel.class);
            // The cache is replaced before rebinding, so save always acts on the newest emitted
            // entry.
            observer = (Observer<FoodEntry>) entry -> {
                this.entry = entry;
                bindEntry(this, entry);
            };

            if (entryId == 0) {
                // Both sources are observed with this fragment's view as lifecycle owner, not the
                // activity.
                this.viewModel.getFoodEntry().observe(getViewLifecycleOwner(), observer);
            } else {
                LiveData<FoodEntry> livedata = LVDataRepository.getInstance().getFoodEntry(entryId);
                livedata.observe(getViewLifecycleOwner(), observer);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493079, container, false);
        this.mealTagView = view.findViewById(R.id.txt_meal_tag);
        this.photoView = view.findViewById(R.id.img_food_photo);
        this.timeView = view.findViewById(R.id.txt_time_of_day);
        this.noteInput = view.findViewById(R.id.edt_note_input);
        // Each change stores the full text as the view model's draft, so a rebind during this
        // visit keeps unsaved typing.
        noteInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FoodEditNoteFragment.updateCharCount(FoodEditNoteFragment.this);
                FoodEditNoteFragment.this.viewModel.setNoteDraft(FoodEditNoteFragment.this.noteInput.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.charCountView = view.findViewById(R.id.txt_char_count);
        this.cancelButton = view.findViewById(R.id.btn_cancel);
        // Cancel leaves without touching the entry; onDestroyView then drops the draft.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(AnalyticsEvent2.foodLogNoteCancel.getEventName(), null, true);
                FoodEditNoteFragment.goBack(FoodEditNoteFragment.this);
            }
        });
        this.saveButton = view.findViewById(R.id.btn_save);
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String note = FoodEditNoteFragment.this.noteInput.getText().toString();
                if (FoodEditNoteFragment.this.entry == null) {
                    return;
                }
                // An id of 0 marks an entry that isn't stored yet. The note is written into the
                // cached object and the object goes back to the view model, with no repository
                // call.
                if (FoodEditNoteFragment.this.entry.id == 0) {
                    FoodEditNoteFragment.this.entry.note = note;
                    FoodEditNoteFragment.this.viewModel.setFoodEntry(FoodEditNoteFragment.this.entry);
                    Analytics.trackEvent(AnalyticsEvent2.foodLogNoteSaved.getEventName(), null, true);
                    FoodEditNoteFragment.goBack(FoodEditNoteFragment.this);
                } else {
                    Analytics.trackEvent(AnalyticsEvent2.foodLogUpdateClicked.getEventName(), null, true);
                    FoodEntryRepository.updateNote(FoodEditNoteFragment.this.entry, note, new g.a.s0.f_2() {
                        @Override
                        public void c() {
                            Analytics.trackEvent(AnalyticsEvent2.foodLogUpdateSuccess.getEventName(), null, true);
                        }

                        @Override
                        public void a(Object value) {
                            FoodLogDto dto = (FoodLogDto) value;
                            FoodEntry entry = new FoodEntry(dto);
                            LVDataRepository.getInstance().saveFoodEntry(entry);
                            FoodEditNoteFragment.goBack(FoodEditNoteFragment.this);
                        }

                        @Override
                        public void b(Throwable throwable) {
                            Analytics.trackEvent(AnalyticsEvent2.foodLogUpdateFailed.getEventName(), null, true);
                            FoodEditNoteFragment.hideKeyboard(FoodEditNoteFragment.this);
                        }
                    });
                }
            }
        });
        com.velvevia.lvmobility.utils.UIHelper.setRoleDescriptionForView((TextView) this.cancelButton, 2131820630);
        com.velvevia.lvmobility.utils.UIHelper.setRoleDescriptionForView((TextView) this.saveButton, 2131820630);
        return view;
    }

    /**
     * Clears the draft before the view goes, so the next bindEntry falls back to entry.note
     * instead of text left over from this visit.
     */
    @Override
    public void onDestroyView() {
        this.viewModel.clearNoteDraft();
        super.onDestroyView();
    }
}
