/*
 * Runs a pharmacy search screen in which the "searchBy" dropdown sets searchType and its icons,
 * and the "pushMapScreen:" selector or field input starts a search of that type. Zip code and city
 * searches build their parameter map at once; a current-location search first passes through the
 * location permission and fetch callbacks and starts from onLocationReceived. Each path runs
 * SearchPharmaciesTask, which posts to "erx/pharmacy/search" and keeps any non-empty "Pharmacies"
 * array in pharmacyList. On success onPostExecute opens the map screen with that list; otherwise
 * it shows an error or a "No Pharmacies Found" alert offering manual entry. searchType, stateCode,
 * cityName and pharmacyList are shared across these steps, so a selection must come before a
 * search.
 */
package com.gardafen.members.sdk.controllers

import android.location.Location
import android.os.AsyncTask
import android.util.Pair
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.api.Error
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.utils.findFieldBy
import com.gardafen.members.sdk.utils.ListViewAction
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory
import com.gardafen.members.sdk.utils.handlePreSelectedOption
import com.gardafen.members.sdk.views.CallToActionButton
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.ui.NumberUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

@StabilityInferred(parameters = 0)
class PharmacySearchV2ViewController : BaseViewController() {
    /**
     * Set in setupScreenWithData; dropDownItemSelected compares containers against it to tell a
     * search-by selection from other dropdowns, and preselection does nothing while it is null.
     */
    private var searchByField: FormTextFieldContainer? = null
    private var searchCompleted = false
    /**
     * Written on the background thread by doInBackground and read by openPharmacyMap; an empty or
     * failed search leaves the previous array in place.
     */
    private var pharmacyList: JSONArray? = null

    /**
     * Starts as "" and is replaced in onStart only when the request's "state" param is a String.
     */
    private var stateCode: String? = ""
    private var cityName = ""
    /**
     * Changed only in dropDownItemSelected; while it is NO_SELECTION, doSearch3 and handleInput
     * start no search.
     */
    private var searchType = SearchType.NO_SELECTION

    /**
     * When a list delegate is present and the response carries no screens, the delegate reloads
     * from the response JSON and the modal closes before the base handling runs.
     */
    override fun actionSuccessCompletion(response: URLResponse) {
        // Support list + view multiple response screen flow
        if (screenData.delegate is ListViewAction
            && response.responseScreens.size == 0
        ) {
            // This is for list + view screen scenario.
            (screenData.delegate as ListViewAction).reloadWithData(response.responseJSON)
            mainAct.navigationController.hideModalScreen(true)
        }
        super.actionSuccessCompletion(response)
    }

    override fun onStart(
        activityType: ScreenActivityType,
        metaData: HashMap<ScreenTransitionDataKey, Any>?,
    ) {
        super.onStart(activityType, metaData)
        // A missing or non-String "state" value leaves stateCode unchanged.
        if (urlRequest.params["state"] is String) {
            stateCode = urlRequest.params["state"] as String
        }

        // Routes any preselected search-by option through dropDownItemSelected, so searchType is
        // set before the user presses search.
        preselectDropDownOption()
    }

    /**
     * Fills the conditional "state" fields with the state passed in the request params
     */
    private fun Screen.prefillStateField() {
        // Only fields nested in conditionals are filled; toString() turns a non-String param into
        // its string form.
        for (conditional in conditionals) {
            for (field in conditional.fields) {
                if (field.name == "state" && urlRequest.params.containsKey("state")) {
                    field.text = urlRequest.params["state"].toString()
                }
            }
        }
    }

    override fun setupScreenWithData(screen: Screen?) {
        // Runs before the super call so the screen already carries the state text when the base
        // setup handles it.
        screen?.prefillStateField()
        super.setupScreenWithData(screen)

        screen?.let { scr ->
            // Keep a reference to the search by dropdown for pre-selection.
            searchByField = (scr.fields + scr.footerFields).findFieldBy(true) {
                it.name == "searchBy"
            }?.view as? FormTextFieldContainer

            // Each time the listener fires it tracks the same fixed analytics event.
            rootScrollView.setTableRowImpressionsListener {
                ApiInstance.activityHelper?.trackEvent("Branded Pharmacy", "PharmacySearch", "cvs")
            }
        }
    }

    private fun preselectDropDownOption() {
        searchByField?.let { container ->
            handlePreSelectedOption(container.field, container) { selection, idx ->
                Logger.TDLogI(this@PharmacySearchV2ViewController, "Pre-selecting option: $selection")
                // Reusing dropDownItemSelected makes a preselected option set searchType and icons
                // exactly as a user selection would.
                dropDownItemSelected(container, selection, idx)
            }
        }
    }

