/*
 * Shows a list of pharmacies either as markers on a map or as table rows, switched by a segmented
 * selector. setupScreenWithData takes the list from screen data and builds the map only when the
 * map field, Maps support and a geo key are all present; otherwise it falls back to the table.
 * Tapping a marker builds a bottom detail panel filled by a nested
 * PharmacyMapDetailViewController, whose select button sends the choice through this controller's
 * screen action. showMap and showList slide the map and the rows sideways through the shared
 * translationListener, with mapEnabled and isAnimating guarding the toggle. Lifecycle callbacks
 * are passed on to the map view and turn the my-location layer on or off.
 */
package com.gardafen.members.sdk.controllers;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupKt;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Pharmacy;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.LocationHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.PharmacyUtils;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.DrawableLinearLayout;
import com.gardafen.members.sdk.views.MapViewField;
import com.gardafen.members.sdk.views.SegmentedControlField;
import com.gardafen.members.sdk.views.TableRowSeparator;
import com.gardafen.members.sdk.views.rows.TableRow;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.sequences.SequencesKt;

import org.json.JSONObject;

public final class PharmacyMapViewController extends PharmacySearchViewController {

	/**
	 * Length in milliseconds of the sideways slide between map and list.
	 */
	public static final long slideDuration = 250L;
	/**
	 * Length in milliseconds of the detail panel growing in and sliding out.
	 */
	public static final long detailDuration = 250L;

	/**
	 * Key in screen.data that must hold an ArrayList of Pharmacy; it is cast without a check.
	 */
	public static final String PHARMACIES_DATA_KEY = "pharmacies_list_data";

	/**
	 * Key under which the tapped pharmacy is put into the detail screen's data.
	 */
	public static final String PHARMACY_DATA_KEY = "pharmacy_data";

	public static final String NAME = "PharmacyMapViewController";

	/**
	 * Replaced by the list from screen data; markers made for the map are stored back on these
	 * elements.
	 */
	@NonNull
	public ArrayList<Pharmacy> pharmacies = new ArrayList<>();


	/**
	 * Set only when setup finds a usable MapViewField, and null otherwise.
	 */
	public MapViewField mapView;
	/**
	 * Null until onMapReady runs asynchronously, so every use checks it first.
	 */
	public GoogleMap googleMap;

	/**
	 * Zoom for the first camera move, before fitMapToPharmacies frames the markers.
	 */
	public int defaultZoom = 15; // initial camera zoom

	/**
	 * Controller of the detail panel now shown; a new one is made on each marker tap.
	 */
	@Nullable
	public PharmacyMapDetailViewController detailController;

	/**
	 * Set only when rootView is a FrameLayout; no detail panel is built without it.
	 */
	@Nullable
	public FrameLayout rootFrame;

	@Nullable
	public DrawableLinearLayout detailContainer;

	/**
	 * Mutated on each frame of the grow animation to set the panel's height.
	 */
	@Nullable
	public FrameLayout.LayoutParams detailLayoutParams;

	/**
	 * Borrowed from the detail controller; released once the action finishes or validation fails,
	 * so its spinner is stopped only once.
	 */
	@Nullable
	public CallToActionButton selectButton;

	/**
	 * True while the map is the visible mode; the slide animations flip it only when they end.
	 */
	public boolean mapEnabled;
	/**
	 * Blocks a new map or list toggle until the running slide ends.
	 */
	public boolean isAnimating;

	public GestureDetector gestureDetector;


	public PharmacyMapViewController() {
		// Velocity divided by density gives dp per second; a downward fling faster than 500 slides
		// the panel out and removes it. Example: density 2 and velocityY 1200 px/s give 600, so
		// the panel hides.
		gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (velocityY / ApiInstance.density > 500.0F) {
					hideDetail(true);
					return true;
				}
				return false;
			}

