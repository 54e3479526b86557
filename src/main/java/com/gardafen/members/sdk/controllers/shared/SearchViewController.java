/*
 * Drives a form screen's search field that opens an inline results list inserted directly below it
 * in the items container. Typing or the field's edit action calls beginSearch, which reloads data
 * and shows the list; the layout listener then scrolls the field near the top, hides the following
 * form rows and sizes the list to fill the rest of the screen. Choosing a row, by click or
 * unmodified Space/Enter, writes its text into the field without firing the watcher, stores the
 * row's JSON for the next request and animates the list away. hidingResults keeps a new search
 * from reopening the list while that animation runs.
 */
package com.gardafen.members.sdk.controllers.shared;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.AccessibleListView;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Base class for view controllers with a search field that shows a list of
 * results below it.
 */
public class SearchViewController extends BaseViewController {
    public FormTextFieldContainer searchField;
    public LinearLayout itemsContainer;
    public ListView resultsListView;
    public ArrayAdapter searchResultsAdapter;
    /**
     * Backing list shared with the adapter; a row index in the list view is also an index into
     * this array, which onRowSelected relies on.
     */
    public ArrayList<JSONObject> filteredArray = new ArrayList<>();
    /**
     * Last root height and scroll position seen by the layout listener, so repeated layout passes
     * with unchanged values are ignored; hideResultsView resets the height to 0 to force the next
     * pass through.
     */
    public int lastLayoutHeight;
    public int lastScrollY;
    /**
     * JSON of the chosen row, merged into outgoing requests; cleared whenever the user edits the
     * text.
     */
    public JSONObject selectionParams;
    /**
     * True while the hide animation runs, so hiding and showing cannot overlap.
     */
    public boolean hidingResults;

