/*
 * Drives an autocomplete form field whose suggestions come from the array stored under the field's
 * name in the first object of the controller's screen_data. The constructor reads that array into
 * display texts and a text-to-value map, installs a filtering adapter over the texts, and reaches
 * the popup behind the drop down so its focusability can be switched. Typing calls filterField,
 * which filters on the current text and saves the forward focus target. showDropDown and
 * dismissDropDown then swap the focus order between the first list row and that saved target, and
 * show or hide a one-pixel helper view for screen readers. Validation compares the typed text with
 * the map's keys, and getFieldValue submits the mapped value when the text matches one.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.activeandroid.util.ReflectionUtils;
import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.DefaultFieldValidationHandler;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.IFieldValidationHandler;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The FormAutoCompleteEditTextView class is a subclass of {@link AppCompatAutoCompleteTextView}
 * that implements field validation and contextual formatting in the form of an autocomplete text input field.
 * The drop down items are read from array items in {@link BaseViewController#screenData}
 */
public final class FormAutoCompleteEditTextView extends AppCompatAutoCompleteTextView implements FieldValueHandler, IFieldValidationHandler
{
    /**
     * Called from onTouchEvent when the view is touched while already focused;
     * deactivationListener is called from onKeyPreIme when Back reaches the field.
     */
    public ActivationListener activationListener;
    public DeactivationListener deactivationListener;

    /**
     * Row view for position 0 of the drop down, set by the adapter's getView; Tab, the helper
     * view's actions and showDropDown's focus order all point at it.
     */
    @Nullable
    public View nextFocusView;

    /**
     * One-pixel helper view added to the parent and ordered after this field for screen readers;
     * it is visible only while the drop down is showing.
     */
    @Nullable
    public View mockAccessibilityView;

    /**
     * The interface that receives callbacks when the FormAutoCompleteEditTextView is activated.
     */
    public interface ActivationListener
    {
        void onActivate();
    }

    public interface DeactivationListener
    {
        void onDeactivate();
    }

    public final DefaultFieldValidationHandler validationHandler;

    /**
     * A reference to the {@link Field} instance which is used to represent this view.
     */
    public Field field;

    /**
     * A reference to the {@link ActivityBase} instance produced by the parent activity.
     * This reference is used to clear the keyboard open status.
     */
    public ActivityBase activity;

    /**
     * A reference to the {@link BaseViewController} instance produced by the parent view controller.
     * This reference is used when accessing common logic functions without coupling view-specific controller
     * code to this class.
     */
    public BaseViewController controller;

    /**
     * The field container for this view
     */
    public FormTextFieldContainer container;

    /**
     * Filter of the adapter built in the constructor; it stays null when screen_data has no entry
     * for this field, and filterField then does nothing.
     */
    public Filter filter;

    /**
     * Maps each suggestion's display text to the value submitted for it; while it is empty,
     * isValid accepts any text.
     */
    @NonNull
    public HashMap<String, String> valueMap = new HashMap<>();

    /**
     * Full suggestion list; the same list object becomes the adapter's allItems, so each filter
     * pass searches it.
     */
    @Nullable
    public List<String> dropDownItems;

    /**
     * PopupWindow inside the drop down's ListPopupWindow, read by reflection; it may be null, and
     * every use checks for that.
     */
    @Nullable
    public final PopupWindow popupWindow;

    /**
     * Forward focus target from before the drop down redirected it; filterField captures it once,
     * and dismissDropDown restores it.
     */
    public int savedNextFocusId = View.NO_ID;

    /**
     * Set by the first showDropDown after a dismissal and cleared by dismissDropDown, so "Dropdown
     * Open" is spoken once per opening even if showDropDown is called again while the list is
     * open.
     */
    public boolean dropDownOpen;

    /**
     * The adapter that supplies the drop down items of the autocomplete text view
     */
    public class AutocompleteAdapter extends ArrayAdapter<String> {

        public Context context;
        public int resourceId;

        public List<String> items;
        public List<String> allItems;

