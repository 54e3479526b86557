/*
 * Runs a pharmacy search screen: picking a mode in the "searchBy" drop-down sets field icons and
 * clears or fills the list, and a search starts from text input or the "pushMapScreen:" selector.
 * Zip and city searches build parameter maps from form fields, while the location search waits for
 * the permission and location callbacks. SearchPharmaciesTask posts the parameters, hidden fields
 * and member id to the search endpoint in the background, then on the UI thread stores the parsed
 * pharmacies, builds rows and pushes the map screen, or offers to add a pharmacy manually.
 * searchResults and recentPharmacies are shared by every path, and preparePharmaciesList draws
 * rows from searchResults whenever it is non-empty. A tapped row is checked against the patient's
 * "state" request parameter before the selection goes through.
 */
package com.gardafen.members.sdk.controllers;

import android.location.Location;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.concurrency.UtilsKt;
import com.gardafen.members.sdk.ActivityHelper;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Conditional;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Pharmacy;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.ListViewAction;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.PharmacySearchKt;
import com.gardafen.members.sdk.utils.PharmacyUtils;
import com.gardafen.members.sdk.utils.UrlParamsUtils;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.FormTextFieldContainer;
import com.gardafen.members.sdk.views.rows.TableRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public class PharmacySearchViewController extends ListViewController
{
	public static final String NAME = "PharmacySearchViewController";
	public static final String CURRENT_LOCATION_LABEL = "Current Location";

	//Pharmacies
	public ArrayList<Pharmacy> 		searchResults         	= new ArrayList<>();
	/**
	 * Holds the pharmacies parsed from the screen's "screen_data" by setDataRows; used for rows
	 * only while searchResults is empty.
	 */
	public ArrayList<Pharmacy> 		recentPharmacies 		= new ArrayList<>();

	/**
	 * Set to true by SearchPharmaciesTask.onPostExecute; together with searchType it decides
	 * footer visibility in updateTableFooter.
	 */
	public boolean 					searchCompleted;
	/**
	 * Assigned in setupScreenWithData only when the "searchBy" field's view is a
	 * FormTextFieldContainer, so every reader checks it for null.
	 */
	@Nullable
	public FormTextFieldContainer searchTypeField;

	public enum SEARCH_TYPE
	{
		NO_SELECTION,

		//Drop down option
		RECENT,
		CURRENT_LOCATION,		//Field
		ZIPCODE,				//Field
		CITYSTATE				//Field
		;

		/**
		 * Maps the drop-down labels to modes; any other text, including an empty string, gives
		 * NO_SELECTION, and a null argument makes the String switch throw NullPointerException.
		 */
		public static SEARCH_TYPE fromString(String str)
		{
			switch(str)
			{
				case "Recent Pharmacies":	return RECENT;
				case "Current Location":	return CURRENT_LOCATION;
				case "Zip Code":			return ZIPCODE;
				case "City/State":			return CITYSTATE;
				default:					return NO_SELECTION;
			}
		}
	}

	@Override
	public String footerHeaderText()
	{
		return "";
	}

	@Override
	public String footerAddText()
	{
		return "";
	}

	/**
	 * Localized text explaining why location access is requested.
	 */
	@Override
	public String locationAlertMessage()
	{
		return ApiInstance.activityHelper.getLocalizedString("Allowing location services will make it easier to find your local pharmacy.");
	}

	/**
	 * Filled from the "state" request parameter in onStart and used as the state part of the
	 * location, zip and city search parameters.
	 */
	public String stateCode = "";
	/**
	 * Set from the city input in searchByCity just before buildCityParams reads it.
	 */
	public String searchAddress = "";

	/**
	 * Updated on each drop-down change and read by handleInput, doSearch2, updateTableFooter and
	 * the background task.
	 */
	public SEARCH_TYPE searchType = SEARCH_TYPE.NO_SELECTION;

	@Override
	public void onStart(@NonNull final ScreenActivityType screenActivityType, @Nullable final HashMap<ScreenTransitionDataKey,Object> dataMappings)
	{
		super.onStart(screenActivityType, dataMappings);
		// Forgets any row tapped during an earlier visit so validateFieldCompletion does not check
		// it.
		lastClickedRow = null;

        // The instanceof test skips missing and non-String values; stateCode then keeps its
        // current value.
        if(this.urlRequest.params.get("state") instanceof String)
        {
			stateCode = (String)this.urlRequest.params.get("state");
        }
	}

	@Override
	public void setupScreenWithData(Screen screen)
	{
		// Prefills every conditional field named "state" from the request before
		// super.setupScreenWithData(screen) runs, so the base setup already sees the text.
		for(Conditional conditional : screen.conditionals)
		{
			for(Field field : conditional.fields)
			{
				if(field.name.equals("state") && this.urlRequest.params.containsKey("state"))
				{
					field.text = this.urlRequest.params.get("state").toString();
				}
			}
		}
		super.setupScreenWithData(screen);

		// Looked up after the base setup and used only when its view is a FormTextFieldContainer;
		// the pre-selection callback feeds back into dropDownItemSelected through preSelectOption.
		Field field = Field.getFieldByName(screen.fields, "searchBy");
		if(field != null && field.view != null && field.view instanceof FormTextFieldContainer)
		{
			searchTypeField = (FormTextFieldContainer) field.view;
			PharmacySearchKt.handlePreSelectedOption(field, searchTypeField, this::preSelectOption);
		}
		// Every row impression reported by the scroll view is sent to
		// trackBrandedPharmacyImpression.
		rootScrollView.setTableRowImpressionsListener((row) -> trackBrandedPharmacyImpression(row));
	}

	/**
	 * Sends the same fixed analytics event whatever row is passed, and does nothing when no
	 * ActivityHelper is set.
	 */
	public static void trackBrandedPharmacyImpression(TableRow row) {
		ActivityHelper activityHelper = ApiInstance.activityHelper;
		if (activityHelper != null) {
			activityHelper.trackEvent("Branded Pharmacy", "PharmacySearch", "cvs");
		}
	}

	/**
	 * Adapts dropDownItemSelected to the Kotlin callback type; the Unit result is always null.
	 */
	@Nullable
	private Unit preSelectOption(String value, Integer index) {
		Logger.TDLogI(this, "Pre-selecting option: $selection");
		this.dropDownItemSelected(searchTypeField, value, index);
		return null;
	}

	@Override
	public void dropDownItemSelected(final FormTextFieldContainer fieldView, final String item, final int itemIndex)
	{
		// Only changes to the search-type drop-down are handled here; other drop-downs get just
		// the base behaviour.
		super.dropDownItemSelected(fieldView, item, itemIndex);

		if(searchTypeField != null && fieldView == searchTypeField)
		{
			// Each mode change restarts paging at 20 rows, the same limit the zip and city
			// searches set.
			rowLimit = 20;

			// searchType is updated before the animation check, so a later search still uses the
			// new mode even when the table update below is skipped.
			searchType = SEARCH_TYPE.fromString(searchTypeField.getFieldValue());

			if(this.navigationController.isAnimating)
			{
				return;
			}

			clearTable();

			// Selecting the current-location mode only sets icons; the location search itself
			// starts from doSearch2.
			if(searchTypeField.getFieldValue().equals(CURRENT_LOCATION_LABEL))
			{
				setupCurrentLocationIcon(fieldView);
			}
			else if(searchTypeField.getFieldValue().equals("Zip Code"))
			{
				setupZipRadiusIcon(fieldView);
			}
			else if(searchTypeField.getFieldValue().equals("City/State"))
			{
				setupCityRadiusIcon(fieldView);
			}
			else if(searchTypeField.getFieldValue().equals("Recent Pharmacies"))
			{
				showRecentPharmacies();
			}
			else if(searchTypeField.getFieldValue().isEmpty())
			{
				clearSearchResults(fieldView);
			}

			// Recomputed because both searchCompleted and the new searchType decide footer
			// visibility.
			updateTableFooter();
		}
	}

	/**
	 * Icon offsets are scaled by screen density: at density 2 the icon gets 20 and -8. Unlike the
	 * zip and city variants, this one accepts a null fieldView.
	 */
	public final void setupCurrentLocationIcon(FormTextFieldContainer fieldView)
	{
		if(fieldView != null)
		{
			fieldView.setLeftIconDrawable(R.drawable.icn_location_1, Math.round(10 * ApiInstance.density), -Math.round(4 * ApiInstance.density));
		}
		// The radius field is matched by its exact name, so only the "currentLocation.radius"
		// spelling gets the icon.
		for(Field field : screenData.fields)
		{
			if(field.name.equals("currentLocation.radius"))
			{
				if(field.view != null && field.view instanceof FormTextFieldContainer)
				{
					((FormTextFieldContainer)field.view).setLeftIconDrawable(R.drawable.icn_radius, Math.round(10 * ApiInstance.density), -Math.round(4 * ApiInstance.density));
				}
			}
		}
	}

	/**
	 * Hides the drop-down's left icon and puts the radius icon on the "zipcode.radius" field;
	 * fieldView must not be null.
	 */
	public final void setupZipRadiusIcon(FormTextFieldContainer fieldView)
	{
		fieldView.getLeftIcon().setVisibility(View.GONE);
		for(Field field : screenData.fields)
		{
			if(field.name.equals("zipcode.radius"))
			{
				if(field.view != null && field.view instanceof FormTextFieldContainer)
				{
					((FormTextFieldContainer)field.view).setLeftIconDrawable(R.drawable.icn_radius, Math.round(10 * ApiInstance.density), -Math.round(4 * ApiInstance.density));
				}
			}
		}
	}

	/**
	 * Same as setupZipRadiusIcon but for the "city.radius" field.
	 */
	public final void setupCityRadiusIcon(FormTextFieldContainer fieldView)
	{
		fieldView.getLeftIcon().setVisibility(View.GONE);
		for(Field field : screenData.fields)
		{
			if(field.name.equals("city.radius"))
			{
				if(field.view != null && field.view instanceof FormTextFieldContainer)
				{
					((FormTextFieldContainer)field.view).setLeftIconDrawable(R.drawable.icn_radius, Math.round(10 * ApiInstance.density), -Math.round(4 * ApiInstance.density));
				}
			}
		}
	}

	/**
	 * Loads the map screen, shares this screen's request, response and delegate, and passes the
	 * searchResults list under "pharmacies_list_data"; nothing is pushed when loading returns
	 * null.
	 */
	public final void openPharmacyMap()
	{
		PharmacyMapViewController controller = (PharmacyMapViewController)Screen.loadScreenByName(this.activity, "PharmacyMapScreen");
		if (controller != null)
		{
			controller.urlRequest = this.urlRequest;
			controller.urlResponse = this.urlResponse;

			controller.screenData.data.put("pharmacies_list_data", searchResults);
			controller.screenData.delegate = screenData.delegate;
			this.navigationController.pushViewController(controller, true);
		}
	}

	/**
	 * Moves TalkBack focus to the header; it runs as the no-results alert's callback and does
	 * nothing outside TalkBack or during automated testing.
	 */
	public final void focusHeaderForTalkback()
	{
		if (ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting)
		{
			activity.clearLastFocusedView();
			if (header != null) header.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	/**
	 * Rebuilds the list from the screen's own data: getListData may return null, setDataRows
	 * parses it into recentPharmacies and builds the rows, and reloadTable shows them.
	 */
	public final void showRecentPharmacies()
	{
		this.searchResults.clear();
		this.recentPharmacies.clear();
		this.responseData = getListData();
		setDataRows();
		reloadTable();
	}

	/**
	 * Empties both lists and the row data and hides the drop-down icon before clearing the table.
	 */
	public final void clearSearchResults(FormTextFieldContainer fieldView)
	{
		recentPharmacies.clear();
		searchResults.clear();
		this.tableRows.clear();
		fieldView.getLeftIcon().setVisibility(View.GONE);
		this.clearTable();
	}

	/**
	 * Returns null when no location has been fetched; the task then fails early for the
	 * current-location mode. Coordinates are turned into strings, e.g. 40.7 becomes "40.7".
	 */
	public final HashMap buildLocationParams()
	{
		Location lastLocation = mainAct.locationHandler.getLastFetchedLocation();
		Logger.TDLogI(this, " getSearchParamsByLocation: " + lastLocation);

		if (lastLocation != null)
		{
			HashMap params = new HashMap();

			params.put("ForConsult", "true");

			params.put("Address", stateCode);
			params.put("Address|Latitude", lastLocation.getLatitude() + "");
			params.put("Address|Longitude", lastLocation.getLongitude() + "");

			params.put("SearchRadius", getSearchRadius(SEARCH_TYPE.CURRENT_LOCATION) + "");
			params.put("Results", "100");
			return params;
		}

		return null;
	}

	// make the api call to search pharmacies (city/state)
	public final void searchByCity()
	{
		// Field validation runs before the network check, so validation errors show even when
		// offline.
		if(!validateFieldCompletion())
		{
			return;
		}

		if(!Misc.isNetworkAvailable(mainAct))
		{
			displayNoInternetError();
			return;
		}

		// Reads the "city" input; an empty value stops the search without any message.
		View zipCodeInputBox = fields.get("city");
		if(zipCodeInputBox != null && zipCodeInputBox instanceof FormTextFieldContainer)
		{
			FormTextFieldContainer zipCodeInput = (FormTextFieldContainer) zipCodeInputBox;
			if(zipCodeInput.getText().isEmpty())
			{
				return;
			}

			// Rejects any text containing a digit, e.g. "Springfield 2", and shows the error
			// without calling the API.
			if(zipCodeInput.getText().matches(".*\\d+.*"))
			{
				String error;

				// With TalkBack on, the message gets the localized "1 of 1: %s" prefix, the same
				// as in validateFieldCompletion.
				if(ApiInstance.isTalkbackEnabled())
				{
					error = ApiInstance.activityHelper.getLocalizedString("1 of 1: %s", ApiInstance.activityHelper.getLocalizedString("City field can not accept numbers. Please spell out all words."));
				}
				else
				{
					error = ApiInstance.activityHelper.getLocalizedString("City field can not accept numbers. Please spell out all words.");
				}
				activity.showError(error);
				return;
			}

			rowLimit = 20;
			searchAddress = zipCodeInput.getText();
			new SearchPharmaciesTask().execute(buildCityParams());
		}
	}

	// make the api call to search pharmacies (zipcode)
	public final void searchByZip()
	{
		// No empty check is done here; buildZipParams sends an empty zip when the field is
		// missing.
		if(!validateFieldCompletion())
		{
			return;
		}

		if(!Misc.isNetworkAvailable(mainAct))
		{
			displayNoInternetError();
			return;
		}

		rowLimit = 20;
		new SearchPharmaciesTask().execute(buildZipParams());
	}

	/**
	 * Reads the radius chosen for a mode from its radius field and falls back to 5. Names are
	 * compared in lower case, so "currentLocation.radius" matches. For other modes the name stays
	 * empty.
	 */
	public final int getSearchRadius(SEARCH_TYPE searchType)
	{
		String fieldName = "";
		switch(searchType)
		{
			case CURRENT_LOCATION:
				fieldName = "currentlocation.radius";
				break;

			case ZIPCODE:
				fieldName = "zipcode.radius";
				break;

			case CITYSTATE:
				fieldName = "city.radius";
				break;
		}

		int returnValue = 5;	// default

		for(Field field: screenData.fields)
		{
			if(field.name.toLowerCase().equals(fieldName))
			{
				if(field.view != null && field.view instanceof FormTextFieldContainer)
				{
					// Unit words are removed before parsing: "10 miles" gives 10 and "500 meters"
					// gives 500, while text such as "Within 10" fails to parse and gives 5. If
					// several fields match, the last one wins.
					String value = ((FormTextFieldContainer)field.view).getFieldValue().toLowerCase();

					value = value.replace(" miles", "");
					value = value.toLowerCase();
					value = value.replace(" meters", "");

					try
					{
						returnValue = Integer.parseInt(value);
					}
					catch(NumberFormatException e)
					{
						Logger.TDLogE(this, " Search radius format exception");
						returnValue = 5;
					}
				}
			}
		}

		return returnValue;
	}

	/**
	 * Called when a location arrives; after the network check it starts a search built from the
	 * location handler's last fetched location.
	 */
	@Override
	public void onLocationReceived(@NonNull final Location location)
	{
		super.onLocationReceived(location);

		Logger.TDLogI(this, " onLocationReceived: " + location);

		if(!Misc.isNetworkAvailable(mainAct))
		{
			displayNoInternetError();
			return;
		}

		new SearchPharmaciesTask().execute(buildLocationParams());
	}

	// get the user's last known location and perform a search
	@Override
	public void onLocationPermissionGranted()
	{
		Logger.TDLogI(this, " onLocationPermissionGranted()");
		// Asks for the last location and passes the hide and show indicator methods as callbacks;
		// results arrive through onLocationReceived.
		this.mainAct.locationHandler.getLastLocation(this, this::hideSearchingIndicators,this::showSearchingIndicators,null);
	}

	@Override
	public void onLocationPermissionDenied()
	{
		// The base handling runs first; the spinners started for the search are then stopped.
		super.onLocationPermissionDenied();
		Logger.TDLogI(this, " step4 location permissions DENIED");
		hideSearchingIndicators();
	}

	@Override
	public boolean validateFieldCompletion()
	{
		// Extra checks run only when a row was tapped and the base validation passed.
		boolean result = super.validateFieldCompletion();

		if(this.lastClickedRow != null && result)
		{
			Object patientsState = this.urlRequest.params.get("state");
			if(patientsState instanceof String)
			{
				String errorMessage = "";
				// Each row carries its TableRowData under R.id.table_row_key; the raw JSON gives
				// the state, the mail-order flag and the served provinces, and a missing state
				// reads as "".
				String pharmacyState = ((TableRowData) this.lastClickedRow.getTag(R.id.table_row_key)).rawData.optString("Address|State");
				Boolean mailOrder = (((TableRowData)this.lastClickedRow.getTag(R.id.table_row_key)).rawData.optString("mail_order_flg")).equals("Y");
				JSONArray serviceableProvinces = (((TableRowData)this.lastClickedRow.getTag(R.id.table_row_key)).rawData.optJSONArray("serviceable_provinces"));
				String patientsStateLower = ((String)patientsState).toLowerCase(Locale.ENGLISH);

				// A mail-order pharmacy with a provinces list passes when the list's lower-cased
				// JSON text contains the patient's state, e.g. "on" in ["ON","BC"]. Any other
				// pharmacy must be in the same state, compared without case.
				if(mailOrder && serviceableProvinces != null)
				{
					if(!serviceableProvinces.toString().toLowerCase(Locale.ENGLISH).contains(patientsStateLower))
					{
						errorMessage = ApiInstance.activityHelper.getLocalizedString("The pharmacy you've selected doesn't have coverage in your state/province.");
					}
				}
				else if(!patientsStateLower.equals(pharmacyState.toLowerCase(Locale.ENGLISH)))
				{
					errorMessage = ApiInstance.activityHelper.getLocalizedString("The pharmacy you select must be in the same state/province as your visit.");
				}

				if(!errorMessage.isEmpty())
				{
					String e = errorMessage;
					if(ApiInstance.isTalkbackEnabled())
					{
						e = ApiInstance.activityHelper.getLocalizedString("1 of 1: %s", e);
					}
					// On a mismatch the row spinner is stopped and the row forgotten, so the next
					// tap is checked again.
					ListViewController.stopRowActivityIndicatorView(this.lastClickedRow);
					this.lastClickedRow = null;
					activity.showError(e);
					return false;
				}
			}
			else
			{
				// When the patient's state is not a String, no state check is possible; the row
				// spinner starts and the base result is returned.
				ListViewController.startRowActivityIndicatorView(this.lastClickedRow);
				return result;
			}
		}

		return result;
	}

	/**
	 * Starts the spinner on each CallToActionButton that is a direct child of the screen
	 * container; nested buttons are not reached.
	 */
	public final void showSearchingIndicators()
	{
		for(int i = 0; i < this.screenItemsContainer.getChildCount(); ++i)
		{
			View v = this.screenItemsContainer.getChildAt(i);
			if(v instanceof CallToActionButton)
			{
				((CallToActionButton)v).startActivityIndicatorView();
			}
		}
	}

	/**
	 * Counterpart of showSearchingIndicators; stops the same direct-child buttons.
	 */
	public final void hideSearchingIndicators()
	{
		for(int i = 0; i < this.screenItemsContainer.getChildCount(); ++i)
		{
			View v = this.screenItemsContainer.getChildAt(i);
			if(v instanceof CallToActionButton)
			{
				((CallToActionButton)v).stopActivityIndicatorView();
			}
		}
	}

	@Override
	public void actionSuccessCompletion(URLResponse response)
	{
		// When a ListViewAction delegate exists and the response carries no new screens, the
		// delegate is reloaded with the JSON and the modal is closed; the base handling always
		// runs after.
		if(this.screenData.delegate != null)
		{
			if(this.screenData.delegate instanceof ListViewAction)
			{
				if(response.responseScreens.size() == 0)
				{
					((ListViewAction)this.screenData.delegate).reloadWithData(response.responseJSON);
					this.mainAct.navigationController.hideModalScreen(true);
				}
			}
		}
		super.actionSuccessCompletion(response);
	}

	@Override
	public boolean handleInput(final FormTextFieldContainer fieldView)
	{
		// The base result is ignored and true is always returned; only the zip and city modes
		// search on input.
		super.handleInput(fieldView);
		switch (searchType)
		{
			case NO_SELECTION:
				break;
			case RECENT:
				break;
			case CURRENT_LOCATION:
				break;
			case ZIPCODE:
				searchByZip();
				break;
			case CITYSTATE:
				searchByCity();
				break;
		}

		return true;
	}

	/**
	 * Reached through invokeSelector("pushMapScreen:"). The location mode runs permission checks
	 * with this controller as listener, which leads to onLocationPermissionGranted or
	 * onLocationPermissionDenied; the other modes search at once, and recent or unselected do
	 * nothing.
	 */
	public final void doSearch2()
	{
		Logger.TDLogI(this, " doSearch(): " + searchType);

		switch(searchType)
		{
			case CURRENT_LOCATION:
				mainAct.locationHandler.performLocationChecks(this::hideSearchingIndicators, this);
				break;
			case ZIPCODE:
				searchByZip();
				break;
			case CITYSTATE:
				searchByCity();
				break;
		}
	}

	@Override
	public void invokeSelector(String selector)
	{
		if(selector.equals("pushMapScreen:")) { doSearch2(); }
		else
			super.invokeSelector(selector);
	}

	/**
	 * Clears the target list first, so a null response leaves it empty; entries that are not JSON
	 * objects are skipped.
	 */
	public static void setPharmaciesList(JSONArray response, ArrayList<Pharmacy> pharmacyList)
	{
		pharmacyList.clear();

		if(response == null)
		{
			return;
		}

		for(int i=0; i<response.length(); ++i)
		{
			JSONObject pharmacyObj = response.optJSONObject(i);

			if(pharmacyObj != null)
			{
				final Pharmacy modelPharmacy = createPharmacyFromJson(pharmacyObj);
				pharmacyList.add(modelPharmacy);
			}
		}
	}

	/**
	 * Copies the JSON fields into a Pharmacy; optString gives "" for missing keys and keeps the
	 * whole object as rawData for later flags and validation.
	 */
	public static Pharmacy createPharmacyFromJson(JSONObject pharmacyObj)
	{
		final Pharmacy modelPharmacy = new Pharmacy();
		modelPharmacy.rawData = pharmacyObj;
		modelPharmacy.storeName = pharmacyObj.optString("StoreName");
		modelPharmacy.addressLine1 = pharmacyObj.optString("Address|AddressLine1");
		modelPharmacy.addressLine2 = pharmacyObj.optString("Address|AddressLine2");
		modelPharmacy.state = pharmacyObj.optString("Address|State");
		modelPharmacy.zip = pharmacyObj.optString("Address|ZipCode");
		modelPharmacy.primaryPhone = pharmacyObj.optString("PrimaryPhone");
		modelPharmacy.pharmacy_id = pharmacyObj.optString("id");
		modelPharmacy.erxVendorId = pharmacyObj.optString("erx_vendor_id");
		modelPharmacy.erxVendorCode = pharmacyObj.optString("erx_vendor_code");
		modelPharmacy.distance = pharmacyObj.optString("distance"); //miles
		modelPharmacy.city = pharmacyObj.optString("Address|City");
		modelPharmacy.isBranded = pharmacyObj.optString("isBranded");
		String latitude = pharmacyObj.optString("Address|Latitude");
		String longitude = pharmacyObj.optString("Address|Longitude");
		// If the latitude fails to parse, neither lat nor lng is set; if only the longitude fails,
		// lat is kept.
		try {
			modelPharmacy.lat = Double.parseDouble(latitude);
			modelPharmacy.lng = Double.parseDouble(longitude);
		} catch (NumberFormatException ignored) {

		}

		// The address strings are built only when at least one address part is non-empty; the
		// first is appended to addressString and the second is set for accessibility.
		if(!modelPharmacy.addressLine1.isEmpty() || !modelPharmacy.city.isEmpty() || !modelPharmacy.state.isEmpty() || !modelPharmacy.zip.isEmpty())
		{
			String addressString = PharmacyUtils.getFullAddress(modelPharmacy, false); // false for get visible address
			modelPharmacy.addressString.append(addressString);
			modelPharmacy.addressForAccessibilityString = PharmacyUtils.getFullAddress(modelPharmacy, true); //true for accessibility parameter
		}

		return modelPharmacy;
	}

	@Override
	public void addParamsToUrlRequest(URLRequest request)
	{
		super.addParamsToUrlRequest(request);

		// The vendor id and code pair is sent when both keys are present; otherwise only
		// pharmacy_id is sent.
		if(selectedData.containsKey("erx_vendor_id") && selectedData.containsKey("erx_vendor_code"))
		{
			request.params.put("erx_vendor_id", selectedData.get("erx_vendor_id"));
			request.params.put("erx_vendor_code", selectedData.get("erx_vendor_code"));
		}
		else
		{
			request.params.put("pharmacy_id", selectedData.get("pharmacy_id"));
		}

		String storeName = "";
		if(selectedData.get("StoreName") instanceof String)
		{
			storeName = selectedData.get("StoreName").toString();
		}

		String primaryPhone = "";
		if(selectedData.get("PrimaryPhone") instanceof String)
		{
			primaryPhone = selectedData.get("PrimaryPhone").toString();
		}

		// Only a 10-character phone is formatted, e.g. "5551234567" becomes "(555) 123-4567"; any
		// other length is dropped to "".
		if(primaryPhone.length() == 10)
		{
			StringBuilder formattedPhoneNumber = new StringBuilder();
			formattedPhoneNumber.append("(").append(primaryPhone.substring(0, 3)).append(") ").append(primaryPhone.substring(3, 6)).append("-").append(primaryPhone.substring((6), primaryPhone.length()));
			primaryPhone = formattedPhoneNumber.toString();
		}
		else
		{
			primaryPhone = "";
		}

		// Non-String or missing address values are sent as "" to getPharmacyViewText.
		String addressLine1 = "";
		if(selectedData.get("Address|AddressLine1") instanceof String)
		{
			addressLine1 = selectedData.get("Address|AddressLine1").toString();
		}

		String addressLine2 = "";
		if(selectedData.get("Address|AddressLine2") instanceof String)
		{
			addressLine2 = selectedData.get("Address|AddressLine2").toString();
		}

		String city = "";
		if(selectedData.get("Address|City") instanceof String)
		{
			city = selectedData.get("Address|City").toString();
		}

		String state = "";
		if(selectedData.get("Address|State") instanceof String)
		{
			state = selectedData.get("Address|State").toString();
		}

		String zip = "";
		if(selectedData.get("Address|ZipCode") instanceof String)
		{
			zip = selectedData.get("Address|ZipCode").toString();
		}

		String pharmacyViewText = UrlParamsUtils.getPharmacyViewText(storeName, addressLine1, addressLine2, city, state, zip, primaryPhone);
		request.params.put("pharmacy_view", pharmacyViewText);
	}

	@Override
	public JSONArray getListData()
	{
		// Returns null when there is no "screen_data" JSONObject; otherwise an array, possibly
		// empty, of the converted "pharmacies" entries, with entries that fail conversion skipped.
		if(screenData.data.containsKey("screen_data"))
		{
			Object screenDataObject = screenData.data.get("screen_data");
			if(screenDataObject instanceof JSONObject)
			{
				JSONObject screenDataJSON = (JSONObject) screenDataObject;
				JSONArray pharmaciesData = screenDataJSON.optJSONArray("pharmacies");
				JSONArray pharmacies = new JSONArray();
				if(pharmaciesData != null)
				{
					for(int i = 0; i < pharmaciesData.length(); i++)
					{
						JSONObject pharmacy = pharmaciesData.optJSONObject(i);
						if(pharmacy != null)
						{
							HashMap<String, Object> pharmacyInfo = PharmacyDetailViewController.setPharmacyInfo(pharmacy);
							try
							{
								pharmacies.put(JSON.toJSON(pharmacyInfo));
							} catch(Exception ignored)
							{}
						}
					}
				}
				return pharmacies;
			}
		}

		return null;
	}

	@Override
	public void setDataRows()
	{
		// Parses responseData into recentPharmacies and builds rows; preparePharmaciesList still
		// prefers searchResults when that list is not empty.
		setPharmaciesList(this.responseData, recentPharmacies);
		preparePharmaciesList();
	}

	@Override
	public boolean hasMoreResults()
	{
		int finalCount;

		// Counts recent pharmacies in recent mode and search results otherwise; with 25 results
		// and 20 shown, there are more.
		if(isRecentData() && recentPharmacies.size() != 0)
		{
			finalCount = recentPharmacies.size();
		}
		else if(searchResults.size() != 0)
		{
			finalCount = searchResults.size();
		}
		else
		{
			finalCount = 0;
		}

		return finalCount > displayedCount;
	}

	@Override
	public boolean isRecentData()
	{
		// True when the drop-down shows "Recent Pharmacies", or when there is no drop-down and
		// responseData holds entries.
		if((searchTypeField != null && searchTypeField.getText().equals("Recent Pharmacies")) || (searchTypeField == null && this.responseData != null && this.responseData.length() > 0))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void updateTableFooter()
	{
		// The footer appears only after a search has completed and outside recent mode; INVISIBLE
		// keeps its layout space.
		if(searchCompleted && (searchType != SEARCH_TYPE.RECENT))
		{
			footerView.setVisibility(View.VISIBLE);
		}
		else
		{
			footerView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onFooterButtonTapped()
	{
		// With a ListViewAction delegate, the manual-entry screen receives that delegate;
		// otherwise a different add-manually screen is pushed without one.
		if(this.screenData.delegate != null && this.screenData.delegate instanceof ListViewAction)
		{
			NewPharmacyViewController controller = (NewPharmacyViewController)Screen.loadScreenByName(this.activity, "PharmacyNewManual");
			if(controller != null)
			{
				controller.screenData.delegate = this.screenData.delegate;
				this.navigationController.pushViewController(controller, true);
			}
		}
		else
		{
			BaseViewController controller = Screen.loadScreenByName(this.activity, "PharmacyAddManually");
			if(controller != null)
			{
				this.navigationController.pushViewController(controller, true);
			}
		}
	}

	public final HashMap buildZipParams()
	{
		HashMap params = new HashMap();
		params.put("ForConsult", "true");
		// The ",<state>" address part is added only when no delegate is set.
		if(screenData.delegate == null)
		{
			StringBuilder addressParam = new StringBuilder();
			addressParam.append(",").append(stateCode);
			params.put("Address", addressParam.toString());
		}

		String zip = null;
		View zipCodeInputBox = this.fields.get("zipCode");
		if(zipCodeInputBox != null && zipCodeInputBox instanceof FormTextFieldContainer)
		{
			FormTextFieldContainer zipCodeInput = (FormTextFieldContainer)zipCodeInputBox;
			// Dashes are removed, so "12345-6789" is sent as "123456789"; a missing field is sent
			// as "".
			zip = zipCodeInput.getFieldValue().replace("-", "");
		}

		if(zip == null)
		{
			zip = "";
		}

		params.put("Address|ZipCode", zip);

		params.put("SearchRadius", getSearchRadius(SEARCH_TYPE.ZIPCODE) + "");
		params.put("Results", "100");

		return params;
	}

	public final HashMap buildCityParams()
	{
		HashMap params = new HashMap();

		params.put("ForConsult", "true");
		String state = stateCode;
		// The state comes from the "state" form field only when a delegate is set and that field
		// exists; otherwise stateCode is used, giving e.g. "Springfield,IL".
		if(screenData.delegate != null)
		{
			View stateView = this.fields.get("state");
			if(stateView != null && stateView instanceof FormTextFieldContainer)
			{
				FormTextFieldContainer stateContainer = (FormTextFieldContainer)stateView;
				state = stateContainer.getFieldValue();
			}
		}
		params.put("Address", searchAddress + "," + state);
		params.put("SearchRadius", getSearchRadius(SEARCH_TYPE.CITYSTATE) + "");
		params.put("Results", "100");

		return params;
	}

	public void preparePharmaciesList()
	{
		// Rows come from searchResults when it is not empty, otherwise from recentPharmacies; the
		// row list is rebuilt from scratch each time.
		ArrayList<Pharmacy> source = recentPharmacies;
		if(!searchResults.isEmpty())
		{
			source = searchResults;
		}

		this.tableRows.clear();
		for(Pharmacy pharmacy : source)
		{
			TableRowData rowData = new TableRowData(pharmacy.storeName, pharmacy.addressString, pharmacy.rawData, this);
			// The distance label is skipped when the value is empty or the literal "null"; the
			// branded, 24-hour and mail-order flags come from the raw JSON strings.
			if(!pharmacy.distance.isEmpty() && !pharmacy.distance.equals("null"))
			{
				rowData.rightLabel = getPharmacyDistanceString(pharmacy.distance);
			}
			rowData.isBranded = !pharmacy.isBranded.isEmpty() && pharmacy.isBranded.equals("cvs");
			rowData.is24hr = pharmacy.rawData.optString("twenty_four_hour_flg").equals("Y");
			rowData.isMailOrder = pharmacy.rawData.optString("mail_order_flg").equals("Y");

			rowData.applyAccessibilityLabel(pharmacy);
			this.tableRows.add(rowData);
		}
	}

	/**
	 * Appends the unit to the text unchanged, e.g. "2.3" becomes "2.3 mi".
	 */
	public static String getPharmacyDistanceString(String miles)
	{
		return miles + " mi";
	}

	/**
	 * Parses results in doInBackground; onPostExecute fills the controller's lists, builds rows
	 * from them and updates the screen.
	 */
	public class SearchPharmaciesTask extends AsyncTask<HashMap,Void,Pair<Boolean,?>>
	{
		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
			// Runs on the UI thread before the request and starts the button spinners that
			// onPostExecute stops.
			showSearchingIndicators();
		}

		@Override
		public Pair<Boolean,?> doInBackground(HashMap... params)
		{
			UtilsKt.setThreadName("SearchPharmaciesTask");
			// In location mode a missing location gives an immediate failure, which leads to the
			// no-results alert.
			if(searchType == SEARCH_TYPE.CURRENT_LOCATION && PharmacySearchViewController.this.mainAct.locationHandler.getLastFetchedLocation() == null)
			{
				return new Pair<>(false, null);
			}

			HashMap<String,Object> requestParams = new HashMap<>();
			// The search parameters go under "PharmacySearch", and hidden fields are added only
			// when their name is not already a key.
			requestParams.put("PharmacySearch", params[0]);
			Iterator<Field> iterator = screenData.hiddenFields.iterator();
			while(iterator.hasNext())
			{
				Field field = iterator.next();
				if(!requestParams.containsKey(field.name))
				{
					Logger.TDLogI( this, " addParamsFromBaseViewController: adding hidden field to params: " + field.name + " : " + field.text);
					requestParams.put(field.name, field.text);
				}
			}

			final User currentUser = ApiInstance.currentUser;
			if(currentUser != null)
			{
				requestParams.put("logged_in_member_id", currentUser.getMemberID());
			}

			// The call returns its result directly, so the background thread waits here for the
			// server.
			Pair<Boolean,?> response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "erx/pharmacy/search", requestParams, false);
			// On success the response data must be a JSONObject; a missing or empty "Pharmacies"
			// array counts as a failure with no payload.
			if(response.first)
			{
				JSONObject data = (JSONObject)response.second;
				JSONArray pharmacies = data.optJSONArray("Pharmacies");

				if(pharmacies != null && pharmacies.length() != 0)
				{
					int length = pharmacies.length();
					ArrayList<Pharmacy> results = new ArrayList<>();
					for(int i=0; i<length; ++i)
					{
						JSONObject pharmacyObj = pharmacies.optJSONObject(i);

						if(pharmacyObj != null)
						{
							final Pharmacy modelPharmacy = createPharmacyFromJson(pharmacyObj);
							results.add(modelPharmacy);
						}
					}
					// Returns both the raw array for cachedData and the parsed pharmacies.
					return new Pair<>(true, new Pair<>(pharmacies, results));
				}
				else
				{
					return new Pair<>(false, null);
				}
			}
			// we only care about errors on zipcode search
			else if(searchType == SEARCH_TYPE.ZIPCODE)
			{
				return response;
			}
			else
			{
				return new Pair<>(false, null);
			}
		}

		/**
		 * Closes the alert and then opens the same manual-entry screen as the footer button.
		 */
		private void onAddManuallySelected(Field selectedField)
		{
			mainAct.dismissAlertView(true);
			onFooterButtonTapped();
		}

		@Override
		public void onPostExecute(Pair<Boolean,?> result)
		{
			super.onPostExecute(result);
			// Footer state is updated before the result is handled, so it reflects completion even
			// on failure.
			searchCompleted = true;
			updateTableFooter();
			boolean errored = !result.first;
			if(result.first)
			{
				@SuppressWarnings("unchecked")
				Pair<JSONArray, ArrayList<Pharmacy>> found = (Pair<JSONArray, ArrayList<Pharmacy>>) result.second;
				cachedData = found.first;
				searchResults.clear();
				recentPharmacies.clear();
				searchResults.addAll(found.second);
				// In recent or unselected mode the results are stored but no rows are built and
				// the map is not opened.
				if(searchType == SEARCH_TYPE.RECENT || searchType == SEARCH_TYPE.NO_SELECTION)
				{
					errored = false;
				}
				else
				{
					preparePharmaciesList();

					// An empty row list marks the search as failed, yet the map is still pushed.
					if(tableRows.size() == 0)
					{
						errored = true;
					}

					openPharmacyMap();
				}
			}
			else if(result.second != null && result.second instanceof com.gardafen.members.sdk.api.Error)
			{
				errored = false;
				mainAct.showError(((com.gardafen.members.sdk.api.Error)result.second).errorString);
			}

			// Spinners are stopped before any alert is shown.
			hideSearchingIndicators();

			// no results: offer to add a pharmacy manually
			if(errored)
			{
				// The alert gets one extra button, colored with the screen's bar color, that leads
				// to manual entry; focusHeaderForTalkback is passed as its callback.
				ArrayList<Field> fields = new ArrayList<>();
				Field addManually = new Field();
				addManually.title = ApiInstance.activityHelper.getLocalizedString("Add pharmacy manually");
				addManually.color = screenData.barColor;
				addManually.clickActionListener = this::onAddManuallySelected;
				fields.add(addManually);
				mainAct.showAlertView(null, ApiInstance.activityHelper.getLocalizedString("No Pharmacies Found"), ApiInstance.activityHelper.getLocalizedString("Please update pharmacy search criteria or you can add a pharmacy manually, but it may lead to processing delays of a few hours."),
						ApiInstance.activityHelper.getLocalizedString("Search again"), fields, false, PharmacySearchViewController.this::focusHeaderForTalkback);
			}
		}
	}
}
