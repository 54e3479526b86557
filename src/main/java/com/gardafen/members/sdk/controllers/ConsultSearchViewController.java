/*
 * Runs a search screen whose single search field picks an entry from that field's "search_data"
 * list, and can fill that field from the device location. Every reload clears filteredArray and
 * rebuilds it: a "Current Location" row goes at index 0, followed by the entries whose text
 * contains the query. Choosing row 0 starts the location flow, and choosing any other row stores
 * that entry's value in selectionParams. A received location is reverse-geocoded on a background
 * thread and matched against country codes or state and province names, and the UI updates are
 * posted back to the main handler. ApiInstance.userInteractionEnabled is switched off while
 * geocoding runs, and the branches that end it switch it back on.
 */
package com.gardafen.members.sdk.controllers;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.concurrency.NamedThread;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.controllers.shared.SearchViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.extensions.UrlRequestUtils;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"FieldCanBeLocal"})
public final class ConsultSearchViewController extends SearchViewController {
    public static final String NAME = "ConsultSearchViewController";

    /**
     * Clear the current location runnable
     */
    @NonNull
    public Runnable clearLocationRunnable = () -> clearCurrentLocationInput();

    // Undoes a location attempt. It drops duplicate "Current Location" rows after index 0, blanks
    // the field, stops the spinner and hides the close button. Through clearLocationRunnable it
    // serves as the failure callback for the location handler, the geocoder and a denied
    // permission.
    private void clearCurrentLocationInput() {
        Logger.TDLogI(this, " running clearCurrentLocationInputAction ");

        // Index 0 holds the row inserted by populateFilteredResults, so the scan starts at 1 and
        // leaves that row in place.
        if (this.filteredArray.size() > 1) {
            for (int i = 1; i < filteredArray.size(); i++) {
                if (filteredArray.get(i).optString("text").
                        equals(ApiInstance.activityHelper.getLocalizedString("Current Location")))
                    this.filteredArray.remove(i);
            }
        }

        setSearchFieldTextValue("");
        this.searchField.stopLoading();
        hideCloseButton(searchField);
    }

    /**
     * Start the loading animation
     */
    @NonNull
    public Runnable startLoadingRunnable = () -> startSearchFieldLoading();

    private void startSearchFieldLoading() {
        this.searchField.startLoading();
        hideCloseButton(searchField);
    }

    // Shows the localized "Current Location" text before any fix arrives. The location handler
    // gets startLoadingRunnable to show the spinner and clearLocationRunnable to reset the field,
    // and the third callback is left null.
    private void requestCurrentLocation(BaseViewController consultSearchVC) {
        // set up search field with the 'current location' text for UX purposes
        this.setSearchFieldTextValue(ApiInstance.activityHelper.getLocalizedString("Current Location"));
        // let locationHandler handle getting the current location
        mainAct.locationHandler.getCurrentPreciseLocation(consultSearchVC, startLoadingRunnable, null, clearLocationRunnable);
    }

    // Views that are not a FormTextFieldContainer are ignored. The icon size is 23 / 2 = 11.5
    // units times the screen density, rounded. For example, density 2.0 gives 23 pixels and
    // density 3.0 gives 34.5, which rounds to 35.
    public final void applyLocationIcon(View fieldView) {
        // Set location icon on the left side
        if (!(fieldView instanceof FormTextFieldContainer)) return;
        FormTextFieldContainer textFieldContainer = (FormTextFieldContainer) fieldView;
        textFieldContainer.setLeftIconDrawable(R.drawable.icn_location, Math.round(23 / 2.0f * ApiInstance.density), 0);
    }