    public TextWatcher searchFieldWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing into a closed field opens the results first, so the filter below is shown.
            if (!SearchViewController.this.isResultsVisible()) {
                beginSearch(searchField);
            }
            // Edited text no longer matches the chosen row, so the earlier selection is dropped.
            selectionParams = null;
            reloadData(editable.toString());
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
    };

    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Layout passes repeat with the same size and scroll; returning early avoids hiding
            // rows and reposting the scroll each time.
            if (lastLayoutHeight == view.getHeight() && lastScrollY == rootScrollView.getScrollY()) {
                return;
            }
            lastLayoutHeight = view.getHeight();
            lastScrollY = rootScrollView.getScrollY();

            // Every row after the search field except the results list is hidden, leaving the
            // field and its list alone in view.
            for (int index = itemsContainer.indexOfChild(searchField) + 1; index < itemsContainer.getChildCount(); index++) {
                View child = itemsContainer.getChildAt(index);
                if (child instanceof AccessibleListView) {
                    continue;
                }
                child.setVisibility(View.GONE);
            }

            // Posted so scroll and height use measurements from the finished layout rather than
            // the pass in progress.
            mainAct.getHandler().post(() -> {
                rootScrollView.scrollTo(0, computeScrollOffset());

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)resultsListView.getLayoutParams();
                params.height = computeListHeight();
                resultsListView.setLayoutParams(params);
            });

            rootScrollView.disableScroll();
            // The list is created transparent; it becomes opaque only once positioned here.
            resultsListView.setAlpha(1.0f);
        }
    };

    /**
     * Sums, for children up to the search field, measured height plus top and bottom margins, but
     * only the field's own top margin; list views and children without margin params are skipped.
     * For two rows of height 100 with margins 8/8 above a field with top margin 8, the offset is
     * 116 + 116 + 8 = 240. Returns 0 when the field is not in the container.
     */
    public final int computeScrollOffset() {
        int searchFieldIndex = itemsContainer.indexOfChild(searchField);
        if (searchFieldIndex == -1) {
            return 0;
        }
        int offset = 0;
        for (int index = searchFieldIndex; index >= 0; index--) {
            View child = itemsContainer.getChildAt(index);
            if (child == null || !(child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                continue;
            }
            if (child instanceof AccessibleListView) {
                continue;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
            if (index == searchFieldIndex) {
                offset += layoutParams.topMargin;
            }
            else {
                offset += child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            }
        }
        return offset;
    }

    /**
     * On-screen distance from the field's bottom to the root view's bottom; a field at y 300 with
     * height 60 in a root at y 0 with height 1000 gives 1000 - 360 = 640.
     */
    public final int computeListHeight() {
        int[] topLeft = new int[2];
        searchField.getLocationOnScreen(topLeft);
        int fieldBottom = topLeft[1] + searchField.getHeight();
        rootView.getLocationOnScreen(topLeft);
        int rootBottom = topLeft[1] + rootView.getHeight();
        return rootBottom - fieldBottom;
    }

    @Override
    public void onDropDownFieldsInserted(List<Field> insertedFields) {
        super.onDropDownFieldsInserted(insertedFields);
        for (final Field field : insertedFields) {
            if (field.params.contains("TDFieldOptionSearch") && field.view instanceof FormTextFieldContainer) {
                mainAct.getHandler().post(() -> bindSearchFieldFrom(field));
            }
        }
    }

    private void bindSearchFieldFrom(Field field) {
        // Only the first such field creates the shared results list; later ones just get their
        // listeners.
        if (resultsListView == null) {
            searchField = (FormTextFieldContainer)field.view;
            itemsContainer = rootScrollView.findViewById(R.id.gardafen_screen_items_container);
            createResultsList();
        }
        bindSearchField((FormTextFieldContainer)field.view);
    }

    public final void bindSearchField(final FormTextFieldContainer field) {
        if (field.getEditText() != null) {
            field.getEditText().addTextChangedListener(searchFieldWatcher);
        }
        bindEditAction(field);
        // Losing activation is handled like the keyboard closing, which hides the results.
        field.setOnDeactivatedListener(this::onKeyboardHidden);
    }

    public final void bindEditAction(final FormTextFieldContainer field) {
        field.setEditTextActionListener(() -> beginSearch(field));
    }

    private void onSearchActivated(final FormTextFieldContainer field) {
        beginSearch(field);
    }

    /**
     * Override to reload the search results.
     * Implementors must call super.
     */
    public void reloadData(String filterText) {
        rootScrollView.removeOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public void onKeyboardHidden() {
        rootScrollView.removeOnLayoutChangeListener(layoutChangeListener);
        hideResultsView();
    }

    /**
     * Order matters: the text is written with the watcher detached, so the selection stored
     * afterwards is not cleared by the change.
     */
    public void onRowSelected(int listIndex) {
        setSearchFieldTextValue(getTextForIndex(listIndex));
        stopEditing();
        selectionParams = filteredArray.get(listIndex);
        hideResultsView();
    }

    @Override
    public void addParamsToUrlRequest(URLRequest req) {
        super.addParamsToUrlRequest(req);
        // Without a chosen row the request gets only the base class parameters.
        if (selectionParams != null) {
            req.populateParams(selectionParams);
        }
    }

    public void setSearchFieldTextValue(SpannableStringBuilder str) {
        if (searchField == null || searchField.getEditText() == null) {
            return;
        }
        // The watcher is detached for the programmatic change, otherwise it would open the results
        // and clear selectionParams.
        searchField.getEditText().removeTextChangedListener(searchFieldWatcher);
        searchField.setDecoratedText(str);
        searchField.getEditText().addTextChangedListener(searchFieldWatcher);
    }

    public void setSearchFieldTextValue(String str) {
        if (searchField == null || searchField.getEditText() == null) {
            return;
        }
        searchField.getEditText().removeTextChangedListener(searchFieldWatcher);
        searchField.setTextValue(str);
        searchField.getEditText().addTextChangedListener(searchFieldWatcher);
    }

    @Override
    public void setupScreenWithData(Screen screen) {
        super.setupScreenWithData(screen);

        // The adapter must exist before createResultsList, which attaches it to the new list.
        searchResultsAdapter = new SearchResultsAdapter(mainAct, R.layout.gardafen_row_search_results, filteredArray);

        // Only the first field flagged as a search option is used; without one the screen gets no
        // results list.
        for (Field field : screen.fields) {
            if (field.params.contains("TDFieldOptionSearch") && field.view instanceof FormTextFieldContainer) {
                searchField = (FormTextFieldContainer)field.view;
                break;
            }
        }

        if (searchField == null) {
            return;
        }

        itemsContainer = rootScrollView.findViewById(R.id.gardafen_screen_items_container);

        bindSearchField(searchField);
        createResultsList();
    }

    /**
     * The list starts at height 0, transparent and gone; the layout listener later sets its height
     * and alpha. The negative top margin pulls it up under the field's vertical margin, and the
     * hardware layer serves the alpha fades. It is appended at the end of the container.
     */
    public final void createResultsList() {
        resultsListView = new AccessibleListView(mainAct);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        int dimension = mainAct.pixDimen(R.dimen.gardafen_general_horizontal_margin);
        params.topMargin = -mainAct.pixDimen(R.dimen.gardafen_form_text_field_vertical_margin);
        params.leftMargin = dimension;
        params.rightMargin = dimension;
        resultsListView.setLayoutParams(params);
        resultsListView.setAlpha(0.0f);
        resultsListView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        resultsListView.setDividerHeight(0);
        resultsListView.setVisibility(View.GONE);
        resultsListView.setBackgroundColor(0xFFFFFFFF);
        itemsContainer.addView(resultsListView);
        resultsListView.setAdapter(searchResultsAdapter);
        resultsListView.setOnKeyListener((view, keyCode, event) -> onListKey(view, keyCode, event));
    }

    private boolean onListKey(View view, int keyCode, KeyEvent event) {
        // Only unmodified Space and Enter are handled; other keys fall through to normal list
        // navigation.
        if (!event.hasNoModifiers() || (keyCode != KeyEvent.KEYCODE_SPACE && keyCode != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // Both key down and up are consumed, but the selection runs once, on key up, and only when
        // a row has focus.
        if (event.getAction() == KeyEvent.ACTION_UP && resultsListView.getSelectedItemPosition() != ListView.INVALID_POSITION) {
            Misc.hideSoftKeyboard(mainAct);
            onRowSelected(resultsListView.getSelectedItemPosition());
        }
        return true;
    }

    /**
     * Returns an empty string here; subclasses that fill filteredArray override it to give each
     * row's display text.
     */
    public String getTextForIndex(int listIndex) {
        return "";
    }

    public final void beginSearch(FormTextFieldContainer field) {
        searchField = field;
        // An empty filter loads the unfiltered results.
        reloadData("");
        // If the hide animation is still running, the list stays closed; its end handler sets it
        // gone.
        if (hidingResults) {
            return;
        }
        mainAct.getHandler().post(() -> showResultsView());
    }

    public void stopEditing() {
        // Editing stops only in touch mode, so keyboard or D-pad users keep focus on the field.
        if (resultsListView.isInTouchMode()) {
            searchField.stopEditing();
        }
    }

    public final boolean isResultsVisible() {
        return resultsListView.getVisibility() == View.VISIBLE;
    }

    private void showResultsView() {
        resultsListView.setVisibility(View.VISIBLE);
        rootScrollView.addOnLayoutChangeListener(layoutChangeListener);
        resultsListView.announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("Results shown. Type to filter by text. Swipe right to select option."));
    }

    public void hideResultsView() {
        // Reset even when already hiding, so the next layout pass is never skipped by the cache.
        lastLayoutHeight = 0;
        if (hidingResults) {
            return;
        }

        stopEditing();
        rootScrollView.enableScroll();
        // Sum of heights of the rows above the search field, the scroll position the animation
        // starts from.
        int topOffset = 0;
        for (int index = 0; index < itemsContainer.indexOfChild(searchField); index++) {
            View view = itemsContainer.getChildAt(index);
            topOffset += view.getHeight();
        }

        // The action listener is cleared while focus is requested and then bound again, so the
        // focus change does not trigger beginSearch.
        searchField.setEditTextActionListener(null);
        searchField.requestFocus();
        bindEditAction(searchField);

        for (int index = itemsContainer.indexOfChild(searchField) + 1; index < itemsContainer.getChildCount(); index++) {
            View view = itemsContainer.getChildAt(index);
            if (view == null || view instanceof AccessibleListView) {
                continue;
            }
            view.setVisibility(View.VISIBLE);
        }

        // The animator runs from 100 to 0, so scroll = scrollRatio × value moves from the field's
        // offset, less the activated top padding, down to 0. With topOffset 400 and padding 40,
        // the ratio is 3.6: scroll 360 at start, 180 halfway, 0 at the end. The list fades from
        // opaque to clear while rows after it fade in.
        final float scrollRatio = (float)(topOffset - mainAct.pixDimen(R.dimen.gardafen_form_text_field_activated_top_padding)) / 100f;
        final ValueAnimator animator = ValueAnimator.ofFloat(100.0f, 0.0f);
        animator.setDuration(250L);
        animator.addUpdateListener(valueAnimator -> {
            float newFrameRatio = (Float)valueAnimator.getAnimatedValue();
            rootScrollView.scrollTo(0, Math.round(scrollRatio * newFrameRatio));
            resultsListView.setAlpha(newFrameRatio / 100f);
            for (int index = itemsContainer.indexOfChild(resultsListView) + 1; index < itemsContainer.getChildCount(); index++) {
                View child = itemsContainer.getChildAt(index);
                child.setAlpha(1.0f - (newFrameRatio / 100f));
            }
        });
        animator.start();
        hidingResults = true;
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only when the fade finishes is the list removed from layout and a new search
                // allowed to show it.
                hidingResults = false;
                resultsListView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
    }

    /**
     * Binds each row's title from the outer getTextForIndex rather than from the JSON object,
     * using a view holder to reuse inflated rows.
     */
    public class SearchResultsAdapter extends ArrayAdapter<JSONObject> {

        public int layoutResId;
        public Context context;
        public ArrayList<JSONObject> data;

        public SearchResultsAdapter(Context context, int layoutResourceId, ArrayList<JSONObject> data) {
            super(context, layoutResourceId, data);
            this.layoutResId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            RowHolder holder;

            if (row == null) {
                LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
                row = inflater.inflate(this.layoutResId, parent, false);
                // Row and title are made non-focusable so focus and Space/Enter handling stay with
                // the list itself.
                row.setFocusable(false);
                holder = new RowHolder();
                holder.titleView = row.findViewById(R.id.row_title);
                holder.titleView.setFocusable(false);

                row.setTag(holder);
            } else {
                holder = (RowHolder) row.getTag();
            }

            String str = getTextForIndex(position);
            holder.titleView.setText(str);

            // Under automated testing each title gets a content description built from a fixed
            // prefix and the row text.
            if (ApiInstance.isAutomatedTesting) {
                holder.titleView.setContentDescription("_SearchResultsTableViewCell_" + str);
            }

            // The row text is matched against the localized "Current Location" string as a regular
            // expression; a match gets the brand color, any other row the normal color.
            if (str != null && str.matches(ApiInstance.activityHelper.getLocalizedString("Current Location"))) {
                holder.titleView.setTextColor(mainAct.getResources().getColor(R.color.brandPurpleColor));
            } else {
                holder.titleView.setTextColor(mainAct.getResources().getColor(R.color.spinner_rows_text_color));
            }

            // The click listener is set on every bind because recycled rows change position.
            row.setOnClickListener(v -> onRowClicked(position, v));
            return row;
        }

        private void onRowClicked(int position, View v) {
            Misc.hideSoftKeyboard(mainAct);
            onRowSelected(position);
        }

        public class RowHolder {
            public TextView titleView;
        }
    }
}