        public AutocompleteAdapter(Context context, int resourceId, List<String> items) {
            super(context, resourceId, items);

            // items starts as a copy that filtering replaces, while allItems keeps the passed list
            // as the source searched on every filter pass.
            this.items = new ArrayList<>(items);
            this.allItems = items;
            this.context = context;
            this.resourceId = resourceId;
        }

        @Override
        public int getCount() {
            // items becomes null after a filter pass below the threshold, so the count is zero and
            // no rows are shown.
            return items == null ? 0 : items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            // Row 0 is recorded for focus handling; because views are recycled, it is whichever
            // view was last bound to the first position.
            if (position == 0)
            {
                nextFocusView = view;
            }

            return view;
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        /**
         * Returns the interface that handles filter logic when searching drop down field data
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    // Matching uses the view's current text, lowercased, not the constraint
                    // argument; typed "AP" becomes "ap" and matches both "Apple" and "Grape".
                    String typedStateText = getText().toString().toLowerCase();

                    FilterResults filterResults = new FilterResults();
                    ArrayList<String> newItems = new ArrayList<>();
                    ArrayList<String> verifiedItems = new ArrayList<>();

                    // Below the threshold nothing is set, so the results keep null values and a
                    // count of zero.
                    if (typedStateText.length() >= getThreshold())
                    {
                        for (String item : allItems)
                        {
                            // Keeps items whose lowercased text contains the typed text, and skips
                            // any later item equal to an earlier one after lowercasing and
                            // trimming; with "Apple" and then "apple " only "Apple" is kept.
                            if (item.toLowerCase().contains(typedStateText) && verifiedItems.contains(item.toLowerCase().trim()) == false)
                            {
                                newItems.add(item);
                                verifiedItems.add(item.toLowerCase().trim());
                            }
                        }

                        filterResults.count = newItems.size();
                        filterResults.values = newItems;
                    }

                    return filterResults;
                }

                @SuppressWarnings("unchecked")
                @Override
                public void publishResults(CharSequence input, FilterResults filterResults) {
                    // Replaces the shown list with the filtered one, or with null below the
                    // threshold, then redraws the rows.
                    items = (ArrayList<String>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Creates an instance of {@link FormAutoCompleteEditTextView} using the specified {@link Context} instance.
     *
     * @param activity A strongly-typed {@link ActivityBase} instance produced by the parent activity
     * @param controller A strongly-typed {@link BaseViewController} instance produced by the parent view controller
     * @param field field model for the owning view
     * @param container The field container for this view
     */
    public FormAutoCompleteEditTextView(@NonNull ActivityBase activity, @NonNull BaseViewController controller, @NonNull Field field, @NonNull FormTextFieldContainer container)
    {
        super(activity);

        this.activity = activity;
        this.controller = controller;
        this.field = field;
        this.container = container;
        // Registers this view as the field's view; announceSelection later reaches this view
        // through field.view.
        this.field.view = this;

        // Create default validation handler
        this.validationHandler = new DefaultFieldValidationHandler(field);

        // Set initial IME options
        if (this.field.params.contains("TDFieldOptionLocked"))
        {
            this.setImeOptions(EditorInfo.IME_ACTION_NONE);
        }
        else
        {
            this.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        // Set cursor color based on screen foreground color
        if (this.field.screen != null)
        {
            ColorUtils.setCursorColor(this, field.screen.barColor);
        }
        else
        {
            ColorUtils.setCursorColor(this, null);
        }

        // Excludes the field from system autofill on API 26 and above, where the setting exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            this.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        // Set overall text color to near black
        this.setTextColor(0xff181919);

        // Set the field body font
        TDFont.setFont(this, TDFonts.fieldBodyFont());

        // The field's action can set how many characters are needed before suggestions show. Type
        // "threshold" with value "2" gives 2, a non-numeric value such as "two" falls back to 3,
        // and any other action, or none, gives 3.
        if (this.field.action != null && this.field.action.type.equals("threshold") &&
                !this.field.action.value.isEmpty())
        {
            try
            {
                this.setThreshold(Integer.parseInt(this.field.action.value));
            }
            catch (NumberFormatException e)
            {
                this.setThreshold(3);
            }
        }
        else
        {
            this.setThreshold(3);
        }

        try
        {
            // Takes the first object of the screen_data array. Any failure in this block, such as
            // a missing key or a wrong type, is caught below and only logged, which leaves the
            // field without an adapter or filter.
            JSONObject apiScreenData = (JSONObject)((JSONArray)controller.screenData.data.get("screen_data")).get(0);
            if (apiScreenData.has(this.field.name))
            {
                boolean sortAllItems = this.field.params.contains("TDFieldOptionSortAlphabetically");
                // processAutocompleteData fills valueMap and stores the list in dropDownItems;
                // storing the returned list again keeps that same list.
                ArrayList<String> items = this.processAutocompleteData(sortAllItems);

                this.setAutocompleteFieldData(items);
                final AutocompleteAdapter adapter = new AutocompleteAdapter(activity, R.layout.gardafen_spinner_dropdown_item, items);
                this.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                filter = adapter.getFilter();
                // Runs a first filter on the current text so the adapter's list matches it from
                // the start; with empty text and a threshold of 3, the list starts empty.
                this.filter.filter(getText(), this);
            }
        } catch (Exception jex) {
            Logger.TDLogE(this, jex.getMessage());
        }

        // Announce the field again shortly after an item is selected
        this.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { announceSelection(); }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {  announceSelection();  }

            private void announceSelection()
            {
                if (ApiInstance.isTalkbackEnabled())
                {
                    // After a 500 ms delay, a focus event is sent on this view; the
                    // sendAccessibilityEvent override below turns it into the editing announcement
                    // that includes the current text.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            field.view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }, 500);
                }
            }
        });

        // Reads the private mPopup field of AutoCompleteTextView, then the private mPopup field of
        // that ListPopupWindow, to reach the underlying PopupWindow.
        ListPopupWindow listPopupWindow = (ListPopupWindow) ReflectionUtils.getPrivateField(AutoCompleteTextView.class, this, "mPopup");

        this.popupWindow = (PopupWindow) ReflectionUtils.getPrivateField(ListPopupWindow.class, listPopupWindow, "mPopup");
        if (this.popupWindow != null)
        {
            this.popupWindow.setOnDismissListener(this::onPopupDismissed);
        }
    }