    // Appends to filteredArray and never clears it, so it relies on reloadData clearing the list
    // first. The query first loses the " current_location" suffix that decorated text carries. It
    // is then reduced to "" when the keyboard is closed, or when it is just the "Current Location"
    // label, and an empty query lets every entry through.
    public final void populateFilteredResults(final String query, final ArrayList<JSONObject> fullArray) {
        // ----------------
        // 1. Filter list for what's inside
        // ----------------
        String modifiedQuery = query.replace(" " + ApiInstance.activityHelper.getLocalizedString("current_location"), "");
        // With the keyboard closed the shown text is a finished choice rather than a filter, so
        // the full list is offered.
        if (activity.keyboardOpen)
            modifiedQuery = modifiedQuery.equals(ApiInstance.activityHelper.getLocalizedString("Current Location")) ? ""
                    : modifiedQuery;
        else modifiedQuery = "";

        // ----------------
        // 2. Insert "current location" cell
        // ----------------

        JSONObject currentLocationOption = new JSONObject();
        // The add sits in the same try as the puts, so if either put throws, no location row is
        // inserted and index 0 becomes a data entry.
        try {
            currentLocationOption.put("text", ApiInstance.activityHelper.getLocalizedString("Current Location"));
            currentLocationOption.put("value", ApiInstance.activityHelper.getLocalizedString("Current Location"));
            // Index 0 is what onRowSelected treats as the location request and what
            // getTextForIndex returns for the first row.
            filteredArray.add(0, currentLocationOption);

        } catch (Exception ignored) {
        }


        // ----------------
        // 3. Populate search data
        // ----------------


        for (JSONObject dataObj : fullArray) {
            // optString gives "" for a missing "text", and such an entry matches only an empty
            // query. Lowercasing with Locale.ENGLISH keeps the comparison independent of the
            // device locale. For example, query "tex" keeps "Texas" but not "Ohio".
            String t = dataObj.optString("text");
            if (t.toLowerCase(Locale.ENGLISH).contains(modifiedQuery.toLowerCase(Locale.ENGLISH)))
                filteredArray.add(dataObj);
        }

        // ----------------
        // 4. If current location is in the filtered array, lets cut it otherwise we will have 2 of these
        // ----------------
        if (filteredArray.size() <= 1) return;
        // Starting at 1 keeps the inserted row and removes a data entry whose text equals the same
        // label, so the label appears once.
        for (int i = 1; i < filteredArray.size(); i++) {
            if (filteredArray.get(i).optString("text").
                    equals(ApiInstance.activityHelper.getLocalizedString("Current Location")))
                filteredArray.remove(i);
        }
    }

