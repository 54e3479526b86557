/*
 * Shows a pharmacy list that can switch to a Google Maps view of the same pharmacies, with a card
 * at the bottom for the chosen pharmacy. setupScreenWithData parses pharmacies from the templated
 * list data and finds the map view's child index. It then either removes the map and segmented
 * control, or enters map mode: list items are hidden and the card is created on the root view. The
 * segmented control calls showMapView and hideMapView, which share one slide animator,
 * arrangeItemsForMapMode and updateSlideTranslation, and flip mapShown only when a slide ends.
 * Marker taps and selectMarker actions both go through highlightMarker, showSelectedPharmacy and
 * storeSelectedPharmacy, and addParamsToUrlRequest later reads the stored selectedData.
 */
package com.gardafen.members.sdk.controllers

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.descendants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.api.URLRequest
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Pharmacy
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.field.FieldActionEvent
import com.gardafen.members.sdk.nav.ScreenActivityType
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey
import com.gardafen.members.sdk.utils.fieldData
import com.gardafen.members.sdk.utils.copy
import com.gardafen.members.sdk.utils.JSON
import com.gardafen.members.sdk.utils.LocationHandler
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.mapSnippet
import com.gardafen.members.sdk.utils.getPharmacyViewText
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils
import com.gardafen.members.sdk.utils.extensions.contains
import com.gardafen.members.sdk.utils.extensions.copy
import com.gardafen.members.sdk.utils.extensions.actionEventStates
import com.gardafen.members.sdk.utils.extensions.globalVisibleRect
import com.gardafen.members.sdk.utils.extensions.setActionEventStates
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.utils.template.addDataSetToTemplatedList
import com.gardafen.members.sdk.utils.template.builder.buildItem
import com.gardafen.members.sdk.utils.template.builder.mapActionEventStates
import com.gardafen.members.sdk.views.MapViewField
import com.gardafen.members.sdk.views.SegmentedControlField
import com.gardafen.ui.NumberUtils
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

internal class PharmacyMapTemplatedViewController : TemplatedListViewController() {

    companion object {
        /**
         * Used as this controller's fieldKey, while MAP_KEY is the key passed to buildItem when
         * the card content is built in showSelectedPharmacy.
         */
        private const val LIST_KEY = "list"
        private const val MAP_KEY = "map"
        /**
         * Segment value that selects the list; any other segment value shows the map (see
         * bindSegmentedControl).
         */
        const val LIST_SEGMENT_VALUE = "LIST"
        /**
         * Name given to the copied submit field inside the card, so it differs from the submit
         * field shown with the list.
         */
        private const val MAP_SUBMIT_FIELD_NAME = "map_submit"
        const val MAP_SEGMENT_VALUE = "MAP"
        private const val SUBMIT_FIELD_NAME = "submit"
        const val NAME = "PharmacyMapTemplatedViewController"
        private const val MANUAL_PHARMACY_FIELD_NAME = "manualPharmacy"
        /**
         * Action value that invokeSelector sends to handleMarkerSelectAction instead of the base
         * class.
         */
        private const val SELECT_MARKER_ACTION = "selectMarker"
        /**
         * Key in the screen data for a JSON array of pharmacies that addPharmacyListData appends
         * to the templated list.
         */
        const val PHARMACY_LIST_DATA_KEY = "pharmacy_list_data"

        /**
         * Zoom for the starting camera; moveCameraToMarker never goes below one step under it,
         * which is 14.
         */
        private const val DEFAULT_MAP_ZOOM = 15

        /**
         * Duration of the list/map slide; the card slide and the marker camera animation use
         * MAP_ANIMATION_DURATION_MS instead.
         */
        private const val LIST_ANIMATION_DURATION_MS = 350L
        private const val MAP_ANIMATION_DURATION_MS = 400L
    }

    /**
     * Set only by initMapView, so it stays null in list-only mode, and the show and hide paths
     * then return early.
     */
    private var mapView: MapViewField? = null
    /**
     * Assigned asynchronously in onMapReady; each use is null-safe because the map may not be
     * ready yet.
     */
    private var googleMap: GoogleMap? = null
    /**
     * True while map mode is the settled state. The slide animations flip it only when they end.
     * It decides the hidden params of converted items and the visibility of cached list views.
     */
    private var mapShown: Boolean = false
    /**
     * Listener that showSelectedPharmacy left waiting for a layout. It is kept so a later
     * selection can detach it before it fires.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    /**
     * Root view of the screen. It hosts the card outside screenItemsContainer.
     */
    private var rootViewGroup: ViewGroup? = null
    /**
     * Card holding the chosen pharmacy plus copies of the manual-pharmacy and submit fields;
     * created only in map mode.
     */
    private var selectedPharmacyContainer: ViewGroup? = null