    private void onPopupDismissed()
    {
        // Each dismissal makes the popup non-focusable again, undoing what the helper view's
        // action handler set.
        this.popupWindow.setFocusable(false);
    }

    private void setAutocompleteFieldData(@Nullable ArrayList<String> items)
    {
        if (items != null)
        {
            this.dropDownItems = items;
        }
        else
        {
            this.dropDownItems = new ArrayList<>();
        }
    }

    private void setNextFocus(int nextFocusId)
    {
        // Points the down, right and forward focus moves, and on API 26+ the forward cluster move,
        // at one id; showDropDown passes the first row's id, and dismissDropDown passes the saved
        // one.
        this.setNextFocusDownId(nextFocusId);
        this.setNextFocusRightId(nextFocusId);
        this.setNextFocusForwardId(nextFocusId);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            this.setNextClusterForwardId(nextFocusId);
        }
    }

    @Override
    public void dismissDropDown()
    {
        if (this.popupWindow != null)
        {
            // Announces the close from the popup's content view before super.dismissDropDown hides
            // it.
            View view = this.popupWindow.getContentView();
            if (view != null)
            {
                view.announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("Dropdown Closed"));
            }
        }

        if (this.mockAccessibilityView != null) {
            // Hide the mock accessibility view
            this.mockAccessibilityView.setVisibility(View.GONE);
        }

        super.dismissDropDown();

        // Clearing the flag lets the next showDropDown announce the opening again, and the saved
        // id restores the focus order from before the list opened; if filterField never ran, the
        // saved id is View.NO_ID.
        this.dropDownOpen = false;