    // w/ current location
    public final void setDecoratedLocationText(final FormTextFieldContainer fieldView, String text) {
        // ----------------
        // 1. String building with field text and 'current location'
        // ----------------
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // The length of the plain text marks where the bold span ends and the suffix span begins.
        // For example, "Texas" gives 5: characters 0 to 5 are bold, and everything from 5,
        // including the added space and the localized suffix, is light italic.
        final int fieldTextLength = spannableString.length();
        spannableString.append(" ");
        spannableString.append(ApiInstance.activityHelper.getLocalizedString("current_location"));

        // ----------------
        // 2. Span formatting
        // ----------------

        spannableString.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().inBold().getTypeface()), 0, fieldTextLength, 0);
        spannableString.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().inLight().inItalics().getTypeface()),
                fieldTextLength, spannableString.length(), 0);

        // ----------------
        // 3. Set field text
        // ----------------

        if (fieldView == this.searchField)
            this.setSearchFieldTextValue(spannableString);
        else
            fieldView.setDecoratedText(spannableString);
    }

    // Geocoder.getFromLocation blocks on a lookup, so the work runs on a named background thread.
    // Every view change is posted back through mainAct's handler.
    public final void geocodeCurrentLocation(Location currentLocation) {
        // ----------------
        // 1. Set location image bounds
        // ----------------
        this.searchField.getLeftIcon().setAdjustViewBounds(false);
        // ----------------
        // 2. Do geocoding
        // ----------------
        NamedThread.Factory.create(new Runnable() {
            @Override
            public void run() {
                // User interaction stays disabled until one of the branches below re-enables it.
                ApiInstance.userInteractionEnabled = false;
                // current user location has been retrieved, get current state and find matching search result

                if (!isSearchEmptyOrCurrentLocation()) {
                    // When the field already holds other text, the geocoded result is discarded
                    // and only the spinner and close button are reset.
                    ApiInstance.userInteractionEnabled = true;
                    mainAct.getHandler().post(() -> {
                        searchField.stopLoading();
                        hideCloseButton(searchField);
                    });
                    return;
                }

                Geocoder geocoder = new Geocoder(mainAct);
                // isPresent reports whether the platform has a geocoding backend at all. Without
                // one, the else branch resets the field.
                if (Geocoder.isPresent()) {
                    Logger.TDLogI(this, " Geocoder is present");
                    try {
                        // Up to 10 addresses are requested, but only the first is read, for its
                        // admin area, country name and country code.
                        List<Address> addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 10);
                        Logger.TDLogI(this, " Geocoder returned " + addresses + " addresses");
                        JSONArray searchDataArray = getSearchDataArray(searchField);
                        // With no address or no search data there is nothing to match, so the
                        // field is cleared instead of being left on the label.
                        if (addresses == null || addresses.size() == 0 || searchDataArray == null) {
                            // nothing to match against, restore the field and user interaction
                            ApiInstance.userInteractionEnabled = true;
                            mainAct.getHandler().post(clearLocationRunnable);
                            return;
                        }

                        // adminArea is captured before posting so the main-thread block can match
                        // it against both this field and a separate state field.
                        final String adminArea = addresses.get(0).getAdminArea();
                        Logger.TDLogI(this, " Geocoder, resolved state: " + adminArea);

                        mainAct.getHandler().post(() -> {
                            String bestMatchText = "";
                            String bestMatchValue = "";
                            // The field name picks the matching rule. "country_cd" compares the
                            // geocoded country code with entry values, while "state" or "province"
                            // compares adminArea with entry texts. Any other name finds no match,
                            // so only the spinner and close button are reset.
                            final boolean isCountryField = searchField.getField().name.equals("country_cd");

                            if (isCountryField) { // If we're looking to resolve a country, match by country code
                                String resolvedCountryName = addresses.get(0).getCountryName();
                                String countryCode = addresses.get(0).getCountryCode(); // This will return "US" while the field data will say "USA"
                                Logger.TDLogI(this, " Geocoder, resolved country: " + resolvedCountryName);

                                // let's see if country resolved is found in the data from field...
                                for (int i = 0; i < searchDataArray.length(); i++) {
                                    JSONObject o = searchDataArray.optJSONObject(i);
                                    if (o != null) {
                                        String t = o.optString("text");
                                        String v = o.optString("value");
                                        if (countryCode != null && !v.isEmpty()) {
                                            // Codes otherwise need to equal the value ignoring
                                            // case, so "ca" matches "CA". The "US" to "USA" case
                                            // lets a two-letter code match a three-letter entry
                                            // value.
                                            if (countryCode.equalsIgnoreCase(v) || (countryCode.equalsIgnoreCase("US") && v.equalsIgnoreCase("USA"))) {
                                                bestMatchText = t;
                                                bestMatchValue = v;
                                                Logger.TDLogI(this, " Geocoder, found matching country: " + bestMatchText + " - " + bestMatchValue);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else if (searchField.getField().name.equals("state") || searchField.getField().name.equals("province")) {
                                // Here we will use just the state/province!
                                for (int i = 0; i < searchDataArray.length(); i++) {
                                    JSONObject o = searchDataArray.optJSONObject(i);
                                    if (o != null) {
                                        String t = o.optString("text");
                                        if (adminArea != null && !t.isEmpty() && adminArea.equalsIgnoreCase(t)) {
                                            bestMatchText = t;
                                            bestMatchValue = o.optString("value");
                                            Logger.TDLogI(this, " Geocoder, found matching state/province: " + bestMatchText + " - " + bestMatchValue);
                                            break;
                                        }
                                    }
                                }
                            }


                            // An empty bestMatchText means no entry matched, so the field keeps
                            // whatever text it had.
                            if (!bestMatchText.isEmpty()) {
                                // let's set the value alongside with the visual text
                                boolean valueSame = searchField.getFieldValue().equals(bestMatchValue);
                                setDecoratedLocationText(searchField, bestMatchText);
                                // Conditional field observation is re-run only when the matched
                                // value differs from the field's value before decoration.
                                if (!valueSame) observeFieldsWithConditionals(screenData);

                                // Let's update both state and country fields if applicable
                                if (isCountryField) {
                                    // Let's find state / province fields dynamically
                                    FormTextFieldContainer stateField = null;
                                    // Takes the first key containing "state" whose view is a
                                    // FormTextFieldContainer, so a country match can also fill a
                                    // state field on the same screen.
                                    for (String k : fields.keySet()) {
                                        if (!k.contains("state")) continue;
                                        View v = fields.get(k);
                                        if (v instanceof FormTextFieldContainer) {
                                            stateField = (FormTextFieldContainer) v;
                                            break;
                                        }
                                    }
                                    // if we have a field state here, let's try to find a match now
                                    if (stateField != null) {
                                        JSONArray stateSearchDataArray = getSearchDataArray(stateField);
                                        if (stateSearchDataArray != null) {
                                            // let's see if adminArea resolved matches any state in the data from field...
                                            for (int i = 0; i < stateSearchDataArray.length(); i++) {
                                                JSONObject o = stateSearchDataArray.optJSONObject(i);
                                                if (o != null) {
                                                    String t = o.optString("text");
                                                    if (adminArea != null && !t.isEmpty() && adminArea.equalsIgnoreCase(t)) {
                                                        Logger.TDLogI(this, " Geocoder, found matching state/province for state field: " + bestMatchText + " - " + bestMatchValue);
                                                        // Only the decorated text of the state field is set
                                                        // here, using the geocoded adminArea rather than the
                                                        // entry's own text.
                                                        setDecoratedLocationText(stateField, adminArea);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs whether or not a match was found, ending the loading state
                            // started in onLocationReceived.
                            hideCloseButton(ConsultSearchViewController.this.searchField);
                            ConsultSearchViewController.this.searchField.stopLoading();
                            ApiInstance.userInteractionEnabled = true;
                        });

                    } catch (IOException ex) {
                        // A lookup failure resets the field through the main handler, just like an
                        // empty result.
                        Logger.TDLogE(this, " CurrentLocationGeocoder error: " + ex.getMessage());
                        ApiInstance.userInteractionEnabled = true;
                        mainAct.getHandler().post(clearLocationRunnable);
                    }
                } else {
                    ApiInstance.userInteractionEnabled = true;
                    mainAct.getHandler().post(clearLocationRunnable);
                }
            }
        }, "ConsultSearchViewController_runCurrentLocationGeocoder").start();
    }

    // True when the field is empty or its text contains the localized "Current Location" label,
    // compared in lower case. For example, "" and "current location" return true, and "Texas"
    // returns false.
    public final boolean isSearchEmptyOrCurrentLocation() {
        String query = searchField.getText();
        query = query.toLowerCase();
        String currentLocationText = ApiInstance.activityHelper.getLocalizedString("Current Location");
        currentLocationText = currentLocationText.toLowerCase();
        return searchField.getText().isEmpty() || query.contains(currentLocationText);
    }

    // The field text, without the location suffix, must equal some entry text, ignoring case. Entries are read from
    // searchField's data, and a missing "text" or a non-object entry throws JSONException.
    public final boolean isTextInSearchData(FormTextFieldContainer fieldView) throws JSONException {
        JSONArray searchDataArray = getSearchDataArray(searchField);
        // Removes the space and localized suffix added by setDecoratedLocationText, so a decorated
        // "Texas" compares equal to the entry text "Texas".
        String fieldText = fieldView.getText().replace(" " + ApiInstance.activityHelper.getLocalizedString("current_location"), "");

        boolean contains = false;
        for (int i = 0; i < searchDataArray.length(); i++) {
            String arrayText = searchDataArray.getJSONObject(i).getString("text");
            if (arrayText.equalsIgnoreCase(fieldText)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    // Search fields added later only get the location icon here.
    private void bindSearchFieldFrom(Field field) {
        // Apply location icon for adaptive search field
        applyLocationIcon(field.view);
    }

    // Returns null for a null view, or when the field's "search_data" is anything other than a
    // JSONArray. Callers treat null as "no entries".
    public final JSONArray getSearchDataArray(@Nullable FormTextFieldContainer fieldView) {
        if (fieldView == null) return null;
        JSONArray searchDataArray = null;

        Field field = fieldView.getField();
        Object searchData = Misc.fieldDataObject(field, "search_data");

        if (searchData instanceof JSONArray)
            searchDataArray = (JSONArray) searchData;

        return searchDataArray;
    }

    // A missing close button is tolerated, so this can be called on any field container.
    public final void hideCloseButton(@NonNull FormTextFieldContainer fieldView) {
        View closeButton = fieldView.getCloseButton();
        if (closeButton != null) closeButton.setVisibility(View.GONE);
    }

    @Override
    public void onStart(@NonNull ScreenActivityType activityType, @Nullable HashMap<ScreenTransitionDataKey, Object> data) {
        super.onStart(activityType, data);
        // A null or empty value counts as absent. Only then is the location requested
        // automatically, and only after the location handler reports the app ready.
        boolean searchFieldValueExists = searchField.getFieldValue() != null && !searchField.getFieldValue().isEmpty();
        Logger.TDLogI(this, " onStart, searchFieldValueExists: " + searchFieldValueExists);
        if (!searchFieldValueExists) {
            mainAct.locationHandler.isAppReadyToUseLocation(() -> {
                requestCurrentLocation(ConsultSearchViewController.this);
            }, null);
        }
    }

    @Override
    public void onRowSelected(int rowIndex) {
        // Row 0 is the location row inserted by populateFilteredResults, so it starts the location
        // checks with clearLocationRunnable as the fallback. Any other row maps the field name to
        // the entry's "value" in selectionParams and shows its "text".
        if (rowIndex == 0) {
            mainAct.locationHandler.performLocationChecks(clearLocationRunnable, this);
        } else {
            HashMap<String, Object> nonEmptyTextValueMap = new HashMap<>();
            nonEmptyTextValueMap.put(searchField.getField().name, filteredArray.get(rowIndex).optString("value"));
            selectionParams = new JSONObject(nonEmptyTextValueMap);
            setSearchFieldTextValue(filteredArray.get(rowIndex).optString("text"));
        }

        // After either branch, editing stops and the list is rebuilt with an empty query before
        // the results view is hidden.
        stopEditing();
        reloadData("");
        hideResultsView();
    }

    @Override
    public void onLocationReceived(@NonNull Location location) {
        super.onLocationReceived(location);
        Logger.TDLogI(this, " onLocationReceived: " + location);
        searchField.startLoading();
        hideCloseButton(searchField);
        // Geocoding runs asynchronously, so the location data is added to urlRequest before any
        // match is applied to the field.
        geocodeCurrentLocation(location);

        UrlRequestUtils.addLocationData(urlRequest, location);
    }

    @Override
    public void onLocationPermissionGranted() {
        Logger.TDLogI(this, " location permission granted");
        // Repeats the fetch made by requestCurrentLocation, but leaves the field text as it is.
        mainAct.locationHandler.getCurrentPreciseLocation(this, startLoadingRunnable, null, clearLocationRunnable);
    }

    @Override
    public void onLocationPermissionDenied() {
        super.onLocationPermissionDenied();
        Logger.TDLogE(this, " location permissions DENIED");
        // Runs the reset directly rather than posting it.
        clearLocationRunnable.run();
    }

    @Override
    public void handleAction(Action action, Field field) {
        // Actions that do not need validation skip the field checks entirely, after focus is
        // cleared.
        if (action != null && !action.needsValidation) {
            searchField.clearFocus();
            super.handleAction(action, field);
        } else {
            boolean fieldHasValidText = false;
            // Despite its name, this flag is true when a field is given and the search field's
            // value is null, empty or the "Current Location" label. In that case only
            // validateFieldCompletion(field) runs, and the action is not passed on here.
            boolean fieldHasValue = field != null && (searchField.getFieldValue() == null || searchField.getFieldValue().isEmpty() || searchField.getFieldValue().equals(ApiInstance.activityHelper.getLocalizedString("Current Location")));

            if (fieldHasValue) {
                validateFieldCompletion(field);
            } else {
                try {
                    // A JSONException leaves the flag false, so malformed search data shows the
                    // invalid-field error.
                    fieldHasValidText = isTextInSearchData(searchField);
                } catch (JSONException ignored) {
                }

                if (fieldHasValidText) {
                    super.handleAction(action, field);
                } else {
                    String fieldName = searchField.getField().title;
                    // The error text is built from the field's title through the localized "%s
                    // field is invalid" format.
                    String message = ApiInstance.activityHelper.getLocalizedString("%s field is invalid", fieldName);
                    mainAct.showError(message);
                }
            }
        }
    }

    @Override
    public String getTextForIndex(int index) {
        // Reads from the filtered list, so index 0 is the "Current Location" row whenever its
        // insertion succeeded.
        return this.filteredArray.get(index).optString("text");
    }

    /**
     * Insert current location dummy value
     */
    @SuppressWarnings("unused")
    public void insertCurrentLocationInFrontOfArray(ArrayList<JSONObject> fullArray) {
        // Unlike populateFilteredResults, the add is outside the try, so the caller's list always
        // gains a row at index 0, even if a put failed.
        JSONObject currentLocationOption = new JSONObject();
        try {
            currentLocationOption.put("text", ApiInstance.activityHelper.getLocalizedString("Current Location"));
            currentLocationOption.put("value", ApiInstance.activityHelper.getLocalizedString("Current Location"));
        } catch (Exception ignored) {
        }
        fullArray.add(0, currentLocationOption);
    }

    /**
     * Reload data and populate results
     */
    @Override
    public void reloadData(String query) {
        // Cleared first because populateFilteredResults only appends. The adapter is notified
        // before the superclass reload runs.
        this.filteredArray.clear();
        ArrayList<JSONObject> fullArray = new ArrayList<>();

        JSONArray searchDataArray = getSearchDataArray(searchField);
        if (searchDataArray != null)
            for (int i = 0; i < searchDataArray.length(); i++)
                fullArray.add(searchDataArray.optJSONObject(i));

        this.populateFilteredResults(query, fullArray);
        this.searchResultsAdapter.notifyDataSetChanged();

        super.reloadData(query);
    }

    /**
     * Apply saved value to search fields using the matching search data text.
     */
    @Override
    public void applySavedValueToFieldView(Field field) {
        // Only search fields that are text containers are handled here. The saved value is looked
        // up among entry values, and the matching entry's text is passed to
        // setSearchFieldTextValue. For example, a saved "TX" with entry
        // {"text":"Texas","value":"TX"} shows "Texas", and with no match nothing is set.
        if (field.params.contains("TDFieldOptionSearch") &&
                field.view instanceof FormTextFieldContainer) {
            final FormTextFieldContainer fieldView = (FormTextFieldContainer) field.view;
            // Saved values are looked up by field name within the current screen's name.
            Object value = savedFieldValueForFieldName(field.name, screenData.name);
            {

                JSONArray searchDataArray = getSearchDataArray(fieldView);
                if (value instanceof String && searchDataArray != null) {
                    for (int i = 0; i < searchDataArray.length(); i++) {
                        JSONObject o = searchDataArray.optJSONObject(i);
                        if (o != null) {
                            String v = o.optString("value");
                            if (!v.isEmpty() && v.equals(value)) {
                                String t = o.optString("text");
                                setSearchFieldTextValue(t);
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            super.applySavedValueToFieldView(field);
        }
    }

    @Override
    public void setupScreenWithData(Screen screenData) {
        // The icon is applied after the superclass setup has run.
        super.setupScreenWithData(screenData);

        // Apply location icon to top search field
        applyLocationIcon(this.searchField);
    }

    @Override
    public void onDropDownFieldsInserted(List<Field> newFields) {
        super.onDropDownFieldsInserted(newFields);
        for (final Field field : newFields) {
            // Posting to the main handler queues the icon binding, so it runs after this call
            // returns rather than during the insertion.
            if (field.params.contains("TDFieldOptionSearch") && field.view instanceof FormTextFieldContainer)
                mainAct.getHandler().post(() -> {
                    bindSearchFieldFrom(field);
                });
        }
    }

    // The field suffix is stripped from the parameters of each search field. For example, "Texas"
    // followed by a space and the localized "current_location" text becomes "Texas". Only String
    // parameters are changed, and they are read from and written back to urlRequest.params.
    @Override
    public URLRequest buildURLRequest() {
        // Super default build
        URLRequest request = super.buildURLRequest();
        // strip the 'current location' suffix from search field values
        for (String fieldName : this.fields.keySet()) {
            View view = this.fields.get(fieldName);
            if (!(view instanceof FormTextFieldContainer)) continue;
            FormTextFieldContainer fieldView = (FormTextFieldContainer) view;
            if (fieldView.getField().params.contains("TDFieldOptionSearch")) {
                Object text = urlRequest.params.get(fieldView.getField().name);
                if (text instanceof String) {
                    text = ((String) text).replace(" " + ApiInstance.activityHelper.getLocalizedString("current_location"), "");
                    urlRequest.params.put(fieldView.getField().name, (String) text);
                }
            }
        }
        return request;
    }
}