    override fun invokeSelector(name: String) {
        when (name) {
            "pushMapScreen:" -> doSearch3()
            else -> super.invokeSelector(name)
        }
    }

    private fun doSearch3() {
        Logger.TDLogI(this, " doSearch(): $searchType")
        // RECENT and NO_SELECTION fall to the empty branch, so nothing is searched.
        when (searchType) {
            SearchType.CURRENT_LOCATION -> {
                // Only the permission check happens here; the search itself starts in
                // onLocationReceived once a location arrives, and the callback stops the button
                // spinners.
                mainAct.locationHandler.performLocationChecks({
                    stopLoading()
                }, this)
            }
            SearchType.ZIPCODE -> {
                searchByZipcode()
            }
            SearchType.CITY_STATE -> {
                searchByCity()
            }
            else -> {}
        }
    }

    private fun searchByCity() {
        // Incomplete required fields stop the search before any network check.
        if (!validateFieldCompletion(null)) return

        if (!Misc.isNetworkAvailable(mainAct)) {
            displayNoInternetError()
            return
        }

        (fields["city"] as? FormTextFieldContainer)?.let { pharmacySearchContainer ->
            if (pharmacySearchContainer.text.length == 0) return
            // Check if there is a number in the query string
            if (pharmacySearchContainer.text.matches(".*\\d+.*".toRegex())) {
                mainAct.showError(
                    if (ApiInstance.isTalkbackEnabled()) {
                        ApiInstance.activityHelper.getLocalizedString(
                            "1 of 1: %s",
                            ApiInstance.activityHelper
                                .getLocalizedString(
                                    "City field can not accept numbers. Please spell out all words.",
                                ),
                        )
                    } else {
                        ApiInstance.activityHelper
                            .getLocalizedString(
                                "City field can not accept numbers. Please spell out all words.",
                            )
                    },
                )
                return
            } else {
                // Stored first because getCitySearchParams builds "Address" from cityName.
                cityName = pharmacySearchContainer.text
                SearchPharmaciesTask().execute(getCitySearchParams())
            }
        }
    }

    /**
     * Takes one search map and returns Pair(success, payload); onPreExecute starts the button
     * spinners before the request.
     */
    inner class SearchPharmaciesTask : AsyncTask<HashMap<*, *>?, Void?, Pair<Boolean?, Any?>>() {
        override fun onPreExecute() {
            super.onPreExecute()
            startLoading()
        }

        override fun doInBackground(vararg p: HashMap<*, *>?): Pair<Boolean?, Any?> {
            Thread.currentThread().name = "td__SearchPharmaciesTask"
            // A location search without a fetched location fails with no payload, which leads
            // onPostExecute to the manual-add alert.
            if (searchType == SearchType.CURRENT_LOCATION && mainAct.locationHandler.lastFetchedLocation == null) {
                return Pair(false, null)
            }

            val params = HashMap<String, Any>()
            // The search criteria are nested under the single "PharmacySearch" key of the request
            // body.
            params["PharmacySearch"] = p[0] as Any

            // Adding the hidden fields to the api call
            for (field in screenData.hiddenFields) {
                // Only "PharmacySearch" exists at this point, so a hidden field of that name is
                // the only one that cannot be added.
                if (!params.containsKey(field.name)) {
                    Logger.TDLogI(
                        this,
                        " addParamsFromBaseViewController: adding hidden field to params: ${field.name} : ${field.text}",
                    )
                    params[field.name] = field.text
                }
            }

            // The member id is sent only when a user is logged in.
            ApiInstance.currentUser?.let {
                params["logged_in_member_id"] = it.memberID
            }

            val response = ApiInstance.gardafenAPI.makeApiCall(
                GardafenAPI.HTTPMethod.POST,
                "erx/pharmacy/search",
                params,
                false,
            )
            return if (response.first as Boolean) {
                // A missing or empty "Pharmacies" array counts as failure with no payload, so the
                // alert is shown rather than an empty map.
                val pharmacies = (response.second as JSONObject).optJSONArray("Pharmacies")
                if (pharmacies == null || pharmacies.length() == 0) {
                    return Pair(false, null)
                }
                pharmacyList = pharmacies
                Pair(true, null)
            } else if (searchType == SearchType.ZIPCODE) {
                Pair(response.first, response.second)
            } else {
                Pair(false, null)
            }
        }

        override fun onPostExecute(result: Pair<Boolean?, Any?>) {
            super.onPostExecute(result)

            searchCompleted = true
            // Stays true unless the search succeeds or the payload is an Error, in which case the
            // error message is shown instead.
            var showAlertAddManually = true

            if (result.first == true) {
                // A success under RECENT or NO_SELECTION opens no map yet still suppresses the
                // alert.
                if (searchType != SearchType.RECENT && searchType != SearchType.NO_SELECTION) {
                    openPharmacyMap()
                }
                showAlertAddManually = false
            } else {
                val error = result.second
                if (error is Error) {
                    mainAct.showError(error.errorString)
                    showAlertAddManually = false
                }
            }

            // Spinners stop before any alert is shown.
            stopLoading()

            if (showAlertAddManually) {
                val buttonFields = ArrayList<Field>()

                val field =
                    Field().apply {
                        title = ApiInstance.activityHelper.getLocalizedString("Add pharmacy manually")
                        color = screenData.barColor
                        clickActionListener =
                            FormTextFieldContainer.FormFieldClickActionListener {
                                mainAct.dismissAlertView(true)
                                this@PharmacySearchV2ViewController.onFooterButtonTapped()
                            }
                    }

                buttonFields.add(field)

                // "Search again" dismisses the alert, and the trailing lambda calls refocusHeader.
                mainAct.showAlertView(
                    null,
                    ApiInstance.activityHelper.getLocalizedString("No Pharmacies Found"),
                    ApiInstance.activityHelper.getLocalizedString("Please update pharmacy search criteria or you can add a pharmacy manually, but it may lead to processing delays of a few hours."),
                    ApiInstance.activityHelper.getLocalizedString("Search again"),
                    buttonFields,
                    false,
                ) {
                    this@PharmacySearchV2ViewController.refocusHeader()
                }
            }
        }
    }