        this.setNextFocus(this.savedNextFocusId);
    }

    public final void attachMockAccessibilityView() {
        // If the parent is a viewgroup (which it should be), add the mock view to it
        if (getParent() instanceof ViewGroup)
        {
            // Looks up an existing helper in the parent by its id first, so attaching the field to
            // a window again does not add a second one.
            ViewGroup parent = (ViewGroup)getParent();

            // Check if the view already exists.  If not, create and add the mock view
            this.mockAccessibilityView = parent.findViewById(R.id.gardafen_mock_accessibility_view);
            if (this.mockAccessibilityView == null) {
                this.mockAccessibilityView = createMockAccessibilityView();
                parent.addView(this.mockAccessibilityView);
            }

            if (this.mockAccessibilityView != null) {
                // Set the delegate to override the returned next focus
                ViewCompat.setAccessibilityDelegate(
                        this.mockAccessibilityView,
                        new AccessibilityDelegateCompat() {
                            @Override
                            public void onInitializeAccessibilityNodeInfo(View host,
                                                                          AccessibilityNodeInfoCompat info) {
                                // Ordering the helper after this field makes the screen reader
                                // reach it right after the field.
                                super.onInitializeAccessibilityNodeInfo(host, info);

                                // Place it into the right position
                                info.setTraversalAfter(FormAutoCompleteEditTextView.this);
                            }

                            @Override
                            public boolean performAccessibilityAction(View host, int action,
                                                                      Bundle args) {
                                // Every action on the helper first makes the popup focusable and
                                // applies that with update. The action is then forwarded to the
                                // first row if one has been bound; only when no row exists does
                                // the helper handle the action itself.
                                switch (action) {
                                    default: {
                                        if (popupWindow != null)
                                        {
                                            popupWindow.setFocusable(true);
                                            popupWindow.update();
                                        }
                                        if (nextFocusView != null) {
                                            return nextFocusView.performAccessibilityAction(action, args);
                                        }
                                    }
                                }

                                return super.performAccessibilityAction(host, action, args);
                            }
                        }
                );
            }
        }
    }

    public void filterField()
    {
        if (this.filter != null)
        {
            // Filters on the current text through the adapter's filter, whose publishResults
            // updates the rows.
            this.filter.filter(getText(), this);
        }

        // Saves the forward focus target only while none is saved, so a later call, made after
        // showDropDown has replaced the target with the first row's id, keeps the original.
        if (this.savedNextFocusId == View.NO_ID)
        {
            this.savedNextFocusId = this.getNextFocusForwardId();
        }
    }

    public final View createMockAccessibilityView() {
        View view = new View(getContext());

        // The helper is a 1 by 1 pixel, transparent, focusable view that starts gone; showDropDown
        // makes it visible, and dismissDropDown hides it again.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                1,
                1);
        view.setLayoutParams(params);
        view.setId(R.id.gardafen_mock_accessibility_view);
        view.setFocusable(true);
        view.setVisibility(GONE);
        view.setBackgroundColor(0);
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        return view;
    }

    // method overrides must be implemented for the corresponding interfaces
    //region FieldValueHandler
    @Override
    public Field getField() { return this.field; }
    @Override
    public Object getFieldValue()
    {
        // Returns the mapped value when the exact text is a key, and the Editable itself
        // otherwise; with "Blue Plan" mapped to "BP1", text "Blue Plan" gives "BP1" and "blue
        // plan" gives the Editable.
        if (this.valueMap.size() > 0 && this.valueMap.containsKey(this.getText().toString()))
            return this.valueMap.get(this.getText().toString());
        else
            return this.getText();
    }
    @Override
    public void setFieldValue(Object fieldValue) {
        // pass
    }
    @Override
    public void conditionalFieldAction() {
        // pass
    }
    @Override
    public void onConfigurationChanged() {
        // pass
    }
    //endregion

    //region IFieldValidationHandler
    @Override
    public String getFieldErrorMessage()
    {
        String parsedTitle = Misc.trimAsteriskFromStringEnd(this.getField().title);
        // Checks in order. An empty value on a field without TDFieldOptionIsOptional gives the
        // missing-field message; otherwise, with TDFieldOptionValidateOptions set and text that
        // isValid rejects, it gives the unrecognized-plan message; otherwise it returns null,
        // meaning no error.
        return this.getFieldValue().toString().isEmpty() && !this.getField().params.contains("TDFieldOptionIsOptional") ? ApiInstance.activityHelper.getLocalizedString("%s field is missing", parsedTitle) :
                        this.getField().params.contains("TDFieldOptionValidateOptions") && !this.isValid() ?
                                ApiInstance.activityHelper.getLocalizedString("Insurance plan not recognized. Please enter a recognized plan.") : null;
    }
    @Override
    public boolean isErrorStatus()
    {
        return this.container.isErrorStatus();
    }
    @Override
    public int getBottomMargin()
    {
        return this.field.topMargin;
    }
    @Override
    public void setErrorMessage(@Nullable String errorMessage)
    {
        this.validationHandler.setErrorMessage(errorMessage);
    }
    @Override
    public void setErrorStatus(boolean errorStatus)
    {
        this.container.setErrorStatus(errorStatus);
    }
    //endregion

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        // While the popup is showing, the superclass is told the window still has focus, so focus
        // moving into the popup is not handled as the field losing it.
        super.onWindowFocusChanged(hasWindowFocus || this.isPopupShowing());
    }

    @Override
    public void onEditorAction(int actionCode) {
        switch (actionCode) {
            // Next runs the controller's next-field action; every action code, Next included, then
            // reaches the superclass.
            case EditorInfo.IME_ACTION_NEXT: {
                // Invoke the controller's default field next action method
                this.controller.onFieldNextAction(this.container);

                break;
            }
        }

        // Call the superclass implementation
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean isValid()
    {
        // Without suggestion data any text is valid; otherwise the text must equal a display text
        // exactly, including case.
        if (this.valueMap.keySet().size() < 1)
            return true;
        return this.valueMap.containsKey(this.getText().toString());
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Tab with the list open moves focus to the first row on key up. Both key down and key up
        // still reach the keyboard below.
        if(event.getKeyCode() == KeyEvent.KEYCODE_TAB && this.nextFocusView != null && this.isPopupShowing())
        {
            // Focus moves only on key up, so one Tab press moves it once.
            if (event.getAction() == KeyEvent.ACTION_UP)
            {
                this.nextFocusView.requestFocus();
            }
        }
        else if (controller == null || controller.onFieldKeyEvent(container, event) == false)
        {
            // Reached when the controller is absent or does not handle the key. Back then
            // deactivates the field, notifies the listener and marks the keyboard closed before
            // the superclass sees the key.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Clear the controls' activated status
                this.setActivated(false);

                // Call the OnDeactivationListener if it exists
                if (this.deactivationListener != null)
                    this.deactivationListener.onDeactivate();

                // Clear the keyboard open status on back
                activity.keyboardOpen = false;
            }
        }
        else
        {
            // The controller handled the key, so it is consumed and the superclass never sees it.
            return true;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onAttachedToWindow()
    {
        // The helper is attached here because the parent, which it is added to, is available by
        // the time the view is attached to a window.
        super.onAttachedToWindow();

        // Attach the mock accessibility view
        this.attachMockAccessibilityView();
    }

    @Override
    public void sendAccessibilityEvent(int eventType) {
        if (ApiInstance.isTalkbackEnabled()) {
            // Builds the spoken current value: the localized "Blank." when the text is empty,
            // otherwise the text itself; for example, text "Gold" gives "Current value: Gold. ".
            String currentValue = ApiInstance.activityHelper.getLocalizedString("Current value:") + " " + ApiInstance.activityHelper.getLocalizedString("Blank.") + " ";

            if (getText() != null && getText().toString() != null && !getText().toString().isEmpty()) {
                currentValue = ApiInstance.activityHelper.getLocalizedString("Current value:") + " " + getText().toString() + ". ";
            }
            // Accessibility focus, which is skipped during automated testing, reads the title, the
            // field type, the current value and the activation hint; for title "Plan" and empty
            // text it reads "Plan. Autocomplete. Current value: Blank. Double tap to activate."
            if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting) {
                if (field != null && field.title != null) {
                    announceForAccessibility(field.title + ". " + ApiInstance.activityHelper.getLocalizedString("Autocomplete.") + " " + currentValue + ApiInstance.activityHelper.getLocalizedString("Double tap to activate."));
                } else {
                    announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("Autocomplete.") + " " + currentValue + ApiInstance.activityHelper.getLocalizedString("Double tap to activate."));
                }
            } else if (eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED) {
                // Input focus, which announceSelection also triggers, reads the current value
                // followed by the typing hint.
                announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("Autocomplete.") + " " + currentValue + ApiInstance.activityHelper.getLocalizedString("Editing. Type to filter by text."));
            }
        }
    }

    // Close the drop down when accessibility focus leaves while the popup is not focusable
    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
        // The drop down closes when accessibility focus leaves the field while the popup is still
        // non-focusable, meaning the helper has not moved focus into the list since the last
        // dismissal.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            if (this.popupWindow != null && !this.popupWindow.isFocusable()) {
                dismissDropDown();
            }
        }

        super.sendAccessibilityEventUnchecked(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Locked fields ignore touches: false is returned without the superclass handling the
        // event.
        if (this.field.params.contains("TDFieldOptionLocked"))
        {
            return false;
        }
        else
        {
            // Call the OnActivationListener if it exists
            if (this.activationListener != null && this.isFocused())
                this.activationListener.onActivate();

            // The activation listener runs only for touches on a field that is already focused;
            // the touch is then handled normally.
            return super.onTouchEvent(event);
        }
    }

    public ArrayList<String> processAutocompleteData(boolean sort) {
        ArrayList<String> dataElements = new ArrayList<>();
        try {
            // Reads the array under the field's name; each element must hold "text" and "value"
            // strings.
            JSONObject apiScreenData = (JSONObject)((JSONArray)controller.screenData.data.get("screen_data")).get(0);
            JSONArray dataObjects = apiScreenData.getJSONArray(this.field.name);
            // valueMap is rebuilt from scratch on each call.
            valueMap.clear();
            for (int i = 0; i < dataObjects.length(); i++) {
                JSONObject dataObject = dataObjects.getJSONObject(i);
                String text = dataObject.getString("text");
                // Repeated texts are skipped, so the first element's value wins; elements (b, 2),
                // (A, 1) and (b, 3) give the list [b, A] and map b to 2.
                if (!dataElements.contains(text)) {
                    dataElements.add(text);
                    valueMap.put(text, dataObject.getString("value"));
                }
            }
            // Sorting runs after the map is filled and only reorders the list; the example above
            // becomes [A, b].
            if (sort) {
                Collections.sort(dataElements, new Comparator<String>() {
                    @Override
                    public int compare(String a, String b) {
                        return a.compareToIgnoreCase(b);
                    }
                });
            }
        } catch (JSONException e) {
            // On a JSON error, the texts read before it stay in the list and the map, and the list
            // is still stored and returned.
            e.printStackTrace();
        }

        this.setAutocompleteFieldData(dataElements);

        return dataElements;
    }

    /**
     * Sets the listener object that receives the onActivate callback when this view is activated
     */
    public void setOnActivatedListener(ActivationListener listener)
    {
        this.activationListener = listener;
    }

    public void setOnDeactivatedListener(DeactivationListener listener)
    {
        this.deactivationListener = listener;
    }

    // Announce the opened drop down and point the focus order at its first item
    @Override
    public void showDropDown() {
        // The superclass opens the popup first, so its content view exists for the announcement.
        super.showDropDown();

        if (this.popupWindow != null)
        {
            View view = this.popupWindow.getContentView();
            if (view != null && this.dropDownOpen == false)
            {
                this.dropDownOpen = true;

                view.announceForAccessibility(ApiInstance.activityHelper.getLocalizedString("Dropdown Open"));
            }
        }

        // Redirects focus moves from the field to the first row, once a row has been bound.
        if (this.nextFocusView != null)
        {
            this.setNextFocus(this.nextFocusView.getId());
        }

        // The helper becomes reachable only while the list is open, and its actions are forwarded
        // to the first row.
        if (this.mockAccessibilityView != null)
        {
            // Show the mock accessibility view
            this.mockAccessibilityView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    public List<String> getDropDownItems()
    {
        return this.dropDownItems;
    }
}