    override val fieldKey: String = LIST_KEY
    private val pharmacies = mutableListOf<Pharmacy>()
    /**
     * Child indexes of the map view in screenItemsContainer, end exclusive. Both stay -1 when
     * there is no map field, which leaves the map range empty.
     */
    private var mapItemsStart = -1
    private var mapItemsEnd = -1
    /**
     * Index in pharmacies of the pharmacy shown in the card; -1 means none yet.
     */
    private var selectedIndex = -1
    private val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        updateSlideTranslation(it)
    }
    /**
     * One animator shared by showMapView and hideMapView. Its isRunning check blocks a second
     * toggle until the current slide ends. removeAllListeners drops only end listeners, so this
     * update listener stays attached.
     */
    private val slideAnimator by lazy {
        ValueAnimator().apply {
            duration = LIST_ANIMATION_DURATION_MS
            addUpdateListener(animatorUpdateListener)
        }
    }
    /**
     * Visibility each list item had before map mode hid it, restored when going back to the list.
     */
    private val savedVisibilities = mutableMapOf<View, Int>()

    /**
     * Map items and the card move by the animated value, while list items sit one container width
     * to the right of them, so both panes slide together. Example with width 1080: value -540 puts
     * the map at -540 and the list at 540. Value 0 puts the map in place and the list fully
     * offscreen.
     */
    private fun updateSlideTranslation(animator: ValueAnimator) {
        val translateX = animator.animatedValue as Float
        val mapOffscreenTranslateX = screenItemsContainer.width + translateX
        val mapItemsIndexRange = mapItemsStart until mapItemsEnd
        // Each index range is checked against the container's child indexes before getChildAt
        // runs. The card moves only when the map range passes this check.
        if (mapItemsIndexRange in (0 until screenItemsContainer.childCount)) {
            mapItemsIndexRange.forEach {
                screenItemsContainer.getChildAt(it).translationX = translateX
            }
            selectedPharmacyContainer?.translationX = translateX
        }
        val otherItemsIndexRange = mapItemsEnd until screenItemsContainer.childCount
        if (otherItemsIndexRange in (0 until screenItemsContainer.childCount)) {
            otherItemsIndexRange.forEach {
                screenItemsContainer.getChildAt(it).translationX = mapOffscreenTranslateX
            }
        }
    }

    /**
     * Called once the map is ready, through getMapAsync in initMapView. The my-location layer and
     * button are enabled only when location permission is granted.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        if (LocationHandler.locationPermissionGranted(mainAct)) {
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = true
        }

        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.isBuildingsEnabled = true
        googleMap.uiSettings.isCompassEnabled = true
        // Starting camera before any pharmacy is placed; zoomToFitPharmacies replaces it when at
        // least one pharmacy has both coordinates set.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(40.748368, -73.985809), DEFAULT_MAP_ZOOM.toFloat()))
        // Removes markers already on the map before markers are added for the current pharmacies.
        googleMap.clear()

        pharmacies.forEach {
            // A pharmacy is skipped only when both lat and lng are -1. The title holds
            // pharmacy_id, which onMarkerClick uses to match a pharmacy that has no stored marker.
            if (it.lat != -1.0 || it.lng != -1.0) {
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(it.lat, it.lng))
                markerOptions.title(it.pharmacy_id)
                markerOptions.snippet(it.mapSnippet)
                it.marker = googleMap.addMarker(markerOptions)
            }
        }
        zoomToFitPharmacies()
        googleMap.setOnMarkerClickListener { onMarkerClick(it) }
    }

    /**
     * Keeps the chosen pharmacy's raw data in two places: selectedData, which
     * addParamsToUrlRequest reads, and the screen action's data under "selectedData". selectedData
     * is cleared first, so a failed conversion leaves it empty; the failure is otherwise ignored.
     */
    private fun storeSelectedPharmacy(pharmacy: Pharmacy) {
        val rawData = pharmacy.rawData
        try {
            selectedData.clear()
            selectedData = JSON.toMap(rawData)
        } catch (e: Exception) {
            // Do nothing
        }
        try {
            screenData.action.data = JSONObject()
            screenData.action.data.put("selectedData", rawData)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    /**
     * Puts both panes where a slide starts. List items are lifted by the map's full height plus
     * margins, so they cover the map's vertical slot, and pushed one container width to the right.
     * The map and card become visible. Example: a map 600 px high with 16 px top and bottom
     * margins gives list items translationY -632.
     */
    private fun arrangeItemsForMapMode() {
        val mapView = mapView ?: return
        val mapViewParams = mapView.layoutParams as LinearLayout.LayoutParams
        val mapOffscreenTranslateY = -(mapView.height + mapViewParams.topMargin + mapViewParams.bottomMargin).toFloat()
        val mapOffscreenTranslateX = screenItemsContainer.width.toFloat()

        // Items below map view
        val otherItemsIndexRange = mapItemsEnd until screenItemsContainer.childCount
        if (otherItemsIndexRange in (0 until screenItemsContainer.childCount)) {
            otherItemsIndexRange.forEach {
                screenItemsContainer.getChildAt(it).apply {
                    translationY = mapOffscreenTranslateY
                    translationX = mapOffscreenTranslateX
                }
            }
        }

        val mapItemsIndexRange = (mapItemsStart until mapItemsEnd)
        if (mapItemsIndexRange in (0 until screenItemsContainer.childCount)) {
            mapItemsIndexRange.forEach {
                screenItemsContainer.getChildAt(it).visibility = View.VISIBLE
            }
            selectedPharmacyContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters. The pharmacy array from the screen data joins the templated data set before
     * super builds the views. pharmacies is filled from the cached list only after that, and
     * entries that do not deserialize are dropped.
     */
    override fun setupScreenWithData(screen: Screen?) {
        screen?.let { addPharmacyListData(it) }
        super.setupScreenWithData(screen)
        pharmacies.addAll(
            getCachedTemplatedList()?.data
                ?.get(dataKey)
                ?.mapNotNull { PharmacyJsonDeserializer.fromJsonOrNull(it) } ?: emptyList()
        )
        Logger.TDLogD(this, "pharmacies=$pharmacies")

        // Must be set before setupMapMode, because createSelectedPharmacyContainer adds the card
        // to this view.
        rootViewGroup = rootView as? ViewGroup

        // We want to get the segment (list vs map) and view map from the template
        val segmentedControl = fields.values.filterIsInstance<SegmentedControlField>().firstOrNull()
        val mapViewField = fields.values.filterIsInstance<MapViewField>().firstOrNull()
        // The map range covers exactly one child, the map view. Example: a map at child 2 gives
        // start 2 and end 3, and list items start at child 3.
        mapItemsStart = mapViewField?.let { screenItemsContainer.indexOfChild(it) } ?: -1
        mapItemsEnd = if (mapItemsStart < 0) mapItemsStart else mapItemsStart + 1
        // Talkback and automated testing also force list-only mode. So do a missing map field,
        // missing Google Maps and a missing geo API key.
        val isTalkbackEnabled = ApiInstance.isTalkbackEnabled() || ApiInstance.isAutomatedTesting
        if (
            mapViewField == null ||
            Misc.doesHaveGoogleMaps().not() ||
            Misc.doesHaveGeoApiKey(activity).not() ||
            isTalkbackEnabled
        ) {
            // List-only mode: the segmented control and the map are removed from layout. No card
            // exists yet, so the card line has no effect.
            segmentedControl?.visibility = View.GONE
            val mapItemsIndexRange = mapItemsStart until mapItemsEnd
            if (mapItemsIndexRange in (0 until screenItemsContainer.childCount)) {
                mapItemsIndexRange.forEach {
                    screenItemsContainer.getChildAt(it).visibility = View.GONE
                }
                selectedPharmacyContainer?.visibility = View.GONE
            }
        } else {
            setupMapMode(mapViewField)
        }
        // Bound in both modes, though the control is GONE in list-only mode.
        segmentedControl?.let { bindSegmentedControl(it) }
    }

    /**
     * Returns without change when the screen data has no array under PHARMACY_LIST_DATA_KEY.
     */
    private fun addPharmacyListData(screen: Screen) {
        val data = screen.data[PHARMACY_LIST_DATA_KEY] as JSONArray? ?: return
        screen.addDataSetToTemplatedList(data, dataKey)
    }

    /**
     * Runs block on each list item, meaning each child after the map range. Does nothing when that
     * range falls outside the container's children.
     */
    private fun forEachListItemView(block: (View) -> Unit) {
        val range = (mapItemsEnd until screenItemsContainer.childCount)
        if (range !in (0 until screenItemsContainer.childCount)) return
        for (idx in range) {
            screenItemsContainer.getChildAt(idx).apply(block)
        }
    }

    /**
     * Runs block on each child in the map range, then on the card. Returns before both when the
     * range fails the bounds check.
     */
    private fun forEachMapItemView(block: (View) -> Unit) {
        val range = (mapItemsStart until mapItemsEnd)
        if (range !in (0 until screenItemsContainer.childCount)) return
        for (idx in range) {
            screenItemsContainer.getChildAt(idx).apply(block)
        }
        // Selected item is added directly to rootViewGroup
        selectedPharmacyContainer?.let(block)
    }

    /**
     * Accessibility focus moves only after the push transition has finished.
     */
    override fun onPushTransitionEnd() {
        super.onPushTransitionEnd()
        focusAccessibilityTarget()
    }

    /**
     * Goes on only when Talkback is on and automated testing is off. It then focuses the first
     * container child whose templated view type tag is non-empty.
     */
    private fun focusAccessibilityTarget() {
        val isTestContext = ApiInstance.isTalkbackEnabled() || ApiInstance.isAutomatedTesting
        if (!isTestContext || !ApiInstance.isTalkbackEnabled() || ApiInstance.isAutomatedTesting) return

        screenItemsContainer
            .children
            .firstOrNull {
                (it.getTag(R.id.gardafen_templated_view_type_tag) as? String)?.isNotEmpty() == true
            }
            ?.let(AccessibilityUtils::focusAccessibility)
    }

    /**
     * The field's data model is deserialized with the registered JSONObject deserializer when one
     * exists, and used as is otherwise. A missing deserializer is logged, not thrown. A model that
     * is not a JSONObject ends the call.
     */
    private fun handleMarkerSelectAction(field: Field) {
        val rawDataModel = Misc.fieldDataObject(field, "templated_field_data_model_key")
        val dataModel = if (rawDataModel is JSONObject) {
            val deserializer = runCatching {
                JsonDeserializableContainer.jsonDeserializableMap[JSONObject::class]
                    ?: throw IllegalStateException(
                        "No [${JsonDeserializable::class.simpleName}] found for class ${JSONObject::class}. " +
                            "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                    )
            }.onFailure {
                Logger.TDLogE(JsonDeserializableContainer, it.message)
            }.getOrNull()
            (deserializer?.fromJsonOrNull(rawDataModel) ?: rawDataModel) as JSONObject?
        } else {
            null
        } ?: return
        // The first pharmacy whose rawData equals the model is used. With no match nothing
        // changes, and camera and card otherwise move without animation.
        val pharmacy = pharmacies.find { it.rawData == dataModel } ?: return
        pharmacy.marker?.let { highlightMarker(it, false) }
        showSelectedPharmacy(pharmacy, false)
        storeSelectedPharmacy(pharmacy)
    }

    /**
     * Matches the tapped marker by identity, or by title against pharmacy_id for pharmacies
     * without a stored marker. With several matches the last one wins. The marker is highlighted
     * even when nothing matched.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        mainAct.hideError()
        var selectedPharmacy: Pharmacy? = null
        var selectedMarkerIndex = -1
        pharmacies.forEachIndexed { index, pharmacy ->
            if (
                (pharmacy.marker != null && pharmacy.marker == marker) ||
                (pharmacy.marker == null && pharmacy.pharmacy_id == marker.title)
            ) {
                selectedMarkerIndex = index
                selectedPharmacy = pharmacy
            }
        }
        highlightMarker(marker, true)
        selectedPharmacy?.let {
            showSelectedPharmacy(it, true)
            storeSelectedPharmacy(it)
        }
        // Keeps pagination in step with the map; selectedMarkerIndex is -1 when no pharmacy
        // matched.
        paginationHelper?.navigateTo(selectedMarkerIndex)
        // A copy of the map field's data gets action-event states built for the selected index out
        // of pharmacies.size. These are stored on the field before the onMarkerSelect event reads
        // them back.
        val mapFieldModel = mapView?.field
            ?.let { it.fieldData }
            ?.copy()
            ?.also { it.mapActionEventStates(selectedMarkerIndex, pharmacies.size) }
            ?.getJSONArray("actionEventStates")
        mapView?.field?.setActionEventStates(mapFieldModel)
        handleActionEvent(
            FieldActionEvent("onMarkerSelect"),
            mapView?.field?.actionEventStates
        )
        // Returning true tells the map the tap was handled, so its default marker behavior does
        // not run.
        return true
    }

    /**
     * Resets every pharmacy marker to the default icon, then colors the chosen one by
     * screenData.barColor (green, purple, otherwise cyan), so only one stands out.
     */
    private fun highlightMarker(marker: Marker, animate: Boolean) {
        pharmacies.forEach { it.marker?.setIcon(BitmapDescriptorFactory.defaultMarker()) }
        when (screenData.barColor) {
            "green" -> marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
            "purple" -> marker.setIcon(BitmapDescriptorFactory.defaultMarker(260f))
            else -> marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN))
        }
        moveCameraToMarker(marker, animate)
    }

    private fun moveCameraToMarker(marker: Marker, animate: Boolean) {
        googleMap?.apply {
            // Never zooms out below 14 but keeps a closer zoom: a current zoom of 12 becomes 14,
            // and 17 stays 17.
            val zoom = cameraPosition.zoom.coerceAtLeast(DEFAULT_MAP_ZOOM - 1f)
            val update = CameraUpdateFactory.newLatLngZoom(marker.position, zoom)
            if (animate) {
                animateCamera(update, MAP_ANIMATION_DURATION_MS.toInt(), null)
            } else {
                moveCamera(update)
            }
        }
    }

    /**
     * Fits the camera to every pharmacy whose lat and lng both differ from -1.
     */
    private fun zoomToFitPharmacies() {
        val map = googleMap ?: return
        // The start values are inverted, so minLat <= maxLat holds only once at least one pharmacy
        // was included.
        var minLat = 90.0
        var minLng = 180.0
        var maxLat = -90.0
        var maxLng = -180.0
        val latLngBoundsBuilder = LatLngBounds.Builder()
        pharmacies.forEach {
            if (it.lat != -1.0 && it.lng != -1.0) {
                latLngBoundsBuilder.include(LatLng(it.lat, it.lng))
                if (it.lat < minLat) {
                    minLat = it.lat
                }
                if (it.lng < minLng) {
                    minLng = it.lng
                }

                if (it.lat > maxLat) {
                    maxLat = it.lat
                }
                if (it.lng > maxLng) {
                    maxLng = it.lng
                }
            }
        }

        if (minLat <= maxLat) {
            val midLat = (minLat + maxLat) / 2.0
            val midLng = (minLng + maxLng) / 2.0
            // Points 0.00625 degrees either side of the midpoint make the bounds at least 0.0125
            // degrees wide, so a single pharmacy is not zoomed in too far. Example: one pharmacy
            // at (10.0, 20.0) gives bounds from (9.99375, 19.99375) to (10.00625, 20.00625).
            val offset = 0.00625
            latLngBoundsBuilder.include(LatLng(midLat - offset, midLng - offset))
            latLngBoundsBuilder.include(LatLng(midLat + offset, midLng + offset))
        }

        // LatLngBounds.Builder.build throws IllegalStateException when no point was included. That
        // case is caught, and the camera keeps its starting position.
        try {
            val padding = NumberUtils.dpToPx(42.5f).roundToInt()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), padding)
            map.moveCamera(cameraUpdate)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Fills the card with the map-form template item for the pharmacy and slides it up over the
     * bottom of the map. The map is padded so its content stays above the card.
     */
    private fun showSelectedPharmacy(pharmacy: Pharmacy, animate: Boolean) {
        // Skip when this pharmacy is already the one shown
        val indexOfPharmacy = pharmacies.indexOf(pharmacy)
        if (selectedIndex == indexOfPharmacy) {
            return
        }

        selectedIndex = indexOfPharmacy
        // Nothing is built without the card, the map view or the cached list, though selectedIndex
        // has already changed.
        selectedPharmacyContainer?.let { selectedPharmacyContainer ->
            mapView?.let { mapView ->
                getCachedTemplatedList()?.also { templatedList ->
                    templatedList.buildItem(indexOfPharmacy, MAP_KEY, dataKey)?.also { buildField ->
                        selectedPharmacyContainer.removeAllViews()
                        createViewForField(selectedPharmacyContainer, 0, buildField)
                        // Read before the visibility change, so the slide-up runs only when the
                        // card was hidden. It does not run when one pharmacy's card replaces
                        // another's.
                        val wasVisible = selectedPharmacyContainer.visibility == View.VISIBLE
                        // Outside map mode the card stays hidden; arrangeItemsForMapMode shows it
                        // when the map comes back.
                        if (mapShown) {
                            selectedPharmacyContainer.visibility = View.VISIBLE
                        }
                        // Detaches a listener from an earlier call that never fired, so it cannot
                        // run for an older selection.
                        layoutChangeListener?.also {
                            selectedPharmacyContainer.removeOnLayoutChangeListener(it)
                        }
                        // We need to take the view until after it gets layed out, because we need to get its height
                        // Once we have its height we can begin its slide up animation (offscreen +
                        // + linear distance to animate to align it to the bottom of the map) with an animator
                        // that uses the same duration so that we can smoothly expand the map portion down
                        layoutChangeListener =
                            if (ViewCompat.isLaidOut(selectedPharmacyContainer) && !selectedPharmacyContainer.isLayoutRequested) {
                                // distanceFromBottom is the gap between the map's bottom on screen
                                // and the bottom of the visible root. Bottom padding is the card
                                // height minus that gap, never below 0.
                                val rootVisibleRect = (rootViewGroup?.globalVisibleRect() ?: Rect())
                                val distanceFromBottom = rootVisibleRect.bottom -
                                    (mapView.bottom + ((mapView.parent as? View)?.globalVisibleRect() ?: Rect()).top)
                                val pharmacyViewHeight = selectedPharmacyContainer.height.toFloat()
                                if (animate && !wasVisible) {
                                    selectedPharmacyContainer.translationY = pharmacyViewHeight
                                    // The card moves from its height down to 0, and the map
                                    // padding grows as it rises. Example with height 300 and gap
                                    // 100: translation 300 gives padding 0, 150 gives 50, and 0
                                    // gives 200.
                                    val animator = ValueAnimator.ofFloat(pharmacyViewHeight, 0f)
                                    animator.duration = MAP_ANIMATION_DURATION_MS
                                    animator.addUpdateListener { valueAnim ->
                                        val translationY = valueAnim.animatedValue as Float
                                        val dwindling = translationY.coerceAtMost(pharmacyViewHeight)
                                        selectedPharmacyContainer.translationY = translationY
                                        val bottomPadding = pharmacyViewHeight - dwindling - distanceFromBottom
                                        mapView.setPadding(mapView.paddingLeft, mapView.paddingTop, mapView.paddingRight, bottomPadding.coerceAtLeast(0f).toInt())
                                    }
                                    animator.start()
                                } else {
                                    // No slide here: the card is put in place and the final
                                    // padding is set at once.
                                    selectedPharmacyContainer.translationY = 0f
                                    val bottomPadding = pharmacyViewHeight - distanceFromBottom
                                    mapView.setPadding(mapView.paddingLeft, mapView.paddingTop, mapView.paddingRight, bottomPadding.coerceAtLeast(0f).toInt())
                                }
                                // null records that no listener is waiting.
                                null
                            } else {
                                // Deferred case: the same calculation runs on the next layout,
                                // once the card's height is known.
                                object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        view: View,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int
                                    ) {
                                        // Removed first so it runs once for this selection.
                                        view.removeOnLayoutChangeListener(this)
                                        val rootVisibleRect = (rootViewGroup?.globalVisibleRect() ?: Rect())
                                        val distanceFromBottom = rootVisibleRect.bottom -
                                            (mapView.bottom + ((mapView.parent as? View)?.globalVisibleRect() ?: Rect()).top)
                                        val pharmacyViewHeight = selectedPharmacyContainer.height.toFloat()
                                        if (animate && !wasVisible) {
                                            selectedPharmacyContainer.translationY = pharmacyViewHeight
                                            val animator = ValueAnimator.ofFloat(pharmacyViewHeight, 0f)
                                            animator.duration = MAP_ANIMATION_DURATION_MS
                                            animator.addUpdateListener { valueAnim ->
                                                val translationY = valueAnim.animatedValue as Float
                                                val dwindling = translationY.coerceAtMost(pharmacyViewHeight)
                                                selectedPharmacyContainer.translationY = translationY
                                                val bottomPadding = pharmacyViewHeight - dwindling - distanceFromBottom
                                                mapView.setPadding(mapView.paddingLeft, mapView.paddingTop, mapView.paddingRight, bottomPadding.coerceAtLeast(0f).toInt())
                                            }
                                            animator.start()
                                        } else {
                                            selectedPharmacyContainer.translationY = 0f
                                            val bottomPadding = pharmacyViewHeight - distanceFromBottom
                                            mapView.setPadding(mapView.paddingLeft, mapView.paddingTop, mapView.paddingRight, bottomPadding.coerceAtLeast(0f).toInt())
                                        }
                                    }
                                }.also {
                                    selectedPharmacyContainer.addOnLayoutChangeListener(it)
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Turns off the my-location layer before the base completion runs. hideModalScreen is called
     * only when Misc.isSdk() is false.
     */
    override fun actionSuccessCompletion(response: URLResponse) {
        if (!Misc.isSdk()) {
            mainAct.navigationController.hideModalScreen(true)
        }
        if (LocationHandler.locationPermissionGranted(mainAct)) {
            googleMap?.isMyLocationEnabled = false
        }
        super.actionSuccessCompletion(response)
    }

    /**
     * Appends the card's children after the base order, but only when the card is visible and not
     * empty.
     */
    override fun getOrderedViews(): ArrayList<View> = super.getOrderedViews().apply {
        val selectedPharmacyContainer = selectedPharmacyContainer?.takeIf { it.visibility == View.VISIBLE && it.childCount != 0 } ?: return@apply
        addAll(selectedPharmacyContainer.children.toList())
    }

    /**
     * params holds a pipe-separated list. The hidden option is appended in map mode and removed
     * otherwise. Example: "a|b" in map mode becomes "a|b|TDFieldOptionHidden", and an empty string
     * becomes "|TDFieldOptionHidden".
     */
    private fun toggleHiddenOption(field: JSONObject) {
        // getString throws when the item has no params key.
        val paramStr = field.getString("params")
        val paramsArr = paramStr.split('|').toMutableList()
        if (mapShown) {
            paramsArr.add("TDFieldOptionHidden")
        } else {
            paramsArr.remove("TDFieldOptionHidden")
        }
        field.put("params", paramsArr.joinToString("|"))
    }

    /**
     * Each templated item gets the hidden option that matches mapShown at the moment it is
     * converted.
     */
    override fun convert(dataModel: JSONObject, itemField: JSONObject, index: Int, dataSetSize: Int) {
        super.convert(dataModel, itemField, index, dataSetSize)
        toggleHiddenOption(itemField)
    }

    /**
     * Cached list views come back hidden in map mode, and their slide translations are cleared.
     */
    override fun getTemplatedCachedViewFor(field: Field): View? {
        return super.getTemplatedCachedViewFor(field)?.also {
            it.visibility = if (mapShown) View.GONE else View.VISIBLE
            it.translationY = 0f
            it.translationX = 0f
        }
    }

    override fun invokeSelector(action: Action?, field: Field?) {
        if (action != null && field != null && action.value == SELECT_MARKER_ACTION) {
            handleMarkerSelectAction(field)
        } else {
            super.invokeSelector(action, field)
        }
    }

    /**
     * Enters map mode during setup, without animation. List items are hidden with their
     * visibilities saved, then the map is started and the card is created.
     */
    private fun setupMapMode(mapViewField: MapViewField) {
        mapShown = true
        val otherItemsIndexRange = mapItemsEnd until screenItemsContainer.childCount
        if (otherItemsIndexRange in (0 until screenItemsContainer.childCount)) {
            otherItemsIndexRange.forEach {
                screenItemsContainer.getChildAt(it).also { child ->
                    savedVisibilities[child] = child.visibility
                    child.visibility = View.GONE
                }
            }
        }
        initMapView(mapViewField)
        createSelectedPharmacyContainer()
    }

    /**
     * Builds the card along the bottom of rootViewGroup, hidden at first, with copies of the
     * manual-pharmacy and submit fields. Each field is added only when the screen defines it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createSelectedPharmacyContainer() {
        selectedPharmacyContainer = LinearLayout(activity).apply {
            // FrameLayout parameters with bottom gravity place the card along the root's bottom
            // edge.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            // Add fields to item view
            screenData.fieldForFieldName(MANUAL_PHARMACY_FIELD_NAME)?.also {
                it.copy().also { copiedField ->
                    copiedField.padding.top = 2f
                    copiedField.padding.bottom = 6f
                    createViewForField(this, null, copiedField)
                }
            }
            screenData.fieldForFieldName(SUBMIT_FIELD_NAME)?.also {
                it.copy().also { copiedField ->
                    copiedField.name = MAP_SUBMIT_FIELD_NAME
                    copiedField.padding.bottom = 16f
                    createViewForField(this, null, copiedField)
                }
            }
            // Consume touches so they do not pass through to the views below
            setOnTouchListener { _, _ -> true }
            rootViewGroup?.addView(this)
            // We need to defer this until after the view gets layed out because we need its height
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // Starting one card height lower leaves the card just below its resting place,
                // ready to slide up.
                translationY = height.toFloat()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        translationY = height.toFloat()
                    }
                })
            }
        }
    }

    /**
     * Any selection other than LIST_SEGMENT_VALUE shows the map.
     */
    private fun bindSegmentedControl(control: SegmentedControlField) {
        control.setOnSelectionChangeListener(object : SegmentedControlField.OnSelectionChangeListener {
            override fun onSelectionChanged() {
                val isListSegmentSelection = control.fieldValue == LIST_SEGMENT_VALUE
                if (isListSegmentSelection) {
                    hideMapView()
                } else {
                    showMapView()
                }
            }
        })
    }

    /**
     * Slides from map to list. It is ignored while a slide runs, when the list is already settled,
     * or when there is no map.
     */
    private fun hideMapView() {
        if (slideAnimator.isRunning || mapShown.not() || mapView == null) return
        if (LocationHandler.locationPermissionGranted(mainAct)) {
            googleMap?.isMyLocationEnabled = false
        }
        // Fixes the map's layout height at its current pixel height.
        mapView?.also { it.layoutParams.height = it.height }

        val listItemsIndexRange = mapItemsEnd until screenItemsContainer.childCount
        if (listItemsIndexRange in (0 until screenItemsContainer.childCount)) {
            // List items get back the visibility saved when map mode began; items with no saved
            // value become VISIBLE.
            listItemsIndexRange.forEach {
                screenItemsContainer.getChildAt(it).also { child ->
                    child.visibility = savedVisibilities[child] ?: View.VISIBLE
                }
            }
        }

        // Places list items at the right edge so the slide can bring them in.
        arrangeItemsForMapMode()

        slideAnimator.apply {
            cancel()
            // From 0 to -width: the map and card leave to the left, while list items arrive from
            // the right at width + value.
            setFloatValues(0f, -screenItemsContainer.width.toFloat())
            // A fresh end listener is added for each slide. removeAllListeners at the end drops
            // it, so end listeners do not pile up across toggles.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // mapShown changes only here, when the slide ends, which is why both toggles
                    // also check slideAnimator.isRunning.
                    mapShown = false
                    val mapItemsIndexRange = mapItemsStart until mapItemsEnd
                    if (mapItemsIndexRange in (0 until screenItemsContainer.childCount)) {
                        mapItemsIndexRange.forEach {
                            screenItemsContainer.getChildAt(it).visibility = View.GONE
                        }
                        selectedPharmacyContainer?.visibility = View.GONE
                    }

                    // At the end of the animation reset the translation so views are in their proper place
                    val otherItemsIndexRange = mapItemsEnd until screenItemsContainer.childCount
                    if (otherItemsIndexRange in (0 until screenItemsContainer.childCount)) {
                        otherItemsIndexRange.forEach {
                            screenItemsContainer.getChildAt(it).apply {
                                translationX = 0f
                                translationY = 0f
                            }
                        }
                    }
                    animation.removeAllListeners()
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    /**
     * Slides from list to map, mirroring hideMapView, with the mapShown guard reversed.
     */
    private fun showMapView() {
        if (slideAnimator.isRunning || mapShown || mapView == null) return
        if (LocationHandler.locationPermissionGranted(mainAct)) {
            googleMap?.isMyLocationEnabled = true
        }
        // Saves the current list visibilities so hideMapView can restore them.
        val listItemsIndexRange = mapItemsEnd until screenItemsContainer.childCount
        if (listItemsIndexRange in (0 until screenItemsContainer.childCount)) {
            listItemsIndexRange.forEach {
                screenItemsContainer.getChildAt(it).also { child ->
                    savedVisibilities[child] = child.visibility
                }
            }
        }

        arrangeItemsForMapMode()

        slideAnimator.apply {
            cancel()
            // From -width to 0: the map returns from the left while list items slide out to the
            // right, ending at width.
            setFloatValues(-screenItemsContainer.width.toFloat(), 0f)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    mapShown = true
                    val range = ((mapItemsEnd) until screenItemsContainer.childCount)
                    if (range in (0 until screenItemsContainer.childCount)) {
                        range.forEach {
                            // Once offscreen, list items are removed from layout.
                            screenItemsContainer.getChildAt(it).visibility = View.GONE
                        }
                    }
                    animation.removeAllListeners()
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    /**
     * MapView needs its lifecycle calls forwarded. onCreate and onResume run here, and the
     * onActivity overrides below pass on later events.
     */
    private fun initMapView(mapViewField: MapViewField) {
        mapView = mapViewField
        mapViewField.apply {
            onCreate(null)
            onResume()
            getMapAsync { onMapReady(it) }
        }
    }

    override fun onActivityResumed() {
        super.onActivityResumed()
        mapView?.onResume()
    }

    override fun onActivityPaused() {
        super.onActivityPaused()
        mapView?.onPause()
    }

    override fun onActivityDestroyed() {
        super.onActivityDestroyed()
        mapView?.onDestroy()
    }

    override fun onActivityLowMemory() {
        super.onActivityLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * My-location comes back on start only in map mode; onStop turns it off in both modes.
     */
    override fun onStart(activityType: ScreenActivityType, metaData: HashMap<ScreenTransitionDataKey, Any>?) {
        super.onStart(activityType, metaData)
        if (mapShown && LocationHandler.locationPermissionGranted(mainAct)) {
            googleMap?.isMyLocationEnabled = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (LocationHandler.locationPermissionGranted(mainAct)) {
            googleMap?.isMyLocationEnabled = false
        }
    }

    /**
     * Adds pharmacy parameters from selectedData, which storeSelectedPharmacy filled. The
     * erx_vendor_id and erx_vendor_code pair is sent when both keys exist; otherwise pharmacy_id
     * is sent.
     */
    override fun addParamsToUrlRequest(request: URLRequest) {
        super.addParamsToUrlRequest(request)
        val selectedDataContainsErxVendor = selectedData.containsKey("erx_vendor_id") && selectedData.containsKey("erx_vendor_code")
        if (selectedDataContainsErxVendor) {
            request.params.put("erx_vendor_id", selectedData["erx_vendor_id"])
            request.params.put("erx_vendor_code", selectedData["erx_vendor_code"])
        } else {
            request.params.put("pharmacy_id", selectedData["pharmacy_id"])
        }
        // Missing or non-string values become empty strings.
        val pharmacyName = selectedData["StoreName"] as? String ?: ""
        val pharmacyAddressLine1 = selectedData["Address|AddressLine1"] as? String ?: ""
        val pharmacyAddressLine2 = selectedData["Address|AddressLine2"] as? String ?: ""
        val pharmacyAddressCity = selectedData["Address|City"] as? String ?: ""
        val pharmacyAddressState = selectedData["Address|State"] as? String ?: ""
        val pharmacyAddressZipCode = selectedData["Address|ZipCode"] as? String ?: ""
        // Ten digit numbers are shown as (XXX) XXX-XXXX, anything else is left out
        val pharmacyPrimaryPhone = (selectedData["PrimaryPhone"] as? String ?: "")
            .takeIf { it.length == 10 }
            ?.let { "(${it.substring(0, 3)}) ${it.substring(3, 6)}-${it.substring(6)}" }
        // The phone check counts characters, so "1234567890" becomes "(123) 456-7890".
        // "123-456-7890" has 12 characters and is sent as an empty string.
        val pharmacyViewText = getPharmacyViewText(
            pharmacyName,
            pharmacyAddressLine1,
            pharmacyAddressLine2,
            pharmacyAddressCity,
            pharmacyAddressState,
            pharmacyAddressZipCode,
            pharmacyPrimaryPhone ?: ""
        )
        request.params.put("pharmacy_view", pharmacyViewText)
    }

    /**
     * Templated items go right after the first mapViewField. Example: a map at field index 2 gives
     * insertion index 3. Without one, the base index is used.
     */
    override fun getTemplatedFieldsInsertionIndex(screen: Screen): Int =
        screen.fields.indexOfFirst { it.type == "mapViewField" }.takeIf { it != -1 }?.let { it + 1 }
            ?: super.getTemplatedFieldsInsertionIndex(screen)

    /**
     * Adds every view inside the card, so the card's copied fields are handed to the field state
     * handler along with the screen's own views.
     */
    override fun provideViewsForFieldStateHandler(): MutableSet<View> =
        super.provideViewsForFieldStateHandler().apply {
            addAll(selectedPharmacyContainer?.descendants ?: emptySequence())
        }
}