			@Override
			public boolean onDown(MotionEvent event) {
				// Returning true on down keeps the detector receiving the gesture, without which
				// onFling would never be called.
				return true;
			}
		});
		// The animated value is the map's X offset; rows after the map sit one container width to
		// its right. Example: width 1080 and value -540 put the map at -540 and the rows at 540.
		translationListener = new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mapView.setTranslationX((float) animation.getAnimatedValue());

				float offset = screenItemsContainer.getWidth() + (float) animation.getAnimatedValue();
				int index = screenItemsContainer.indexOfChild(mapView) + 1;

				if (index <= screenItemsContainer.getChildCount()) {
					for (int i = index; i < screenItemsContainer.getChildCount(); i++) {
						View row = screenItemsContainer.getChildAt(i);
						row.setTranslationX(offset);
					}
				}
			}
		};
	}

	@Override
	public void actionSuccessCompletion(URLResponse response) {
		if (selectButton != null) {
			selectButton.stopActivityIndicatorView();
			selectButton = null;
		}
		if(!Misc.isSdk()) {
			mainAct.navigationController.hideModalScreen(true);
		}
		if (LocationHandler.locationPermissionGranted(mainAct)) {
			if (googleMap != null) {
				googleMap.setMyLocationEnabled(false);
			}
		}
		super.actionSuccessCompletion(response);
	}

	@Override
	public void actionFailureCompletion(com.gardafen.members.sdk.api.Error error) {
		if (selectButton != null) {
			selectButton.stopActivityIndicatorView();
			selectButton = null;
		}
		super.actionFailureCompletion(error);
	}

	@Override
	public boolean validateFieldCompletion() {
		boolean validated = super.validateFieldCompletion();
		if (selectButton != null) {
			selectButton.startActivityIndicatorView();
			if (!validated) {
				selectButton.stopActivityIndicatorView();
				selectButton = null;
			}
		}
		return validated;
	}

	@Override
	public void onCancelTransition() {
		super.onCancelTransition();
		resetDetailTranslation();
	}

	@Override
	public void onConfigurationChanged() {
		super.onConfigurationChanged();
		if (detailController != null) {
			detailController.onConfigurationChanged();
		}
		layoutDetail();
		measureDetail();
	}

	@Override
	public void onActivityResumed() {
		super.onActivityResumed();
		if (mapView != null) {
			mapView.onResume();
		}
	}

	@Override
	public void onStart(@NonNull ScreenActivityType type, @Nullable HashMap<ScreenTransitionDataKey, Object> data) {
		super.onStart(type, data);
		if (mapEnabled && LocationHandler.locationPermissionGranted(mainAct) && googleMap != null) {
			googleMap.setMyLocationEnabled(true);
		}
		resetDetailTranslation();
	}

	@Override
	public void onStartPopTransition() {
		super.onStartPopTransition();
		hideDetail(false);
	}

	@Override
	public void onActivityPaused() {
		super.onActivityPaused();
		if (mapView != null) {
			mapView.onPause();
		}
	}

	@Override
	public void onActivityDestroyed() {
		super.onActivityDestroyed();
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	@Override
	public void onActivityLowMemory() {
		super.onActivityLowMemory();
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	/**
	 * Exact root width and unbounded height make getMeasuredHeight the panel's full content
	 * height, which the grow animation uses as its end value.
	 */
	public final void measureDetail() {
		if ((detailContainer != null) && (rootFrame != null)) {
			detailContainer.measure(View.MeasureSpec.makeMeasureSpec(rootFrame.getWidth(), View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (LocationHandler.locationPermissionGranted(mainAct)) {
			if (googleMap != null) {
				googleMap.setMyLocationEnabled(false);
			}
		}
		hideDetail(false);
	}

	@Override
	public String footerHeaderText() {
		return ApiInstance.activityHelper.getLocalizedString("Don't see the one you want?");
	}

	@Override
	public String footerAddText() {
		return ApiInstance.activityHelper.getLocalizedString("Add a pharmacy manually");
	}

	@Override
	public void setupScreenWithData(Screen screen) {
		Object dataObject = screen.data.get(PHARMACIES_DATA_KEY);
		if (dataObject != null) {
			pharmacies = (ArrayList<Pharmacy>) dataObject;
		}

		// The pharmacy list is assigned before the base setup runs.
		super.setupScreenWithData(screen);

		View selectorField = fields.get("viewSelector");
		View mapField = fields.get("pharmacyMap");
		// If any check fails, the else branch shows the table and hides the selector.
		if ((mapField instanceof MapViewField) && Misc.doesHaveGoogleMaps() && Misc.doesHaveGeoApiKey(activity)) {
			mapEnabled = true;
			mapView = (MapViewField) mapField;

			// The map view is created and resumed here because it draws nothing until it gets
			// these lifecycle calls.
			mapView.onCreate(null);
			mapView.onResume();

			// Captured so the select button's listener can hand this controller to TableRowData.
			PharmacyMapViewController pharmacyController = this;

			mapView.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap map) {
					googleMap = map;

					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					if (LocationHandler.locationPermissionGranted(mainAct)) {
						googleMap.setMyLocationEnabled(true);
						googleMap.getUiSettings().setMyLocationButtonEnabled(true);
					}
					googleMap.setBuildingsEnabled(true);
					googleMap.getUiSettings().setCompassEnabled(true);

					// Fixed starting camera; fitMapToPharmacies moves it again once markers exist.
					googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.748368, -73.985809), defaultZoom));

					// Drops any markers left from an earlier setup before adding the current ones.
					googleMap.clear();

					for (int i = 0; i < pharmacies.size(); i++) {
						Pharmacy pharmacy = pharmacies.get(i);
						// A marker is skipped only when both coordinates are -1; its title holds
						// pharmacy_id, which the click handler matches as a fallback.
						if (pharmacy.lat != -1 || pharmacy.lng != -1) {
							MarkerOptions options = new MarkerOptions();
							options.position(new LatLng(pharmacy.lat, pharmacy.lng));
							options.title(pharmacy.pharmacy_id);
							options.snippet(PharmacyUtils.getMapSnippet(pharmacy));

							Marker m = googleMap.addMarker(options);
							pharmacy.marker = m;
						}
					}

					fitMapToPharmacies();

					googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
						@Override
						public boolean onMarkerClick(Marker marker) {
							Pharmacy pharmacy = null;
							mainAct.hideError();
							// Every stored marker is reset to the default icon while looking for
							// the tapped one; a pharmacy with no stored marker is matched by title
							// instead.
							for (Pharmacy r : pharmacies) {
								if (r.marker != null) {
									r.marker.setIcon(BitmapDescriptorFactory.defaultMarker());
									if (r.marker.equals(marker)) {
										pharmacy = r;
									}
								} else if (r.pharmacy_id.equals(marker.getTitle())) {
									marker.setIcon(BitmapDescriptorFactory.defaultMarker());
									pharmacy = r;
								}
							}

							zoomToMarker(marker);

							// The tapped marker is highlighted by bar colour: the green hue, hue
							// 260 for purple, and cyan for any other value.
							if (screenData.barColor.equals("green")) {
								marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
							} else if (screenData.barColor.equals("purple")) {
								marker.setIcon(BitmapDescriptorFactory.defaultMarker(260.0F));
							} else {
								marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN));
							}

							if ((pharmacy != null) && (rootFrame != null)) {
								// Only one panel exists at a time: the previous one is detached
								// first.
								removeDetail();

								detailContainer = new DrawableLinearLayout(activity);
								detailContainer.setOrientation(LinearLayout.VERTICAL);
								detailContainer.setBackgroundColor(Color.WHITE);

								// Layout params must exist before the grow animator writes its
								// height into them.
								layoutDetail();

								detailContainer.setOnTouchListener(new View.OnTouchListener() {
									@Override
									public boolean onTouch(View v, MotionEvent event) {
										return gestureDetector.onTouchEvent(event);
									}
								});

								Screen detailScreen = ApiInstance.data.getScreenByName("PharmacyMapDetail");
								detailScreen.data.put(PHARMACY_DATA_KEY, pharmacy);

								// The nested controller gets the activity and this panel as its
								// container before setup fills the panel.
								detailController = new PharmacyMapDetailViewController();
								detailController.mainAct = mainAct;
								detailController.setActivity(mainAct);
								detailController.screenItemsContainer = detailContainer;
								detailController.setupScreenWithData(detailScreen);

								// Measured after the panel has contents and before it is added, so
								// the measured height is the grow target.
								measureDetail();

								rootFrame.addView(detailContainer);

								// The overshoot interpolator with tension 0.75 makes the height
								// briefly pass the measured value before it settles.
								ValueAnimator animator = ValueAnimator.ofFloat(0, detailContainer.getMeasuredHeight());
								animator.setDuration(detailDuration);
								animator.setInterpolator(new OvershootInterpolator(0.75f));
								animator.start();

								animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
									@Override
									public void onAnimationUpdate(ValueAnimator animation) {
										detailLayoutParams.height = Math.round((float) animation.getAnimatedValue());
										detailContainer.setLayoutParams(detailLayoutParams);
									}
								});

								JSONObject rowData = pharmacy.rawData;

								// The detail controller's select button is taken over so this
								// controller handles the click.
								CallToActionButton pharmacySelectButton = detailController.selectButton;
								if (pharmacySelectButton != null) {
									selectButton = pharmacySelectButton;
									pharmacySelectButton.getField().clickActionListener = new ClickActionListener() {
										@Override
										public void onFieldClicked(Field field) {

											// A TableRow tagged with the pharmacy's row data
											// stands in for a tapped list row, then selectedData
											// and the action data are set and the screen action
											// runs. If JSON.toMap throws, selectedData stays
											// cleared.
											TableRowData data = new TableRowData(rowData, pharmacyController);

											TableRow row = new TableRow(activity);
											lastClickedRow = row;
											lastClickedRow.setTag(R.id.table_row_key, data);

											try {
												selectedData.clear();
												selectedData = JSON.toMap(data.rawData);
											} catch (Exception ignored) {
											}

											try {
												screenData.action.data = new JSONObject();
												screenData.action.data.put("selectedData", data.rawData);
											} catch (Exception ignored) {
											}

											screenActionRequested();
										}
									};
								}
							}

							// Returning true consumes the tap, so the map's own marker-click
							// handling does not run.
							return true;
						}
					});

				}
			});



		} else {
			// No map: the full list is shown as the table at once.
			recentPharmacies = pharmacies;
			preparePharmaciesList();
			reloadTable();

			// no map located;
			if (selectorField != null) {
				selectorField.setVisibility(View.GONE);
			}
		}

		if (selectorField != null) {
			// A value of "MAP" shows the map, any other non-null value shows the list, and null is
			// ignored.
			if (selectorField instanceof SegmentedControlField) {
				final SegmentedControlField segmentedControl = (SegmentedControlField) selectorField;
				segmentedControl.setOnSelectionChangeListener(new SegmentedControlField.OnSelectionChangeListener() {
					@Override
					public void onSelectionChanged() {
						if (segmentedControl.getFieldValue() == null) {
							return;
						}
						if (segmentedControl.getFieldValue().equals("MAP")) {
							showMap();
						} else {
							showList();
						}
					}
				});
			}
		}

		if ((rootView != null) && (rootView instanceof FrameLayout)) {
			rootFrame = (FrameLayout) rootView;
		}

		// With TalkBack or automated testing the list is forced and the selector hidden; under
		// TalkBack alone the first TableRow gets focus after a 600 ms delay.
		if (ApiInstance.isTalkbackEnabled() || ApiInstance.isAutomatedTesting) {
			if (selectorField != null) {
				selectorField.setVisibility(View.GONE);
			}
			showList();
			if (ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting) {
				View v = SequencesKt.firstOrNull(ViewGroupKt.getChildren(screenItemsContainer), question ->  (question instanceof TableRow));
				if (v != null) {
					v.postDelayed(() -> v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED), 600);
				}
			}
		}
	}

	/**
	 * Slides the panel down by its measured height; visibility is unchanged, so
	 * resetDetailTranslation can bring it back. It is detached at the end only when removeAfter is
	 * true. Null or GONE panels are skipped.
	 */
	public final void hideDetail(final boolean removeAfter) {
		if ((detailContainer == null) || (detailContainer.getVisibility() ==  View.GONE)) {
			return;
		}

		ValueAnimator animator = ValueAnimator.ofFloat(0, detailContainer.getMeasuredHeight());
		animator.setDuration(detailDuration);
		animator.start();

		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				detailContainer.setTranslationY((float) animation.getAnimatedValue());
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (removeAfter) {
					removeDetail();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

		});
	}

	public ValueAnimator.AnimatorUpdateListener translationListener;

	public final void showMap() {
		// Runs only when idle, in list mode and with a map view. Rows are first moved up over the
		// map's slot and one width right, then the map slides in from the left as the rows leave
		// to the right.
		if (isAnimating || mapEnabled || (mapView == null)) {
			return;
		}

		if (LocationHandler.locationPermissionGranted(mainAct) && (googleMap != null)) {
			googleMap.setMyLocationEnabled(true);
		}

		mapView.setVisibility(View.VISIBLE);

		positionItemsBelowMap();

		ValueAnimator animator = ValueAnimator.ofFloat(-screenItemsContainer.getWidth(), 0);
		animator.setDuration(slideDuration);

		animator.addUpdateListener(translationListener);

		animator.start();
		isAnimating = true;

		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Once the map is fully in, rows, separators and the footer are hidden and a
				// detail panel, if any, is shown again.
				mapEnabled = true;
				isAnimating = false;

				for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
					View child = screenItemsContainer.getChildAt(i);
					if ((child instanceof TableRow) || (child instanceof TableRowSeparator)) {
						child.setVisibility(View.GONE);
					}
				}

				footerView.setVisibility(View.GONE);

				if (detailContainer != null) {
					detailContainer.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
	}

	public final void showList() {
		// Runs only when idle, in map mode and with a map view; the map slides out left while the
		// rows come in from the right.
		if (isAnimating || (!mapEnabled) || (mapView == null)) {
			return;
		}
		if (LocationHandler.locationPermissionGranted(mainAct) && (googleMap != null)) {
			googleMap.setMyLocationEnabled(false);
		}

		if (detailContainer != null) {
			detailContainer.setVisibility(View.GONE);
		}

		// Pins the map's current height in its layout params before the slide.
		mapView.getLayoutParams().height = mapView.getHeight();

		// An empty recent list means the table was never built, so it is built now; otherwise the
		// hidden rows are made visible.
		if (recentPharmacies.size() == 0) {
			recentPharmacies = pharmacies;

			preparePharmaciesList();
			reloadTable();
		} else {
			for (int i = 0; i < screenItemsContainer.getChildCount(); i++) {
				View child = screenItemsContainer.getChildAt(i);
				if ((child instanceof TableRow) || (child instanceof TableRowSeparator)) {
					child.setVisibility(View.VISIBLE);
				}
			}
		}

		positionItemsBelowMap();

		ValueAnimator animator = ValueAnimator.ofFloat(0, -screenItemsContainer.getWidth());
		animator.setDuration(slideDuration);

		animator.addUpdateListener(translationListener);

		animator.start();
		isAnimating = true;

		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Translations are cleared after the map is hidden, so the rows sit in normal
				// layout where the map was.
				mapEnabled = false;
				isAnimating = false;

				int index = screenItemsContainer.indexOfChild(mapView) + 1;

				if (index <= screenItemsContainer.getChildCount()) {
					for (int i = index; i < screenItemsContainer.getChildCount(); i++) {
						View row = screenItemsContainer.getChildAt(i);
						row.setTranslationY(0);
						row.setTranslationX(0);
					}
				}
				mapView.setVisibility(View.GONE);
				footerView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
	}

	/**
	 * Rows after the map move up by the map's height plus margins and one width right. Example:
	 * height 600 with margins 16 and 16 moves rows up by 632.
	 */
	public final void positionItemsBelowMap() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mapView.getLayoutParams();
		int offset;
		offset = mapView.getHeight() + params.topMargin + params.bottomMargin;

		int index = screenItemsContainer.indexOfChild(mapView) + 1;

		if (index <= screenItemsContainer.getChildCount()) {
			for (int i = index; i < screenItemsContainer.getChildCount(); i++) {
				View row = screenItemsContainer.getChildAt(i);
				row.setTranslationY(-offset);
				row.setTranslationX(screenItemsContainer.getWidth());
			}
		}
	}

	/**
	 * Fits the camera to every pharmacy with neither coordinate at -1, with 42.5 dp padding.
	 */
	public final void fitMapToPharmacies() {
		if (googleMap == null) {
			return;
		}

		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		double minLat = 90, minLon = 180, maxLat = -90, maxLon = -180;

		for (int i = 0; i < pharmacies.size(); i++) {
			Pharmacy pharmacy = pharmacies.get(i);
			if (pharmacy.lat == -1 || pharmacy.lng == -1) {
				continue;
			}
			builder.include(new LatLng(pharmacy.lat, pharmacy.lng));

			if (pharmacy.lat < minLat) {
				minLat = pharmacy.lat;
			}
			if (pharmacy.lng < minLon) {
				minLon = pharmacy.lng;
			}
			if (pharmacy.lat > maxLat) {
				maxLat = pharmacy.lat;
			}
			if (pharmacy.lng > maxLon) {
				maxLon = pharmacy.lng;
			}
		}

		// minLat is at most maxLat only when at least one point was included. A box of ±0.00625
		// degrees around the midpoint sets a smallest area, so one pharmacy at (10, 20) gives
		// bounds from 9.99375 to 10.00625.
		if (minLat <= maxLat) {
			double midLat = (minLat + maxLat) / 2.0;
			double midLon = (minLon + maxLon) / 2.0;
			builder.include(new LatLng(midLat - 0.00625, midLon - 0.00625));
			builder.include(new LatLng(midLat + 0.00625, midLon + 0.00625));
		}

		// LatLngBounds.Builder.build throws IllegalStateException when no point was included; that
		// case is ignored and the camera stays put.
		try {
			googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), Math.round(ApiInstance.density * 42.5F)));
		} catch (IllegalStateException ignored) {
		}
	}

	public final void zoomToMarker(Marker marker) {
		// Keeps the current zoom but raises it to at least 14 before centring on the marker.
		float zoom = googleMap.getCameraPosition().zoom;
		if (zoom <= 14) {
			zoom = 14;
		}
		googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoom));
	}

	public final void removeDetail() {
		// Only detaches the panel; the field still holds it, so later visibility and translation
		// calls still reach it.
		if (detailContainer != null) {
			int childIndex = rootFrame.indexOfChild(detailContainer);
			if (childIndex != -1) {
				rootFrame.removeViewAt(childIndex);
			}
		}
	}

	public final void layoutDetail() {
		if (detailContainer == null) {
			return;
		}

		// Full width, height of its content, anchored to the bottom of the root frame.
		detailLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		detailLayoutParams.gravity = Gravity.BOTTOM;
		detailContainer.setLayoutParams(detailLayoutParams);
	}

	public final void resetDetailTranslation() {
		// Undoes hideDetail's slide unless the panel is GONE.
		if ((detailContainer == null) || (detailContainer.getVisibility() == View.GONE)) {
			return;
		}
		detailContainer.setTranslationY(0);
	}

	@Override
	public boolean hasMoreResults() {
		// Compares the full pharmacy list with displayedCount.
		return pharmacies.size() > displayedCount;
	}

	@Override
	public void updateTableFooter() {
		// The footer is hidden in map mode and shown in list mode.
		if (mapEnabled) {
			footerView.setVisibility(View.GONE);
		} else {
			footerView.setVisibility(View.VISIBLE);
		}
	}
}