    private fun searchByZipcode() {
        if (!validateFieldCompletion(null)) return
        if (!Misc.isNetworkAvailable(mainAct)) {
            displayNoInternetError()
            return
        }
        SearchPharmaciesTask().execute(getZipcodeSearchParams())
    }

    private fun refocusHeader() {
        // Only with TalkBack on and outside automated tests; clearing the last focused view before
        // the focus event lets the screen reader land on the header.
        if (ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting) {
            activity.clearLastFocusedView()
            header?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun openPharmacyMap() {
        (Screen.loadScreenByName(activity, "PharmacyMapTemplatedScreen") as? PharmacyMapTemplatedViewController)?.also {
            it.urlRequest = urlRequest
            it.urlResponse = urlResponse
            it.screenData.data["pharmacy_list_data"] = pharmacyList
            it.screenData.delegate = screenData.delegate
            navigationController.pushViewController(it, true)
        }
    }

    fun onFooterButtonTapped() {
        // With a list delegate, "PharmacyNewManual" is loaded and given the delegate; otherwise
        // "PharmacyAddManually" is loaded with no extra data.
        val controller =
            if (screenData.delegate is ListViewAction) {
                (Screen.loadScreenByName(activity, "PharmacyNewManual") as? NewPharmacyViewController)?.also {
                    it.screenData.delegate = screenData.delegate
                }
            } else {
                Screen.loadScreenByName(activity, "PharmacyAddManually")
            }

        // A screen that fails to load leaves the user on this screen.
        controller?.let {
            navigationController.pushViewController(it, true)
        }
    }

    fun updateCurrentLocationIcon(container: FormTextFieldContainer?) {
        // The current-location choice shows a location icon on the dropdown itself, unlike zip and
        // city, which hide it.
        container?.setLeftIconDrawable(
            R.drawable.icn_location_1,
            NumberUtils.dpToPx(10),
            -NumberUtils.dpToPx(4),
        )

        // Radius field of the current location search
        val radiusField =
            (screenData.fields + screenData.footerFields).findFieldBy(true) {
                it.name == "currentLocation.radius"
            }

        (radiusField?.view as? FormTextFieldContainer)?.setLeftIconDrawable(
            R.drawable.icn_radius,
            NumberUtils.dpToPx(10),
            -NumberUtils.dpToPx(4),
        )
    }

    fun updateZipcodeRadiusIcon(container: FormTextFieldContainer) {
        // Hides the dropdown's icon and marks only the zip code radius field.
        container.leftIcon?.visibility = View.GONE

        // Radius field of the zip code search
        val radiusField =
            (screenData.fields + screenData.footerFields).findFieldBy(true) {
                it.name == "zipcode.radius"
            }

        (radiusField?.view as? FormTextFieldContainer)?.setLeftIconDrawable(
            R.drawable.icn_radius,
            NumberUtils.dpToPx(10),
            -NumberUtils.dpToPx(4),
        )
    }

    private fun startLoading() {
        // Only direct children of screenItemsContainer that are CallToActionButton get a spinner.
        screenItemsContainer.children.filterIsInstance<CallToActionButton>().forEach {
            it.startActivityIndicatorView()
        }
    }

    private fun stopLoading() {
        screenItemsContainer.children.filterIsInstance<CallToActionButton>().forEach {
            it.stopActivityIndicatorView()
        }
    }

    // Intentionally does nothing.
    fun onReset() {
    }

    private fun hideLeftIcon(container: FormTextFieldContainer) {
        container.leftIcon?.visibility = View.GONE
    }

    /**
     * Handle search type selection. When the selection is changed check if the type of field is a
     * Location one to show the location icon
     */
    override fun dropDownItemSelected(
        container: FormTextFieldContainer,
        sel: String,
        position: Int,
    ) {
        super.dropDownItemSelected(container, sel, position)
        // Super runs first for every dropdown; only the search-by dropdown changes searchType.
        if (searchByField != null && container == searchByField) {
            // The field value maps to a type by its string, e.g. "Zip Code" gives ZIPCODE; a null
            // or unknown value gives NO_SELECTION.
            searchType = SearchType.fromStringOrElse(container.fieldValue ?: "") { SearchType.NO_SELECTION }

            // During a navigation animation searchType is still updated, but icon changes are
            // skipped.
            if (navigationController.isAnimating) return

            when (searchType){
                SearchType.CURRENT_LOCATION -> {
                    updateCurrentLocationIcon(container)
                }
                SearchType.ZIPCODE -> {
                    updateZipcodeRadiusIcon(container)
                }
                SearchType.CITY_STATE -> {
                    updateCityRadiusIcon(container)
                }
                // RECENT falls to the empty branch, leaving icons unchanged.
                SearchType.NO_SELECTION -> {
                    hideLeftIcon(container)
                }
                else -> {}
            }
        }
    }

    fun updateCityRadiusIcon(container: FormTextFieldContainer) {
        // Hides the dropdown's icon and marks only the city radius field.
        container.leftIcon?.visibility = View.GONE

        // Radius field of the city search
        val radiusField =
            (screenData.fields + screenData.footerFields).findFieldBy(true) {
                it.name == "city.radius"
            }

        (radiusField?.view as? FormTextFieldContainer)?.setLeftIconDrawable(
            R.drawable.icn_radius,
            NumberUtils.dpToPx(10),
            -NumberUtils.dpToPx(4),
        )
    }

    override fun handleInput(formTextFieldContainer: FormTextFieldContainer): Boolean {
        // Zip and city searches start directly from field input; every other type does nothing,
        // and true is returned in all cases.
        super.handleInput(formTextFieldContainer)

        when (searchType) {
            SearchType.ZIPCODE -> searchByZipcode()
            SearchType.CITY_STATE -> searchByCity()
            else -> {}
        }

        return true
    }

    override fun onLocationPermissionGranted() {
        Logger.TDLogI(this, " onLocationPermissionGranted()")
        // Fetches the last location with stopLoading and startLoading callbacks; a fetched
        // location arrives through onLocationReceived.
        mainAct.locationHandler.getLastLocation(this, {
            stopLoading()
        }, {
            startLoading()
        }, null)
    }

    override fun onLocationPermissionDenied() {
        super.onLocationPermissionDenied()
        Logger.TDLogI(this, " step4 location permissions DENIED")
        // A denied permission ends the spinner started for the location check.
        stopLoading()
    }

    override fun onLocationReceived(location: Location) {
        super.onLocationReceived(location)
        Logger.TDLogI(this, " onLocationReceived: $location")
        // Without network no task is started.
        if (!Misc.isNetworkAvailable(mainAct)) {
            displayNoInternetError()
            return
        }
        SearchPharmaciesTask().execute(getSearchParamsByLocation())
    }

    /**
     * Builds parameters for the PharmacySearch API call with the last fetched geolocation
     */
    private fun getSearchParamsByLocation(): HashMap<String, String?>? {
        val loc = mainAct.locationHandler.lastFetchedLocation
        Logger.TDLogI(this, " getSearchParamsByLocation: $loc")
        // A null location yields a null map.
        if (loc == null) return null

        // "Address" carries only stateCode here; the position goes in the latitude and longitude
        // keys, and at most "100" results are asked for.
        return hashMapOf(
            "ForConsult" to "true",
            "Address" to stateCode,
            "Address|Latitude" to "${loc.latitude}",
            "Address|Longitude" to "${loc.longitude}",
            "SearchRadius" to getSearchRadius(SearchType.CURRENT_LOCATION).toString(),
            "Results" to "100",
        )
    }

    private fun getZipcodeSearchParams(): HashMap<String, String?> {
        val hashMap = HashMap<String, String?>()
        hashMap["ForConsult"] = "true"

        // "Address" is set only without a delegate, with a leading comma: state "TX" becomes
        // ",TX".
        if (screenData.delegate == null) {
            hashMap["Address"] = ",$stateCode"
        }

        // Hyphens are removed, e.g. "12345-6789" becomes "123456789"; a missing zip field sends
        // "".
        hashMap["Address|ZipCode"] = (fields["zipCode"] as? FormTextFieldContainer)?.let {
            it.fieldValue!!.replace("-", "")
        } ?: ""

        hashMap["SearchRadius"] = "${getSearchRadius(SearchType.ZIPCODE)}"
        hashMap["Results"] = "100"

        return hashMap
    }

    private fun getCitySearchParams(): HashMap<String, String?> {
        val hashMap = HashMap<String, String?>()
        hashMap["ForConsult"] = "true"

        // This local shadows the stateCode field; with a delegate, the state field's value is used
        // whenever that field exists.
        val stateCode =
            if (screenData.delegate == null) {
                stateCode
            } else {
                // With a delegate, the state field value is used when the field is present
                val stateField = fields["state"] as? FormTextFieldContainer
                if (stateField != null) stateField.fieldValue else stateCode
            }

        // For example city "Austin" and state "TX" give "Austin,TX".
        hashMap["Address"] = "$cityName,$stateCode"
        hashMap["SearchRadius"] = "${getSearchRadius(SearchType.CITY_STATE)}"
        hashMap["Results"] = "100"

        return hashMap
    }

    /**
     * Retrieves the search radius for a search type
     */
    private fun getSearchRadius(sType: SearchType): Int {
        // Used when no matching field is found or its value cannot be parsed.
        var radius = 5
        val key =
            when (sType) {
                SearchType.CURRENT_LOCATION -> {
                    "currentlocation.radius"
                }

                SearchType.ZIPCODE -> {
                    "zipcode.radius"
                }

                SearchType.CITY_STATE -> {
                    "city.radius"
                }

                else -> ""
            }

        // Scans only screenData.fields, not footer fields; names are lowercased, so
        // "currentLocation.radius" matches the key, and if several fields match, the last one
        // wins.
        for (curScreenData in screenData.fields) {
            // handling and converting the radius value here
            if (curScreenData.name.lowercase(Locale.getDefault()) == key) {
                val field = curScreenData
                if (field.view != null && field.view is FormTextFieldContainer) {
                    // Units are stripped after lowercasing, e.g. "10 Miles" becomes "10" and "500
                    // meters" becomes "500"; text like "ten" fails to parse and resets the radius
                    // to 5.
                    val strRadius =
                        (field.view as FormTextFieldContainer)
                            .fieldValue!!.lowercase(Locale.getDefault())
                            .replace(" miles", "")
                            .lowercase(Locale.getDefault())
                            .replace(" meters", "")

                    val parsedRadius = strRadius.toIntOrNull()
                    if (parsedRadius != null) {
                        radius = parsedRadius
                    } else {
                        Logger.TDLogE(this, " Search radius format exception")
                        radius = 5
                    }
                }
            }
        }

        return radius
    }

    /**
     * Localized text returned for the location alert.
     */
    override fun locationAlertMessage(): String {
        return ApiInstance.activityHelper.getLocalizedString(
            "Allowing location services will make it easier to find your local pharmacy.",
        )
    }

    /**
     * Represents types of searches user can activate
     */
    enum class SearchType(override val string: String) : StringRepresentable {
        /**
         * Each string must equal the search-by dropdown value, since fromStringOrElse matches on
         * it; NO_SELECTION uses the empty string.
         */
        RECENT("Recent Pharmacies"), CURRENT_LOCATION("Current Location"),
        ZIPCODE("Zip Code"), CITY_STATE("City/State"), NO_SELECTION("");

        /**
         * Supplies fromStringOrElse, which dropDownItemSelected uses to turn the dropdown value
         * into a SearchType.
         */
        companion object Factory : EnumFactory<SearchType>(SearchType::class)
    }

    companion object {
        const val NAME = "PharmacySearchV2ViewController"
    }
}
